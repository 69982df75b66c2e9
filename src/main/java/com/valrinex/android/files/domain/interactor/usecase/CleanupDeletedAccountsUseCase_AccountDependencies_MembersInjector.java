/*
 * Fills the four injectable fields of CleanupDeletedAccountsUseCase.AccountDependencies from
 * Dagger providers: a database account name, account shared preferences, a transfer repository and
 * an external packages directory. injectMembers takes one value from each provider in a fixed
 * order and hands it to a static setter that writes the field directly. The static setters can
 * also be called on their own to set a single field without building this injector.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.SharedPreferences;

import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.util.ExternalStorageFile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per field. No value is fetched until injectMembers runs, so each provider
 * decides whether a call gets a new or a shared object.
 */
public final class CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector implements MembersInjector<CleanupDeletedAccountsUseCase.AccountDependencies> {
  private final Provider<String> databaseAccountNameProvider;

  private final Provider<SharedPreferences> accountSharedPreferencesProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<ExternalStorageFile> externalFilesPackagesDirProvider;

  public CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector(
      Provider<String> databaseAccountNameProvider,
      Provider<SharedPreferences> accountSharedPreferencesProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<ExternalStorageFile> externalFilesPackagesDirProvider) {
    this.databaseAccountNameProvider = databaseAccountNameProvider;
    this.accountSharedPreferencesProvider = accountSharedPreferencesProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.externalFilesPackagesDirProvider = externalFilesPackagesDirProvider;
  }

  /**
   * Static factory for generated component code; it only wraps the four providers in a new
   * injector.
   */
  public static MembersInjector<CleanupDeletedAccountsUseCase.AccountDependencies> create(
      Provider<String> databaseAccountNameProvider,
      Provider<SharedPreferences> accountSharedPreferencesProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<ExternalStorageFile> externalFilesPackagesDirProvider) {
    return new CleanupDeletedAccountsUseCase_AccountDependencies_MembersInjector(
        databaseAccountNameProvider,
        accountSharedPreferencesProvider,
        transferRepositoryProvider,
        externalFilesPackagesDirProvider);
  }

  @Override
  public void injectMembers(CleanupDeletedAccountsUseCase.AccountDependencies instance) {
    // Fields are set in declaration order. If a provider throws, the fields after it stay unset on
    // the instance.
    injectDatabaseAccountName(instance, databaseAccountNameProvider.get());
    injectAccountSharedPreferences(instance, accountSharedPreferencesProvider.get());
    injectTransferRepository(instance, transferRepositoryProvider.get());
    injectExternalFilesPackagesDir(instance, externalFilesPackagesDirProvider.get());
  }

  public static void injectDatabaseAccountName(
      CleanupDeletedAccountsUseCase.AccountDependencies instance, String databaseAccountName) {
    // The assignment compiles only because the target field is non-private and reachable from this
    // package; making it private would break this injector.
    instance.databaseAccountName = databaseAccountName;
  }

  public static void injectAccountSharedPreferences(
      CleanupDeletedAccountsUseCase.AccountDependencies instance,
      SharedPreferences accountSharedPreferences) {
    instance.accountSharedPreferences = accountSharedPreferences;
  }

  public static void injectTransferRepository(
      CleanupDeletedAccountsUseCase.AccountDependencies instance,
      TransferRepository transferRepository) {
    instance.transferRepository = transferRepository;
  }

  public static void injectExternalFilesPackagesDir(
      CleanupDeletedAccountsUseCase.AccountDependencies instance,
      ExternalStorageFile externalFilesPackagesDir) {
    instance.externalFilesPackagesDir = externalFilesPackagesDir;
  }
}
