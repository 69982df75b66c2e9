/*
 * Fetches workspaces for code in the AccountScope graph. memberOnly picks between two API
 * variants. For the list call, the user id is not taken from the caller. It is read from the
 * injected Account's "account_user_id" user data through AccountManager each time the method runs.
 */
package com.valrinex.android.files.data.repository.net.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@AccountScope
public class NetWorkspaceEntityAccountDataStore {
    private final AsperafilesApi asperafilesApi;
    private final AccountManager accountManager;
    private final Account account;

    @Inject
    public NetWorkspaceEntityAccountDataStore(AsperafilesApi asperafilesApi,
                                              AccountManager accountManager, Account account) {
        this.asperafilesApi = asperafilesApi;
        this.accountManager = accountManager;
        this.account = account;
    }

    /**
     * A true memberOnly uses getWorkspaceMemberOnly; false uses getWorkspace. The id is passed on
     * unchecked.
     */
    public Single<WorkspaceApiEntity> getWorkspace(String workspaceId, boolean memberOnly) {
        if (memberOnly) {
            return asperafilesApi.getWorkspaceMemberOnly(workspaceId);
        } else {
            return asperafilesApi.getWorkspace(workspaceId);
        }
    }

    /**
     * The user id is looked up on every call, so a change to the account's stored user data shows
     * up in the next request.
     */
    public Single<List<WorkspaceApiEntity>> getWorkspaces(boolean memberOnly) {
        if (memberOnly) {
            // AccountManager.getUserData returns null when the key was never set on the account,
            // and that null is passed to the API as is.
            return asperafilesApi.getWorkspacesMemberOnly(accountManager.getUserData(account, "account_user_id"));
        } else {
            return asperafilesApi.getWorkspaces(accountManager.getUserData(account, "account_user_id"));
        }
    }
}
