/*
 * Fills the five @Inject fields of SyncAccountsUseCase.AccountDependencies from providers.
 * injectMembers calls each provider once and assigns the result through a static helper. The order
 * is organization repository, user repository, workspace repository, preferences manager and then
 * account, which is not the order in which the fields are declared. The static helpers each set a
 * single field, so one dependency can be assigned without running the others.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;

import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAccountsUseCase_AccountDependencies_MembersInjector implements MembersInjector<SyncAccountsUseCase.AccountDependencies> {
  /**
   * The providers are held rather than their values, so every injectMembers call draws fresh
   * results from them.
   */
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

  private final Provider<Account> accountProvider;

  /**
   * The argument order here differs from the order of the fields in AccountDependencies. create
   * must pass the providers in this same order.
   */
  public SyncAccountsUseCase_AccountDependencies_MembersInjector(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<Account> accountProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.accountPreferencesManagerProvider = accountPreferencesManagerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface. No provider is called at this
   * point.
   */
  public static MembersInjector<SyncAccountsUseCase.AccountDependencies> create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<Account> accountProvider) {
    return new SyncAccountsUseCase_AccountDependencies_MembersInjector(organizationRepositoryProvider, userRepositoryProvider, workspaceRepositoryProvider, accountPreferencesManagerProvider, accountProvider);
  }

  @Override
  public void injectMembers(SyncAccountsUseCase.AccountDependencies instance) {
    injectOrganizationRepository(instance, organizationRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectAccountPreferencesManager(instance, accountPreferencesManagerProvider.get());
    // The account is assigned last. Since the fields are plain assignments, this order has no
    // effect on the other fields.
    injectAccount(instance, accountProvider.get());
  }

  /**
   * The helpers write the package-private fields directly, which is why they live in the same
   * package as AccountDependencies.
   */
  public static void injectOrganizationRepository(SyncAccountsUseCase.AccountDependencies instance,
      OrganizationRepository organizationRepository) {
    instance.organizationRepository = organizationRepository;
  }

  public static void injectUserRepository(SyncAccountsUseCase.AccountDependencies instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectWorkspaceRepository(SyncAccountsUseCase.AccountDependencies instance,
      WorkspaceRepository workspaceRepository) {
    instance.workspaceRepository = workspaceRepository;
  }

  public static void injectAccountPreferencesManager(SyncAccountsUseCase.AccountDependencies instance,
      AccountPreferencesManager accountPreferencesManager) {
    instance.accountPreferencesManager = accountPreferencesManager;
  }

  /**
   * The Account set here is the one the sync later uses, by name, in updateAccount.
   */
  public static void injectAccount(SyncAccountsUseCase.AccountDependencies instance, Account account) {
    instance.account = account;
  }
}
