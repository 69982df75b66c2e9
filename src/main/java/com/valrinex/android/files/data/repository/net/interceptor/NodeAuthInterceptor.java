/*
 * Authorizes requests to a node. It reads the node's cached access token from
 * NodePreferencesManager, and when none is stored it fetches and caches a new one. Each request is
 * sent with the bearer token plus the node's access key. On a 401 it fetches a fresh token once,
 * replays the request and returns whatever that second attempt yields. Token fetches block on the
 * API call, so this must run on a background thread.
 */
package com.valrinex.android.files.data.repository.net.interceptor;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.util.AsperaHelper;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

public class NodeAuthInterceptor implements Interceptor {

    private final Node node;
    private final NodePreferencesManager nodePreferencesManager;
    private final AsperafilesApi asperafilesApi;
    private final String organizationSubDomain;

    public NodeAuthInterceptor(Node node, NodePreferencesManager nodePreferencesManager, AsperafilesApi asperafilesApi, String organizationSubDomain) {
        this.node = node;
        this.nodePreferencesManager = nodePreferencesManager;
        this.asperafilesApi = asperafilesApi;
        this.organizationSubDomain = organizationSubDomain;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Tokens are cached per node id, so each node keeps its own token.
        String token = nodePreferencesManager.getAccessToken(node.id());
        if (token == null) {
            token = getNewTokenForNode();
        }

        Response response = AsperaHelper.proceedRequestWithNodeAuthorizationHeaders(chain, chain.request(), "Bearer ", token, node.accessKey());
        if (response.code() == 401) {
            Timber.i("Token expired for node %s. getting new token", node.id());
            // The rejected response is closed to free its connection before the replay.
            response.close();
            token = getNewTokenForNode();
            response = AsperaHelper.proceedRequestWithNodeAuthorizationHeaders(chain, chain.request(), "Bearer ", token, node.accessKey());
        }
        return response;
    }

    private String getNewTokenForNode() {
        // The scope is derived from the node's access key.
        String scope = AsperaHelper.getNodeScope(node.accessKey());
        String refreshGrantType = "access_token";
        // retry(1L) resubscribes once after an error, giving at most two attempts; blockingGet
        // makes a final failure propagate out of intercept.
        OAuthTokenApiEntity apiEntity = asperafilesApi.getNodeOAuthTokenCall(organizationSubDomain, "YOUR_CLIENT_ID", refreshGrantType, scope).retry(1L).blockingGet();
        String token = apiEntity.accessToken();
        // The token is cached before returning, so the next request for this node reuses it.
        nodePreferencesManager.setAccessToken(node.id(), token);
        return token;
    }
}
