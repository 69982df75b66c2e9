/*
 * Builds FileListPresenter instances for Dagger from one Provider per constructor dependency. get
 * resolves every provider at call time and constructs a new presenter on each call. create wraps
 * the providers in a factory, and newFileListPresenter builds a presenter from objects that are
 * already resolved.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.usecase.DownloadUriListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForFileListViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadFileListUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileListPresenter_Factory implements Factory<FileListPresenter> {
  /**
   * Providers are held unresolved; get is called on them only inside provideInstance.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<CreateTransferUploadForFilesUseCase> createTransferUploadForFilesUseCaseProvider;

  private final Provider<DownloadUriListUseCase> downloadUriListUseCaseProvider;

  private final Provider<CreateTransferDownloadForFilesUseCase> createTransferDownloadForFilesUseCaseProvider;

  private final Provider<LoadFileListUseCase> loadFileListUseCaseProvider;

  private final Provider<GetUrlTokenInviteForFileListViewUseCase>
      getUrlTokenInviteForFileListViewUseCaseProvider;

  /**
   * Parameter order follows the presenter constructor, credentials first, and each provider is
   * stored as given.
   */
  public FileListPresenter_Factory(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferUploadForFilesUseCase> createTransferUploadForFilesUseCaseProvider,
      Provider<DownloadUriListUseCase> downloadUriListUseCaseProvider,
      Provider<CreateTransferDownloadForFilesUseCase>
          createTransferDownloadForFilesUseCaseProvider,
      Provider<LoadFileListUseCase> loadFileListUseCaseProvider,
      Provider<GetUrlTokenInviteForFileListViewUseCase>
          getUrlTokenInviteForFileListViewUseCaseProvider) {
    this.credentialsProvider = credentialsProvider;
    this.createTransferUploadForFilesUseCaseProvider = createTransferUploadForFilesUseCaseProvider;
    this.downloadUriListUseCaseProvider = downloadUriListUseCaseProvider;
    this.createTransferDownloadForFilesUseCaseProvider =
        createTransferDownloadForFilesUseCaseProvider;
    this.loadFileListUseCaseProvider = loadFileListUseCaseProvider;
    this.getUrlTokenInviteForFileListViewUseCaseProvider =
        getUrlTokenInviteForFileListViewUseCaseProvider;
  }

  @Override
  public FileListPresenter get() {
    // Passes this factory's providers, so each call resolves them again and returns a separate
    // presenter.
    return provideInstance(
        credentialsProvider,
        createTransferUploadForFilesUseCaseProvider,
        downloadUriListUseCaseProvider,
        createTransferDownloadForFilesUseCaseProvider,
        loadFileListUseCaseProvider,
        getUrlTokenInviteForFileListViewUseCaseProvider);
  }

  /**
   * Calls get on each provider in constructor order and passes the results straight to the
   * presenter constructor, so a provider that fails stops construction.
   */
  public static FileListPresenter provideInstance(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferUploadForFilesUseCase> createTransferUploadForFilesUseCaseProvider,
      Provider<DownloadUriListUseCase> downloadUriListUseCaseProvider,
      Provider<CreateTransferDownloadForFilesUseCase>
          createTransferDownloadForFilesUseCaseProvider,
      Provider<LoadFileListUseCase> loadFileListUseCaseProvider,
      Provider<GetUrlTokenInviteForFileListViewUseCase>
          getUrlTokenInviteForFileListViewUseCaseProvider) {
    return new FileListPresenter(
        credentialsProvider.get(),
        createTransferUploadForFilesUseCaseProvider.get(),
        downloadUriListUseCaseProvider.get(),
        createTransferDownloadForFilesUseCaseProvider.get(),
        loadFileListUseCaseProvider.get(),
        getUrlTokenInviteForFileListViewUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving any of them.
   */
  public static FileListPresenter_Factory create(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferUploadForFilesUseCase> createTransferUploadForFilesUseCaseProvider,
      Provider<DownloadUriListUseCase> downloadUriListUseCaseProvider,
      Provider<CreateTransferDownloadForFilesUseCase>
          createTransferDownloadForFilesUseCaseProvider,
      Provider<LoadFileListUseCase> loadFileListUseCaseProvider,
      Provider<GetUrlTokenInviteForFileListViewUseCase>
          getUrlTokenInviteForFileListViewUseCaseProvider) {
    return new FileListPresenter_Factory(
        credentialsProvider,
        createTransferUploadForFilesUseCaseProvider,
        downloadUriListUseCaseProvider,
        createTransferDownloadForFilesUseCaseProvider,
        loadFileListUseCaseProvider,
        getUrlTokenInviteForFileListViewUseCaseProvider);
  }

  /**
   * Constructs the presenter directly from ready dependencies, bypassing the providers.
   */
  public static FileListPresenter newFileListPresenter(
      Credentials credentials,
      CreateTransferUploadForFilesUseCase createTransferUploadForFilesUseCase,
      DownloadUriListUseCase downloadUriListUseCase,
      CreateTransferDownloadForFilesUseCase createTransferDownloadForFilesUseCase,
      LoadFileListUseCase loadFileListUseCase,
      GetUrlTokenInviteForFileListViewUseCase getUrlTokenInviteForFileListViewUseCase) {
    return new FileListPresenter(
        credentials,
        createTransferUploadForFilesUseCase,
        downloadUriListUseCase,
        createTransferDownloadForFilesUseCase,
        loadFileListUseCase,
        getUrlTokenInviteForFileListViewUseCase);
  }
}
