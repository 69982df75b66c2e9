/*
 * Dagger Factory that makes an FsTransferFileStore from one transfer-directory provider. Each
 * get() reads the provider again through provideInstance and returns a new store, with nothing
 * cached. create wraps a provider in a factory, and newFsTransferFileStore builds a store from a
 * directory already resolved.
 */
package com.valrinex.android.files.data.repository.fs.store;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FsTransferFileStore_Factory implements Factory<FsTransferFileStore> {
  private final Provider<ExternalStorageFile> transferDirProvider;

  public FsTransferFileStore_Factory(Provider<ExternalStorageFile> transferDirProvider) {
    this.transferDirProvider = transferDirProvider;
  }

  @Override
  public FsTransferFileStore get() {
    return provideInstance(transferDirProvider);
  }

  public static FsTransferFileStore provideInstance(
      Provider<ExternalStorageFile> transferDirProvider) {
    return new FsTransferFileStore(transferDirProvider.get());
  }

  public static FsTransferFileStore_Factory create(
      Provider<ExternalStorageFile> transferDirProvider) {
    return new FsTransferFileStore_Factory(transferDirProvider);
  }

  public static FsTransferFileStore newFsTransferFileStore(ExternalStorageFile transfersDir) {
    return new FsTransferFileStore(transfersDir);
  }
}
