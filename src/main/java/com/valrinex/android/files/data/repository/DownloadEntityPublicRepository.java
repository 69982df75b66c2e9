/*
 * Implements DownloadRepository as a thin layer over the filesystem downloads store. Listing,
 * deletion and trigger notification are all forwarded to that one store.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.fs.store.FsDownloadsFileStore;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.presentation.model.Afile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class DownloadEntityPublicRepository implements DownloadRepository {
    private final FsDownloadsFileStore fsDownloadsFileStore;

    @Inject
    public DownloadEntityPublicRepository(FsDownloadsFileStore fsDownloadsFileStore) {
        this.fsDownloadsFileStore = fsDownloadsFileStore;
    }

    @Override
    public Observable<List<File>> getFsDownloadFolderOrderedStream(Afile downloadFolder, Order order) {
        // The store takes a boolean, not the Order enum: REVERSE maps to true, and every other
        // value, including null, maps to false.
        return fsDownloadsFileStore.getDownloadFolderOrderedStream(downloadFolder, order == Order.REVERSE);
    }

    @Override
    public Completable deleteFsAllDownloads() {
        return fsDownloadsFileStore.deleteFsAllDownloads();
    }

    @Override
    public Completable deleteFsDownloads(List<Afile> afiles) {
        return fsDownloadsFileStore.deleteDownloads(afiles);
    }

    @Override
    public Completable notifyFsTrigger() {
        return fsDownloadsFileStore.notifyTrigger();
    }
}
