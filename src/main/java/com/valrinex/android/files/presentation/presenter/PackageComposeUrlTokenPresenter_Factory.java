/*
 * Supplies PackageComposeUrlTokenPresenter instances through Dagger's Factory interface from one
 * Provider per constructor dependency. get delegates to provideInstance, which pulls a value from
 * every provider and calls the constructor, so each get call builds a new presenter. create wraps
 * a set of providers in a new factory. newPackageComposeUrlTokenPresenter builds a presenter
 * straight from ready instances, with no providers involved.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageSubmissionUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageComposeUrlTokenPresenter_Factory implements Factory<PackageComposeUrlTokenPresenter> {
  /**
   * Providers are stored unresolved; nothing is fetched from them until get is called.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<CreateTransferUploadForPackageFilesUseCase>
      createTransferUploadForPackageFilesUseCaseProvider;

  private final Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider;

  private final Provider<GetUrlTokenInviteForPackageSubmissionUseCase>
      getUrlTokenInviteForPackageSubmissionUseCaseProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public PackageComposeUrlTokenPresenter_Factory(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferUploadForPackageFilesUseCase>
          createTransferUploadForPackageFilesUseCaseProvider,
      Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider,
      Provider<GetUrlTokenInviteForPackageSubmissionUseCase>
          getUrlTokenInviteForPackageSubmissionUseCaseProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    // The constructor only keeps references, so building the factory does not create any
    // dependency.
    this.credentialsProvider = credentialsProvider;
    this.createTransferUploadForPackageFilesUseCaseProvider =
        createTransferUploadForPackageFilesUseCaseProvider;
    this.downloadAttachmentQueueManagerProvider = downloadAttachmentQueueManagerProvider;
    this.getUrlTokenInviteForPackageSubmissionUseCaseProvider =
        getUrlTokenInviteForPackageSubmissionUseCaseProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public PackageComposeUrlTokenPresenter get() {
    // Passes the stored providers in the same order as provideInstance's parameters, so get and
    // the static method share one construction path.
    return provideInstance(
        credentialsProvider,
        createTransferUploadForPackageFilesUseCaseProvider,
        downloadAttachmentQueueManagerProvider,
        getUrlTokenInviteForPackageSubmissionUseCaseProvider,
        firebasePerformanceProvider);
  }

  public static PackageComposeUrlTokenPresenter provideInstance(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferUploadForPackageFilesUseCase>
          createTransferUploadForPackageFilesUseCaseProvider,
      Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider,
      Provider<GetUrlTokenInviteForPackageSubmissionUseCase>
          getUrlTokenInviteForPackageSubmissionUseCaseProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    // Arguments follow the presenter constructor's order: credentials, upload use case, download
    // queue manager, invite use case, then the performance instance. Each provider's get runs once
    // per presenter, left to right.
    return new PackageComposeUrlTokenPresenter(
        credentialsProvider.get(),
        createTransferUploadForPackageFilesUseCaseProvider.get(),
        downloadAttachmentQueueManagerProvider.get(),
        getUrlTokenInviteForPackageSubmissionUseCaseProvider.get(),
        firebasePerformanceProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are not resolved here.
   */
  public static PackageComposeUrlTokenPresenter_Factory create(
      Provider<Credentials> credentialsProvider,
      Provider<CreateTransferUploadForPackageFilesUseCase>
          createTransferUploadForPackageFilesUseCaseProvider,
      Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider,
      Provider<GetUrlTokenInviteForPackageSubmissionUseCase>
          getUrlTokenInviteForPackageSubmissionUseCaseProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    return new PackageComposeUrlTokenPresenter_Factory(
        credentialsProvider,
        createTransferUploadForPackageFilesUseCaseProvider,
        downloadAttachmentQueueManagerProvider,
        getUrlTokenInviteForPackageSubmissionUseCaseProvider,
        firebasePerformanceProvider);
  }

  /**
   * For callers that already hold the dependencies: the result matches provideInstance with
   * providers that return these same values.
   */
  public static PackageComposeUrlTokenPresenter newPackageComposeUrlTokenPresenter(
      Credentials credentials,
      CreateTransferUploadForPackageFilesUseCase packageFilesUseCase,
      DownloadAttachmentQueueManager downloadAttachmentQueueManager,
      GetUrlTokenInviteForPackageSubmissionUseCase getUrlTokenInviteForPackageSubmissionUseCase,
      FirebasePerformance firebasePerformance) {
    return new PackageComposeUrlTokenPresenter(
        credentials,
        packageFilesUseCase,
        downloadAttachmentQueueManager,
        getUrlTokenInviteForPackageSubmissionUseCase,
        firebasePerformance);
  }
}
