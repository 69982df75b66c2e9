/*
 * Fills the two injectable fields of SaveFolderPermissionsUseCase.NodeDependencies. injectMembers
 * takes one value from each provider and assigns the node first, then the file repository. The
 * static inject methods write a single field directly, so callers with ready values can skip the
 * providers.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector implements MembersInjector<SaveFolderPermissionsUseCase.NodeDependencies> {
  private final Provider<Node> nodeProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Providers are kept unresolved until injectMembers runs, and each injection pulls values from
   * them at that time.
   */
  public SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector(
      Provider<Node> nodeProvider, Provider<FileRepository> fileRepositoryProvider) {
    this.nodeProvider = nodeProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<SaveFolderPermissionsUseCase.NodeDependencies> create(
      Provider<Node> nodeProvider, Provider<FileRepository> fileRepositoryProvider) {
    return new SaveFolderPermissionsUseCase_NodeDependencies_MembersInjector(nodeProvider, fileRepositoryProvider);
  }

  @Override
  public void injectMembers(SaveFolderPermissionsUseCase.NodeDependencies instance) {
    injectNode(instance, nodeProvider.get());
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  /**
   * Plain field assignment; it works because the field is package-visible and this class shares
   * the package.
   */
  public static void injectNode(SaveFolderPermissionsUseCase.NodeDependencies instance, Node node) {
    instance.node = node;
  }

  public static void injectFileRepository(
      SaveFolderPermissionsUseCase.NodeDependencies instance, FileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }
}
