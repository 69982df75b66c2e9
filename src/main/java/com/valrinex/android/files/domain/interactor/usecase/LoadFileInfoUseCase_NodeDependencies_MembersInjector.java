/*
 * Fills the three injectable fields of LoadFileInfoUseCase.NodeDependencies from providers.
 * injectMembers pulls one value from each provider and assigns it through the static inject
 * methods. Callers can also use those methods to set a single field directly, without a provider.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.glide.NodeUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadFileInfoUseCase_NodeDependencies_MembersInjector implements MembersInjector<LoadFileInfoUseCase.NodeDependencies> {
  private final Provider<Node> nodeProvider;

  private final Provider<NodeUrl.Factory> nodeUrlFactoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public LoadFileInfoUseCase_NodeDependencies_MembersInjector(
      Provider<Node> nodeProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.nodeProvider = nodeProvider;
    this.nodeUrlFactoryProvider = nodeUrlFactoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<LoadFileInfoUseCase.NodeDependencies> create(
      Provider<Node> nodeProvider,
      Provider<NodeUrl.Factory> nodeUrlFactoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new LoadFileInfoUseCase_NodeDependencies_MembersInjector(nodeProvider, nodeUrlFactoryProvider, fileRepositoryProvider);
  }

  @Override
  public void injectMembers(LoadFileInfoUseCase.NodeDependencies instance) {
    // Fields are assigned in declaration order, each from a fresh get(), so the holder holds
    // whatever the providers return at the moment of injection.
    injectNode(instance, nodeProvider.get());
    injectNodeUrlFactory(instance, nodeUrlFactoryProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package as LoadFileInfoUseCase.
   */
  public static void injectNode(LoadFileInfoUseCase.NodeDependencies instance, Node node) {
    instance.node = node;
  }

  public static void injectNodeUrlFactory(LoadFileInfoUseCase.NodeDependencies instance,
      NodeUrl.Factory nodeUrlFactory) {
    instance.nodeUrlFactory = nodeUrlFactory;
  }

  public static void injectFileRepository(LoadFileInfoUseCase.NodeDependencies instance,
      FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
