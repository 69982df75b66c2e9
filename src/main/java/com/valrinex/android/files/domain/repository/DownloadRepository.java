/*
 * Declares operations on downloaded files: deleting all or selected downloads, streaming a
 * folder's downloaded files in a chosen order, and a trigger call that only completes.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.presentation.model.Afile;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface DownloadRepository {


    Completable deleteFsAllDownloads();

    Completable deleteFsDownloads(List<Afile> files);

    Observable<List<File>> getFsDownloadFolderOrderedStream(Afile rootFolder, Order order);

    Completable notifyFsTrigger();


    /**
     * Passed to getFsDownloadFolderOrderedStream to pick normal or reversed ordering.
     */
    enum Order {NORMAL, REVERSE}

}
