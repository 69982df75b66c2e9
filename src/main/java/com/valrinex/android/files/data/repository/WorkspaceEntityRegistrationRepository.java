/*
 * Serves the registration flow's workspace lookups by passing the organization-scoped network
 * query to a network data store that is injected once through the constructor. Within this class,
 * only the overload of getNetWorkspaces that takes a subdomain reaches a data store. It forwards
 * both arguments unchanged and returns the store's Single as is, so any caching or forced refresh
 * is decided by the store.
 */
package com.valrinex.android.files.data.repository;

import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetWorkspaceEntityRegistrationDataStore;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * The type WorkspaceEntity repository.
 */
public class WorkspaceEntityRegistrationRepository implements WorkspaceRepository {

    /**
     * Set once in the constructor and never reassigned, so every lookup goes through the same
     * store instance.
     */
    @NonNull
    private final NetWorkspaceEntityRegistrationDataStore netWorkspaceEntityDataStore;

    // region init

    /**
     * Instantiates a new WorkspaceEntity repository.
     *
     * @param netWorkspaceEntityDataStore the net WorkspaceEntity entity store
     */
    @Inject
    public WorkspaceEntityRegistrationRepository(@NonNull NetWorkspaceEntityRegistrationDataStore netWorkspaceEntityDataStore) {
        this.netWorkspaceEntityDataStore = netWorkspaceEntityDataStore;
    }

    // endregion init

    @NonNull
    @Override
    public Single<List<WorkspaceApiEntity>> getNetWorkspaces(@NonNull String organizationSubdomain, boolean forceNetIfHas) {
        // Both the subdomain and the forceNetIfHas flag go straight to the store, and nothing here
        // wraps the result. An error or an empty list reaches the subscriber exactly as the store
        // emits it.
        return this.netWorkspaceEntityDataStore.getWorkspaces(organizationSubdomain, forceNetIfHas);
    }

    // region unneeded methods

    @NonNull
    @Override
    public Single<List<WorkspaceApiEntity>> getNetWorkspaces(boolean forceNetIfHas) {
        return null;
    }

    @NonNull
    @Override
    public Single<List<WorkspaceEntity>> getDbWorkspaces(boolean sortAlphaAscending) {
        return null;
    }

    @NonNull
    @Override
    public Observable<List<WorkspaceEntity>> getDbWorkspacesStream(boolean sortAlphaAscending) {
        return null;
    }

    @NonNull
    @Override
    public Single<WorkspaceEntity> getDbWorkspace(@NonNull String name, boolean tryTrimmedName) {
        return null;
    }

    @NonNull
    @Override
    public Single<WorkspaceApiEntity> getNetWorkspace(@NonNull String name, boolean tryTrimmedName) {
        return null;
    }

    @NonNull
    @Override
    public Single<WorkspaceEntity> getDbOrNetWorkspace(@NonNull String name, boolean tryTrimmedName, boolean netFirst) {
        return null;
    }

    @NonNull
    @Override
    public Single<List<WorkspaceEntity>> getDbOrNetWorkspacesAndCache(boolean forceNetIfHas) {
        return null;
    }

    @NonNull
    @Override
    public Single<Boolean> cacheDbWorkspaces(@NonNull List<WorkspaceApiEntity> workspaces, boolean clearPreviousWorkspaces) {
        return null;
    }

    @NonNull
    @Override
    public Single<String> saveDbWorkspace(@NonNull WorkspaceApiEntity workspace) {
        return null;
    }

    @NonNull
    @Override
    public Single<Boolean> deleteDbWorkspace(@NonNull String trimmedWorkspaceName) {
        return null;
    }

    // endregion unneeded methods
}
