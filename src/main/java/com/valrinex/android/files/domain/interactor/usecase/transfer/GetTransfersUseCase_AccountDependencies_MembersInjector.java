/*
 * Fills the packageRepository field of a GetTransfersUseCase.AccountDependencies holder for
 * Dagger. injectMembers asks the stored provider for a repository each time and assigns it through
 * the static injectPackageRepository.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTransfersUseCase_AccountDependencies_MembersInjector implements MembersInjector<GetTransfersUseCase.AccountDependencies> {
  private final Provider<PackageRepository> packageRepositoryProvider;

  public GetTransfersUseCase_AccountDependencies_MembersInjector(
      Provider<PackageRepository> packageRepositoryProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  public static MembersInjector<GetTransfersUseCase.AccountDependencies> create(
      Provider<PackageRepository> packageRepositoryProvider) {
    return new GetTransfersUseCase_AccountDependencies_MembersInjector(packageRepositoryProvider);
  }

  @Override
  public void injectMembers(GetTransfersUseCase.AccountDependencies instance) {
    // Makes one provider call per injection, so holders filled at different times may receive
    // different repositories depending on the binding.
    injectPackageRepository(instance, packageRepositoryProvider.get());
  }

  public static void injectPackageRepository(GetTransfersUseCase.AccountDependencies instance,
      PackageRepository packageRepository) {
    // Writes the field directly, which works because the field is package-private and this
    // injector is in the same package.
    instance.packageRepository = packageRepository;
  }
}
