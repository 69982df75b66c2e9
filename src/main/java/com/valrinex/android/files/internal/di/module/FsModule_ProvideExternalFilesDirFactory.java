/*
 * Supplies the external files root ExternalStorageFile from a Context. get() reads the Context
 * provider, hands the Context to FsModule.provideExternalFilesDir, and null-checks the wrapper it
 * returns. Nothing is stored, so every get() produces a new wrapper.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsModule_ProvideExternalFilesDirFactory
    implements Factory<ExternalStorageFile> {
  private final FsModule module;

  private final Provider<Context> contextProvider;

  public FsModule_ProvideExternalFilesDirFactory(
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
    // The Context is resolved per call and passed straight to the module, so the factory itself
    // never holds a Context.
    return proxyProvideExternalFilesDir(module, contextProvider.get());
  }

  public static FsModule_ProvideExternalFilesDirFactory create(
      FsModule module, Provider<Context> contextProvider) {
    return new FsModule_ProvideExternalFilesDirFactory(module, contextProvider);
  }

  public static ExternalStorageFile proxyProvideExternalFilesDir(
      FsModule instance, Context context) {
    // Only the wrapper is checked here. A missing external files directory surfaces later, when
    // the wrapped lambda is invoked.
    return Preconditions.checkNotNull(
        instance.provideExternalFilesDir(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
