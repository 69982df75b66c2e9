/*
 * Fills TransferService's injected use-case field. injectMembers asks the provider for an instance
 * on each call and passes it to the static setter, which assigns the field directly. create is a
 * static factory that does the same as the constructor.
 */
package com.valrinex.android.files.presentation.service;

import com.valrinex.android.files.domain.interactor.usecase.transfer.ProcessTransferQueueUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferService_MembersInjector implements MembersInjector<TransferService> {
  private final Provider<ProcessTransferQueueUseCase> processTransfersUseCaseProvider;

  public TransferService_MembersInjector(
      Provider<ProcessTransferQueueUseCase> processTransfersUseCaseProvider) {
    this.processTransfersUseCaseProvider = processTransfersUseCaseProvider;
  }

  public static MembersInjector<TransferService> create(
      Provider<ProcessTransferQueueUseCase> processTransfersUseCaseProvider) {
    return new TransferService_MembersInjector(processTransfersUseCaseProvider);
  }

  @Override
  public void injectMembers(TransferService instance) {
    // Provider.get is called once per injectMembers call, so each injected service receives
    // whatever instance the provider hands out at that moment.
    injectProcessTransfersUseCase(instance, processTransfersUseCaseProvider.get());
  }

  public static void injectProcessTransfersUseCase(TransferService instance,
      ProcessTransferQueueUseCase processTransfersUseCase) {
    // This is a plain field assignment, so processTransfersUseCase must not be private in
    // TransferService.
    instance.processTransfersUseCase = processTransfersUseCase;
  }
}
