/*
 * Turns stored URL-token credentials into the presentation model. It keeps the value and the
 * subdomain name and translates the stored environment into the network module's environment enum.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.UrlTokenCredentialsEntity;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

public class UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer
        extends BaseLayerDataTransformer<UrlTokenCredentialsEntity, UrlTokenCredentials> {

    @Override
    protected UrlTokenCredentials map(UrlTokenCredentialsEntity in) {
        return UrlTokenCredentials.create(
                in.value(), in.subdomain_name(), getEnvironment(in.environment()));
    }

    /**
     * QA maps to QA and any other value becomes PRODUCTION. A null argument throws
     * NullPointerException from the switch.
     */
    private NetModule.Environment getEnvironment(UrlTokenCredentialsEntity.Environment in) {
        switch (in) {
            case QA:
                return NetModule.Environment.QA;
            default:
                return NetModule.Environment.PRODUCTION;
        }
    }
}
