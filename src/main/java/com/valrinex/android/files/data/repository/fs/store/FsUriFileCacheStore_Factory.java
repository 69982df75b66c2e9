/*
 * Supplies FsUriFileCacheStore instances through Dagger's Factory interface. The two providers are
 * stored at construction and read only when an instance is built. As a result, each get() call
 * constructs a new store from whatever the providers return at that moment.
 */
package com.valrinex.android.files.data.repository.fs.store;

import android.content.ContentResolver;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FsUriFileCacheStore_Factory implements Factory<FsUriFileCacheStore> {
  private final Provider<ExternalStorageFile> transfersCacheDirProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public FsUriFileCacheStore_Factory(
      Provider<ExternalStorageFile> transfersCacheDirProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.transfersCacheDirProvider = transfersCacheDirProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public FsUriFileCacheStore get() {
    return provideInstance(transfersCacheDirProvider, contentResolverProvider);
  }

  /**
   * Static path that pulls both dependencies from their providers and calls the constructor; get()
   * delegates here.
   */
  public static FsUriFileCacheStore provideInstance(
      Provider<ExternalStorageFile> transfersCacheDirProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new FsUriFileCacheStore(transfersCacheDirProvider.get(), contentResolverProvider.get());
  }

  public static FsUriFileCacheStore_Factory create(
      Provider<ExternalStorageFile> transfersCacheDirProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new FsUriFileCacheStore_Factory(transfersCacheDirProvider, contentResolverProvider);
  }

  /**
   * Builds a store from values that are already resolved, without touching any provider.
   */
  public static FsUriFileCacheStore newFsUriFileCacheStore(ExternalStorageFile transfersCacheDir,
      ContentResolver contentResolver) {
    return new FsUriFileCacheStore(transfersCacheDir, contentResolver);
  }
}
