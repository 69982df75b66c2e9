/*
 * Resolves package folders under the external packages directory and lists or picks files inside
 * them. getPackageFolder creates the folder for a package URI string at subscription.
 * getFilesForPath steps into a non-empty innerNodePath and lists it, completing empty when the
 * target is not a directory. getFileForPath returns a child by name.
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
public class FsPackageFileStore {

    private final ExternalStorageFile packagesDir;

    @Inject
    public FsPackageFileStore(@Named("fs.external_files_dir.packages") ExternalStorageFile packagesDir
    ) {
        this.packagesDir = packagesDir;
    }

    public Maybe<List<File>> getFilesForPath(String packageLocalUri, String innerNodePath) {
        return getPackageFolder(packageLocalUri)
                .map(file -> TextUtils.isEmpty(innerNodePath) ? file : new File(file, innerNodePath))
                .filter(File::isDirectory)
                .map(File::listFiles)
                .map(Arrays::asList);
    }

    public Single<File> getFileForPath(String packageUri, String fileName) {
        return getPackageFolder(packageUri)
                .map(folder -> fileName == null ? folder : new File(folder, fileName));
    }

    private Single<File> getPackageFolder(String packageUri) {
        return Single.fromCallable(() -> {
            File folder = new File(packagesDir.getFile(), packageUri);
            folder.mkdirs();
            return folder;
        });
    }
}
