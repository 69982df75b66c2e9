/*
 * Supplies the external cache ExternalStorageFile from a Context. get() reads the Context
 * provider, passes the Context to FsModule.provideExternalCacheDir, and null-checks the returned
 * wrapper. Nothing is cached, so each call yields a new wrapper.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsModule_ProvideExternalCacheDirFactory
    implements Factory<ExternalStorageFile> {
  private final FsModule module;

  private final Provider<Context> contextProvider;

  public FsModule_ProvideExternalCacheDirFactory(
      FsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalStorageFile get() {
    return provideInstance(module, contextProvider);
  }

  public static ExternalStorageFile provideInstance(
      FsModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call, before the module method runs.
    return proxyProvideExternalCacheDir(module, contextProvider.get());
  }

  public static FsModule_ProvideExternalCacheDirFactory create(
      FsModule module, Provider<Context> contextProvider) {
    return new FsModule_ProvideExternalCacheDirFactory(module, contextProvider);
  }

  public static ExternalStorageFile proxyProvideExternalCacheDir(
      FsModule instance, Context context) {
    // The check covers only the wrapper object. Whether an external cache directory actually
    // exists is decided later, when the wrapped lambda runs.
    return Preconditions.checkNotNull(
        instance.provideExternalCacheDir(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
