/*
 * Declares the file operations, named with Db, Net and Fs prefixes. Net calls exchange API
 * entities for files, folders and permissions. Db calls read, save and stream stored file
 * entities, and Fs calls hand back java.io.File folders and lists. Several Db lookups come in both
 * Single and Observable forms, and two move methods carry content from temporary transfer folders
 * into file or package folders.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.data.entity.TagEntity;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

public interface FileRepository {


    /**
     * Both this and saveDbFiles take API entities and emit a Boolean rather than only completing.
     */
    Single<Boolean> cacheDbFiles(String workspaceId, List<FileApiEntity> fileApiEntityList);

    Single<FileApiEntity> createNetFolder(String workspaceId, String name);

    Single<PermissionApiEntity> createNetPermissionForFile(
            String workspaceId,
            ContactApiEntity contactApiEntity,
            List<PermissionApiEntity.AccessLevels> accessLevelsEntityList, TagEntity tagEntity);

    Completable deleteNetFile(String workspaceId);

    Completable deleteNetPermission(String permissionId);

    Single<FileEntity> getDbFile(String workspaceId);

    /**
     * Stream counterpart of getDbFile; getDbFilesAsStream pairs with getDbFiles in the same way.
     */
    Observable<FileEntity> getDbFileAsStream(String workspaceId);

    Single<FileEntity> getDbFileLink(String workspaceId, String shortUrl);

    Single<List<FileEntity>> getDbFiles(String workspaceId);

    Observable<List<FileEntity>> getDbFilesAsStream(String workspaceId);

    Single<List<FileEntity>> getDbFilesDirty();

    Single<String> getDbRelativePathForFile(String workspaceId);

    /**
     * Takes an account name alongside the file id.
     */
    Single<File> getFsFile(String fileId, String accountName);

    Single<File> getFsFileFolder(String workspaceId);

    /**
     * The three folder-listing methods return Maybe, so a caller must handle completion with no
     * list as well as a list.
     */
    Maybe<List<File>> getFsFilesForFolderIdInPackage(String folderName, String workspaceId);

    Maybe<List<File>> getFsFilesForFolderPathInFiles(String accountName, String permissionId);

    Maybe<List<File>> getFsFilesForFolderPathInPackage(String folderName, String workspaceId);

    Single<File> getFsPackageFolder(String workspaceId);

    Single<File> getFsTemporaryTransferFolder(String packageID);

    Single<List<FileEntity>> getHierarchyForFile(String accountName);

    Single<FileApiEntity> getNetFileWithAccessLevels(String workspaceId);

    Single<List<FileApiEntity>> getNetFilesWithAccessLevels(String parentId);

    Single<List<FileApiEntity>> getNetFilesWithName(String workspaceId, int accountNameSize, int workspaceIdSize, String permissionIdSize);

    Single<List<PermissionApiEntity>> getNetPermissionsForFile(String workspaceId);

    /**
     * Both move methods are Completable; they differ in whether the destination is a file folder
     * or a package folder.
     */
    Completable moveFsTemporaryTransferFolderToFileFolder(String sourceTransferId, String destinationFolderId);

    Completable moveFsTemporaryTransferFolderToPackageFolder(String sourceTransferId, String destinationTransferId);

    Completable notifyDbTrigger();

    Single<Boolean> saveDbFile(String workspaceId, FileApiEntity fileApiEntity);

    Single<Boolean> saveDbFiles(String workspaceId, List<FileApiEntity> fileApiEntityList);

    Completable syncDbFile(String workspaceId);

    Completable syncDbFolder(String workspaceId);

    /**
     * Emits a Boolean instead of only completing, unlike updateDbFileAsDeleted and
     * updateDbFileName.
     */
    Single<Boolean> updateDbFileAsCacheContentCompleted(String workspaceId);

    Completable updateDbFileAsDeleted(String accountName, boolean isTrashed);

    Completable updateDbFileName(String workspaceId, String newName);

    Completable updateNetFileName(String workspaceId, String newName);

    /**
     * Takes the full access-level list, the same type that createNetPermissionForFile accepts.
     */
    Completable updateNetPermission(String permissionId, List<PermissionApiEntity.AccessLevels> accessLevelsEntityList);

}
