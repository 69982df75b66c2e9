/*
 * Lists a user's workspaces for code in the RegistrationScope graph. The caller supplies the user
 * id and chooses with memberOnly between the two API list variants. The API's Single is returned
 * unchanged.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.internal.di.scope.RegistrationScope;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

@RegistrationScope
public class NetWorkspaceEntityRegistrationDataStore {
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetWorkspaceEntityRegistrationDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * A true memberOnly calls getWorkspacesMemberOnly; false calls getWorkspaces. userId is
     * forwarded unchecked.
     */
    public Single<List<WorkspaceApiEntity>> getWorkspaces(String userId, boolean memberOnly) {
        if (memberOnly) {
            return asperafilesApi.getWorkspacesMemberOnly(userId);
        } else {
            return asperafilesApi.getWorkspaces(userId);
        }
    }
}
