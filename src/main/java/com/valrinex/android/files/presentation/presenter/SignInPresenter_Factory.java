/*
 * Supplies SignInPresenter instances; the presenter needs no dependencies, so one shared factory
 * object serves every caller.
 */
package com.valrinex.android.files.presentation.presenter;

import dagger.internal.Factory;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  /**
   * Holds no state, so create() returns this one object every time.
   */
  private static final SignInPresenter_Factory INSTANCE = new SignInPresenter_Factory();

  @Override
  public SignInPresenter get() {
    return provideInstance();
  }

  public static SignInPresenter provideInstance() {
    return new SignInPresenter();
  }

  public static SignInPresenter_Factory create() {
    return INSTANCE;
  }

  public static SignInPresenter newSignInPresenter() {
    return new SignInPresenter();
  }
}
