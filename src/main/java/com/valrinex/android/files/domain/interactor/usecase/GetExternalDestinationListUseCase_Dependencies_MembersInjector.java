/*
 * Fills the two injectable fields of GetExternalDestinationListUseCase.Dependencies from
 * providers. injectMembers asks each provider for its current value and writes it straight into
 * the package-visible fields, the repository first and then the URL factory. The static inject
 * methods do the same assignments with ready values and no providers.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase.Dependencies;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetExternalDestinationListUseCase_Dependencies_MembersInjector implements MembersInjector<Dependencies> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetExternalDestinationListUseCase_Dependencies_MembersInjector(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  public static MembersInjector<Dependencies> create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetExternalDestinationListUseCase_Dependencies_MembersInjector(workspaceRepositoryProvider, filesUrlFactoryProvider);
  }

  /**
   * Each call resolves both providers again, so injecting two Dependencies objects can give them
   * separate instances unless the providers return a shared one.
   */
  @Override
  public void injectMembers(Dependencies instance) {
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectFilesUrlFactory(instance, filesUrlFactoryProvider.get());
  }

  public static void injectWorkspaceRepository(
      Dependencies instance, WorkspaceRepository workspaceRepository) {
    // Direct field assignment works only because the Dependencies fields have package access and
    // this class is in the same package; making those fields private would break it.
    instance.workspaceRepository = workspaceRepository;
  }

  public static void injectFilesUrlFactory(
      Dependencies instance, FilesUrl.Factory filesUrlFactory) {
    instance.filesUrlFactory = filesUrlFactory;
  }
}
