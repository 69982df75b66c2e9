/*
 * Registration-scoped network data store that fetches the organization by forwarding straight to
 * the shared API. Its body matches the account and URL-token organization stores; only the scope
 * annotation differs.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.internal.di.scope.RegistrationScope;

import io.reactivex.Single;

import javax.inject.Inject;

@RegistrationScope
public class NetOrganizationEntityRegistrationDataStore {

    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetOrganizationEntityRegistrationDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    public Single<OrganizationApiEntity> getOrganization() {
        return asperafilesApi.getOrganization();
    }
}
