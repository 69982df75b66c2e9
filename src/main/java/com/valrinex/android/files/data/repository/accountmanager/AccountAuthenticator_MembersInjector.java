/*
 * Implements Dagger's MembersInjector for AccountAuthenticator. It writes four package-visible
 * fields from Providers, and AccountAuthenticator's constructor triggers this through the base
 * component. injectMembers resolves each Provider on every call and hands the value to a static
 * setter. The static setters can also fill a single field directly.
 */
package com.valrinex.android.files.data.repository.accountmanager;

import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesOauthApi;
import com.valrinex.android.files.util.remote_config.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAuthenticator_MembersInjector implements MembersInjector<AccountAuthenticator> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AsperafilesOauthApi> asperafilesOauthApiProductionProvider;

  private final Provider<AsperafilesOauthApi> asperafilesOauthApiQAProvider;

  public AccountAuthenticator_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiProductionProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiQAProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.asperafilesOauthApiProductionProvider = asperafilesOauthApiProductionProvider;
    this.asperafilesOauthApiQAProvider = asperafilesOauthApiQAProvider;
  }

  public static MembersInjector<AccountAuthenticator> create(
      Provider<AccountManager> accountManagerProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiProductionProvider,
      Provider<AsperafilesOauthApi> asperafilesOauthApiQAProvider) {
    return new AccountAuthenticator_MembersInjector(accountManagerProvider, remoteConfigProvider, asperafilesOauthApiProductionProvider, asperafilesOauthApiQAProvider);
  }

  @Override
  public void injectMembers(AccountAuthenticator instance) {
    // Each Provider is read at the moment of injection, so the instance gets whatever the
    // component supplies then.
    injectAccountManager(instance, accountManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectAsperafilesOauthApiProduction(instance, asperafilesOauthApiProductionProvider.get());
    injectAsperafilesOauthApiQA(instance, asperafilesOauthApiQAProvider.get());
  }

  public static void injectAccountManager(AccountAuthenticator instance,
      AccountManager accountManager) {
    // Assigns the field directly, which works only because the field is not private and this class
    // shares its package.
    instance.accountManager = accountManager;
  }

  public static void injectRemoteConfig(AccountAuthenticator instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectAsperafilesOauthApiProduction(AccountAuthenticator instance,
      AsperafilesOauthApi asperafilesOauthApiProduction) {
    // Fills the field that getAuthToken uses for PRODUCTION accounts.
    instance.asperafilesOauthApiProduction = asperafilesOauthApiProduction;
  }

  public static void injectAsperafilesOauthApiQA(AccountAuthenticator instance,
      AsperafilesOauthApi asperafilesOauthApiQA) {
    // Fills the field used for every non-PRODUCTION environment.
    instance.asperafilesOauthApiQA = asperafilesOauthApiQA;
  }
}
