/*
 * Fills the node, fileRepository and nodeFactory fields of an existing
 * LoadFileListUseCase.NodeDependencies object from three providers. injectMembers resolves each
 * provider once and hands the value to the matching static inject method. That method assigns the
 * field directly, so those fields must stay reachable from this package.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadFileListUseCase_NodeDependencies_MembersInjector
    implements MembersInjector<LoadFileListUseCase.NodeDependencies> {
  private final Provider<Node> nodeProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<NodeUrl.Factory> nodeFactoryProvider;

  public LoadFileListUseCase_NodeDependencies_MembersInjector(
      Provider<Node> nodeProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeFactoryProvider) {
    this.nodeProvider = nodeProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.nodeFactoryProvider = nodeFactoryProvider;
  }

  public static MembersInjector<LoadFileListUseCase.NodeDependencies> create(
      Provider<Node> nodeProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<NodeUrl.Factory> nodeFactoryProvider) {
    return new LoadFileListUseCase_NodeDependencies_MembersInjector(
        nodeProvider, fileRepositoryProvider, nodeFactoryProvider);
  }

  @Override
  public void injectMembers(LoadFileListUseCase.NodeDependencies instance) {
    // Fields are set in the order node, file repository, node factory; each call resolves the
    // providers again and overwrites any values already in the instance.
    injectNode(instance, nodeProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
    injectNodeFactory(instance, nodeFactoryProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null argument is stored as is; the other two inject
   * methods behave the same way.
   */
  public static void injectNode(LoadFileListUseCase.NodeDependencies instance, Node node) {
    instance.node = node;
  }

  public static void injectFileRepository(
      LoadFileListUseCase.NodeDependencies instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  public static void injectNodeFactory(
      LoadFileListUseCase.NodeDependencies instance, NodeUrl.Factory nodeFactory) {
    instance.nodeFactory = nodeFactory;
  }
}
