/*
 * Dagger Factory producing FirebaseRemoteConfigSettings with no dependencies. The calls get(),
 * provideInstance and proxyProvideFirebaseRemoteConfigSettings form a chain that ends in the
 * module call, with a null check on the result.
 */
package com.valrinex.android.files.internal.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
  private final RemoteConfigModule module;

  public RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    return provideInstance(module);
  }

  public static FirebaseRemoteConfigSettings provideInstance(RemoteConfigModule module) {
    return proxyProvideFirebaseRemoteConfigSettings(module);
  }

  public static RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory create(
      RemoteConfigModule module) {
    return new RemoteConfigModule_ProvideFirebaseRemoteConfigSettingsFactory(module);
  }

  public static FirebaseRemoteConfigSettings proxyProvideFirebaseRemoteConfigSettings(RemoteConfigModule instance) {
    // Each call builds a fresh settings object, because the module's builder runs every time and
    // this factory keeps no copy. A null result throws with the fixed message.
    return Preconditions.checkNotNull(instance.provideFirebaseRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
