/*
 * Account-scoped network data store whose single operation fetches the organization by delegating
 * directly to the shared API. It passes no arguments and does not transform the result.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Single;

import javax.inject.Inject;

@AccountScope
public class NetOrganizationEntityAccountDataStore {

    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetOrganizationEntityAccountDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    public Single<OrganizationApiEntity> getOrganization() {
        return asperafilesApi.getOrganization();
    }
}
