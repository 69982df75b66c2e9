/*
 * Exposes the same single-dropbox fetch as the account store, but bound to the URL-token scope.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * {@link NetDropboxEntityUrlTokenDataStore} is an interface to manage the dropbox data from the
 * network.
 */
@UrlTokenScope
public class NetDropboxEntityUrlTokenDataStore {

    /**
     * Only collaborator; its Single is returned as is.
     */
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetDropboxEntityUrlTokenDataStore(final AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * Performs no membership merge, so the dropbox's permission flags are whatever the API
     * returns.
     */
    public Single<DropboxApiEntity> getDropbox(final String dropboxId) {
        return asperafilesApi.getDropbox(dropboxId);
    }
}
