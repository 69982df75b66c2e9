/*
 * Binds one Android Account into the account-scoped graph and derives two values from it:
 * Credentials built from the account itself, and an Organization built from two user-data entries
 * that AccountManager holds for that account. The account given to the constructor is returned
 * unchanged by provideAccount, so every account-scoped binding that takes an Account works on that
 * one instance. The nested interfaces hold only string keys: option names, an auth token type, and
 * the user-data keys that this module and the other account modules read through AccountManager.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {

  public static final String KEY_ACCOUNT_TYPE = "com.valrinex.android.asperaoncloud";
  public static final String INVALID_NAME = "[invalid]";
  public static final String ACCOUNT_SEPARATOR = " / ";

  private final Account account;

  /**
   * Shared placeholder module, built once when the class loads, whose account has the fixed
   * INVALID_NAME and this module's account type.
   */
  public static final AccountModule INVALID = new AccountModule(new Account(INVALID_NAME, KEY_ACCOUNT_TYPE));

  public AccountModule(Account account) {
    this.account = account;
  }

  @AccountScope
  @Provides
  protected Account provideAccount() {
    return account;
  }

  @AccountScope
  @Provides
  protected Credentials provideCredentials(Account account) {
    return Credentials.createAccount(account);
  }

  @AccountScope
  @Provides
  protected NetModule.Organization provideOrganization(AccountManager accountManager, Account account) {
    // AccountManager.getUserData returns null for a key that was never stored, and such a null
    // goes into the Organization as is; the sub-domain is read before the URL id.
    return new NetModule.Organization(accountManager.getUserData(account, SystemUserData.ACCOUNT_ORGANIZATION_SUB_DOMAIN),
        accountManager.getUserData(account, SystemUserData.ACCOUNT_ORGANIZATION_URL_ID));
  }

  public interface AuthOptions {
    String AUTHENTICATION_VARIANT = "authentication_variant";
    String IBM_ID_REGISTRATION_TOKEN = "ibm_id_registration_token";
    String ORGANIZATION_SUBDOMAIN = "organization_subdomain";
    String ORGANIZATION_ENVIRONMENT = "organization_environment";
  }

  public interface AuthTokenType {
    String AUTH_ACCESS_TOKEN = "auth_access_token";
  }

  /**
   * Keys for values stored per account as AccountManager user data; in this document the user id,
   * organization sub-domain, URL id and environment are read through them.
   */
  public interface SystemUserData {

    String ACCOUNT_USER_IBM_UID = "account_user_ibm_uid";
    String ACCOUNT_USER_ID = "account_user_id";
    String ACCOUNT_USER_NAME = "account_user_name";
    String ACCOUNT_USER_EMAIL = "account_user_email";
    String ACCOUNT_USER_FIRST_NAME = "account_user_first_name";
    String ACCOUNT_USER_LAST_NAME = "account_user_last_name";
    String ACCOUNT_USER_DEFAULT_WORKSPACE = "account_user_default_workspace";

    String ACCOUNT_ORGANIZATION_ID = "account_organization_id";
    String ACCOUNT_ORGANIZATION_SUB_DOMAIN = "account_organization_sub_domain";
    String ACCOUNT_ORGANIZATION_URL_ID = "account_organization_url_id";
    String ACCOUNT_ORGANIZATION_NAME = "account_organization_name";
    String ACCOUNT_ORGANIZATION_ENVIRONMENT = "account_organization_environment";
  }
}
