/*
 * Maps a stored URL token entity to the presentation UrlToken. It copies the id, value, short URL
 * and the two timestamps and translates the purpose enum.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.UrlTokenEntity;
import com.valrinex.android.files.presentation.model.UrlToken;

public class UrlTokenEntityToUrlTokenTransformer
        extends BaseLayerDataTransformer<UrlTokenEntity, UrlToken> {

    @Override
    protected UrlToken map(UrlTokenEntity in) {
        // short_url, expires_at and updated_at are the entity's snake-case accessors, and they
        // feed the camel-case builder setters unchanged.
        return UrlToken.builder()
                .id(in.id())
                .value(in.value())
                .shortUrl(in.short_url())
                .purpose(transformPurpose(in.purpose()))
                .expiresAt(in.expires_at())
                .updatedAt(in.updated_at())
                .build();
    }

    /**
     * Each of the four entity purposes maps to the model purpose with the same name. An unmatched
     * value yields null, and a null argument makes the switch throw NullPointerException.
     */
    private UrlToken.Purpose transformPurpose(UrlTokenEntity.Purpose in) {
        switch (in) {
            case SEND_PACKAGE_TO_DROPBOX:
                return UrlToken.Purpose.SEND_PACKAGE_TO_DROPBOX;
            case SEND_PACKAGE_TO_USER:
                return UrlToken.Purpose.SEND_PACKAGE_TO_USER;
            case VIEW_RECEIVED_PACKAGE:
                return UrlToken.Purpose.VIEW_RECEIVED_PACKAGE;
            case VIEW_SHARED_FILE:
                return UrlToken.Purpose.VIEW_SHARED_FILE;
        }
        return null;
    }
}
