/*
 * Builds LoadInboxMembershipsUseCase instances for Dagger from eight providers: the execution and
 * observing schedulers, an AccountManager, the Account, a FilesUrl.Factory, and the workspace,
 * inbox and dropbox repositories. create only stores the providers. get resolves all eight through
 * provideInstance and calls the constructor, while newLoadInboxMembershipsUseCase takes ready
 * values instead. Nothing is cached, so each get builds a new use case, which also reads the
 * account's user data again in its constructor.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Argument order throughout follows the constructor, where the first Scheduler is the one named
 * scheduler.io and the second is the one named scheduler.main_thread; both have the same type, so
 * a swap would still compile.
 */
public final class LoadInboxMembershipsUseCase_Factory
    implements Factory<LoadInboxMembershipsUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  /**
   * The AccountManager and Account are used by the use case constructor to look up the user id, so
   * both must be resolvable whenever get is called.
   */
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<DropboxRepository> dropboxRepositoryProvider;

  public LoadInboxMembershipsUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.dropboxRepositoryProvider = dropboxRepositoryProvider;
  }

  @Override
  public LoadInboxMembershipsUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        accountManagerProvider,
        accountProvider,
        filesUrlFactoryProvider,
        workspaceRepositoryProvider,
        inboxRepositoryProvider,
        dropboxRepositoryProvider);
  }

  /**
   * Provider values are taken left to right, one get each; if any provider throws, the constructor
   * is never reached and no use case is built.
   */
  public static LoadInboxMembershipsUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    return new LoadInboxMembershipsUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        accountManagerProvider.get(),
        accountProvider.get(),
        filesUrlFactoryProvider.get(),
        workspaceRepositoryProvider.get(),
        inboxRepositoryProvider.get(),
        dropboxRepositoryProvider.get());
  }

  /**
   * Returns a factory holding the providers; no dependency is created until get is called.
   */
  public static LoadInboxMembershipsUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Account> accountProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider) {
    return new LoadInboxMembershipsUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        accountManagerProvider,
        accountProvider,
        filesUrlFactoryProvider,
        workspaceRepositoryProvider,
        inboxRepositoryProvider,
        dropboxRepositoryProvider);
  }

  /**
   * Constructs directly from values already at hand, with the same parameter order as the
   * constructor; the constructor still queries the AccountManager for the user id.
   */
  public static LoadInboxMembershipsUseCase newLoadInboxMembershipsUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      AccountManager accountManager,
      Account account,
      FilesUrl.Factory filesUrlFactory,
      WorkspaceRepository workspaceRepository,
      InboxRepository inboxRepository,
      DropboxRepository dropboxRepository) {
    return new LoadInboxMembershipsUseCase(
        executionScheduler,
        observingScheduler,
        accountManager,
        account,
        filesUrlFactory,
        workspaceRepository,
        inboxRepository,
        dropboxRepository);
  }
}
