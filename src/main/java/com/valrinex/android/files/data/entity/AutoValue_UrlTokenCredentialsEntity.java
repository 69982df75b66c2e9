/*
 * Immutable value object pairing a token value with a subdomain name, an environment and a cache
 * time, all four required. Because the constructor rejects any null, equals, hashCode and toString
 * can use the fields with no null checks.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;

import org.threeten.bp.Instant;

final class AutoValue_UrlTokenCredentialsEntity extends UrlTokenCredentialsEntity {

  private final String value;
  private final String subdomain_name;
  private final Environment environment;
  private final Instant cache_utime;

  AutoValue_UrlTokenCredentialsEntity(
      String value,
      String subdomain_name,
      Environment environment,
      Instant cache_utime) {
    // The checks run in parameter order and stop at the first null, throwing NullPointerException
    // with a message naming that field. For example, if both value and environment are null, the
    // message is "Null value".
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    if (subdomain_name == null) {
      throw new NullPointerException("Null subdomain_name");
    }
    this.subdomain_name = subdomain_name;
    if (environment == null) {
      throw new NullPointerException("Null environment");
    }
    this.environment = environment;
    if (cache_utime == null) {
      throw new NullPointerException("Null cache_utime");
    }
    this.cache_utime = cache_utime;
  }

  @NonNull
  @Override
  public String value() {
    return value;
  }

  @NonNull
  @Override
  public String subdomain_name() {
    return subdomain_name;
  }

  @NonNull
  @Override
  public Environment environment() {
    return environment;
  }

  @NonNull
  @Override
  public Instant cache_utime() {
    return cache_utime;
  }

  @Override
  public String toString() {
    return "UrlTokenCredentialsEntity{"
        + "value=" + value
        + ", subdomain_name=" + subdomain_name
        + ", environment=" + environment
        + ", cache_utime=" + cache_utime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UrlTokenCredentialsEntity is accepted and read through its accessors. All four fields
    // must match, including cache_utime, so the same token with a different cache time is not
    // equal.
    if (o instanceof UrlTokenCredentialsEntity) {
      UrlTokenCredentialsEntity that = (UrlTokenCredentialsEntity) o;
      return (this.value.equals(that.value()))
          && (this.subdomain_name.equals(that.subdomain_name()))
          && (this.environment.equals(that.environment()))
          && (this.cache_utime.equals(that.cache_utime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mixing over the four fields in equals order. No
    // null guards are needed here.
    int h = 1;
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    h ^= subdomain_name.hashCode();
    h *= 1000003;
    h ^= environment.hashCode();
    h *= 1000003;
    h ^= cache_utime.hashCode();
    return h;
  }
}
