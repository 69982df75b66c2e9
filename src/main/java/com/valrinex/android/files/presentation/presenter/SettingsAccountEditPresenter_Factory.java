/*
 * Dagger factory for SettingsAccountEditPresenter holding providers for the account lookup and the
 * user update use case. They are resolved only inside provideInstance, so constructing the factory
 * or calling create touches neither.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.UpdateUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountEditPresenter_Factory implements Factory<SettingsAccountEditPresenter> {
  private final Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  public SettingsAccountEditPresenter_Factory(
      Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    this.getAsperaAccountUseCaseProvider = getAsperaAccountUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
  }

  @Override
  public SettingsAccountEditPresenter get() {
    // Builds a new presenter on every call; no instance is cached.
    return provideInstance(getAsperaAccountUseCaseProvider, updateUserUseCaseProvider);
  }

  /**
   * Resolves the account lookup provider first and the update provider second, matching the
   * constructor's parameter order; since the two types differ, swapping them would not compile.
   */
  public static SettingsAccountEditPresenter provideInstance(
      Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    return new SettingsAccountEditPresenter(getAsperaAccountUseCaseProvider.get(),
        updateUserUseCaseProvider.get());
  }

  public static SettingsAccountEditPresenter_Factory create(
      Provider<GetAsperaAccountUseCase> getAsperaAccountUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider) {
    return new SettingsAccountEditPresenter_Factory(getAsperaAccountUseCaseProvider,
        updateUserUseCaseProvider);
  }

  /**
   * Constructs the presenter from already resolved use cases without any provider.
   */
  public static SettingsAccountEditPresenter newSettingsAccountEditPresenter(
      GetAsperaAccountUseCase getAsperaAccountUseCase, UpdateUserUseCase updateUserUseCase) {
    return new SettingsAccountEditPresenter(getAsperaAccountUseCase, updateUserUseCase);
  }
}
