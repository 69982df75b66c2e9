/*
 * Fills the five fields of an AccountDependencies instance: the package, inbox and workspace
 * repositories, the account preferences manager and the Account. A component gets this injector
 * from create, passing one Provider per field. injectMembers then calls get on each provider once
 * and passes each value to a static setter that writes the field directly. Because the setters
 * assign the fields from another class, AccountDependencies must keep those fields non-private.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;

import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generated injector that fills AccountDependencies from the per-account component's providers.
 */
public final class SyncPackagesUseCase_AccountDependencies_MembersInjector implements MembersInjector<SyncPackagesUseCase.AccountDependencies> {
  /**
   * Each field holds a provider, not a value, so values are fetched anew on every injectMembers
   * call. Whether repeated calls yield the same object depends on the provider's scope.
   */
  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<Account> accountProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building the injector
   * creates no dependencies.
   */
  public SyncPackagesUseCase_AccountDependencies_MembersInjector(
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Account> accountProvider) {
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.accountPreferencesManagerProvider = accountPreferencesManagerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<SyncPackagesUseCase.AccountDependencies> create(
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<Account> accountProvider) {
    return new SyncPackagesUseCase_AccountDependencies_MembersInjector(packageRepositoryProvider, inboxRepositoryProvider, accountPreferencesManagerProvider, workspaceRepositoryProvider, accountProvider);
  }

  /**
   * Fields are set in a fixed order, package repository first and account last. If a provider's
   * get throws, the earlier fields are already set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(SyncPackagesUseCase.AccountDependencies instance) {
    injectPackageRepository(instance, packageRepositoryProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectAccountPreferencesManager(instance, accountPreferencesManagerProvider.get());
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * The static setters are public, so a component can assign a single field without building this
   * injector.
   */
  public static void injectPackageRepository(SyncPackagesUseCase.AccountDependencies instance,
      PackageRepository packageRepository) {
    // This is a plain field write with no null check, so whatever is passed, including null, is
    // stored as given.
    instance.packageRepository = packageRepository;
  }

  public static void injectInboxRepository(SyncPackagesUseCase.AccountDependencies instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectAccountPreferencesManager(SyncPackagesUseCase.AccountDependencies instance,
      AccountPreferencesManager accountPreferencesManager) {
    instance.accountPreferencesManager = accountPreferencesManager;
  }

  public static void injectWorkspaceRepository(SyncPackagesUseCase.AccountDependencies instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  public static void injectAccount(SyncPackagesUseCase.AccountDependencies instance, Account account) {
    instance.account = account;
  }
}
