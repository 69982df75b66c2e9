/*
 * Concrete AutoValue-backed credential row, plus the adapters that map it to
 * url_token_credentials. Environment is stored as its int code and cache_utime as an Instant via
 * TypeColumnAdapter, and both adapters are handed to the model's Factory. create stamps a new
 * record with the current time, and isUpToDate checks that stamp against a one-week window through
 * CacheHelper.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.valrinex.android.files.data.util.CacheHelper;
import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

import org.threeten.bp.Instant;

@AutoValue
public abstract class UrlTokenCredentialsEntity implements UrlTokenCredentialsModel {
  // one week, in seconds
  private static final long CACHE_TIME = 604800L;

  /**
   * For example, QA encodes to 2 and 2 decodes back to QA. A stored code with no matching constant
   * gets null from the SparseArray lookup.
   */
  private static final ColumnAdapter<Environment, Long> TYPE_ADAPTER = new ColumnAdapter<Environment, Long>() {
    @Override @NonNull
    public Environment decode(Long databaseValue) {
      return Environment.valueOf(databaseValue.intValue());
    }

    @Override
    public Long encode(@NonNull Environment value) {
      return (long) value.value;
    }
  };

  public static final UrlTokenCredentialsModel.Factory<UrlTokenCredentialsEntity> FACTORY = new UrlTokenCredentialsModel.Factory<>(
      AutoValue_UrlTokenCredentialsEntity::new, TYPE_ADAPTER, TypeColumnAdapter.INSTANT_ADAPTER);

  public static final RowMapper<UrlTokenCredentialsEntity> MAPPER = FACTORY.select_by_valueMapper();

  public static UrlTokenCredentialsEntity create(String value, String subdomainName, Environment environment) {
    return new AutoValue_UrlTokenCredentialsEntity(value, subdomainName, environment, Instant.now());
  }

  public boolean isUpToDate() {
    return CacheHelper.isUpToDate(cache_utime(), CACHE_TIME);
  }

  public enum Environment {
    PRODUCTION(1),
    QA(2);

    /**
     * The static block fills this map, and it runs after the enum constants exist, so each code
     * maps to its constant.
     */
    private static SparseArray<Environment> map = new SparseArray<>();
    public final int value;

    static {
      for (Environment environment : values()) {
        map.put(environment.value, environment);
      }
    }

    Environment(int value) {
      this.value = value;
    }

    public static Environment valueOf(int value) {
      return map.get(value);
    }
  }
}
