package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.db.store.DbFileEntityDataStore;
import com.valrinex.android.files.data.repository.fs.store.FsFilesFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsPackageFileStore;
import com.valrinex.android.files.data.repository.fs.store.FsTransferFileStore;
import com.valrinex.android.files.data.repository.net.store.NetFileEntityNodeDataStore;
import com.valrinex.android.files.presentation.model.Node;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileEntityNodeRepository_Factory implements Factory<FileEntityNodeRepository> {
    private final Provider<Node> nodeProvider;

    private final Provider<NetFileEntityNodeDataStore> netFileEntityNodeDataStoreProvider;

    private final Provider<DbFileEntityDataStore> dbFileEntityDataStoreProvider;

    private final Provider<FsPackageFileStore> fsPackageFileStoreProvider;

    private final Provider<FsTransferFileStore> fsTransferFileStoreProvider;

    private final Provider<FsFilesFileStore> fsFilesFileStoreProvider;

    public FileEntityNodeRepository_Factory(
            Provider<Node> nodeProvider,
            Provider<NetFileEntityNodeDataStore> netFileEntityNodeDataStoreProvider,
            Provider<DbFileEntityDataStore> dbFileEntityDataStoreProvider,
            Provider<FsPackageFileStore> fsPackageFileStoreProvider,
            Provider<FsTransferFileStore> fsTransferFileStoreProvider,
            Provider<FsFilesFileStore> fsFilesFileStoreProvider) {
        this.nodeProvider = nodeProvider;
        this.netFileEntityNodeDataStoreProvider = netFileEntityNodeDataStoreProvider;
        this.dbFileEntityDataStoreProvider = dbFileEntityDataStoreProvider;
        this.fsPackageFileStoreProvider = fsPackageFileStoreProvider;
        this.fsTransferFileStoreProvider = fsTransferFileStoreProvider;
        this.fsFilesFileStoreProvider = fsFilesFileStoreProvider;
    }

    @Override
    public FileEntityNodeRepository get() {
        return provideInstance(
                nodeProvider,
                netFileEntityNodeDataStoreProvider,
                dbFileEntityDataStoreProvider,
                fsPackageFileStoreProvider,
                fsTransferFileStoreProvider,
                fsFilesFileStoreProvider);
    }

    public static FileEntityNodeRepository provideInstance(
            Provider<Node> nodeProvider,
            Provider<NetFileEntityNodeDataStore> netFileEntityNodeDataStoreProvider,
            Provider<DbFileEntityDataStore> dbFileEntityDataStoreProvider,
            Provider<FsPackageFileStore> fsPackageFileStoreProvider,
            Provider<FsTransferFileStore> fsTransferFileStoreProvider,
            Provider<FsFilesFileStore> fsFilesFileStoreProvider) {
        return new FileEntityNodeRepository(
                nodeProvider.get(),
                netFileEntityNodeDataStoreProvider.get(),
                dbFileEntityDataStoreProvider.get(),
                fsPackageFileStoreProvider.get(),
                fsTransferFileStoreProvider.get(),
                fsFilesFileStoreProvider.get());
    }

    public static FileEntityNodeRepository_Factory create(
            Provider<Node> nodeProvider,
            Provider<NetFileEntityNodeDataStore> netFileEntityNodeDataStoreProvider,
            Provider<DbFileEntityDataStore> dbFileEntityDataStoreProvider,
            Provider<FsPackageFileStore> fsPackageFileStoreProvider,
            Provider<FsTransferFileStore> fsTransferFileStoreProvider,
            Provider<FsFilesFileStore> fsFilesFileStoreProvider) {
        return new FileEntityNodeRepository_Factory(
                nodeProvider,
                netFileEntityNodeDataStoreProvider,
                dbFileEntityDataStoreProvider,
                fsPackageFileStoreProvider,
                fsTransferFileStoreProvider,
                fsFilesFileStoreProvider);
    }

    public static FileEntityNodeRepository newFileEntityNodeRepository(
            Node node,
            NetFileEntityNodeDataStore netFileEntityNodeDataStore,
            DbFileEntityDataStore dbFileEntityDataStore,
            FsPackageFileStore fsPackageFileStore,
            FsTransferFileStore fsTransferFileStore,
            FsFilesFileStore fsFilesFileStore) {
        return new FileEntityNodeRepository(
                node,
                netFileEntityNodeDataStore,
                dbFileEntityDataStore,
                fsPackageFileStore,
                fsTransferFileStore,
                fsFilesFileStore);
    }
}
