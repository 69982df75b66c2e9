/*
 * Supplies the internal cache logs folder. get() reads the internal cache File from its provider
 * and passes it to FsModule.provideInternalCacheLogsDir, which appends logs and calls mkdirs(),
 * then null-checks the result. Since the factory keeps nothing, every get() repeats the mkdirs()
 * call.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FsModule_ProvideInternalCacheLogsDirFactory implements Factory<File> {
  private final FsModule module;

  /**
   * Yields the File keyed fs.internal_cache_dir, which is the parent of the logs folder. It is
   * read on each get().
   */
  private final Provider<File> internalCacheDirProvider;

  public FsModule_ProvideInternalCacheLogsDirFactory(
      FsModule module, Provider<File> internalCacheDirProvider) {
    this.module = module;
    this.internalCacheDirProvider = internalCacheDirProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, internalCacheDirProvider);
  }

  public static File provideInstance(FsModule module, Provider<File> internalCacheDirProvider) {
    return proxyProvideInternalCacheLogsDir(module, internalCacheDirProvider.get());
  }

  public static FsModule_ProvideInternalCacheLogsDirFactory create(
      FsModule module, Provider<File> internalCacheDirProvider) {
    return new FsModule_ProvideInternalCacheLogsDirFactory(module, internalCacheDirProvider);
  }

  public static File proxyProvideInternalCacheLogsDir(
      FsModule instance, File internalCacheDir) {
    // The module returns a File built with new, so this check passes for FsModule as shown.
    return Preconditions.checkNotNull(
        instance.provideInternalCacheLogsDir(internalCacheDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
