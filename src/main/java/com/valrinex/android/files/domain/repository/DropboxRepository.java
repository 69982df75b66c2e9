/*
 * Declares dropbox operations in three groups. Net methods return API entities for dropboxes and
 * memberships, Db methods cache, save and read stored dropbox entities, and metadata-value methods
 * are keyed by a stored dropbox. The membership create and update calls take the same three
 * permission flags: collaborator, member and owner.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface DropboxRepository {
    /**
     * Takes the same list type that getNetDropboxesWithMemberships emits, grouped under a
     * workspace id, and only signals completion.
     */
    Completable cacheDbDropboxes(String workspaceId, List<DropboxApiEntity> dropboxApiEntityList);

    Single<DropboxMembershipApiEntity> createNetDropboxMembership(
            String workspaceId,
            ContactApiEntity contact,
            boolean isCollaboratorPermissionsChecked, boolean isMemberPermissionsChecked, boolean isOwnerPermissionsChecked);

    /**
     * Takes a single stored dropbox entity, the same type that getDropboxMetaDataValueList and
     * saveDropboxMetaDataValueList use.
     */
    Completable deleteDropboxMetaDataValueList(DropboxEntity dropboxEntityList);

    Completable deleteNetDropboxMembership(String membershipId);

    Single<DropboxEntity> getDbDropbox(String workspaceId);

    Single<List<DropboxEntity>> getDbDropboxByWorkspaceId(String workspaceId);

    Single<List<DropboxEntity>> getDbDropboxesWithSubmitPermissionByWorkspaceId(String workspaceId);

    Single<List<DropboxMetadataValueEntity>> getDropboxMetaDataValueList(DropboxEntity dropboxEntityList);

    Single<DropboxApiEntity> getNetDropbox(String workspaceId);

    Single<List<DropboxMembershipApiEntity>> getNetDropboxMembershipsWithMember(String dropboxId);

    Single<DropboxApiEntity> getNetDropboxWithMemberships(String dropboxId);

    Single<List<DropboxApiEntity>> getNetDropboxesWithMemberships(String workspaceId);

    /**
     * Emits a String on success, unlike cacheDbDropboxes, which only completes.
     */
    Single<String> saveDbDropboxFull(DropboxApiEntity dropboxApiEntity);

    Completable saveDropboxMetaDataValueList(
            DropboxEntity dropboxEntityList,
            List<DropboxMetadataValueEntity> dropboxMetadataValueEntityList);

    /**
     * Returns a Completable, whereas createNetDropboxMembership emits the created membership
     * entity.
     */
    Completable updateNetDropboxMembership(
            String membershipId,
            boolean isCollaboratorPermissionsChecked,
            boolean isMemberPermissionsChecked,
            boolean isOwnerPermissionsChecked);

}
