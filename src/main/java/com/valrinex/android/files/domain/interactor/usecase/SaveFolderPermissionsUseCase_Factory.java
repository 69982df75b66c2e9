/*
 * Dagger factory for SaveFolderPermissionsUseCase that keeps one provider per constructor
 * argument: two schedulers, the Android context, account and account manager, and the workspace,
 * node and contact repositories. get calls provideInstance, which resolves every provider at that
 * moment and constructs a new use case. Each get therefore yields a fresh instance, while the
 * providers decide whether their own values are shared. create builds the factory from providers,
 * and newSaveFolderPermissionsUseCase skips providers and takes ready values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveFolderPermissionsUseCase_Factory implements Factory<SaveFolderPermissionsUseCase> {
  /**
   * The first two providers both yield Scheduler and are kept apart by position only, matching the
   * constructor's named io and main-thread bindings.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Account and manager are passed through to the use case, which uses them to find the node
   * component and read the sharer's details.
   */
  private final Provider<Account> accountProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory triggers no dependency
   * resolution.
   */
  public SaveFolderPermissionsUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public SaveFolderPermissionsUseCase get() {
    // Forwards its own providers in the constructor's parameter order.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountProvider, accountManagerProvider, workspaceRepositoryProvider, nodeRepositoryProvider, contactRepositoryProvider);
  }

  public static SaveFolderPermissionsUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    // Providers are resolved left to right in the constructor's argument order. An exception from
    // any provider propagates, and no use case is built.
    return new SaveFolderPermissionsUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), accountProvider.get(), accountManagerProvider.get(), workspaceRepositoryProvider.get(), nodeRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static SaveFolderPermissionsUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    // Returns a new factory on each call; no instance is cached.
    return new SaveFolderPermissionsUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountProvider, accountManagerProvider, workspaceRepositoryProvider, nodeRepositoryProvider, contactRepositoryProvider);
  }

  public static SaveFolderPermissionsUseCase newSaveFolderPermissionsUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      Account account,
      AccountManager accountManager,
      WorkspaceRepository workspaceRepository,
      NodeRepository nodeRepository,
      ContactRepository contactRepository) {
    // Same construction as provideInstance but with values already resolved, for callers that hold
    // no providers.
    return new SaveFolderPermissionsUseCase(executionScheduler, observingScheduler, context, account, accountManager, workspaceRepository, nodeRepository, contactRepository);
  }
}
