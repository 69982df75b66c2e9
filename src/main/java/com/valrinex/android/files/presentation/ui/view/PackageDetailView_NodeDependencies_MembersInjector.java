/*
 * Fills the two use-case fields of a PackageDetailView.NodeDependencies object from Dagger
 * providers. The constructor or create stores one provider per field. injectMembers then takes an
 * instance from each provider, the load-files use case first and the decrypt use case second. It
 * hands each instance to a static method that assigns the field directly.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.domain.interactor.usecase.DecryptFileUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageFilesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each injectMembers call asks them afresh for the
 * values to assign.
 */
public final class PackageDetailView_NodeDependencies_MembersInjector
    implements MembersInjector<PackageDetailView.NodeDependencies> {

  private final Provider<LoadPackageFilesUseCase> loadPackageFilesUseCaseProvider;

  private final Provider<DecryptFileUseCase> decryptFileUseCaseProvider;

  public PackageDetailView_NodeDependencies_MembersInjector(
      Provider<LoadPackageFilesUseCase> loadPackageFilesUseCaseProvider,
      Provider<DecryptFileUseCase> decryptFileUseCaseProvider) {
    this.loadPackageFilesUseCaseProvider = loadPackageFilesUseCaseProvider;
    this.decryptFileUseCaseProvider = decryptFileUseCaseProvider;
  }

  public static MembersInjector<PackageDetailView.NodeDependencies> create(
      Provider<LoadPackageFilesUseCase> loadPackageFilesUseCaseProvider,
      Provider<DecryptFileUseCase> decryptFileUseCaseProvider) {
    return new PackageDetailView_NodeDependencies_MembersInjector(loadPackageFilesUseCaseProvider, decryptFileUseCaseProvider);
  }

  @Override
  public void injectMembers(PackageDetailView.NodeDependencies instance) {
    // Nothing is cached here; how many distinct instances result depends on each provider's
    // binding.
    injectLoadPackageFilesUseCase(instance, loadPackageFilesUseCaseProvider.get());
    injectDecryptFileUseCase(instance, decryptFileUseCaseProvider.get());
  }

  /**
   * Static so a field can be set without building an injector; because it assigns the field from
   * another class, that field must not be private.
   */
  public static void injectLoadPackageFilesUseCase(PackageDetailView.NodeDependencies instance,
      LoadPackageFilesUseCase loadPackageFilesUseCase) {
    instance.loadPackageFilesUseCase = loadPackageFilesUseCase;
  }

  public static void injectDecryptFileUseCase(PackageDetailView.NodeDependencies instance,
      DecryptFileUseCase decryptFileUseCase) {
    instance.decryptFileUseCase = decryptFileUseCase;
  }
}
