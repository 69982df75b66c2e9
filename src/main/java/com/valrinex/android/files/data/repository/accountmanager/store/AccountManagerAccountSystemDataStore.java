/*
 * Keeps this app's accounts in the platform AccountManager under one account type, with the
 * refresh token stored as the account password, the access token as an auth token, and user,
 * organization and workspace fields as user data. Every lookup starts from queryForAllInternal,
 * which lists the accounts of that type. queryForName and exists filter that list by name, and the
 * update, rename and remove methods all begin with queryForName, so an unknown name fails them.
 * Changes reach subscribers of queryForAllAsObservable through the shared trigger subject, which
 * is fed both by the platform accounts listener and by updateAccountData.
 */
package com.valrinex.android.files.data.repository.accountmanager.store;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Build;
import android.os.Bundle;

import com.valrinex.android.files.data.exception.AccountAlreadyExistsException;
import com.valrinex.android.files.data.exception.AccountDoesNotMatchException;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.internal.di.module.NetModule;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Wraps the platform AccountManager for accounts of type "com.valrinex.android.asperaoncloud",
 * storing the refresh token as the account password and the access token as the
 * "auth_access_token" auth token.
 */
@Singleton
public class AccountManagerAccountSystemDataStore {
    /**
     * Stored as the default workspace only by create, through getAccountData with createdNew true,
     * when the user has no default workspace and the workspace list is null or empty.
     */
    private static final String NO_WORKSPACES_KEY = "no_workspaces_key";
    /**
     * Value pushed through trigger; subscribers ignore it and use each emission only as a signal
     * to read the account list again.
     */
    private static final String ACCOUNTS_UPDATED = "accounts_updated";
    private final AccountManager accountManager;
    /**
     * Shared change signal with no replay, so a subscriber only sees emissions made after it
     * subscribes, each mapped to a freshly read account list.
     */
    private final PublishSubject<String> trigger = PublishSubject.create();

    @Inject
    public AccountManagerAccountSystemDataStore(AccountManager accountManager) {
        this.accountManager = accountManager;
        // A null handler delivers the callbacks on the main thread, and false skips a call at
        // registration, so only later account changes reach trigger.
        this.accountManager.addOnAccountsUpdatedListener(accounts -> trigger.onNext(ACCOUNTS_UPDATED), null, false);
    }

    public Observable<List<Account>> queryForAllAsObservable() {
        // The starting list is read once when this method is called, not at subscription; after
        // that each trigger emission re-queries on the thread that emitted it, which is the main
        // thread for platform callbacks and the caller's thread for updateAccountData.
        return trigger
                .map(s -> queryForAllInternal())
                .startWith(queryForAllInternal());
    }

    public Single<List<Account>> queryForAll() {
        return Single.fromCallable(this::queryForAllInternal);
    }

    /**
     * Copies the array into a new ArrayList, so callers can change the list without touching the
     * platform's array; no accounts gives an empty list.
     */
    private List<Account> queryForAllInternal() {
        final Account[] accounts = accountManager.getAccountsByType("com.valrinex.android.asperaoncloud");
        return new ArrayList<>(Arrays.asList(accounts));
    }

    /**
     * singleOrError fails with NoSuchElementException when no account has the name and with
     * IllegalArgumentException when more than one does; names are compared exactly with equals.
     */
    public Single<Account> queryForName(String name) {
        return Observable.fromCallable(this::queryForAllInternal)
                .flatMap(Observable::fromIterable)
                .filter(account -> account.name.equals(name))
                .singleOrError();
    }

    /**
     * any emits true at the first match and false when the filtered stream is empty, so a missing
     * name is not an error here.
     */
    public Single<Boolean> exists(String name) {
        return Observable.fromCallable(this::queryForAllInternal)
                .flatMap(Observable::fromIterable)
                .filter(account -> account.name.equals(name))
                .any(account -> true);
    }

    /**
     * The name comes from getAccountNameFrom, so email "e" and id "7" give the account "e / 7".
     */
    public Single<Account> create(NetModule.Environment environment, UserApiEntity user, OAuthTokenApiEntity credentials, List<WorkspaceApiEntity> workspaces) {
        return Single.fromCallable(() -> {
            Account account = new Account(getAccountNameFrom(user), "com.valrinex.android.asperaoncloud");
            // addAccountExplicitly returns false when an account with this name and type already
            // exists or the add fails; that is reported as AccountAlreadyExistsException and no
            // token is written.
            if (!accountManager.addAccountExplicitly(account, credentials.refreshToken(), getAccountData(environment, user, workspaces, true))) {
                throw new AccountAlreadyExistsException();
            }
            accountManager.setAuthToken(account, "auth_access_token", credentials.accessToken());
            // notifyAccountAuthenticated exists only from API 23 (M), so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                accountManager.notifyAccountAuthenticated(account);
            }
            return account;
        });
    }


    public Single<Account> update(String originalName, UserApiEntity user, OAuthTokenApiEntity credentials) {
        String desiredAccountName = getAccountNameFrom(user);
        // The filter passes only when the name derived from the user equals originalName;
        // otherwise toSingle errors, and onErrorResumeNext turns that, and also a missing or
        // duplicate name from queryForName, into AccountDoesNotMatchException.
        return queryForName(originalName)
                .filter(account -> originalName.equals(desiredAccountName))
                .toSingle()
                .onErrorResumeNext(e -> Single.error(new AccountDoesNotMatchException(originalName, desiredAccountName)))
                .map(account -> {
                    accountManager.setPassword(account, credentials.refreshToken());
                    accountManager.setAuthToken(account, "auth_access_token", credentials.accessToken());
                    // Environment and workspaces are null and createdNew is false, so the stored
                    // environment is left as it is and the default workspace is overwritten only
                    // when the user carries one.
                    updateAccountData(account, getAccountData(null, user, null, false));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        accountManager.notifyAccountAuthenticated(account);
                    }
                    return account;
                });
    }

    /**
     * Refreshes user data only: tokens are not touched and, unlike the other update, no name check
     * is made, so an unknown name fails with queryForName's error.
     */
    public Single<Account> update(String originalName, UserApiEntity user) {
        return queryForName(originalName)
                .map(account -> {
                    updateAccountData(account, getAccountData(null, user, null, false));
                    return account;
                });
    }

    public Single<Account> rename(String originalName, String newName) {
        return queryForName(originalName)
                .map((account) -> {
                    // Copies the stored user data and the refresh token from the old account into
                    // a new account under newName.
                    Bundle userData = getAccountData(account);
                    // getCredentials returns only the stored refresh token; its access token is
                    // the fixed string "invalid", and setAuthToken below writes that string to the
                    // new account.
                    OAuthTokenApiEntity credentials = getCredentials(account);
                    Account newAccount = new Account(newName, "com.valrinex.android.asperaoncloud");
                    // The new account is added before the old one is removed, so a failed add
                    // leaves the old account untouched, while a failed removal leaves both
                    // accounts in place.
                    if (!accountManager.addAccountExplicitly(newAccount, credentials.refreshToken(), userData)) {
                        throw new AccountAlreadyExistsException();
                    }
                    accountManager.setAuthToken(newAccount, "auth_access_token",
                            credentials.accessToken());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        accountManager.notifyAccountAuthenticated(newAccount);
                    }
                    try {
                        final AccountManagerFuture<Boolean> future =
                                accountManager.removeAccount(account, null, null);
                        // getResult blocks until the platform finishes removing, so this Single
                        // must run off the main thread; cancel, authenticator and I/O failures are
                        // rethrown as InterruptedException with the original message and arrive as
                        // an error on the Single.
                        future.getResult();
                    } catch (OperationCanceledException | AuthenticatorException | IOException e) {
                        throw new InterruptedException(e.getLocalizedMessage());
                    }
                    return newAccount;
                });
    }

    public Single<Account> remove(String originalName) {
        return queryForName(originalName)
                .map(account -> {
                    // Same blocking removal as in rename; the Single emits the removed account
                    // once getResult returns.
                    AccountManagerFuture<Boolean> future = accountManager.removeAccount(account, null, null);
                    try {
                        future.getResult();
                    } catch (OperationCanceledException | AuthenticatorException | IOException e) {
                        throw new InterruptedException(e.getLocalizedMessage());
                    }
                    return account;
                });
    }

    /**
     * Only the non-null sections are written, so a null environment or user leaves those keys out
     * of the bundle and, through updateAccountData, unchanged on the account.
     */
    private Bundle getAccountData(NetModule.Environment environment, UserApiEntity user, List<WorkspaceApiEntity> workspaces, boolean createdNew) {
        Bundle data = new Bundle();
        if (environment != null) {
            data.putString("account_organization_environment",
                    environment.value);
        }
        if (user != null) {
            data.putString("account_user_id", user.id());
            data.putString("account_user_ibm_uid", user.ibmUid());
            data.putString("account_user_email", user.email());
            data.putString("account_user_first_name", user.firstName());
            data.putString("account_user_last_name", user.lastName());
            data.putString("account_user_name", user.name());
            // Organization fields are written only when an organization is present, and its id is
            // converted to a string because every value here is stored as a string.
            if (user.organization() != null) {
                data.putString("account_organization_id",
                        String.valueOf(user.organization().id()));
                data.putString("account_organization_name",
                        user.organization().name());
                data.putString("account_organization_sub_domain",
                        user.organization().subDomainName());
                data.putString("account_organization_url_id",
                        user.organization().urlId());
            }
            // Precedence is the user's own default, then the first listed workspace, then
            // NO_WORKSPACES_KEY for a new account only; with no user default and workspaces [w1,
            // w2], w1's id is stored.
            if (user.defaultWorkspaceId() != null) {
                Timber.i("setting default workspace to value from userEntity");
                data.putString("account_user_default_workspace",
                        user.defaultWorkspaceId());
            } else if (workspaces != null && workspaces.size() > 0) {
                Timber.i("setting default workspace to first workspace in list");
                data.putString("account_user_default_workspace",
                        workspaces.get(0).id());
            } else if (createdNew) {
                Timber.e("No default workspace id set and user is " +
                        "not a member of any workspaces");
                data.putString("account_user_default_workspace",
                        NO_WORKSPACES_KEY);
            }
        }
        return data;
    }

    /**
     * Set/Update the user data to the given account
     *
     * @param account  the account to update
     * @param userData the user data to set
     */
    private void updateAccountData(Account account, Bundle userData) {
        // Each key in the bundle is written separately; keys missing from the bundle keep their
        // stored values.
        for (String key : userData.keySet()) {
            accountManager.setUserData(account, key, userData.getString(key));
        }
        // Emits on trigger so that subscribers of queryForAllAsObservable read the list again
        // after user data changes.
        trigger.onNext(ACCOUNTS_UPDATED);
    }

    /**
     * Reads back the twelve user-data keys that the other getAccountData can write, for copying to
     * a renamed account; any key never set comes back null.
     */
    private Bundle getAccountData(Account account) {
        Bundle userData = new Bundle();
        userData.putString("account_user_id", accountManager.getUserData
                (account, "account_user_id"));
        userData.putString("account_user_ibm_uid", accountManager.getUserData
                (account, "account_user_ibm_uid"));
        userData.putString("account_user_email",
                accountManager.getUserData(account,
                        "account_user_email"));
        userData.putString("account_user_first_name",
                accountManager.getUserData(account, "account_user_first_name"));
        userData.putString("account_user_last_name",
                accountManager.getUserData(account, "account_user_last_name"));
        userData.putString("account_user_name", accountManager.getUserData
                (account, "account_user_name"));
        userData.putString("account_user_default_workspace",
                accountManager.getUserData(account,
                        "account_user_default_workspace"));
        userData.putString("account_organization_id",
                accountManager.getUserData(account,
                        "account_organization_id"));
        userData.putString("account_organization_name",
                accountManager.getUserData(account,
                        "account_organization_name"));
        userData.putString("account_organization_sub_domain",
                accountManager.getUserData(account,
                        "account_organization_sub_domain"));
        userData.putString("account_organization_url_id",
                accountManager.getUserData(account,
                        "account_organization_url_id"));
        userData.putString("account_organization_environment",
                accountManager.getUserData(account,
                        "account_organization_environment"));
        return userData;
    }

    /**
     * Only the refresh token comes from the account, via its password; access token, scope and
     * token type are fixed strings.
     */
    private OAuthTokenApiEntity getCredentials(Account account) {
        return OAuthTokenApiEntity.builder()
                .accessToken("invalid")
                .refreshToken(accountManager.getPassword(account))
                .scope("useless")
                .tokenType("useless")
                .build();
    }

    public static String getAccountNameFrom(UserApiEntity user) {
        return getAccountNameFrom(user.email(), user.id());
    }

    /**
     * Plain string concatenation, so email "e" and id "7" give "e / 7", and a null email becomes
     * "null / 7".
     */
    public static String getAccountNameFrom(String email, String id) {
        return email + " / " + id;
    }
}
