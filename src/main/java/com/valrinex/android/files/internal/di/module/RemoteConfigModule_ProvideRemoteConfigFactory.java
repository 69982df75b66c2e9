/*
 * Dagger Factory for the app's RemoteConfig wrapper. On get() it resolves a FirebaseRemoteConfig
 * and an Analytics from their Providers, passes both to RemoteConfigModule.provideRemoteConfig,
 * and throws if the module returns null. It keeps no instance, so the single-instance behaviour
 * declared on the module method must come from whatever holds this factory.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.remote_config.RemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final RemoteConfigModule module;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  public RemoteConfigModule_ProvideRemoteConfigFactory(RemoteConfigModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoteConfig get() {
    return provideInstance(module, firebaseRemoteConfigProvider, analyticsProvider);
  }

  public static RemoteConfig provideInstance(RemoteConfigModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Analytics> analyticsProvider) {
    // Java evaluates arguments left to right, so the FirebaseRemoteConfig chain (settings,
    // getInstance, defaults) runs fully before Analytics is obtained.
    return proxyProvideRemoteConfig(module, firebaseRemoteConfigProvider.get(), analyticsProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigFactory create(RemoteConfigModule module, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<Analytics> analyticsProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigFactory(module, firebaseRemoteConfigProvider, analyticsProvider);
  }

  public static RemoteConfig proxyProvideRemoteConfig(RemoteConfigModule instance, FirebaseRemoteConfig firebaseRemoteConfig, Analytics analytics) {
    // A null here fails with the shared fixed message, so only the stack trace identifies which
    // provider method returned null.
    return Preconditions.checkNotNull(instance.provideRemoteConfig(firebaseRemoteConfig, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
