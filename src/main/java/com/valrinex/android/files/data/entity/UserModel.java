/*
 * Describes the user table: column-name constants, its schema, and a statement that adds the
 * ibm_uid column to a table created without it. It also declares one accessor per column and a
 * Factory whose queries find a user by id or fetch the rows marked is_self. Both queries read with
 * the same positional Mapper, while Update_row and Insert_row compile their own statements against
 * a given database. No column adapters are needed: every column is text except is_self, which is
 * converted between Boolean and integer by hand.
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

@SuppressWarnings("ALL")
public interface UserModel {
    @Deprecated
    String TABLE_NAME = "user";
    @Deprecated
    String ID = "id";
    @Deprecated
    String FIRST_NAME = "first_name";
    @Deprecated
    String LAST_NAME = "last_name";
    @Deprecated
    String NAME = "name";
    @Deprecated
    String EMAIL = "email";
    @Deprecated
    String IS_SELF = "is_self";
    @Deprecated
    String DEFAULT_WORKSPACE_ID = "default_workspace_id";
    @Deprecated
    String IBM_UID = "ibm_uid";

    /**
     * SELECT * returns columns in this order, id at 0 through ibm_uid at 7, and Mapper.map relies
     * on it. is_self takes its default 0 only when an insert leaves the column out, which
     * Insert_row never does.
     */
    String CREATE_TABLE = "" + "CREATE TABLE user (\n" + "    id TEXT NOT NULL PRIMARY KEY,\n" + "    first_name TEXT NULL,\n" + "    last_name TEXT NULL,\n" + "    name TEXT NULL,\n" + "    email TEXT NOT NULL,\n" + "    is_self INTEGER DEFAULT 0,\n" + "    default_workspace_id TEXT NULL,\n" + "    ibm_uid TEXT NULL\n" + ")";

    /**
     * Existing rows get NULL in ibm_uid, matching the nullable column in CREATE_TABLE, so both
     * paths end with the same eight columns.
     */
    String DATABASE_UPDATE_ADD_COLUMN_IBM_UID = "ALTER TABLE user\n" + "ADD COLUMN ibm_uid TEXT NULL";

    @NonNull
    String id();

    @Nullable
    String first_name();

    @Nullable
    String last_name();

    @Nullable
    String name();

    @NonNull
    String email();

    @Nullable
    Boolean is_self();

    @Nullable
    String default_workspace_id();

    @Nullable
    String ibm_uid();

    interface Creator<T extends UserModel> {
        T create(@NonNull String id, @Nullable String first_name, @Nullable String last_name, @Nullable String name, @NonNull String email, @Nullable Boolean is_self, @Nullable String default_workspace_id, @Nullable String ibm_uid);
    }

    final class Mapper<T extends UserModel> implements RowMapper<T> {
        private final UserModel.Factory<T> userModelFactory;

        public Mapper(@NonNull UserModel.Factory<T> userModelFactory) {
            this.userModelFactory = userModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Nullable columns are checked with isNull before reading, while id and email are NOT
            // NULL and read directly. is_self becomes true only for a stored 1: 0 or any other
            // number, such as 2, becomes false, and NULL stays null.
            return userModelFactory.creator.create(cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.getString(4), cursor.isNull(5) ? null : cursor.getInt(5) == 1, cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7));
        }
    }

    final class Factory<T extends UserModel> {
        public final UserModel.Creator<T> creator;

        public Factory(@NonNull UserModel.Creator<T> creator) {
            this.creator = creator;
        }

        @NonNull
        public SqlDelightQuery select_by_id(@NonNull String id) {
            return new Select_by_idQuery(id);
        }

        @NonNull
        public SqlDelightQuery select_self() {
            return new SqlDelightQuery("SELECT * FROM user AS user\n" + "WHERE user.is_self = 1", new TableSet("user"));
        }

        @NonNull
        public Mapper<T> select_by_idMapper() {
            return new Mapper<>(this);
        }

        @NonNull
        public Mapper<T> select_selfMapper() {
            return new Mapper<>(this);
        }

        private final class Select_by_idQuery extends SqlDelightQuery {
            @NonNull
            private final String id;

            Select_by_idQuery(@NonNull String id) {
                // Because id is the primary key, this query yields at most one row.
                super("SELECT * FROM user AS user\n" + "WHERE user.id =?1", new TableSet("user"));
                this.id = id;
            }

            @Override
            public void bindTo(SupportSQLiteProgram statement) {
                statement.bindString(1, id);
            }
        }
    }

    /**
     * Changes only the name fields and ibm_uid of the row with this id. email, is_self and
     * default_workspace_id keep their stored values, and a null argument writes NULL rather than
     * leaving the column as it was.
     */
    final class Update_row extends SqlDelightStatement {
        public Update_row(@NonNull SupportSQLiteDatabase database) {
            super("user", database.compileStatement("" + "UPDATE user\n" + "SET first_name=?, last_name=?, name=?, ibm_uid=?\n" + "WHERE id = ?"));
        }

        public void bind(@Nullable String first_name, @Nullable String last_name, @Nullable String name, @Nullable String ibm_uid, @NonNull String id) {
            if (first_name == null) {
                bindNull(1);
            } else {
                bindString(1, first_name);
            }
            if (last_name == null) {
                bindNull(2);
            } else {
                bindString(2, last_name);
            }
            if (name == null) {
                bindNull(3);
            } else {
                bindString(3, name);
            }
            if (ibm_uid == null) {
                bindNull(4);
            } else {
                bindString(4, ibm_uid);
            }
            bindString(5, id);
        }
    }

    final class Insert_row extends SqlDelightStatement {
        public Insert_row(@NonNull SupportSQLiteDatabase database) {
            // INSERT OR IGNORE leaves an existing row with the same id untouched, so a second
            // insert does not refresh names or flags; Update_row does that.
            super("user", database.compileStatement("" + "INSERT OR IGNORE INTO user (id, email, first_name, last_name, name, is_self, default_workspace_id, ibm_uid)\n" + "VALUES (?,?,?,?,?,?,?,?)"));
        }

        public void bind(@NonNull String id, @NonNull String email, @Nullable String first_name, @Nullable String last_name, @Nullable String name, @Nullable Boolean is_self, @Nullable String default_workspace_id, @Nullable String ibm_uid) {
            bindString(1, id);
            bindString(2, email);
            if (first_name == null) {
                bindNull(3);
            } else {
                bindString(3, first_name);
            }
            if (last_name == null) {
                bindNull(4);
            } else {
                bindString(4, last_name);
            }
            if (name == null) {
                bindNull(5);
            } else {
                bindString(5, name);
            }
            // A null is_self binds NULL explicitly, so the column's DEFAULT 0 does not apply and
            // select_self still skips the row; true binds 1 and false binds 0.
            if (is_self == null) {
                bindNull(6);
            } else {
                bindLong(6, is_self ? 1 : 0);
            }
            if (default_workspace_id == null) {
                bindNull(7);
            } else {
                bindString(7, default_workspace_id);
            }
            if (ibm_uid == null) {
                bindNull(8);
            } else {
                bindString(8, ibm_uid);
            }
        }
    }
}
