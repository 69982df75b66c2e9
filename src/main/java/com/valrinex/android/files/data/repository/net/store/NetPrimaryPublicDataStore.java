/*
 * Singleton network data store that holds two public API clients, one injected under the
 * production name and one under the QA name. Each call goes to one of them, chosen by the
 * environment argument. One method sends organization reminders for an email and the other checks
 * that an organization domain exists. Both return only completion or error.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesPublicApi;
import com.valrinex.android.files.data.repository.net.entity.PrimaryApiEntity;
import com.valrinex.android.files.internal.di.module.NetModule;

import io.reactivex.Completable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class NetPrimaryPublicDataStore {

    private final AsperafilesPublicApi asperafilesPublicProductionApi;
    private final AsperafilesPublicApi asperafilesPublicQaApi;

    @Inject
    public NetPrimaryPublicDataStore(@Named("asperafiles_public_api.production") AsperafilesPublicApi asperafilesPublicProductionApi,
                                     @Named("asperafiles_public_api.qa") AsperafilesPublicApi asperafilesPublicQaApi) {
        this.asperafilesPublicProductionApi = asperafilesPublicProductionApi;
        this.asperafilesPublicQaApi = asperafilesPublicQaApi;
    }

    public Completable sendOrganizationReminders(NetModule.Environment environment, String email) {
        // Only QA selects the QA client; every other environment value, including null, goes to
        // production. The reminder body is built from the email the same way in both branches.
        if (environment == NetModule.Environment.QA)
            return asperafilesPublicQaApi.sendOrganizationReminders(PrimaryApiEntity.SendReminders.create(email));
        else
            return asperafilesPublicProductionApi.sendOrganizationReminders(PrimaryApiEntity.SendReminders.create(email));
    }

    public Completable checkOrganizationExists(NetModule.Environment environment, String organiationDomain) {
        // Same routing rule as for reminders: QA goes to the QA client and anything else to
        // production. The domain is passed through unchanged.
        if (environment == NetModule.Environment.QA)
            return asperafilesPublicQaApi.checkOrganizationExists(organiationDomain);
        else
            return asperafilesPublicProductionApi.checkOrganizationExists(organiationDomain);
    }
}
