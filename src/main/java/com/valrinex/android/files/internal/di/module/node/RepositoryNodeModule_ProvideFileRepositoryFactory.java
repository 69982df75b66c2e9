/*
 * Adapts RegistrationModule.provideFileRepository to a Dagger Factory: get() takes a
 * FileEntityNodeRepository from the injected Provider, passes it to the module method, and rejects
 * a null result. The static create and proxy methods let a component build the factory or call the
 * module method directly, without going through an instance.
 */
package com.valrinex.android.files.internal.di.module.node;

import com.valrinex.android.files.data.repository.FileEntityNodeRepository;
import com.valrinex.android.files.domain.repository.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryNodeModule_ProvideFileRepositoryFactory implements Factory<FileRepository> {
  private final RepositoryNodeModule module;

  private final Provider<FileEntityNodeRepository> fileEntityNodeRepositoryProvider;

  public RepositoryNodeModule_ProvideFileRepositoryFactory(
      RepositoryNodeModule module,
      Provider<FileEntityNodeRepository> fileEntityNodeRepositoryProvider) {
    this.module = module;
    this.fileEntityNodeRepositoryProvider = fileEntityNodeRepositoryProvider;
  }

  @Override
  public FileRepository get() {
    return provideInstance(module, fileEntityNodeRepositoryProvider);
  }

  public static FileRepository provideInstance(
      RepositoryNodeModule module,
      Provider<FileEntityNodeRepository> fileEntityNodeRepositoryProvider) {
    // The repository provider is asked again on each get, so whether the same repository comes
    // back depends on how that provider is scoped, not on this factory.
    return proxyProvideFileRepository(module, fileEntityNodeRepositoryProvider.get());
  }

  public static RepositoryNodeModule_ProvideFileRepositoryFactory create(
      RepositoryNodeModule module,
      Provider<FileEntityNodeRepository> fileEntityNodeRepositoryProvider) {
    return new RepositoryNodeModule_ProvideFileRepositoryFactory(module, fileEntityNodeRepositoryProvider);
  }

  public static FileRepository proxyProvideFileRepository(
      RepositoryNodeModule instance, FileEntityNodeRepository fileNodeRepository) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideFileRepository(fileNodeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
