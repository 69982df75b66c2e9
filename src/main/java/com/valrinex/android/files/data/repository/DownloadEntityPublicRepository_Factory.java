/*
 * Dagger factory that builds DownloadEntityPublicRepository from a provider of the filesystem
 * downloads store. Each get returns a new repository, and newDownloadEntityPublicRepository skips
 * the provider.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.fs.store.FsDownloadsFileStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadEntityPublicRepository_Factory implements Factory<DownloadEntityPublicRepository> {
  private final Provider<FsDownloadsFileStore> downloadsFileStoreProvider;

  public DownloadEntityPublicRepository_Factory(
      Provider<FsDownloadsFileStore> downloadsFileStoreProvider) {
    this.downloadsFileStoreProvider = downloadsFileStoreProvider;
  }

  @Override
  public DownloadEntityPublicRepository get() {
    return provideInstance(downloadsFileStoreProvider);
  }

  /**
   * The store is taken from the provider at call time, not when the factory is built.
   */
  public static DownloadEntityPublicRepository provideInstance(
      Provider<FsDownloadsFileStore> downloadsFileStoreProvider) {
    return new DownloadEntityPublicRepository(downloadsFileStoreProvider.get());
  }

  public static DownloadEntityPublicRepository_Factory create(
      Provider<FsDownloadsFileStore> downloadsFileStoreProvider) {
    return new DownloadEntityPublicRepository_Factory(downloadsFileStoreProvider);
  }

  public static DownloadEntityPublicRepository newDownloadEntityPublicRepository(
      FsDownloadsFileStore downloadsFileStore) {
    return new DownloadEntityPublicRepository(downloadsFileStore);
  }
}
