/*
 * URL-token-scoped network data store that fetches the organization by forwarding directly to the
 * shared API, with no arguments and no change to the result.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import io.reactivex.Single;

import javax.inject.Inject;

@UrlTokenScope
public class NetOrganizationEntityUrlTokenDataStore {

    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetOrganizationEntityUrlTokenDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    public Single<OrganizationApiEntity> getOrganization() {
        return asperafilesApi.getOrganization();
    }
}
