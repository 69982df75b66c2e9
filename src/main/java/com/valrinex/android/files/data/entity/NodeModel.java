/*
 * Defines the node table and the SQL that reads and writes it: a schema, typed accessors, a
 * Creator that builds objects, and statements that insert, update and delete rows by id. Factory
 * holds the Creator plus the adapters that turn Status and Instant into stored longs. The
 * statements take a Factory to encode values, and Mapper uses it to decode them. Rows are read
 * with select_by_id, whose SELECT * results Mapper reads by column position, so the CREATE_TABLE
 * column order, the Creator's argument order and the mapper's indices must stay in step.
 */
package com.valrinex.android.files.data.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightQuery;
import com.squareup.sqldelight.SqlDelightStatement;
import com.squareup.sqldelight.internal.TableSet;

import org.threeten.bp.Instant;

public interface NodeModel {
    @Deprecated
    String TABLE_NAME = "node";
    @Deprecated
    String ID = "id";
    @Deprecated
    String NAME = "name";
    @Deprecated
    String HOST = "host";
    @Deprecated
    String PORT = "port";
    @Deprecated
    String PATH = "path";
    @Deprecated
    String URL = "url";
    @Deprecated
    String USE_SSL = "use_ssl";
    @Deprecated
    String VERIFY_SSL_CERTIFICATE = "verify_ssl_certificate";
    @Deprecated
    String STATUS = "status";
    @Deprecated
    String ACCESS_KEY = "access_key";
    @Deprecated
    String CACHE_UTIME = "cache_utime";

    /**
     * use_ssl and verify_ssl_certificate hold booleans as 0 or 1 and default to 0. status and
     * cache_utime hold the longs that Factory's adapters produce.
     */
    String CREATE_TABLE = ""
        + "CREATE TABLE " + TABLE_NAME + " (\n"
        + "    " + ID + " TEXT NOT NULL PRIMARY KEY,\n"
        + "\t" + NAME + " TEXT NOT NULL,\n"
        + "    " + HOST + " TEXT NOT NULL,\n"
        + "    " + PORT + " INTEGER NOT NULL,\n"
        + "\t" + PATH + " TEXT NOT NULL,\n"
        + "\t" + URL + " TEXT NOT NULL,\n"
        + "    " + USE_SSL + " INTEGER DEFAULT 0 NOT NULL,\n"
        + "    " + VERIFY_SSL_CERTIFICATE + " INTEGER DEFAULT 0 NOT NULL,\n"
        + "    " + STATUS + " INTEGER  NOT NULL,\n"
        + "    " + ACCESS_KEY + " TEXT NOT NULL,\n"
        + "    " + CACHE_UTIME + " INTEGER NOT NULL\n"
        + ")";

    @NonNull
    String id();

    @NonNull
    String name();

    @NonNull
    String host();

    long port();

    @NonNull
    String path();

    @NonNull
    String url();

    boolean use_ssl();

    boolean verify_ssl_certificate();

    @NonNull
    NodeEntity.Status status();

    @NonNull
    String access_key();

    @NonNull
    Instant cache_utime();

    /**
     * Arguments follow the table's column order, and Mapper passes them in that order.
     */
    interface Creator<T extends NodeModel> {
        T create(
                @NonNull String id,
                @NonNull String name,
                @NonNull String host,
                long port,
                @NonNull String path,
                @NonNull String url,
                boolean use_ssl,
                boolean verify_ssl_certificate,
                @NonNull NodeEntity.Status status,
                @NonNull String access_key,
                @NonNull Instant cache_utime
        );
    }

    /**
     * With OR IGNORE, an insert whose id already exists leaves the stored row unchanged; use
     * Update_row to change it.
     */
    final class Insert_row extends SqlDelightStatement {
        private final Factory<? extends NodeModel> nodeModelFactory;

        public Insert_row(@NonNull SupportSQLiteDatabase database, @NonNull Factory<? extends NodeModel> nodeModelFactory) {
            super(TABLE_NAME, database.compileStatement(""
                    + "INSERT OR IGNORE INTO " + TABLE_NAME + " ("
                    + ID + ", "
                    + NAME + ", "
                    + HOST + ", "
                    + PORT + ", "
                    + PATH + ", "
                    + URL + ", "
                    + USE_SSL + ", "
                    + VERIFY_SSL_CERTIFICATE + ", "
                    + STATUS + ", "
                    + ACCESS_KEY + ", "
                    + CACHE_UTIME + ")\n"
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?)"));
            this.nodeModelFactory = nodeModelFactory;
        }

        /**
         * Parameters bind at indices 1 to 11, in the column order of the INSERT.
         */
        public void bind(
                @NonNull String id,
                @NonNull String name,
                @NonNull String host,
                long port,
                @NonNull String path,
                @NonNull String url,
                boolean use_ssl,
                boolean verify_ssl_certificate,
                @NonNull NodeEntity.Status Status,
                @NonNull String access_key,
                @NonNull Instant cache_utime
        ) {
            bindString(1, id);
            bindString(2, name);
            bindString(3, host);
            bindLong(4, port);
            bindString(5, path);
            bindString(6, url);
            // Booleans are stored as 1 for true and 0 for false.
            bindLong(7, use_ssl ? 1 : 0);
            bindLong(8, verify_ssl_certificate ? 1 : 0);
            // Status and the instant go through the factory's adapters; with NodeEntity's
            // STATUS_ADAPTER, ERROR binds as -1.
            bindLong(9, nodeModelFactory.statusAdapter.encode(Status));
            bindString(10, access_key);
            bindLong(11, nodeModelFactory.cache_utimeAdapter.encode(cache_utime));
        }
    }

    /**
     * Rewrites every column except id. If no row has the given id, nothing changes.
     */
    final class Update_row extends SqlDelightStatement {
        private final Factory<? extends NodeModel> nodeModelFactory;

        public Update_row(@NonNull SupportSQLiteDatabase database, @NonNull Factory<? extends NodeModel> nodeModelFactory) {
            super(TABLE_NAME, database.compileStatement(""
                    + "UPDATE " + TABLE_NAME + "\n"
                    + "SET " + NAME + " = ?, " + HOST + " = ?, " + PORT + " = ?, " + PATH + " = ?, " + URL + " = ?, " + USE_SSL + " = ?, " + VERIFY_SSL_CERTIFICATE + " = ?, " + STATUS + " = ?, " + ACCESS_KEY + " = ?, " + CACHE_UTIME + " = ?\n"
                    + "WHERE " + ID + " = ?"));
            this.nodeModelFactory = nodeModelFactory;
        }

        /**
         * Unlike Insert_row, id comes last because it fills the WHERE placeholder at index 11.
         */
        public void bind(
                @NonNull String name,
                @NonNull String host,
                long port,
                @NonNull String path,
                @NonNull String url,
                boolean use_ssl,
                boolean verify_ssl_certificate,
                @NonNull NodeEntity.Status Status,
                @NonNull String access_key,
                @NonNull Instant cache_utime,
                @NonNull String id
        ) {
            bindString(1, name);
            bindString(2, host);
            bindLong(3, port);
            bindString(4, path);
            bindString(5, url);
            bindLong(6, use_ssl ? 1 : 0);
            bindLong(7, verify_ssl_certificate ? 1 : 0);
            bindLong(8, nodeModelFactory.statusAdapter.encode(Status));
            bindString(9, access_key);
            bindLong(10, nodeModelFactory.cache_utimeAdapter.encode(cache_utime));
            bindString(11, id);
        }
    }

    /**
     * Deletes at most one row, because id is the primary key.
     */
    final class Delete_by_id extends SqlDelightStatement {
        public Delete_by_id(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                    + "DELETE FROM " + TABLE_NAME + "\n"
                    + "WHERE " + ID + " = ?"));
        }

        public void bind(@NonNull String id) {
            bindString(1, id);
        }
    }

    /**
     * Shared by the statements and Mapper, so status and cache_utime are encoded and decoded by
     * the same adapters.
     */
    final class Factory<T extends NodeModel> {
        public final NodeModel.Creator<T> creator;
        public final ColumnAdapter<NodeEntity.Status, Long> statusAdapter;
        public final ColumnAdapter<Instant, Long> cache_utimeAdapter;

        public Factory(@NonNull NodeModel.Creator<T> creator, @NonNull ColumnAdapter<NodeEntity.Status, Long> statusAdapter, @NonNull ColumnAdapter<Instant, Long> cache_utimeAdapter) {
            this.creator = creator;
            this.statusAdapter = statusAdapter;
            this.cache_utimeAdapter = cache_utimeAdapter;
        }

        @NonNull
        public SqlDelightQuery select_by_id(@NonNull String id) {
            return new Select_by_idQuery(id);
        }

        @NonNull
        public Mapper<T> select_by_idMapper() {
            // The returned mapper reads rows through this factory's creator and adapters.
            return new NodeModel.Mapper<>(this);
        }

        private final class Select_by_idQuery extends SqlDelightQuery {
            @NonNull
            private final String id;

            Select_by_idQuery(@NonNull String id) {
                // bindTo fills ?1. SELECT * returns columns in table order, and Mapper relies on
                // that order.
                super("SELECT * FROM " + TABLE_NAME + "\n"
                        + "WHERE " + ID + " = ?1", new TableSet(TABLE_NAME));
                this.id = id;
            }

            @Override
            public void bindTo(@NonNull SupportSQLiteProgram statement) {
                statement.bindString(1, id);
            }
        }
    }

    final class Mapper<T extends NodeModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(@NonNull Factory<T> factory) {
            this.factory = factory;
        }

        @NonNull
        @Override
        public T map(@NonNull Cursor cursor) {
            // A boolean column reads true only when it holds exactly 1, so any other value, such
            // as 2, reads false. Status and cache_utime are decoded from longs by the same
            // adapters that wrote them.
            return factory.creator.create(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getLong(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getInt(6) == 1,
                    cursor.getInt(7) == 1,
                    factory.statusAdapter.decode(cursor.getLong(8)),
                    cursor.getString(9),
                    factory.cache_utimeAdapter.decode(cursor.getLong(10))
            );
        }
    }
}
