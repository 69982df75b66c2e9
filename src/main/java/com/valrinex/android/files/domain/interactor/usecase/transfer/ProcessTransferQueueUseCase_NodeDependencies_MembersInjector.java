/*
 * Fills the single fileRepository field of a NodeDependencies object from one provider. Unlike the
 * account and URL token injectors, it does not call the Dependencies setters, so node, package and
 * credential fields are not touched here.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.repository.FileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessTransferQueueUseCase_NodeDependencies_MembersInjector implements MembersInjector<ProcessTransferQueueUseCase.NodeDependencies> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public ProcessTransferQueueUseCase_NodeDependencies_MembersInjector(
      Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<ProcessTransferQueueUseCase.NodeDependencies> create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new ProcessTransferQueueUseCase_NodeDependencies_MembersInjector(fileRepositoryProvider);
  }

  @Override
  public void injectMembers(ProcessTransferQueueUseCase.NodeDependencies instance) {
    // One provider lookup per call; injecting twice replaces the field with whatever the provider
    // returns the second time.
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  public static void injectFileRepository(ProcessTransferQueueUseCase.NodeDependencies instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
