/*
 * Serves node records by pairing a network data store with a local database store, and most
 * methods forward to one of them. getDbOrNetNode combines both: it prefers a cached node that is
 * up to date, and otherwise fetches from the network, saves the result and reads it back from the
 * database.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.entity.NodeEntity;
import com.valrinex.android.files.data.repository.db.store.DbNodeEntityAccountDataStore;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetNodeEntityAccountDataStore;
import com.valrinex.android.files.domain.repository.NodeRepository;

import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Inject;

public class NodeEntityAccountRepository implements NodeRepository {

    private final NetNodeEntityAccountDataStore netNodeEntityDataStore;

    private final DbNodeEntityAccountDataStore dbNodeEntityDataStore;

    @Inject
    public NodeEntityAccountRepository(NetNodeEntityAccountDataStore netNodeEntityDataStore,
                                       DbNodeEntityAccountDataStore dbNodeEntityDataStore) {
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
        // Read errors become an empty result, so a failed or stale lookup falls through to the
        // network instead of failing the call.
        Maybe<NodeEntity> dbNode = getDbNode(id).filter(NodeEntity::isUpToDate).onErrorComplete();
        // A not-found ApiException deletes the cached row and then re-raises the original error.
        // After a save, dbNode is subscribed again, so the result is the stored row, still
        // filtered by isUpToDate.
        Maybe<NodeEntity> netNode = getNetNode(id)
                .flatMap(this::saveDbNode)
                .onErrorResumeNext(err -> (err instanceof ApiException && ((ApiException) err).isNotFoundError()) ?
                        deleteDbNode(id).flatMap(f -> Single.error(err)) :
                        Single.error(err))
                .flatMapMaybe(f -> dbNode);
        // Without forceApi the network is reached only when dbNode is empty. An empty end on
        // either path, such as a freshly saved row that is not up to date, fails with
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
