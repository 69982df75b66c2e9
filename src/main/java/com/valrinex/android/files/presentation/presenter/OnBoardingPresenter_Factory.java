/*
 * Dagger factory for OnBoardingPresenter using its no-argument constructor; create() always hands
 * out one shared factory, and each get() or direct build returns a new presenter.
 */
package com.valrinex.android.files.presentation.presenter;

import dagger.internal.Factory;

public final class OnBoardingPresenter_Factory implements Factory<OnBoardingPresenter> {
  private static final OnBoardingPresenter_Factory INSTANCE = new OnBoardingPresenter_Factory();

  @Override
  public OnBoardingPresenter get() {
    return provideInstance();
  }

  public static OnBoardingPresenter provideInstance() {
    return new OnBoardingPresenter();
  }

  public static OnBoardingPresenter_Factory create() {
    return INSTANCE;
  }

  public static OnBoardingPresenter newOnBoardingPresenter() {
    return new OnBoardingPresenter();
  }
}
