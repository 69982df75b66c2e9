/*
 * Builds SettingsAccountPresenter instances for Dagger by holding a provider for each of the two
 * use cases the presenter needs. get() and provideInstance pull one value from each provider at
 * call time, so every call constructs a new presenter from whatever those providers hand back.
 * create wraps the providers in a factory, while newSettingsAccountPresenter skips providers and
 * builds straight from objects already resolved.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.DeleteAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountPresenter_Factory implements Factory<SettingsAccountPresenter> {
  private final Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  public SettingsAccountPresenter_Factory(
      Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    this.getAsperaAccountUseCaseProvider = getAsperaAccountUseCaseProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
  }

  @Override
  public SettingsAccountPresenter get() {
    return provideInstance(getAsperaAccountUseCaseProvider, deleteAccountUseCaseProvider);
  }

  public static SettingsAccountPresenter provideInstance(
      Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    // Argument order must match the constructor: the account-loading use case first, then the
    // delete use case.
    return new SettingsAccountPresenter(
        getAsperaAccountUseCaseProvider.get(), deleteAccountUseCaseProvider.get());
  }

  public static SettingsAccountPresenter_Factory create(
      Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    return new SettingsAccountPresenter_Factory(
        getAsperaAccountUseCaseProvider, deleteAccountUseCaseProvider);
  }

  public static SettingsAccountPresenter newSettingsAccountPresenter(
      GetAsperaAccountUseCase getAsperaAccountUseCase,
      DeleteAccountUseCase deleteAccountUseCase) {
    return new SettingsAccountPresenter(getAsperaAccountUseCase, deleteAccountUseCase);
  }
}
