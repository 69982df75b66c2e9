/*
 * Supplies the LeakCanary RefWatcher by passing the AsperaApplication from its Provider to
 * BaseModule.provideLeakCanaryRefWatcher. The path runs from get through provideInstance to
 * proxyProvideLeakCanaryRefWatcher, which throws if the module returns null. Each call resolves
 * the application again, and no RefWatcher is kept here.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.AsperaApplication;
import com.squareup.leakcanary.RefWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideLeakCanaryRefWatcherFactory implements Factory<RefWatcher> {

  private final BaseModule module;

  private final Provider<AsperaApplication> asperaApplicationProvider;

  public BaseModule_ProvideLeakCanaryRefWatcherFactory(BaseModule module,
      Provider<AsperaApplication> asperaApplicationProvider) {
    this.module = module;
    this.asperaApplicationProvider = asperaApplicationProvider;
  }

  @Override
  public RefWatcher get() {
    return provideInstance(module, asperaApplicationProvider);
  }

  public static RefWatcher provideInstance(BaseModule module,
      Provider<AsperaApplication> asperaApplicationProvider) {
    // The application instance is looked up only now, so building this factory does not require
    // the application to be available yet.
    return proxyProvideLeakCanaryRefWatcher(module, asperaApplicationProvider.get());
  }

  public static BaseModule_ProvideLeakCanaryRefWatcherFactory create(BaseModule module,
      Provider<AsperaApplication> asperaApplicationProvider) {
    return new BaseModule_ProvideLeakCanaryRefWatcherFactory(module, asperaApplicationProvider);
  }

  public static RefWatcher proxyProvideLeakCanaryRefWatcher(BaseModule instance,
      AsperaApplication asperaApplication) {
    return Preconditions.checkNotNull(
        instance.provideLeakCanaryRefWatcher(asperaApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
