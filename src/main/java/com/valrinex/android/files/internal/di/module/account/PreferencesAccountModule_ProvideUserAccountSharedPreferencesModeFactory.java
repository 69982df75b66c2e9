/*
 * Supplies the preferences file mode by calling
 * PreferencesAccountModule.provideUserAccountSharedPreferencesMode, which returns
 * Context.MODE_PRIVATE. It needs only the module and no other dependencies.
 */
package com.valrinex.android.files.internal.di.module.account;

import dagger.internal.Factory;

public final class PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory implements Factory<Integer> {
  private final PreferencesAccountModule module;

  public PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory(
      PreferencesAccountModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  /**
   * The int from the module is auto-boxed to Integer here.
   */
  public static Integer provideInstance(PreferencesAccountModule module) {
    return proxyProvideUserAccountSharedPreferencesMode(module);
  }

  public static PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory create(
      PreferencesAccountModule module) {
    return new PreferencesAccountModule_ProvideUserAccountSharedPreferencesModeFactory(module);
  }

  /**
   * No null check is applied because the module method returns a primitive int, which cannot be
   * null.
   */
  public static int proxyProvideUserAccountSharedPreferencesMode(PreferencesAccountModule instance) {
    return instance.provideUserAccountSharedPreferencesMode();
  }
}
