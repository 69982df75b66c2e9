/*
 * Immutable holder for UrlTokenEntity's nine fields. The constructor rejects nulls for six of them
 * and accepts null only for short_url, expires_at and data. equals and hashCode cover all nine
 * fields in the same order. Two nulls count as equal and a null hashes as 0, so equal objects
 * always hash alike and can be used as map keys or set members.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

final class AutoValue_UrlTokenEntity extends UrlTokenEntity {

  private final String id;
  private final String value;
  private final Purpose purpose;
  private final String short_url;
  private final Instant expires_at;
  private final Instant updated_at;
  private final UrlTokenDataEntity data;
  private final String org_id;
  private final Instant cache_utime;

  /**
   * Each required argument is checked just before it is stored. The first null among id, value,
   * purpose, updated_at, org_id and cache_utime stops construction with a NullPointerException
   * that names that field.
   */
  AutoValue_UrlTokenEntity(
      String id,
      String value,
      Purpose purpose,
      @Nullable String short_url,
      @Nullable Instant expires_at,
      Instant updated_at,
      @Nullable UrlTokenDataEntity data,
      String org_id,
      Instant cache_utime) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    if (purpose == null) {
      throw new NullPointerException("Null purpose");
    }
    this.purpose = purpose;
    this.short_url = short_url;
    this.expires_at = expires_at;
    if (updated_at == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updated_at = updated_at;
    this.data = data;
    if (org_id == null) {
      throw new NullPointerException("Null org_id");
    }
    this.org_id = org_id;
    if (cache_utime == null) {
      throw new NullPointerException("Null cache_utime");
    }
    this.cache_utime = cache_utime;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String value() {
    return value;
  }

  @NonNull
  @Override
  public Purpose purpose() {
    return purpose;
  }

  @Nullable
  @Override
  public String short_url() {
    return short_url;
  }

  @Nullable
  @Override
  public Instant expires_at() {
    return expires_at;
  }

  @NonNull
  @Override
  public Instant updated_at() {
    return updated_at;
  }

  @Nullable
  @Override
  public UrlTokenDataEntity data() {
    return data;
  }

  @NonNull
  @Override
  public String org_id() {
    return org_id;
  }

  @NonNull
  @Override
  public Instant cache_utime() {
    return cache_utime;
  }

  @Override
  public String toString() {
    // Prints every field, including value and data; absent optional fields show as the text null.
    return "UrlTokenEntity{"
        + "id=" + id + ", "
        + "value=" + value + ", "
        + "purpose=" + purpose + ", "
        + "short_url=" + short_url + ", "
        + "expires_at=" + expires_at + ", "
        + "updated_at=" + updated_at + ", "
        + "data=" + data + ", "
        + "org_id=" + org_id + ", "
        + "cache_utime=" + cache_utime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any UrlTokenEntity with the same field
    // values counts as equal, not only this class.
    if (o instanceof UrlTokenEntity) {
      UrlTokenEntity that = (UrlTokenEntity) o;
      // For short_url, expires_at and data, null matches only null; otherwise the stored object's
      // equals decides.
      return ((this.id.equals(that.id()))
           && (this.value.equals(that.value()))
           && (this.purpose.equals(that.purpose()))
           && ((this.short_url == null) ? (that.short_url() == null) : this.short_url.equals(that.short_url()))
           && ((this.expires_at == null) ? (that.expires_at() == null) : this.expires_at.equals(that.expires_at()))
           && (this.updated_at.equals(that.updated_at()))
           && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
           && (this.org_id.equals(that.org_id()))
           && (this.cache_utime.equals(that.cache_utime())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order as h = (h ^ fieldHash) * 1000003, with int overflow
    // wrapping, and the last field is XORed without a multiply. A null field contributes 0, so an
    // absent short_url and one whose hash is 0 land on the same value; equals still tells them
    // apart.
    int h = 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    h ^= purpose.hashCode();
    h *= 1000003;
    h ^= (short_url == null) ? 0 : short_url.hashCode();
    h *= 1000003;
    h ^= (expires_at == null) ? 0 : expires_at.hashCode();
    h *= 1000003;
    h ^= updated_at.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= org_id.hashCode();
    h *= 1000003;
    h ^= cache_utime.hashCode();
    return h;
  }

}
