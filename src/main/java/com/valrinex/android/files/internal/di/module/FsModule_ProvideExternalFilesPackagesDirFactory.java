/*
 * Supplies the ExternalStorageFile for the packages subfolder of the external files root. get()
 * reads the parent wrapper from its provider, passes it to
 * FsModule.provideExternalFilesPackagesDir through the proxy helper, and fails with a
 * NullPointerException if the module returns null. Nothing is stored between calls, so each get()
 * yields a new wrapper.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsModule_ProvideExternalFilesPackagesDirFactory
    implements Factory<ExternalStorageFile> {
  private final FsModule module;

  /**
   * Source of the fs.external_files_dir binding that becomes the parent of the packages folder. It
   * is read on every get().
   */
  private final Provider<ExternalStorageFile> externalFilesDirProvider;

  public FsModule_ProvideExternalFilesPackagesDirFactory(
      FsModule module, Provider<ExternalStorageFile> externalFilesDirProvider) {
    this.module = module;
    this.externalFilesDirProvider = externalFilesDirProvider;
  }

  @Override
  public ExternalStorageFile get() {
    return provideInstance(module, externalFilesDirProvider);
  }

  public static ExternalStorageFile provideInstance(
      FsModule module, Provider<ExternalStorageFile> externalFilesDirProvider) {
    return proxyProvideExternalFilesPackagesDir(module, externalFilesDirProvider.get());
  }

  public static FsModule_ProvideExternalFilesPackagesDirFactory create(
      FsModule module, Provider<ExternalStorageFile> externalFilesDirProvider) {
    return new FsModule_ProvideExternalFilesPackagesDirFactory(module, externalFilesDirProvider);
  }

  public static ExternalStorageFile proxyProvideExternalFilesPackagesDir(
      FsModule instance, ExternalStorageFile externalFilesDir) {
    // FsModule returns a freshly built wrapper, so with that module this check passes. The
    // packages folder is created only when the wrapper's lambda runs.
    return Preconditions.checkNotNull(
        instance.provideExternalFilesPackagesDir(externalFilesDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
