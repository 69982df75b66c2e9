/*
 * Wraps PreferencesModule's SharedPreferences method as a Dagger Factory. The Context comes from
 * an injected Provider, is fetched on each get() call, and is passed to the module method. A null
 * result is rejected.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideApplicationSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  /**
   * The Provider is queried lazily, so no Context is fetched until get() or provideInstance runs.
   */
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideApplicationSharedPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(PreferencesModule module, Provider<Context> contextProvider) {
    return proxyProvideApplicationSharedPreferences(module, contextProvider.get());
  }

  public static PreferencesModule_ProvideApplicationSharedPreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideApplicationSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences proxyProvideApplicationSharedPreferences(PreferencesModule instance, Context context) {
    // Any @Singleton caching happens outside this class. Each call here invokes the module method
    // again, and a null result throws with the fixed message.
    return Preconditions.checkNotNull(instance.provideApplicationSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
