/*
 * Supplies the ExternalStorageFile for the files subfolder of the external files root. get() reads
 * the parent wrapper keyed fs.external_files_dir, passes it to
 * FsModule.provideExternalFilesFilesDir, and null-checks the result. No instance is kept, so each
 * get() returns a new wrapper.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FsModule_ProvideExternalFilesFilesDirFactory
    implements Factory<ExternalStorageFile> {
  private final FsModule module;

  /**
   * Yields the external files root wrapper. It is read on each get(), not in the constructor.
   */
  private final Provider<ExternalStorageFile> externalFilesDirProvider;

  public FsModule_ProvideExternalFilesFilesDirFactory(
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
    return proxyProvideExternalFilesFilesDir(module, externalFilesDirProvider.get());
  }

  public static FsModule_ProvideExternalFilesFilesDirFactory create(
      FsModule module, Provider<ExternalStorageFile> externalFilesDirProvider) {
    return new FsModule_ProvideExternalFilesFilesDirFactory(module, externalFilesDirProvider);
  }

  public static ExternalStorageFile proxyProvideExternalFilesFilesDir(
      FsModule instance, ExternalStorageFile externalFilesDir) {
    // The module builds its result with new, so this check passes for FsModule as shown. It throws
    // only for an overriding module that returns null.
    return Preconditions.checkNotNull(
        instance.provideExternalFilesFilesDir(externalFilesDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
