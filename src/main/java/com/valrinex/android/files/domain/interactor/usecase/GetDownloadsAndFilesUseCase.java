/*
 * Streams the contents of a download folder as lists of Afile: each list the repository emits for
 * the given parent and order is converted with one FileToAfileTransformer.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.FileToAfileTransformer;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.presentation.model.Afile;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetDownloadsAndFilesUseCase extends ObservableUseCase<List<Afile>, GetDownloadsAndFilesUseCase.Params> {
    private final DownloadRepository downloadRepository;
    private final FileToAfileTransformer fileToAfileTransformer;

    @Inject
    public GetDownloadsAndFilesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                       @Named("scheduler.main_thread") Scheduler observingScheduler,
                                       DownloadRepository downloadRepository) {
        super(executionScheduler, observingScheduler);
        this.downloadRepository = downloadRepository;
        // Built once and reused for every emitted list.
        this.fileToAfileTransformer = new FileToAfileTransformer(null, null);
    }

    @Override
    protected Observable<List<Afile>> build(Params params) {
        return downloadRepository.getFsDownloadFolderOrderedStream(params.parentFile, getOrder(params.order))
                .map(fileToAfileTransformer::transform);
    }

    private DownloadRepository.Order getOrder(Params.Order order) {
        switch (order) {
            case REVERSE:
                return DownloadRepository.Order.REVERSE;
            default:
                return DownloadRepository.Order.NORMAL;
        }
    }

    public static final class Params {
        private final Afile parentFile;
        private final Order order;

        public enum Order {NORMAL, REVERSE}

        /**
         * parentFile may be null and is passed to the repository as it is; order is required.
         */
        public Params(@Nullable Afile parentFile, @NonNull Order order) {
            this.parentFile = parentFile;
            this.order = order;
        }
    }
}
