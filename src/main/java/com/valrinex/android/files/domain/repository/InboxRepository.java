/*
 * Declares inbox operations. These read stored inboxes by id, type or dropbox, as plain or full
 * records and as streams. They also fetch and save unread counts and record sync timestamps as
 * Instants.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.repository.net.entity.UnreadPackageApiEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.threeten.bp.Instant;

public interface InboxRepository {

    Single<InboxEntity> getDbFirstInbox();

    Single<InboxEntity> getDbInbox(Long inboxId);

    Single<InboxEntity> getDbInboxByTypeAndWorkspaceId(
            String workspaceId,
            InboxEntity.Type inboxType);

    /**
     * The full variants return the nested InboxFull type instead of the plain InboxEntity.
     */
    Single<InboxEntity.InboxFull> getDbInboxFull(Long inboxId);

    Single<InboxEntity.InboxFull> getDbInboxFullByDropboxIdAndWorkspaceId(String workspaceId, String dropboxId);

    /**
     * Emits only the numeric inbox id for a package, not the entity.
     */
    Single<Long> getDbInboxIdForPackageIdAndTypeIsMyInboxOrDropbox(String packageId);

    Single<List<InboxEntity>> getDbInboxes(String workspaceId);

    Observable<List<InboxEntity.InboxFull>> getDbInboxesFullAsStream(String workspaceId);

    Single<UnreadPackageApiEntity> getNetInboxesUnreadCount();

    /**
     * Accepts the same entity type that getNetInboxesUnreadCount emits and only signals
     * completion.
     */
    Completable saveDbInboxesUnreadCount(UnreadPackageApiEntity unreadPackageApiEntity);

    Completable updateDbInboxSyncUpNewDate(Instant syncUpNewDate);

    Completable updateDbInboxSyncUpUpdatedDate(Instant syncUpUpdatedDate);


}
