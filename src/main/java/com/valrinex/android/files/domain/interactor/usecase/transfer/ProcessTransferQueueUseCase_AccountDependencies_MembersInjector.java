/*
 * Fills the injectable fields of an AccountDependencies object from five providers. The node
 * repository, package repository and credentials are written through the static setters of the
 * Dependencies injector, which accept this type only because AccountDependencies is a
 * Dependencies. The account and contact repository are then written by this class's own setters.
 * Each provider is asked once per injectMembers call, and the fields are assigned directly, so
 * they must not be private.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.accounts.Account;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessTransferQueueUseCase_AccountDependencies_MembersInjector implements MembersInjector<ProcessTransferQueueUseCase.AccountDependencies> {
  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public ProcessTransferQueueUseCase_AccountDependencies_MembersInjector(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Credentials> credentialsProvider, Provider<Account> accountProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.accountProvider = accountProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this concrete
   * class.
   */
  public static MembersInjector<ProcessTransferQueueUseCase.AccountDependencies> create(
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Credentials> credentialsProvider, Provider<Account> accountProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new ProcessTransferQueueUseCase_AccountDependencies_MembersInjector(nodeRepositoryProvider, packageRepositoryProvider, credentialsProvider, accountProvider, contactRepositoryProvider);
  }

  @Override
  public void injectMembers(ProcessTransferQueueUseCase.AccountDependencies instance) {
    // The three shared fields are set first, in the same order the Dependencies injector uses,
    // before the two fields specific to this type. A provider that throws leaves the later fields
    // untouched.
    ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectNodeRepository(instance, nodeRepositoryProvider.get());
    ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectPackageRepository(instance, packageRepositoryProvider.get());
    ProcessTransferQueueUseCase_Dependencies_MembersInjector.injectCredentials(instance, credentialsProvider.get());
    injectAccount(instance, accountProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
  }

  /**
   * Public and static, so the account field can be filled from a ready Account without building an
   * injector or its providers.
   */
  public static void injectAccount(ProcessTransferQueueUseCase.AccountDependencies instance,
      Account account) {
    instance.account = account;
  }

  public static void injectContactRepository(
      ProcessTransferQueueUseCase.AccountDependencies instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
