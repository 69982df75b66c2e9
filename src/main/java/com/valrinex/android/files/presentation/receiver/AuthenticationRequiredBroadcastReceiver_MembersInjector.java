/*
 * Fills the receiver's injected fields from Dagger providers. The three providers are held from
 * construction, and each injectMembers call asks every provider for a value at that moment and
 * assigns it, so what a field receives depends on how its provider is scoped. The static inject
 * methods set one field each by writing the package-private fields directly, so this class has to
 * share the receiver's package.
 */
package com.valrinex.android.files.presentation.receiver;

import android.accounts.AccountManager;

import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationRequiredBroadcastReceiver_MembersInjector
    implements MembersInjector<AuthenticationRequiredBroadcastReceiver> {
  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public AuthenticationRequiredBroadcastReceiver_MembersInjector(
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory that wraps the providers in a new injector, taking them in the same order as
   * the constructor.
   */
  public static MembersInjector<AuthenticationRequiredBroadcastReceiver> create(
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new AuthenticationRequiredBroadcastReceiver_MembersInjector(
        notificationsHelperProvider, accountRepositoryProvider, accountManagerProvider);
  }

  /**
   * Sets notificationsHelper, then accountRepository, then accountManager, so a provider that
   * throws stops the fields after it from being set.
   */
  @Override
  public void injectMembers(AuthenticationRequiredBroadcastReceiver instance) {
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectNotificationsHelper(
      AuthenticationRequiredBroadcastReceiver instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectAccountRepository(
      AuthenticationRequiredBroadcastReceiver instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectAccountManager(
      AuthenticationRequiredBroadcastReceiver instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
