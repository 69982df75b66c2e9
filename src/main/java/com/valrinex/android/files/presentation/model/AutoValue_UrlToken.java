/*
 * Holds a URL token as an immutable value with a required id and updatedAt, plus an optional
 * value, shortUrl, purpose and expiresAt. Instances come only from the nested Builder. No
 * toBuilder() is defined here, so changing a token means building a new one and setting every
 * field again. equals and hashCode cover all six fields and treat two nulls as equal.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

/**
 * Immutable URL token value; id and updatedAt are required, the other fields may be null.
 */
final class AutoValue_UrlToken extends UrlToken {

  private final String id;

  private final String value;

  private final String shortUrl;

  private final UrlToken.Purpose purpose;

  /**
   * May be null, and nothing here compares it with updatedAt or with the current time.
   */
  private final Instant expiresAt;

  private final Instant updatedAt;

  private AutoValue_UrlToken(
      String id,
      @Nullable String value,
      @Nullable String shortUrl,
      @Nullable UrlToken.Purpose purpose,
      @Nullable Instant expiresAt,
      Instant updatedAt) {
    this.id = id;
    this.value = value;
    this.shortUrl = shortUrl;
    this.purpose = purpose;
    this.expiresAt = expiresAt;
    this.updatedAt = updatedAt;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String value() {
    return value;
  }

  @Nullable
  @Override
  public String shortUrl() {
    return shortUrl;
  }

  @Nullable
  @Override
  public UrlToken.Purpose purpose() {
    return purpose;
  }

  @Nullable
  @Override
  public Instant expiresAt() {
    return expiresAt;
  }

  @NonNull
  @Override
  public Instant updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "UrlToken{"
        + "id=" + id + ", "
        + "value=" + value + ", "
        + "shortUrl=" + shortUrl + ", "
        + "purpose=" + purpose + ", "
        + "expiresAt=" + expiresAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UrlToken) {
      UrlToken that = (UrlToken) o;
      // id and updatedAt are compared directly because build() never lets them be null. The other
      // four use null-safe comparisons, so two tokens that both lack a shortUrl still match on
      // that field.
      return (this.id.equals(that.id()))
           && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()))
           && ((this.shortUrl == null) ? (that.shortUrl() == null) : this.shortUrl.equals(that.shortUrl()))
           && ((this.purpose == null) ? (that.purpose() == null) : this.purpose.equals(that.purpose()))
           && ((this.expiresAt == null) ? (that.expiresAt() == null) : this.expiresAt.equals(that.expiresAt()))
           && (this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same scheme as the other values: multiply by 1000003 and XOR in each field's
    // hash, with 0 for a null optional field. Tokens that compare equal therefore hash equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (value == null) ? 0 : value.hashCode();
    h$ *= 1000003;
    h$ ^= (shortUrl == null) ? 0 : shortUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (purpose == null) ? 0 : purpose.hashCode();
    h$ *= 1000003;
    h$ ^= (expiresAt == null) ? 0 : expiresAt.hashCode();
    h$ *= 1000003;
    h$ ^= updatedAt.hashCode();
    return h$;
  }

  static final class Builder extends UrlToken.Builder {
    private String id;
    private String value;
    private String shortUrl;
    private UrlToken.Purpose purpose;
    private Instant expiresAt;
    private Instant updatedAt;
    Builder() {
    }
    @Override
    public UrlToken.Builder id(String id) {
      // Fails fast at the setter. By contrast, value, shortUrl, purpose and expiresAt accept null
      // and simply leave that field empty.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public UrlToken.Builder value(String value) {
      this.value = value;
      return this;
    }
    @Override
    public UrlToken.Builder shortUrl(String shortUrl) {
      this.shortUrl = shortUrl;
      return this;
    }
    @Override
    public UrlToken.Builder purpose(UrlToken.Purpose purpose) {
      this.purpose = purpose;
      return this;
    }
    @Override
    public UrlToken.Builder expiresAt(Instant expiresAt) {
      this.expiresAt = expiresAt;
      return this;
    }
    @Override
    public UrlToken.Builder updatedAt(Instant updatedAt) {
      if (updatedAt == null) {
        throw new NullPointerException("Null updatedAt");
      }
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public UrlToken build() {
      // A builder with only id set fails with "Missing required properties: updatedAt". With
      // neither field set, both names appear, id first.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.updatedAt == null) {
        missing += " updatedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UrlToken(
          this.id,
          this.value,
          this.shortUrl,
          this.purpose,
          this.expiresAt,
          this.updatedAt);
    }
  }

}
