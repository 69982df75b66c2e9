/*
 * Supplies the internal cache directory File. get() reads the Context provider and returns
 * FsModule.provideInternalCacheDir(context), which is Context.getCacheDir(), after checking that
 * it is non-null. Nothing is cached in the factory, so each get() asks the Context again.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FsModule_ProvideInternalCacheDirFactory implements Factory<File> {
  private final FsModule module;

  /**
   * The Context used for getCacheDir(). It is read on each get().
   */
  private final Provider<Context> contextProvider;

  public FsModule_ProvideInternalCacheDirFactory(
      FsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(module, contextProvider);
  }

  public static File provideInstance(FsModule module, Provider<Context> contextProvider) {
    return proxyProvideInternalCacheDir(module, contextProvider.get());
  }

  public static FsModule_ProvideInternalCacheDirFactory create(
      FsModule module, Provider<Context> contextProvider) {
    return new FsModule_ProvideInternalCacheDirFactory(module, contextProvider);
  }

  public static File proxyProvideInternalCacheDir(FsModule instance, Context context) {
    // A null directory from the module becomes a NullPointerException with this message instead of
    // reaching the logs and workspaces providers.
    return Preconditions.checkNotNull(
        instance.provideInternalCacheDir(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
