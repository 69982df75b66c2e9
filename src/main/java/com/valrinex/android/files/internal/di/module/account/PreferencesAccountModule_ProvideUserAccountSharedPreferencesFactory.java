/*
 * Opens the per-account SharedPreferences by resolving a Context, a filename and an integer mode.
 * It then calls PreferencesAccountModule.provideUserAccountSharedPreferences, which passes the
 * name and mode to Context.getSharedPreferences. get forwards to provideInstance and
 * proxyProvideUserAccountSharedPreferences, which rejects a null result.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesAccountModule module;

  private final Provider<Context> contextProvider;

  /**
   * Filename provider; the module builds this name as "account_" plus the account user id, for
   * example "account_42".
   */
  private final Provider<String> dbAccountFilenameProvider;

  /**
   * Mode provider; with PreferencesAccountModule's binding it yields Context.MODE_PRIVATE.
   */
  private final Provider<Integer> modeProvider;

  public PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory(
      PreferencesAccountModule module, Provider<Context> contextProvider,
      Provider<String> dbAccountFilenameProvider, Provider<Integer> modeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbAccountFilenameProvider = dbAccountFilenameProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider, dbAccountFilenameProvider, modeProvider);
  }

  public static SharedPreferences provideInstance(PreferencesAccountModule module,
      Provider<Context> contextProvider, Provider<String> dbAccountFilenameProvider,
      Provider<Integer> modeProvider) {
    // The Integer from modeProvider is unboxed to int here, so a null would throw a
    // NullPointerException before the module runs. All three providers are resolved again on every
    // call.
    return proxyProvideUserAccountSharedPreferences(module, contextProvider.get(), dbAccountFilenameProvider.get(), modeProvider.get());
  }

  public static PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory create(
      PreferencesAccountModule module, Provider<Context> contextProvider,
      Provider<String> dbAccountFilenameProvider, Provider<Integer> modeProvider) {
    return new PreferencesAccountModule_ProvideUserAccountSharedPreferencesFactory(module, contextProvider, dbAccountFilenameProvider, modeProvider);
  }

  public static SharedPreferences proxyProvideUserAccountSharedPreferences(
      PreferencesAccountModule instance, Context context, String dbAccountFilename, int mode) {
    // A null SharedPreferences from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserAccountSharedPreferences(context, dbAccountFilename, mode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
