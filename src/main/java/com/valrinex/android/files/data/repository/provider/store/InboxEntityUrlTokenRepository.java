/*
 * Implements InboxRepository for Dagger injection through a no-argument constructor. It holds no
 * fields or dependencies, so any two instances behave the same. None of its methods reads its
 * arguments or touches a database, network or preferences store.
 */
package com.valrinex.android.files.data.repository.provider.store;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.repository.net.entity.UnreadPackageApiEntity;
import com.valrinex.android.files.domain.repository.InboxRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.Instant;

public class InboxEntityUrlTokenRepository implements InboxRepository {

    /**
     * Taking no parameters lets Dagger build it without any other binding. The class carries no
     * scope annotation of its own.
     */
    @Inject
    public InboxEntityUrlTokenRepository() {
    }

    @Override
    public Single<Long> getDbInboxIdForPackageIdAndTypeIsMyInboxOrDropbox(String packageId) {
        return null;
    }

    @Override
    public Single<InboxEntity> getDbInbox(Long inboxId) {
        return null;
    }

    @Override
    public Single<InboxEntity> getDbFirstInbox() {
        return null;
    }

    @Override
    public Single<InboxEntity> getDbInboxByTypeAndWorkspaceId(String workspaceId, InboxEntity.Type type) {
        return null;
    }

    @Override
    public Single<InboxEntity.InboxFull> getDbInboxFull(Long inboxId) {
        return null;
    }

    @Override
    public Single<InboxEntity.InboxFull> getDbInboxFullByDropboxIdAndWorkspaceId(String workspaceId, String dropboxId) {
        return null;
    }

    @Override
    public Single<List<InboxEntity>> getDbInboxes(String workspaceId) {
        return null;
    }

    @Override
    public Observable<List<InboxEntity.InboxFull>> getDbInboxesFullAsStream(String workspaceId) {
        return null;
    }

    @Override
    public Single<UnreadPackageApiEntity> getNetInboxesUnreadCount() {
        return null;
    }

    @Override
    public Completable saveDbInboxesUnreadCount(UnreadPackageApiEntity unreadPackages) {
        return null;
    }

    @Override
    public Completable updateDbInboxSyncUpNewDate(Instant syncUpNewDate) {
        return null;
    }

    @Override
    public Completable updateDbInboxSyncUpUpdatedDate(Instant syncUpUpdatedDate) {
        return null;
    }
}
