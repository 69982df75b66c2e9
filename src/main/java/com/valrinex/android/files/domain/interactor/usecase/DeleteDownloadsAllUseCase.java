/*
 * Delegates straight to the download repository's bulk file-system delete and completes or fails
 * with it, running on the io scheduler and observed on the main thread.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.DownloadRepository;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Deletes every downloaded file from the device. Takes no parameters.
 */
public class DeleteDownloadsAllUseCase extends CompletableUseCase<Void> {

    private final DownloadRepository downloadRepository;

    @Inject
    public DeleteDownloadsAllUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                     @Named("scheduler.main_thread") Scheduler observingScheduler,
                                     DownloadRepository downloadRepository) {
        super(executionScheduler, observingScheduler);
        this.downloadRepository = downloadRepository;
    }

    /**
     * The Void parameter is never read, so callers can pass null.
     */
    @Override
    protected Completable build(Void params) {
        // The repository recreates the empty downloads folder and notifies the listings itself.
        return downloadRepository.deleteFsAllDownloads();
    }
}
