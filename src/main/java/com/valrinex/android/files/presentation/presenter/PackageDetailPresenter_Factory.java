/*
 * Supplies PackageDetailPresenter instances through Dagger's Factory interface from ten providers,
 * one per presenter constructor argument. get hands the stored providers to provideInstance, which
 * calls get on each and passes the results to the constructor in a fixed order. Every get
 * therefore builds a fresh presenter from whatever those providers return at that moment. create
 * builds a factory around a given set of providers. newPackageDetailPresenter builds a presenter
 * directly from already resolved dependencies.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.usecase.GetNodeUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackageUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageViewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.ListenToFileDecryptionAndInterceptUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsArchivedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsDeletedUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsReadUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferDownloadForPackageFilesUseCase;
import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageDetailPresenter_Factory implements Factory<PackageDetailPresenter> {
  /**
   * All ten fields are set once in the constructor and only read afterwards; their declaration
   * order mirrors the presenter constructor's argument order.
   */
  private final Provider<GetPackageUseCase> getPackageUseCaseProvider;

  /**
   * Despite its name this holds a provider of GetUrlTokenInviteForPackageViewUseCase, which feeds
   * the second constructor argument.
   */
  private final Provider<GetUrlTokenInviteForPackageViewUseCase>
      getPackageRemoteFromUrlTokenUseCaseProvider;

  /**
   * Feeds the third constructor argument, the decryption listener use case.
   */
  private final Provider<ListenToFileDecryptionAndInterceptUseCase>
      listenToFileDecryptionAndInterceptUseCaseProvider;

  /**
   * Holds a provider of CreateTransferDownloadForPackageFilesUseCase, passed as the fourth
   * constructor argument.
   */
  private final Provider<CreateTransferDownloadForPackageFilesUseCase>
      downloadPackageFilesUseCaseProvider;

  /**
   * The read, deleted and archived use cases follow in that order as arguments five to seven;
   * keeping this order matters when the constructor changes.
   */
  private final Provider<SetPackageAsReadUseCase> setPackageAsReadUseCaseProvider;

  private final Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider;

  private final Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider;

  /**
   * GetNodeUseCase is the eighth argument, ahead of credentials.
   */
  private final Provider<GetNodeUseCase> getNodeUseCaseProvider;

  /**
   * Credentials and the performance instance come last, as the ninth and tenth arguments.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  public PackageDetailPresenter_Factory(
      Provider<GetPackageUseCase> getPackageUseCaseProvider,
      Provider<GetUrlTokenInviteForPackageViewUseCase> getPackageRemoteFromUrlTokenUseCaseProvider,
      Provider<ListenToFileDecryptionAndInterceptUseCase>
          listenToFileDecryptionAndInterceptUseCaseProvider,
      Provider<CreateTransferDownloadForPackageFilesUseCase> downloadPackageFilesUseCaseProvider,
      Provider<SetPackageAsReadUseCase> setPackageAsReadUseCaseProvider,
      Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider,
      Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider,
      Provider<GetNodeUseCase> getNodeUseCaseProvider,
      Provider<Credentials> credentialsProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    // Only stores references; no provider is invoked while the factory is built.
    this.getPackageUseCaseProvider = getPackageUseCaseProvider;
    this.getPackageRemoteFromUrlTokenUseCaseProvider = getPackageRemoteFromUrlTokenUseCaseProvider;
    this.listenToFileDecryptionAndInterceptUseCaseProvider =
        listenToFileDecryptionAndInterceptUseCaseProvider;
    this.downloadPackageFilesUseCaseProvider = downloadPackageFilesUseCaseProvider;
    this.setPackageAsReadUseCaseProvider = setPackageAsReadUseCaseProvider;
    this.setPackageAsDeletedUseCaseProvider = setPackageAsDeletedUseCaseProvider;
    this.setPackageAsArchivedUseCaseProvider = setPackageAsArchivedUseCaseProvider;
    this.getNodeUseCaseProvider = getNodeUseCaseProvider;
    this.credentialsProvider = credentialsProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
  }

  @Override
  public PackageDetailPresenter get() {
    // Delegates to the static provideInstance so both entry points build the presenter the same
    // way.
    return provideInstance(
        getPackageUseCaseProvider,
        getPackageRemoteFromUrlTokenUseCaseProvider,
        listenToFileDecryptionAndInterceptUseCaseProvider,
        downloadPackageFilesUseCaseProvider,
        setPackageAsReadUseCaseProvider,
        setPackageAsDeletedUseCaseProvider,
        setPackageAsArchivedUseCaseProvider,
        getNodeUseCaseProvider,
        credentialsProvider,
        firebasePerformanceProvider);
  }

  public static PackageDetailPresenter provideInstance(
      Provider<GetPackageUseCase> getPackageUseCaseProvider,
      Provider<GetUrlTokenInviteForPackageViewUseCase> getPackageRemoteFromUrlTokenUseCaseProvider,
      Provider<ListenToFileDecryptionAndInterceptUseCase>
          listenToFileDecryptionAndInterceptUseCaseProvider,
      Provider<CreateTransferDownloadForPackageFilesUseCase> downloadPackageFilesUseCaseProvider,
      Provider<SetPackageAsReadUseCase> setPackageAsReadUseCaseProvider,
      Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider,
      Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider,
      Provider<GetNodeUseCase> getNodeUseCaseProvider,
      Provider<Credentials> credentialsProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    // Java evaluates these arguments left to right, so each provider's get runs exactly once per
    // presenter in argument order. If a provider returns a shared instance, the presenter receives
    // that same object.
    return new PackageDetailPresenter(
        getPackageUseCaseProvider.get(),
        getPackageRemoteFromUrlTokenUseCaseProvider.get(),
        listenToFileDecryptionAndInterceptUseCaseProvider.get(),
        downloadPackageFilesUseCaseProvider.get(),
        setPackageAsReadUseCaseProvider.get(),
        setPackageAsDeletedUseCaseProvider.get(),
        setPackageAsArchivedUseCaseProvider.get(),
        getNodeUseCaseProvider.get(),
        credentialsProvider.get(),
        firebasePerformanceProvider.get());
  }

  /**
   * Static entry point that wires a set of providers into a factory without resolving any of them.
   */
  public static PackageDetailPresenter_Factory create(
      Provider<GetPackageUseCase> getPackageUseCaseProvider,
      Provider<GetUrlTokenInviteForPackageViewUseCase> getPackageRemoteFromUrlTokenUseCaseProvider,
      Provider<ListenToFileDecryptionAndInterceptUseCase>
          listenToFileDecryptionAndInterceptUseCaseProvider,
      Provider<CreateTransferDownloadForPackageFilesUseCase> downloadPackageFilesUseCaseProvider,
      Provider<SetPackageAsReadUseCase> setPackageAsReadUseCaseProvider,
      Provider<SetPackageAsDeletedUseCase> setPackageAsDeletedUseCaseProvider,
      Provider<SetPackageAsArchivedUseCase> setPackageAsArchivedUseCaseProvider,
      Provider<GetNodeUseCase> getNodeUseCaseProvider,
      Provider<Credentials> credentialsProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider) {
    // The new factory keeps the providers until get is called; calling create twice yields two
    // separate factories.
    return new PackageDetailPresenter_Factory(
        getPackageUseCaseProvider,
        getPackageRemoteFromUrlTokenUseCaseProvider,
        listenToFileDecryptionAndInterceptUseCaseProvider,
        downloadPackageFilesUseCaseProvider,
        setPackageAsReadUseCaseProvider,
        setPackageAsDeletedUseCaseProvider,
        setPackageAsArchivedUseCaseProvider,
        getNodeUseCaseProvider,
        credentialsProvider,
        firebasePerformanceProvider);
  }

  /**
   * Takes resolved dependencies in the same order as provideInstance. Here the second parameter is
   * named getUrlTokenInviteForPackageViewUseCase, after its type.
   */
  public static PackageDetailPresenter newPackageDetailPresenter(
      GetPackageUseCase getPackageUseCase,
      GetUrlTokenInviteForPackageViewUseCase getUrlTokenInviteForPackageViewUseCase,
      ListenToFileDecryptionAndInterceptUseCase listenToFileDecryptionAndInterceptUseCase,
      CreateTransferDownloadForPackageFilesUseCase downloadPackageFilesUseCase,
      SetPackageAsReadUseCase setPackageAsReadUseCase,
      SetPackageAsDeletedUseCase setPackageAsDeletedUseCase,
      SetPackageAsArchivedUseCase setPackageAsArchivedUseCase,
      GetNodeUseCase getNodeUseCase,
      Credentials credentials,
      FirebasePerformance firebasePerformance) {
    // Same argument order as in provideInstance, so both paths produce an equivalently wired
    // presenter.
    return new PackageDetailPresenter(
        getPackageUseCase,
        getUrlTokenInviteForPackageViewUseCase,
        listenToFileDecryptionAndInterceptUseCase,
        downloadPackageFilesUseCase,
        setPackageAsReadUseCase,
        setPackageAsDeletedUseCase,
        setPackageAsArchivedUseCase,
        getNodeUseCase,
        credentials,
        firebasePerformance);
  }
}
