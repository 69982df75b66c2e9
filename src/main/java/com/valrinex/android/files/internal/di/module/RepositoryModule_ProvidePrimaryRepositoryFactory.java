/*
 * Dagger Factory that yields a PrimaryRepository. Each get() obtains a
 * PrimaryEntityPublicRepository from its Provider and passes it through
 * RepositoryModule.providePrimaryRepository, which returns it unchanged. A null outcome is
 * rejected with an exception. With no cached field, the @Singleton scope of the binding is
 * enforced outside this class.
 */
package com.valrinex.android.files.internal.di.module;

import com.valrinex.android.files.data.repository.PrimaryEntityPublicRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePrimaryRepositoryFactory implements Factory<PrimaryRepository> {
  private final RepositoryModule module;

  private final Provider<PrimaryEntityPublicRepository> primaryPublicRepositoryProvider;

  public RepositoryModule_ProvidePrimaryRepositoryFactory(RepositoryModule module, Provider<PrimaryEntityPublicRepository> primaryPublicRepositoryProvider) {
    this.module = module;
    this.primaryPublicRepositoryProvider = primaryPublicRepositoryProvider;
  }

  @Override
  public PrimaryRepository get() {
    return provideInstance(module, primaryPublicRepositoryProvider);
  }

  public static PrimaryRepository provideInstance(RepositoryModule module, Provider<PrimaryEntityPublicRepository> primaryPublicRepositoryProvider) {
    // The Provider is resolved before the module is called, so any failure while building the
    // concrete repository surfaces here, ahead of the null check.
    return proxyProvidePrimaryRepository(module, primaryPublicRepositoryProvider.get());
  }

  public static RepositoryModule_ProvidePrimaryRepositoryFactory create(RepositoryModule module, Provider<PrimaryEntityPublicRepository> primaryPublicRepositoryProvider) {
    return new RepositoryModule_ProvidePrimaryRepositoryFactory(module, primaryPublicRepositoryProvider);
  }

  public static PrimaryRepository proxyProvidePrimaryRepository(RepositoryModule instance, PrimaryEntityPublicRepository primaryPublicRepository) {
    // The module returns its argument directly, so this check in practice guards against the
    // Provider handing back null.
    return Preconditions.checkNotNull(instance.providePrimaryRepository(primaryPublicRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
