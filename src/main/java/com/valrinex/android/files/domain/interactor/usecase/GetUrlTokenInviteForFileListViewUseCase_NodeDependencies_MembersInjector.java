/*
 * Assigns the fileRepository field of a NodeDependencies holder. On each injectMembers call, it
 * takes one repository from the provider.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.FileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetUrlTokenInviteForFileListViewUseCase_NodeDependencies_MembersInjector implements MembersInjector<GetUrlTokenInviteForFileListViewUseCase.NodeDependencies> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public GetUrlTokenInviteForFileListViewUseCase_NodeDependencies_MembersInjector(
      Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<GetUrlTokenInviteForFileListViewUseCase.NodeDependencies> create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new GetUrlTokenInviteForFileListViewUseCase_NodeDependencies_MembersInjector(fileRepositoryProvider);
  }

  @Override
  public void injectMembers(GetUrlTokenInviteForFileListViewUseCase.NodeDependencies instance) {
    // The provider is queried per injection, so whether holders share a repository depends on how
    // that provider is scoped.
    injectFileRepository(instance, fileRepositoryProvider.get());
  }

  public static void injectFileRepository(GetUrlTokenInviteForFileListViewUseCase.NodeDependencies instance,
      FileRepository fileRepository) {
    // This direct field write works only because the field is package-private and this class sits
    // in the same package.
    instance.fileRepository = fileRepository;
  }
}
