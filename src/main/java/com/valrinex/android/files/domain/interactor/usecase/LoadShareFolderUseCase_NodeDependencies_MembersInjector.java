/*
 * Fills the three injectable fields of LoadShareFolderUseCase.NodeDependencies from providers,
 * setting node, then nodeUrlFactory, then fileRepository on each injectMembers call. Each static
 * inject method sets one field and needs no injector instance. They write the fields directly,
 * which works because the fields are package-visible and this class is in the same package.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadShareFolderUseCase_NodeDependencies_MembersInjector implements MembersInjector<LoadShareFolderUseCase.NodeDependencies> {
  private final Provider<Node> nodeProvider;

  private final Provider<NodeUrl.Factory> nodeUrlFactoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public LoadShareFolderUseCase_NodeDependencies_MembersInjector(Provider<Node> nodeProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.nodeProvider = nodeProvider;
    this.nodeUrlFactoryProvider = nodeUrlFactoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  /**
   * Only stores the providers; no field is set until injectMembers runs.
   */
  public static MembersInjector<LoadShareFolderUseCase.NodeDependencies> create(
      Provider<Node> nodeProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new LoadShareFolderUseCase_NodeDependencies_MembersInjector(nodeProvider, nodeUrlFactoryProvider, fileRepositoryProvider);
  }

  @Override
  public void injectMembers(LoadShareFolderUseCase.NodeDependencies instance) {
    // Every call asks each provider again, so what a holder receives depends on how the providers
    // are scoped.
    injectNode(instance, nodeProvider.get());
    injectNodeUrlFactory(instance, nodeUrlFactoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  public static void injectNode(LoadShareFolderUseCase.NodeDependencies instance, Node node) {
    instance.node = node;
  }

  public static void injectNodeUrlFactory(LoadShareFolderUseCase.NodeDependencies instance, NodeUrl.Factory nodeUrlFactory) {
    instance.nodeUrlFactory = nodeUrlFactory;
  }

  public static void injectFileRepository(LoadShareFolderUseCase.NodeDependencies instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
