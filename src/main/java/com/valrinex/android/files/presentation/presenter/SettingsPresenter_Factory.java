/*
 * Creates SettingsPresenter instances for Dagger from one provider of the accounts use case. get()
 * passes that provider to provideInstance, which takes a value from it and constructs a new
 * presenter on every call. create and newSettingsPresenter are static entry points, the first
 * taking a provider and the second a use case already resolved.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<GetAsperaAccountsUseCase> getAccountsUseCaseProvider;

  public SettingsPresenter_Factory(Provider<GetAsperaAccountsUseCase> getAccountsUseCaseProvider) {
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    return provideInstance(getAccountsUseCaseProvider);
  }

  public static SettingsPresenter provideInstance(
      Provider<GetAsperaAccountsUseCase> getAccountsUseCaseProvider) {
    return new SettingsPresenter(getAccountsUseCaseProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<GetAsperaAccountsUseCase> getAccountsUseCaseProvider) {
    return new SettingsPresenter_Factory(getAccountsUseCaseProvider);
  }

  public static SettingsPresenter newSettingsPresenter(GetAsperaAccountsUseCase getAccountsUseCase) {
    return new SettingsPresenter(getAccountsUseCase);
  }
}
