/*
 * Dagger Factory that makes an FsFilesFileStore from one directory provider. Each get() reads the
 * provider again through provideInstance and returns a new store. create wraps a provider in a
 * factory, and newFsFilesFileStore builds a store from a directory already resolved.
 */
package com.valrinex.android.files.data.repository.fs.store;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FsFilesFileStore_Factory implements Factory<FsFilesFileStore> {
  private final Provider<ExternalStorageFile> filesDirProvider;

  public FsFilesFileStore_Factory(Provider<ExternalStorageFile> filesDirProvider) {
    this.filesDirProvider = filesDirProvider;
  }

  @Override
  public FsFilesFileStore get() {
    return provideInstance(filesDirProvider);
  }

  public static FsFilesFileStore provideInstance(
      Provider<ExternalStorageFile> filesDirProvider) {
    return new FsFilesFileStore(filesDirProvider.get());
  }

  public static FsFilesFileStore_Factory create(Provider<ExternalStorageFile> filesDirProvider) {
    return new FsFilesFileStore_Factory(filesDirProvider);
  }

  public static FsFilesFileStore newFsFilesFileStore(ExternalStorageFile filesDir) {
    return new FsFilesFileStore(filesDir);
  }
}
