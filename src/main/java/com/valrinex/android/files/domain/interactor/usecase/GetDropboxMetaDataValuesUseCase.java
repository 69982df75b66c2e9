/*
 * Produces the metadata values of one dropbox as a Single list, taking them either from an Android
 * Bundle of saved values or from the repository. build first loads the dropbox entity from the
 * database by the id in Params. If the Params bundle is null or empty, it reads stored values
 * through the repository and converts them with the transformer; otherwise it rebuilds the values
 * from the bundle, with one list slot for each metadata field of the entity. SingleUseCase is
 * given the io and main-thread schedulers to run the work.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.DropboxMetaDataValueEntityToDropboxMetaDataValueTransformer;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Returns list of dropbox meta data values.
 */
public class GetDropboxMetaDataValuesUseCase extends SingleUseCase<List<DropboxMetadataValue>, GetDropboxMetaDataValuesUseCase.Params> {

    private final DropboxRepository dropboxRepository;
    /**
     * Created in the constructor rather than injected, and reused by every getValuesFromDisk call
     * on this instance.
     */
    private final DropboxMetaDataValueEntityToDropboxMetaDataValueTransformer dropboxMetaDataValueEntityToDropboxMetaDataValueTransformer;

    @Inject
    public GetDropboxMetaDataValuesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                           @Named("scheduler.main_thread") Scheduler observingScheduler,
                                           DropboxRepository dropboxRepository) {
        super(executionScheduler, observingScheduler);
        this.dropboxRepository = dropboxRepository;
        dropboxMetaDataValueEntityToDropboxMetaDataValueTransformer = new DropboxMetaDataValueEntityToDropboxMetaDataValueTransformer();

    }

    @Override
    protected Single<List<DropboxMetadataValue>> build(final Params params) {
        // Get Database value
        return dropboxRepository.getDbDropbox(params.dropbox.id())
                .flatMap(new Function<DropboxEntity, SingleSource<List<DropboxMetadataValue>>>() {
                    @Override
                    public SingleSource<List<DropboxMetadataValue>> apply(DropboxEntity dropboxEntity) {
                        // An empty bundle is treated like no bundle, so a bundle with zero keys
                        // falls back to stored values; otherwise it would produce a list holding
                        // only null placeholders.
                        if (params.bundleSavedValues == null || params.bundleSavedValues.size() == 0) {
                            return getValuesFromDisk(dropboxEntity);
                        } else {
                            // Read values from bundle
                            return getValuesFromBundle(dropboxEntity, params.bundleSavedValues);
                        }
                    }
                });
    }

    /**
     * Walks the entity's metadata fields in order and looks up each field name as a bundle key
     * holding a String array. A field that is present becomes a value whose set drops duplicate
     * strings, and a field that is absent becomes null. Example: fields [a, b, c] with only a and
     * c in the bundle give [value(a), null, value(c)], so callers must handle null entries.
     */
    private Single<List<DropboxMetadataValue>> getValuesFromBundle(final DropboxEntity dropboxEntity, final Bundle bundle) {
        return Single.just(bundle)
                .map(new Function<Bundle, List<DropboxMetadataValue>>() {
                    @Override
                    public List<DropboxMetadataValue> apply(Bundle bundle) {
                        List<DropboxMetadataValue> metaDataValueList = new ArrayList<>();
                        // A null metadata list yields an empty result list rather than an error.
                        if (dropboxEntity.metadata() != null) {
                            for (DropboxMetadataEntity dropboxMetadataEntity : dropboxEntity.metadata()) {
                                if (bundle.containsKey(dropboxMetadataEntity.name())) {
                                    String[] values = bundle.getStringArray(dropboxMetadataEntity.name());
                                    metaDataValueList.add(DropboxMetadataValue.builder()
                                            .name(dropboxMetadataEntity.name())
                                            .values(new HashSet<>(Arrays.asList(values)))
                                            .build());
                                } else {
                                    // Add a place holder so results keep the index of their metadata field.
                                    metaDataValueList.add(null);
                                }
                            }
                        }
                        return metaDataValueList;
                    }
                });
    }

    /**
     * Delegates to the repository and applies the transformer once to the single value it emits,
     * which must produce the List that build returns; this path adds no null placeholders of its
     * own.
     */
    private Single<List<DropboxMetadataValue>> getValuesFromDisk(DropboxEntity dropboxEntity) {
        return dropboxRepository.getDropboxMetaDataValueList(dropboxEntity)
                                .map(dropboxMetaDataValueEntityToDropboxMetaDataValueTransformer::transform);
    }

    /**
     * Required parameter for this use case.
     */
    public static class Params {

        /**
         * Only the id of this dropbox is read, to load its entity from the database.
         */
        private final Dropbox dropbox;
        /**
         * May be null. Keys are metadata field names and each value is a String array; when the
         * bundle is null or empty, build ignores it and reads stored values.
         */
        private final Bundle bundleSavedValues;

        /**
         * Constructor of this use case parameters.
         *
         * @param dropbox           The dropbox.
         * @param bundleSavedValues bundle that should contain saved values of fields.
         */
        public Params(@NonNull Dropbox dropbox,
                      @Nullable Bundle bundleSavedValues) {
            this.dropbox = dropbox;
            this.bundleSavedValues = bundleSavedValues;
        }
    }
}
