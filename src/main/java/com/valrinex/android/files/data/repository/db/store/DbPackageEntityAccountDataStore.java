/*
 * Stores packages for the signed-in account in its SQLite database through SqlBrite, and keeps the
 * inbox_package join table in step with each package's status flags. Every operation is returned
 * as a lazy Rx Single (or an Observable for the live inbox list), so no SQL runs until someone
 * subscribes. Inserts, full updates, archive and delete marks, and local creation each run inside
 * one transaction: the package row is written, then the private updateManyToManyInboxRelationship
 * overloads rebuild or add that package's inbox rows. Reads run raw SqlDelight queries and turn
 * cursors into entities through CursorOperator. The Single reads run on the readable database, and
 * the inbox list is a SqlBrite live query.
 */
package com.valrinex.android.files.data.repository.db.store;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.InboxEntity;
import com.valrinex.android.files.data.entity.Inbox_PackageModel;
import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.entity.PackageModel;
import com.valrinex.android.files.data.repository.db.CursorOperator;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.data.util.DatabaseHelper;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqldelight.SqlDelightQuery;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.threeten.bp.Instant;

/**
 * Bound to the account DI scope and given the database named for the user account, so all reads
 * and writes target that account's data.
 */
@AccountScope
public class DbPackageEntityAccountDataStore {
    /**
     * Every write passes a table name to executeInsert or executeUpdateDelete, which lets SqlBrite
     * re-run live queries watching that table, such as the inbox stream below.
     */
    private final BriteDatabase briteDatabase;

    @Inject
    public DbPackageEntityAccountDataStore(@Named("db.brite.user_account") BriteDatabase briteDatabase) {
        this.briteDatabase = briteDatabase;
    }

    public BriteDatabase getDatabase() {
        return briteDatabase;
    }

    /**
     * Writes a server package as a new row and returns its row id. The stored unread flag is
     * unread && !entity.read(): for example unread=true with read=true stores false, so a package
     * the server already shows as read is never marked unread here. Sender and recipients are
     * converted to ContactEntity first.
     */
    public Single<Long> insert(PackageApiEntity entity, Long inboxId, boolean unread) {
        return Single.fromCallable(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            long packageId;
            try {
                PackageModel.Insert_package packageStatement = new PackageModel.Insert_package(briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);
                packageStatement.bind(entity.id(),entity.fileId(), entity.name(), entity.description(),
                        entity.metadataValues(), entity.nodeId(), entity.contentFileId(), entity.workspaceId(), entity.hasContent(),
                        entity.failed(), entity.complete(), entity.received(), entity.archived(),
                        entity.expired(), entity.deleted(), entity.read(), unread && !entity.read(),
                        entity.sent(), entity.sentAt(), entity.fileCount(), entity.size(),
                        getContact(entity.sender()), getContacts(entity.recipients()), getContacts(entity.bccRecipients()));
                // A result of -1 means no row was inserted, and in that case inbox_package is left
                // as it was.
                packageId = briteDatabase.executeInsert("package", packageStatement);
                if (packageId != -1) {
                    updateManyToManyInboxRelationship(entity, inboxId);
                }
                // Marking success before end() commits the package row and its inbox rows
                // together. If anything above throws, end() runs without the mark and both are
                // rolled back.
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            return packageId;
        });
    }

    /**
     * Overwrites the listed status and content columns of an existing row, with the server id
     * bound last, and returns the number of rows changed. Name, description, metadata and contacts
     * are not among the bound values, so they keep their stored values.
     */
    public Single<Integer> update(PackageApiEntity entity, Long inboxId) {
        return Single.fromCallable(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            int count;
            try {
                PackageModel.Update_package updateStatement = new PackageModel.Update_package(briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);
                updateStatement.bind(entity.archived(), entity.sent(), entity.sentAt(), entity.complete(),
                        entity.failed(), entity.hasContent(), entity.expired(), entity.deleted(),
                        entity.size(), entity.fileCount(), entity.contentFileId(), entity.nodeId(),
                        entity.fileId(), entity.read(), entity.received(), entity.id());
                count = briteDatabase.executeUpdateDelete("package", updateStatement);
                // A count of 0 means no row matched the id. The inbox links are then left alone,
                // so no join rows are created for a package that is not in the table.
                if (count != 0) {
                    updateManyToManyInboxRelationship(entity, inboxId);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            return count;
        });
    }

    public Single<Boolean> insertOrUpdate(PackageApiEntity entity, Long inboxId, boolean unread) {
        // Both Singles are built here, but since each wraps fromCallable, neither writes anything
        // until DatabaseHelper.insertOrUpdate subscribes to it.
        return DatabaseHelper.insertOrUpdate(insert(entity, inboxId, unread), update(entity, inboxId));
    }

    /**
     * Runs a single statement with no transaction and no inbox rebuild, since read state is not
     * one of the flags that decide inbox membership.
     */
    public Single<Integer> markAsRead(String packageId, boolean unread) {
        return Single.fromCallable(() -> {
            PackageModel.Mark_as_read statement = new PackageModel.Mark_as_read(briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);
            // Instant.now() is evaluated inside the callable, so the stored timestamp is the
            // subscription time, not the time this method was called.
            statement.bind(unread, false, Instant.now(), packageId);
            return briteDatabase.executeUpdateDelete("package", statement);
        });
    }

    /**
     * Archiving changes which inboxes a package belongs to, so a successful update is followed, in
     * the same transaction, by a rebuild from the row as stored.
     */
    public Single<Integer> markAsArchived(String packageId, boolean archived) {
        return Single.fromCallable(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            int count;
            try {
                PackageModel.Mark_as_archived statement = new PackageModel.Mark_as_archived(briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);
                statement.bind(archived, Instant.now(), packageId);
                count = briteDatabase.executeUpdateDelete("package", statement);
                if (count != 0) {
                    updateManyToManyInboxRelationship(packageId);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            return count;
        });
    }

    public Single<Integer> markAsDeleted(String packageId, boolean deleted) {
        return Single.fromCallable(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            int count;
            try {
                PackageModel.Mark_as_deleted statement = new PackageModel.Mark_as_deleted(briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);
                // Binds the inverse of deleted twice and a timestamp only when deleting. For
                // example deleted=true binds false, false, now, and deleted=false binds true,
                // true, null.
                statement.bind(!deleted, !deleted, deleted ? Instant.now() : null, packageId);
                count = briteDatabase.executeUpdateDelete("package", statement);
                if (count != 0) {
                    // The rebuild reloads the row, so the inbox rows reflect the values just
                    // written.
                    updateManyToManyInboxRelationship(packageId);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            return count;
        });
    }

    /**
     * Single-statement update for one package, with no transaction and no change to inbox_package.
     */
    public Single<Integer> markAsNotNew(String packageId) {
        return Single.fromCallable(() -> {
            PackageModel.Mark_as_not_new statement = new PackageModel.Mark_as_not_new(briteDatabase.getWritableDatabase());
            statement.bind(packageId);
            return briteDatabase.executeUpdateDelete("package", statement);
        });
    }

    /**
     * Same statement kind as markAsNotNew but keyed by inbox id, so one call can touch many rows.
     * It returns how many changed.
     */
    public Single<Integer> markAsNotNewForInboxId(long inboxId) {
        return Single.fromCallable(() -> {
            PackageModel.Mark_as_not_new_for_inbox_id statement = new PackageModel.Mark_as_not_new_for_inbox_id(briteDatabase.getWritableDatabase());
            statement.bind(inboxId);
            return briteDatabase.executeUpdateDelete("package", statement);
        });
    }

    /**
     * Inserts a package composed on the device, using the caller's UUID as its id, and returns
     * that id as a string. The id is returned even if the insert yields -1.
     */
    public Single<String> createLocal(UUID packageId, ContactEntity user, List<ContactEntity> to, List<ContactEntity> bcc, String workspaceId, String name, String description, String encryptionPassphrase, List<DropboxMetadataValueEntity> metadata, PackageExtraFields extra) {
        return Single.fromCallable(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            String id;
            try {
                id = packageId.toString();
                PackageModel.Create_local_package statement = new PackageModel.Create_local_package(briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);
                Instant now = Instant.now();
                statement.bind(id, name, description, encryptionPassphrase, metadata, workspaceId, extra, now, user, to, bcc, Instant.now());
                long insertedRowId = briteDatabase.executeInsert("package", statement);
                // The String overload reads the new row back through getPackage and blockingGet on
                // this thread, inside the open transaction, and places it in inboxes from its
                // stored flags and recipients.
                if (insertedRowId != -1) {
                    updateManyToManyInboxRelationship(id);
                }
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            return id;
        });
    }

    /**
     * Rewrites the row found by the local id with the server's id, name, description, content file
     * and node, plus a null sixth value. It does not touch inbox_package.
     */
    public Single<Integer> updateLocalWithCreated(String id, PackageApiEntity entity) {
        return Single.fromCallable(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            int count;
            try {
                PackageModel.Update_local_package_as_created statement = new PackageModel.Update_local_package_as_created(briteDatabase.getWritableDatabase(), PackageEntity.FACTORY);
                statement.bind(entity.id(), entity.name(), entity.description(), entity.contentFileId(), entity.nodeId(), null, id);
                count = briteDatabase.executeUpdateDelete("package", statement);
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            return count;
        });
    }

    /**
     * Runs one statement keyed by the local id inside its own transaction and returns the number
     * of rows changed.
     */
    public Single<Integer> updateLocalWithCompleted(String id) {
        return Single.fromCallable(() -> {
            BriteDatabase.Transaction transaction = briteDatabase.newTransaction();
            int count;
            try {
                PackageModel.Update_local_package_as_completed statement = new PackageModel.Update_local_package_as_completed(briteDatabase.getWritableDatabase());
                statement.bind(id);
                count = briteDatabase.executeUpdateDelete("package", statement);
                transaction.markSuccessful();
            } finally {
                transaction.end();
            }
            return count;
        });
    }

    public Single<PackageEntity> getPackage(String packageId) {
        // The query object is built immediately, but it runs only when the Single is subscribed.
        // Mapping the cursor to one entity is left to CursorOperator.mapToOne.
        SqlDelightQuery query = PackageEntity.FACTORY.select_by_id(packageId);
        return Single.fromCallable(()->briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToOne(PackageEntity.MAPPER::map));
    }

    public Single<List<PackageEntity>> getPackagesWithSyncState(SyncState syncState) {
        SqlDelightQuery query = PackageEntity.FACTORY.select_by_sync_state(syncState);
        return Single.fromCallable(()->briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToList(PackageEntity.MAPPER::map));
    }

    public Single<Integer> markPackageAsNotDirty(String packageId) {
        return Single.fromCallable(() -> {
            PackageModel.Mark_package_as_not_dirty statement = new PackageModel.Mark_package_as_not_dirty(briteDatabase.getWritableDatabase());
            statement.bind(packageId);
            return briteDatabase.executeUpdateDelete("package", statement);
        });
    }

    /**
     * Live list that re-runs whenever package or inbox_package is written through briteDatabase.
     * The 50 ms debounce turns a burst of writes, such as a package row followed by several inbox
     * rows, into one emission once writes pause for 50 ms.
     */
    public Observable<List<PackageEntity.PackageFull>> getPackagesForInboxOrderedAsStream(long inboxId) {
        SqlDelightQuery query = PackageEntity.FACTORY.select_for_inbox_ordered(inboxId);
        return briteDatabase.createQuery(Arrays.asList("package", "inbox_package"), query)
                .mapToList(PackageEntity.MAPPER_FULL::map)
                .debounce(50, TimeUnit.MILLISECONDS);
    }

    public Single<List<PackageEntity.PackageFull>> getPackageForInboxNewOrdered(long inboxId) {
        SqlDelightQuery query = PackageEntity.FACTORY.select_for_inbox_new_ordered(inboxId);
        return Single.fromCallable(()->briteDatabase.getReadableDatabase().query(query))
                .lift(CursorOperator.mapToList(PackageEntity.MAPPER_FULL::map));
    }

    public Single<Map<String, PackageEntity.PackageWithWorkspace>> getPackagesWithWorkspace(List<String> pkgIds) {
        // The id list is copied into an array inside the callable, so its contents are read at
        // subscription time. Rows are turned into a map by CursorOperator.mapToMap.
        return Single.fromCallable(()->briteDatabase.getReadableDatabase().query(
                    PackageEntity.FACTORY.select_with_workspace(pkgIds.toArray(new String[pkgIds.size()])))
                )
                .lift(CursorOperator.mapToMap(PackageEntity.MAPPER_WORKSPACE::map));
    }

    /**
     * Runs the statement for the given id and returns the affected count. No inbox_package rows
     * are removed here.
     */
    public Single<Integer> delete(String packageId) {
        return Single.fromCallable(() -> {
            PackageModel.Delete_by_id_and_non_sent statement = new PackageModel.Delete_by_id_and_non_sent(briteDatabase.getWritableDatabase());
            statement.bind(packageId);
            return briteDatabase.executeUpdateDelete("package", statement);
        });
    }

    /**
     * Rebuild used after local changes. It reloads the stored package with a blocking read, so it
     * must run on the caller's thread inside the caller's transaction. Only the to-recipients are
     * checked for user or group contacts, unlike the API overload, which also checks bcc.
     */
    private void updateManyToManyInboxRelationship(String packageId){
        PackageEntity pkg = getPackage(packageId).blockingGet();
        boolean hasSameWorkspaceAndUserRecipients = isPackageWithUserOrGroupRecipients(pkg.recipients());
        String dropboxId = null;
        // If several recipients are dropboxes, the last one wins. For recipients [DROPBOX a, USER
        // b, DROPBOX c], dropboxId ends as c.
        for (ContactEntity contact : pkg.recipients()) {
            if (contact.type() == ContactEntity.Type.DROPBOX) {
                dropboxId = contact.id();
            }
        }
        updateManyToManyInboxRelationship(packageId, pkg.workspace_id(), pkg.archived(),
                pkg.has_content(), pkg.received(), pkg.sent(),
                hasSameWorkspaceAndUserRecipients, dropboxId);
    }

    /**
     * With no inbox id, the package's inbox rows are recomputed from its flags and recipients.
     * With an inbox id, a single link to that inbox is added and existing links are kept.
     */
    private void updateManyToManyInboxRelationship(PackageApiEntity pkg, Long inboxId) {
        if (inboxId == null) {
            boolean hasSameWorkspaceAndUserRecipients = isPackageWithUserOrGroupRecipients(pkg);
            String dropboxId = null;
            for (ContactApiEntity contact : pkg.recipients()) {
                if (contact.type() == ContactApiEntity.Type.DROPBOX) {
                    dropboxId = contact.id();
                }
            }
            updateManyToManyInboxRelationship(pkg.id(), pkg.workspaceId(), pkg.archived(),
                    pkg.hasContent(), pkg.received(), pkg.sent(),
                    hasSameWorkspaceAndUserRecipients, dropboxId);
        } else {
            updateManyToManyInboxRelationshipForInbox(inboxId, pkg.id());
        }
    }

    // Drops the package's inbox rows and re-inserts them from its current flags.
    private void updateManyToManyInboxRelationship(String packageId, String workspaceId,
                                                   boolean archived, boolean hasContent,
                                                   boolean received, boolean sent,
                                                   boolean fromCurrentWorkspaceAndToUser,
                                                   String dropboxId) {
        // Deleting first makes the rebuild replace the package's links instead of adding
        // duplicates when it is called again for the same package.
        Inbox_PackageModel.Delete_for_package_id deleteManyToManyStatement = new Inbox_PackageModel.Delete_for_package_id(briteDatabase.getWritableDatabase());
        deleteManyToManyStatement.bind(packageId);
        briteDatabase.executeUpdateDelete("inbox_package", deleteManyToManyStatement);

        // One prepared statement per kind is reused by rebinding before each insert. Inboxes are
        // chosen by type and workspace, except the dropbox one, which is found by dropbox id.
        Inbox_PackageModel.Insert_row_for_inbox insertInboxStatement = new Inbox_PackageModel.Insert_row_for_inbox(briteDatabase.getWritableDatabase(), InboxEntity.FACTORY);
        Inbox_PackageModel.Insert_row_for_dropbox_inbox insertDropboxInboxStatement = new Inbox_PackageModel.Insert_row_for_dropbox_inbox(briteDatabase.getWritableDatabase());

        // Example: archived=false, hasContent=true, received=true, sent=true, with a user
        // recipient and a dropbox. This yields ALL_INBOXES, MY_INBOX, the dropbox inbox and SENT.
        if (!archived && hasContent && received) {
            insertInboxStatement.bind(InboxEntity.Type.ALL_INBOXES, workspaceId, packageId);
            briteDatabase.executeInsert("inbox_package", insertInboxStatement);
            if (fromCurrentWorkspaceAndToUser) {
                insertInboxStatement.bind(InboxEntity.Type.MY_INBOX, workspaceId, packageId);
                briteDatabase.executeInsert("inbox_package", insertInboxStatement);
            }
            if (dropboxId != null) {
                insertDropboxInboxStatement.bind(dropboxId, workspaceId, packageId);
                briteDatabase.executeInsert("inbox_package", insertDropboxInboxStatement);
            }
        }

        // The conditions are not exclusive: an unarchived package that is both received and sent
        // appears in both the received inboxes and SENT.
        if (!archived && sent) {
            insertInboxStatement.bind(InboxEntity.Type.SENT, workspaceId, packageId);
            briteDatabase.executeInsert("inbox_package", insertInboxStatement);
        }

        // Archived packages with content go only to ARCHIVED. An archived package without content
        // matches no branch and ends with no inbox rows.
        if (archived && hasContent) {
            insertInboxStatement.bind(InboxEntity.Type.ARCHIVED, workspaceId, packageId);
            briteDatabase.executeInsert("inbox_package", insertInboxStatement);
        }

        // Unarchived packages without content go to TRASHED, and also to SENT if sent is true.
        if (!archived && !hasContent) {
            insertInboxStatement.bind(InboxEntity.Type.TRASHED, workspaceId, packageId);
            briteDatabase.executeInsert("inbox_package", insertInboxStatement);
        }
    }

    /**
     * Adds one link row to the given inbox without removing existing rows.
     */
    private void updateManyToManyInboxRelationshipForInbox(Long inboxId, String packageId){
        Inbox_PackageModel.Insert_row_with_inbox_id insertStatement = new Inbox_PackageModel.Insert_row_with_inbox_id(briteDatabase.getWritableDatabase());
        insertStatement.bind(inboxId, packageId);
        briteDatabase.executeInsert("inbox_package", insertStatement);
    }

    /**
     * Returns true on the first USER or GROUP contact, checking to-recipients first and then bcc.
     * If both lists are empty, it returns false.
     */
    private boolean isPackageWithUserOrGroupRecipients(PackageApiEntity packageApiEntity) {
        for (ContactApiEntity recipient : packageApiEntity.recipients()) {
            if (recipient.type() == ContactApiEntity.Type.USER || recipient.type() == ContactApiEntity.Type.GROUP) {
                return true;
            }
        }
        for (ContactApiEntity recipient : packageApiEntity.bccRecipients()) {
            if (recipient.type() == ContactApiEntity.Type.USER || recipient.type() == ContactApiEntity.Type.GROUP) {
                return true;
            }
        }
        return false;
    }

    private boolean isPackageWithUserOrGroupRecipients(List<ContactEntity>  recipients) {
        for (ContactEntity recipient : recipients) {
            if (recipient.type() == ContactEntity.Type.USER || recipient.type() == ContactEntity.Type.GROUP) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts the contacts one by one, keeping their order. An empty input gives an empty list.
     */
    private List<ContactEntity> getContacts(List<ContactApiEntity> contacts) {
        List<ContactEntity> result = new ArrayList<>();
        for (ContactApiEntity contact : contacts) {
            result.add(getContact(contact));
        }
        return result;
    }

    private ContactEntity getContact(ContactApiEntity contact) {
        return ContactEntity.builder().id(contact.id()).name(contact.name()).type(getContactType(contact.type())).email(contact.email()).build();
    }

    /**
     * Maps each listed API type to the contact type of the same name and returns null for any
     * other value. A null apiType makes the switch throw NullPointerException.
     */
    private ContactEntity.Type getContactType(ContactApiEntity.Type apiType) {
        switch (apiType) {
            case USER:
                return ContactEntity.Type.USER;
            case GROUP:
                return ContactEntity.Type.GROUP;
            case DROPBOX:
                return ContactEntity.Type.DROPBOX;
            case URL_TOKEN:
                return ContactEntity.Type.URL_TOKEN;
        }
        return null;
    }
}
