/*
 * Describes the link table that ties inboxes to packages: its schema, a trigger that filters
 * inserts, queries that list inbox ids for a package, and statements that add or remove links. A
 * link is inserted either with a known inbox id or by looking the inbox up inside the INSERT, by
 * type or by dropbox id within a workspace. Every insert uses OR IGNORE, so a duplicate pair, an
 * unmatched inbox or a row the trigger drops is skipped without error. The trigger only compares
 * dates while the inbox's sync_down_completed is 0; otherwise its subquery yields NULL, the
 * comparison is not true and the row is kept.
 */
package com.valrinex.android.files.data.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;
import com.squareup.sqldelight.internal.TableSet;

public interface Inbox_PackageModel {
    @Deprecated
    String TABLE_NAME = "inbox_package";

    @Deprecated
    String INBOX_ID = "inbox_id";

    @Deprecated
    String PACKAGE_ID = "package_id";

    /**
     * The composite key allows each inbox–package pair only once. Deleting an inbox or a package
     * removes its links, and a changed package id is carried into this table, but SQLite applies
     * these foreign-key actions only when foreign keys are enabled on the connection.
     */
    String CREATE_TABLE = ""
        + "CREATE TABLE " + TABLE_NAME + " (\n"
        + "    " + INBOX_ID + " INTEGER NOT NULL,\n"
        + "    " + PACKAGE_ID + " TEXT NOT NULL,\n"
        + "    PRIMARY KEY(" + INBOX_ID + ", " + PACKAGE_ID + "),\n"
        + "    FOREIGN KEY (" + INBOX_ID + ") REFERENCES inbox(id) ON DELETE CASCADE,\n"
        + "    FOREIGN KEY (" + PACKAGE_ID + ") REFERENCES package(id) ON UPDATE CASCADE ON DELETE CASCADE\n"
        + ")";

    // Silently skips rows for packages sent before the inbox's unfinished sync-down date
    String TRIGGER_INBOX_PACKAGE_INSERTED_CANCEL_INVALID = ""
        + "CREATE TRIGGER trigger_inbox_package_inserted_cancel_invalid\n"
        + "BEFORE INSERT ON " + TABLE_NAME + "\n"
        + "WHEN (SELECT sent_at FROM package WHERE id=new." + PACKAGE_ID + ") < (SELECT sync_down_date FROM inbox WHERE id = new." + INBOX_ID + " AND sync_down_completed=0)\n"
        + "BEGIN\n"
        + "SELECT RAISE(IGNORE);\n"
        + "END";

    long inbox_id();

    @NonNull
    String package_id();

    /**
     * Implemented by the AutoValue constructor reference passed to Factory; Mapper calls it with
     * the row's two columns.
     */
    interface Creator<T extends Inbox_PackageModel> {
        T create(long inbox_id, @NonNull String package_id);
    }

    final class Factory<T extends Inbox_PackageModel> {
        public final Creator<T> creator;

        public Factory(@NonNull Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * Builds a query for every inbox id linked to the given package; pair it with
         * select_inbox_ids_for_package_idMapper to read each row.
         */
        @NonNull
        public SqlDelightQuery select_inbox_ids_for_package_id(@NonNull String package_id) {
            return new Select_inbox_ids_for_package_idQuery(package_id);
        }

        @NonNull
        public SqlDelightQuery select_inbox_id_for_package_id_and_is_my_inbox_or_dropbox(@NonNull String package_id) {
            return new Select_inbox_id_for_package_id_and_is_my_inbox_or_dropboxQuery(package_id);
        }

        /**
         * Reads column 0 of each row as the inbox id. The next mapper is the same because both
         * queries select only inbox_id.
         */
        public RowMapper<Long> select_inbox_ids_for_package_idMapper() {
            return new RowMapper<Long>() {
                @NonNull
                @Override
                public Long map(@NonNull Cursor cursor) {
                    return cursor.getLong(0);
                }
            };
        }

        public RowMapper<Long> select_inbox_id_for_package_id_and_is_my_inbox_or_dropboxMapper() {
            return new RowMapper<Long>() {
                @NonNull
                @Override
                public Long map(@NonNull Cursor cursor) {
                    return cursor.getLong(0);
                }
            };
        }

        private final class Select_inbox_ids_for_package_idQuery extends SqlDelightQuery {
            @NonNull
            private final String package_id;

            Select_inbox_ids_for_package_idQuery(@NonNull String package_id) {
                // ?1 is a numbered parameter that bindTo fills at index 1. The TableSet names only
                // this table, the one the query reads.
                super("SELECT " + INBOX_ID + " FROM " + TABLE_NAME + "\n"
                    + "WHERE " + PACKAGE_ID + "=?1", new TableSet(TABLE_NAME));
                this.package_id = package_id;
            }

            @Override
            public void bindTo(@NonNull SupportSQLiteProgram statement) {
                statement.bindString(1, package_id);
            }
        }

        /**
         * The WHERE clause tests inbox.type, so a link with no matching inbox fails the IN test.
         * The LEFT JOIN therefore returns only links to inboxes that exist and have one of the two
         * types.
         */
        private final class Select_inbox_id_for_package_id_and_is_my_inbox_or_dropboxQuery extends SqlDelightQuery {
            @NonNull
            private final String package_id;

            Select_inbox_id_for_package_id_and_is_my_inbox_or_dropboxQuery(@NonNull String package_id) {
                // Matches inboxes of type MY_INBOX (2) or DROPBOX_ID (6). The codes are inlined
                // into the SQL, so changing Type values changes this query.
                super("SELECT " + INBOX_ID + " FROM " + TABLE_NAME + "\n"
                    + "LEFT JOIN inbox ON " + TABLE_NAME + "." + INBOX_ID + " = inbox.id\n"
                    + "WHERE " + PACKAGE_ID + "=?1 AND inbox.type IN (" + InboxEntity.Type.MY_INBOX.value + "," + InboxEntity.Type.DROPBOX_ID.value + ")", new TableSet(TABLE_NAME, "inbox"));
                this.package_id = package_id;
            }

            @Override
            public void bindTo(@NonNull SupportSQLiteProgram statement) {
                statement.bindString(1, package_id);
            }
        }
    }

    /**
     * Adds a link to the inbox of a given type in a workspace without knowing its id. If no inbox
     * matches, the subquery gives NULL, the NOT NULL rule on inbox_id fails and OR IGNORE drops
     * the row. If several inboxes match, SQLite uses the first row the subquery returns.
     */
    final class Insert_row_for_inbox extends SqlDelightStatement {
        private final InboxModel.Factory<? extends InboxModel> inboxModelFactory;

        public Insert_row_for_inbox(@NonNull SupportSQLiteDatabase database, @NonNull InboxModel.Factory<? extends InboxModel> inboxModelFactory) {
            super(TABLE_NAME, database.compileStatement(""
                + "INSERT OR IGNORE INTO " + TABLE_NAME + " (" + INBOX_ID + ", " + PACKAGE_ID + ")\n"
                + "VALUES ((SELECT id FROM inbox WHERE type=? AND workspace_id=?),?)"));
            this.inboxModelFactory = inboxModelFactory;
        }

        public void bind(@NonNull InboxEntity.Type type, @NonNull String workspace_id, @NonNull String package_id) {
            // The type is encoded by the factory's type adapter; if that is InboxEntity's
            // TYPE_ADAPTER, SENT binds as 3.
            bindLong(1, inboxModelFactory.typeAdapter.encode(type));
            bindString(2, workspace_id);
            bindString(3, package_id);
        }
    }

    final class Insert_row_for_dropbox_inbox extends SqlDelightStatement {
        public Insert_row_for_dropbox_inbox(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                + "INSERT OR IGNORE INTO " + TABLE_NAME + " (" + INBOX_ID + ", " + PACKAGE_ID + ")\n"
                + "VALUES ((SELECT id FROM inbox WHERE dropbox_id = ? AND workspace_id=?),?)"));
        }

        /**
         * A null dropbox_id binds SQL NULL, and dropbox_id = NULL is never true. No inbox is
         * found, the subquery yields NULL and OR IGNORE skips the insert.
         */
        public void bind(@Nullable String dropbox_id, @NonNull String workspace_id, @NonNull String package_id) {
            if (dropbox_id == null) {
                bindNull(1);
            } else {
                bindString(1, dropbox_id);
            }
            bindString(2, workspace_id);
            bindString(3, package_id);
        }
    }

    /**
     * Used when the inbox id is already known. An existing pair is ignored, and the trigger can
     * still drop the row.
     */
    final class Insert_row_with_inbox_id extends SqlDelightStatement {
        public Insert_row_with_inbox_id(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                + "INSERT OR IGNORE INTO " + TABLE_NAME + " (" + INBOX_ID + ", " + PACKAGE_ID + ")\n"
                + "VALUES (?,?)"));
        }

        public void bind(long inbox_id, @NonNull String package_id) {
            bindLong(1, inbox_id);
            bindString(2, package_id);
        }
    }

    /**
     * Removes every link of one package across all inboxes; the package row itself stays.
     */
    final class Delete_for_package_id extends SqlDelightStatement {
        public Delete_for_package_id(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                + "DELETE FROM " + TABLE_NAME + "\n"
                + "WHERE " + PACKAGE_ID + " = ?"));
        }

        public void bind(@NonNull String package_id) {
            bindString(1, package_id);
        }
    }

    final class Mapper<T extends Inbox_PackageModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(@NonNull Factory<T> factory) {
            this.factory = factory;
        }

        @NonNull
        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns are read by position, so the cursor must list inbox_id and then package_id,
            // in the table's column order.
            return factory.creator.create(
                cursor.getLong(0),
                cursor.getString(1)
            );
        }
    }
}
