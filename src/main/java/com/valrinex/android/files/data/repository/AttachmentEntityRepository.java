/*
 * Implements AttachmentRepository by delegating to two stores. Metadata for an attachment URI
 * comes from the provider store, and the file comes from the filesystem store's
 * getAndCacheAttachment. The two getFsAttachmentFile overloads take the same URI, UUID, file name
 * and size but report progress differently. One uses a caller-supplied PublishSubject of Integer
 * next to a Single that yields the File. The other returns a Flowable of File and Integer pairs.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.AttachmentEntity;
import com.valrinex.android.files.data.repository.fs.store.FsUriFileCacheStore;
import com.valrinex.android.files.data.repository.provider.store.ProviderAttachmentEntityDataStore;
import com.valrinex.android.files.domain.repository.AttachmentRepository;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import org.javatuples.Pair;

public class AttachmentEntityRepository implements AttachmentRepository {
    private final ProviderAttachmentEntityDataStore providerAttachmentEntityDataStore;
    private final FsUriFileCacheStore fsUriFileCacheStore;

    @Inject
    public AttachmentEntityRepository(ProviderAttachmentEntityDataStore providerAttachmentEntityDataStore,
                                      FsUriFileCacheStore fsUriFileCacheStore) {
        this.providerAttachmentEntityDataStore = providerAttachmentEntityDataStore;
        this.fsUriFileCacheStore = fsUriFileCacheStore;
    }

    @Override
    public Single<AttachmentEntity> getProviderAttachmentMetaData(String uri) {
        return providerAttachmentEntityDataStore.getUriMetaDataForUri(uri);
    }

    /**
     * The caller owns progressListener. A PublishSubject does not replay earlier values, so the
     * caller has to subscribe to it before starting the Single to receive every update.
     */
    @Override
    public Single<File> getFsAttachmentFile(String uri,
                                            UUID uuid,
                                            String fileName,
                                            long size,
                                            PublishSubject<Integer> progressListener) {
        return fsUriFileCacheStore.getAndCacheAttachment(uri, uuid, fileName, size, progressListener);
    }

    /**
     * Takes the same inputs without a listener. File and Integer arrive together in Pair elements,
     * so a single subscription receives both.
     */
    @Override
    public Flowable<Pair<File, Integer>> getFsAttachmentFile(String uri,
                                                             UUID uuid,
                                                             String fileName,
                                                             long size) {
        return fsUriFileCacheStore.getAndCacheAttachment(uri, uuid, fileName, size);
    }

}
