/*
 * Declares a single lookup that emits one group API entity for a string id argument.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.repository.net.entity.GroupApiEntity;

import io.reactivex.Single;

public interface GroupRepository {

    Single<GroupApiEntity> getNetGroup(String workspaceId);
}
