/*
 * Downloads a list of attachments and emits pairs of an overall Progress and the current file
 * list. For each file, metadata (name, MIME type, size) is fetched first, and then each download
 * percentage is mapped to a downloading or a downloaded copy of the file. The per-file streams are
 * merged, recorded by id in a shared synchronized map and sampled into progress pairs. When they
 * all finish, a final pair reports success with the downloaded files, or an error if none
 * succeeded. The stream is kept in a static cache so that a call with reconnect set can reattach
 * to it.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.net.Uri;

import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Progress;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

public class DownloadUriListUseCase extends ObservableUseCase<Pair<Progress, List<Afile>>,
        DownloadUriListUseCase.Params> {

    /**
     * Shared by every instance and guarded by the class lock in build, so reconnecting callers get
     * replayed items instead of restarting the downloads.
     */
    private static Observable<Pair<Progress, List<Afile>>> cachedObservable;
    private final AttachmentRepository attachmentRepository;

    @Inject
    public DownloadUriListUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            AttachmentRepository attachmentRepository) {
        super(executionScheduler, observingScheduler);
        this.attachmentRepository = attachmentRepository;
    }

    @Override
    protected Observable<Pair<Progress, List<Afile>>> build(Params params) {
        synchronized (DownloadUriListUseCase.class) {
            // A reconnect with nothing cached, or any call without reconnect, builds a new stream
            // and replaces the cached one.
            if (params.reconnect && cachedObservable != null) {
                return cachedObservable;
            } else {
                cachedObservable = buildCachedObservable(params);
                return cachedObservable;
            }
        }
    }

    private Observable<Pair<Progress, List<Afile>>> buildCachedObservable(Params params) {
        if (params.afileList == null) {
            return Observable.empty();
        }

        // Keyed by file id, so each newer state of a file overwrites the earlier one; synchronized
        // because file streams subscribed on the execution scheduler can emit from different
        // threads.
        final Map<String, Afile> afilesById = Collections.synchronizedMap(new HashMap<>());
        List<Observable<Afile>> afileObservables = new ArrayList<>();

        for (Afile afile : params.afileList) {
            afileObservables.add(getAfile(afile, params.uuid));
        }

        // concat subscribes to the summary part only after the merged downloads complete, and
        // fromIterable reads the live values view at that moment, so the summary sees each file's
        // last state; progress pairs are throttled to one per 100 ms window.
        return Observable.concat(
                Observable.merge(afileObservables)
                        .doOnNext(afile -> {
                            afilesById.put(afile.id(), afile);
                        })
                        .throttleLast(100, TimeUnit.MILLISECONDS)
                        .map(afile ->
                                Pair.with(computeOverallProgress(afilesById),
                                        (List<Afile>) new ArrayList<>(afilesById.values()))),
                Observable.fromIterable(afilesById.values())
                        .filter(afile -> afile.progress() != null &&
                                afile.progress().state() == Progress.State.SUCCESSFUL)
                        .toList()
                        .toObservable()
                        .map(downloadedAfiles -> {
                            // An empty input list, or one where no file succeeded, ends with ERROR
                            // at 0; otherwise the stream ends with SUCCESSFUL at 100 and only the
                            // downloaded files.
                            if (downloadedAfiles.size() == 0) {
                                return Pair.with(Progress.create(Progress.State.ERROR, 0), downloadedAfiles);
                            } else {
                                return Pair.with(Progress.create(Progress.State.SUCCESSFUL, 100), downloadedAfiles);
                            }
                        })
        ).cache();
    }

    private Observable<Afile> getAfile(Afile afile, UUID uuid) {

        // onErrorReturn turns a metadata or download failure into the file's error state, so one
        // bad file does not end the merged stream.
        return Single.just(afile)
                .flatMap(this::getAndSetMetaData)
                .flatMapObservable(a -> downloadFile(a, uuid))
                .onErrorReturn(e -> afile.withError())
                .subscribeOn(executionScheduler);
    }

    private Single<Afile> getAndSetMetaData(Afile afile) {
        return attachmentRepository
                .getProviderAttachmentMetaData(afile.remoteUriString())
                .map(entity -> afile.withInfo(entity.displayName(), entity.mimeType(), entity.size()));
    }

    private Observable<Afile> downloadFile(Afile afile, UUID uuid) {

        return attachmentRepository.getFsAttachmentFile(afile.remoteUriString(), uuid, afile.title(), afile.size())
                .map(pair -> {
                    // The second value of the pair is a percentage; exactly 100 gives a copy with
                    // the file's URI and its on-disk length, and any other value gives a
                    // downloading copy.
                    if (pair.getValue1() == 100) {
                        return afile
                                .withDownloaded(
                                        Uri.fromFile(pair.getValue0()).toString(),
                                        pair.getValue0().length());
                    } else {
                        return afile.withDownloading(pair.getValue1());
                    }
                })
                .toObservable();
    }

    /**
     * Weights each percentage by file size: sizes 200 at 50% and 300 at 100% give 400 of 500, so
     * 80. Files with no size are left out, and if no file has a known size the result is 0.
     */
    private Progress computeOverallProgress(Map<String, Afile> afilesById) {
        long totalSize = 0;
        long sizeTransferred = 0;
        // Iterating a view of a synchronized map needs the map's own lock; without it, concurrent
        // puts could throw ConcurrentModificationException.
        synchronized (afilesById) {
            for (Afile afile : afilesById.values()) {
                if (afile.size() != null) {
                    totalSize += afile.size();
                    if (afile.progress() != null) {
                        sizeTransferred += afile.size() * (afile.progress().value() / 100f);
                    }
                }
            }
        }

        if (totalSize == 0) {
            return Progress.create(Progress.State.IN_PROGRESS, 0);
        } else {
            return Progress.create(Progress.State.IN_PROGRESS, (int) ((sizeTransferred * 100f) / totalSize));
        }
    }

    public static class Params {
        private final boolean reconnect;
        private final List<Afile> afileList;
        private final UUID uuid;

        public Params(boolean reconnect, List<Afile> afileList, UUID uuid) {
            this.reconnect = reconnect;
            this.afileList = afileList;
            this.uuid = uuid;
        }
    }
}
