/*
 * Supplies LoadShareFolderUseCase instances to dependency injection from nine providers, one per
 * constructor argument, held in constructor order. get delegates to provideInstance, which asks
 * every provider for a value and calls the constructor, so each get builds a new use case. create
 * wraps a set of providers in a factory. newLoadShareFolderUseCase calls the constructor directly
 * with values the caller already holds.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.repository.GroupRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadShareFolderUseCase_Factory implements Factory<LoadShareFolderUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  public LoadShareFolderUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  @Override
  public LoadShareFolderUseCase get() {
    // Providers are read on every call, not once at construction, so each provider's own scoping
    // decides whether dependencies are shared between use case instances.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountProvider, accountManagerProvider, workspaceRepositoryProvider, userRepositoryProvider, groupRepositoryProvider, nodeRepositoryProvider);
  }

  public static LoadShareFolderUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    // Arguments follow constructor order. If a provider throws, construction stops before the use
    // case is created, because every get runs before the constructor call.
    return new LoadShareFolderUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), accountProvider.get(), accountManagerProvider.get(), workspaceRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), nodeRepositoryProvider.get());
  }

  public static LoadShareFolderUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new LoadShareFolderUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountProvider, accountManagerProvider, workspaceRepositoryProvider, userRepositoryProvider, groupRepositoryProvider, nodeRepositoryProvider);
  }

  public static LoadShareFolderUseCase newLoadShareFolderUseCase(Scheduler executionScheduler,
      Scheduler observingScheduler, Context context, Account account,
      AccountManager accountManager, WorkspaceRepository workspaceRepository,
      UserRepository userRepository, GroupRepository groupRepository,
      NodeRepository nodeRepository) {
    // Bypasses providers entirely, for callers that already hold every dependency.
    return new LoadShareFolderUseCase(executionScheduler, observingScheduler, context, account, accountManager, workspaceRepository, userRepository, groupRepository, nodeRepository);
  }
}
