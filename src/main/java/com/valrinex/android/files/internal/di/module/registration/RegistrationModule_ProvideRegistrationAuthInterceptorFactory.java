/*
 * Adapts RegistrationModule.provideRegistrationAuthInterceptor to a Dagger Factory: each get()
 * takes the OAuth token entity from its provider and passes it to the module method, which wraps
 * it in a new RegistrationAuthInterceptor. Because that method constructs an interceptor on every
 * call, repeated get() calls return different interceptors unless the component caches one.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.interceptor.RegistrationAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvideRegistrationAuthInterceptorFactory implements Factory<RegistrationAuthInterceptor> {
  private final RegistrationModule module;

  /**
   * The token is fetched on each get, so the interceptor always wraps whatever this provider
   * returns at that moment.
   */
  private final Provider<OAuthTokenApiEntity> oAuthTokenApiEntityProvider;

  public RegistrationModule_ProvideRegistrationAuthInterceptorFactory(
      RegistrationModule module,
      Provider<OAuthTokenApiEntity> oAuthTokenApiEntityProvider) {
    this.module = module;
    this.oAuthTokenApiEntityProvider = oAuthTokenApiEntityProvider;
  }

  @Override
  public RegistrationAuthInterceptor get() {
    return provideInstance(module, oAuthTokenApiEntityProvider);
  }

  public static RegistrationAuthInterceptor provideInstance(
      RegistrationModule module,
      Provider<OAuthTokenApiEntity> oAuthTokenApiEntityProvider) {
    return proxyProvideRegistrationAuthInterceptor(module, oAuthTokenApiEntityProvider.get());
  }

  public static RegistrationModule_ProvideRegistrationAuthInterceptorFactory create(
      RegistrationModule module,
      Provider<OAuthTokenApiEntity> oAuthTokenApiEntityProvider) {
    return new RegistrationModule_ProvideRegistrationAuthInterceptorFactory(module, oAuthTokenApiEntityProvider);
  }

  public static RegistrationAuthInterceptor proxyProvideRegistrationAuthInterceptor(
      RegistrationModule instance, OAuthTokenApiEntity oAuthTokenApiEntity) {
    // Rejects a null interceptor with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideRegistrationAuthInterceptor(oAuthTokenApiEntity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
