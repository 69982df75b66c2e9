/*
 * Runs each queued attachment through two steps, metadata lookup then download to local storage,
 * and reports every intermediate state through the inherited update method. The queue is mapped
 * with flatMapSingle and each item is subscribed on the injected scheduler, so several items can
 * be in flight at once and their results can arrive in any order. start(UUID) must be used instead
 * of the bare superclass start, because the download step reads packageUUID. A failure in either
 * step becomes afile.withError() on that item instead of ending the stream.
 */
package com.valrinex.android.files.domain.interactor.manager;

import android.net.Uri;

import com.valrinex.android.files.domain.interactor.QueueManager;
import com.valrinex.android.files.domain.repository.AttachmentRepository;
import com.valrinex.android.files.presentation.model.Afile;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class DownloadAttachmentQueueManager extends QueueManager<Afile> {

    private final Scheduler executionScheduler;
    private final AttachmentRepository attachmentRepository;
    /**
     * Only written by start(UUID) and read by downloadFile, so it stays null until start(UUID) has
     * run.
     */
    private UUID packageUUID;

    @Inject
    public DownloadAttachmentQueueManager(@Named("scheduler.io") Scheduler executionScheduler,
                                          AttachmentRepository attachmentRepository) {
        this.executionScheduler = executionScheduler;
        this.attachmentRepository = attachmentRepository;
    }

    public void start(UUID packageUUID) {
        this.packageUUID = packageUUID;
        super.start();
    }

    @Override
    protected Observable<Afile> buildObservable(Subject<Afile> queue) {
        // The onErrorReturn sits inside the per-item Single, so one failed attachment yields an
        // error item while the outer queue stream keeps running.
        return queue.flatMapSingle(afile ->
                Single.just(afile)
                        .flatMap(this::getAndSetMetaData)
                        .flatMap(this::downloadFile)
                        .onErrorReturn(throwable -> afile.withError())
                        .subscribeOn(executionScheduler));
    }

    /**
     * Publishes the item with display name, MIME type and size filled in before the download
     * starts, and downloadFile then passes that title and size to the repository.
     */
    private Single<Afile> getAndSetMetaData(Afile afile) {
        return attachmentRepository.getProviderAttachmentMetaData(afile.remoteUriString())
                .map(entity -> afile.withInfo(entity.displayName(), entity.mimeType(), entity.size()))
                .doOnSuccess(this::update);
    }

    private Single<Afile> downloadFile(Afile afile) {
        PublishSubject<Integer> progressSubject = PublishSubject.create();
        CompositeDisposable disposables = new CompositeDisposable();
        // The repository pushes progress into progressSubject; the listener is attached on
        // subscribe and disposed in doFinally, which runs on success, error or disposal.
        return attachmentRepository.getFsAttachmentFile(afile.remoteUriString(), packageUUID, afile.title(), afile.size(), progressSubject)
                .doOnSubscribe(disposable -> disposables.add(subscribeToProgress(afile, progressSubject)))
                .doFinally(() -> disposables.dispose())
                .map(file -> afile.withDownloaded(Uri.fromFile(file).toString(), file.length()))
                .doOnSuccess(this::update);
    }

    private Disposable subscribeToProgress(Afile afile, PublishSubject<Integer> progressSubject) {
        // throttleLast emits at most the latest value per 250 ms window, so a burst of progress
        // ticks produces one update per window.
        return progressSubject
                .throttleLast(250L, TimeUnit.MILLISECONDS)
                .subscribe(progress -> update(afile.withDownloading(progress)));
    }

    @Override
    public Object getItemId(Afile item) {
        // Items are identified by remote URI string, so two entries with the same URI count as the
        // same item.
        return item.remoteUriString();
    }
}
