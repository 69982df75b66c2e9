/*
 * Constructs TransferListBottomPresenter objects for dependency injection from six Providers: the
 * shared TransferQueueManager and five transfer use cases. The factory keeps the providers
 * unresolved. Each get() call resolves all six and builds a new presenter through the static
 * provideInstance. create wraps providers in a new factory, and newTransferListBottomPresenter
 * builds a presenter from resolved objects without using providers.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CancelTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.PauseTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ResumeTransferUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferQueueUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.RetryTransferUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see TransferListBottomPresenter
 */
public final class TransferListBottomPresenter_Factory implements Factory<TransferListBottomPresenter> {
  /**
   * Supplies the queue manager that the presenter registers with as a listener when resumed.
   */
  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * The five use-case providers from here on follow the presenter constructor's parameter order:
   * cancel queue, retry queue, resume, pause, retry single transfer.
   */
  private final Provider<CancelTransferQueueUseCase> cancelTransferQueueUseCaseProvider;

  private final Provider<RetryTransferQueueUseCase> retryTransferQueueUseCaseProvider;

  private final Provider<ResumeTransferUseCase> resumeTransferUseCaseProvider;

  private final Provider<PauseTransferUseCase> pauseTransferUseCaseProvider;

  private final Provider<RetryTransferUseCase> retryTransferUseCaseProvider;

  /**
   * Only stores the providers; no provider is called until get().
   */
  public TransferListBottomPresenter_Factory(
      Provider<TransferQueueManager> transferQueueManagerProvider,
      Provider<CancelTransferQueueUseCase> cancelTransferQueueUseCaseProvider,
      Provider<RetryTransferQueueUseCase> retryTransferQueueUseCaseProvider,
      Provider<ResumeTransferUseCase> resumeTransferUseCaseProvider,
      Provider<PauseTransferUseCase> pauseTransferUseCaseProvider,
      Provider<RetryTransferUseCase> retryTransferUseCaseProvider) {
    this.transferQueueManagerProvider = transferQueueManagerProvider;
    this.cancelTransferQueueUseCaseProvider = cancelTransferQueueUseCaseProvider;
    this.retryTransferQueueUseCaseProvider = retryTransferQueueUseCaseProvider;
    this.resumeTransferUseCaseProvider = resumeTransferUseCaseProvider;
    this.pauseTransferUseCaseProvider = pauseTransferUseCaseProvider;
    this.retryTransferUseCaseProvider = retryTransferUseCaseProvider;
  }

  @Override
  public TransferListBottomPresenter get() {
    // Delegates to provideInstance so that this path and direct static calls build the presenter
    // the same way.
    return provideInstance(transferQueueManagerProvider, cancelTransferQueueUseCaseProvider, retryTransferQueueUseCaseProvider, resumeTransferUseCaseProvider, pauseTransferUseCaseProvider, retryTransferUseCaseProvider);
  }

  public static TransferListBottomPresenter provideInstance(Provider<TransferQueueManager> transferQueueManagerProvider, Provider<CancelTransferQueueUseCase> cancelTransferQueueUseCaseProvider, Provider<RetryTransferQueueUseCase> retryTransferQueueUseCaseProvider, Provider<ResumeTransferUseCase> resumeTransferUseCaseProvider, Provider<PauseTransferUseCase> pauseTransferUseCaseProvider, Provider<RetryTransferUseCase> retryTransferUseCaseProvider) {
    // Resolves the providers left to right in constructor order and passes the results straight
    // in. Whether repeated calls share one TransferQueueManager depends on how that provider is
    // bound, not on this factory.
    return new TransferListBottomPresenter(transferQueueManagerProvider.get(), cancelTransferQueueUseCaseProvider.get(), retryTransferQueueUseCaseProvider.get(), resumeTransferUseCaseProvider.get(), pauseTransferUseCaseProvider.get(), retryTransferUseCaseProvider.get());
  }

  public static TransferListBottomPresenter_Factory create(Provider<TransferQueueManager> transferQueueManagerProvider, Provider<CancelTransferQueueUseCase> cancelTransferQueueUseCaseProvider, Provider<RetryTransferQueueUseCase> retryTransferQueueUseCaseProvider, Provider<ResumeTransferUseCase> resumeTransferUseCaseProvider, Provider<PauseTransferUseCase> pauseTransferUseCaseProvider, Provider<RetryTransferUseCase> retryTransferUseCaseProvider) {
    // Returns a new factory per call; unlike the dependency-free presenter factories there is no
    // cached instance, because each factory carries its own providers.
    return new TransferListBottomPresenter_Factory(transferQueueManagerProvider, cancelTransferQueueUseCaseProvider, retryTransferQueueUseCaseProvider, resumeTransferUseCaseProvider, pauseTransferUseCaseProvider, retryTransferUseCaseProvider);
  }

  public static TransferListBottomPresenter newTransferListBottomPresenter(TransferQueueManager transferQueueManager, CancelTransferQueueUseCase cancelTransferQueueUseCase, RetryTransferQueueUseCase retryTransferQueueUseCase, ResumeTransferUseCase resumeTransferUseCase, PauseTransferUseCase pauseTransferUseCase, RetryTransferUseCase retryTransferUseCase) {
    // Takes ready objects, so no Provider lookup happens; the caller supplies the same six
    // dependencies in the same order.
    return new TransferListBottomPresenter(transferQueueManager, cancelTransferQueueUseCase, retryTransferQueueUseCase, resumeTransferUseCase, pauseTransferUseCase, retryTransferUseCase);
  }
}
