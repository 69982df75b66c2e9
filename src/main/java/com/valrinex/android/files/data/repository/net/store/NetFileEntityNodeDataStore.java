/*
 * Wraps the node-scoped AsperafilesNodeApi for file, folder and permission operations. Most
 * methods forward straight to the API. getFilesWithName URL-encodes the name first, and the create
 * and update methods assemble typed query objects. Every method returns the API's Single or
 * Completable without altering results or errors.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.entity.TagEntity;
import com.valrinex.android.files.data.repository.net.AsperafilesNodeApi;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;
import com.valrinex.android.files.internal.di.scope.NodeScope;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

/**
 * {@link NetFileEntityNodeDataStore} is an interface to manage the node data from the network.
 */
@NodeScope
public class NetFileEntityNodeDataStore {

    /**
     * Shared by all methods; each makes exactly one call on it.
     */
    private final AsperafilesNodeApi asperafilesNodeApi;

    @Inject
    public NetFileEntityNodeDataStore(final AsperafilesNodeApi asperafilesNodeApi) {
        this.asperafilesNodeApi = asperafilesNodeApi;
    }

    public Single<FileApiEntity> getFile(final String fileId) {

        return asperafilesNodeApi.getFile(fileId);
    }

    /**
     * Same fetch as getFile, but through the API method that also returns access levels.
     */
    public Single<FileApiEntity> getFileWithAccessLevels(final String fileId) {

        return asperafilesNodeApi.getFileWithAccessLevels(fileId);
    }

    /**
     * Encodes the name as a UTF-8 form value before passing it on, so "my file" is sent as
     * "my+file" and "a&b" as "a%26b". Java always supports UTF-8, so the catch is not expected to
     * run. A null name throws NullPointerException at call time rather than through the Single.
     */
    public Single<List<FileApiEntity>> getFilesWithName(String folderId, int offset, int limit, String name) {
        try {
            final String escapedName = URLEncoder.encode(name, "utf-8");
            return asperafilesNodeApi.getFilesWithName(folderId, offset, limit, escapedName);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Paging values are passed through unchanged; this method does no range checks.
     */
    public Single<List<FileApiEntity>> getFilesWithAccessLevels(String folderId, int offset, int limit) {
        return asperafilesNodeApi.getFilesWithAccessLevels(folderId, offset, limit);
    }

    public Single<List<PermissionApiEntity>> getPermissionsForFile(final String fileId) {

        return asperafilesNodeApi.getPermissionsForFile(fileId);
    }

    /**
     * Creates a child of folderId with type FOLDER; the name is not encoded here.
     */
    public Single<FileApiEntity> postFolder(String folderId, String name) {
        return asperafilesNodeApi.createFile(folderId, FileApiEntity.CreateQuery.builder()
                .name(name)
                .type(FileApiEntity.Type.FOLDER)
                .build());
    }

    /**
     * The update query carries only the name, so no other file field is sent.
     */
    public Completable renameFile(String fileId, String name) {
        return asperafilesNodeApi.updateFile(fileId, FileApiEntity.UpdateQuery.builder()
                .name(name)
                .build());
    }

    public Completable deleteFile(final String fileId) {

        return asperafilesNodeApi.deleteFile(fileId);
    }

    /**
     * fileId goes both into the path and into the query body. Any contact type other than USER is
     * sent as GROUP access, and the contact's id becomes accessId.
     */
    public Single<PermissionApiEntity> createPermissionForFile(String fileId, ContactApiEntity contact, List<PermissionApiEntity.AccessLevels> accessLevels, TagEntity tags) {
        return asperafilesNodeApi.createPermission(fileId, PermissionApiEntity.CreateQuery.builder()
                .fileId(fileId)
                .accessId(contact.id())
                .accessType(contact.type() == ContactApiEntity.Type.USER ? PermissionApiEntity.AccessType.USER : PermissionApiEntity.AccessType.GROUP)
                .accessLevels(accessLevels)
                .tags(tags)
                .build());
    }

    /**
     * Replaces the permission's access levels with the given list.
     */
    public Completable updatePermission(String permissionId, List<PermissionApiEntity.AccessLevels> accessLevelList) {
        return asperafilesNodeApi.updatePermission(permissionId,
                PermissionApiEntity.UpdateQuery.builder()
                        .accessLevelList(accessLevelList)
                        .build());
    }

    public Completable deletePermission(String permissionId) {
        return asperafilesNodeApi.deletePermission(permissionId);
    }
}
