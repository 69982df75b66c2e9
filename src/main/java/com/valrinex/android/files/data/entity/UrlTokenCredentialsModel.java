/*
 * Describes the url_token_credentials table, keyed by value, and the typed SQL around it. Factory
 * builds the two read queries and a Mapper that decodes rows through the Creator and the
 * environment and cache_utime adapters. The write statements compile their SQL once against a
 * SupportSQLiteDatabase and reuse the same Factory adapters in bind. Because Insert_row ignores a
 * row whose value already exists, refreshing an existing credential's timestamp has to go through
 * Update_row.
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

public interface UrlTokenCredentialsModel {
  @Deprecated public static final String VALUE = "value";
  @Deprecated public static final String SUBDOMAIN_NAME = "subdomain_name";
  @Deprecated public static final String ENVIRONMENT = "environment";
  @Deprecated public static final String CACHE_UTIME = "cache_utime";

  public abstract @NonNull String value();
  public abstract @NonNull String subdomain_name();
  public abstract @NonNull UrlTokenCredentialsEntity.Environment environment();
  public abstract @NonNull Instant cache_utime();

  @Deprecated
  public static final String TABLE_NAME = "url_token_credentials";

  /**
   * value is the primary key, so it identifies at most one row. The column order fixes Mapper's
   * indices: 0 for value through 3 for cache_utime.
   */
  public static final String CREATE_TABLE = "CREATE TABLE url_token_credentials (\n" +
      "    value TEXT NOT NULL PRIMARY KEY,\n" +
      "    subdomain_name TEXT NOT NULL,\n" +
      "    environment INTEGER NOT NULL,\n" +
      "    cache_utime INTEGER NOT NULL\n" +
      ")";

  public interface Creator<T extends UrlTokenCredentialsModel> {
    T create(
        @NonNull String value,
        @NonNull String subdomain_name,
        @NonNull UrlTokenCredentialsEntity.Environment environment,
        @NonNull Instant cache_utime
    );
  }

  public final static class Mapper<T extends UrlTokenCredentialsModel> implements RowMapper<T> {
    private final Factory<T> urlTokenCredentialsModelFactory;

    public Mapper(@NonNull Factory<T> urlTokenCredentialsModelFactory) {
      this.urlTokenCredentialsModelFactory = urlTokenCredentialsModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      return urlTokenCredentialsModelFactory.creator.create(
          cursor.getString(0),
          cursor.getString(1),
          urlTokenCredentialsModelFactory.environmentAdapter.decode(cursor.getLong(2)),
          urlTokenCredentialsModelFactory.cache_utimeAdapter.decode(cursor.getLong(3))
      );
    }
  }

  /**
   * Factory holds the Creator and the two adapters that Mapper, Insert_row and Update_row share,
   * keeping encoding and decoding symmetric.
   */
  public final static class Factory<T extends UrlTokenCredentialsModel> {
    public final Creator<T> creator;

    public final ColumnAdapter<UrlTokenCredentialsEntity.Environment, Long> environmentAdapter;

    public final ColumnAdapter<Instant, Long> cache_utimeAdapter;

    public Factory(
        @NonNull Creator<T> creator,
        @NonNull ColumnAdapter<UrlTokenCredentialsEntity.Environment, Long> environmentAdapter,
        @NonNull ColumnAdapter<Instant, Long> cache_utimeAdapter
    ) {
      this.creator = creator;
      this.environmentAdapter = environmentAdapter;
      this.cache_utimeAdapter = cache_utimeAdapter;
    }

    @NonNull
    public SqlDelightQuery select_by_value(@NonNull String value) {
      return new Select_by_valueQuery(value);
    }

    /**
     * This method and select_allMapper each build a Mapper over this Factory. Both queries select
     * every column, so either mapper reads rows from either query.
     */
    @NonNull
    public Mapper<T> select_by_valueMapper() {
      return new Mapper<T>(this);
    }

    @NonNull
    public SqlDelightQuery select_all() {
      String sql = "SELECT * FROM url_token_credentials";

      return new SqlDelightQuery(sql, new TableSet("url_token_credentials"));
    }

    @NonNull
    public Mapper<T> select_allMapper() {
      return new Mapper<T>(this);
    }

    /**
     * The SQL uses the numbered parameter ?1, which bindTo fills at index 1. Since value is the
     * primary key, the query yields at most one row.
     */
    private final class Select_by_valueQuery extends SqlDelightQuery {
      private final @NonNull String value;

      Select_by_valueQuery(@NonNull String value) {
        super("SELECT * FROM url_token_credentials\n"
            + "WHERE value = ?1", new TableSet("url_token_credentials"));
        this.value = value;
      }

      @Override public void bindTo(SupportSQLiteProgram statement) {
        statement.bindString(1, value);
      }
    }
  }

  /**
   * With OR IGNORE, inserting a value that already exists leaves the old row and its old
   * cache_utime in place, and raises no error.
   */
  public final static class Insert_row extends SqlDelightStatement {
    private final Factory<? extends UrlTokenCredentialsModel> urlTokenCredentialsModelFactory;

    public Insert_row(@NonNull SupportSQLiteDatabase database,
        Factory<? extends UrlTokenCredentialsModel> urlTokenCredentialsModelFactory) {
      super("url_token_credentials", database.compileStatement("INSERT OR IGNORE INTO url_token_credentials (value, subdomain_name, environment, cache_utime)\n"
          + "VALUES (?,?,?,?)"));

      this.urlTokenCredentialsModelFactory = urlTokenCredentialsModelFactory;
    }

    public void bind(@NonNull String value, @NonNull String subdomain_name, @NonNull UrlTokenCredentialsEntity.Environment environment, @NonNull Instant cache_utime) {
      bindString(1, value);
      bindString(2, subdomain_name);
      bindLong(3, urlTokenCredentialsModelFactory.environmentAdapter.encode(environment));
      bindLong(4, urlTokenCredentialsModelFactory.cache_utimeAdapter.encode(cache_utime));
    }
  }

  /**
   * Only cache_utime changes; subdomain_name and environment keep their stored values. Placeholder
   * 1 is the time and placeholder 2 is the key.
   */
  public final static class Update_row extends SqlDelightStatement {
    private final Factory<? extends UrlTokenCredentialsModel> urlTokenCredentialsModelFactory;

    public Update_row(@NonNull SupportSQLiteDatabase database,
        Factory<? extends UrlTokenCredentialsModel> urlTokenCredentialsModelFactory) {
      super("url_token_credentials", database.compileStatement("UPDATE url_token_credentials\n"
          + "SET cache_utime=?\n"
          + "WHERE value = ?"));

      this.urlTokenCredentialsModelFactory = urlTokenCredentialsModelFactory;
    }

    public void bind(@NonNull Instant cache_utime, @NonNull String value) {
      bindLong(1, urlTokenCredentialsModelFactory.cache_utimeAdapter.encode(cache_utime));
      bindString(2, value);
    }
  }

  /**
   * Removes the row with this value. A value that matches no row deletes nothing.
   */
  public final static class Delete_row extends SqlDelightStatement {
    public Delete_row(@NonNull SupportSQLiteDatabase database) {
      super("url_token_credentials", database.compileStatement("DELETE FROM url_token_credentials\n"
          + "WHERE value = ?"));
    }

    public void bind(@NonNull String value) {
      bindString(1, value);
    }
  }
}
