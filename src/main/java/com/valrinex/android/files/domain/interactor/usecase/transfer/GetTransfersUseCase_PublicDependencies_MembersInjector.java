/*
 * Fills the packageRepository field of a GetTransfersUseCase.PublicDependencies holder for Dagger.
 * injectMembers takes a repository from the stored provider and assigns it through the static
 * injectPackageRepository.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTransfersUseCase_PublicDependencies_MembersInjector implements MembersInjector<GetTransfersUseCase.PublicDependencies> {
  private final Provider<PackageRepository> packageRepositoryProvider;

  public GetTransfersUseCase_PublicDependencies_MembersInjector(
      Provider<PackageRepository> packageRepositoryProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  public static MembersInjector<GetTransfersUseCase.PublicDependencies> create(
      Provider<PackageRepository> packageRepositoryProvider) {
    return new GetTransfersUseCase_PublicDependencies_MembersInjector(packageRepositoryProvider);
  }

  @Override
  public void injectMembers(GetTransfersUseCase.PublicDependencies instance) {
    // Each injection asks the provider again, so the repository a holder gets depends on the
    // provider's binding at that moment.
    injectPackageRepository(instance, packageRepositoryProvider.get());
  }

  public static void injectPackageRepository(GetTransfersUseCase.PublicDependencies instance,
      PackageRepository packageRepository) {
    // Assigns the package-private field directly; this works because the injector is in the same
    // package as the holder.
    instance.packageRepository = packageRepository;
  }
}
