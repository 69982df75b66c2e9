/*
 * Maps a relative path to a folder under the external files directory and lists what it holds.
 * getFileFolder creates that folder and its parents at subscription and returns it.
 * getFilesForPath steps into innerNodePath when it is non-empty, lists the result, and completes
 * empty when the target is not a directory.
 */
package com.valrinex.android.files.data.repository.fs.store;

import android.text.TextUtils;

import com.valrinex.android.files.util.ExternalStorageFile;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class FsFilesFileStore {

    private final ExternalStorageFile filesDir;

    @Inject
    public FsFilesFileStore(@Named("fs.external_files_dir.files") ExternalStorageFile filesDir
    ) {
        this.filesDir = filesDir;
    }

    public Maybe<List<File>> getFilesForPath(String path, String innerNodePath) {
        // For example, path a with innerNodePath b/c lists filesDir/a/b/c, while a null or empty
        // innerNodePath lists filesDir/a itself.
        return getFileFolder(path)
                .map(file -> TextUtils.isEmpty(innerNodePath) ? file : new File(file, innerNodePath))
                .filter(File::isDirectory)
                .map(File::listFiles)
                .map(Arrays::asList);
    }

    public Single<File> getFileFolder(String path) {
        return Single.fromCallable(() -> {
            File folder = new File(filesDir.getFile(), path);
            folder.mkdirs();
            return folder;
        });
    }
}
