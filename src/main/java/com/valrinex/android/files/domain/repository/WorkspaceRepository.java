/*
 * Manages workspaces in the database and on the server. Server lists are stored with
 * cacheDbWorkspaces, and the combined methods at the end read from the database or fall back to
 * the network. The newOnly flag filters the database reads, and me shapes the server queries.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface WorkspaceRepository {
    //region DB

    Single<String> saveDbWorkspace(final WorkspaceApiEntity entity);

    /**
     * The newOnly flag restricts the result to new workspaces.
     */
    Single<List<WorkspaceEntity>> getDbWorkspaces(boolean newOnly);

    Observable<List<WorkspaceEntity>> getDbWorkspacesStream(boolean newOnly);

    Single<WorkspaceEntity> getDbWorkspace(String id, boolean newOnly);

    Single<Boolean> deleteDbWorkspace(String id);
    //endregion

    //region NET

    Single<List<WorkspaceApiEntity>> getNetWorkspaces(boolean me);

    Single<List<WorkspaceApiEntity>> getNetWorkspaces(String userId, boolean me);

    Single<WorkspaceApiEntity> getNetWorkspace(String id, boolean me);

    /**
     * Stores fetched server entities, with newOnly passed along to control how they are stored.
     */
    Single<Boolean> cacheDbWorkspaces(List<WorkspaceApiEntity> entities, boolean newOnly);
    //endregion

    Single<WorkspaceEntity> getDbOrNetWorkspace(String id, boolean newOnly, boolean me);

    /**
     * Reads from the database or the network and stores what it fetches, taking only the newOnly
     * filter.
     */
    Single<List<WorkspaceEntity>> getDbOrNetWorkspacesAndCache(boolean newOnly);
}
