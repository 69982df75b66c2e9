/*
 * Defines the organization table, statements that add a row or rename one, and a Mapper that
 * builds an object from a row through the Factory's Creator. subdomain_name and url_id may be
 * null, and a null passes unchanged from the bind calls into the table and from there into the
 * mapped object.
 */
package com.valrinex.android.files.data.entity;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

public interface OrganizationModel {
    @Deprecated
    String TABLE_NAME = "organization";
    @Deprecated
    String ID = "id";
    @Deprecated
    String NAME = "name";
    @Deprecated
    String SUBDOMAIN_NAME = "subdomain_name";
    @Deprecated
    String URL_ID = "url_id";

    /**
     * name is UNIQUE as well as id, so two organizations cannot share a name.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE " + TABLE_NAME + " (\n"
            + "    " + ID + " TEXT NOT NULL PRIMARY KEY,\n"
            + "    " + NAME + " TEXT NOT NULL UNIQUE,\n"
            + "    " + SUBDOMAIN_NAME + " TEXT NULL,\n"
            + "    " + URL_ID + " TEXT NULL\n"
            + ")";

    @NonNull
    String id();

    @NonNull
    String name();

    @Nullable
    String subdomain_name();

    @Nullable
    String url_id();

    interface Creator<T extends OrganizationModel> {
        T create(
                @NonNull String id,
                @NonNull String name,
                @Nullable String subdomain_name,
                @Nullable String url_id
        );
    }

    /**
     * With OR IGNORE, a row whose id or name already exists is skipped silently. For example, a
     * new id with a name that is already taken is not inserted.
     */
    final class Insert_row extends SqlDelightStatement {
        public Insert_row(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                    + "INSERT OR IGNORE INTO " + TABLE_NAME + " ("
                    + ID + ", "
                    + NAME + ", "
                    + SUBDOMAIN_NAME + ", "
                    + URL_ID + ")\n"
                    + "VALUES (?, ?, ?, ?)"));
        }

        public void bind(
                @NonNull String id,
                @NonNull String name,
                @Nullable String subdomain_name,
                @Nullable String url_id
        ) {
            bindString(1, id);
            bindString(2, name);
            // A missing optional value binds SQL NULL explicitly.
            if (subdomain_name == null) {
                bindNull(3);
            } else {
                bindString(3, subdomain_name);
            }
            if (url_id == null) {
                bindNull(4);
            } else {
                bindString(4, url_id);
            }
        }
    }

    /**
     * Changes only name. Because name is UNIQUE and this UPDATE has no conflict clause, renaming
     * to a name another row already holds raises a constraint error.
     */
    final class Update_row extends SqlDelightStatement {
        public Update_row(@NonNull SupportSQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                    + "UPDATE " + TABLE_NAME + "\n"
                    + "SET " + NAME + " = ?\n"
                    + "WHERE " + ID + " = ?"));
        }

        public void bind(@NonNull String name, @NonNull String id) {
            bindString(1, name);
            bindString(2, id);
        }
    }

    /**
     * Holds only the Creator. No queries are defined here, so a Mapper is built straight from a
     * Factory.
     */
    final class Factory<T extends OrganizationModel> {
        public final Creator<T> creator;

        public Factory(@NonNull Creator<T> creator) {
            this.creator = creator;
        }
    }

    final class Mapper<T extends OrganizationModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(@NonNull Factory<T> factory) {
            this.factory = factory;
        }

        @NonNull
        @Override
        public T map(@NonNull Cursor cursor) {
            // Reads columns by position in table order. The isNull checks keep an absent
            // subdomain_name or url_id as null instead of reading it as a string.
            return factory.creator.create(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3)
            );
        }
    }
}
