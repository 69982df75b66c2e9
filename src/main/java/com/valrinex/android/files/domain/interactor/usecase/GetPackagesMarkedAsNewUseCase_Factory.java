/*
 * Supplies GetPackagesMarkedAsNewUseCase instances through Dagger's Factory interface from eight
 * providers, one per constructor argument. The constructor only stores the providers. Each get()
 * call goes through provideInstance, which pulls a value from every provider and builds a new use
 * case, so nothing is cached here. The static create method builds the factory itself, and
 * newGetPackagesMarkedAsNewUseCase builds a use case straight from ready values. Sharing the use
 * case's package lets this class reach its protected constructor.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetPackagesMarkedAsNewUseCase_Factory implements Factory<GetPackagesMarkedAsNewUseCase> {
  /**
   * The two Scheduler providers are told apart only by position: the first feeds the execution
   * scheduler and the second the observing one, matching the use case constructor's order.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  /**
   * Its value becomes the use case's activeAccount, whose user id the use case reads from the
   * account manager during construction.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetPackagesMarkedAsNewUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.accountProvider = accountProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetPackagesMarkedAsNewUseCase get() {
    // Yields a fresh use case on every call; any scoping or reuse has to come from whatever holds
    // this factory.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        packageRepositoryProvider,
        inboxRepositoryProvider,
        workspaceRepositoryProvider,
        accountProvider,
        accountManagerProvider,
        filesUrlFactoryProvider);
  }

  public static GetPackagesMarkedAsNewUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Every provider is queried on each call, so each new instance reads the account's user id as
    // it stands at that moment.
    return new GetPackagesMarkedAsNewUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        packageRepositoryProvider.get(),
        inboxRepositoryProvider.get(),
        workspaceRepositoryProvider.get(),
        accountProvider.get(),
        accountManagerProvider.get(),
        filesUrlFactoryProvider.get());
  }

  /**
   * Only wraps the providers; none of them is queried until get() is called.
   */
  public static GetPackagesMarkedAsNewUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetPackagesMarkedAsNewUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        packageRepositoryProvider,
        inboxRepositoryProvider,
        workspaceRepositoryProvider,
        accountProvider,
        accountManagerProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Bypasses providers entirely and passes the values to the constructor in the same order, with
   * activeAccount as the account whose user id gets read.
   */
  public static GetPackagesMarkedAsNewUseCase newGetPackagesMarkedAsNewUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      PackageRepository packageRepository,
      InboxRepository inboxRepository,
      WorkspaceRepository workspaceRepository,
      Account activeAccount,
      AccountManager accountManager,
      FilesUrl.Factory filesUrlFactory) {
    return new GetPackagesMarkedAsNewUseCase(
        executionScheduler,
        observingScheduler,
        packageRepository,
        inboxRepository,
        workspaceRepository,
        activeAccount,
        accountManager,
        filesUrlFactory);
  }
}
