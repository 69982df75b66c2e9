/*
 * Manages transfer folders under the external cache attachments directory. getTransferFolder
 * creates a named folder at subscription and returns it. moveTransferFolderIntoFolder resolves
 * that same folder and renames it to a target path, so both methods share one naming scheme.
 */
package com.valrinex.android.files.data.repository.fs.store;

import com.valrinex.android.files.util.ExternalStorageFile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FsTransferFileStore {

    private final ExternalStorageFile transfersDir;


    @Inject
    public FsTransferFileStore(
            @Named("fs.external_cache_dir.attachments") ExternalStorageFile transfersDir) {
        this.transfersDir = transfersDir;
    }

    public Single<File> getTransferFolder(String folderName) {
        return Single.fromCallable(() -> {
            File folder = new File(transfersDir.getFile(), folderName);
            folder.mkdirs();
            return folder;
        });
    }

    /**
     * Emits an error when renameTo reports that the move did not happen.
     */
    public Completable moveTransferFolderIntoFolder(String startFolderName, File to) {
        // getTransferFolder runs mkdirs first, so the source folder is created if it is absent
        // before renameTo is tried.
        return getTransferFolder(startFolderName)
                .doOnSuccess(from -> {
                    if (!from.renameTo(to)) {
                        throw new IOException("Failed to move " + from + " to " + to);
                    }
                })
                .toCompletable();
    }

}
