/*
 * Declares the account operations built on Android Account objects. It covers adding an account
 * from a user, a workspace list and an OAuth token, and looking up, listing, renaming, updating
 * and removing accounts. Lookups are keyed by the account name string, and most results are
 * reactive Singles. Two plain methods derive the account names themselves.
 */
package com.valrinex.android.files.domain.repository;

import android.accounts.Account;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.internal.di.module.NetModule;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface AccountRepository {


    Single<Account> addAccount(NetModule.Environment environment, UserApiEntity user, List<WorkspaceApiEntity> workspaceList, OAuthTokenApiEntity tokenResponse);

    Single<Boolean> existsWithName(String accountName);

    Single<Account> getAccountWithName(String accountName);

    Single<List<Account>> getAccounts();

    /**
     * Unlike getAccounts, which emits one list, this returns an Observable that can emit the
     * account list more than once.
     */
    Observable<List<Account>> getAccountsAsStream();

    /**
     * Returns account names as strings rather than Account objects.
     */
    Single<List<String>> getInvalidAccounts();

    Single<Account> getLastUsedAccount();

    Single<Account> removeAccount(String accountName);

    Single<Account> renameAccount(String oldName, String newName);

    /**
     * This overload takes only the user; the next one also takes an OAuth token entity.
     */
    Single<Account> updateAccount(String accountName, UserApiEntity user);

    Single<Account> updateAccount(String accountName, UserApiEntity user, OAuthTokenApiEntity tokenResponse);

    /**
     * Builds an account name from an email and a user id, without a reactive wrapper.
     */
    String createAccountNameFrom(String email, String userId);

    /**
     * This overload takes the whole API user entity instead of a separate email and id.
     */
    String createAccountNameFrom(UserApiEntity user);
}
