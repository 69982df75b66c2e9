/*
 * Declares node operations: reading, saving and deleting stored nodes by id, fetching a node and
 * an OAuth token over the network by subdomain name, and a combined getter.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.NodeEntity;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;

import io.reactivex.Single;

public interface NodeRepository {

    public abstract Single<Boolean> deleteDbNode(String nodeId);

    public abstract Single<NodeEntity> getDbNode(String nodeId);

    /**
     * Unlike getNetNode, this emits the stored NodeEntity type and is keyed by node id rather than
     * by subdomain name.
     */
    public abstract Single<NodeEntity> getDbOrNetNode(String nodeId, boolean isForceNet);

    public abstract Single<NodeApiEntity> getNetNode(String subdomainName);

    public abstract Single<OAuthTokenApiEntity> getNetNodeOAuthToken(String subdomainName);

    /**
     * Takes the API entity type that getNetNode emits and reports a Boolean result.
     */
    public abstract Single<Boolean> saveDbNode(NodeApiEntity nodeApiEntity);


}
