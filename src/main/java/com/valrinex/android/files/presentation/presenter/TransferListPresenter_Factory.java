/*
 * Builds TransferListPresenter objects for dependency injection from providers of its three
 * transfer use cases. The factory stores the providers, and each get() resolves them and
 * constructs a new presenter through the static provideInstance. create makes a factory from
 * providers, and newTransferListPresenter builds a presenter directly from resolved use cases.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteCompletedTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.DeleteTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.GetTransfersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see TransferListPresenter
 */
public final class TransferListPresenter_Factory implements Factory<TransferListPresenter> {
  private final Provider<GetTransfersUseCase> getTransfersUseCaseProvider;

  private final Provider<DeleteCompletedTransferUseCase> deleteCompletedTransferUseCaseProvider;

  private final Provider<DeleteTransferUseCase> deleteTransferUseCaseProvider;

  /**
   * Stores the providers only; resolving is left to get().
   */
  public TransferListPresenter_Factory(
      Provider<GetTransfersUseCase> getTransfersUseCaseProvider,
      Provider<DeleteCompletedTransferUseCase> deleteCompletedTransferUseCaseProvider,
      Provider<DeleteTransferUseCase> deleteTransferUseCaseProvider) {
    this.getTransfersUseCaseProvider = getTransfersUseCaseProvider;
    this.deleteCompletedTransferUseCaseProvider = deleteCompletedTransferUseCaseProvider;
    this.deleteTransferUseCaseProvider = deleteTransferUseCaseProvider;
  }

  @Override
  public TransferListPresenter get() {
    // Every call yields a new presenter holding whatever use-case objects the providers return at
    // that moment.
    return provideInstance(getTransfersUseCaseProvider, deleteCompletedTransferUseCaseProvider, deleteTransferUseCaseProvider);
  }

  public static TransferListPresenter provideInstance(Provider<GetTransfersUseCase> getTransfersUseCaseProvider, Provider<DeleteCompletedTransferUseCase> deleteCompletedTransferUseCaseProvider, Provider<DeleteTransferUseCase> deleteTransferUseCaseProvider) {
    // Providers are resolved in constructor order: get transfers, delete completed, delete single.
    return new TransferListPresenter(getTransfersUseCaseProvider.get(), deleteCompletedTransferUseCaseProvider.get(), deleteTransferUseCaseProvider.get());
  }

  public static TransferListPresenter_Factory create(Provider<GetTransfersUseCase> getTransfersUseCaseProvider, Provider<DeleteCompletedTransferUseCase> deleteCompletedTransferUseCaseProvider, Provider<DeleteTransferUseCase> deleteTransferUseCaseProvider) {
    // Returns a new factory each time, since each one holds its own providers.
    return new TransferListPresenter_Factory(getTransfersUseCaseProvider, deleteCompletedTransferUseCaseProvider, deleteTransferUseCaseProvider);
  }

  public static TransferListPresenter newTransferListPresenter(GetTransfersUseCase getTransfersUseCase, DeleteCompletedTransferUseCase deleteCompletedTransferUseCase, DeleteTransferUseCase deleteTransferUseCase) {
    // For callers holding resolved use cases; no Provider is consulted.
    return new TransferListPresenter(getTransfersUseCase, deleteCompletedTransferUseCase, deleteTransferUseCase);
  }
}
