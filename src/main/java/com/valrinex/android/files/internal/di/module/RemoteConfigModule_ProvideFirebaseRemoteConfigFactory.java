/*
 * Dagger Factory for FirebaseRemoteConfig. On every get() it pulls a FirebaseRemoteConfigSettings
 * from its Provider, hands it to RemoteConfigModule.provideFirebaseRemoteConfig, and rejects a
 * null result. Nothing is cached here, so each get() re-runs the module method, which re-applies
 * settings and defaults to the object from FirebaseRemoteConfig.getInstance().
 */
package com.valrinex.android.files.internal.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final RemoteConfigModule module;

  /**
   * The settings Provider is resolved per call rather than at construction, so it is only asked
   * when an instance is actually needed.
   */
  private final Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider;

  public RemoteConfigModule_ProvideFirebaseRemoteConfigFactory(RemoteConfigModule module, Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    this.module = module;
    this.firebaseRemoteConfigSettingsProvider = firebaseRemoteConfigSettingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideInstance(module, firebaseRemoteConfigSettingsProvider);
  }

  public static FirebaseRemoteConfig provideInstance(RemoteConfigModule module, Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    // Static entry point that takes the Provider itself, so callers can use this same
    // resolve-then-check path without creating a factory instance.
    return proxyProvideFirebaseRemoteConfig(module, firebaseRemoteConfigSettingsProvider.get());
  }

  public static RemoteConfigModule_ProvideFirebaseRemoteConfigFactory create(RemoteConfigModule module, Provider<FirebaseRemoteConfigSettings> firebaseRemoteConfigSettingsProvider) {
    return new RemoteConfigModule_ProvideFirebaseRemoteConfigFactory(module, firebaseRemoteConfigSettingsProvider);
  }

  public static FirebaseRemoteConfig proxyProvideFirebaseRemoteConfig(RemoteConfigModule instance, FirebaseRemoteConfigSettings firebaseRemoteConfigSettings) {
    return Preconditions.checkNotNull(instance.provideFirebaseRemoteConfig(firebaseRemoteConfigSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
