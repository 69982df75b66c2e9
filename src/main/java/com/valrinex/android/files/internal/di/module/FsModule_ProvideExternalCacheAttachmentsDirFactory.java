/*
 * Supplies the ExternalStorageFile for the external cache transfers folder by passing the parent
 * external cache ExternalStorageFile to FsModule.provideExternalCacheAttachmentsDir. get() runs
 * provideInstance, which pulls the parent from its provider and calls the module through the proxy
 * helper, where a null result becomes a NullPointerException. No result is kept, so every get()
 * asks the module for a new wrapper.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsModule_ProvideExternalCacheAttachmentsDirFactory
    implements Factory<ExternalStorageFile> {
  private final FsModule module;

  /**
   * Yields the parent binding keyed fs.external_cache_dir. It is read on each get(), never in the
   * constructor.
   */
  private final Provider<ExternalStorageFile> externalCacheDirProvider;

  public FsModule_ProvideExternalCacheAttachmentsDirFactory(
      FsModule module, Provider<ExternalStorageFile> externalCacheDirProvider) {
    this.module = module;
    this.externalCacheDirProvider = externalCacheDirProvider;
  }

  @Override
  public ExternalStorageFile get() {
    return provideInstance(module, externalCacheDirProvider);
  }

  public static ExternalStorageFile provideInstance(
      FsModule module, Provider<ExternalStorageFile> externalCacheDirProvider) {
    return proxyProvideExternalCacheAttachmentsDir(module, externalCacheDirProvider.get());
  }

  public static FsModule_ProvideExternalCacheAttachmentsDirFactory create(
      FsModule module, Provider<ExternalStorageFile> externalCacheDirProvider) {
    return new FsModule_ProvideExternalCacheAttachmentsDirFactory(module, externalCacheDirProvider);
  }

  public static ExternalStorageFile proxyProvideExternalCacheAttachmentsDir(
      FsModule instance, ExternalStorageFile externalCacheDir) {
    // The module builds its result with new, so with FsModule as shown this check passes. It
    // throws only if an overriding module returns null.
    return Preconditions.checkNotNull(
        instance.provideExternalCacheAttachmentsDir(externalCacheDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
