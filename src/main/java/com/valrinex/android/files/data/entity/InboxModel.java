/*
 * Describes the SQLite inbox table and the typed access to it: the schema and a migration string,
 * a read-only row interface, and queries and statements built on SQLDelight's support classes. A
 * Factory holds a Creator plus column adapters for the type and the three date columns. Query
 * objects encode bound values with those adapters, and Mapper decodes cursor rows through the same
 * adapters into Creator-built objects, so each adapter's encode and decode must stay inverses.
 * Three joined queries pair each inbox row with an optional dropbox row; their mappers reuse
 * Mapper for the first nine columns and DropboxModel.Factory for the rest. Write statements
 * compile their SQL against a SupportSQLiteDatabase when constructed and take their values through
 * bind before each run.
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

/**
 * Read side of one inbox row; each accessor corresponds to one column of CREATE_TABLE, and Mapper
 * fills them from column indices 0 to 8 in that order.
 */
@SuppressWarnings("unused")
public interface InboxModel {
    /**
     * The column-name constants are deprecated but still build every SQL string in this interface,
     * so renaming one changes all the queries and statements at once.
     */
    @Deprecated
    String TABLE_NAME = "inbox";

    @Deprecated
    String ID = "id";

    @Deprecated
    String TYPE = "type";

    @Deprecated
    String WORKSPACE_ID = "workspace_id";

    @Deprecated
    String DROPBOX_ID = "dropbox_id";

    @Deprecated
    String SYNC_UP_NEW_DATE = "sync_up_new_date";

    @Deprecated
    String SYNC_UP_UPDATED_DATE = "sync_up_updated_date";

    @Deprecated
    String SYNC_DOWN_DATE = "sync_down_date";

    @Deprecated
    String SYNC_DOWN_COMPLETED = "sync_down_completed";

    @Deprecated
    String UNREAD_COUNT = "unread_count";

    /**
     * Schema for a fresh database. id as INTEGER PRIMARY KEY is SQLite's rowid alias, so the
     * inserts below, which omit it, get an id assigned. dropbox_id is UNIQUE but nullable; SQLite
     * treats NULLs as distinct, so any number of rows may have no dropbox. The cascades remove
     * inbox rows when their workspace or dropbox row is deleted, provided SQLite foreign key
     * enforcement is on for the connection.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (\n"
            + "    " + ID + " INTEGER PRIMARY KEY,\n"
            + "    " + TYPE + " INTEGER NOT NULL,\n"
            + "    " + WORKSPACE_ID + " TEXT NOT NULL,\n"
            + "    " + DROPBOX_ID + " TEXT NULL UNIQUE,\n"
            + "    " + SYNC_UP_NEW_DATE + " INTEGER NOT NULL, -- date of last sync for packages (scrolling up)\n"
            + "    " + SYNC_UP_UPDATED_DATE + " INTEGER NOT NULL, -- date of last sync for packages (scrolling up)\n"
            + "    " + SYNC_DOWN_DATE + " INTEGER NOT NULL, -- date of last sync for packages (scrolling down)\n"
            + "    " + SYNC_DOWN_COMPLETED + " INTEGER DEFAULT 0 NOT NULL,\n"
            + "    " + UNREAD_COUNT + " INTEGER DEFAULT 0 NOT NULL,\n"
            + "    FOREIGN KEY (" + WORKSPACE_ID + ") REFERENCES workspace(id) ON DELETE CASCADE,\n"
            + "    FOREIGN KEY (" + DROPBOX_ID + ") REFERENCES dropbox(id) ON DELETE CASCADE\n"
            + ")";

    /**
     * Migration for an existing table: ADD COLUMN appends at the end, and CREATE_TABLE also puts
     * unread_count last, which is where Mapper reads it. The DEFAULT is required because SQLite
     * refuses to add a NOT NULL column without one; existing rows then read 0.
     */
    String DATABASE_UPDATE_ADD_COLUMN_UNREAD_COUNT =
            "ALTER TABLE " + TABLE_NAME + "\n"
                    + "ADD COLUMN " + UNREAD_COUNT + " INTEGER DEFAULT 0 NOT NULL";

    /**
     * Rows read back by Mapper always carry an id, since SQLite fills an INTEGER PRIMARY KEY
     * column with the rowid and never stores NULL there; the type stays nullable to match the
     * Creator parameter.
     */
    @Nullable
    Long id();

    /**
     * Stored as an INTEGER through Factory.typeAdapter; the write statements below instead insert
     * and compare raw literals in this column, without the adapter.
     */
    @NonNull
    InboxEntity.Type type();

    @NonNull
    String workspace_id();

    /**
     * Null for rows without a dropbox; the joined queries then find no dropbox row, and their
     * result's dropbox() is null.
     */
    @Nullable
    String dropbox_id();

    /**
     * Each of the three dates is stored as an INTEGER produced by the matching date adapter in
     * Factory.
     */
    @NonNull
    Instant sync_up_new_date();

    @NonNull
    Instant sync_up_updated_date();

    @SuppressWarnings("NullableProblems")
    @NonNull
    Instant sync_down_date();

    /**
     * Read as true only when the stored integer is exactly 1, so 0 or 2 both read false; the
     * statements here write 1 or 0.
     */
    boolean sync_down_completed();

    /**
     * Starts at the column default of 0 on insert and is set by the two unread-count statements
     * below.
     */
    long unread_count();

    /**
     * Builds the concrete row type. Mapper passes the arguments in column order, already decoded
     * by the Factory adapters.
     */
    interface Creator<T extends InboxModel> {
        T create(@Nullable Long id, @NonNull InboxEntity.Type type, @NonNull String workspace_id,
                 @SuppressWarnings("SameParameterValue") @Nullable String dropbox_id,
                 @NonNull Instant sync_up_new_date,
                 @NonNull Instant sync_up_updated_date, @NonNull Instant sync_down_date,
                 boolean sync_down_completed, long unread_count);
    }

    /**
     * Turns a cursor row whose first nine columns are the inbox columns in CREATE_TABLE order into
     * a T. It fits every query here, because even the joined ones return the inbox columns first
     * from SELECT *.
     */
    final class Mapper<T extends InboxModel> implements RowMapper<T> {
        /**
         * Supplies both the creator and the adapters used for decoding.
         */
        private final Factory<T> inboxModelFactory;

        public Mapper(@NonNull Factory<T> inboxModelFactory) {
            this.inboxModelFactory = inboxModelFactory;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public T map(@NonNull Cursor cursor) {
            // Nullable columns are checked with isNull before reading and the others are read
            // directly. The type and the dates are read as longs and decoded through their
            // adapters; column 7 becomes a boolean by comparing with 1.
            return inboxModelFactory.creator.create(
                    cursor.isNull(0) ? null : cursor.getLong(0),
                    inboxModelFactory.typeAdapter.decode(cursor.getLong(1)),
                    cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    inboxModelFactory.sync_up_new_dateAdapter.decode(cursor.getLong(4)),
                    inboxModelFactory.sync_up_updated_dateAdapter.decode(cursor.getLong(5)),
                    inboxModelFactory.sync_down_dateAdapter.decode(cursor.getLong(6)),
                    cursor.getInt(7) == 1,
                    cursor.getLong(8));
        }
    }

    /**
     * Holds the creator and the column adapters. The queries it creates encode their parameters
     * with the same adapters the mappers decode with, so one Factory instance keeps both
     * directions consistent. The write statements take a Factory only to reach its date adapters.
     */
    final class Factory<T extends InboxModel> {
        public final Creator<T> creator;

        /**
         * Converts a Type to and from the long stored in the type column.
         */
        public final ColumnAdapter<InboxEntity.Type, Long> typeAdapter;

        /**
         * Besides its own column, Insert_base_data and Insert_dropbox_id_row use this adapter to
         * encode the single instant they store in all three date columns.
         */
        public final ColumnAdapter<Instant, Long> sync_up_new_dateAdapter;

        public final ColumnAdapter<Instant, Long> sync_up_updated_dateAdapter;

        public final ColumnAdapter<Instant, Long> sync_down_dateAdapter;

        /**
         * All adapters are required together, because a mapper built from this factory calls every
         * one of them on every row.
         */
        public Factory(@NonNull Creator<T> creator,
                       @NonNull ColumnAdapter<InboxEntity.Type, Long> typeAdapter,
                       @NonNull ColumnAdapter<Instant, Long> sync_up_new_dateAdapter,
                       @NonNull ColumnAdapter<Instant, Long> sync_up_updated_dateAdapter,
                       @NonNull ColumnAdapter<Instant, Long> sync_down_dateAdapter) {
            this.creator = creator;
            this.typeAdapter = typeAdapter;
            this.sync_up_new_dateAdapter = sync_up_new_dateAdapter;
            this.sync_up_updated_dateAdapter = sync_up_updated_dateAdapter;
            this.sync_down_dateAdapter = sync_down_dateAdapter;
        }

        /**
         * A null id binds NULL, and id = NULL matches no row in SQL, so the query then returns
         * nothing.
         */
        @NonNull
        public SqlDelightQuery select_by_id(@Nullable Long id) {
            return new Select_by_idQuery(id);
        }

        @NonNull
        public com.squareup.sqldelight.SqlDelightQuery select_full_by_id(@Nullable Long id) {
            return new Select_full_by_idQuery(id);
        }

        /**
         * Needs no parameters, so it is a plain SqlDelightQuery rather than a subclass. It returns
         * at most one row; with no ORDER BY, SQLite decides which row that is.
         */
        @NonNull
        public com.squareup.sqldelight.SqlDelightQuery select_first() {
            return new com.squareup.sqldelight.SqlDelightQuery("SELECT *"
                    + " FROM " + TABLE_NAME + "\n"
                    + "LIMIT 1", new TableSet(TABLE_NAME));
        }

        /**
         * Matches on the adapter-encoded type, so a row is found only if typeAdapter produces the
         * same long that was stored.
         */
        @NonNull
        public com.squareup.sqldelight.SqlDelightQuery select_inbox_by_type_and_workspace_id(@NonNull InboxEntity.Type type,
                                                                                             @NonNull String workspace_id) {
            return new Select_inbox_by_type_and_workspace_idQuery(type, workspace_id);
        }

        /**
         * A null dropbox_id yields no rows, because the WHERE compares with = rather than IS.
         */
        @NonNull
        public com.squareup.sqldelight.SqlDelightQuery select_inbox_full_by_dropbox_id_and_workspace_id(
                @Nullable String dropbox_id, @NonNull String workspace_id) {
            return new Select_inbox_full_by_dropbox_id_and_workspace_idQuery(dropbox_id, workspace_id);
        }

        /**
         * Lists every inbox row of a workspace with its dropbox, if any; read the results with
         * select_full_by_workspace_id_orderedMapper.
         */
        @NonNull
        public com.squareup.sqldelight.SqlDelightQuery select_full_by_workspace_id_ordered(
                @NonNull String workspace_id) {
            return new Select_full_by_workspace_id_orderedQuery(workspace_id);
        }

        /**
         * Returns the same inbox rows as the ordered query, without the join or the ordering; map
         * them with select_by_workspace_idMapper.
         */
        @NonNull
        public com.squareup.sqldelight.SqlDelightQuery select_by_workspace_id(@NonNull String workspace_id) {
            return new Select_by_workspace_idQuery(workspace_id);
        }

        /**
         * Each plain mapper method returns a new Mapper over this factory. The four differ only in
         * name, because all four plain queries select inbox columns alone.
         */
        @NonNull
        public Mapper<T> select_by_idMapper() {
            return new Mapper<>(this);
        }

        /**
         * Keeps the parameter until SQLDelight calls bindTo to run the query; ?1 refers to bind
         * index 1.
         */
        private final class Select_by_idQuery extends com.squareup.sqldelight.SqlDelightQuery {
            @Nullable
            private final Long id;

            Select_by_idQuery(@Nullable Long id) {
                super("SELECT *"
                        + " FROM " + TABLE_NAME + "\n"
                        + "WHERE id = ?1", new TableSet(TABLE_NAME));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                if (id != null) {
                    statement.bindLong(1, id);
                } else {
                    statement.bindNull(1);
                }
            }
        }

        /**
         * Joined mappers need a second factory for the dropbox columns and a creator that pairs
         * the two built objects; the caller chooses T2 and R.
         */
        @NonNull
        public <T2 extends DropboxModel, R extends Select_full_by_idModel<T, T2>> Select_full_by_idMapper<T, T2, R> select_full_by_idMapper(
                Select_full_by_idCreator<T, T2, R> creator,
                DropboxModel.Factory<T2> dropboxModelFactory) {
            return new Select_full_by_idMapper<>(creator,
                    this,
                    dropboxModelFactory);
        }

        private final class Select_full_by_idQuery extends com.squareup.sqldelight.SqlDelightQuery {
            @Nullable
            private final Long id;

            Select_full_by_idQuery(@Nullable Long id) {
                // inbox.id is qualified because the joined dropbox table also has an id column,
                // which would make a bare id ambiguous. The TableSet names both tables the query
                // reads.
                super("SELECT *"
                        + " FROM " + TABLE_NAME + "\n"
                        + "LEFT JOIN dropbox ON " + DROPBOX_ID + " = dropbox.id\n"
                        + "WHERE " + TABLE_NAME + "." + ID + " = ?1", new TableSet(TABLE_NAME, "dropbox"));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                if (id != null) {
                    statement.bindLong(1, id);
                } else {
                    statement.bindNull(1);
                }
            }
        }

        @NonNull
        public Mapper<T> select_firstMapper() {
            return new Mapper<>(this);
        }

        @NonNull
        public Mapper<T> select_inbox_by_type_and_workspace_idMapper() {
            return new Mapper<>(this);
        }

        @NonNull
        public <T2 extends DropboxModel, R extends Select_inbox_full_by_dropbox_id_and_workspace_idModel<T, T2>> Select_inbox_full_by_dropbox_id_and_workspace_idMapper<T, T2, R> select_inbox_full_by_dropbox_id_and_workspace_idMapper(
                Select_inbox_full_by_dropbox_id_and_workspace_idCreator<T, T2, R> creator,
                DropboxModel.Factory<T2> dropboxModelFactory) {
            return new Select_inbox_full_by_dropbox_id_and_workspace_idMapper<>(creator,
                    this,
                    dropboxModelFactory);
        }

        private final class Select_inbox_by_type_and_workspace_idQuery extends com.squareup.sqldelight.SqlDelightQuery {
            @NonNull
            private final InboxEntity.Type type;

            @NonNull
            private final String workspace_id;

            Select_inbox_by_type_and_workspace_idQuery(@NonNull InboxEntity.Type type,
                                                       @NonNull String workspace_id) {
                // Two numbered parameters, type as ?1 and workspace_id as ?2, matching the bind
                // order in bindTo.
                super("SELECT *"
                        + " FROM " + TABLE_NAME + "\n"
                        + "WHERE " + TYPE + " = ?1"
                        + " AND " + WORKSPACE_ID + " = ?2", new TableSet(TABLE_NAME));
                this.type = type;
                this.workspace_id = workspace_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                // Encodes the type with the same adapter Mapper decodes with, so a Type passed
                // here matches rows stored through that adapter.
                statement.bindLong(1, typeAdapter.encode(type));
                statement.bindString(2, workspace_id);
            }
        }

        private final class Select_inbox_full_by_dropbox_id_and_workspace_idQuery extends com.squareup.sqldelight.SqlDelightQuery {
            @Nullable
            private final String dropbox_id;

            @NonNull
            private final String workspace_id;

            Select_inbox_full_by_dropbox_id_and_workspace_idQuery(
                    @Nullable String dropbox_id, @NonNull String workspace_id) {
                // LEFT JOIN keeps the inbox row even when no dropbox matches. Its dropbox columns
                // then come back NULL, and the mapper turns that into a null dropbox.
                super("SELECT *"
                        + " FROM " + TABLE_NAME + "\n"
                        + "LEFT JOIN dropbox on " + DROPBOX_ID + " = dropbox.id\n"
                        + "WHERE " + TABLE_NAME + "." + DROPBOX_ID + "=?1"
                        + " AND " + TABLE_NAME + "." + WORKSPACE_ID + "=?2",
                        new TableSet(TABLE_NAME, "dropbox"));
                this.dropbox_id = dropbox_id;
                this.workspace_id = workspace_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                if (dropbox_id != null) {
                    statement.bindString(1, dropbox_id);
                } else {
                    statement.bindNull(1);
                }
                // workspace_id is non-null, so it is bound with bindString without a check.
                statement.bindString(2, workspace_id);
            }
        }

        @NonNull
        public <T2 extends DropboxModel, R extends Select_full_by_workspace_id_orderedModel<T, T2>> Select_full_by_workspace_id_orderedMapper<T, T2, R> select_full_by_workspace_id_orderedMapper(
                Select_full_by_workspace_id_orderedCreator<T, T2, R> creator,
                DropboxModel.Factory<T2> dropboxModelFactory) {
            return new Select_full_by_workspace_id_orderedMapper<>(creator,
                    this,
                    dropboxModelFactory);
        }

        private final class Select_full_by_workspace_id_orderedQuery extends com.squareup.sqldelight.SqlDelightQuery {
            @NonNull
            private final String workspace_id;

            Select_full_by_workspace_id_orderedQuery(@NonNull String workspace_id) {
                // Sorts by the encoded type, then by dropbox name. Rows without a dropbox have a
                // NULL name, and SQLite sorts NULLs first in ascending order. Example: rows (type
                // 1, no dropbox), (type 6, name b), (type 6, name a) come back as type 1, then
                // 6/a, then 6/b.
                super("SELECT *"
                        + " FROM " + TABLE_NAME + "\n"
                        + "LEFT JOIN dropbox on " + DROPBOX_ID + " = dropbox.id\n"
                        + "WHERE " + TABLE_NAME + "." + WORKSPACE_ID + " = ?1\n"
                        + "ORDER BY " + TABLE_NAME + "." + TYPE + ", dropbox.name",
                        new TableSet(TABLE_NAME, "dropbox"));
                this.workspace_id = workspace_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindString(1, workspace_id);
            }
        }

        private final class Select_by_workspace_idQuery extends com.squareup.sqldelight.SqlDelightQuery {
            @NonNull
            private final String workspace_id;

            Select_by_workspace_idQuery(@NonNull String workspace_id) {
                super("SELECT *"
                        + " FROM " + TABLE_NAME + "\n"
                        + "WHERE " + TABLE_NAME + "." + WORKSPACE_ID + " = ?1", new TableSet(TABLE_NAME));
                this.workspace_id = workspace_id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindString(1, workspace_id);
            }
        }

        @NonNull
        public Mapper<T> select_by_workspace_idMapper() {
            return new Mapper<>(this);
        }
    }

    /**
     * Result of one joined row: inbox is always built, and dropbox is null when the LEFT JOIN
     * found no match.
     */
    interface Select_full_by_idModel<T1 extends InboxModel, T2 extends DropboxModel> {
        @NonNull
        T1 inbox();

        @Nullable
        T2 dropbox();
    }

    /**
     * Pairs the already-built inbox and dropbox objects into the caller's result type.
     */
    interface Select_full_by_idCreator<T1 extends InboxModel, T2 extends DropboxModel, T
            extends Select_full_by_idModel<T1, T2>> {
        T create(@NonNull T1 inbox, @Nullable T2 dropbox);
    }

    /**
     * Builds the inbox half with a new Mapper over the first nine columns. It builds the dropbox
     * half from columns 9 to 19 only when column 9, the first dropbox column, is not NULL. Reading
     * by position means the dropbox table's column order must match the order of DropboxModel's
     * creator arguments.
     */
    final class Select_full_by_idMapper<T1 extends InboxModel, T2 extends DropboxModel, T extends Select_full_by_idModel<T1, T2>>
            implements com.squareup.sqldelight.RowMapper<T> {
        private final Select_full_by_idCreator<T1, T2, T> creator;

        private final Factory<T1> inboxModelFactory;

        private final DropboxModel.Factory<T2> dropboxModelFactory;

        public Select_full_by_idMapper(Select_full_by_idCreator<T1, T2, T> creator,
                                       @NonNull Factory<T1> inboxModelFactory,
                                       @NonNull DropboxModel.Factory<T2> dropboxModelFactory) {
            this.creator = creator;
            this.inboxModelFactory = inboxModelFactory;
            this.dropboxModelFactory = dropboxModelFactory;
        }

        @NonNull
        @Override
        @SuppressWarnings("ConstantConditions")
        public T map(@NonNull Cursor cursor) {
            // Columns 10, 11, 12, 14 and 19 are null-checked; 13 and 15 are read directly. Columns
            // 16 to 18 become booleans that are true only for a stored 1. Metadata is decoded from
            // a string and the two dates from longs through the dropbox factory's adapters.
            return creator.create(
                    new InboxModel.Mapper<>(inboxModelFactory)
                            .map(cursor),
                    // dropbox columns start at index 9 of the joined row
                    !cursor.isNull(9)
                            ? dropboxModelFactory.creator.create(cursor.getString(9),
                            cursor.isNull(10) ? null : cursor.getString(10),
                            cursor.isNull(11) ? null : cursor.getString(11),
                            cursor.isNull(12) ? null : dropboxModelFactory.metadataAdapter.decode(cursor.getString(12)),
                            cursor.getString(13),
                            cursor.isNull(14) ? null
                                    : dropboxModelFactory.submit_expires_atAdapter.decode(Long.valueOf(cursor.getLong(14))),
                            dropboxModelFactory.cache_utimeAdapter.decode(Long.valueOf(cursor.getLong(15))),
                            cursor.getInt(16) == 1, cursor.getInt(17) == 1, cursor.getInt(18) == 1,
                            cursor.isNull(19) ? null : cursor.getString(19))
                            : null
            );
        }
    }

    /**
     * Same shape as Select_full_by_idModel: a non-null inbox and a nullable dropbox.
     */
    interface Select_inbox_full_by_dropbox_id_and_workspace_idModel<T1 extends InboxModel, T2 extends DropboxModel> {
        @NonNull
        T1 inbox();

        @Nullable
        T2 dropbox();
    }

    interface Select_inbox_full_by_dropbox_id_and_workspace_idCreator<T1 extends InboxModel, T2 extends DropboxModel, T
            extends Select_inbox_full_by_dropbox_id_and_workspace_idModel<T1, T2>> {
        T create(@NonNull T1 inbox, @Nullable T2 dropbox);
    }

    /**
     * Maps rows exactly as Select_full_by_idMapper does; only the creator and result types differ.
     */
    final class Select_inbox_full_by_dropbox_id_and_workspace_idMapper<T1 extends InboxModel, T2 extends DropboxModel, T extends Select_inbox_full_by_dropbox_id_and_workspace_idModel<T1, T2>>
            implements com.squareup.sqldelight.RowMapper<T> {
        private final Select_inbox_full_by_dropbox_id_and_workspace_idCreator<T1, T2, T> creator;

        private final Factory<T1> inboxModelFactory;

        private final DropboxModel.Factory<T2> dropboxModelFactory;

        public Select_inbox_full_by_dropbox_id_and_workspace_idMapper(
                Select_inbox_full_by_dropbox_id_and_workspace_idCreator<T1, T2, T> creator,
                @NonNull Factory<T1> inboxModelFactory,
                @NonNull DropboxModel.Factory<T2> dropboxModelFactory) {
            this.creator = creator;
            this.inboxModelFactory = inboxModelFactory;
            this.dropboxModelFactory = dropboxModelFactory;
        }

        @NonNull
        @Override
        @SuppressWarnings("ConstantConditions")
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    new InboxModel.Mapper<>(inboxModelFactory)
                            .map(cursor),
                    // dropbox columns start at index 9 of the joined row
                    !cursor.isNull(9)
                            ? dropboxModelFactory.creator.create(cursor.getString(9),
                            cursor.isNull(10) ? null : cursor.getString(10),
                            cursor.isNull(11) ? null : cursor.getString(11),
                            cursor.isNull(12) ? null : dropboxModelFactory.metadataAdapter.decode(cursor.getString(12)),
                            cursor.getString(13),
                            cursor.isNull(14) ? null
                                    : dropboxModelFactory.submit_expires_atAdapter.decode(Long.valueOf(cursor.getLong(14))),
                            dropboxModelFactory.cache_utimeAdapter.decode(Long.valueOf(cursor.getLong(15))),
                            cursor.getInt(16) == 1, cursor.getInt(17) == 1, cursor.getInt(18) == 1,
                            cursor.isNull(19) ? null : cursor.getString(19))
                            : null
            );
        }
    }

    /**
     * Same shape as the other joined results: a non-null inbox and a nullable dropbox.
     */
    interface Select_full_by_workspace_id_orderedModel<T1 extends InboxModel, T2 extends DropboxModel> {
        @NonNull
        T1 inbox();

        @Nullable
        T2 dropbox();
    }

    interface Select_full_by_workspace_id_orderedCreator<T1 extends InboxModel, T2 extends DropboxModel, T
            extends Select_full_by_workspace_id_orderedModel<T1, T2>> {
        T create(@NonNull T1 inbox, @Nullable T2 dropbox);
    }

    /**
     * Maps rows exactly as Select_full_by_idMapper does; only the creator and result types differ.
     */
    final class Select_full_by_workspace_id_orderedMapper<T1 extends InboxModel, T2 extends DropboxModel, T extends Select_full_by_workspace_id_orderedModel<T1, T2>>
            implements com.squareup.sqldelight.RowMapper<T> {
        private final Select_full_by_workspace_id_orderedCreator<T1, T2, T> creator;

        private final Factory<T1> inboxModelFactory;

        private final DropboxModel.Factory<T2> dropboxModelFactory;

        public Select_full_by_workspace_id_orderedMapper(
                Select_full_by_workspace_id_orderedCreator<T1, T2, T> creator,
                @NonNull Factory<T1> inboxModelFactory,
                @NonNull DropboxModel.Factory<T2> dropboxModelFactory) {
            this.creator = creator;
            this.inboxModelFactory = inboxModelFactory;
            this.dropboxModelFactory = dropboxModelFactory;
        }

        @NonNull
        @Override
        @SuppressWarnings("ConstantConditions")
        public T map(@NonNull Cursor cursor) {
            return creator.create(
                    new InboxModel.Mapper<>(inboxModelFactory)
                            .map(cursor),
                    // dropbox columns start at index 9 of the joined row
                    !cursor.isNull(9)
                            ? dropboxModelFactory.creator.create(cursor.getString(9),
                            cursor.isNull(10) ? null : cursor.getString(10),
                            cursor.isNull(11) ? null : cursor.getString(11),
                            cursor.isNull(12) ? null : dropboxModelFactory.metadataAdapter.decode(cursor.getString(12)),
                            cursor.getString(13),
                            cursor.isNull(14) ? null
                                    : dropboxModelFactory.submit_expires_atAdapter.decode(Long.valueOf(cursor.getLong(14))),
                            dropboxModelFactory.cache_utimeAdapter.decode(Long.valueOf(cursor.getLong(15))),
                            cursor.getInt(16) == 1, cursor.getInt(17) == 1, cursor.getInt(18) == 1,
                            cursor.isNull(19) ? null : cursor.getString(19))
                            : null
            );
        }
    }

    /**
     * Seeds a workspace with five inbox rows in one statement, one for each literal type value
     * from 1 to 5. Every row reuses ?1 and ?2, so bind sets only two values: the workspace id, and
     * one instant stored in all three date columns. id and dropbox_id are omitted, so each row
     * gets a new rowid and a NULL dropbox, and sync_down_completed and unread_count take their
     * default 0. Running it twice for one workspace adds five more rows, since no constraint
     * covers type and workspace together.
     */
    final class Insert_base_data extends com.squareup.sqldelight.SqlDelightStatement {
        private final Factory<? extends InboxModel> inboxModelFactory;

        public Insert_base_data(@NonNull SupportSQLiteDatabase database,
                                Factory<? extends InboxModel> inboxModelFactory) {
            // The SQL is compiled once here, so construction needs an open database; the compiled
            // statement is then reused with new bindings.
            super(TABLE_NAME, database.compileStatement("INSERT INTO " + TABLE_NAME + " ("
                    + TYPE + ", " + WORKSPACE_ID + ", " + SYNC_UP_NEW_DATE + ", " + SYNC_UP_UPDATED_DATE + ", " + SYNC_DOWN_DATE + ")\n"
                    + "VALUES (1,?1,?2,?2,?2),"
                    + "(2,?1,?2,?2,?2),"
                    + "(3,?1,?2,?2,?2),"
                    + "(4,?1,?2,?2,?2),"
                    + "(5,?1,?2,?2,?2)"));
            this.inboxModelFactory = inboxModelFactory;
        }

        public void bind(@NonNull String workspace_id, @NonNull Instant instant) {
            bindString(1, workspace_id);
            // One encoded long fills all three dates. Binding instant t writes encode(t) to
            // sync_up_new_date, sync_up_updated_date and sync_down_date of all five rows.
            bindLong(2, inboxModelFactory.sync_up_new_dateAdapter.encode(instant));
        }
    }

    /**
     * Adds a single row with the literal type 6 for a dropbox. OR IGNORE makes SQLite skip the
     * insert instead of failing when the UNIQUE dropbox_id already exists, so repeating it for the
     * same dropbox changes nothing. With a null dropbox_id, UNIQUE never conflicts, so each run
     * adds a row.
     */
    final class Insert_dropbox_id_row extends com.squareup.sqldelight.SqlDelightStatement {
        private final Factory<? extends InboxModel> inboxModelFactory;

        public Insert_dropbox_id_row(@NonNull SupportSQLiteDatabase database,
                                     Factory<? extends InboxModel> inboxModelFactory) {
            super(TABLE_NAME, database.compileStatement("INSERT OR IGNORE INTO " + TABLE_NAME + " (" + TYPE + ", " + WORKSPACE_ID + ", " + DROPBOX_ID + ", " + SYNC_UP_NEW_DATE + ", " + SYNC_UP_UPDATED_DATE + ", " + SYNC_DOWN_DATE + ")\n"
                    + "VALUES (6,?1,?2,?3,?3,?3)"));
            this.inboxModelFactory = inboxModelFactory;
        }

        public void bind(@NonNull String workspace_id, @Nullable String dropbox_id,
                         @NonNull Instant instant) {
            bindString(1, workspace_id);
            if (dropbox_id != null) {
                bindString(2, dropbox_id);
            } else {
                bindNull(2);
            }
            // As in Insert_base_data, one encoded instant bound at ?3 fills all three date
            // columns.
            bindLong(3, inboxModelFactory.sync_up_new_dateAdapter.encode(instant));
        }
    }

    /**
     * No WHERE clause, so every row of the inbox table, across all workspaces, gets the new date.
     * The single ? is bind index 1.
     */
    final class Update_sync_up_new_date extends com.squareup.sqldelight.SqlDelightStatement {
        private final Factory<? extends InboxModel> inboxModelFactory;

        public Update_sync_up_new_date(@NonNull SupportSQLiteDatabase database,
                                       Factory<? extends InboxModel> inboxModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE " + TABLE_NAME + " SET " + SYNC_UP_NEW_DATE + "=?"));
            this.inboxModelFactory = inboxModelFactory;
        }

        public void bind(@NonNull Instant sync_up_new_date) {
            bindLong(1, inboxModelFactory.sync_up_new_dateAdapter.encode(sync_up_new_date));
        }
    }

    /**
     * No WHERE clause, so every row of the inbox table, across all workspaces, gets the new date.
     */
    final class Update_sync_up_updated_date extends com.squareup.sqldelight.SqlDelightStatement {
        private final Factory<? extends InboxModel> inboxModelFactory;

        public Update_sync_up_updated_date(@NonNull SupportSQLiteDatabase database,
                                           Factory<? extends InboxModel> inboxModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE " + TABLE_NAME + " SET " + SYNC_UP_UPDATED_DATE + "=?"));
            this.inboxModelFactory = inboxModelFactory;
        }

        public void bind(@NonNull Instant sync_up_updated_date) {
            bindLong(1, inboxModelFactory.sync_up_updated_dateAdapter.encode(sync_up_updated_date));
        }
    }

    /**
     * Sets the down-sync date and the completed flag of one row together. The localEmpty value is
     * written to sync_down_completed, 1 for true and 0 for false.
     */
    final class Update_sync_down_date_by_id extends com.squareup.sqldelight.SqlDelightStatement {
        private final Factory<? extends InboxModel> inboxModelFactory;

        public Update_sync_down_date_by_id(@NonNull SupportSQLiteDatabase database,
                                           Factory<? extends InboxModel> inboxModelFactory) {
            super(TABLE_NAME, database.compileStatement("UPDATE " + TABLE_NAME
                    + " SET " + SYNC_DOWN_DATE + "=?, " + SYNC_DOWN_COMPLETED + "=?\n"
                    + "WHERE " + ID + "=?"));
            this.inboxModelFactory = inboxModelFactory;
        }

        public void bind(@NonNull Instant sync_down_date,
                         @SuppressWarnings("SameParameterValue") boolean localEmpty,
                         @Nullable Long id) {
            bindLong(1, inboxModelFactory.sync_down_dateAdapter.encode(sync_down_date));
            bindLong(2, localEmpty ? 1 : 0);
            // A null id binds NULL, and id = NULL matches nothing, so no row changes.
            if (id != null) {
                bindLong(3, id);
            } else {
                bindNull(3);
            }
        }
    }

    /**
     * Changes only the completed flag and leaves sync_down_date as it was. The flag comes from
     * localEmpty, written as 1 or 0 as in Update_sync_down_date_by_id.
     */
    final class Mark_sync_down_as_completed_by_id extends com.squareup.sqldelight.SqlDelightStatement {
        public Mark_sync_down_as_completed_by_id(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE " + TABLE_NAME
                    + " SET " + SYNC_DOWN_COMPLETED + "=?\n"
                    + "WHERE " + ID + "=?"));
        }

        public void bind(boolean localEmpty, @Nullable Long id) {
            bindLong(1, localEmpty ? 1 : 0);
            if (id != null) {
                bindLong(2, id);
            } else {
                bindNull(2);
            }
        }
    }

    /**
     * Targets one workspace's rows whose type column holds the literal 2, compared directly rather
     * than through typeAdapter. Insert_base_data writes one such row per workspace each time it
     * runs.
     */
    final class Update_my_inbox_unread_count extends com.squareup.sqldelight.SqlDelightStatement {
        public Update_my_inbox_unread_count(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE " + TABLE_NAME
                    + " SET " + UNREAD_COUNT + "=?\n"
                    + "WHERE " + WORKSPACE_ID + " = ? AND " + TYPE + " = 2"));
        }

        /**
         * count goes to index 1 and workspaceId to index 2, in the order the ? markers appear in
         * the SQL.
         */
        public void bind(long count, @NonNull final String workspaceId) {
            bindLong(1, count);
            bindString(2, workspaceId);
        }
    }

    /**
     * Matches on dropbox_id alone. Because that column is UNIQUE, a non-null id updates at most
     * one row, and a null id updates none.
     */
    final class Update_dropbox_unread_count extends com.squareup.sqldelight.SqlDelightStatement {
        public Update_dropbox_unread_count(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("UPDATE " + TABLE_NAME
                    + " SET " + UNREAD_COUNT + "=?\n"
                    + "WHERE " + DROPBOX_ID + " = ?"));
        }

        public void bind(long count, @SuppressWarnings("SameParameterValue")
        @Nullable final String dropboxId) {
            bindLong(1, count);
            if (dropboxId != null) {
                bindString(2, dropboxId);
            } else {
                bindNull(2);
            }
        }
    }

    /**
     * Removes a workspace's inbox rows for one dropbox, comparing the value named outboxId with
     * dropbox_id. A null outboxId deletes nothing, because = NULL is never true.
     */
    final class Delete_inbox_by_dropbox_id_and_workspace_id extends com.squareup.sqldelight.SqlDelightStatement {
        public Delete_inbox_by_dropbox_id_and_workspace_id(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement("DELETE FROM " + TABLE_NAME + "\n"
                    + "WHERE " + DROPBOX_ID + "=? AND " + WORKSPACE_ID + "=?"));
        }

        public void bind(@Nullable String outboxId, @NonNull String workspaceId) {
            if (outboxId != null) {
                bindString(1, outboxId);
            } else {
                bindNull(1);
            }
            bindString(2, workspaceId);

        }
    }
}
