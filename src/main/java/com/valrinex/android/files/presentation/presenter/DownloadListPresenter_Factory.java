/*
 * Builds DownloadListPresenter instances for Dagger from four use case providers. The constructor
 * only stores the providers; get() passes them to provideInstance, which calls get() on each
 * provider once and passes the four results to the presenter's constructor. Each call to get()
 * therefore makes a new presenter. create builds the factory from providers, and
 * newDownloadListPresenter skips providers and takes ready use case instances.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsAllUseCase;
import com.valrinex.android.files.domain.interactor.usecase.DeleteDownloadsUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetDownloadsAndFilesUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToFileDecryptionAndInterceptUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadListPresenter_Factory implements Factory<DownloadListPresenter> {
  /**
   * The four providers are read only when a presenter is built, not when the factory is made.
   */
  private final Provider<GetDownloadsAndFilesUseCase> getDownloadsAndFilesUseCaseProvider;

  private final Provider<DeleteDownloadsUseCase> deleteDownloadsUseCaseProvider;

  private final Provider<DeleteDownloadsAllUseCase> deleteDownloadsAllUseCaseProvider;

  private final Provider<ListenToFileDecryptionAndInterceptUseCase>
      listenToFileDecryptionAndInterceptUseCaseProvider;

  public DownloadListPresenter_Factory(
      Provider<GetDownloadsAndFilesUseCase> getDownloadsAndFilesUseCaseProvider,
      Provider<DeleteDownloadsUseCase> deleteDownloadsUseCaseProvider,
      Provider<DeleteDownloadsAllUseCase> deleteDownloadsAllUseCaseProvider,
      Provider<ListenToFileDecryptionAndInterceptUseCase>
          listenToFileDecryptionAndInterceptUseCaseProvider) {
    this.getDownloadsAndFilesUseCaseProvider = getDownloadsAndFilesUseCaseProvider;
    this.deleteDownloadsUseCaseProvider = deleteDownloadsUseCaseProvider;
    this.deleteDownloadsAllUseCaseProvider = deleteDownloadsAllUseCaseProvider;
    this.listenToFileDecryptionAndInterceptUseCaseProvider =
        listenToFileDecryptionAndInterceptUseCaseProvider;
  }

  @Override
  public DownloadListPresenter get() {
    // No presenter is cached, so two calls give two separate presenters.
    return provideInstance(
        getDownloadsAndFilesUseCaseProvider,
        deleteDownloadsUseCaseProvider,
        deleteDownloadsAllUseCaseProvider,
        listenToFileDecryptionAndInterceptUseCaseProvider);
  }

  /**
   * Provider arguments are passed in the same order as the presenter's constructor parameters: get
   * downloads, delete some, delete all, then decryption listener.
   */
  public static DownloadListPresenter provideInstance(
      Provider<GetDownloadsAndFilesUseCase> getDownloadsAndFilesUseCaseProvider,
      Provider<DeleteDownloadsUseCase> deleteDownloadsUseCaseProvider,
      Provider<DeleteDownloadsAllUseCase> deleteDownloadsAllUseCaseProvider,
      Provider<ListenToFileDecryptionAndInterceptUseCase>
          listenToFileDecryptionAndInterceptUseCaseProvider) {
    return new DownloadListPresenter(
        getDownloadsAndFilesUseCaseProvider.get(),
        deleteDownloadsUseCaseProvider.get(),
        deleteDownloadsAllUseCaseProvider.get(),
        listenToFileDecryptionAndInterceptUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is fetched from the providers here.
   */
  public static DownloadListPresenter_Factory create(
      Provider<GetDownloadsAndFilesUseCase> getDownloadsAndFilesUseCaseProvider,
      Provider<DeleteDownloadsUseCase> deleteDownloadsUseCaseProvider,
      Provider<DeleteDownloadsAllUseCase> deleteDownloadsAllUseCaseProvider,
      Provider<ListenToFileDecryptionAndInterceptUseCase>
          listenToFileDecryptionAndInterceptUseCaseProvider) {
    return new DownloadListPresenter_Factory(
        getDownloadsAndFilesUseCaseProvider,
        deleteDownloadsUseCaseProvider,
        deleteDownloadsAllUseCaseProvider,
        listenToFileDecryptionAndInterceptUseCaseProvider);
  }

  /**
   * Builds a presenter straight from use case instances that are already made, with no providers
   * involved.
   */
  public static DownloadListPresenter newDownloadListPresenter(
      GetDownloadsAndFilesUseCase getDownloadsAndFilesUseCase,
      DeleteDownloadsUseCase deleteDownloadsUseCase,
      DeleteDownloadsAllUseCase deleteDownloadsAllUseCase,
      ListenToFileDecryptionAndInterceptUseCase listenToFileDecryptionAndInterceptUseCase) {
    return new DownloadListPresenter(
        getDownloadsAndFilesUseCase,
        deleteDownloadsUseCase,
        deleteDownloadsAllUseCase,
        listenToFileDecryptionAndInterceptUseCase);
  }
}
