/*
 * Builds AuthenticatorAuthorizationResponsePresenter instances for Dagger from three Providers,
 * supplied in constructor order: the AuthorizationService, the authorization-response use case,
 * and the token use case. The get method pulls a fresh value from each Provider on every call and
 * constructs a new presenter. The static create and constructor-style helpers let the presenter or
 * the factory be built without the instance.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetOauth2AuthorizationResponseUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetOauth2TokenResponseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class AuthenticatorAuthorizationResponsePresenter_Factory implements Factory<AuthenticatorAuthorizationResponsePresenter> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<GetOauth2AuthorizationResponseUseCase> getOauth2AuthorizationResponseUseCaseProvider;

  private final Provider<GetOauth2TokenResponseUseCase> getOauth2TokenResponseUseCaseProvider;

  public AuthenticatorAuthorizationResponsePresenter_Factory(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<GetOauth2AuthorizationResponseUseCase> getOauth2AuthorizationResponseUseCaseProvider,
      Provider<GetOauth2TokenResponseUseCase> getOauth2TokenResponseUseCaseProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.getOauth2AuthorizationResponseUseCaseProvider = getOauth2AuthorizationResponseUseCaseProvider;
    this.getOauth2TokenResponseUseCaseProvider = getOauth2TokenResponseUseCaseProvider;
  }

  /**
   * Each call returns a new presenter. Whether the dependencies inside are shared depends on what
   * the Providers return.
   */
  @Override
  public AuthenticatorAuthorizationResponsePresenter get() {
    return provideInstance(
        authorizationServiceProvider,
        getOauth2AuthorizationResponseUseCaseProvider,
        getOauth2TokenResponseUseCaseProvider);
  }

  /**
   * Calls get() on each Provider in argument order and passes the results to the presenter's
   * constructor.
   */
  public static AuthenticatorAuthorizationResponsePresenter provideInstance(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<GetOauth2AuthorizationResponseUseCase> getOauth2AuthorizationResponseUseCaseProvider,
      Provider<GetOauth2TokenResponseUseCase> getOauth2TokenResponseUseCaseProvider) {
    return new AuthenticatorAuthorizationResponsePresenter(
        authorizationServiceProvider.get(),
        getOauth2AuthorizationResponseUseCaseProvider.get(),
        getOauth2TokenResponseUseCaseProvider.get());
  }

  /**
   * Only stores the Providers. No Provider is called until get() runs.
   */
  public static AuthenticatorAuthorizationResponsePresenter_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<GetOauth2AuthorizationResponseUseCase> getOauth2AuthorizationResponseUseCaseProvider,
      Provider<GetOauth2TokenResponseUseCase> getOauth2TokenResponseUseCaseProvider) {
    return new AuthenticatorAuthorizationResponsePresenter_Factory(
        authorizationServiceProvider,
        getOauth2AuthorizationResponseUseCaseProvider,
        getOauth2TokenResponseUseCaseProvider);
  }

  /**
   * Builds the presenter directly from ready instances, skipping the Providers.
   */
  public static AuthenticatorAuthorizationResponsePresenter newAuthenticatorAuthorizationResponsePresenter(
      AuthorizationService authorizationService,
      GetOauth2AuthorizationResponseUseCase getOauth2AuthorizationResponseUseCase,
      GetOauth2TokenResponseUseCase getOauth2TokenResponseUseCase) {
    return new AuthenticatorAuthorizationResponsePresenter(
        authorizationService,
        getOauth2AuthorizationResponseUseCase,
        getOauth2TokenResponseUseCase);
  }
}
