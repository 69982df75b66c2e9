/*
 * Dagger factory for SendToExternalPresenter with one provider for the external destination list
 * use case; get resolves that provider and builds a new presenter on every call.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendToExternalPresenter_Factory implements Factory<SendToExternalPresenter> {
  private final Provider<GetExternalDestinationListUseCase> getExternalDestinationListUseCaseProvider;

  public SendToExternalPresenter_Factory(
      Provider<GetExternalDestinationListUseCase> getExternalDestinationListUseCaseProvider) {
    this.getExternalDestinationListUseCaseProvider = getExternalDestinationListUseCaseProvider;
  }

  @Override
  public SendToExternalPresenter get() {
    return provideInstance(getExternalDestinationListUseCaseProvider);
  }

  /**
   * Calls get on the provider once per presenter, so any exception it throws propagates, and no
   * presenter is returned.
   */
  public static SendToExternalPresenter provideInstance(
      Provider<GetExternalDestinationListUseCase> getExternalDestinationListUseCaseProvider) {
    return new SendToExternalPresenter(getExternalDestinationListUseCaseProvider.get());
  }

  public static SendToExternalPresenter_Factory create(
      Provider<GetExternalDestinationListUseCase> getExternalDestinationListUseCaseProvider) {
    return new SendToExternalPresenter_Factory(getExternalDestinationListUseCaseProvider);
  }

  /**
   * Builds the presenter from a use case the caller has already resolved, skipping the provider.
   */
  public static SendToExternalPresenter newSendToExternalPresenter(
      GetExternalDestinationListUseCase getExternalDestinationListUseCase) {
    return new SendToExternalPresenter(getExternalDestinationListUseCase);
  }
}
