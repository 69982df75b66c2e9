/*
 * Lists, deletes and watches downloaded content under the external files directory, which holds a
 * files subtree and a packages subtree. Listing is a stream: one initial scan, then a rescan each
 * time notifyTrigger pushes a value into the shared PublishSubject. Deleting everything empties
 * and recreates the root and then fires that trigger, so open streams list again. Afile entries
 * are mapped to disk paths through their local URI string.
 */
package com.valrinex.android.files.data.repository.fs.store;

import android.net.Uri;

import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.util.ExternalStorageFile;
import com.valrinex.android.library.common.util.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class FsDownloadsFileStore {

    private final ExternalStorageFile filesDir;
    private final ExternalStorageFile filesFilesDir;
    private final ExternalStorageFile filesPackagesDir;
    /**
     * Carries only refresh signals, and the Boolean value is never read. As a PublishSubject it
     * drops any value sent while no stream is subscribed.
     */
    private final PublishSubject<Boolean> subject = PublishSubject.create();


    @Inject
    public FsDownloadsFileStore(
            @Named("fs.external_files_dir") ExternalStorageFile filesDir
            , @Named("fs.external_files_dir.files") ExternalStorageFile filesFilesDir
            , @Named("fs.external_files_dir.packages") ExternalStorageFile filesPackagesDir
    ) {
        this.filesDir = filesDir;
        this.filesFilesDir = filesFilesDir;
        this.filesPackagesDir = filesPackagesDir;
    }

    // Emits the current listing, then a fresh one on every notifyTrigger()
    public Observable<List<File>> getDownloadFolderOrderedStream(Afile afile, boolean descending) {
        return subject
                .flatMapSingle(aBoolean -> getDownloadsInternal(afile, descending))
                .startWith(getDownloadsInternal(afile, descending).toObservable());
    }

    private Single<List<File>> getDownloadsInternal(Afile afile, boolean descending) {
        // With an Afile, only that item's own path is listed. Without one, each immediate
        // subdirectory of the files and packages roots is taken and all their children are listed
        // together, so the entries sit two levels below a root.
        Observable<File> filesObservable = afile != null
                ? Observable.just(getFileForAfile(afile))
                : Observable.just(filesFilesDir, filesPackagesDir)
                        .flatMap(fileExternalStorageFile -> {
                            File fileFolder = fileExternalStorageFile.getFile();
                            return Observable.fromArray(fileFolder.listFiles());
                        })
                        .filter(File::isDirectory);

        return filesObservable
                .flatMap(file -> Observable.fromArray(file.listFiles()))
                .toSortedList((o1, o2) ->
                        descending
                                ? Long.compare(o2.lastModified(), o1.lastModified())
                                : Long.compare(o1.lastModified(), o2.lastModified())
                );
    }

    public Completable deleteFsAllDownloads() {
        return Completable
                .fromAction(() -> {
                    // success stays false if deleteDirectory reports failure or if a
                    // FileNotFoundException is caught. Either case ends in the thrown
                    // FileNotFoundException below, so the Completable errors and andThen never
                    // fires the refresh.
                    boolean success = false;
                    try {
                        File fileFolder = filesDir.getFile();
                        success = FileUtils.deleteDirectory(fileFolder);
                        // Recreates the emptied root so later listings and writes find it. This
                        // runs whenever deleteDirectory returns, even when it returns false.
                        fileFolder.mkdirs();
                    } catch (FileNotFoundException e) {
                        Timber.e(e, "Could not proceed due to external storage not available");
                    }
                    if (!success) {
                        throw new FileNotFoundException("Could not delete downloads due to external storage not available");
                    }
                })
                .andThen(notifyTrigger());
    }

    public Completable deleteDownloads(List<Afile> downloads) {
        return Completable.fromAction(() -> {
            // Each Afile is resolved through its local URI, and paths that no longer exist are
            // skipped. Directories are removed recursively and plain files singly, and the boolean
            // results do not change how the Completable ends.
            for (Afile afile : downloads) {
                File file = getFileForAfile(afile);
                if (file.exists()) {
                    if (file.isDirectory()) {
                        FileUtils.deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        });
    }

    private File getFileForAfile(Afile afile) {
        String localUri = afile.localUriString();
        return new File(Uri.parse(localUri).getPath());
    }

    public Completable notifyTrigger() {
        // The push happens on subscription, not when this method is called. It makes every stream
        // from getDownloadFolderOrderedStream rescan with its own Afile and sort order.
        return Completable.fromAction(() -> subject.onNext(true));
    }
}
