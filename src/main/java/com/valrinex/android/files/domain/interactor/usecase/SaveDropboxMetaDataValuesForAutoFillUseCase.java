/*
 * Saves or clears the list of metadata values kept for auto-fill on one stored dropbox record, as
 * a completable use case. build first looks up the record by the id in Params. When the list is
 * null it deletes the record's saved values; otherwise it converts the given values to entities
 * and saves them against the record. Nothing is written if the lookup fails, because the write
 * only runs inside flatMapCompletable after the record is emitted.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.mapper.DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SaveDropboxMetaDataValuesForAutoFillUseCase extends CompletableUseCase<SaveDropboxMetaDataValuesForAutoFillUseCase.Params> {
    private final DropboxRepository dropboxRepository;
    /**
     * Built in the constructor rather than injected, so the factory only has to supply the two
     * schedulers and the repository.
     */
    private final DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer dropboxMetaDataAndStringSetToDropboxMetaDataValueEntityTransformer;

    @Inject public SaveDropboxMetaDataValuesForAutoFillUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                                        @Named("scheduler.main_thread") Scheduler observingScheduler,
                                                        DropboxRepository dropboxRepository) {
        super(executionScheduler, observingScheduler);
        this.dropboxRepository = dropboxRepository;

        dropboxMetaDataAndStringSetToDropboxMetaDataValueEntityTransformer = new DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer();
    }

    @Override protected Completable build(final Params params) {
        return dropboxRepository.getDbDropbox(params.dropboxId)
                                .flatMapCompletable(dropboxEntity -> {
                                    // Null and empty mean different things: null deletes the
                                    // stored list, while an empty list still goes through
                                    // transform and saveDropboxMetaDataValueList.
                                    if (params.metaDataValues == null)
                                        return dropboxRepository.deleteDropboxMetaDataValueList(dropboxEntity);
                                    else
                                        return dropboxRepository.saveDropboxMetaDataValueList(dropboxEntity, dropboxMetaDataAndStringSetToDropboxMetaDataValueEntityTransformer.transform(params.metaDataValues));
                                });
    }

    public static final class Params {
        private final String dropboxId;
        private final List<DropboxMetadataValue> metaDataValues;

        /**
         * dropboxId selects the record to update; a null metaDataValues list is the signal to
         * clear it.
         */
        public Params(String dropboxId, List<DropboxMetadataValue> metaDataValues) {
            this.dropboxId = dropboxId;
            this.metaDataValues = metaDataValues;
        }
    }
}
