/*
 * Supplies the ExternalStorageFile for the external cache workspaces folder. get() reads the
 * parent external cache wrapper from its provider and passes it to
 * FsModule.provideExternalCacheWorkspacesDir through the proxy helper, which null-checks the
 * result. Because no instance is held, each get() yields a new wrapper whose lambda re-resolves
 * the parent and recreates the folder when it is invoked.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsModule_ProvideExternalCacheWorkspacesDirFactory
    implements Factory<ExternalStorageFile> {
  private final FsModule module;

  /**
   * Source of the fs.external_cache_dir binding. It is resolved on each get(), not when the
   * factory is constructed.
   */
  private final Provider<ExternalStorageFile> externalCacheDirProvider;

  public FsModule_ProvideExternalCacheWorkspacesDirFactory(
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
    return proxyProvideExternalCacheWorkspacesDir(module, externalCacheDirProvider.get());
  }

  public static FsModule_ProvideExternalCacheWorkspacesDirFactory create(
      FsModule module, Provider<ExternalStorageFile> externalCacheDirProvider) {
    return new FsModule_ProvideExternalCacheWorkspacesDirFactory(module, externalCacheDirProvider);
  }

  public static ExternalStorageFile proxyProvideExternalCacheWorkspacesDir(
      FsModule instance, ExternalStorageFile externalCacheDir) {
    // FsModule returns a freshly constructed wrapper, so this check passes for it as shown. It
    // throws with this message only if an overriding module returns null.
    return Preconditions.checkNotNull(
        instance.provideExternalCacheWorkspacesDir(externalCacheDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
