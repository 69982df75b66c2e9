/*
 * Fetches a single group by id through the account-scoped AsperafilesApi.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.GroupApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * {@link NetGroupEntityAccountDataStore} is an interface to get group data from the network.
 */
@AccountScope
public class NetGroupEntityAccountDataStore {

    /**
     * Only dependency; its result is returned unchanged.
     */
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetGroupEntityAccountDataStore(final AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * Passes the id through as given, with no validation or mapping.
     */
    public Single<GroupApiEntity> getGroup(final String groupId) {
        return asperafilesApi.getGroup(groupId);
    }
}
