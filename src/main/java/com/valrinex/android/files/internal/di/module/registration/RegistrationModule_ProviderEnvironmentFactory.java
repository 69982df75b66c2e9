/*
 * Exposes the Environment stored in RegistrationModule as a Dagger Factory. get() needs no
 * providers and returns the module's field through providerEnvironment, so every call yields the
 * same value for a given module.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.internal.di.module.NetModule.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationModule_ProviderEnvironmentFactory implements Factory<Environment> {
  private final RegistrationModule module;

  public RegistrationModule_ProviderEnvironmentFactory(RegistrationModule module) {
    this.module = module;
  }

  @Override
  public Environment get() {
    return provideInstance(module);
  }

  public static Environment provideInstance(RegistrationModule module) {
    return proxyProviderEnvironment(module);
  }

  public static RegistrationModule_ProviderEnvironmentFactory create(RegistrationModule module) {
    return new RegistrationModule_ProviderEnvironmentFactory(module);
  }

  public static Environment proxyProviderEnvironment(RegistrationModule instance) {
    // Fails with NullPointerException and this message if the module was built with a null
    // environment.
    return Preconditions.checkNotNull(instance.providerEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
