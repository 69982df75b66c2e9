package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.data.entity.TagEntity;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.db.store.DbFileEntityDataStore;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetFileEntityNodeDataStore;
import com.valrinex.android.files.data.util.ApiErrorHelper;
import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FileEntityNodeRepository implements FileRepository {

    private static final int ITEM_PER_PAGE = 20;

    private final Node node;
    private final NetFileEntityNodeDataStore netFileEntityNodeDataStore;
    private final DbFileEntityDataStore dbFileEntityDataStore;
    private final FsPackageFileStore fsPackageFileStore;
    private final FsTransferFileStore fsTransferFileStore;
    private final FsFilesFileStore fsFilesFileStore;

    @Inject
    public FileEntityNodeRepository(Node node,
                                    NetFileEntityNodeDataStore netFileEntityNodeDataStore,
                                    DbFileEntityDataStore dbFileEntityDataStore,
                                    FsPackageFileStore fsPackageFileStore,
                                    FsTransferFileStore fsTransferFileStore,
                                    FsFilesFileStore fsFilesFileStore) {
        this.node = node;
        this.netFileEntityNodeDataStore = netFileEntityNodeDataStore;
        this.dbFileEntityDataStore = dbFileEntityDataStore;
        this.fsPackageFileStore = fsPackageFileStore;
        this.fsTransferFileStore = fsTransferFileStore;
        this.fsFilesFileStore = fsFilesFileStore;
    }

    @Override
    public Single<FileApiEntity> getNetFileWithAccessLevels(String fileId) {
        return netFileEntityNodeDataStore.getFileWithAccessLevels(fileId);
    }

    @Override
    public Single<List<FileApiEntity>> getNetFilesWithName(String folderId, int page, int itemPerPage,
                                                           String term) {
        return netFileEntityNodeDataStore.getFilesWithName(folderId, page, itemPerPage, term);
    }

    @Override
    public Single<List<FileApiEntity>> getNetFilesWithAccessLevels(String folderId) {
        return Observable.range(1, Integer.MAX_VALUE)
                .flatMapSingle(page ->
                        netFileEntityNodeDataStore.getFilesWithAccessLevels(folderId, page, ITEM_PER_PAGE)
                                .retry(1)
                )
                .takeUntil(files -> files.size() < ITEM_PER_PAGE)
                .reduce(
                        new ArrayList<>(),
                        (files, files1) -> {
                            files.addAll(files1);
                            return files;
                        }
                );
    }

    @Override
    public Single<Boolean> saveDbFiles(String parentId, List<FileApiEntity> files) {
        return Observable.fromIterable(files)
                .flatMapSingle(file -> saveDbFile(parentId, file))
                .toList()
                .map(values -> true)
                .compose(RxHelper.executeInTransactionSingle(dbFileEntityDataStore.getDatabase()));
    }

    @Override
    public Single<Boolean> cacheDbFiles(String parentId, List<FileApiEntity> files) {
        return getDbFiles(parentId)
                .map(dbFiles -> {
                    List<String> ids = new ArrayList<>();
                    for (FileEntity file : dbFiles) {
                        ids.add(file.id());
                    }
                    for (FileApiEntity file : files) {
                        ids.remove(file.id());
                    }
                    return ids;
                })
                .flatMap(ids -> Single.zip(
                        Observable.fromIterable(files)
                                .flatMapSingle(file -> saveDbFile(parentId, file))
                                .toList(),
                        dbFileEntityDataStore.delete(node.id(), ids),
                        (a, b) -> files.size() > 0)
                        .compose(RxHelper.executeInTransactionSingle(dbFileEntityDataStore.getDatabase())));
    }

    @Override
    public Single<Boolean> saveDbFile(String parentId, FileApiEntity file) {
        return dbFileEntityDataStore.insertOrUpdate(node.id(), parentId, file);
    }

    @Override
    public Single<Boolean> updateDbFileAsCacheContentCompleted(String fileId) {
        return dbFileEntityDataStore.updateFileAsCacheContentCompleted(node.id(), fileId);
    }

    @Override
    public Completable updateDbFileAsDeleted(String fileId, boolean deleted) {
        return dbFileEntityDataStore.updateFileAsDeleted(node.id(), fileId, deleted);
    }

    @Override
    public Completable deleteNetFile(String fileId) {
        return netFileEntityNodeDataStore.deleteFile(fileId);
    }

    @Override
    public Completable updateDbFileName(String fileId, String name) {
        return dbFileEntityDataStore.updateFileName(node.id(), fileId, name);
    }

    @Override
    public Completable updateNetFileName(String fileId, String name) {
        return netFileEntityNodeDataStore.renameFile(fileId, name);
    }


    @Override
    public Observable<List<FileEntity>> getDbFilesAsStream(String parentId) {
        return dbFileEntityDataStore.getFilesAsStream(node.id(), parentId);
    }

    @Override
    public Single<List<FileEntity>> getDbFiles(String parentId) {
        return dbFileEntityDataStore.getFiles(node.id(), parentId);
    }

    @Override
    public Single<File> getFsTemporaryTransferFolder(String transferId) {
        return fsTransferFileStore.getTransferFolder(transferId);
    }

    @Override
    public Completable moveFsTemporaryTransferFolderToPackageFolder(String transferId, String packageId) {
        return getFsPackageFolder(packageId)
                .flatMapCompletable(dest -> fsTransferFileStore.moveTransferFolderIntoFolder(transferId, dest));
    }

    @Override
    public Completable moveFsTemporaryTransferFolderToFileFolder(String transferId, String fileId) {
        return getFsFileFolder(fileId)
                .flatMapCompletable(dest -> fsTransferFileStore.moveTransferFolderIntoFolder(transferId, dest));
    }

    @Override
    public Single<File> getFsPackageFolder(String packageId) {
        return fsPackageFileStore.getFileForPath(packageId, null);
    }

    @Override
    public Single<File> getFsFileFolder(String fileId) {
        return fsFilesFileStore.getFileFolder(fileId);
    }

    @Override
    public Single<FileEntity> getDbFile(String fileId) {
        return dbFileEntityDataStore.getFile(node.id(), fileId);
    }

    @Override
    public Observable<FileEntity> getDbFileAsStream(String fileId) {
        return dbFileEntityDataStore.getFileAsStream(node.id(), fileId);
    }

    @Override
    public Single<FileEntity> getDbFileLink(String fileId, String linkId) {
        return dbFileEntityDataStore.getFileLink(node.id(), fileId, linkId);
    }

    @Override
    public Single<String> getDbRelativePathForFile(String fileId) {
        return getHierarchyForFile(fileId)
                .map(list -> {
                    StringBuilder sb = new StringBuilder();
                    for (FileEntity file : list) {
                        sb.append(file.name()).append("/");
                    }
                    return sb.toString();
                });
    }

    @Override
    public Single<List<FileEntity>> getHierarchyForFile(String id) {
        return dbFileEntityDataStore.getFile(node.id(), id)
                .flatMapObservable(this::getParentOfFile)
                .onErrorResumeNext(Observable.empty())
                .toList();
    }

    private Observable<FileEntity> getParentOfFile(FileEntity file) {
        if (file.parent_id() != null) {
            return Observable.merge(
                    getDbFile(file.parent_id())
                            .flatMapObservable(this::getParentOfFile)
                            .onErrorResumeNext(Observable.empty()),
                    Observable.just(file)
            );
        } else {
            return Observable.just(file);
        }
    }

    @Override
    public Maybe<List<File>> getFsFilesForFolderIdInPackage(String packageId, String folderId) {
        return getDbRelativePathForFile(folderId)
                .flatMapMaybe(path -> fsPackageFileStore.getFilesForPath(packageId, path))
                .onErrorResumeNext(Maybe.empty());
    }

    @Override
    public Maybe<List<File>> getFsFilesForFolderPathInPackage(String packageId, String path) {
        return fsPackageFileStore.getFilesForPath(packageId, path);
    }

    @Override
    public Maybe<List<File>> getFsFilesForFolderPathInFiles(String fileId, String path) {
        return fsFilesFileStore.getFilesForPath(fileId, path);
    }

    @Override
    public Single<File> getFsFile(String packageId, String fileId) {
        return getDbRelativePathForFile(fileId).flatMap(filename -> fsPackageFileStore.getFileForPath(packageId, filename));
    }

    @Override
    public Completable notifyDbTrigger() {
        return dbFileEntityDataStore.notifyTrigger();
    }

    @Override
    public Single<FileApiEntity> createNetFolder(String parentId, String folderName) {
        return netFileEntityNodeDataStore.postFolder(parentId, folderName);
    }

    @Override
    public Single<List<FileEntity>> getDbFilesDirty() {
        return dbFileEntityDataStore.getFilesDirty();
    }

    @Override
    public Completable syncDbFolder(String folderId) {
        Single<List<FileEntity>> filesUpdated = dbFileEntityDataStore.getFilesWithSyncState(SyncState.UPDATED);
        Single<List<FileEntity>> filesDeleted = dbFileEntityDataStore.getFilesWithSyncState(SyncState.DELETED);
        return
                Observable.merge(
                        filesUpdated.flatMapObservable(Observable::fromIterable),
                        filesDeleted.flatMapObservable(Observable::fromIterable)
                )
                        .flatMapCompletable(file -> syncDbFile(file.id()));
    }

    @Override
    public Completable syncDbFile(String fileId) {
        return dbFileEntityDataStore.getFile(node.id(), fileId)
                .flatMapCompletable(file -> {
                    switch (file.sync_state()) {
                        case UPDATED:
                            return updateNetFileName(file.id(), file.name())
                                    .retry(1)
                                    .onErrorComplete()
                                    .andThen(
                                            netFileEntityNodeDataStore.getFileWithAccessLevels(file.id())
                                                    .retry(1)
                                                    .flatMap(item -> saveDbFile(file.parent_id(), item))
                                                    .flatMapCompletable(b -> dbFileEntityDataStore.markFileAsNotDirty(node.id(), file.id()))
                                    )
                                    .onErrorResumeNext(throwable -> {
                                        if (ApiErrorHelper.isApiNotFoundError(throwable)) {
                                            return dbFileEntityDataStore.delete(node.id(), file.id());
                                        } else {
                                            return Completable.error(throwable);
                                        }
                                    });
                        case DELETED:
                            return deleteNetFile(file.id())
                                    .retry(1)
                                    .andThen(dbFileEntityDataStore.delete(node.id(), file.id()))
                                    .onErrorResumeNext(throwable -> {
                                        if (ApiErrorHelper.isApiNotFoundError(throwable)) {
                                            return dbFileEntityDataStore.delete(node.id(), file.id());
                                        } else {
                                            return Completable.error(throwable);
                                        }
                                    });
                        default: {
                            return Completable.complete();
                        }
                    }
                });
    }

    @Override
    public Single<List<PermissionApiEntity>> getNetPermissionsForFile(String fileId) {
        return netFileEntityNodeDataStore.getPermissionsForFile(fileId);
    }

    @Override
    public Single<PermissionApiEntity> createNetPermissionForFile(String fileId, ContactApiEntity permissionSubject, List<PermissionApiEntity.AccessLevels> accessLevels, TagEntity tag) {
        return netFileEntityNodeDataStore.createPermissionForFile(fileId, permissionSubject, accessLevels, tag);
    }

    @Override
    public Completable updateNetPermission(String permissionId, List<PermissionApiEntity.AccessLevels> accessLevels) {
        return netFileEntityNodeDataStore.updatePermission(permissionId, accessLevels);
    }

    @Override
    public Completable deleteNetPermission(String permission) {
        return netFileEntityNodeDataStore.deletePermission(permission);
    }
}
