/*
 * Exposes PackageRepository to the injection graph by resolving a PackageEntityUrlTokenRepository
 * and routing it through RepositoryUrlTokenModule.providePackageRepository. get() calls
 * provideInstance with the stored module and provider. That method fetches the implementation and
 * passes it to proxyProvidePackageRepository, which runs the module method and checks for null.
 * Because nothing is retained, each get() repeats the resolution.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.PackageEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvidePackageRepositoryFactory implements Factory<PackageRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Not touched by the constructor; only get() or provideInstance calls it.
   */
  private final Provider<PackageEntityUrlTokenRepository> packageEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvidePackageRepositoryFactory(RepositoryUrlTokenModule module,
      Provider<PackageEntityUrlTokenRepository> packageEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.packageEntityUrlTokenRepositoryProvider = packageEntityUrlTokenRepositoryProvider;
  }

  @Override
  public PackageRepository get() {
    return provideInstance(module, packageEntityUrlTokenRepositoryProvider);
  }

  /**
   * Resolves exactly one value from the provider per call and passes it on unchanged.
   */
  public static PackageRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<PackageEntityUrlTokenRepository> packageEntityUrlTokenRepositoryProvider) {
    return proxyProvidePackageRepository(module, packageEntityUrlTokenRepositoryProvider.get());
  }

  public static RepositoryUrlTokenModule_ProvidePackageRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<PackageEntityUrlTokenRepository> packageEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvidePackageRepositoryFactory(module, packageEntityUrlTokenRepositoryProvider);
  }

  public static PackageRepository proxyProvidePackageRepository(RepositoryUrlTokenModule instance,
      PackageEntityUrlTokenRepository packageEntityUrlTokenRepository) {
    // If providePackageRepository returns null, this throws with the quoted message, so a
    // PackageRepository from this factory is never null.
    return Preconditions.checkNotNull(instance.providePackageRepository(packageEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
