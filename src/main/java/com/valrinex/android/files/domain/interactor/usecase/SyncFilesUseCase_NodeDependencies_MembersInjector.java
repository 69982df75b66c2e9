/*
 * Fills the two injectable fields of SyncFilesUseCase.NodeDependencies from the providers held by
 * the injector. injectMembers calls the file repository provider and then the node provider once
 * per call. The static setters assign one field at a time, for callers that already hold the
 * values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncFilesUseCase_NodeDependencies_MembersInjector implements MembersInjector<SyncFilesUseCase.NodeDependencies> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<Node> nodeProvider;

  public SyncFilesUseCase_NodeDependencies_MembersInjector(Provider<FileRepository> fileRepositoryProvider, Provider<Node> nodeProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.nodeProvider = nodeProvider;
  }

  /**
   * Returns a new injector on each call, sharing the given providers.
   */
  public static MembersInjector<SyncFilesUseCase.NodeDependencies> create(Provider<FileRepository> fileRepositoryProvider, Provider<Node> nodeProvider) {
    return new SyncFilesUseCase_NodeDependencies_MembersInjector(fileRepositoryProvider, nodeProvider);
  }

  @Override
  public void injectMembers(SyncFilesUseCase.NodeDependencies instance) {
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectNode(instance, nodeProvider.get());
  }

  public static void injectFileRepository(SyncFilesUseCase.NodeDependencies instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectNode(SyncFilesUseCase.NodeDependencies instance, Node node) {
    instance.node = node;
  }
}
