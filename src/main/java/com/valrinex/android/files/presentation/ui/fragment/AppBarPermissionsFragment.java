/*
 * Abstract fragment that shows a list inside a StatefulLayout and drives the host activity's app
 * bar controls: a spinner, a button, and a chip layout for adding recipients with a contact
 * autocomplete popup. The host must implement AppBarPermissionsListener, which onAttach enforces.
 * onCreateView binds the layout. onActivityCreated then builds the list and spinner, wiring them
 * through subclass hooks. Chip events return through a weakly held listener. Focus on the chip
 * text field opens or discards the popup. The confirmation, save, error and loading dialogs are
 * kept in fields so onPause can dismiss whichever is showing.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.helper.KeyboardHelper;
import com.valrinex.android.files.presentation.ui.widget.ContactAutoCompletePopupWindow;
import com.valrinex.android.files.presentation.ui.widget.EndSpacingItemDecoration;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.library.chiplayout.ChipLayout;
import com.valrinex.android.library.common.widget.ListDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class AppBarPermissionsFragment<P extends Presenter>
    extends BaseMainFragment<P> implements ContactAutoCompletePopupWindow.ContactAutoCompleteListener {

  /**
   * Implemented by the host activity. It hands the fragment the app bar views it changes, plus the
   * border view used as the popup anchor.
   */
  public interface AppBarPermissionsListener {

    CoordinatorLayout getCoordinatorLayout();

    LinearLayout getAppBarLinearLayout();

    LinearLayout getAppBarButtonSublayout();

    View getBorderView();

    Button getAppBarButton();

    ChipLayout getChipLayout();

  }

  /**
   * Bundle key for the spinner position, written in onSaveInstanceState and read back in
   * onActivityCreated.
   */
  private static final String SIS_SPINNER_SELECTION = "SIS_SPINNER_SELECTION";
  protected AppBarPermissionsListener appBarPermissionsListener;
  /**
   * Not bound by ButterKnife. It is inflated in onActivityCreated and set as the StatefulLayout's
   * content.
   */
  RecyclerView recyclerView;
  @BindView(R.id.share_folder_layout)
  StatefulLayout statefulLayout;
  @BindView(R.id.overlay_view)
  View overlayView;
  private AppCompatSpinner spinner;
  private AlertDialog confirmationDialog;
  private AlertDialog saveConfirmationDialog;
  private AlertDialog invalidRecipientDialog;
  private AlertDialog loadingDialog;
  /**
   * Created lazily when the chip text field gains focus, and set back to null when it loses focus,
   * so each focus session gets a fresh window.
   */
  private ContactAutoCompletePopupWindow contactAutoCompletePopupWindow;
  /**
   * A no-argument Handler uses the looper of the thread that constructs the fragment. The
   * show*Internal methods post to it.
   */
  private Handler handler = new Handler();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof AppBarPermissionsListener) {
      appBarPermissionsListener = (AppBarPermissionsListener) context;
    } else {
      // Attaching to any context that lacks the listener fails at once, so later calls to
      // appBarPermissionsListener can assume it is non-null.
      throw new IllegalStateException("Activity must implement listener");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);

    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The parent is passed only so layout params resolve. The view is not attached here, because
    // setContentView places it afterwards.
    recyclerView = (RecyclerView) LayoutInflater.from(getContext())
                                                .inflate(R.layout.item_content_recycler_view, statefulLayout, false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.addItemDecoration(new ListDividerItemDecoration(getContext(), 2, 0, true));
    setupRecyclerViewAdapter(recyclerView);
    recyclerView.setHasFixedSize(true);
    DefaultItemAnimator animator = new DefaultItemAnimator();
    // With change animations off, item updates rebind in place instead of cross-fading.
    animator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(animator);
    recyclerView.addItemDecoration(new EndSpacingItemDecoration(EndSpacingItemDecoration.Type.NAVIGATION_BAR_ONLY));

    statefulLayout.setContentView(recyclerView);

    spinner = new AppCompatSpinner(getContext());
    spinner.setAdapter(new SpinnerAdapter(getContext(), getAppBarSpinnerList()));
    // Any listener is cleared before the selection is set. The subclass listener is attached by
    // setupSpinnerListener only after the initial selection.
    spinner.setOnItemSelectedListener(null);
    // On restore, the saved position wins, falling back to the default.
    // onSpinnerInitialSelectionSet runs only on a fresh start, not after a restore.
    if (savedInstanceState != null) {
      spinner.setSelection(savedInstanceState.getInt(SIS_SPINNER_SELECTION, getSpinnerDefaultSelection()), false);
    } else {
      spinner.setSelection(getSpinnerDefaultSelection(), false);
      onSpinnerInitialSelectionSet();
    }
    setupSpinnerListener(spinner);
    // Index 0 puts the spinner before any views already in the host's sublayout.
    appBarPermissionsListener.getAppBarButtonSublayout().addView(spinner, 0);

    setupAppBarbutton(appBarPermissionsListener.getAppBarButton());

    setupChipLayout();
    setupEmptyView();
  }

  @Override
  public void onPause() {
    // Only dialogs currently showing are dismissed. Their fields keep the references.
    super.onPause();

    if (invalidRecipientDialog != null && invalidRecipientDialog.isShowing()) {
      invalidRecipientDialog.dismiss();
    }
    if (confirmationDialog != null && confirmationDialog.isShowing()) {
      confirmationDialog.dismiss();
    }
    if (saveConfirmationDialog != null && saveConfirmationDialog.isShowing()) {
      saveConfirmationDialog.dismiss();
    }
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // This relies on onActivityCreated having already created the spinner.
    outState.putInt(SIS_SPINNER_SELECTION, spinner.getSelectedItemPosition());
  }

  /**
   * Always hides the overlay. It returns true only when the popup was showing, in which case it
   * also dismisses the popup, clears focus from the chip text field and hides the keyboard. If the
   * field had focus, clearing it runs the focus listener, which releases the popup reference.
   */
  protected boolean hideAutocomplete() {
    hideOverlayViewInternal();

    if (contactAutoCompletePopupWindow != null && contactAutoCompletePopupWindow.isShowing()) {
      contactAutoCompletePopupWindow.dismiss();
      appBarPermissionsListener.getChipLayout()
                               .getEditText()
                               .clearFocus();
      KeyboardHelper.hideKeyboard(getActivity());
      return true;
    }
    return false;
  }

  /**
   * The positions in this list are what getSpinnerDefaultSelection and the saved selection refer
   * to.
   */
  protected abstract List<String> getAppBarSpinnerList();

  protected abstract int getSpinnerDefaultSelection();

  protected abstract void setupRecyclerViewAdapter(RecyclerView recyclerView);

  protected abstract int getEmptyViewResource();

  protected abstract void setupSpinnerListener(AppCompatSpinner spinner);

  /**
   * Called once on a fresh start, after the default selection is set and before
   * setupSpinnerListener.
   */
  protected abstract void onSpinnerInitialSelectionSet();

  protected abstract void setupAppBarbutton(Button appBarButton);

  protected abstract void onChipDeleted(int position);

  /**
   * The popup passed in is null whenever the chip text field has no focus.
   */
  protected abstract void onChipLayoutTextFieldChanged(String text,
      ChipLayout chipLayout,
      ContactAutoCompletePopupWindow contactAutoCompletePopupWindow);

  protected abstract void onChipLoad(int position, ImageView imageView);

  protected abstract void onContactAutocompletePopupWindowItemClick(View view,
      int position,
      Contact contact,
      ChipLayout chipLayout);

  /**
   * Called on focus loss only if the popup is still showing, just before it is dismissed.
   */
  protected abstract void onContactAutocompletePopupWindowWillDismiss(ChipLayout chipLayout);

  protected void showEmptyInternal() {
    // Each state switch is posted, so it runs on a later message rather than before this method
    // returns.
    handler.post(() -> statefulLayout.showEmpty());
  }

  protected void showContentInternal() {
    handler.post(() -> statefulLayout.showContent());
  }

  protected void showLoadingInternal() {
    handler.post(() -> statefulLayout.showLoading());
  }

  /**
   * On API 21 and later, finishAndRemoveTask also removes the task. Older versions only finish the
   * activity.
   */
  protected void onExitViewInternal() {
    hideAutocomplete();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getActivity().finishAndRemoveTask();
    } else {
      getActivity().finish();
    }
  }

  /**
   * The dialog is not cancelable, so only its buttons close it. Cancel only dismisses, and the
   * caller's listener handles Save. Each call replaces the stored reference.
   */
  protected void showSaveConfirmationDialog(@StringRes int stringResId,
      DialogInterface.OnClickListener okOnClickListener) {
    saveConfirmationDialog = new AlertDialog.Builder(getContext())
        .setTitle(getString(R.string.save_confirmation_title))
        .setMessage(getString(stringResId))
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
        .setPositiveButton(getString(R.string.menu_save), okOnClickListener)
        .setCancelable(false)
        .create();

    saveConfirmationDialog.show();
  }

  /**
   * Discard dismisses the dialog and then leaves through onExitViewInternal, which finishes the
   * host activity.
   */
  protected void showConfirmationDialog(@StringRes int stringResId) {
    confirmationDialog = new AlertDialog.Builder(getContext())
        .setTitle(getString(R.string.discard_changes_title))
        .setMessage(getString(stringResId))
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
        .setPositiveButton(getString(R.string.discard), (dialog, which) -> {
          dialog.dismiss();
          onExitViewInternal();
        })
        .setCancelable(false)
        .create();

    confirmationDialog.show();
  }

  protected void showInvalidRecipientDialog(String recipient) {
    // The recipient text is formatted into the invalid_recipient string.
    invalidRecipientDialog = new AlertDialog.Builder(getContext())
        .setMessage(getString(R.string.invalid_recipient, recipient))
        .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
        .create();

    invalidRecipientDialog.show();
  }

  /**
   * This dialog is cancelable, so back can close it, but the field stays set until
   * hideLoadingDialog.
   */
  protected void showLoadingDialog() {
    View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
    TextView messageTextView = (TextView) loadingView.findViewById(R.id.textView);
    messageTextView.setText(getString(R.string.saving_changes_message));

    loadingDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
        .setView(loadingView)
        .setCancelable(true)
        .create();

    loadingDialog.show();
  }

  /**
   * Works when no dialog exists, and always clears the reference.
   */
  protected void hideLoadingDialog() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    loadingDialog = null;
  }

  protected void renderContactAutocompleteListInternal(List<Contact> contacts) {
    // Does nothing while the popup is absent. The second argument is true when the chip text field
    // is empty.
    if (contactAutoCompletePopupWindow != null) {
      contactAutoCompletePopupWindow.setAutoCompleteData(contacts,
          appBarPermissionsListener.getChipLayout()
              .getEditText()
              .length() == 0);
    }
  }

  protected void removeAllChipsInternal() {
    appBarPermissionsListener.getChipLayout()
        .removeAllChips();
    hideOverlayViewInternal();
  }

  protected void showOverlayViewInternal() {
    overlayView.setVisibility(View.VISIBLE);
  }

  protected void hideOverlayViewInternal() {
    overlayView.setVisibility(View.GONE);
  }

  private void setupEmptyView() {
    statefulLayout.setEmptyView(LayoutInflater.from(getContext())
        .inflate(getEmptyViewResource(), statefulLayout, false));
  }

  /**
   * Chip events go through a listener that holds the fragment weakly. Each layout pass of the chip
   * layout, for example after a chip is added, re-anchors a showing popup under the border view at
   * the same offset and size used in showAsDropDown. A click on the field runs the focus handler
   * with true, so tapping an already-focused field reopens a hidden popup.
   */
  private void setupChipLayout() {
    appBarPermissionsListener.getChipLayout()
        .setListener(new PermissionChipsLayoutListener(this));

    appBarPermissionsListener.getChipLayout()
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(() -> {
          if (contactAutoCompletePopupWindow != null && contactAutoCompletePopupWindow.isShowing()) {
            contactAutoCompletePopupWindow.update(appBarPermissionsListener.getBorderView(),
                0,
                -5,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
          }
        });

    appBarPermissionsListener.getChipLayout()
        .getEditText()
        .setOnClickListener(v -> onAddresseeFocusChanged(v, true));

    appBarPermissionsListener.getChipLayout()
        .getEditText()
        .setOnFocusChangeListener((v, hasFocus) -> onAddresseeFocusChanged(v, hasFocus));
  }

  /**
   * On losing focus, the subclass is notified only if the popup is showing. The window is then
   * dismissed and discarded. On gaining focus, a window is created if needed, reset with
   * setDefaultData(null), and shown on a posted message together with the overlay.
   */
  private void onAddresseeFocusChanged(View v, boolean hasFocus) {
    ChipLayout chipLayout = appBarPermissionsListener.getChipLayout();
    if (!hasFocus) {
      if (contactAutoCompletePopupWindow != null) {
        if (contactAutoCompletePopupWindow.isShowing()) {
          onContactAutocompletePopupWindowWillDismiss(chipLayout);
        }

        contactAutoCompletePopupWindow.dismiss();
        contactAutoCompletePopupWindow = null;
      }

      return;
    }

    // A popup that is already showing is left alone, so repeated clicks do not show it twice.
    if (contactAutoCompletePopupWindow == null || !contactAutoCompletePopupWindow.isShowing()) {
      if (contactAutoCompletePopupWindow == null) {
        contactAutoCompletePopupWindow = new ContactAutoCompletePopupWindow(getContext(), false);
        contactAutoCompletePopupWindow.setListener(this);
      }
      contactAutoCompletePopupWindow.setDefaultData(null);

      new Handler().post(() -> {
        showOverlayViewInternal();
        contactAutoCompletePopupWindow.showAsDropDown(appBarPermissionsListener.getBorderView(),
            0,
            -5);
      });
    }
  }

  @Override
  public void onItemClick(View view, int position, Contact contact) {
    // Forwards the popup's item click to the subclass, adding the host's chip layout.
    onContactAutocompletePopupWindowItemClick(view,
        position,
        contact,
        appBarPermissionsListener.getChipLayout());
  }

  @Override
  public void onItemLoad(Contact contact, ImageView imageView) {
    IconHelper.loadContactIconIntoImageView(this,
        contact,
        imageView,
        32,
        0,
        false);
  }

  /**
   * A static class holding only a weak reference, so the host-owned chip layout does not keep the
   * fragment reachable. Each callback does nothing once the fragment has been collected.
   */
  private static class PermissionChipsLayoutListener implements ChipLayout.ChipsLayoutListener {

    private final WeakReference<AppBarPermissionsFragment> fragmentWeakReference;

    private PermissionChipsLayoutListener(AppBarPermissionsFragment fragment) {
      fragmentWeakReference = new WeakReference<>(fragment);
    }

    @Override
    public void onChipDeleted(int chipNumber) {
      AppBarPermissionsFragment fragment = fragmentWeakReference.get();
      if (fragment != null) {
        fragment.onChipDeleted(chipNumber);
      }
    }

    @Override
    public void onTextFieldChanged(String text) {
      AppBarPermissionsFragment fragment = fragmentWeakReference.get();
      if (fragment != null) {
        // This passes the current popup field, which is null when the text field is unfocused.
        fragment.onChipLayoutTextFieldChanged(text,
            fragment.appBarPermissionsListener.getChipLayout(),
            fragment.contactAutoCompletePopupWindow);
      }
    }

    @Override
    public void onEditorActionPressed(String text) {
      // Do nothing
    }

    @Override
    public void onChipLoad(int chipNumber, ImageView imageView) {
      AppBarPermissionsFragment fragment = fragmentWeakReference.get();
      if (fragment != null) {
        fragment.onChipLoad(chipNumber, imageView);
      }
    }

    @Override
    public boolean onPreImeBackPressed() {
      AppBarPermissionsFragment fragment = fragmentWeakReference.get();
      // Returns false when the fragment is gone. Otherwise it returns whether hideAutocomplete
      // closed a showing popup.
      return fragment != null && fragment.hideAutocomplete();
    }
  }

  /**
   * The same simple_spinner_dropdown_item layout serves both the closed spinner and its dropdown
   * rows.
   */
  private class SpinnerAdapter extends ArrayAdapter<String> {

    SpinnerAdapter(Context context, List<String> items) {
      super(context, android.R.layout.simple_spinner_dropdown_item, items);
      setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

  }
}
