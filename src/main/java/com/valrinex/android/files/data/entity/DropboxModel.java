/*
 * Describes the dropbox SQLite table and the typed code that reads and writes it. Factory holds a
 * Creator and adapters for metadata and the two timestamps. Its query builders cover lookup by id
 * or workspace, the submit-permission filter and bulk delete by ids. Every row read goes through
 * Mapper, which decodes columns by position with the same adapters. Insert_row and Update_row
 * encode with those adapters before binding, and Delete_all clears the table. Each statement
 * compiles its SQL in its constructor, so the table from CREATE_TABLE must exist first.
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
import com.squareup.sqldelight.internal.QuestionMarks;
import com.squareup.sqldelight.internal.TableSet;

import java.util.List;

import org.threeten.bp.Instant;

public interface DropboxModel {

    /**
     * Column-name constants that match CREATE_TABLE; the SQL below spells the names out literally
     * and never reads these.
     */
    @Deprecated
    String TABLE_NAME = "dropbox";
    @Deprecated
    String ID = "id";
    @Deprecated
    String NAME = "name";
    @Deprecated
    String DESCRIPTION = "description";
    @Deprecated
    String METADATA = "metadata";
    @Deprecated
    String WORKSPACE_ID = "workspace_id";
    @Deprecated
    String SUBMIT_EXPIRES_AT = "submit_expires_at";
    @Deprecated
    String CACHE_UTIME = "cache_utime"; // cache update time
    @Deprecated
    String CAN_RECEIVE_PACKAGES = "can_receive_packages";
    @Deprecated
    String CAN_SUBMIT_PACKAGES = "can_submit_packages";
    @Deprecated
    String MANAGER = "manager";
    @Deprecated
    String IMAGE_URL = "image_url";

    /**
     * Booleans live in INTEGER columns holding 0 or 1, converted by hand in Mapper and in both
     * statements. The foreign key ties each dropbox to a workspace row, so when SQLite foreign key
     * enforcement is on, deleting that workspace also deletes its dropboxes.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE dropbox (\n"
            + "    id TEXT NOT NULL PRIMARY KEY,\n"
            + "    name TEXT NULL,\n"
            + "    description TEXT NULL,\n"
            + "    metadata TEXT NULL,\n" // JSON
            + "    workspace_id TEXT NOT NULL,\n"
            + "    submit_expires_at INTEGER NULL,\n"
            + "    cache_utime INTEGER NOT NULL,\n"
            + "    can_receive_packages INTEGER DEFAULT 0 NOT NULL,\n" // don't use Boolean
            + "    can_submit_packages INTEGER DEFAULT 0 NOT NULL,\n" // don't use Boolean
            + "    manager INTEGER NOT NULL,\n" // don't use Boolean
            + "    image_url TEXT NULL,\n"
            + "    FOREIGN KEY (workspace_id) REFERENCES workspace(id) ON DELETE CASCADE\n"
            + ")";


    @NonNull
    String id();

    @Nullable
    String name();

    @Nullable
    String description();

    /**
     * Decoded from the metadata text column by metadataAdapter; null when the column is NULL.
     */
    @Nullable
    List<DropboxMetadataEntity> metadata();

    @NonNull
    String workspace_id();

    @Nullable
    Instant submit_expires_at();

    /**
     * The stamp that DropboxEntity.isUpToDate checks.
     */
    @NonNull
    Instant cache_utime();

    /**
     * These three flags come from INTEGER columns and are true only when the stored value is
     * exactly 1.
     */
    boolean can_receive_packages();

    boolean can_submit_packages();

    boolean manager();

    @Nullable
    String image_url();


    /**
     * Mapper calls create once per row with arguments already decoded and in the table's column
     * order, so an implementation must accept them in that order.
     */
    interface Creator<T extends DropboxModel> {

        T create(@NonNull String id,
                 @android.support.annotation.Nullable String name,
                 @android.support.annotation.Nullable String description,
                 @android.support.annotation.Nullable List<DropboxMetadataEntity> metadata,
                 @NonNull String workspaceId,
                 @android.support.annotation.Nullable Instant submitExpiresAt,
                 @NonNull Instant cacheUtime,
                 boolean canReceivePackages,
                 boolean canSubmitPackages,
                 boolean manager,
                 @android.support.annotation.Nullable String imageUrl);
    }

    /**
     * Every Mapper and statement built from this Factory shares its Creator and adapters.
     * submit_expires_at and cache_utime keep separate adapter fields, although DropboxEntity
     * passes the same adapter for both.
     */
    final class Factory<T extends DropboxModel> {

        public final Creator<T> creator;
        public final ColumnAdapter<List<DropboxMetadataEntity>, String> metadataAdapter;
        public final ColumnAdapter<Instant, Long> submit_expires_atAdapter;
        public final ColumnAdapter<Instant, Long> cache_utimeAdapter;

        public Factory(@NonNull Creator<T> creator,
                       @NonNull ColumnAdapter<List<DropboxMetadataEntity>, String> metadataAdapter,
                       @NonNull ColumnAdapter<Instant, Long> submit_expires_atAdapter,
                       @NonNull ColumnAdapter<Instant, Long> cache_utimeAdapter) {
            this.creator = creator;
            this.metadataAdapter = metadataAdapter;
            this.submit_expires_atAdapter = submit_expires_atAdapter;
            this.cache_utimeAdapter = cache_utimeAdapter;
        }

        /**
         * Looks up one dropbox by primary key, so it yields at most one row.
         */
        @NonNull
        public SqlDelightQuery select_by_id(@NonNull String id) {
            return new Select_by_idQuery(id);
        }

        @NonNull
        public SqlDelightQuery select_by_workspace_id(@NonNull String workspace_id) {
            return new Select_by_workspace_idQuery(workspace_id);
        }

        /**
         * Narrows the workspace query to rows whose can_submit_packages is 1.
         */
        @NonNull
        public SqlDelightQuery select_with_submit_permission_by_workspace_id(@NonNull String workspace_id) {
            return new Select_with_submit_permission_by_workspace_idQuery(workspace_id);
        }

        /**
         * The SQL text depends on how many ids are passed, because one placeholder is generated
         * per id.
         */
        @NonNull
        public SqlDelightQuery delete_by_ids(@NonNull String[] id) {
            return new Delete_by_idsQuery(id);
        }

        /**
         * All three mapper methods return an identical Mapper, because every query here selects
         * every column from dropbox.
         */
        @NonNull
        public Mapper<T> select_by_idMapper() {
            return new Mapper<>(this);
        }

        private final class Select_by_idQuery extends SqlDelightQuery {

            @NonNull
            private final String id;

            /**
             * ?1 is filled in by bindTo when the query runs; the TableSet names dropbox as the
             * table this query reads.
             */
            Select_by_idQuery(@NonNull String id) {
                super("SELECT * FROM dropbox\n"
                        + "WHERE id =?1", new TableSet("dropbox"));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram program) {
                program.bindString(1, id);
            }
        }


        @NonNull
        public Mapper<T> select_by_workspace_idMapper() {
            return new Mapper<>(this);
        }

        private final class Select_by_workspace_idQuery extends SqlDelightQuery {

            @NonNull
            private final String workspace_id;

            Select_by_workspace_idQuery(@NonNull String workspace_id) {
                super("SELECT * FROM dropbox\n"
                        + "WHERE workspace_id = ?1", new TableSet("dropbox"));
                this.workspace_id = workspace_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram program) {
                program.bindString(1, workspace_id);
            }

        }


        @NonNull
        public Mapper<T> select_with_submit_permission_by_workspace_idMapper() {
            return new Mapper<>(this);
        }

        private final class Select_with_submit_permission_by_workspace_idQuery extends SqlDelightQuery {

            @NonNull
            private final String workspace_id;

            Select_with_submit_permission_by_workspace_idQuery(@NonNull String workspace_id) {
                // Matching on = 1 works because the statements write true as 1 and false as 0.
                super("SELECT * FROM dropbox\n"
                        + "WHERE workspace_id = ?1 AND can_submit_packages = 1", new TableSet("dropbox"));
                this.workspace_id = workspace_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram program) {
                program.bindString(1, workspace_id);
            }

        }


        /**
         * Keeps a reference to the caller's array and binds it only when the query runs, while the
         * placeholder count is fixed into the SQL at construction.
         */
        private final class Delete_by_idsQuery extends SqlDelightQuery {

            @NonNull
            private final String[] id;

            Delete_by_idsQuery(@android.support.annotation.NonNull String[] id) {
                // Example: three ids give WHERE id IN (?,?,?).
                super("DELETE FROM dropbox\n"
                        + "WHERE id IN " + QuestionMarks.ofSize(id.length), new TableSet("dropbox"));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram program) {
                // Placeholders are numbered from 1 in array order; for ids {"x","y"}, "x" is bound
                // to 1 and "y" to 2.
                int index = 1;
                for (String id_ : id)
                    program.bindString(index++, id_);
            }
        }

    }

    final class Mapper<T extends DropboxModel> implements RowMapper<T> {

        private final Factory<T> dropboxModelFactory;


        public Mapper(@NonNull Factory<T> dropboxModelFactory) {
            this.dropboxModelFactory = dropboxModelFactory;
        }

        /**
         * Reads positions 0 to 10 in CREATE_TABLE order, relying on SELECT *. Each nullable column
         * is checked with isNull first, so the adapters only ever decode non-NULL values.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return dropboxModelFactory.creator.create(
                    cursor.getString(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : dropboxModelFactory.metadataAdapter.decode(cursor.getString(3)),
                    cursor.getString(4),
                    cursor.isNull(5) ? null : dropboxModelFactory.submit_expires_atAdapter.decode(cursor.getLong(5)),
                    dropboxModelFactory.cache_utimeAdapter.decode(cursor.getLong(6)),
                    cursor.getInt(7) == 1,
                    cursor.getInt(8) == 1,
                    cursor.getInt(9) == 1,
                    cursor.isNull(10) ? null : cursor.getString(10));
        }
    }

    /**
     * Overwrites name, description, metadata, cache_utime, the three flags and image_url of the
     * row with the given id; workspace_id and submit_expires_at are left as stored.
     */
    final class Update_row extends SqlDelightStatement {

        private final Factory<? extends DropboxModel> dropboxModelFactory;


        public Update_row(@NonNull SupportSQLiteDatabase database, Factory<? extends DropboxModel> dropboxModelFactory) {
            super("dropbox", database.compileStatement(""
                    + "UPDATE dropbox\n"
                    + "SET name=?, description=?, metadata=?, cache_utime=?, can_receive_packages=?, can_submit_packages=?, manager=?, image_url=?\n"
                    + "WHERE id = ?"));
            this.dropboxModelFactory = dropboxModelFactory;
        }

        /**
         * Parameters follow the placeholder order: the SET values first and id last.
         */
        public void bind(@android.support.annotation.Nullable String name,
                         @android.support.annotation.Nullable String description,
                         @android.support.annotation.Nullable List<DropboxMetadataEntity> metadata,
                         @NonNull Instant cache_utime,
                         boolean can_receive_packages,
                         boolean can_submit_packages,
                         boolean manager,
                         @android.support.annotation.Nullable String image_url,
                         @NonNull String id) {
            // Absent nullable values are bound as SQL NULL; metadata is encoded only when present,
            // so the adapter never receives null.
            if (name == null) {
                bindNull(1);
            } else {
                bindString(1, name);
            }
            if (description == null) {
                bindNull(2);
            } else {
                bindString(2, description);
            }
            if (metadata == null) {
                bindNull(3);
            } else {
                bindString(3, dropboxModelFactory.metadataAdapter.encode(metadata));
            }
            bindLong(4, dropboxModelFactory.cache_utimeAdapter.encode(cache_utime));
            // Booleans are written as 1 or 0 to match the INTEGER columns and Mapper's == 1 check.
            bindLong(5, can_receive_packages ? 1L : 0L);
            bindLong(6, can_submit_packages ? 1L : 0L);
            bindLong(7, manager ? 1L : 0L);
            if (image_url == null) {
                bindNull(8);
            } else {
                bindString(8, image_url);
            }
            bindString(9, id);
        }
    }

    /**
     * OR IGNORE turns an insert whose id already exists into a no-op and leaves the stored row
     * untouched, so existing dropboxes are refreshed through Update_row. submit_expires_at is
     * absent from the column list, so inserted rows hold NULL there.
     */
    final class Insert_row extends SqlDelightStatement {

        private final Factory<? extends DropboxModel> dropboxModelFactory;


        public Insert_row(@NonNull SupportSQLiteDatabase database, Factory<? extends DropboxModel> dropboxModelFactory) {
            super("dropbox", database.compileStatement(""
                    + "INSERT OR IGNORE INTO dropbox (id, name, description, metadata, workspace_id, cache_utime, "
                    + "can_receive_packages, can_submit_packages, manager, image_url)\n"
                    + "VALUES (?,?,?,?,?,?,?,?,?,?)"));
            this.dropboxModelFactory = dropboxModelFactory;
        }

        public void bind(@NonNull String id,
                         @android.support.annotation.Nullable String name,
                         @android.support.annotation.Nullable String description,
                         @android.support.annotation.Nullable List<DropboxMetadataEntity> metadata,
                         @NonNull String workspace_id,
                         @NonNull Instant cache_utime,
                         boolean can_receive_packages,
                         boolean can_submit_packages,
                         boolean manager,
                         @android.support.annotation.Nullable String image_url) {
            // Binding order matches the ten listed columns: id, name, description, metadata,
            // workspace_id, cache_utime, the three flags, then image_url.
            bindString(1, id);
            if (name == null) {
                bindNull(2);
            } else {
                bindString(2, name);
            }
            if (description == null) {
                bindNull(3);
            } else {
                bindString(3, description);
            }
            if (metadata == null) {
                bindNull(4);
            } else {
                bindString(4, dropboxModelFactory.metadataAdapter.encode(metadata));
            }
            bindString(5, workspace_id);
            bindLong(6, dropboxModelFactory.cache_utimeAdapter.encode(cache_utime));
            bindLong(7, can_receive_packages ? 1L : 0L);
            bindLong(8, can_submit_packages ? 1L : 0L);
            bindLong(9, manager ? 1L : 0L);
            if (image_url == null) {
                bindNull(10);
            } else {
                bindString(10, image_url);
            }
        }
    }

    /**
     * Removes every dropbox row across all workspaces; the statement is compiled once at
     * construction and can be executed repeatedly.
     */
    final class Delete_all extends SqlDelightStatement {

        public Delete_all(@android.support.annotation.NonNull SupportSQLiteDatabase database) {
            super("dropbox", database.compileStatement("DELETE FROM dropbox"));
        }
    }

}
