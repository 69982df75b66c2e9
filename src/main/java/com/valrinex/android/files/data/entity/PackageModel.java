/*
 * Maps rows of the SQLite `package` table to and from a typed package model, using SQLDelight
 * statement and query classes. The schema, migration SQL, indexes and sync triggers are held as
 * string constants. Each write is a statement class that compiles its SQL once against a
 * SupportSQLiteDatabase and binds arguments by position. Reads come from a Factory, which builds
 * the queries and mappers and holds the one Creator and the column adapters that every statement
 * and mapper borrows. A locally created row carries sending=1 and is skipped by the server-driven
 * updates until its sending flag is cleared, while the triggers move sync_state whenever
 * sync_updated changes.
 */
package com.valrinex.android.files.data.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;
import com.squareup.sqldelight.internal.QuestionMarks;
import com.squareup.sqldelight.internal.TableSet;

import java.util.List;

import org.threeten.bp.Instant;

public interface PackageModel {

    /**
     * These column-name constants must spell the same names as CREATE_TABLE. A rename in the
     * schema string without a matching change here leaves callers that build SQL from these names
     * pointing at a column that does not exist.
     */
    @Deprecated
    public static final String TABLE_NAME = "package";
    @Deprecated
    public static final String ID = "id";
    @Deprecated
    public static final String FILE_ID = "file_id";
    @Deprecated
    public static final String NAME = "name";
    @Deprecated
    public static final String DESCRIPTION = "description";
    @Deprecated
    public static final String ENCRYPTION_PASSPHRASE = "encryption_passphrase";
    @Deprecated
    public static final String METADATA_VALUES = "metadata_values";
    @Deprecated
    public static final String WORKSPACE_ID = "workspace_id";
    @Deprecated
    public static final String SENT_AT = "sent_at";
    @Deprecated
    public static final String FILE_COUNT = "file_count";
    @Deprecated
    public static final String CONTENTS_FILE_ID = "contents_file_id";
    @Deprecated
    public static final String NODE_ID = "node_id";
    @Deprecated
    public static final String HAS_CONTENT = "has_content";
    @Deprecated
    public static final String COMPLETE = "complete";
    @Deprecated
    public static final String ARCHIVED = "archived";
    @Deprecated
    public static final String DELETED = "deleted";
    @Deprecated
    public static final String READ = "read";
    @Deprecated
    public static final String FAILED = "failed";
    @Deprecated
    public static final String EXPIRED = "expired";
    @Deprecated
    public static final String ISNEW = "isNew";
    @Deprecated
    public static final String SENT = "sent";
    @Deprecated
    public static final String SENDING = "sending";
    @Deprecated
    public static final String EXTRA_FIELDS = "extra_fields";
    @Deprecated
    public static final String BCC_RECIPIENTS = "bcc_recipients";
    @Deprecated
    public static final String RECEIVED = "received";
    @Deprecated
    public static final String SYNC_STATE = "sync_state";
    @Deprecated
    public static final String SYNC_UPDATED = "sync_updated";
    @Deprecated
    public static final String SIZE = "size";
    @Deprecated
    public static final String SENDER = "sender";
    @Deprecated
    public static final String RECIPIENTS = "recipients";
    /**
     * Column order is a contract: the mappers read `SELECT *` by index, so id is 0, file_id is 1
     * and so on through bcc_recipients at 28. Inserting, removing or reordering a column here
     * shifts every index in Mapper, the inbox mappers and Select_with_workspaceMapper. Deleting a
     * workspace row cascades to its packages when SQLite foreign keys are enabled on the
     * connection.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE package (\n" +
                    "    id TEXT NOT NULL PRIMARY KEY,\n" +
                    "    file_id TEXT NULL,\n" +
                    "    name TEXT NOT NULL,\n" +
                    "    description TEXT NULL,\n" +
                    "    encryption_passphrase TEXT NULL,\n" +
                    "    metadata_values TEXT NULL,\n" +
                    "    node_id TEXT NULL,\n" +
                    "    contents_file_id TEXT NULL,\n" +
                    "    workspace_id TEXT NOT NULL,\n" +
                    "    has_content INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    complete INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    received INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    archived INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    read INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    sent INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    failed INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    expired INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    deleted INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    isNew INTEGER DEFAULT 0 NOT NULL, -- Whether a package will be shown as a notification\n" +
                    "    sending INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    sent_at INTEGER NULL,\n" +
                    "    file_count INTEGER NULL,\n" +
                    "    extra_fields TEXT NULL, -- extra fields for the API only\n" +
                    "    sync_state INTEGER DEFAULT 0 NOT NULL,\n" +
                    "    sync_updated INTEGER NULL,\n" +
                    "    size INTEGER NULL,\n" +
                    "    sender TEXT NOT NULL,\n" +
                    "    recipients TEXT NOT NULL,\n" +
                    "    bcc_recipients TEXT NULL,\n" +
                    "    FOREIGN KEY (workspace_id) REFERENCES workspace(id) ON DELETE CASCADE\n" +
                    ")";

    /**
     * SQLite only accepts ADD COLUMN with NOT NULL when a non-null DEFAULT is given, so existing
     * rows get expired=0 here and sending=0 on the next line.
     */
    public static final String DATABASE_UPDATE_ADD_COLUMN_EXPIRED = "ALTER TABLE package ADD COLUMN expired INTEGER DEFAULT 0 NOT NULL";
    public static final String DATABASE_UPDATE_ADD_COLUMN_SENDING = "ALTER TABLE package ADD COLUMN sending INTEGER DEFAULT 0 NOT NULL";
    /**
     * Indexes isNew, which Select_for_inbox_new_orderedQuery filters on with pkg.isNew=1.
     */
    public static final String INDEX_PACKAGE_1 =
            "CREATE INDEX index_package_1\n" +
                    "ON package(isNew)";

    /**
     * Indexes sync_state, the column Select_by_sync_stateQuery compares against its bound value.
     */
    public static final String INDEX_PACKAGE_2 =
            "CREATE INDEX index_package_2\n" +
                    "ON package(sync_state)";

    // SYNC

    public static final String TRIGGER_PACKAGE_UPDATED_SYNC_DATE_NULL =
            "CREATE TRIGGER trigger_package_updated_sync_date_null\n" +
                    "AFTER UPDATE OF sync_updated ON package\n" +
                    "WHEN new.sync_updated IS NULL\n" +
                    "BEGIN\n" +
                    "    UPDATE package SET sync_state=0 WHERE package.id=new.id;\n" +
                    "END";

    /**
     * Fires on updates that write read, archived or has_content, and only when sync_updated goes
     * from null to non-null in that same UPDATE, so the statement must set sync_updated and one of
     * those flags together. For example, Mark_as_read with a non-null time on a row whose
     * sync_updated was null sets sync_state to 2, while Update_package, which leaves sync_updated
     * alone, cannot meet the condition and never changes sync_state.
     */
    public static final String TRIGGER_PACKAGE_UPDATED_SYNC_UPDATED =
            "CREATE TRIGGER trigger_package_updated_sync_updated\n" +
                    "AFTER UPDATE OF read,archived,has_content ON package\n" +
                    "WHEN old.sync_updated IS NULL AND new.sync_updated IS NOT NULL\n" +
                    "BEGIN\n" +
                    "    UPDATE package SET sync_state=2 WHERE package.id=new.id;\n" +
                    "END";


    /**
     * Primary key, so two rows never share an id; the INSERT OR IGNORE statements depend on this
     * to skip duplicates.
     */
    @NonNull
    public abstract String id();

    @Nullable
    public abstract String file_id();

    @NonNull
    public abstract String name();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String encryption_passphrase();

    /**
     * Stored as TEXT. Factory.metadata_valuesAdapter encodes the list on write and decodes it on
     * read, so the text format belongs to that adapter.
     */
    @Nullable
    public abstract List<DropboxMetadataValueEntity> metadata_values();

    @NonNull
    public abstract String workspace_id();

    /**
     * Stored as INTEGER through sent_atAdapter; the unit is whatever that adapter encodes.
     */
    @Nullable
    public abstract Instant sent_at();

    /**
     * Boxed so a NULL column reads as null rather than 0.
     */
    @Nullable
    public abstract Long file_count();

    @Nullable
    public abstract String contents_file_id();

    /**
     * Flag columns are written as 1 or 0 and read back as `getInt(...) == 1`, so any stored value
     * other than 1 reads as false.
     */
    public abstract boolean has_content();

    @Nullable
    public abstract String node_id();

    public abstract boolean complete();

    public abstract boolean received();

    public abstract boolean archived();

    public abstract boolean read();

    public abstract boolean failed();

    public abstract boolean expired();

    public abstract boolean deleted();

    public abstract boolean isNew();
    /**
     * Create_local_package writes this as 1, and Update_local_package_as_completed clears it to 0.
     * The update statements that filter on `sending = 0` skip the row while it is 1.
     */
    public abstract boolean sent();

    public abstract boolean sending();

    @Nullable
    public abstract PackageExtraFields extra_fields();

    /**
     * Never null: the column is NOT NULL with default 0, and the mappers always decode it through
     * sync_stateAdapter without a null check.
     */
    @NonNull
    public abstract SyncState sync_state();

    /**
     * A null value clears the dirty mark; setting it to null fires the trigger that resets
     * sync_state to 0.
     */
    @Nullable
    public abstract Instant sync_updated();

    @Nullable
    public abstract Long size();

    /**
     * Stored as TEXT via senderAdapter. The bind and map code call the adapter with no null check,
     * so a null here fails inside the adapter.
     */
    @NonNull
    public abstract ContactEntity sender();

    @NonNull
    public abstract List<ContactEntity> recipients();

    @Nullable
    public abstract List<ContactEntity> bcc_recipients();

    /**
     * Inserts a row made on the device before the server knows it, with the literals sync_state=1,
     * has_content=1, sent=1 and sending=1. INSERT OR IGNORE means a row whose id already exists is
     * left as it is and nothing is reported. file_id, node_id, contents_file_id, file_count, size
     * and the other flags take their column defaults.
     */
    public static final class Create_local_package extends SqlDelightStatement {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory;

        /**
         * The SQL is compiled once per instance, so one instance can be bound and run many times;
         * TABLE_NAME tells SqlDelightStatement which table this write affects.
         */
        public Create_local_package(@NonNull SupportSQLiteDatabase database, com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory) {
            super(TABLE_NAME, database.compileStatement("INSERT OR IGNORE INTO package (id, name, description, encryption_passphrase, metadata_values, workspace_id, extra_fields, sync_state, sync_updated, sender, recipients, bcc_recipients, sent_at, has_content, sent, sending)\n"
                    + "VALUES(?,?,?,?,?,?,?,1,?,?,?,?,?,1,1,1)"));
            this.packageModelFactory = packageModelFactory;
        }

        /**
         * Positions follow the `?` marks in order, not the column list: the literal 1 for
         * sync_state sits between extra_fields (7) and sync_updated (8), so sync_updated binds at
         * 8 and sent_at at 12.
         */
        public void bind(@NonNull String id, @NonNull String name, @Nullable String description, @Nullable String encryption_passphrase, @Nullable List<DropboxMetadataValueEntity> metadata_values, @NonNull String workspace_id, @Nullable PackageExtraFields extra_fields, @Nullable Instant sync_updated, @NonNull ContactEntity sender, @NonNull List<ContactEntity> recipients, @Nullable List<ContactEntity> bcc_recipients, @Nullable Instant sent_at) {
            bindString(1, id);
            bindString(2, name);
            // A null argument must go through bindNull; each nullable parameter below follows the
            // same pattern, with the adapter applied only to non-null values.
            if (description == null) {
                bindNull(3);
            } else {
                bindString(3, description);
            }
            if (encryption_passphrase == null) {
                bindNull(4);
            } else {
                bindString(4, encryption_passphrase);
            }
            if (metadata_values == null) {
                bindNull(5);
            } else {
                bindString(5, packageModelFactory.metadata_valuesAdapter.encode(metadata_values));
            }
            bindString(6, workspace_id);
            if (extra_fields == null) {
                bindNull(7);
            } else {
                bindString(7, packageModelFactory.extra_fieldsAdapter.encode(extra_fields));
            }
            if (sync_updated == null) {
                bindNull(8);
            } else {
                // The Instant becomes whatever long sync_updatedAdapter produces, which matches
                // how the mappers decode the column.
                bindLong(8, packageModelFactory.sync_updatedAdapter.encode(sync_updated));
            }
            // sender and recipients are required, so they are encoded with no null branch.
            bindString(9, packageModelFactory.senderAdapter.encode(sender));
            bindString(10, packageModelFactory.recipientsAdapter.encode(recipients));
            if (bcc_recipients == null) {
                bindNull(11);
            } else {
                bindString(11, packageModelFactory.bcc_recipientsAdapter.encode(bcc_recipients));
            }
            if (sent_at == null) {
                bindNull(12);
            } else {
                bindLong(12, packageModelFactory.sent_atAdapter.encode(sent_at));
            }
        }
    }

    /**
     * Rewrites a local row once the server has accepted it. The WHERE clause matches the old id
     * (bound last) while SET writes the new id, so the primary key changes in place. If new_id
     * already belongs to another row, the UPDATE fails on the primary-key constraint. sent is
     * forced to 1, and sending is left for Update_local_package_as_completed.
     */
    public static final class Update_local_package_as_created extends SqlDelightStatement {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory;

        public Update_local_package_as_created(@NonNull SupportSQLiteDatabase database, com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET id=?, name=?, description=?, contents_file_id=?, node_id=?, sync_updated=?, sent=1\n"
                    + "WHERE id = ?"));
            this.packageModelFactory = packageModelFactory;
        }

        /**
         * new_id binds at position 1 and the existing id at 7; swapping them would update no row,
         * or the wrong one.
         */
        public void bind(@NonNull String new_id, @NonNull String name, @Nullable String description, @Nullable String contents_file_id, @Nullable String node_id, @Nullable Instant sync_updated, @NonNull String id) {
            bindString(1, new_id);
            bindString(2, name);
            if (description == null) {
                bindNull(3);
            } else {
                bindString(3, description);
            }
            if (contents_file_id == null) {
                bindNull(4);
            } else {
                bindString(4, contents_file_id);
            }
            if (node_id == null) {
                bindNull(5);
            } else {
                bindString(5, node_id);
            }
            // Binding null here sets sync_updated to null, and
            // TRIGGER_PACKAGE_UPDATED_SYNC_DATE_NULL then resets sync_state to 0. The trigger that
            // sets state 2 does not fire, because this UPDATE does not touch read, archived or
            // has_content.
            if (sync_updated == null) {
                bindNull(6);
            } else {
                bindLong(6, packageModelFactory.sync_updatedAdapter.encode(sync_updated));
            }
            bindString(7, id);
        }
    }

    /**
     * Clears sending, after which Update_package, Mark_as_deleted, Mark_as_read and
     * Mark_as_archived can match the row again.
     */
    public static final class Update_local_package_as_completed extends SqlDelightStatement {

        public Update_local_package_as_completed(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET sending=0\n"
                    + "WHERE id = ?"));
        }

        public void bind(@NonNull String id) {
            bindString(1, id);
        }
    }

    /**
     * Setting sync_updated to null fires TRIGGER_PACKAGE_UPDATED_SYNC_DATE_NULL, which sets
     * sync_state=0 for the same id. A single call therefore clears both the timestamp and the
     * state.
     */
    public static final class Mark_package_as_not_dirty extends SqlDelightStatement {

        public Mark_package_as_not_dirty(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET sync_updated=null\n"
                    + "WHERE id = ?"));
        }

        public void bind(@NonNull String id) {
            bindString(1, id);
        }
    }

    /**
     * Removes the row only while its sending flag is still 1. Once
     * Update_local_package_as_completed has set sending=0, this statement matches nothing for that
     * id.
     */
    public static final class Delete_by_id_and_non_sent extends SqlDelightStatement {

        public Delete_by_id_and_non_sent(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("DELETE FROM package\n"
                    + "WHERE id = ? AND sending=1"));
        }

        public void bind(@NonNull String id) {
            bindString(1, id);
        }
    }

    /**
     * Empties the table with no WHERE clause and takes no bind arguments.
     */
    public static final class Delete_all extends SqlDelightStatement {

        public Delete_all(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("DELETE FROM package"));
        }
    }

    /**
     * Applies server-side values to an existing row. Rows still marked sending=1 are not touched,
     * so a package being sent keeps its local values. sync_updated is not written, so the flag
     * trigger's null-to-non-null condition cannot hold and sync_state stays as it was.
     */
    public static final class Update_package extends SqlDelightStatement {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory;

        public Update_package(@NonNull SupportSQLiteDatabase database, com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET archived=?, sent=?, sent_at=?, complete=?, failed=?, has_content=?, expired=?, deleted=?, size=?, file_count=?, contents_file_id=?, node_id=?, file_id=?, read=?, received=?\n"
                    + "WHERE id = ? AND sending = 0"));
            this.packageModelFactory = packageModelFactory;
        }

        /**
         * Sixteen positions in the order of the SET list, with id last for the WHERE clause. Each
         * boolean is bound as 1 or 0.
         */
        public void bind(boolean archived, boolean sent, @Nullable Instant sent_at, boolean complete, boolean failed, boolean has_content, boolean expired, boolean deleted, @Nullable Long size, @Nullable Long file_count, @Nullable String contents_file_id, @Nullable String node_id, @Nullable String file_id, boolean read, boolean received, @NonNull String id) {
            bindLong(1, archived ? 1L : 0L);
            bindLong(2, sent ? 1L : 0L);
            if (sent_at == null) {
                bindNull(3);
            } else {
                bindLong(3, packageModelFactory.sent_atAdapter.encode(sent_at));
            }
            bindLong(4, complete ? 1L : 0L);
            bindLong(5, failed ? 1L : 0L);
            bindLong(6, has_content ? 1L : 0L);
            bindLong(7, expired ? 1L : 0L);
            bindLong(8, deleted ? 1L : 0L);
            // size and file_count are boxed Longs; null becomes SQL NULL instead of being unboxed,
            // which would throw.
            if (size == null) {
                bindNull(9);
            } else {
                bindLong(9, size);
            }
            if (file_count == null) {
                bindNull(10);
            } else {
                bindLong(10, file_count);
            }
            if (contents_file_id == null) {
                bindNull(11);
            } else {
                bindString(11, contents_file_id);
            }
            if (node_id == null) {
                bindNull(12);
            } else {
                bindString(12, node_id);
            }
            if (file_id == null) {
                bindNull(13);
            } else {
                bindString(13, file_id);
            }
            bindLong(14, read ? 1L : 0L);
            bindLong(15, received ? 1L : 0L);
            bindString(16, id);
        }
    }

    /**
     * Writes has_content and sync_updated in one UPDATE. If sync_updated goes from null to a
     * value, the flag trigger sets sync_state=2. Rows with sending=1 are skipped.
     */
    public static final class Mark_as_deleted extends SqlDelightStatement {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory;

        public Mark_as_deleted(@NonNull SupportSQLiteDatabase database, com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET has_content=?, deleted=?, sync_updated=?\n"
                    + "WHERE id = ? AND sending = 0"));
            this.packageModelFactory = packageModelFactory;
        }

        public void bind(boolean has_content, boolean deleted, @Nullable Instant sync_updated, @NonNull String id) {
            bindLong(1, has_content ? 1L : 0L);
            bindLong(2, deleted ? 1L : 0L);
            if (sync_updated == null) {
                bindNull(3);
            } else {
                bindLong(3, packageModelFactory.sync_updatedAdapter.encode(sync_updated));
            }
            bindString(4, id);
        }
    }

    /**
     * Inserts a package as received from outside, with 24 bound columns. sending, sync_state,
     * sync_updated, encryption_passphrase and extra_fields are absent and take their defaults (0
     * or NULL). OR IGNORE keeps an existing row with the same id unchanged, so this cannot
     * overwrite local state; Update_package is the statement that changes an existing row.
     */
    public static final class Insert_package extends SqlDelightStatement {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory;

        public Insert_package(@NonNull SupportSQLiteDatabase database, com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory) {
            super(TABLE_NAME, database.compileStatement("INSERT OR IGNORE INTO package(id, file_id, name, description, metadata_values, node_id, contents_file_id, workspace_id, has_content, failed, complete, received, archived, expired, deleted, read, isNew, sent, sent_at, file_count, size, sender, recipients, bcc_recipients)\n"
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"));
            this.packageModelFactory = packageModelFactory;
        }

        /**
         * Positions follow the column list of the INSERT: for example, has_content is 9 and isNew
         * is 17, which is not the CREATE_TABLE order.
         */
        public void bind(@NonNull String id, @Nullable String file_id, @NonNull String name, @Nullable String description, @Nullable List<DropboxMetadataValueEntity> metadata_values, @Nullable String node_id, @Nullable String contents_file_id, @NonNull String workspace_id, boolean has_content, boolean failed, boolean complete, boolean received, boolean archived, boolean expired, boolean deleted, boolean read, boolean isNew, boolean sent, @Nullable Instant sent_at, @Nullable Long file_count, @Nullable Long size, @NonNull ContactEntity sender, @NonNull List<ContactEntity> recipients, @Nullable List<ContactEntity> bcc_recipients) {
            bindString(1, id);
            if (file_id == null) {
                bindNull(2);
            } else {
                bindString(2, file_id);
            }
            bindString(3, name);
            if (description == null) {
                bindNull(4);
            } else {
                bindString(4, description);
            }
            if (metadata_values == null) {
                bindNull(5);
            } else {
                bindString(5, packageModelFactory.metadata_valuesAdapter.encode(metadata_values));
            }
            if (node_id == null) {
                bindNull(6);
            } else {
                bindString(6, node_id);
            }
            if (contents_file_id == null) {
                bindNull(7);
            } else {
                bindString(7, contents_file_id);
            }
            bindString(8, workspace_id);
            // Flags are stored as 1 or 0 to match `getInt(...) == 1` in the mappers.
            bindLong(9, has_content ? 1L : 0L);
            bindLong(10, failed ? 1L : 0L);
            bindLong(11, complete ? 1L : 0L);
            bindLong(12, received ? 1L : 0L);
            bindLong(13, archived ? 1L : 0L);
            bindLong(14, expired ? 1L : 0L);
            bindLong(15, deleted ? 1L : 0L);
            bindLong(16, read ? 1L : 0L);
            bindLong(17, isNew ? 1L : 0L);
            bindLong(18, sent ? 1L : 0L);
            if (sent_at == null) {
                bindNull(19);
            } else {
                bindLong(19, packageModelFactory.sent_atAdapter.encode(sent_at));
            }
            if (file_count == null) {
                bindNull(20);
            } else {
                bindLong(20, file_count);
            }
            if (size == null) {
                bindNull(21);
            } else {
                bindLong(21, size);
            }
            bindString(22, packageModelFactory.senderAdapter.encode(sender));
            bindString(23, packageModelFactory.recipientsAdapter.encode(recipients));
            if (bcc_recipients == null) {
                bindNull(24);
            } else {
                bindString(24, packageModelFactory.bcc_recipientsAdapter.encode(bcc_recipients));
            }
        }
    }

    /**
     * Writes read, isNew and sync_updated together. Because read is in the trigger's column list,
     * a first non-null sync_updated here sets sync_state=2. Rows still sending are skipped.
     */
    public static final class Mark_as_read extends SqlDelightStatement {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory;

        public Mark_as_read(@NonNull SupportSQLiteDatabase database, com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET read=?, isNew=?, sync_updated=?\n"
                    + "WHERE id = ? AND sending = 0"));
            this.packageModelFactory = packageModelFactory;
        }

        public void bind(boolean read, boolean isNew, @Nullable Instant sync_updated, @NonNull String id) {
            bindLong(1, read ? 1L : 0L);
            bindLong(2, isNew ? 1L : 0L);
            if (sync_updated == null) {
                bindNull(3);
            } else {
                bindLong(3, packageModelFactory.sync_updatedAdapter.encode(sync_updated));
            }
            bindString(4, id);
        }
    }

    /**
     * Clears isNew for every package linked to the given inbox through inbox_package. The
     * `isNew=1` condition limits the UPDATE to rows that actually change; rows already 0 are not
     * written.
     */
    public static final class Mark_as_not_new_for_inbox_id extends SqlDelightStatement {

        public Mark_as_not_new_for_inbox_id(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET isNew = 0\n"
                    + "WHERE id IN (SELECT package_id FROM inbox_package WHERE inbox_id = ?) AND isNew=1"));
        }

        public void bind(long inbox_id) {
            bindLong(1, inbox_id);
        }
    }

    /**
     * Clears isNew for one id, with no sending filter and without touching sync_updated, so
     * neither trigger fires.
     */
    public static final class Mark_as_not_new extends SqlDelightStatement {

        public Mark_as_not_new(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET isNew = 0\n"
                    + "WHERE id = ?"));
        }

        public void bind(@NonNull String id) {
            bindString(1, id);
        }
    }

    /**
     * Writes archived with sync_updated. A non-null timestamp on a row whose sync_updated was null
     * makes the flag trigger set sync_state=2. Rows with sending=1 are not matched.
     */
    public static final class Mark_as_archived extends SqlDelightStatement {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory;

        public Mark_as_archived(@NonNull SupportSQLiteDatabase database, com.valrinex.android.files.data.entity.PackageModel.Factory<? extends PackageModel> packageModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE package\n"
                    + "SET archived=?, sync_updated=?\n"
                    + "WHERE id = ? AND sending = 0"));
            this.packageModelFactory = packageModelFactory;
        }

        public void bind(boolean archived, @Nullable Instant sync_updated, @NonNull String id) {
            bindLong(1, archived ? 1L : 0L);
            if (sync_updated == null) {
                bindNull(2);
            } else {
                bindLong(2, packageModelFactory.sync_updatedAdapter.encode(sync_updated));
            }
            bindString(3, id);
        }
    }

    /**
     * Migration step that rewrites every row whose sync_state is 3 to 2; rows with any other value
     * keep theirs.
     */
    public static final class Database_update_set_sync_state_2_when_sync_state_3 extends SqlDelightStatement {

        public Database_update_set_sync_state_2_when_sync_state_3(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE package SET sync_state=2 WHERE sync_state = 3"));
        }
    }

    /**
     * Migration step that gives rows with a NULL sync_state the value 0, so
     * sync_stateAdapter.decode in the mappers never reads a NULL there.
     */
    public static final class Database_update_set_sync_state_0_when_sync_state_null extends SqlDelightStatement {

        public Database_update_set_sync_state_0_when_sync_state_null(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE package SET sync_state=0 WHERE sync_state IS NULL"));
        }
    }

    /**
     * Shared by all statements and mappers of one package type T. The mappers call creator to
     * build rows, and both sides use the same adapters, so a value encoded on write decodes the
     * same way on read.
     */
    public static final class Factory<T extends PackageModel> {

        public final Creator<T> creator;

        public final ColumnAdapter<List<DropboxMetadataValueEntity>, String> metadata_valuesAdapter;
        public final ColumnAdapter<Instant, Long> sent_atAdapter;
        public final ColumnAdapter<PackageExtraFields, String> extra_fieldsAdapter;
        public final ColumnAdapter<SyncState, Long> sync_stateAdapter;
        public final ColumnAdapter<Instant, Long> sync_updatedAdapter;
        public final ColumnAdapter<ContactEntity, String> senderAdapter;
        public final ColumnAdapter<List<ContactEntity>, String> recipientsAdapter;
        public final ColumnAdapter<List<ContactEntity>, String> bcc_recipientsAdapter;

        /**
         * Every adapter must be non-null: the statements and mappers dereference them whenever the
         * matching value or column is non-null.
         */
        public Factory(@NonNull Creator<T> creator, @NonNull ColumnAdapter<List<DropboxMetadataValueEntity>, String> metadata_valuesAdapter, @NonNull ColumnAdapter<Instant, Long> sent_atAdapter, @NonNull ColumnAdapter<PackageExtraFields, String> extra_fieldsAdapter, @NonNull ColumnAdapter<SyncState, Long> sync_stateAdapter, @NonNull ColumnAdapter<Instant, Long> sync_updatedAdapter, @NonNull ColumnAdapter<ContactEntity, String> senderAdapter, @NonNull ColumnAdapter<List<ContactEntity>, String> recipientsAdapter, @NonNull ColumnAdapter<List<ContactEntity>, String> bcc_recipientsAdapter) {
            this.creator = creator;
            this.metadata_valuesAdapter = metadata_valuesAdapter;
            this.sent_atAdapter = sent_atAdapter;
            this.extra_fieldsAdapter = extra_fieldsAdapter;
            this.sync_stateAdapter = sync_stateAdapter;
            this.sync_updatedAdapter = sync_updatedAdapter;
            this.senderAdapter = senderAdapter;
            this.recipientsAdapter = recipientsAdapter;
            this.bcc_recipientsAdapter = bcc_recipientsAdapter;
        }

        /**
         * Returns a query that still needs a RowMapper; pair it with select_by_idMapper, which
         * reads the 29 package columns by position.
         */
        @NonNull
        public SqlDelightQuery select_by_id(@NonNull String id) {
            return new Select_by_idQuery(id);
        }

        @NonNull
        public SqlDelightQuery select_all() {
            // Has no parameters, so a plain SqlDelightQuery with the fixed SQL is enough; rows map
            // with select_allMapper.
            return new SqlDelightQuery("SELECT * FROM package AS pkg", new TableSet(TABLE_NAME));
        }

        @NonNull
        public SqlDelightQuery select_for_inbox_ordered(long inbox_id) {
            // Rows hold the inbox_package columns first and the package columns after them, so
            // only Select_for_inbox_orderedMapper fits this query's layout.
            return new Select_for_inbox_orderedQuery(inbox_id);
        }

        @NonNull
        public SqlDelightQuery select_for_inbox_new_ordered(long inbox_id) {
            return new Select_for_inbox_new_orderedQuery(inbox_id);
        }

        /**
         * The enum is turned into a long by sync_stateAdapter when the query binds.
         */
        @NonNull
        public SqlDelightQuery select_by_sync_state(@NonNull SyncState sync_state) {
            return new Select_by_sync_stateQuery(sync_state);
        }

        /**
         * Builds one placeholder per array element, so the SQL text depends on the array length at
         * call time.
         */
        @NonNull
        public SqlDelightQuery select_with_workspace(@NonNull String[] id) {
            return new Select_with_workspaceQuery(id);
        }

        /**
         * select_by_idMapper, select_allMapper and select_by_sync_stateMapper each return a new
         * Mapper over this factory; they can be shared because all three queries return exactly
         * the package columns.
         */
        @NonNull
        public Mapper<T> select_by_idMapper() {
            return new Mapper<>(this);
        }

        @NonNull
        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        /**
         * T1 is the inbox_package row type and the result R pairs it with a package; the
         * inbox_package factory is needed to build the first two columns.
         */
        @NonNull
        public <T1 extends Inbox_PackageModel, R extends Select_for_inbox_orderedModel<T1, T>> Select_for_inbox_orderedMapper<T1, T, R> select_for_inbox_orderedMapper(Select_for_inbox_orderedCreator<T1, T, R> creator, Inbox_PackageModel.Factory<T1> inbox_PackageModelFactory) {
            return new Select_for_inbox_orderedMapper<>(creator, inbox_PackageModelFactory, this);
        }

        @NonNull
        public <T1 extends Inbox_PackageModel, R extends Select_for_inbox_new_orderedModel<T1, T>> Select_for_inbox_new_orderedMapper<T1, T, R> select_for_inbox_new_orderedMapper(Select_for_inbox_new_orderedCreator<T1, T, R> creator, Inbox_PackageModel.Factory<T1> inbox_PackageModelFactory) {
            return new Select_for_inbox_new_orderedMapper<>(creator, inbox_PackageModelFactory, this);
        }

        @NonNull
        public Mapper<T> select_by_sync_stateMapper() {
            return new Mapper<>(this);
        }

        /**
         * The package factory goes second and the workspace factory third, matching the mapper's
         * constructor order.
         */
        @NonNull
        public <T2 extends WorkspaceModel, R extends Select_with_workspaceModel<T, T2>> Select_with_workspaceMapper<T, T2, R> select_with_workspaceMapper(Select_with_workspaceCreator<T, T2, R> creator, WorkspaceModel.Factory<T2> workspaceModelFactory) {
            return new Select_with_workspaceMapper<>(creator, this, workspaceModelFactory);
        }

        /**
         * Holds the id until SQLDelight calls bindTo. The SQL uses the numbered placeholder ?1,
         * which matches bind index 1.
         */
        private final class Select_by_idQuery extends SqlDelightQuery {

            @NonNull
            private final String id;

            Select_by_idQuery(@NonNull String id) {
                super("SELECT * FROM package AS pkg\n"
                        + "WHERE pkg.id = ?1", new TableSet(TABLE_NAME));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindString(1, id);
            }
        }

        private final class Select_for_inbox_orderedQuery extends SqlDelightQuery {

            private final long inbox_id;

            Select_for_inbox_orderedQuery(long inbox_id) {
                // LEFT JOIN keeps inbox_package rows with no matching package; their package
                // columns are NULL and the mapper yields a null pkg. With ORDER BY sent_at DESC,
                // SQLite sorts NULLs lowest, so unsent or unmatched rows come last.
                super("SELECT * FROM inbox_package\n"
                        + "LEFT JOIN package AS pkg ON pkg.id = inbox_package.package_id\n"
                        + "WHERE inbox_package.inbox_id = ?1\n"
                        + "ORDER BY sent_at DESC", new TableSet("inbox_package", TABLE_NAME));
                // The TableSet names both tables the query reads, so writes to either table
                // concern this query.
                this.inbox_id = inbox_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindLong(1, inbox_id);
            }
        }

        private final class Select_for_inbox_new_orderedQuery extends SqlDelightQuery {

            private final long inbox_id;

            Select_for_inbox_new_orderedQuery(long inbox_id) {
                // The `pkg.isNew=1` filter also drops rows whose package is missing, because
                // NULL=1 is not true; in practice every row has a package, even though the mapper
                // still checks column 2 for null.
                super("SELECT * FROM inbox_package\n"
                        + "LEFT JOIN package AS pkg ON pkg.id = inbox_package.package_id\n"
                        + "WHERE inbox_package.inbox_id = ?1 AND pkg.isNew=1\n"
                        + "ORDER BY sent_at DESC", new TableSet("inbox_package", TABLE_NAME));
                this.inbox_id = inbox_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindLong(1, inbox_id);
            }
        }

        private final class Select_by_sync_stateQuery extends SqlDelightQuery {

            @NonNull
            private final SyncState sync_state;

            Select_by_sync_stateQuery(@NonNull SyncState sync_state) {
                super("SELECT * FROM package AS pkg\n"
                        + "WHERE pkg.sync_state = ?1", new TableSet(TABLE_NAME));
                this.sync_state = sync_state;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                // sync_state is encoded at bind time with the same adapter the mappers use to
                // decode it.
                statement.bindLong(1, sync_stateAdapter.encode(sync_state));
            }
        }

        private final class Select_with_workspaceQuery extends SqlDelightQuery {

            @NonNull
            private final String[] id;

            Select_with_workspaceQuery(@NonNull String[] id) {
                // QuestionMarks.ofSize builds the placeholder list for the IN clause from the
                // array length, so two ids give two `?` marks, bound at 1 and 2. The workspace
                // join is LEFT, so a package whose workspace row is missing still returns.
                super("SELECT * FROM package AS pkg\n"
                        + "LEFT JOIN workspace AS workspace ON pkg.workspace_id = workspace.id\n"
                        + "WHERE pkg.id IN " + QuestionMarks.ofSize(id.length), new TableSet(TABLE_NAME, "workspace"));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                // SQLite bind indexes start at 1, so the counter starts at 1 and moves up by one
                // for each id in array order.
                int i = 1;
                for (String id : this.id) {
                    statement.bindString(i, id);
                    i++;
                }
            }
        }
    }

    /**
     * Turns one row of `SELECT * FROM package` into T through the factory's Creator. It depends on
     * the CREATE_TABLE column order, with id at 0 and bcc_recipients at 28.
     */
    public static final class Mapper<T extends PackageModel> implements RowMapper<T> {

        private final com.valrinex.android.files.data.entity.PackageModel.Factory<T> packageModelFactory;

        public Mapper(@NonNull com.valrinex.android.files.data.entity.PackageModel.Factory<T> packageModelFactory) {
            this.packageModelFactory = packageModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // NOT NULL columns are read directly; nullable ones go through `isNull` first so
            // adapters and boxed types get null, not 0 or an empty value. sync_state is decoded
            // with no null check, and the migration that replaces NULL with 0 keeps that read
            // valid. For example, has_content at index 9 holding 1 becomes true.
            return packageModelFactory.creator.create(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : packageModelFactory.metadata_valuesAdapter.decode(cursor.getString(5)), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.getString(8), cursor.getInt(9) == 1, cursor.getInt(10) == 1, cursor.getInt(11) == 1, cursor.getInt(12) == 1, cursor.getInt(13) == 1, cursor.getInt(14) == 1, cursor.getInt(15) == 1, cursor.getInt(16) == 1, cursor.getInt(17) == 1, cursor.getInt(18) == 1, cursor.getInt(19) == 1, cursor.isNull(20) ? null : packageModelFactory.sent_atAdapter.decode(cursor.getLong(20)), cursor.isNull(21) ? null : cursor.getLong(21), cursor.isNull(22) ? null : packageModelFactory.extra_fieldsAdapter.decode(cursor.getString(22)), packageModelFactory.sync_stateAdapter.decode(cursor.getLong(23)), cursor.isNull(24) ? null : packageModelFactory.sync_updatedAdapter.decode(cursor.getLong(24)), cursor.isNull(25) ? null : cursor.getLong(25), packageModelFactory.senderAdapter.decode(cursor.getString(26)), packageModelFactory.recipientsAdapter.decode(cursor.getString(27)), cursor.isNull(28) ? null : packageModelFactory.bcc_recipientsAdapter.decode(cursor.getString(28)));
        }
    }

    /**
     * The parameter order is the CREATE_TABLE column order, not the order of the accessors above:
     * for example, node_id and contents_file_id come before workspace_id. The mappers pass values
     * positionally, so changing this signature means changing every map method.
     */
    public interface Creator<T extends PackageModel> {
        T create(@NonNull String id, @Nullable String file_id, @NonNull String name, @Nullable String description, @Nullable String encryption_passphrase, @Nullable List<DropboxMetadataValueEntity> metadata_values, @Nullable String node_id, @Nullable String contents_file_id, @NonNull String workspace_id, boolean has_content, boolean complete, boolean received, boolean archived, boolean read, boolean sent, boolean failed, boolean expired, boolean deleted, boolean isNew, boolean sending, @Nullable Instant sent_at, @Nullable Long file_count, @Nullable PackageExtraFields extra_fields, @NonNull SyncState sync_state, @Nullable Instant sync_updated, @Nullable Long size, @NonNull ContactEntity sender, @NonNull List<ContactEntity> recipients, @Nullable List<ContactEntity> bcc_recipients);
    }

    /**
     * Combines an inbox_package row with its optional package. The inbox_package columns take
     * indexes 0 and 1, so every package column sits two places later than in Mapper.
     */
    public static final class Select_for_inbox_orderedMapper<T1 extends Inbox_PackageModel, T2 extends PackageModel, T extends Select_for_inbox_orderedModel<T1, T2>> implements RowMapper<T> {

        private final Select_for_inbox_orderedCreator<T1, T2, T> creator;
        private final Inbox_PackageModel.Factory<T1> inbox_PackageModelFactory;
        private final PackageModel.Factory<T2> packageModelFactory;

        public Select_for_inbox_orderedMapper(Select_for_inbox_orderedCreator<T1, T2, T> creator, @NonNull Inbox_PackageModel.Factory<T1> inbox_PackageModelFactory, @NonNull PackageModel.Factory<T2> packageModelFactory) {
            this.creator = creator;
            this.inbox_PackageModelFactory = inbox_PackageModelFactory;
            this.packageModelFactory = packageModelFactory;
        }

        @Override
        @NonNull
        public T map(@NonNull Cursor cursor) {
            // Index 2 is the package id. If it is NULL, the LEFT JOIN found no package and pkg is
            // passed as null; otherwise indexes 2 to 30 rebuild the package exactly as Mapper does
            // with 0 to 28 (for example, sync_state is at 25 instead of 23).
            return creator.create(inbox_PackageModelFactory.creator.create(cursor.getLong(0), cursor.getString(1)), !cursor.isNull(2) ? packageModelFactory.creator.create(cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : packageModelFactory.metadata_valuesAdapter.decode(cursor.getString(7)), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.getString(10), cursor.getInt(11) == 1, cursor.getInt(12) == 1, cursor.getInt(13) == 1, cursor.getInt(14) == 1, cursor.getInt(15) == 1, cursor.getInt(16) == 1, cursor.getInt(17) == 1, cursor.getInt(18) == 1, cursor.getInt(19) == 1, cursor.getInt(20) == 1, cursor.getInt(21) == 1, cursor.isNull(22) ? null : packageModelFactory.sent_atAdapter.decode(cursor.getLong(22)), cursor.isNull(23) ? null : cursor.getLong(23), cursor.isNull(24) ? null : packageModelFactory.extra_fieldsAdapter.decode(cursor.getString(24)), packageModelFactory.sync_stateAdapter.decode(cursor.getLong(25)), cursor.isNull(26) ? null : packageModelFactory.sync_updatedAdapter.decode(cursor.getLong(26)), cursor.isNull(27) ? null : cursor.getLong(27), packageModelFactory.senderAdapter.decode(cursor.getString(28)), packageModelFactory.recipientsAdapter.decode(cursor.getString(29)), cursor.isNull(30) ? null : packageModelFactory.bcc_recipientsAdapter.decode(cursor.getString(30))) : null);
        }
    }

    /**
     * The result pairs a non-null inbox_package with a pkg that may be null.
     */
    public interface Select_for_inbox_orderedCreator<T1 extends Inbox_PackageModel, T2 extends PackageModel, T extends Select_for_inbox_orderedModel<T1, T2>> {
        T create(@NonNull T1 inbox_package, @Nullable T2 pkg);
    }

    /**
     * pkg() is null when the inbox_package row points to no existing package.
     */
    public interface Select_for_inbox_orderedModel<T1 extends Inbox_PackageModel, T2 extends PackageModel> {
        @NonNull
        T1 inbox_package();

        @Nullable
        T2 pkg();
    }

    /**
     * Has the same column layout as Select_for_inbox_orderedMapper. This mapper's query filters on
     * pkg.isNew=1, so rows with a null pkg do not reach it in practice.
     */
    public static final class Select_for_inbox_new_orderedMapper<T1 extends Inbox_PackageModel, T2 extends PackageModel, T extends Select_for_inbox_new_orderedModel<T1, T2>> implements RowMapper<T> {

        private final Select_for_inbox_new_orderedCreator<T1, T2, T> creator;
        private final Inbox_PackageModel.Factory<T1> inbox_PackageModelFactory;
        private final PackageModel.Factory<T2> packageModelFactory;

        public Select_for_inbox_new_orderedMapper(Select_for_inbox_new_orderedCreator<T1, T2, T> creator, @NonNull Inbox_PackageModel.Factory<T1> inbox_PackageModelFactory, @NonNull PackageModel.Factory<T2> packageModelFactory) {
            this.creator = creator;
            this.inbox_PackageModelFactory = inbox_PackageModelFactory;
            this.packageModelFactory = packageModelFactory;
        }

        @Override
        @NonNull
        public T map(@NonNull Cursor cursor) {
            // Reads the same column positions as the ordered mapper: inbox_package at 0 and 1,
            // package at 2 to 30, with a null pkg when index 2 is NULL.
            return creator.create(inbox_PackageModelFactory.creator.create(cursor.getLong(0), cursor.getString(1)), !cursor.isNull(2) ? packageModelFactory.creator.create(cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : packageModelFactory.metadata_valuesAdapter.decode(cursor.getString(7)), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.getString(10), cursor.getInt(11) == 1, cursor.getInt(12) == 1, cursor.getInt(13) == 1, cursor.getInt(14) == 1, cursor.getInt(15) == 1, cursor.getInt(16) == 1, cursor.getInt(17) == 1, cursor.getInt(18) == 1, cursor.getInt(19) == 1, cursor.getInt(20) == 1, cursor.getInt(21) == 1, cursor.isNull(22) ? null : packageModelFactory.sent_atAdapter.decode(cursor.getLong(22)), cursor.isNull(23) ? null : cursor.getLong(23), cursor.isNull(24) ? null : packageModelFactory.extra_fieldsAdapter.decode(cursor.getString(24)), packageModelFactory.sync_stateAdapter.decode(cursor.getLong(25)), cursor.isNull(26) ? null : packageModelFactory.sync_updatedAdapter.decode(cursor.getLong(26)), cursor.isNull(27) ? null : cursor.getLong(27), packageModelFactory.senderAdapter.decode(cursor.getString(28)), packageModelFactory.recipientsAdapter.decode(cursor.getString(29)), cursor.isNull(30) ? null : packageModelFactory.bcc_recipientsAdapter.decode(cursor.getString(30))) : null);
        }
    }

    public interface Select_for_inbox_new_orderedCreator<T1 extends Inbox_PackageModel, T2 extends PackageModel, T extends Select_for_inbox_new_orderedModel<T1, T2>> {
        T create(@NonNull T1 inbox_package, @Nullable T2 pkg);
    }

    /**
     * Has the same shape as Select_for_inbox_orderedModel; a separate type keeps the two queries'
     * result types apart.
     */
    public interface Select_for_inbox_new_orderedModel<T1 extends Inbox_PackageModel, T2 extends PackageModel> {
        @NonNull
        T1 inbox_package();

        @Nullable
        T2 pkg();
    }

    /**
     * Reads a package followed by its workspace. The package comes from the FROM table and is
     * never null, while the workspace comes from a LEFT JOIN and may be.
     */
    public static final class Select_with_workspaceMapper<T1 extends PackageModel, T2 extends WorkspaceModel, T extends Select_with_workspaceModel<T1, T2>> implements RowMapper<T> {

        private final Select_with_workspaceCreator<T1, T2, T> creator;
        private final PackageModel.Factory<T1> packageModelFactory;
        private final WorkspaceModel.Factory<T2> workspaceModelFactory;

        public Select_with_workspaceMapper(Select_with_workspaceCreator<T1, T2, T> creator, @NonNull PackageModel.Factory<T1> packageModelFactory, @NonNull WorkspaceModel.Factory<T2> workspaceModelFactory) {
            this.creator = creator;
            this.packageModelFactory = packageModelFactory;
            this.workspaceModelFactory = workspaceModelFactory;
        }

        @NonNull
        @Override
        public T map(@NonNull Cursor cursor) {
            // Package columns come first at indexes 0 to 28, in Mapper's layout.
            T1 pkg = packageModelFactory.creator.create(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : packageModelFactory.metadata_valuesAdapter.decode(cursor.getString(5)), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.getString(8), cursor.getInt(9) == 1, cursor.getInt(10) == 1, cursor.getInt(11) == 1, cursor.getInt(12) == 1, cursor.getInt(13) == 1, cursor.getInt(14) == 1, cursor.getInt(15) == 1, cursor.getInt(16) == 1, cursor.getInt(17) == 1, cursor.getInt(18) == 1, cursor.getInt(19) == 1, cursor.isNull(20) ? null : packageModelFactory.sent_atAdapter.decode(cursor.getLong(20)), cursor.isNull(21) ? null : cursor.getLong(21), cursor.isNull(22) ? null : packageModelFactory.extra_fieldsAdapter.decode(cursor.getString(22)), packageModelFactory.sync_stateAdapter.decode(cursor.getLong(23)), cursor.isNull(24) ? null : packageModelFactory.sync_updatedAdapter.decode(cursor.getLong(24)), cursor.isNull(25) ? null : cursor.getLong(25), packageModelFactory.senderAdapter.decode(cursor.getString(26)), packageModelFactory.recipientsAdapter.decode(cursor.getString(27)), cursor.isNull(28) ? null : packageModelFactory.bcc_recipientsAdapter.decode(cursor.getString(28)));
            // The workspace columns start at index 29; a missing workspace row yields null
            T2 workspace = cursor.isNull(29) ? null : workspaceModelFactory.creator.create(cursor.getString(29), cursor.getString(30), cursor.isNull(31) ? null : cursor.getString(31), cursor.isNull(32) ? null : cursor.getString(32), cursor.isNull(33) ? null : cursor.getString(33), cursor.getInt(34) == 1, cursor.isNull(35) ? null : cursor.getLong(35), cursor.isNull(36) ? null : cursor.getLong(36), cursor.getInt(37) == 1, cursor.getInt(38) == 1, cursor.getInt(39) == 1, workspaceModelFactory.cache_utimeAdapter.decode(cursor.getLong(40)), cursor.getInt(41) == 1, cursor.isNull(42) ? null : cursor.getString(42));
            // The Creator receives the package and the possibly null workspace in that order.
            return creator.create(pkg, workspace);
        }
    }

    /**
     * pkg is non-null because every row starts from a package row; workspace is null when no
     * workspace row matched.
     */
    public interface Select_with_workspaceCreator<T1 extends PackageModel, T2 extends WorkspaceModel, T extends Select_with_workspaceModel<T1, T2>> {
        T create(@NonNull T1 pkg, @Nullable T2 workspace);
    }

    /**
     * Result type of select_with_workspace; workspace() is null for packages whose workspace_id
     * has no matching workspace row.
     */
    public interface Select_with_workspaceModel<T1 extends PackageModel, T2 extends WorkspaceModel> {
        @NonNull
        T1 pkg();

        @Nullable
        T2 workspace();
    }
}
