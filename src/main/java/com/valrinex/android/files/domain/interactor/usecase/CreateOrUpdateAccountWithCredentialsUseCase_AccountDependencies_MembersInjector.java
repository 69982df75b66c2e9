/*
 * Assigns three account-scoped values into the package-visible fields of a
 * CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies holder. The injector keeps one
 * Provider per field. injectMembers asks each provider for a value at the moment of injection and
 * hands it to the matching static setter, which writes the field directly. The static setters can
 * also be called on their own with a ready value, and then no provider is involved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the account-scoped fields of CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies.
 */
public final class CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector implements MembersInjector<CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

  private final Provider<Account> accountProvider;

  public CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<Account> accountProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.accountPreferencesManagerProvider = accountPreferencesManagerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static factory that takes the same three providers as the constructor and returns the instance
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies> create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<Account> accountProvider) {
    return new CreateOrUpdateAccountWithCredentialsUseCase_AccountDependencies_MembersInjector(
        workspaceRepositoryProvider,
        accountPreferencesManagerProvider,
        accountProvider);
  }

  @Override
  public void injectMembers(CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies instance) {
    // The providers are asked again on every call, so each holder gets whatever its provider
    // returns at that moment. The fields are always filled in the same order: repository, then
    // preferences, then account.
    injectWorkspaceRepository(instance, workspaceRepositoryProvider.get());
    injectAccountPreferencesManager(instance, accountPreferencesManagerProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectWorkspaceRepository(CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies instance, WorkspaceRepository workspaceRepository) {
    // This is a plain field write. It compiles only because the holder's field is not private and
    // the holder is in this same package.
    instance.workspaceRepository = workspaceRepository;
  }

  public static void injectAccountPreferencesManager(CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies instance, AccountPreferencesManager accountPreferencesManager) {
    instance.accountPreferencesManager = accountPreferencesManager;
  }

  public static void injectAccount(CreateOrUpdateAccountWithCredentialsUseCase.AccountDependencies instance, Account account) {
    instance.account = account;
  }
}
