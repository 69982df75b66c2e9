/*
 * Dagger factory for FilePreviewPresenter. It holds one provider for each of the four constructor
 * arguments: get() takes a value from each provider and builds a new presenter. The static helpers
 * either build the factory from providers or build a presenter straight from ready instances.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.usecase.GetNodeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForPackageFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilePreviewPresenter_Factory implements Factory<FilePreviewPresenter> {
  /**
   * Each provider is stored unread; it is only queried when a presenter is built.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<CreateTransferDownloadForFilesUseCase>
      createTransferDownloadForFilesUseCaseProvider;

  private final Provider<CreateTransferDownloadForPackageFilesUseCase>
      createTransferDownloadForPackageFilesUseCaseProvider;

  private final Provider<GetNodeUseCase> getNodeUseCaseProvider;

  public FilePreviewPresenter_Factory(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferDownloadForFilesUseCase>
          createTransferDownloadForFilesUseCaseProvider,
      Provider<CreateTransferDownloadForPackageFilesUseCase>
          createTransferDownloadForPackageFilesUseCaseProvider,
      Provider<GetNodeUseCase> getNodeUseCaseProvider) {
    this.credentialsProvider = credentialsProvider;
    this.createTransferDownloadForFilesUseCaseProvider =
        createTransferDownloadForFilesUseCaseProvider;
    this.createTransferDownloadForPackageFilesUseCaseProvider =
        createTransferDownloadForPackageFilesUseCaseProvider;
    this.getNodeUseCaseProvider = getNodeUseCaseProvider;
  }

  @Override
  public FilePreviewPresenter get() {
    return provideInstance(
        credentialsProvider,
        createTransferDownloadForFilesUseCaseProvider,
        createTransferDownloadForPackageFilesUseCaseProvider,
        getNodeUseCaseProvider);
  }

  /**
   * Reads each provider once, in constructor order: credentials, files download, package download,
   * node use case.
   */
  public static FilePreviewPresenter provideInstance(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferDownloadForFilesUseCase>
          createTransferDownloadForFilesUseCaseProvider,
      Provider<CreateTransferDownloadForPackageFilesUseCase>
          createTransferDownloadForPackageFilesUseCaseProvider,
      Provider<GetNodeUseCase> getNodeUseCaseProvider) {
    return new FilePreviewPresenter(
        credentialsProvider.get(),
        createTransferDownloadForFilesUseCaseProvider.get(),
        createTransferDownloadForPackageFilesUseCaseProvider.get(),
        getNodeUseCaseProvider.get());
  }

  /**
   * Wraps the four providers in a factory without reading them; reading happens later in get().
   */
  public static FilePreviewPresenter_Factory create(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferDownloadForFilesUseCase>
          createTransferDownloadForFilesUseCaseProvider,
      Provider<CreateTransferDownloadForPackageFilesUseCase>
          createTransferDownloadForPackageFilesUseCaseProvider,
      Provider<GetNodeUseCase> getNodeUseCaseProvider) {
    return new FilePreviewPresenter_Factory(
        credentialsProvider,
        createTransferDownloadForFilesUseCaseProvider,
        createTransferDownloadForPackageFilesUseCaseProvider,
        getNodeUseCaseProvider);
  }

  /**
   * Builds a presenter directly from instances the caller already has, skipping the providers.
   */
  public static FilePreviewPresenter newFilePreviewPresenter(
      Credentials credentials,
      CreateTransferDownloadForFilesUseCase createTransferDownloadForFilesUseCase,
      CreateTransferDownloadForPackageFilesUseCase
          createTransferDownloadForPackageFilesUseCase,
      GetNodeUseCase getNodeUseCase) {
    return new FilePreviewPresenter(
        credentials,
        createTransferDownloadForFilesUseCase,
        createTransferDownloadForPackageFilesUseCase,
        getNodeUseCase);
  }
}
