/*
 * Implements PrimaryRepository by forwarding the two organization calls to the public network data
 * store and by running per-version data migrations in onUpgrade. The one migration applies when
 * the previous version is below 403: for each account it renames the database file and preference
 * file to names keyed on the user id, rewrites the account name on stored transfers, swaps
 * notification channels and finally renames the account. All work is returned as lazy
 * Completables, so nothing runs until the caller subscribes.
 */
package com.valrinex.android.files.data.repository;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.valrinex.android.files.data.repository.net.store.NetPrimaryPublicDataStore;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class PrimaryEntityPublicRepository implements PrimaryRepository {

    private final NetPrimaryPublicDataStore netPrimaryPublicDataStore;
    private final AccountManager accountManager;
    private final AccountRepository accountRepository;
    private final TransferRepository transferRepository;
    private final Context context;
    private final NotificationsHelper notificationsHelper;

    @Inject
    public PrimaryEntityPublicRepository(NetPrimaryPublicDataStore netPrimaryPublicDataStore, AccountManager accountManager, AccountRepository accountRepository, TransferRepository transferRepository, Context context, NotificationsHelper notificationsHelper) {
        this.netPrimaryPublicDataStore = netPrimaryPublicDataStore;
        this.accountManager = accountManager;
        this.accountRepository = accountRepository;
        this.transferRepository = transferRepository;
        this.context = context;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    public Completable sendNetOrganizationReminders(NetModule.Environment environment, String email) {
        return netPrimaryPublicDataStore.sendOrganizationReminders(environment, email);
    }

    @Override
    public Completable checkNetOrganizationExists(NetModule.Environment environment, String name) {
        return netPrimaryPublicDataStore.checkOrganizationExists(environment, name);
    }

    /**
     * Collects one Completable per applicable migration and runs them in order with concat; when
     * oldVersion is 403 or higher the list stays empty and the result completes at once without
     * touching any account.
     */
    @Override
    public Completable onUpgrade(int oldVersion, int newVersion) {
        final List<Completable> completableList = new LinkedList<>();
        if (oldVersion < 403) {
            // flatMapCompletable subscribes to every account's chain without waiting for the
            // previous account, so accounts migrate concurrently while the steps for one account
            // stay sequential.
            final Completable upgradeVersion403 = accountRepository.getAccounts().flatMapObservable(Observable::fromIterable)
                    .flatMapCompletable(account -> {
                        String email = accountManager.getUserData(account, "account_user_email");
                        String userId = accountManager.getUserData(account, "account_user_id");
                        String accountOldName = account.name;
                        // Both names are captured up front because the transfer, notification and
                        // account steps each need the old and the new name.
                        String accountNewName = accountRepository.createAccountNameFrom(email, userId);

                        // concatArray starts each step only after the previous one completes, so
                        // an error in any step skips the remaining ones, including the account
                        // rename.
                        return Completable.concatArray(
                                // database
                                Completable.fromAction(() -> {
                                    // The old file name comes from the account name with each " /
                                    // " replaced by "_": an account named "jo / 42" with user id
                                    // 42 maps files_account_jo_42.db to files_account_42.db in the
                                    // same directory.
                                    File oldDatabase = context.getDatabasePath(String.format("files_account_%s.db", accountOldName.replace(" / ", "_")));
                                    File newDatabase = new File(oldDatabase.getParentFile(), String.format("files_account_%s.db", userId));
                                    oldDatabase.renameTo(newDatabase);
                                }),
                                // transfers
                                transferRepository.updateDbTransferAccountName(accountOldName, accountNewName),
                                // preference
                                Completable.fromAction(() -> {
                                    // Same derivation as the database name, so "account_jo_42" is
                                    // copied into "account_42". Each entry is re-put with the
                                    // setter matching its runtime class; values of any other class
                                    // are skipped, and any Set is stored as a set of strings.
                                    SharedPreferences sharedPreferencesOld = context.getSharedPreferences(String.format("account_%s", account.name.replace(" / ", "_")), Context.MODE_PRIVATE);
                                    SharedPreferences sharedPreferencesNew = context.getSharedPreferences(String.format("account_%s", userId), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorNew = sharedPreferencesNew.edit();
                                    final Map<String, ?> allEntries = sharedPreferencesOld.getAll();
                                    for (Map.Entry<String, ?> o : allEntries.entrySet()) {
                                        String key = o.getKey();
                                        Object value = o.getValue();
                                        if (value instanceof Boolean) {
                                            editorNew.putBoolean(key, (Boolean) value);
                                        } else if (value instanceof Float) {
                                            editorNew.putFloat(key, (Float) value);
                                        } else if (value instanceof Integer) {
                                            editorNew.putInt(key, (Integer) value);
                                        } else if (value instanceof Long) {
                                            editorNew.putLong(key, (Long) value);
                                        } else if (value instanceof String) {
                                            editorNew.putString(key, (String) value);
                                        } else if (value instanceof Set<?>) {
                                            //noinspection unchecked
                                            editorNew.putStringSet(key, (Set<String>) value);
                                        }
                                    }
                                    editorNew.apply();
                                    // The old file is cleared only after the new editor's apply,
                                    // so the copy is queued first; apply updates memory at once
                                    // and writes to disk asynchronously.
                                    sharedPreferencesOld.edit().clear().apply();
                                }),
                                Completable.fromAction(() -> {
                                    notificationsHelper.initActivityChannelGroup(accountNewName);
                                    notificationsHelper.removeActivityChannel(accountOldName);
                                }),
                                // account
                                accountRepository.renameAccount(accountOldName, accountNewName).toCompletable()
                        );
                    });
            completableList.add(upgradeVersion403);
        }

        return Completable.concat(completableList);
    }
}
