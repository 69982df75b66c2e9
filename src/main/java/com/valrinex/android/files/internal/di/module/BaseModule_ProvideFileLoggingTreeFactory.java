/*
 * Builds the FileLoggingTree binding from BaseModule.provideFileLoggingTree, using a logs cache
 * directory File taken from a Provider. Each get resolves the directory again and calls the module
 * method again, and any null result is rejected.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.util.FileLoggingTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class BaseModule_ProvideFileLoggingTreeFactory implements Factory<FileLoggingTree> {

  private final BaseModule module;

  private final Provider<File> logsCacheDirProvider;

  public BaseModule_ProvideFileLoggingTreeFactory(BaseModule module, Provider<File> logsCacheDirProvider) {
    this.module = module;
    this.logsCacheDirProvider = logsCacheDirProvider;
  }

  @Override
  public FileLoggingTree get() {
    return provideInstance(module, logsCacheDirProvider);
  }

  public static FileLoggingTree provideInstance(BaseModule module, Provider<File> logsCacheDirProvider) {
    // The directory is fetched from the Provider at call time, so the File the tree receives is
    // whatever the Provider returns at that moment.
    return proxyProvideFileLoggingTree(module, logsCacheDirProvider.get());
  }

  public static BaseModule_ProvideFileLoggingTreeFactory create(BaseModule module,
      Provider<File> logsCacheDirProvider) {
    return new BaseModule_ProvideFileLoggingTreeFactory(module, logsCacheDirProvider);
  }

  public static FileLoggingTree proxyProvideFileLoggingTree(BaseModule instance, File logsCacheDir) {
    return Preconditions.checkNotNull(
        instance.provideFileLoggingTree(logsCacheDir), "Cannot return null from a non-@Nullable @Provides method");
  }
}
