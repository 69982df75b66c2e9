/*
 * Supplies LoadPackageListUseCase instances through dagger's Factory interface. It keeps one
 * Provider for each of the nine constructor arguments and, on each get(), reads them all and
 * passes the values to the constructor in its parameter order. The static create builds the
 * factory from providers. provideInstance builds the use case from providers, and
 * newLoadPackageListUseCase builds it from already resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadPackageListUseCase_Factory
        implements Factory<LoadPackageListUseCase> {
  /**
   * Both scheduler providers have the same type, so only their position tells the execution
   * scheduler from the observing one. Every argument list here must keep the constructor's order,
   * because a swap would still compile.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  /**
   * The account manager and account are needed as soon as the use case is built. Its constructor
   * reads the account's user data immediately instead of waiting for build() to run.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  /**
   * The use case hands this factory to its workspace, inbox and package transformers when it is
   * constructed. Its account lookup takes a per-account factory from the application component
   * instead.
   */
  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public LoadPackageListUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public LoadPackageListUseCase get() {
    // Each get() resolves all nine providers again and returns a new use case. Nothing is cached
    // here.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        workspaceRepositoryProvider,
        inboxRepositoryProvider,
        packageRepositoryProvider,
        accountManagerProvider,
        accountProvider,
        filesUrlFactoryProvider);
  }

  public static LoadPackageListUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Providers are read in parameter order. If a provider throws, or the constructor's user-data
    // read fails, the exception reaches the caller of get() and no use case is returned.
    return new LoadPackageListUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        workspaceRepositoryProvider.get(),
        inboxRepositoryProvider.get(),
        packageRepositoryProvider.get(),
        accountManagerProvider.get(),
        accountProvider.get(),
        filesUrlFactoryProvider.get());
  }

  public static LoadPackageListUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Only stores the providers. No dependency is resolved until get() is called.
    return new LoadPackageListUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        workspaceRepositoryProvider,
        inboxRepositoryProvider,
        packageRepositoryProvider,
        accountManagerProvider,
        accountProvider,
        filesUrlFactoryProvider);
  }

  public static LoadPackageListUseCase newLoadPackageListUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      WorkspaceRepository workspaceRepository,
      InboxRepository inboxRepository,
      PackageRepository packageRepository,
      AccountManager accountManager,
      Account account,
      FilesUrl.Factory filesUrlFactory) {
    // Builds the use case from already resolved values, with the same argument order as
    // provideInstance, without going through any provider.
    return new LoadPackageListUseCase(
        executionScheduler,
        observingScheduler,
        context,
        workspaceRepository,
        inboxRepository,
        packageRepository,
        accountManager,
        account,
        filesUrlFactory);
  }
}
