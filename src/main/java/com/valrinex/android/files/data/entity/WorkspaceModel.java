/*
 * Defines the SQLite table that stores workspaces and every SQL statement that reads or writes it,
 * all built from shared column-name constants. Rows are read by running a Factory query and
 * passing each cursor row to Mapper, which hands the columns to the Factory's Creator to build the
 * concrete row type. Rows are written through Insert_row, Update_row and Delete_by_id, which
 * compile their SQL against a database and bind values by position. The column order in
 * CREATE_TABLE must match the cursor indexes in Mapper and the bind positions, because the selects
 * use SELECT * and nothing is looked up by name. Boolean fields are stored as INTEGER 1 or 0, and
 * cache_utime is stored as a long through the Factory's adapter.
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

import org.threeten.bp.Instant;

public interface WorkspaceModel {
    @Deprecated
    public static final String TABLE_NAME = "workspace";

    /**
     * Every SQL string below concatenates these constants, so renaming one changes the schema and
     * all queries together.
     */
    @Deprecated
    public static final String ID = "id";
    @Deprecated
    public static final String NAME = "name";
    @Deprecated
    public static final String DESCRIPTION = "description";
    @Deprecated
    public static final String HOME_FILE_ID = "home_file_id";
    @Deprecated
    public static final String HOME_NODE_ID = "home_node_id";
    @Deprecated
    public static final String ALLOW_PACKAGE_LEVEL_EXPIRATIONS = "allow_package_level_expirations";
    @Deprecated
    public static final String CONTENT_RETENTION_DURATION = "content_retention_duration";
    @Deprecated
    public static final String DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION = "delete_package_content_after_download_duration";
    @Deprecated
    public static final String EXTERNAL_PACKAGE_SENDING_ALLOWED = "external_package_sending_allowed";
    @Deprecated
    public static final String COLLABORATION_WITH_EMAILS_ALLOWED = "collaboration_with_emails_allowed";
    @Deprecated
    public static final String COLLABORATION_WHITELIST_ENABLED = "collaboration_whitelist_enabled";
    @Deprecated
    public static final String CACHE_UTIME = "cache_utime";
    @Deprecated
    public static final String IS_MEMBER = "is_member";
    @Deprecated
    public static final String IMAGE_URL = "image_url";

    /**
     * Column order here fixes the cursor index of each field in Mapper.map: id 0, name 1,
     * description 2 and so on, up to image_url 13. cache_utime is NOT NULL with no default, so
     * every insert must supply it.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n" +
            "    " + ID + " TEXT NOT NULL PRIMARY KEY,\n" +
            "    " + NAME + " TEXT NOT NULL,\n" +
            "    " + DESCRIPTION + " TEXT,\n" +
            "    " + HOME_FILE_ID + " TEXT,\n" +
            "    " + HOME_NODE_ID + " TEXT,\n" +
            "    " + ALLOW_PACKAGE_LEVEL_EXPIRATIONS + " INTEGER DEFAULT 0 NOT NULL,\n" +
            "    " + CONTENT_RETENTION_DURATION + " INTEGER DEFAULT NULL,\n" +
            "    " + DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION + " INTEGER DEFAULT NULL,\n" +
            "    " + EXTERNAL_PACKAGE_SENDING_ALLOWED + " INTEGER DEFAULT 0 NOT NULL,\n" +
            "    " + COLLABORATION_WITH_EMAILS_ALLOWED + " INTEGER DEFAULT 0 NOT NULL,\n" +
            "    " + COLLABORATION_WHITELIST_ENABLED + " INTEGER DEFAULT 0 NOT NULL,\n" +
            "    " + CACHE_UTIME + " INTEGER NOT NULL,\n" +
            "    " + IS_MEMBER + " INTEGER DEFAULT 0 NOT NULL,\n" +
            "    " + IMAGE_URL + " TEXT NULL\n" + ")";

    @NonNull
    public abstract String id();
    @NonNull
    public abstract String name();
    @Nullable
    public abstract String description();
    @Nullable
    public abstract String home_file_id();
    @Nullable
    public abstract String home_node_id();
    /**
     * Boolean columns are NOT NULL INTEGER with default 0, so a primitive boolean always has a
     * value to hold.
     */
    public abstract boolean allow_package_level_expirations();
    /**
     * The duration columns default to NULL, so they use a boxed Long, and null means no value
     * stored.
     */
    @Nullable
    public abstract Long content_retention_duration();
    @Nullable
    public abstract Long delete_package_content_after_download_duration();
    public abstract boolean external_package_sending_allowed();
    public abstract boolean collaboration_with_emails_allowed();
    public abstract boolean collaboration_whitelist_enabled();
    /**
     * The database stores this as INTEGER, and Factory.cache_utimeAdapter converts it to and from
     * an Instant.
     */
    @NonNull
    public abstract Instant cache_utime();
    public abstract boolean is_member();
    @Nullable
    public abstract String image_url();

    /**
     * Mapper.map calls create with arguments in table column order. WorkspaceEntity supplies the
     * AutoValue constructor as this callback.
     */
    public interface Creator<T extends WorkspaceModel> {
        T create(@NonNull String id, @NonNull String name, @Nullable String description,
                @Nullable String home_file_id, @Nullable String home_node_id,
                boolean allow_package_level_expirations, @Nullable Long content_retention_duration,
                @Nullable Long delete_package_content_after_download_duration,
                boolean external_package_sending_allowed, boolean collaboration_with_emails_allowed,
                boolean collaboration_whitelist_enabled, @NonNull Instant cache_utime,
                boolean is_member, @Nullable String image_url);
    }

    /**
     * Holds the two pieces that map and bind need: how to construct a row object, and how to
     * convert cache_utime. Each query and mapper it builds captures only its own argument, so one
     * Factory can serve many queries.
     */
    public static final class Factory<T extends WorkspaceModel> {
        public final Creator<T> creator;
        /**
         * The adapter works in both directions: encode is used in Insert_row.bind and
         * Update_row.bind, and decode is used in Mapper.map.
         */
        public final ColumnAdapter<Instant, Long> cache_utimeAdapter;

        public Factory(@NonNull Creator<T> creator,
                       @NonNull ColumnAdapter<Instant, Long> cache_utimeAdapter) {
            this.creator = creator;
            this.cache_utimeAdapter = cache_utimeAdapter;
        }

        @NonNull
        public SqlDelightQuery select_by_id(@NonNull String id) {
            // The id is stored in the query object and bound only when bindTo is called at
            // execution time.
            return new Select_by_idQuery(id);
        }

        @NonNull
        public SqlDelightQuery select_by_id_member_only(@NonNull String id) {
            return new Select_by_id_member_onlyQuery(id);
        }

        @NonNull
        public SqlDelightQuery select_all() {
            // The TableSet names the workspace table as the table this query reads from.
            String sql = "SELECT * FROM " + TABLE_NAME;
            return new SqlDelightQuery(sql, new TableSet(TABLE_NAME));
        }

        @NonNull
        public SqlDelightQuery select_all_member_only() {
            // Comparing with 1 matches the 1L that the bind methods write for a true is_member.
            String sql = "SELECT * FROM " + TABLE_NAME + "\n" +
                    "WHERE " + IS_MEMBER + "=1";
            return new SqlDelightQuery(sql, new TableSet(TABLE_NAME));
        }

        @NonNull
        public SqlDelightQuery delete_by_ids(@NonNull String[] id) {
            return new Delete_by_idsQuery(id);
        }

        /**
         * All four mapper methods return an identical Mapper. Every select uses SELECT * from the
         * same table, so the column layout is always the same and any of these mappers fits any of
         * these queries.
         */
        @NonNull
        public Mapper<T> select_by_idMapper() {
            return new Mapper<>(this);
        }

        @NonNull
        public Mapper<T> select_by_id_member_onlyMapper() {
            return new Mapper<>(this);
        }

        @NonNull
        public Mapper<T> select_allMapper() {
            return new Mapper<>(this);
        }

        @NonNull
        public Mapper<T> select_all_member_onlyMapper() {
            return new Mapper<>(this);
        }

        private final class Select_by_idQuery extends SqlDelightQuery {
            @NonNull
            private final String id;

            Select_by_idQuery(@NonNull String id) {
                // ?1 is a numbered parameter, filled by bindTo at index 1.
                super("SELECT * FROM " + TABLE_NAME + "\n" +
                                "WHERE " + ID + " = ?1",
                        new TableSet(TABLE_NAME));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindString(1, id);
            }
        }

        private final class Select_by_id_member_onlyQuery extends SqlDelightQuery {
            @NonNull
            private final String id;

            Select_by_id_member_onlyQuery(@NonNull String id) {
                // This query matches only when the id exists and is_member is 1. A non-member row
                // with that id yields no result, not a row.
                super("SELECT * FROM " + TABLE_NAME + "\n" +
                                "WHERE " + ID + " = ?1 AND " + IS_MEMBER + "=1",
                        new TableSet(TABLE_NAME));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindString(1, id);
            }
        }

        private final class Delete_by_idsQuery extends SqlDelightQuery {
            @NonNull
            private final String[] id;

            Delete_by_idsQuery(@NonNull String[] id) {
                super(
                        "DELETE FROM " + TABLE_NAME + "\n" +
                                "WHERE " + ID + " IN " + QuestionMarks.ofSize(id.length),
                        new TableSet(TABLE_NAME));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram program) {
                // SQLite parameter positions start at 1, so element i goes to 1 + i. For the array
                // {"a","b"}, "a" is bound at 1 and "b" at 2.
                for (int i = 0; i < id.length; i++) {
                    program.bindString(1 + i, id[i]);
                }
            }
        }
    }

    public static final class Insert_row extends SqlDelightStatement {
        private final Factory<? extends WorkspaceModel> workspaceModelFactory;

        public Insert_row(@NonNull SupportSQLiteDatabase database,
                          @NonNull Factory<? extends WorkspaceModel> workspaceModelFactory) {
            // INSERT OR IGNORE skips a row whose id already exists without raising an error, so
            // the stored row keeps its old values. Changing an existing row needs Update_row.
            super(TABLE_NAME, database.compileStatement(
                    "INSERT OR IGNORE INTO " + TABLE_NAME + "(" + ID + ", " + NAME + ", " + DESCRIPTION + ", " + HOME_FILE_ID + ", " + HOME_NODE_ID + ", "
                            + ALLOW_PACKAGE_LEVEL_EXPIRATIONS + ", " + CONTENT_RETENTION_DURATION + ", " + DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION + ", " + EXTERNAL_PACKAGE_SENDING_ALLOWED
                            + ", " + COLLABORATION_WITH_EMAILS_ALLOWED + ", " + COLLABORATION_WHITELIST_ENABLED + ", " + CACHE_UTIME + ", " + IS_MEMBER + ", " + IMAGE_URL + ")\n"
                            + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            ));
            this.workspaceModelFactory = workspaceModelFactory;
        }

        /**
         * The 14 positions follow the column list of the INSERT. Nullable values are bound as SQL
         * NULL when absent, and booleans are bound as 1 or 0.
         */
        public void bind(@NonNull String id, @NonNull String name, @Nullable String description,
                         @Nullable String home_file_id, @Nullable String home_node_id,
                         boolean allow_package_level_expirations, @Nullable Long content_retention_duration,
                         @Nullable Long delete_package_content_after_download_duration,
                         boolean external_package_sending_allowed,
                         boolean collaboration_with_emails_allowed, boolean collaboration_whitelist_enabled,
                         @NonNull Instant cache_utime, boolean is_member, @Nullable String image_url) {
            bindString(1, id);
            bindString(2, name);
            // A null description is bound explicitly with bindNull instead of being passed to
            // bindString; the other nullable fields follow the same pattern.
            if (description == null) {
                bindNull(3);
            } else {
                bindString(3, description);
            }
            if (home_file_id == null) {
                bindNull(4);
            } else {
                bindString(4, home_file_id);
            }
            if (home_node_id == null) {
                bindNull(5);
            } else {
                bindString(5, home_node_id);
            }
            // Writing 1L or 0L is what lets Mapper's getInt(5) == 1 read the value back as true or
            // false.
            bindLong(6, allow_package_level_expirations ? 1L : 0L);
            if (content_retention_duration == null) {
                bindNull(7);
            } else {
                bindLong(7, content_retention_duration);
            }
            if (delete_package_content_after_download_duration == null) {
                bindNull(8);
            } else {
                bindLong(8, delete_package_content_after_download_duration);
            }
            bindLong(9, external_package_sending_allowed ? 1L : 0L);
            bindLong(10, collaboration_with_emails_allowed ? 1L : 0L);
            bindLong(11, collaboration_whitelist_enabled ? 1L : 0L);
            // The Instant is converted to a long by the factory's adapter, and the unit stored is
            // whatever that adapter produces.
            bindLong(12, workspaceModelFactory.cache_utimeAdapter.encode(cache_utime));
            bindLong(13, is_member ? 1L : 0L);
            if (image_url == null) {
                bindNull(14);
            } else {
                bindString(14, image_url);
            }
        }
    }

    /**
     * Overwrites every column except id for the row whose id matches. A missing id updates
     * nothing.
     */
    public static final class Update_row extends SqlDelightStatement {
        private final Factory<? extends WorkspaceModel> workspaceModelFactory;

        public Update_row(@NonNull SupportSQLiteDatabase database,
                          @NonNull Factory<? extends WorkspaceModel> workspaceModelFactory) {
            super(
                    TABLE_NAME,
                    database.compileStatement("UPDATE " + TABLE_NAME + "\n"
                            + "SET " + NAME + "=?, " + DESCRIPTION + "=?, " + HOME_FILE_ID + "=?, " + HOME_NODE_ID + "=?, " + ALLOW_PACKAGE_LEVEL_EXPIRATIONS + "=?, "
                            + CONTENT_RETENTION_DURATION + "=?, " + DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION + "=?, " + EXTERNAL_PACKAGE_SENDING_ALLOWED + "=?, "
                            + COLLABORATION_WITH_EMAILS_ALLOWED + "=?, " + COLLABORATION_WHITELIST_ENABLED + "=?, " + CACHE_UTIME + "=?, " + IS_MEMBER + "=?, " + IMAGE_URL + "=?\n"
                            + "WHERE " + ID + " = ?")
            );
            this.workspaceModelFactory = workspaceModelFactory;
        }

        /**
         * The parameter order differs from Insert_row.bind: id comes last because it fills the
         * WHERE placeholder after the 13 SET placeholders.
         */
        public void bind(@NonNull String name, @Nullable String description, @Nullable String home_file_id,
                         @Nullable String home_node_id, boolean allow_package_level_expirations,
                         @Nullable Long content_retention_duration,
                         @Nullable Long delete_package_content_after_download_duration,
                         boolean external_package_sending_allowed, boolean collaboration_with_emails_allowed,
                         boolean collaboration_whitelist_enabled, @NonNull Instant cache_utime,
                         boolean is_member, @Nullable String image_url, @NonNull String id) {
            bindString(1, name);
            if (description == null) {
                bindNull(2);
            } else {
                bindString(2, description);
            }
            if (home_file_id == null) {
                bindNull(3);
            } else {
                bindString(3, home_file_id);
            }
            if (home_node_id == null) {
                bindNull(4);
            } else {
                bindString(4, home_node_id);
            }
            bindLong(5, allow_package_level_expirations ? 1L : 0L);
            if (content_retention_duration == null) {
                bindNull(6);
            } else {
                bindLong(6, content_retention_duration);
            }
            if (delete_package_content_after_download_duration == null) {
                bindNull(7);
            } else {
                bindLong(7, delete_package_content_after_download_duration);
            }
            bindLong(8, external_package_sending_allowed ? 1L : 0L);
            bindLong(9, collaboration_with_emails_allowed ? 1L : 0L);
            bindLong(10, collaboration_whitelist_enabled ? 1L : 0L);
            // This is the same encoding as in Insert_row, so updated and inserted rows store
            // cache_utime the same way.
            bindLong(11, workspaceModelFactory.cache_utimeAdapter.encode(cache_utime));
            bindLong(12, is_member ? 1L : 0L);
            if (image_url == null) {
                bindNull(13);
            } else {
                bindString(13, image_url);
            }
            // Position 14 is the WHERE id = ? placeholder, and the SET values occupy positions 1
            // to 13.
            bindString(14, id);
        }
    }

    /**
     * Removes at most one row, because id is the primary key. Delete_by_idsQuery handles several
     * ids in one statement.
     */
    public static final class Delete_by_id extends SqlDelightStatement {
        public Delete_by_id(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("DELETE FROM " + TABLE_NAME + "\n"
                    + "WHERE " + ID + " = ?"));
        }

        public void bind(@NonNull String id) {
            bindString(1, id);
        }
    }

    public static final class Mapper<T extends WorkspaceModel> implements RowMapper<T> {
        private final Factory<T> workspaceModelFactory;

        public Mapper(@NonNull Factory<T> workspaceModelFactory) {
            this.workspaceModelFactory = workspaceModelFactory;
        }

        /**
         * Columns are read by fixed index, assuming the CREATE_TABLE order that SELECT * returns.
         * Reordering or inserting a column would shift every later field without any error.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return workspaceModelFactory.creator.create(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.getInt(5) == 1,
                    cursor.isNull(6) ? null : cursor.getLong(6),
                    cursor.isNull(7) ? null : cursor.getLong(7),
                    cursor.getInt(8) == 1,
                    cursor.getInt(9) == 1,
                    cursor.getInt(10) == 1,
                    workspaceModelFactory.cache_utimeAdapter.decode(cursor.getLong(11)),
                    cursor.getInt(12) == 1,
                    cursor.isNull(13) ? null : cursor.getString(13)
            );
        }
    }
}
