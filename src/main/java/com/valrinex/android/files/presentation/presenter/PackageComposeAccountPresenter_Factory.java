/*
 * Dagger factory for PackageComposeAccountPresenter. It holds one Provider per constructor
 * argument; each get() pulls a value from every provider and passes them to the presenter
 * constructor in parameter order. create() wraps a set of providers in a new factory, while
 * newPackageComposeAccountPresenter skips providers and builds from ready values. Every static
 * method takes its arguments in the constructor's order, and since each parameter type differs, a
 * misordered call fails to compile.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.GetContactAutoCompleteUseCase;
import com.valrinex.android.files.domain.interactor.usecase.LoadPackageComposeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageComposeAccountPresenter_Factory implements Factory<PackageComposeAccountPresenter> {
  /**
   * Providers are stored rather than values, so dependencies are fetched anew on each get();
   * whether they are fresh or shared objects depends on each provider's binding.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider;

  private final Provider<CreateTransferUploadForPackageFilesUseCase> createTransferUploadForPackageFilesUseCaseProvider;

  private final Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<LoadPackageComposeUseCase> loadPackageComposeUseCaseProvider;

  private final Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider;

  /**
   * Only stores the seven providers; none is called until get().
   */
  public PackageComposeAccountPresenter_Factory(
      Provider<Credentials> credentialsProvider, Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider,
      Provider<CreateTransferUploadForPackageFilesUseCase> createTransferUploadForPackageFilesUseCaseProvider,
      Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider, Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<LoadPackageComposeUseCase> loadPackageComposeUseCaseProvider, Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    this.credentialsProvider = credentialsProvider;
    this.autoCompleteContactUseCaseProvider = autoCompleteContactUseCaseProvider;
    this.createTransferUploadForPackageFilesUseCaseProvider = createTransferUploadForPackageFilesUseCaseProvider;
    this.downloadAttachmentQueueManagerProvider = downloadAttachmentQueueManagerProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.loadPackageComposeUseCaseProvider = loadPackageComposeUseCaseProvider;
    this.applicationPreferencesManagerProvider = applicationPreferencesManagerProvider;
  }

  /**
   * Delegates with this factory's own providers, so every call yields a new presenter.
   */
  @Override
  public PackageComposeAccountPresenter get() {
    return provideInstance(credentialsProvider, autoCompleteContactUseCaseProvider,
        createTransferUploadForPackageFilesUseCaseProvider, downloadAttachmentQueueManagerProvider,
        firebasePerformanceProvider, loadPackageComposeUseCaseProvider,
        applicationPreferencesManagerProvider);
  }

  /**
   * Each provider's get() is called exactly once, left to right, from credentials through
   * application preferences, matching the constructor order.
   */
  public static PackageComposeAccountPresenter provideInstance(
          Provider<Credentials> credentialsProvider, Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider,
          Provider<CreateTransferUploadForPackageFilesUseCase> createTransferUploadForPackageFilesUseCaseProvider,
          Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider, Provider<FirebasePerformance> firebasePerformanceProvider,
          Provider<LoadPackageComposeUseCase> loadPackageComposeUseCaseProvider,
          Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    return new PackageComposeAccountPresenter(credentialsProvider.get(), autoCompleteContactUseCaseProvider.get(),
        createTransferUploadForPackageFilesUseCaseProvider.get(), downloadAttachmentQueueManagerProvider.get(),
        firebasePerformanceProvider.get(), loadPackageComposeUseCaseProvider.get(),
        applicationPreferencesManagerProvider.get());
  }

  /**
   * Builds a new factory on each call, unlike the single shared instance of the onboarding
   * factory.
   */
  public static PackageComposeAccountPresenter_Factory create(
          Provider<Credentials> credentialsProvider, Provider<GetContactAutoCompleteUseCase> autoCompleteContactUseCaseProvider,
          Provider<CreateTransferUploadForPackageFilesUseCase> createTransferUploadForPackageFilesUseCaseProvider,
          Provider<DownloadAttachmentQueueManager> downloadAttachmentQueueManagerProvider, Provider<FirebasePerformance> firebasePerformanceProvider,
          Provider<LoadPackageComposeUseCase> loadPackageComposeUseCaseProvider,
          Provider<ApplicationPreferencesManager> applicationPreferencesManagerProvider) {
    return new PackageComposeAccountPresenter_Factory(credentialsProvider, autoCompleteContactUseCaseProvider,
        createTransferUploadForPackageFilesUseCaseProvider, downloadAttachmentQueueManagerProvider,
        firebasePerformanceProvider, loadPackageComposeUseCaseProvider,
        applicationPreferencesManagerProvider);
  }

  /**
   * Bypasses providers entirely; the given objects go straight into the constructor in the same
   * order.
   */
  public static PackageComposeAccountPresenter newPackageComposeAccountPresenter(
          Credentials credentials, GetContactAutoCompleteUseCase autoCompleteContactUseCase,
          CreateTransferUploadForPackageFilesUseCase createTransferUploadForPackageFilesUseCase,
          DownloadAttachmentQueueManager downloadAttachmentQueueManager, FirebasePerformance firebasePerformance,
          LoadPackageComposeUseCase loadPackageComposeUseCase, ApplicationPreferencesManager applicationPreferencesManager) {
    return new PackageComposeAccountPresenter(credentials, autoCompleteContactUseCase, createTransferUploadForPackageFilesUseCase,
        downloadAttachmentQueueManager, firebasePerformance, loadPackageComposeUseCase, applicationPreferencesManager);
  }
}
