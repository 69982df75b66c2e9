/*
 * Dagger factory for PackageListNoAccountPresenter. Because the presenter needs no dependencies,
 * create always returns one shared static factory. get, provideInstance and
 * newPackageListNoAccountPresenter each build a new presenter on every call.
 */
package com.valrinex.android.files.presentation.presenter;

import dagger.internal.Factory;

public final class PackageListNoAccountPresenter_Factory
    implements Factory<PackageListNoAccountPresenter> {
  private static final PackageListNoAccountPresenter_Factory INSTANCE =
      new PackageListNoAccountPresenter_Factory();

  @Override
  public PackageListNoAccountPresenter get() {
    return provideInstance();
  }

  public static PackageListNoAccountPresenter provideInstance() {
    return new PackageListNoAccountPresenter();
  }

  public static PackageListNoAccountPresenter_Factory create() {
    return INSTANCE;
  }

  public static PackageListNoAccountPresenter newPackageListNoAccountPresenter() {
    return new PackageListNoAccountPresenter();
  }
}
