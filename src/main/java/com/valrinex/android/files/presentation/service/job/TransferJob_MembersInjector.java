/*
 * Fills TransferJob's two injected fields, the transfer-queue use case and the queue manager. Each
 * injectMembers call pulls a fresh value from each provider and assigns the use case first, then
 * the manager, through the static setters, which write the fields directly. create is a static
 * factory taking the same two providers as the constructor, in the same order.
 */
package com.valrinex.android.files.presentation.service.job;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferJob_MembersInjector implements MembersInjector<TransferJob> {
  private final Provider<ProcessTransferQueueUseCase> processTransferQueueUseCaseProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public TransferJob_MembersInjector(
      Provider<ProcessTransferQueueUseCase> processTransferQueueUseCaseProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.processTransferQueueUseCaseProvider = processTransferQueueUseCaseProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  public static MembersInjector<TransferJob> create(
      Provider<ProcessTransferQueueUseCase> processTransferQueueUseCaseProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new TransferJob_MembersInjector(processTransferQueueUseCaseProvider,
        transferQueueManagerProvider);
  }

  @Override
  public void injectMembers(TransferJob instance) {
    // The use case and manager are fetched and assigned in this order. Each provider is queried
    // once per injected instance.
    injectProcessTransferQueueUseCase(instance, processTransferQueueUseCaseProvider.get());
    injectTransferQueueManager(instance, transferQueueManagerProvider.get());
  }

  public static void injectProcessTransferQueueUseCase(TransferJob instance,
      ProcessTransferQueueUseCase processTransferQueueUseCase) {
    // This is a plain assignment into TransferJob, so the field needs package access.
    instance.processTransferQueueUseCase = processTransferQueueUseCase;
  }

  public static void injectTransferQueueManager(TransferJob instance,
      TransferQueueManager transferQueueManager) {
    // Direct field write, so transferQueueManager must stay non-private.
    instance.transferQueueManager = transferQueueManager;
  }
}
