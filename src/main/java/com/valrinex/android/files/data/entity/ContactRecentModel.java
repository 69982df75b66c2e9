/*
 * Describes the contact_recent SQLite table and the typed code that reads and writes it. The
 * schema strings create the table, an index and a trigger that trims each workspace's history.
 * Factory holds a Creator and the column adapters that every other piece uses: select_all builds
 * the query, and select_allMapper turns each returned row into a model through the same Factory.
 * Insert_row and Update_row encode values with those adapters before binding. The schema must
 * exist before either statement is built, because their constructors compile SQL against the live
 * database.
 */
package com.valrinex.android.files.data.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;
import com.squareup.sqldelight.internal.TableSet;

import org.threeten.bp.Instant;

public interface ContactRecentModel {

    /**
     * Plain column-name strings that match CREATE_TABLE; the queries and statements below write
     * their SQL literally and never read these constants.
     */
    @Deprecated
    String TABLE_NAME = "contact_recent";
    @Deprecated
    String ID = "id";
    @Deprecated
    String TYPE = "type";
    @Deprecated
    String WORKSPACE_ID = "workspace_id";
    @Deprecated
    String DATA = "data";
    @Deprecated
    String CREATED_AT = "created_at";

    /**
     * Rows are unique on the pair id and type, and id may be NULL. type and created_at are stored
     * as integers and data as text, each through the Factory's adapters.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE contact_recent ( -- can be a user, group, dropbox, NOT urlToken\n"
            + "    id TEXT NULL,\n"
            + "    type INTEGER NOT NULL,\n"
            + "    workspace_id TEXT NOT NULL,\n"
            + "    data TEXT NOT NULL,\n"
            + "    created_at INTEGER NOT NULL,\n"
            + "    PRIMARY KEY(id, type)\n"
            + ")";

    /**
     * The index covers id and type in primary-key order. After each insert, the trigger below
     * looks up the created_at of the 11th newest row in the new row's workspace and deletes older
     * rows in that workspace. Example: with twelve rows stamped 1 to 12, the subquery yields 2, so
     * only the row stamped 1 is deleted and eleven remain. Rows tied with the cutoff survive. With
     * eleven or fewer rows the subquery is empty, the comparison is NULL and nothing is deleted.
     */
    String INDEX_CONTACT_RECENT_1 = "CREATE INDEX index_contact_recent_1 ON contact_recent(id,type)";

    // Keeps only the most recent contacts
    String TRIGGER_REMOVE_OLDEST_RECENT_CONTACTS = ""
            + "CREATE TRIGGER trigger_remove_oldest_recent_contacts\n"
            + "AFTER INSERT ON contact_recent\n"
            + "BEGIN\n"
            + "    DELETE FROM contact_recent\n"
            + "    WHERE workspace_id=new.workspace_id AND created_at < (\n"
            + "        SELECT created_at\n"
            + "        FROM contact_recent\n"
            + "        WHERE workspace_id=new.workspace_id\n"
            + "        ORDER BY created_at\n"
            + "        DESC LIMIT 1 OFFSET 10\n"
            + "    );\n"
            + "END";


    @Nullable
    String id();

    @NonNull
    ContactRecentEntity.Type type();

    @NonNull
    String workspace_id();

    /**
     * The whole ContactEntity lives in the text column, converted by dataAdapter on both read and
     * write.
     */
    @NonNull
    ContactEntity data();

    @NonNull
    Instant created_at();


    /**
     * Mapper calls create once per cursor row with values already decoded and in column order, so
     * implementations deal only in Java types.
     */
    interface Creator<T extends ContactRecentModel> {

        T create(@Nullable String id,
                 @NonNull ContactRecentEntity.Type type,
                 @NonNull String workspaceId,
                 @NonNull ContactEntity data,
                 @NonNull Instant createdAt);
    }

    /**
     * Mapper decodes with these adapters and both statements encode with them, so one Factory
     * keeps reads and writes symmetric. Swapping an adapter changes how rows already stored are
     * read back.
     */
    final class Factory<T extends ContactRecentModel> {

        public final Creator<T> creator;
        public final ColumnAdapter<ContactRecentEntity.Type, Long> typeAdapter;
        public final ColumnAdapter<ContactEntity, String> dataAdapter;
        public final ColumnAdapter<Instant, Long> created_atAdapter;

        public Factory(@NonNull Creator<T> creator,
                       @NonNull ColumnAdapter<ContactRecentEntity.Type, Long> typeAdapter,
                       @NonNull ColumnAdapter<ContactEntity, String> dataAdapter,
                       @NonNull ColumnAdapter<Instant, Long> created_atAdapter) {
            this.creator = creator;
            this.typeAdapter = typeAdapter;
            this.dataAdapter = dataAdapter;
            this.created_atAdapter = created_atAdapter;
        }

        /**
         * Returns at most the ten newest rows of the given workspace, newest first; pair the
         * result with select_allMapper.
         */
        @NonNull
        public SqlDelightQuery select_all(@NonNull String workspace_id) {
            return new Select_allQuery(workspace_id);
        }

        /**
         * Each call builds a fresh Mapper that holds only this Factory, so one instance can be
         * reused for any number of rows.
         */
        @NonNull
        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        private final class Select_allQuery extends SqlDelightQuery {

            @NonNull
            private final String workspace_id;

            /**
             * ?1 is filled in by bindTo when the query runs; the TableSet names contact_recent as
             * the table this query reads.
             */
            Select_allQuery(@NonNull String workspace_id) {
                super("SELECT * FROM contact_recent\n"
                        + "WHERE workspace_id = ?1\n"
                        + "ORDER BY created_at DESC\n"
                        + "LIMIT 10", new TableSet("contact_recent"));
                this.workspace_id = workspace_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram program) {
                program.bindString(1, workspace_id);
            }
        }

    }

    final class Mapper<T extends ContactRecentModel> implements RowMapper<T> {

        private final Factory<T> contactRecentModelFactory;


        public Mapper(@NonNull Factory<T> contactRecentModelFactory) {
            this.contactRecentModelFactory = contactRecentModelFactory;
        }

        /**
         * Columns are read by position, so this relies on SELECT * returning id, type,
         * workspace_id, data and created_at in CREATE_TABLE order. Only id is checked for NULL
         * because the other columns are declared NOT NULL.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return contactRecentModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getString(0),
                    contactRecentModelFactory.typeAdapter.decode(cursor.getLong(1)),
                    cursor.getString(2),
                    contactRecentModelFactory.dataAdapter.decode(cursor.getString(3)),
                    contactRecentModelFactory.created_atAdapter.decode(cursor.getLong(4)));
        }
    }

    /**
     * Refreshes data and created_at of an existing row, found by its id, type and workspace_id.
     * bind's parameters follow the placeholders: SET values first, then the WHERE values.
     */
    final class Update_row extends SqlDelightStatement {

        private final Factory<? extends ContactRecentModel> contactRecentModelFactory;


        public Update_row(@NonNull SupportSQLiteDatabase database,
                          Factory<? extends ContactRecentModel> contactRecentModelFactory) {
            super("contact_recent", database.compileStatement(""
                    + "UPDATE contact_recent SET data=?, created_at=?\n"
                    + "WHERE id=? AND type=? AND workspace_id=?"));
            this.contactRecentModelFactory = contactRecentModelFactory;
        }

        public void bind(@NonNull ContactEntity data,
                         @NonNull Instant created_at,
                         @Nullable String id,
                         @NonNull ContactRecentEntity.Type type,
                         @NonNull String workspace_id) {
            bindString(1, contactRecentModelFactory.dataAdapter.encode(data));
            bindLong(2, contactRecentModelFactory.created_atAdapter.encode(created_at));
            if (id == null) {
                bindNull(3);
            } else {
                bindString(3, id);
            }
            // type is bound as its adapter's Long encoding so it compares against the stored
            // integer.
            bindLong(4, contactRecentModelFactory.typeAdapter.encode(type));
            bindString(5, workspace_id);
        }
    }

    /**
     * OR IGNORE makes an insert whose key already exists a silent no-op, so an existing contact is
     * refreshed through Update_row instead. A successful insert fires the trimming trigger.
     */
    final class Insert_row extends SqlDelightStatement {

        private final Factory<? extends ContactRecentModel> contactRecentModelFactory;


        public Insert_row(@NonNull SupportSQLiteDatabase database,
                          Factory<? extends ContactRecentModel> contactRecentModelFactory) {
            super("contact_recent", database.compileStatement(""
                    + "INSERT OR IGNORE INTO contact_recent (id,type, workspace_id, data, created_at)\n"
                    + "VALUES (?,?,?,?,?)"));
            this.contactRecentModelFactory = contactRecentModelFactory;
        }

        public void bind(@Nullable String id,
                         @NonNull ContactRecentEntity.Type type,
                         @NonNull String workspace_id,
                         @NonNull ContactEntity data,
                         @NonNull Instant created_at) {
            // A null id is bound as SQL NULL rather than as a string.
            if (id == null) {
                bindNull(1);
            } else {
                bindString(1, id);
            }
            bindLong(2, contactRecentModelFactory.typeAdapter.encode(type));
            bindString(3, workspace_id);
            bindString(4, contactRecentModelFactory.dataAdapter.encode(data));
            bindLong(5, contactRecentModelFactory.created_atAdapter.encode(created_at));
        }
    }

}
