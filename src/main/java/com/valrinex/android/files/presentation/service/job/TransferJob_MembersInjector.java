package com.valrinex.android.files.presentation.service.job;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both injected fields of TransferJob, one provider each.
 */
public final class TransferJob_MembersInjector implements MembersInjector<TransferJob> {
  private final Provider<ProcessTransferQueueUseCase> processTransferQueueUseCaseProvider;

  private final Provider<TransferQueueManager> transferQueue2ManagerProvider;

  public TransferJob_MembersInjector(
      Provider<ProcessTransferQueueUseCase> processTransferQueueUseCaseProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    this.processTransferQueueUseCaseProvider = processTransferQueueUseCaseProvider;
    this.transferQueue2ManagerProvider = transferQueue2ManagerProvider;
  }

  public static MembersInjector<TransferJob> create(
      Provider<ProcessTransferQueueUseCase> processTransferQueueUseCaseProvider,
      Provider<TransferQueueManager> transferQueue2ManagerProvider) {
    return new TransferJob_MembersInjector(processTransferQueueUseCaseProvider,
        transferQueue2ManagerProvider);
  }

  @Override
  public void injectMembers(TransferJob instance) {
    // The two fields are set in declaration order; each provider is queried once per injection.
    injectProcessTransferQueueUseCase(instance, processTransferQueueUseCaseProvider.get());
    injectTransferQueue2Manager(instance, transferQueue2ManagerProvider.get());
  }

  public static void injectProcessTransferQueueUseCase(TransferJob instance,
      ProcessTransferQueueUseCase processTransferQueueUseCase) {
    instance.processTransferQueueUseCase = processTransferQueueUseCase;
  }

  public static void injectTransferQueue2Manager(TransferJob instance,
      TransferQueueManager transferQueue2Manager) {
    // Direct field write, so transferQueue2Manager must stay non-private.
    instance.transferQueue2Manager = transferQueue2Manager;
  }
}
