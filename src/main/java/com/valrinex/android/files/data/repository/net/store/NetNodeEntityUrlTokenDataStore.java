/*
 * Network data store for the URL-token scope that fetches a node and requests an OAuth token for
 * that node through the shared API. getNode passes the id straight through. getNodeOAuthToken
 * builds its request from three parts: the organization subdomain held in the injected
 * credentials, fixed literal arguments, and a scope string derived from the node id.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.util.AsperaHelper;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;
import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

import io.reactivex.Single;

import javax.inject.Inject;

@UrlTokenScope
public class NetNodeEntityUrlTokenDataStore {

    private final AsperafilesApi asperafilesApi;
    private final UrlTokenCredentials urlTokenCredentials;

    @Inject
    public NetNodeEntityUrlTokenDataStore(AsperafilesApi asperafilesApi, UrlTokenCredentials urlTokenCredentials) {
        this.asperafilesApi = asperafilesApi;
        this.urlTokenCredentials = urlTokenCredentials;
    }

    public Single<NodeApiEntity> getNode(String id) {
        return asperafilesApi.getNode(id);
    }

    /**
     * The scope comes from the same id, so the token request is tied to that node. The subdomain
     * is read from the credentials on each call, not captured at construction.
     */
    public Single<OAuthTokenApiEntity> getNodeOAuthToken(String id) {
        return asperafilesApi.getNodeOAuthToken(urlTokenCredentials.organizationSubdomain(),
                                                "YOUR_CLIENT_ID",
                                                "YOUR_CLIENT_SECRET",
                                                "access_token",
                                                AsperaHelper.getNodeScope(id));
    }
}
