/*
 * Fetches the unread package count through the account-scoped AsperafilesApi.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.UnreadPackageApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * {@link NetInboxEntityAccountDataStore} is an interface to manage the packagebox data from the network.
 */
@AccountScope
public class NetInboxEntityAccountDataStore {

    /**
     * Only dependency; the count comes straight from it.
     */
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetInboxEntityAccountDataStore(final AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * Takes no arguments because the account is implied by the scoped API client.
     */
    public Single<UnreadPackageApiEntity> getPackagesUnreadCount() {

        return asperafilesApi.getPackageUnreadCount();
    }
}
