/*
 * Dagger factory for the application object. get, provideInstance and the static proxy all call
 * the module's provideApplication, so each call returns the one instance the module was
 * constructed with.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.AsperaApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the application object the module was made with.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<AsperaApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AsperaApplication get() {
    return provideInstance(module);
  }

  public static AsperaApplication provideInstance(ApplicationModule module) {
    return proxyProvideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static AsperaApplication proxyProvideApplication(ApplicationModule instance) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message;
    // it can only be null if the module was built with null.
    return Preconditions.checkNotNull(
        instance.provideApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
