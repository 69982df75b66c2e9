/*
 * Exposes the OAuthTokenApiEntity held by RegistrationModule as a Dagger Factory. It has no
 * providers: get() reads the token the module was constructed with through
 * providerOauthTokenApiEntity, so repeated calls on one module return the same object.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationModule_ProviderOauthTokenApiEntityFactory implements Factory<OAuthTokenApiEntity> {
  private final RegistrationModule module;

  public RegistrationModule_ProviderOauthTokenApiEntityFactory(RegistrationModule module) {
    this.module = module;
  }

  @Override
  public OAuthTokenApiEntity get() {
    return provideInstance(module);
  }

  public static OAuthTokenApiEntity provideInstance(RegistrationModule module) {
    return proxyProviderOauthTokenApiEntity(module);
  }

  public static RegistrationModule_ProviderOauthTokenApiEntityFactory create(
      RegistrationModule module) {
    return new RegistrationModule_ProviderOauthTokenApiEntityFactory(module);
  }

  public static OAuthTokenApiEntity proxyProviderOauthTokenApiEntity(RegistrationModule instance) {
    // A module constructed with a null token fails here with NullPointerException and this
    // message, not later inside the interceptor.
    return Preconditions.checkNotNull(instance.providerOauthTokenApiEntity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
