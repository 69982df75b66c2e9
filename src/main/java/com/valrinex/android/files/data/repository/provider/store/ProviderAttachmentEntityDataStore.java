/*
 * Turns a URI string into an AttachmentEntity using metadata looked up through UriUtil with the
 * injected Context. getUriMetaDataForUri parses the string, fetches the metadata when subscribed,
 * fails with IllegalStateException if none comes back, and then maps the metadata fields onto the
 * entity builder.
 */
package com.valrinex.android.files.data.repository.provider.store;

import android.content.Context;
import android.net.Uri;

import com.valrinex.android.files.data.entity.AttachmentEntity;
import com.valrinex.android.library.common.util.UriUtil;

import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProviderAttachmentEntityDataStore {
    private final Context context;

    @Inject
    public ProviderAttachmentEntityDataStore(Context context) {
        this.context = context;
    }

    public Single<AttachmentEntity> getUriMetaDataForUri(String stringUri) {
        // Deferred: Uri.parse and the metadata lookup run only on subscription, and any exception
        // they throw becomes the Single's error.
        return Single.fromCallable(() -> {
            UriUtil.UriMetaData uriMetaData = UriUtil.getMetaData(context, Uri.parse(stringUri));
            // A null result is turned into an explicit error, because RxJava 2 would otherwise
            // reject the null value with a NullPointerException.
            if (uriMetaData == null) {
                throw new IllegalStateException("Could not get metadata");
            } else {
                return uriMetaData;
            }
        }).map(this::convertToAttachmentEntity);
    }

    private AttachmentEntity convertToAttachmentEntity(UriUtil.UriMetaData uriMetaData) {
        // Stores the uri in string form from the parsed Uri, and copies displayName, size, path
        // and mimeType as they are.
        return AttachmentEntity.builder().uri(uriMetaData.uri.toString()).displayName(uriMetaData.displayName)
                               .size(uriMetaData.size).path(uriMetaData.path).mimeType(uriMetaData.mimeType).build();
    }
}
