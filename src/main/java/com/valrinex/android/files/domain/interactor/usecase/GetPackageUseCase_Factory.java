/*
 * Dagger Factory that builds GetPackageUseCase from seven providers, given in the constructor's
 * parameter order. get() delegates to provideInstance, which asks every provider for a value and
 * calls the constructor. Each call therefore returns a new use case whose transformers are fixed
 * by the credentials supplied at that moment. The static helpers let callers build the use case
 * from providers or from ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.AccountManager;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GetPackageUseCase}.
 */
public final class GetPackageUseCase_Factory implements Factory<GetPackageUseCase> {
  /**
   * The two scheduler providers share a type, so only position tells them apart: the first becomes
   * threadExecutor and the second becomes postExecutionThread.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  /**
   * Its value decides in the use case constructor whether the transformers are built, and build
   * checks it again.
   */
  private final Provider<Credentials> credentialsProvider;

  /**
   * The AccountManager is used only in the constructor, to read the user id for ACCOUNT
   * credentials.
   */
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Its value reaches only the package transformer, and only for ACCOUNT credentials.
   */
  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetPackageUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetPackageUseCase get() {
    // Passes the providers themselves, so fresh values are fetched on every call.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        packageRepositoryProvider,
        workspaceRepositoryProvider,
        credentialsProvider,
        accountManagerProvider,
        filesUrlFactoryProvider);
  }

  public static GetPackageUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // The use case constructor is protected, so this call works because the factory is in the same
    // package.
    return new GetPackageUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        packageRepositoryProvider.get(),
        workspaceRepositoryProvider.get(),
        credentialsProvider.get(),
        accountManagerProvider.get(),
        filesUrlFactoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static GetPackageUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetPackageUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        packageRepositoryProvider,
        workspaceRepositoryProvider,
        credentialsProvider,
        accountManagerProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Builds the use case straight from ready values. The arguments are in the same order as in
   * provideInstance, and the two schedulers can only be told apart by position.
   */
  public static GetPackageUseCase newGetPackageUseCase(
      Scheduler threadExecutor,
      Scheduler postExecutionThread,
      PackageRepository packageRepository,
      WorkspaceRepository workspaceRepository,
      Credentials credentials,
      AccountManager accountManager,
      FilesUrl.Factory filesUrlFactory) {
    return new GetPackageUseCase(
        threadExecutor,
        postExecutionThread,
        packageRepository,
        workspaceRepository,
        credentials,
        accountManager,
        filesUrlFactory);
  }
}
