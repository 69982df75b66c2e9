/*
 * Keeps the set of Android account names in application preferences and exposes reads and writes
 * as deferred RxJava Singles that do nothing until subscribed. Each write first reads the stored
 * name set through queryForAll, then flatMaps into a function that copies the set, adds or removes
 * names, and writes the copy back through the preferences manager. Only the name of each Account
 * is stored, and write methods emit the Account objects they were given. The last-used account
 * name is read here but not written.
 */
package com.valrinex.android.files.data.repository.preference.store;

import android.accounts.Account;
import android.annotation.SuppressLint;

import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressLint("CommitPrefEdits")
public class PreferencesAccountSystemDataStore {
    private final ApplicationPreferencesManager applicationPreferencesManager;

    @Inject
    public PreferencesAccountSystemDataStore(ApplicationPreferencesManager applicationPreferencesManager) {
        this.applicationPreferencesManager = applicationPreferencesManager;
    }

    /**
     * The callable runs again on every subscription. If the manager returns null, the Single fails
     * with a NullPointerException, because RxJava 2 does not allow null values.
     */
    public Single<Set<String>> queryForAll() {
        return Single.fromCallable(applicationPreferencesManager::getAccountNameList);
    }

    /**
     * Emits the same list it was given. Duplicate names, whether within the list or already
     * stored, collapse into one entry in the set.
     */
    public Single<List<Account>> saveAll(List<Account> accounts) {
        return queryForAll().flatMap(addAndSave(accounts));
    }

    public Single<Account> save(Account account) {
        // The one-argument addAndSave wraps the account in a one-element list, so get(0) is that
        // same account.
        return queryForAll().flatMap(addAndSave(account)).map(entities -> entities.get(0));
    }

    public Single<Account> delete(Account account) {
        // Emits the account whether or not its name was stored.
        return queryForAll().flatMap(deleteAndSave(account));
    }

    public Single<String> getLastUsedName() {
        // Same rule as queryForAll: a null name from the manager becomes a NullPointerException
        // error.
        return Single.fromCallable(applicationPreferencesManager::getLastUsedAccountName);
    }

    /**
     * Example: stored {a, b} and accounts named b and c give {a, b, c}, and the size grows from 2
     * to 3, so the set is written. Accounts named only b leave the size at 2, so nothing is
     * written.
     */
    private Function<Set<String>, Single<List<Account>>> addAndSave(List<Account> accounts) {
        return storedNames -> {
            // Adds to a copy: the set the preferences query returns is the stored one.
            Set<String> accountNames = new HashSet<>(storedNames);
            // Size before adding: the set can only grow here, so any change in size means at least
            // one new name.
            int size = accountNames.size();
            for (int i = 0; i < accounts.size(); i++) {
                accountNames.add(accounts.get(i).name);
            }
            // Skips the preferences write when every name was already present.
            if (accountNames.size() != size) {
                applicationPreferencesManager.setAccountNameList(accountNames);
            }
            return Single.just(accounts);
        };
    }

    private Function<Set<String>, Single<List<Account>>> addAndSave(Account account) {
        List<Account> list = new ArrayList<>();
        list.add(account);
        return addAndSave(list);
    }

    /**
     * Unlike addAndSave, this writes the set back even when the name was not in it.
     */
    private Function<Set<String>, Single<Account>> deleteAndSave(Account account) {
        return storedNames -> {
            Set<String> accountNames = new HashSet<>(storedNames);
            accountNames.remove(account.name);
            applicationPreferencesManager.setAccountNameList(accountNames);
            return Single.just(account);
        };
    }
}
