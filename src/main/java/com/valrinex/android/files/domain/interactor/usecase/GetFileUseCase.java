/*
 * Streams one file from the database as Afile objects, emitting again each time the repository's
 * stream for that id emits. build looks the file up by id through FileRepository and converts each
 * FileEntity with a transformer. The transformer is built once in the constructor from the
 * injected NodeUrl factory. ObservableUseCase is given the io and main-thread schedulers.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.FileEntityToAfileTransformer;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.util.glide.NodeUrl;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Returns a single file from db.
 */
public class GetFileUseCase extends ObservableUseCase<Afile, GetFileUseCase.Params> {

    private final FileRepository fileRepository;
    private final FileEntityToAfileTransformer fileEntityToAfileTransformer;

    @Inject
    public GetFileUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                          @Named("scheduler.main_thread") Scheduler observingScheduler,
                          FileRepository fileRepository,
                          NodeUrl.Factory nodeUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.fileRepository = fileRepository;
        // The NodeUrl factory is used only to build this transformer, and the class keeps no other
        // reference to it.
        this.fileEntityToAfileTransformer = new FileEntityToAfileTransformer(nodeUrlFactory);
    }

    @Override
    protected Observable<Afile> build(final Params params) {
        // map converts every entity the stream emits, so later database updates for the same id
        // reach subscribers as new Afile values.
        return fileRepository.getDbFileAsStream(params.fileId)
                             .map(fileEntityToAfileTransformer::transform);
    }

    /**
     * Required parameter for this use case which is a file's id.
     */
    public static class Params {
        /**
         * Passed unchanged to getDbFileAsStream; no check is made here for null or unknown ids.
         */
        private final String fileId;

        public Params(String fileId) {
            this.fileId = fileId;
        }
    }
}
