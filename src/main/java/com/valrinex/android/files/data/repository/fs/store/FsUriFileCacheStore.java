/*
 * Copies the content behind an Android content URI into a per-transfer folder of an external cache
 * directory and returns the cached File. Both entry points follow the same steps. They build a
 * folder named by the transfer UUID and resolve the file name inside it. Then they either reuse a
 * copy that is under a day old, or stream the URI through a 4 KB buffer while reporting percent
 * progress. The Single variant pushes progress to a subject the caller supplies; the Flowable
 * variant emits (file, percent) pairs and can be cancelled mid-copy.
 */
package com.valrinex.android.files.data.repository.fs.store;

import android.content.ContentResolver;
import android.net.Uri;

import com.valrinex.android.files.util.ExternalStorageFile;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.javatuples.Pair;

@Singleton
public class FsUriFileCacheStore {

    private final ExternalStorageFile transfersCacheDir;
    private final ContentResolver contentResolver;

    @Inject
    public FsUriFileCacheStore(@Named("fs.external_cache_dir.attachments") ExternalStorageFile transfersCacheDir, ContentResolver contentResolver) {
        this.transfersCacheDir = transfersCacheDir;
        this.contentResolver = contentResolver;
    }

    /**
     * Returns cacheDir/fileName only when its canonical path stays inside cacheDir, and otherwise
     * throws IOException. Canonical paths collapse ".." and symbolic links, so a name like
     * "../other/x" resolves outside the folder and is rejected. The separator appended to the
     * directory path keeps a sibling folder such as "abc2" from passing the prefix test for "abc".
     */
    private static File resolveCacheFile(File cacheDir, String fileName) throws IOException {
        File cacheFile = new File(cacheDir, fileName);
        String dirPath = cacheDir.getCanonicalPath() + File.separator;
        if (!cacheFile.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return cacheFile;
    }

    /**
     * Lazy: nothing is read or written until the Single is subscribed, and the copy runs on
     * whatever scheduler the subscriber chooses. An IOException from the copy reaches the
     * subscriber as onError.
     */
    public Single<File> getAndCacheAttachment(String uri, UUID transferId, String fileName, long size, PublishSubject<Integer> progressObservable) {
        return Single.fromCallable(() -> getAndCacheAttachmentInternal(uri, transferId, fileName, size, progressObservable));
    }

    private File getAndCacheAttachmentInternal(String uri, UUID transferId, String fileName, long size, PublishSubject<Integer> progressObservable) throws IOException {
        boolean download = true;
        // The same transferId always maps to the same folder, so repeat calls with one transfer
        // and name land on one cache file. The mkdirs result is ignored; if the folder cannot be
        // made, opening the output stream fails later.
        File cacheDir = new File(transfersCacheDir.getFile(), transferId.toString());
        cacheDir.mkdirs();
        File cacheFile = resolveCacheFile(cacheDir, fileName);
        // cached copies older than one day are refreshed
        if (cacheFile.exists()) {
            // Example: a file last modified 25 hours ago fails the age test and is deleted before
            // a fresh copy is made. A file written 2 hours ago is returned as is, and
            // progressObservable receives nothing.
            if (cacheFile.lastModified() + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis()) {
                cacheFile.delete();
            } else {
                download = false;
            }
        }
        if (download) {
            InputStream inputStream = null;
            FileOutputStream output = null;
            try {
                // Uri.parse accepts any string; a URI the resolver cannot open fails here, and the
                // failure goes through the catch below.
                inputStream = contentResolver.openInputStream(Uri.parse(uri));
                output = new FileOutputStream(cacheFile);
                byte[] buffer = new byte[4096];
                int count;
                long total = 0;
                while ((count = inputStream.read(buffer)) != -1) {
                    total += count;
                    output.write(buffer, 0, count);
                    if (size > 0) {
                        // The percent is computed in long before the int cast, so total*100 does
                        // not overflow on large files. For example, with size 10000, one 4096-byte
                        // read gives 409600/10000 = 40. With a size of zero or less, no progress
                        // is sent.
                        progressObservable.onNext((int) ((total * 100) / size));
                    }
                }
                progressObservable.onComplete();
                output.flush();

            } catch (Exception e) {
                // Removes the partial file so a later call does not take it as a fresh cached
                // copy, then rethrows for the Single to report.
                cacheFile.delete();
                throw e;
            } finally {
                // Each stream is closed in its own try, so a failure closing one does not skip the
                // other; close errors are only logged.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cacheFile;
    }

    /**
     * Emits (cacheFile, percent) pairs: 0 right away, then one value per buffer, then 100 and
     * completion. On a cache hit the sequence is just 0, 100, complete. Under LATEST backpressure
     * a slow subscriber sees only the newest pair, so intermediate percentages may be skipped.
     */
    public Flowable<Pair<File, Integer>> getAndCacheAttachment(String uri, UUID transferId,
                                                               String fileName, long size) {
        return Flowable.<Pair<File, Integer>>create(emitter -> {
            AtomicBoolean isCancelled = new AtomicBoolean(false);
            // Disposing the subscription flips this flag; the copy loop polls the flag and is
            // never interrupted.
            emitter.setCancellable(() -> isCancelled.set(true));
            boolean download = true;
            File cacheDir = new File(transfersCacheDir.getFile(), transferId.toString());
            cacheDir.mkdirs();
            File cacheFile = resolveCacheFile(cacheDir, fileName);
            if (cacheFile.exists()) {
                if (cacheFile.lastModified() + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis()) {
                    cacheFile.delete();
                } else {
                    download = false;
                }
            }
            // The destination file is published before any bytes are written, so the file may
            // still be empty or absent when subscribers first see it.
            emitter.onNext(Pair.with(cacheFile, 0));
            if (download) {
                InputStream inputStream = null;
                FileOutputStream output = null;
                try {
                    inputStream = contentResolver.openInputStream(Uri.parse(uri));
                    output = new FileOutputStream(cacheFile);
                    byte[] buffer = new byte[4096];
                    int count;
                    long total = 0;
                    // Cancellation is checked only between buffer reads. A cancelled copy is
                    // deleted, so a truncated file is never taken from the cache.
                    while ((count = inputStream.read(buffer)) != -1 && !isCancelled.get()) {
                        total += count;
                        output.write(buffer, 0, count);
                        if (size > 0) {
                            emitter.onNext(Pair.with(cacheFile, (int) ((total * 100) / size)));
                        }
                    }
                    if (isCancelled.get()) {
                        cacheFile.delete();
                        // Ends without onComplete or onError, because the subscriber has already
                        // cancelled.
                        return;
                    }
                    emitter.onNext(Pair.with(cacheFile, 100));
                    emitter.onComplete();
                    output.flush();
                } catch (Exception e) {
                    cacheFile.delete();
                    // The error goes to the emitter instead of being thrown, after the partial
                    // file has been removed.
                    emitter.onError(e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                emitter.onNext(Pair.with(cacheFile, 100));
                emitter.onComplete();
            }

        }, BackpressureStrategy.LATEST);
    }
}
