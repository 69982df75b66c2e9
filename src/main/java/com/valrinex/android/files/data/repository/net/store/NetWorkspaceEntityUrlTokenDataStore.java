/*
 * Gives code in the UrlTokenScope graph a lookup of one workspace by id. The lookup forwards to
 * AsperafilesApi.getWorkspace and returns its Single unchanged.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import io.reactivex.Single;

import javax.inject.Inject;

@UrlTokenScope
public class NetWorkspaceEntityUrlTokenDataStore {
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetWorkspaceEntityUrlTokenDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * Only the non-member-only endpoint is used here, and workspaceId is passed on unchecked.
     */
    public Single<WorkspaceApiEntity> getWorkspace(String workspaceId) {
        return asperafilesApi.getWorkspace(workspaceId);
    }
}
