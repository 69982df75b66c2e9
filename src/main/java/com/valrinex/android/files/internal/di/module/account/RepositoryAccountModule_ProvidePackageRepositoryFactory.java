/*
 * Supplies a PackageRepository by asking RepositoryAccountModule to wrap a
 * PackageEntityAccountRepository. The path is get, then provideInstance, which resolves the
 * provider, then proxyProvidePackageRepository, which invokes the module and rejects null. The
 * module and provider are fixed at construction, through either the constructor or create.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.PackageEntityAccountRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvidePackageRepositoryFactory implements Factory<PackageRepository> {
  private final RepositoryAccountModule module;

  /**
   * Read lazily: the entity repository is requested from this provider on each call to get.
   */
  private final Provider<PackageEntityAccountRepository> packageEntityRepositoryProvider;

  public RepositoryAccountModule_ProvidePackageRepositoryFactory(RepositoryAccountModule module,
      Provider<PackageEntityAccountRepository> packageEntityRepositoryProvider) {
    this.module = module;
    this.packageEntityRepositoryProvider = packageEntityRepositoryProvider;
  }

  /**
   * Each call builds its result anew through the provider and module; this class keeps no copy.
   */
  @Override
  public PackageRepository get() {
    return provideInstance(module, packageEntityRepositoryProvider);
  }

  public static PackageRepository provideInstance(RepositoryAccountModule module,
      Provider<PackageEntityAccountRepository> packageEntityRepositoryProvider) {
    return proxyProvidePackageRepository(module, packageEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvidePackageRepositoryFactory create(RepositoryAccountModule module,
      Provider<PackageEntityAccountRepository> packageEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvidePackageRepositoryFactory(module, packageEntityRepositoryProvider);
  }

  public static PackageRepository proxyProvidePackageRepository(RepositoryAccountModule instance,
      PackageEntityAccountRepository packageEntityRepository) {
    // Null from providePackageRepository leads to a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePackageRepository(packageEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
