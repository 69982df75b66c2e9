/*
 * Serves node records through url-token data stores, one network and one database, and most
 * methods forward to one of them. getDbOrNetNode combines both: it prefers a cached node that is
 * up to date, and otherwise fetches from the network, stores the result and reads it back from the
 * database.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.NodeEntity;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityUrlTokenDataStore;
import com.valrinex.android.files.domain.repository.NodeRepository;

import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Inject;

public class NodeEntityUrlTokenRepository implements NodeRepository {

    private final NetNodeEntityUrlTokenDataStore netNodeEntityDataStore;

    private final DbNodeEntityUrlTokenDataStore dbNodeEntityDataStore;

    @Inject
    public NodeEntityUrlTokenRepository(NetNodeEntityUrlTokenDataStore netNodeEntityDataStore,
                                        DbNodeEntityUrlTokenDataStore dbNodeEntityDataStore) {
        this.netNodeEntityDataStore = netNodeEntityDataStore;
        this.dbNodeEntityDataStore = dbNodeEntityDataStore;
    }

    @Override
    public Single<NodeApiEntity> getNetNode(String id) {
        return netNodeEntityDataStore.getNode(id);
    }

    @Override
    public Single<NodeEntity> getDbNode(String id) {
        return dbNodeEntityDataStore.getNode(id);
    }

    @Override
    public Single<NodeEntity> getDbOrNetNode(String id, boolean forceApi) {
        // Any database error is turned into an empty result, so a missing, failed or stale lookup
        // falls through to the network.
        Maybe<NodeEntity> dbNode = getDbNode(id).filter(NodeEntity::isUpToDate).onErrorComplete();
        // On a not-found ApiException the cached row is removed before the original error is
        // re-raised. After saving, dbNode is subscribed again, so the emitted node is the stored
        // row filtered by isUpToDate.
        Maybe<NodeEntity> netNode = getNetNode(id)
                .flatMap(this::saveDbNode)
                .onErrorResumeNext(err -> (err instanceof ApiException && ((ApiException) err).isNotFoundError()) ?
                        deleteDbNode(id).flatMap(f -> Single.error(err)) :
                        Single.error(err))
                .flatMapMaybe(f -> dbNode);
        // When forceApi is false the network call starts only if dbNode is empty. An empty end on
        // either path, for example a saved row that is not up to date, fails with
        // NoSuchElementException.
        return forceApi ? netNode.toSingle() : Maybe.concat(dbNode, netNode).firstOrError();
    }

    @Override
    public Single<Boolean> saveDbNode(NodeApiEntity node) {
        return dbNodeEntityDataStore.insertOrUpdate(node);
    }

    @Override
    public Single<Boolean> deleteDbNode(String id) {
        return dbNodeEntityDataStore.deleteNode(id);
    }

    @Override
    public Single<OAuthTokenApiEntity> getNetNodeOAuthToken(String id) {
        return netNodeEntityDataStore.getNodeOAuthToken(id);
    }
}
