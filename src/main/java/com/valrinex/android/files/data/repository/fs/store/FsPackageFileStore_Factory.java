/*
 * Dagger Factory that makes an FsPackageFileStore from one packages-directory provider. Each get()
 * reads the provider again through provideInstance and constructs a new store. create wraps a
 * provider in a factory, and newFsPackageFileStore builds a store straight from a directory
 * already in hand.
 */
package com.valrinex.android.files.data.repository.fs.store;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FsPackageFileStore_Factory implements Factory<FsPackageFileStore> {
  private final Provider<ExternalStorageFile> packagesDirProvider;

  public FsPackageFileStore_Factory(Provider<ExternalStorageFile> packagesDirProvider) {
    this.packagesDirProvider = packagesDirProvider;
  }

  @Override
  public FsPackageFileStore get() {
    return provideInstance(packagesDirProvider);
  }

  public static FsPackageFileStore provideInstance(Provider<ExternalStorageFile> packagesDirProvider
  ) {
    return new FsPackageFileStore(packagesDirProvider.get());
  }

  public static FsPackageFileStore_Factory create(
      Provider<ExternalStorageFile> packagesDirProvider) {
    return new FsPackageFileStore_Factory(packagesDirProvider);
  }

  public static FsPackageFileStore newFsPackageFileStore(ExternalStorageFile packagesDir) {
    return new FsPackageFileStore(packagesDir);
  }
}
