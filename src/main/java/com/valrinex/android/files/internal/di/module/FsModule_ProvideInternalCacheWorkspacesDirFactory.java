/*
 * Supplies the internal cache workspaces folder. get() pulls the internal cache File from its
 * provider and passes it to FsModule.provideInternalCacheWorkspacesDir, which appends workspaces
 * and creates the directory, then rejects a null result. No value is cached, so each get() builds
 * a new File and calls mkdirs() again.
 */
package com.valrinex.android.files.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FsModule_ProvideInternalCacheWorkspacesDirFactory implements Factory<File> {
  private final FsModule module;

  /**
   * Parent directory source, bound as fs.internal_cache_dir. It is resolved on every get(), never
   * in the constructor.
   */
  private final Provider<File> internalCacheDirProvider;

  public FsModule_ProvideInternalCacheWorkspacesDirFactory(
      FsModule module, Provider<File> internalCacheDirProvider) {
    this.module = module;
    this.internalCacheDirProvider = internalCacheDirProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, internalCacheDirProvider);
  }

  public static File provideInstance(FsModule module, Provider<File> internalCacheDirProvider) {
    return proxyProvideInternalCacheWorkspacesDir(module, internalCacheDirProvider.get());
  }

  public static FsModule_ProvideInternalCacheWorkspacesDirFactory create(
      FsModule module, Provider<File> internalCacheDirProvider) {
    return new FsModule_ProvideInternalCacheWorkspacesDirFactory(module, internalCacheDirProvider);
  }

  public static File proxyProvideInternalCacheWorkspacesDir(
      FsModule instance, File internalCacheDir) {
    // With FsModule as shown this never fails, because the module returns a File built with new.
    // It throws with this message only if an overriding module returns null.
    return Preconditions.checkNotNull(
        instance.provideInternalCacheWorkspacesDir(internalCacheDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
