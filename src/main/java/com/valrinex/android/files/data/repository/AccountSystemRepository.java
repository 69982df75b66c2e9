/*
 * Implements AccountRepository over two stores: the account-manager store holds the Account
 * objects, and the preferences store holds account names and the last-used name. Methods that list
 * accounts pass each result through the preferences store's saveAll and emit whatever saveAll
 * returns. addAccount likewise saves after it creates. getInvalidAccounts compares the two stores
 * to find names recorded in preferences that the account manager no longer has. Single-account
 * reads, updates, renames and removals go straight to the account-manager store, and name building
 * uses its static helpers.
 */
package com.valrinex.android.files.data.repository;

import android.accounts.Account;

import com.valrinex.android.files.data.repository.accountmanager.store.AccountManagerAccountSystemDataStore;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.data.repository.preference.store.PreferencesAccountSystemDataStore;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.internal.di.module.NetModule;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSystemRepository implements AccountRepository {
    private final AccountManagerAccountSystemDataStore accountManagerAccountDataStore;
    private final PreferencesAccountSystemDataStore preferencesAccountSystemDataStore;

    @Inject
    public AccountSystemRepository(AccountManagerAccountSystemDataStore accountManagerAccountDataStore,
                                   PreferencesAccountSystemDataStore preferencesAccountSystemDataStore) {
        this.accountManagerAccountDataStore = accountManagerAccountDataStore;
        this.preferencesAccountSystemDataStore = preferencesAccountSystemDataStore;
    }

    @Override
    public Observable<List<Account>> getAccountsAsStream() {
        // Each emission of the account list is handed to saveAll through flatMapSingle, so a list
        // reaches subscribers only after the preferences store has processed it. An error from
        // saveAll ends the whole stream.
        return accountManagerAccountDataStore.queryForAllAsObservable()
                .flatMapSingle(preferencesAccountSystemDataStore::saveAll);
    }

    @Override
    public Single<List<Account>> getAccounts() {
        // One-shot form of the stream above: the list is read once, passed to saveAll, and the
        // Single emits saveAll's result or fails if either step fails.
        return accountManagerAccountDataStore
                .queryForAll()
                .flatMap(preferencesAccountSystemDataStore::saveAll);
    }

    @Override
    public Single<List<String>> getInvalidAccounts() {
        // Single.zip subscribes to both queries and combines them only when both succeed; an error
        // in either one fails the result.
        return Single.zip(accountManagerAccountDataStore.queryForAll(),
                preferencesAccountSystemDataStore.queryForAll(),
                (accounts, accountNames) -> {
                    // Removes from a copy: the set the preferences query returns is the stored one.
                    List<String> invalidAccountNames = new ArrayList<>(accountNames);
                    // Removes each account-manager name from the copy, which leaves only names
                    // that exist in preferences alone. For example, stored names {a, b, c} with
                    // accounts a and c give [b].
                    for (int i = 0; i < accounts.size(); ++i) {
                        invalidAccountNames.remove(accounts.get(i).name);
                    }

                    return invalidAccountNames;
                });
    }

    @Override
    public Single<Account> getAccountWithName(String name) {
        return accountManagerAccountDataStore.queryForName(name);
    }

    @Override
    public Single<Boolean> existsWithName(String name) {
        return accountManagerAccountDataStore.exists(name);
    }

    @Override
    public Single<Account> addAccount(NetModule.Environment environment,
                                      UserApiEntity userApiEntity,
                                      List<WorkspaceApiEntity> workspaceApiEntity,
                                      OAuthTokenApiEntity oAuthTokenApiEntity) {
        // The account is created first and then passed to the preferences store's save, and the
        // Single emits what save returns. If save fails, this method does not undo the creation.
        return accountManagerAccountDataStore
                .create(environment, userApiEntity, oAuthTokenApiEntity, workspaceApiEntity)
                .flatMap(preferencesAccountSystemDataStore::save);
    }

    /**
     * This overload and the update, rename and remove methods below act only on the
     * account-manager store and leave the preferences store as it is.
     */
    @Override
    public Single<Account> updateAccount(String accountName, UserApiEntity userApiEntity, OAuthTokenApiEntity oAuthTokenApiEntity) {
        return accountManagerAccountDataStore.update(accountName, userApiEntity, oAuthTokenApiEntity);
    }

    @Override
    public Single<Account> updateAccount(String accountName, UserApiEntity userApiEntity) {
        return accountManagerAccountDataStore.update(accountName, userApiEntity);
    }

    @Override
    public Single<Account> renameAccount(String oldAccountName, String newAccountName) {
        return accountManagerAccountDataStore.rename(oldAccountName, newAccountName);
    }

    @Override
    public Single<Account> removeAccount(String accountName) {
        return accountManagerAccountDataStore.remove(accountName);
    }

    @Override
    public Single<Account> getLastUsedAccount() {
        // Reads the last-used name from preferences, then looks that account up in the account
        // manager. If either step fails, the Single fails.
        return preferencesAccountSystemDataStore.getLastUsedName()
                .flatMap(accountManagerAccountDataStore::queryForName);
    }

    @Override
    public String createAccountNameFrom(UserApiEntity user) {
        // Both overloads call static helpers of the account-manager store, so names are built
        // without querying either store.
        return AccountManagerAccountSystemDataStore.getAccountNameFrom(user);
    }

    @Override
    public String createAccountNameFrom(String email, String userId) {
        return AccountManagerAccountSystemDataStore.getAccountNameFrom(email, userId);
    }
}
