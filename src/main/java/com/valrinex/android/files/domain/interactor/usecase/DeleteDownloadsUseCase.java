/*
 * Chains two repository Completables on the io scheduler: the file-system delete of the given
 * entries, then the listing notification. andThen makes the notification wait for the delete, so a
 * failed delete ends the chain with that error and no notification is sent.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.presentation.model.Afile;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Deletes the given downloaded files or folders from the device, then tells the open download
 * listings to reload.
 */
public class DeleteDownloadsUseCase extends CompletableUseCase<DeleteDownloadsUseCase.Params> {

    private final DownloadRepository downloadRepository;

    @Inject
    public DeleteDownloadsUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                  @Named("scheduler.main_thread") Scheduler observingScheduler,
                                  DownloadRepository downloadRepository) {
        super(executionScheduler, observingScheduler);
        this.downloadRepository = downloadRepository;
    }

    /**
     * Nothing runs until subscription. Both the delete and the notification are built here but
     * only subscribed in order.
     */
    @Override
    protected Completable build(Params params) {
        // Deleting single entries sends no notification by itself, unlike deleting everything.
        return downloadRepository.deleteFsDownloads(params.files)
                .andThen(downloadRepository.notifyFsTrigger());
    }

    public static final class Params {
        /**
         * Handed to the repository unchanged; the list is not copied or checked here.
         */
        private final List<Afile> files;

        public Params(List<Afile> files) {
            this.files = files;
        }
    }
}
