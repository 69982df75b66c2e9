/*
 * Dagger Factory for FsDownloadsFileStore that holds one provider for each of its three
 * directories: the external files root, its files folder and its packages folder. get() goes
 * through provideInstance, which reads all three providers again and constructs a new store on
 * each call, so the factory caches nothing. create builds the factory from providers, and
 * newFsDownloadsFileStore builds the store from directories already in hand.
 */
package com.valrinex.android.files.data.repository.fs.store;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FsDownloadsFileStore_Factory implements Factory<FsDownloadsFileStore> {
  private final Provider<ExternalStorageFile> filesDirProvider;

  private final Provider<ExternalStorageFile> filesFilesDirProvider;

  private final Provider<ExternalStorageFile> filesPackagesDirProvider;

  public FsDownloadsFileStore_Factory(
      Provider<ExternalStorageFile> filesDirProvider,
      Provider<ExternalStorageFile> filesFilesDirProvider,
      Provider<ExternalStorageFile> filesPackagesDirProvider) {
    this.filesDirProvider = filesDirProvider;
    this.filesFilesDirProvider = filesFilesDirProvider;
    this.filesPackagesDirProvider = filesPackagesDirProvider;
  }

  @Override
  public FsDownloadsFileStore get() {
    return provideInstance(
        filesDirProvider, filesFilesDirProvider, filesPackagesDirProvider);
  }

  public static FsDownloadsFileStore provideInstance(
      Provider<ExternalStorageFile> filesDirProvider,
      Provider<ExternalStorageFile> filesFilesDirProvider,
      Provider<ExternalStorageFile> filesPackagesDirProvider) {
    // Arguments must follow the constructor order of root, files, packages. All three have the
    // same type, so a swap would still compile and would point the store at the wrong folders.
    return new FsDownloadsFileStore(
        filesDirProvider.get(), filesFilesDirProvider.get(), filesPackagesDirProvider.get());
  }

  public static FsDownloadsFileStore_Factory create(
      Provider<ExternalStorageFile> filesDirProvider,
      Provider<ExternalStorageFile> filesFilesDirProvider,
      Provider<ExternalStorageFile> filesPackagesDirProvider) {
    return new FsDownloadsFileStore_Factory(
        filesDirProvider, filesFilesDirProvider, filesPackagesDirProvider);
  }

  public static FsDownloadsFileStore newFsDownloadsFileStore(
      ExternalStorageFile filesDir,
      ExternalStorageFile filesFilesDir,
      ExternalStorageFile filesPackagesDir) {
    return new FsDownloadsFileStore(filesDir, filesFilesDir, filesPackagesDir);
  }
}
