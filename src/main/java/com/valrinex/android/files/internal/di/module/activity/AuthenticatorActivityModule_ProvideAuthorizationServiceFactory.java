/*
 * Dagger factory that produces an AuthorizationService. Each get() passes the current BaseActivity
 * from its provider to AuthenticatorActivityModule.provideAuthorizationService, going through the
 * static provideInstance and then the static proxy. The same static path is usable without
 * creating a factory instance. Nothing is cached here, so every call returns a new service.
 */
package com.valrinex.android.files.internal.di.module.activity;

import com.valrinex.android.files.presentation.ui.activity.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthorizationService;

public final class AuthenticatorActivityModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final AuthenticatorActivityModule module;

  /**
   * Read once per get() and never stored, so the service is built for whichever activity the
   * provider yields at that moment.
   */
  private final Provider<BaseActivity> baseActivityProvider;

  public AuthenticatorActivityModule_ProvideAuthorizationServiceFactory(AuthenticatorActivityModule module, Provider<BaseActivity> baseActivityProvider) {  
    this.module = module;
    this.baseActivityProvider = baseActivityProvider;
  }

  @Override
  public AuthorizationService get() {  
    return provideInstance(module, baseActivityProvider);
  }

  public static AuthorizationService provideInstance(AuthenticatorActivityModule module, Provider<BaseActivity> baseActivityProvider) {
    // The activity is resolved before the module method runs. A failure inside the provider
    // therefore stops the build before any AppAuth object is created.
    return proxyProvideAuthorizationService(module, baseActivityProvider.get());
  }

  public static AuthenticatorActivityModule_ProvideAuthorizationServiceFactory create(AuthenticatorActivityModule module, Provider<BaseActivity> baseActivityProvider) {  
    return new AuthenticatorActivityModule_ProvideAuthorizationServiceFactory(module, baseActivityProvider);
  }

  /** Proxies {@link AuthenticatorActivityModule#provideAuthorizationService(BaseActivity)}. */
  public static AuthorizationService proxyProvideAuthorizationService(AuthenticatorActivityModule instance, BaseActivity baseActivity) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException with this
    // message if the method returned null.
    return Preconditions.checkNotNull(
        instance.provideAuthorizationService(baseActivity), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
