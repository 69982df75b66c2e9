/*
 * Shows an otherwise passive screen that passes the authorization response from the hosting
 * activity's intent to the presenter, then returns the presenter's result to the activity. The
 * activity must implement AuthenticatorAuthorizationResponseListener, which onAttach checks and
 * stores. Once the activity exists, onActivityCreated hands its launch intent to the presenter.
 * The presenter answers through the two view methods, and both forward to the stored listener. An
 * error is reported as a null token string.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.AuthenticatorActivityComponent;
import com.valrinex.android.files.presentation.presenter.AuthenticatorAuthorizationResponsePresenter;
import com.valrinex.android.files.presentation.ui.view.AuthenticatorAuthorizationResponseView;

public class AuthenticatorAuthorizationResponseFragment
    extends BaseMainFragment<AuthenticatorAuthorizationResponsePresenter>
    implements AuthenticatorAuthorizationResponseView {

  /**
   * Assigned in onAttach. The view callbacks below dereference it without a null check, so they
   * depend on the fragment being attached.
   */
  @Nullable private AuthenticatorAuthorizationResponseListener activityListener;

  public static AuthenticatorAuthorizationResponseFragment newInstance() {
    return new AuthenticatorAuthorizationResponseFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast at attach time, so a host without the listener is found before any presenter
    // callback would need it.
    if (!(context instanceof AuthenticatorAuthorizationResponseListener)) {
      throw new IllegalStateException("Activity must implement listener");
    }
    activityListener = (AuthenticatorAuthorizationResponseListener) context;
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(
        R.layout.fragment_authenticator_authorization_reponse, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs once the activity is created, so getActivity() returns the host whose intent carries
    // the response.
    getAuthorizationResponse();
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(AuthenticatorActivityComponent.class).inject(this);
  }

  private void getAuthorizationResponse() {
    // The presenter reports back through onOauthTokenResponse or onErrorOAuthTokenResponse.
    presenter.authorizationResponse(getActivity().getIntent());
  }

  // region AuthenticatorAuthorizationResponseView Interface

  @Override
  public void onOauthTokenResponse(String oauthTokenResponse) {
    activityListener.onOauthTokenResponse(oauthTokenResponse);
  }

  @Override
  public void onErrorOAuthTokenResponse() {
    // Failure is signalled by passing null, so implementers must treat a null string as an error
    // rather than a token.
    activityListener.onOauthTokenResponse(null);
  }

  // endregion

  // region Listener Interface

  public interface AuthenticatorAuthorizationResponseListener {

    void onOauthTokenResponse(String oAuthTokenApiEntityString);
  }

  // endregion
}
