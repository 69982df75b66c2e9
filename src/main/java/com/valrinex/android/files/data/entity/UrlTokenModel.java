/*
 * Describes the url_token table and its SQL: column-name constants and the schema, one accessor
 * per column, a Creator that builds row objects, and a Factory. The Factory holds that Creator
 * plus the ColumnAdapters that turn the enum, Instants and the data object into stored longs and
 * text. Row mappers read cursors by column position, and compiled statements cover insert, update
 * and delete. Reads go through Factory.select_full_by_value with Select_full_by_valueMapper, and
 * writes bind through the same Factory's adapters, so values are encoded and decoded the same way
 * in both directions.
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

@SuppressWarnings("ALL")
public interface UrlTokenModel {
  @Deprecated
  String TABLE_NAME = "url_token";

  @Deprecated
  String ID = "id";

  @Deprecated
  String VALUE = "value";

  @Deprecated
  String PURPOSE = "purpose";

  @Deprecated
  String SHORT_URL = "short_url";

  @Deprecated
  String EXPIRES_AT = "expires_at";

  @Deprecated
  String UPDATED_AT = "updated_at";

  @Deprecated
  String DATA = "data";

  @Deprecated
  String ORG_ID = "org_id";

  @Deprecated
  String CACHE_UTIME = "cache_utime";

  /**
   * This column order fixes the cursor positions the mappers read under SELECT *, from id at 0 to
   * cache_utime at 8; adding or moving a column shifts every index after it. value must be unique
   * across rows, and the foreign key is declared ON DELETE CASCADE, so where foreign keys are
   * enforced, deleting an organization deletes its tokens.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE url_token (\n"
      + "    id TEXT NOT NULL PRIMARY KEY,\n"
      + "    value TEXT NOT NULL UNIQUE,\n"
      + "    purpose INTEGER NOT NULL,\n"
      + "    short_url TEXT NULL,\n"
      + "    expires_at INTEGER NULL,\n"
      + "    updated_at INTEGER NOT NULL,\n"
      + "    data TEXT NULL,\n"
      + "    org_id TEXT NOT NULL,\n"
      + "    cache_utime INTEGER NOT NULL,\n"
      + "    FOREIGN KEY (org_id) REFERENCES organization(id) ON DELETE CASCADE\n"
      + ")";

  @NonNull
  String id();

  @NonNull
  String value();

  @NonNull
  UrlTokenEntity.Purpose purpose();

  @Nullable
  String short_url();

  @Nullable
  Instant expires_at();

  @NonNull
  Instant updated_at();

  @Nullable
  UrlTokenDataEntity data();

  @NonNull
  String org_id();

  @NonNull
  Instant cache_utime();

  /**
   * Builds a row object from already decoded values in table column order; both mappers and the
   * constructor passed in UrlTokenEntity must keep this order.
   */
  interface Creator<T extends UrlTokenModel> {
    T create(@NonNull String id, @NonNull String value, @NonNull UrlTokenEntity.Purpose purpose, @Nullable String short_url, @Nullable Instant expires_at, @NonNull Instant updated_at, @Nullable UrlTokenDataEntity data, @NonNull String org_id, @NonNull Instant cache_utime);
  }

  final class Mapper<T extends UrlTokenModel> implements RowMapper<T> {
    private final UrlTokenModel.Factory<T> urlTokenModelFactory;

    public Mapper(@NonNull UrlTokenModel.Factory<T> urlTokenModelFactory) {
      this.urlTokenModelFactory = urlTokenModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      return urlTokenModelFactory.creator.create(
          cursor.getString(0),
          cursor.getString(1),
          urlTokenModelFactory.purposeAdapter.decode(cursor.getLong(2)),
          cursor.isNull(3) ? null : cursor.getString(3),
          cursor.isNull(4) ? null : urlTokenModelFactory.expires_atAdapter.decode(cursor.getLong(4)),
          urlTokenModelFactory.updated_atAdapter.decode(cursor.getLong(5)),
          !cursor.isNull(6) ? urlTokenModelFactory.dataAdapter.decode(cursor.getString(6)) : null,
          cursor.getString(7),
          urlTokenModelFactory.cache_utimeAdapter.decode(cursor.getLong(8))
      );
    }
  }

  /**
   * Holds the creator and one adapter per column whose stored form differs from its Java type.
   * Mapper, the join mapper and every statement class read these fields, so one Factory decides
   * how all columns are encoded.
   */
  final class Factory<T extends UrlTokenModel> {
    public final UrlTokenModel.Creator<T> creator;

    public final ColumnAdapter<UrlTokenEntity.Purpose, Long> purposeAdapter;

    public final ColumnAdapter<Instant, Long> expires_atAdapter;

    public final ColumnAdapter<Instant, Long> updated_atAdapter;

    public final ColumnAdapter<UrlTokenDataEntity, String> dataAdapter;

    public final ColumnAdapter<Instant, Long> cache_utimeAdapter;

    public Factory(@NonNull UrlTokenModel.Creator<T> creator, @NonNull ColumnAdapter<UrlTokenEntity.Purpose, Long> purposeAdapter, @NonNull ColumnAdapter<Instant, Long> expires_atAdapter, @NonNull ColumnAdapter<Instant, Long> updated_atAdapter, @NonNull ColumnAdapter<UrlTokenDataEntity, String> dataAdapter, @NonNull ColumnAdapter<Instant, Long> cache_utimeAdapter) {
      this.creator = creator;
      this.purposeAdapter = purposeAdapter;
      this.expires_atAdapter = expires_atAdapter;
      this.updated_atAdapter = updated_atAdapter;
      this.dataAdapter = dataAdapter;
      this.cache_utimeAdapter = cache_utimeAdapter;
    }

    @NonNull
    public SqlDelightQuery select_full_by_value(@NonNull String value) {
      return new Select_full_by_valueQuery(value);
    }

    @NonNull
    public <T2 extends OrganizationModel, R extends Select_full_by_valueModel<T, T2>> Select_full_by_valueMapper<T, T2, R> select_full_by_valueMapper(Select_full_by_valueCreator<T, T2, R> creator, OrganizationModel.Factory<T2> organizationModelFactory) {
      return new Select_full_by_valueMapper<>(creator, this, organizationModelFactory);
    }

    private final class Select_full_by_valueQuery extends SqlDelightQuery {
      @NonNull
      private final String value;

      Select_full_by_valueQuery(@NonNull String value) {
        // The LEFT JOIN keeps the token even when no organization row has its org_id, leaving the
        // organization columns NULL; the TableSet names both tables the result reads from.
        super("SELECT * FROM url_token AS urlToken\n"
                + "LEFT JOIN organization AS organization ON urlToken.org_id = organization.id\n"
                + "WHERE urlToken.value = ?1",
            new TableSet("url_token", "organization"));
        this.value = value;
      }

      @Override
      public void bindTo(SupportSQLiteProgram statement) {
        // Placeholder ?1 in the SQL is bound at index 1 here.
        statement.bindString(1, value);
      }
    }
  }

  interface Select_full_by_valueModel<T1 extends UrlTokenModel, T2 extends OrganizationModel> {
    @NonNull
    T1 urlToken();

    @Nullable
    T2 organization();
  }

  interface Select_full_by_valueCreator<T1 extends UrlTokenModel, T2 extends OrganizationModel, T extends Select_full_by_valueModel<T1, T2>> {
    T create(@NonNull T1 urlToken, @Nullable T2 organization);
  }

  final class Select_full_by_valueMapper<T1 extends UrlTokenModel, T2 extends OrganizationModel, T extends Select_full_by_valueModel<T1, T2>> implements RowMapper<T> {
    private final UrlTokenModel.Factory<T1> urlTokenModelFactory;

    private final OrganizationModel.Factory<T2> organizationModelFactory;

    private final UrlTokenModel.Select_full_by_valueCreator<T1, T2, T> creator;

    public Select_full_by_valueMapper(Select_full_by_valueCreator<T1, T2, T> creator, @NonNull UrlTokenModel.Factory<T1> urlTokenModelFactory, @NonNull OrganizationModel.Factory<T2> organizationModelFactory) {
      this.creator = creator;
      this.urlTokenModelFactory = urlTokenModelFactory;
      this.organizationModelFactory = organizationModelFactory;
    }

    @NonNull
    @Override
    public T map(@NonNull Cursor cursor) {
      // Columns 0 to 8 hold the token exactly as in Mapper.map, and SELECT * appends the
      // organization columns from index 9. If column 9, the organization id, is NULL, the LEFT
      // JOIN found no match and organization() is null. Otherwise columns 9 to 12 build it, with
      // 11 and 12 allowed to be NULL.
      return creator.create(
          urlTokenModelFactory.creator.create(
              cursor.getString(0),
              cursor.getString(1),
              urlTokenModelFactory.purposeAdapter.decode(cursor.getLong(2)),
              cursor.isNull(3) ? null : cursor.getString(3),
              cursor.isNull(4) ? null : urlTokenModelFactory.expires_atAdapter.decode(cursor.getLong(4)),
              urlTokenModelFactory.updated_atAdapter.decode(cursor.getLong(5)),
              !cursor.isNull(6) ? urlTokenModelFactory.dataAdapter.decode(cursor.getString(6)) : null,
              cursor.getString(7),
              urlTokenModelFactory.cache_utimeAdapter.decode(cursor.getLong(8))),
          cursor.isNull(9) ? null : organizationModelFactory.creator.create(
              cursor.getString(9),
              cursor.getString(10),
              cursor.isNull(11) ? null : cursor.getString(11),
              cursor.isNull(12) ? null : cursor.getString(12))
      );
    }
  }

  /**
   * Sets a token's expiry and cache time by primary key id; a null expires_at clears the expiry,
   * and every other column keeps its stored value.
   */
  final class Update_url_token extends SqlDelightStatement {
    private final UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory;

    public Update_url_token(@NonNull SupportSQLiteDatabase database, UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory) {
      super("url_token", database.compileStatement(""
          + "UPDATE url_token\n"
          + "SET expires_at=?, cache_utime=?\n"
          + "WHERE id = ?"));
      this.urlTokenModelFactory = urlTokenModelFactory;
    }

    public void bind(@Nullable Instant expires_at, @NonNull Instant cache_utime, @NonNull String id) {
      if (expires_at == null) {
        bindNull(1);
      } else {
        bindLong(1, urlTokenModelFactory.expires_atAdapter.encode(expires_at));
      }
      bindLong(2, urlTokenModelFactory.cache_utimeAdapter.encode(cache_utime));
      bindString(3, id);
    }
  }

  /**
   * Same SET as Update_url_token but keyed by the token value, so callers that hold only the value
   * can change the row; since value is UNIQUE, at most one row changes.
   */
  final class Update_url_token_as_expired extends SqlDelightStatement {
    private final UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory;

    public Update_url_token_as_expired(@NonNull SupportSQLiteDatabase database, UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory) {
      super("url_token", database.compileStatement(""
          + "UPDATE url_token\n"
          + "SET expires_at=?, cache_utime=?\n"
          + "WHERE value = ?"));
      this.urlTokenModelFactory = urlTokenModelFactory;
    }

    public void bind(@Nullable Instant expires_at, @NonNull Instant cache_utime, @NonNull String value) {
      if (expires_at == null) {
        bindNull(1);
      } else {
        bindLong(1, urlTokenModelFactory.expires_atAdapter.encode(expires_at));
      }
      bindLong(2, urlTokenModelFactory.cache_utimeAdapter.encode(cache_utime));
      bindString(3, value);
    }
  }

  /**
   * Removes every token whose expires_at is earlier than the bound instant. Rows with NULL
   * expires_at never match, because a comparison with NULL is not true in SQL, and binding null
   * makes the statement delete nothing.
   */
  final class Delete_expired extends SqlDelightStatement {
    private final UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory;

    public Delete_expired(@NonNull SupportSQLiteDatabase database, UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory) {
      super("url_token", database.compileStatement(""
          + "DELETE FROM url_token\n"
          + "WHERE expires_at < ?"));
      this.urlTokenModelFactory = urlTokenModelFactory;
    }

    public void bind(@Nullable Instant expires_at) {
      if (expires_at == null) {
        bindNull(1);
      } else {
        bindLong(1, urlTokenModelFactory.expires_atAdapter.encode(expires_at));
      }
    }
  }

  /**
   * INSERT OR IGNORE skips the new row without error when its id or value already exists, so the
   * stored row is kept unchanged rather than replaced; refreshing it needs one of the update
   * statements.
   */
  final class Insert_row extends SqlDelightStatement {
    private final UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory;

    public Insert_row(@NonNull SupportSQLiteDatabase database, UrlTokenModel.Factory<? extends UrlTokenModel> urlTokenModelFactory) {
      super("url_token", database.compileStatement(""
          + "INSERT OR IGNORE INTO url_token (id, value, purpose, short_url, expires_at, data, org_id, updated_at, cache_utime)\n"
          + "VALUES (?,?,?,?,?,?,?,?,?)"));
      this.urlTokenModelFactory = urlTokenModelFactory;
    }

    /**
     * Parameters follow the INSERT column list, not the table order: data and org_id come before
     * updated_at, so positions 6 to 9 differ from the cursor indices the mappers use.
     */
    public void bind(@NonNull String id, @NonNull String value, @NonNull UrlTokenEntity.Purpose purpose, @Nullable String short_url, @Nullable Instant expires_at, @Nullable UrlTokenDataEntity data, @NonNull String org_id, @NonNull Instant updated_at, @NonNull Instant cache_utime) {
      bindString(1, id);
      bindString(2, value);
      bindLong(3, urlTokenModelFactory.purposeAdapter.encode(purpose));
      if (short_url == null) {
        bindNull(4);
      } else {
        bindString(4, short_url);
      }
      if (expires_at == null) {
        bindNull(5);
      } else {
        bindLong(5, urlTokenModelFactory.expires_atAdapter.encode(expires_at));
      }
      if (data == null) {
        bindNull(6);
      } else {
        bindString(6, urlTokenModelFactory.dataAdapter.encode(data));
      }
      bindString(7, org_id);
      bindLong(8, urlTokenModelFactory.updated_atAdapter.encode(updated_at));
      bindLong(9, urlTokenModelFactory.cache_utimeAdapter.encode(cache_utime));
    }
  }
}
