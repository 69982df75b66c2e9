/*
 * Fetches node records and requests node-scoped OAuth tokens through the account-scoped
 * AsperafilesApi. The token request combines the account's subdomain, fixed client credentials and
 * a scope derived from the node id.
 */
package com.valrinex.android.files.data.repository.net.store;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.util.AsperaHelper;
import com.valrinex.android.files.internal.di.scope.AccountScope;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * {@link NetNodeEntityAccountDataStore} is an interface to manage the node data from the network.
 */
@AccountScope
public class NetNodeEntityAccountDataStore {

    private final AsperafilesApi asperafilesApi;
    /**
     * Kept, together with account, so the subdomain can be read from the account on every token
     * request rather than once.
     */
    private final AccountManager accountManager;
    private final Account account;

    @Inject
    public NetNodeEntityAccountDataStore(final AsperafilesApi asperafilesApi, final AccountManager accountManager, final Account account) {
        this.asperafilesApi = asperafilesApi;
        this.accountManager = accountManager;
        this.account = account;
    }

    public Single<NodeApiEntity> getNode(final String nodeId) {
        return asperafilesApi.getNode(nodeId);
    }

    /**
     * Gathers five values and passes them to the API in the order subdomain, client id, client
     * secret, grant type, scope. The subdomain is read from the account on each call, so an
     * updated account value takes effect on the next request.
     */
    public Single<OAuthTokenApiEntity> getNodeOAuthToken(String nodeId) {

        final String subdomain = AsperaHelper.getSubdomain(accountManager, account);
        // The client id, client secret and grant type are fixed strings sent unchanged with every
        // token request.
        final String clientId = "YOUR_CLIENT_ID";
        final String clientSecrets = "YOUR_CLIENT_SECRET";
        final String grantTypes = "access_token";
        // The requested scope depends only on nodeId, so tokens for different nodes are requested
        // separately.
        final String scopes = AsperaHelper.getNodeScope(nodeId);

        return asperafilesApi.getNodeOAuthToken(
                subdomain,
                clientId,
                clientSecrets,
                grantTypes,
                scopes
        );
    }
}
