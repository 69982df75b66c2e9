/*
 * Runs the sign-in screen where the user either enters an organization domain or asks for an email
 * reminder of the organization. The experiment variant supplied by the host activity decides which
 * of these comes first and whether both appear together. onCreateView inflates the variant's first
 * layout into include_root. onActivityCreated builds transition Scenes for that variant, and each
 * Scene's enter action rebinds and wires the views through setupViews. The show* methods switch
 * between Scenes and record in isAlternativeAuthOptionVisible whether the secondary layout is on
 * screen. onNavigateBack uses that flag to go back to the first layout before it lets the activity
 * navigate away. onResume feeds the activity's state to the presenter, which drives the screen
 * through the AuthenticatorView callbacks.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.transition.Scene;
import android.support.transition.TransitionManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.internal.di.component.activity.AuthenticatorActivityComponent;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.presenter.AuthenticatorPresenter;
import com.valrinex.android.files.presentation.ui.view.AuthenticatorView;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;
import com.valrinex.android.files.util.remote_config.ExperimentVariant;
import com.valrinex.android.library.common.dialog.SimpleDialogFragment;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

import timber.log.Timber;

public class AuthenticatorFragment extends BaseMainFragment<AuthenticatorPresenter>
    implements AuthenticatorView {

  /**
   * Tag under which the reminder confirmation dialog is added in showReminderSentConfirmation.
   */
  private static final String FRAGMENT_TAG_CONFIRM_REMINDERS_SENT =
      "FRAGMENT_TAG_CONFIRM_REMINDERS_SENT";

  @BindView(R.id.button1)
  Button button1;
  @Nullable
  @BindView(R.id.button2)
  Button button2;
  @Nullable
  @BindView(R.id.domain_edit_text)
  EditText domainEditText;
  @Nullable
  @BindView(R.id.domain_text_input_layout)
  TextInputLayout domainTextInputLayout;
  @Nullable
  @BindView(R.id.domain_text_view)
  TextView domainTextView;
  @Nullable
  @BindView(R.id.email_edit_text)
  EditText emailEditText;
  @Nullable
  @BindView(R.id.email_text_input_layout)
  TextInputLayout emailTextInputLayout;
  @BindView(R.id.include_root)
  ScrollView includeRootLayout;
  @BindView(R.id.loading_progress_bar)
  ProgressBar loadingProgressBar;
  @BindView(R.id.or_separator)
  LinearLayout orSeparatorLayout;
  @Nullable
  @BindView(R.id.radio_button1)
  RadioButton radioButton1;
  @Nullable
  @BindView(R.id.radio_button2)
  RadioButton radioButton2;

  @Nullable private AuthenticatorFragment.AuthenticatorListener activityListener;
  /**
   * Created in onActivityCreated, and only the Scenes the variant needs are built. VARIANT_A and
   * the default build sceneAuthOrgName and sceneAuthEmail, and VARIANT_B builds
   * sceneAuthEmailOrOrgName and sceneAuthOrgName.
   */
  private Scene sceneAuthEmail;
  private Scene sceneAuthOrgName;
  private Scene sceneAuthEmailOrOrgName;
  /**
   * True while the variant's secondary layout is shown. It is set by the show* methods and read by
   * onNavigateBack.
   */
  private boolean isAlternativeAuthOptionVisible = false;
  private ExperimentVariant experimentVariant;
  /**
   * Bound to the looper of the thread that constructs the fragment. It holds only the delayed
   * confirmation dialog, and onDestroy clears it.
   */
  private Handler handler = new Handler();

  public static AuthenticatorFragment newInstance() {
    return new AuthenticatorFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (!(context instanceof AuthenticatorFragment.AuthenticatorListener)) {
      throw new IllegalStateException("Activity must implement listener");
    }
    activityListener = (AuthenticatorFragment.AuthenticatorListener) context;
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(AuthenticatorActivityComponent.class).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Has to be read before the variant switches below. It depends on onAttach having stored the
    // listener.
    experimentVariant = activityListener.getAuthenticationVariant();

    View rootView = inflater.inflate(R.layout.fragment_authenticator, container, false);
    // Animate layout changes of the root view.
    LayoutTransition layoutTransition = new LayoutTransition();
    // CHANGING animates size changes of the children, such as the separator or buttons being
    // hidden.
    layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
    ((ViewGroup) rootView).setLayoutTransition(layoutTransition);
    View newView;
    // First layout per variant: VARIANT_A starts on the email reminder form, VARIANT_B on the
    // combined form, and every other variant on the organization name form.
    switch (experimentVariant) {
      case VARIANT_A:
        newView =
            inflater.inflate(
                R.layout.include_authenticator_organization_recover, container, false);
        break;
      case VARIANT_B:
        newView =
            inflater.inflate(
                R.layout.include_authenticator_organization_recover_or_select, container, false);
        break;
      default:
        newView =
            inflater.inflate(
                R.layout.include_authenticator_organization_select, container, false);
        break;
    }
    FrameLayout frameLayout = rootView.findViewById(R.id.include_root);
    frameLayout.addView(newView);

    // The first layout is always wired with true. For VARIANT_A that means the email form with the
    // select-organization button, for VARIANT_B it means both inputs, and for the default it means
    // the organization form with the forgot-name button.
    setupViews(rootView, true);

    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // In each variant, the Scene holding the first layout enters with true and the other Scene
    // enters with false, matching how setupViews reads the flag.
    switch (experimentVariant) {
      case VARIANT_A:
        sceneAuthOrgName =
            Scene.getSceneForLayout(
                includeRootLayout,
                R.layout.include_authenticator_organization_select,
                getContext());
        sceneAuthOrgName.setEnterAction(() -> setupViews(getView(), false));

        sceneAuthEmail =
            Scene.getSceneForLayout(
                includeRootLayout,
                R.layout.include_authenticator_organization_recover,
                getContext());
        sceneAuthEmail.setEnterAction(() -> setupViews(getView(), true));

        break;
      case VARIANT_B:
        sceneAuthEmailOrOrgName =
            Scene.getSceneForLayout(
                includeRootLayout,
                R.layout.include_authenticator_organization_recover_or_select,
                getContext());
        sceneAuthEmailOrOrgName.setEnterAction(() -> setupViews(getView(), true));

        sceneAuthOrgName =
            Scene.getSceneForLayout(
                includeRootLayout,
                R.layout.include_authenticator_organization_select,
                getContext());
        sceneAuthOrgName.setEnterAction(() -> setupViews(getView(), false));
        break;
      default:
        sceneAuthOrgName =
            Scene.getSceneForLayout(
                includeRootLayout,
                R.layout.include_authenticator_organization_select,
                getContext());
        sceneAuthOrgName.setEnterAction(() -> setupViews(getView(), true));

        sceneAuthEmail =
            Scene.getSceneForLayout(
                includeRootLayout,
                R.layout.include_authenticator_organization_recover,
                getContext());
        sceneAuthEmail.setEnterAction(() -> setupViews(getView(), false));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the presenter is re-initialised each time with the activity's
    // current intent state and stored token response.
    presenter.init(
        activityListener.isAuthenticatorStartingIntent(),
        activityListener.isAuthenticatorTokenResponseIntent(),
        activityListener.isAuthenticatorAlreadyStarted(),
        activityListener.getOrganizationSubDomain(),
        activityListener.getEnvironment(),
        activityListener.getPasswordResetToken(),
        activityListener.getTokenResponse());
  }

  @Override
  public void onDestroy() {
    // A confirmation still waiting to be shown goes with the screen.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        return true;
      default:
        return false;
    }
  }

  @Override
  public boolean onNavigateBack() {
    // Back from a secondary layout returns to the variant's first layout and is consumed.
    // Otherwise the activity decides where to go.
    if (isAlternativeAuthOptionVisible) {
      switch (experimentVariant) {
        case VARIANT_A:
          showAuthEmail();
          break;
        case VARIANT_B:
          showAuthEmailOrDomain();
          break;
        default:
          showAuthDomain();
          break;
      }
    } else {
      activityListener.navigateBack();
    }

    return true;
  }

  private void setupViews(View rootView, boolean isAlternativeAuthOptionVisible) {
    // A Scene transition replaces the views under include_root, so the fields are rebound to
    // whichever layout is now present.
    ButterKnife.bind(this, rootView);

    switch (experimentVariant) {
      case VARIANT_A:
        if (isAlternativeAuthOptionVisible) {
          setupViewsForAuthEmail(true);
        } else {
          setupViewsForAuthOrgName(false);
        }
        break;
      case VARIANT_B:
        if (isAlternativeAuthOptionVisible) {
          setupViewsForAuthOrgNameAndEmail();
        } else {
          setupViewsForAuthOrgName(false);
        }
        break;
      default:
        if (isAlternativeAuthOptionVisible) {
          setupViewsForAuthOrgName(true);
        } else {
          setupViewsForAuthEmail(false);
        }
    }
  }

  /**
   * When the flag is true, button2 becomes a forgot-organization-name link. When it is false, the
   * separator and button2 are hidden and button2 is cleared until the next bind.
   */
  private void setupViewsForAuthOrgName(boolean isAlternativeAuthOptionVisible) {
    domainEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing clears any error shown earlier by showDomainError.
            domainTextInputLayout.setError(null);
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });

    domainEditText
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // Removes itself so that the height copy runs only on the first layout pass.
                domainEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Match the text view height to the edit text height
                ViewGroup.LayoutParams layoutParams = domainTextView.getLayoutParams();
                layoutParams.height = domainEditText.getMeasuredHeight();
                domainTextView.setLayoutParams(layoutParams);
              }
            });

    domainEditText.setOnEditorActionListener(
        (v, actionId, event) -> {
          presenter.onOrganizationInputSubmit(
              v.getText().toString(), activityListener.getEnvironment());
          return true;
        });

    // The primary button submits the same text that the keyboard action does.
    button1.setOnClickListener(
        v ->
            presenter.onOrganizationInputSubmit(
                domainEditText.getText().toString(), activityListener.getEnvironment()));

    if (isAlternativeAuthOptionVisible) {
      button2.setVisibility(View.VISIBLE);
      button2.setOnClickListener(v -> presenter.onForgotOrganizationNameClicked());
    } else {
      orSeparatorLayout.setVisibility(View.GONE);
      button2.setVisibility(View.GONE);
      button2 = null;
    }
  }

  private void setupViewsForAuthEmail(boolean isAlternativeAuthOptionVisible) {
    emailEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing clears the error shown by showEmailError.
            emailTextInputLayout.setError(null);
          }

          @Override
          public void afterTextChanged(Editable s) {
          }
        });

    emailEditText.setOnEditorActionListener(
        (v, actionId, event) -> {
          presenter.onEmailInputSubmit(v.getText().toString(), activityListener.getEnvironment());
          return true;
        });

    button1.setOnClickListener(
        v ->
            presenter.onEmailInputSubmit(
                emailEditText.getText().toString(), activityListener.getEnvironment()));

    // When the flag is true, button2 switches the screen to the organization name form. When it is
    // false, the separator and button2 are removed.
    if (isAlternativeAuthOptionVisible) {
      button2.setVisibility(View.VISIBLE);
      button2.setOnClickListener(v -> presenter.onSelectOrganizationNameClicked());
    } else {
      orSeparatorLayout.setVisibility(View.GONE);
      button2.setVisibility(View.GONE);
      button2 = null;
    }
  }

  /**
   * Used only for VARIANT_B. Both inputs are wired with their alternative buttons visible, then
   * the button listeners are replaced: button1 submits the email and button2 submits the domain.
   * Both buttons start hidden until a radio button or a focused field picks one input.
   */
  private void setupViewsForAuthOrgNameAndEmail() {
    setupViewsForAuthEmail(true);
    setupViewsForAuthOrgName(true);

    button1.setOnClickListener(
        v ->
            presenter.onEmailInputSubmit(
                emailEditText.getText().toString(), activityListener.getEnvironment()));
    button2.setOnClickListener(
        v ->
            presenter.onOrganizationInputSubmit(
                domainEditText.getText().toString(), activityListener.getEnvironment()));

    // Neither submit button shows until the user has chosen an input.
    button1.setVisibility(View.GONE);
    button2.setVisibility(View.GONE);

    radioButton1.setOnClickListener(v -> onUserSelectAuthEmail());
    radioButton2.setOnClickListener(v -> onUserSelectAuthOrgName());
    emailEditText.setOnFocusChangeListener(
        (v, hasFocus) -> {
          if (hasFocus) {
            onUserSelectAuthEmail();
          }
        });
    domainEditText.setOnFocusChangeListener(
        (v, hasFocus) -> {
          if (hasFocus) {
            onUserSelectAuthOrgName();
          }
        });
  }

  /**
   * Selects the email input: it checks its radio button, shows only its submit button, focuses the
   * field and asks for the soft keyboard.
   */
  private void onUserSelectAuthEmail() {
    radioButton1.setChecked(true);
    radioButton2.setChecked(false);
    button1.setVisibility(View.VISIBLE);
    button2.setVisibility(View.GONE);
    emailEditText.requestFocus();
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(emailEditText, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Mirror of onUserSelectAuthEmail for the domain input, using radioButton2, button2 and
   * domainEditText.
   */
  private void onUserSelectAuthOrgName() {
    radioButton1.setChecked(false);
    radioButton2.setChecked(true);
    button1.setVisibility(View.GONE);
    button2.setVisibility(View.VISIBLE);
    domainEditText.requestFocus();
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(domainEditText, InputMethodManager.SHOW_IMPLICIT);
  }

  // region AuthenticatorView Interface

  @Override
  public Snackbar showSnackbar(
      String text, @Nullable String actionText, @Nullable View.OnClickListener onClickListener) {
    return showSnackbarInternal(
        text, actionText, onClickListener, activityListener.getContainerLayout());
  }

  @Override
  public Snackbar showIndefiniteSnackbar(
      String text, @Nullable String actionText, @Nullable View.OnClickListener onClickListener) {
    return showIndefiniteSnackbarInternal(
        text, actionText, onClickListener, activityListener.getContainerLayout());
  }

  @Override
  public void showLoadingView(boolean show) {
    // While loading, the form is hidden in favour of the progress bar.
    loadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    if (show) {
      includeRootLayout.setVisibility(View.GONE);
    } else {
      // Descendant focus is blocked while the form becomes visible again, so no child takes focus
      // during the visibility change. The default is restored afterwards.
      includeRootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      includeRootLayout.setVisibility(View.VISIBLE);
      // Put the descendants focusing behavior back to its default value
      includeRootLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }
  }

  @Override
  public void performAuthorization(
      NetModule.Environment environment,
      AuthorizationService authService,
      AuthorizationRequest request) {
    activityListener.performAuthorization(environment, authService, request);
  }

  @Override
  public void onOauthTokenApiEntity(OAuthTokenApiEntity oAuthTokenApiEntity) {
    // The token from the presenter is turned into an account using the environment and account
    // name that the activity supplies.
    presenter.createOrUpdateUserAccount(
        getContext(),
        activityListener.getEnvironment(),
        activityListener.getAccountName(),
        oAuthTokenApiEntity);
  }

  @Override
  public void accountCreatedOrUpdated(Account account) {
    activityListener.onAccountCreatedOrUpdated(account);
  }

  @Override
  public void showDomainError(String error) {
    // A null message falls back to the generic retry string.
    domainTextInputLayout.setError(
        error != null ? error : getString(R.string.error_occurred_retry));
  }

  @Override
  public void showEmailError() {
    emailTextInputLayout.setError(getString(R.string.invalid_email_address));
  }

  @Override
  public void onWrongAccountError() {
    showToast(getString(R.string.different_account_credentials));
    // Passes null, so after the toast no snackbar follows when the fragment handles the abort
    // itself.
    onAuthenticationAborted(null);
  }

  @Override
  public void onActivityNotFoundError() {
    onAuthenticationAborted(getString(R.string.chrome_browser_missing));
  }

  @Override
  public void onAuthenticationAborted(@Nullable String abortedString) {
    // A true return means the activity dealt with the abort. Otherwise the form comes back and a
    // message is shown only when one was given.
    if (!activityListener.onAuthenticationAborted(abortedString)) {
      showLoadingView(false);
      if (abortedString != null) {
        showSnackbar(abortedString, null, null);
      }
    }
  }

  @Override
  public void onAuthenticationError(@Nullable String errorString) {
    // Unlike an abort, an error always carries text, with the generic retry string used when none
    // is given.
    errorString = errorString == null ? getString(R.string.error_occurred_retry) : errorString;

    if (!activityListener.onAuthenticationAborted(errorString)) {
      showLoadingView(false);
      showSnackbar(errorString, null, null);
    }
  }

  @Override
  public void showAuthEmail() {
    // In VARIANT_A the email form is the first layout, so the flag is cleared. In the default
    // variant it is the secondary layout, so the flag is set. VARIANT_B has no email-only Scene.
    switch (experimentVariant) {
      case VARIANT_A:
        isAlternativeAuthOptionVisible = false;
        TransitionManager.go(sceneAuthEmail);
        break;
      case VARIANT_B:
        Timber.e("Should not happen");
        break;
      default:
        isAlternativeAuthOptionVisible = true;
        TransitionManager.go(sceneAuthEmail);
    }
  }

  @Override
  public void showAuthDomain() {
    // The organization form is secondary in VARIANT_A and VARIANT_B and first in the default
    // variant. The flag is set accordingly before the transition.
    switch (experimentVariant) {
      case VARIANT_A:
        isAlternativeAuthOptionVisible = true;
        TransitionManager.go(sceneAuthOrgName);
        break;
      case VARIANT_B:
        isAlternativeAuthOptionVisible = true;
        TransitionManager.go(sceneAuthOrgName);
        break;
      default:
        isAlternativeAuthOptionVisible = false;
        TransitionManager.go(sceneAuthOrgName);
        break;
    }
  }

  @Override
  public void showAuthEmailOrDomain() {
    // Only VARIANT_B built the combined Scene, so the other variants just log.
    switch (experimentVariant) {
      case VARIANT_A:
        Timber.e("Should not happen");
        break;
      case VARIANT_B:
        isAlternativeAuthOptionVisible = false;
        TransitionManager.go(sceneAuthEmailOrOrgName);
        break;
      default:
        Timber.e("Should not happen");
        break;
    }
  }

  @Override
  public void showReminderSentConfirmation() {
    // The event is sent at once, while the dialog waits 500 ms on the handler.
    analytics.sendEvent(AnalyticsEvent.loginOrganizationReminderSent());

    // Show the confirmation dialog after a short delay.
    handler.postDelayed(
        () -> {
          final SimpleDialogFragment dialog = SimpleDialogFragment.newInstance(
              getString(R.string.organization_reminders_sent_title),
              getString(R.string.organization_reminders_sent),
              getString(android.R.string.ok));
          dialog.setDialogListener(
              dialogFragment -> {
                dialogFragment.dismiss();
                // Closing the dialog returns to the organization name form and removes the loading
                // view.
                showAuthDomain();
                showLoadingView(false);
              });
          // Shown even after the state is saved, so a user who left meanwhile finds it on return.
          getFragmentManager().beginTransaction()
              .add(dialog, FRAGMENT_TAG_CONFIRM_REMINDERS_SENT).commitAllowingStateLoss();
        },
        500);
  }

  // endregion

  // region Listener Interface

  public interface AuthenticatorListener {

    boolean isAuthenticatorStartingIntent();

    boolean isAuthenticatorTokenResponseIntent();

    String getTokenResponse();

    boolean isAuthenticatorAlreadyStarted();

    String getOrganizationSubDomain();

    String getAccountName();

    String getPasswordResetToken();

    NetModule.Environment getEnvironment();

    void onAccountCreatedOrUpdated(Account account);

    FrameLayout getContainerLayout();

    void navigateBack();

    /**
     * Read once in onCreateView and used for the fragment's whole life to choose layouts, Scenes
     * and back behaviour.
     */
    ExperimentVariant getAuthenticationVariant();

    /**
     * Returns true when the activity has handled the abort or error itself, and the fragment then
     * leaves its views as they are.
     */
    boolean onAuthenticationAborted(@Nullable String abortedString);

    void performAuthorization(
        NetModule.Environment environment,
        AuthorizationService authService,
        AuthorizationRequest request);
  }

  // endregion
}
