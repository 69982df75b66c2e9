/*
 * Supplies the Navigator binding straight from BaseModule.provideNavigator, which takes no
 * arguments. Each get calls the module afresh and rejects a null result.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.presentation.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideNavigatorFactory implements Factory<Navigator> {

  private final BaseModule module;

  public BaseModule_ProvideNavigatorFactory(BaseModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideInstance(module);
  }

  public static Navigator provideInstance(BaseModule module) {
    return proxyProvideNavigator(module);
  }

  public static BaseModule_ProvideNavigatorFactory create(BaseModule module) {
    return new BaseModule_ProvideNavigatorFactory(module);
  }

  /**
   * A NullPointerException with this message is thrown here if provideNavigator returns null.
   */
  public static Navigator proxyProvideNavigator(BaseModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
