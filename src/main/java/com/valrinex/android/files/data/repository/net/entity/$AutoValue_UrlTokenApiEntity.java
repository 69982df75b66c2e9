package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.UrlTokenDataEntity;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

/**
 * Value type for a URL token; id, value, purpose and data are required, while expiry, update time,
 * short URL and org id may be null.
 */
abstract class $AutoValue_UrlTokenApiEntity extends UrlTokenApiEntity {

  private final String id;

  private final String value;

  private final UrlTokenApiEntity.Purpose purpose;

  private final UrlTokenDataEntity data;

  private final @Nullable Instant expiresAt;

  private final @Nullable Instant updatedAt;

  private final @Nullable String shortUrl;

  private final @Nullable String orgId;

  $AutoValue_UrlTokenApiEntity(
      String id,
      String value,
      UrlTokenApiEntity.Purpose purpose,
      UrlTokenDataEntity data,
      @Nullable Instant expiresAt,
      @Nullable Instant updatedAt,
      @Nullable String shortUrl,
      @Nullable String orgId) {
    // Required fields are checked in declaration order, so the first null one is the one reported.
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
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    // The optional fields are taken as given without checks; a null here means the value is
    // absent.
    this.expiresAt = expiresAt;
    this.updatedAt = updatedAt;
    this.shortUrl = shortUrl;
    this.orgId = orgId;
  }

  @SerializedName("id")
  @Override public String id() {
    return id;
  }

  @SerializedName("value")
  @Override public String value() {
    return value;
  }

  @SerializedName("purpose")
  @Override public UrlTokenApiEntity.Purpose purpose() {
    return purpose;
  }

  @SerializedName("data")
  @Override public UrlTokenDataEntity data() {
    return data;
  }

  @SerializedName("expires_at")
  @Nullable
  @Override public Instant expiresAt() {
    return expiresAt;
  }

  @SerializedName("updated_at")
  @Nullable
  @Override public Instant updatedAt() {
    return updatedAt;
  }

  @SerializedName("short_url")
  @Nullable
  @Override public String shortUrl() {
    return shortUrl;
  }

  /**
   * This has no SerializedName mapping, unlike the other accessors, so orgId is not tied to a JSON
   * name here.
   */
  @Nullable
  @Override public String orgId() {
    return orgId;
  }

  @Override
  public String toString() {
    return "UrlTokenApiEntity{"
        + "id=" + id
        + ", value=" + value
        + ", purpose=" + purpose
        + ", data=" + data
        + ", expiresAt=" + expiresAt
        + ", updatedAt=" + updatedAt
        + ", shortUrl=" + shortUrl
        + ", orgId=" + orgId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UrlTokenApiEntity) {
      UrlTokenApiEntity that = (UrlTokenApiEntity) o;
      // Required fields compare directly; each nullable field is equal only when both are null or
      // both are equal.
      return (this.id.equals(that.id()))
           && (this.value.equals(that.value()))
           && (this.purpose.equals(that.purpose()))
           && (this.data.equals(that.data()))
           && ((this.expiresAt == null) ? (that.expiresAt() == null) : this.expiresAt.equals(that.expiresAt()))
           && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
           && ((this.shortUrl == null) ? (that.shortUrl() == null) : this.shortUrl.equals(that.shortUrl()))
           && ((this.orgId == null) ? (that.orgId() == null) : this.orgId.equals(that.orgId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in and then multiplied by 1000003 before the next one, so the field
    // order matters; a null optional field contributes 0.
    int h = 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    h *= 1000003;
    h ^= this.purpose.hashCode();
    h *= 1000003;
    h ^= this.data.hashCode();
    h *= 1000003;
    h ^= (expiresAt == null) ? 0 : this.expiresAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h *= 1000003;
    h ^= (shortUrl == null) ? 0 : this.shortUrl.hashCode();
    h *= 1000003;
    h ^= (orgId == null) ? 0 : this.orgId.hashCode();
    return h;
  }

  /**
   * Returns a builder preloaded with every field, so a copy can change one value and keep the
   * rest.
   */
  @Override
  public UrlTokenApiEntity.Builder toBuilder() {
    return new $AutoValue_UrlTokenApiEntity.Builder(this);
  }

  static final class Builder extends UrlTokenApiEntity.Builder {

    private String id;

    private String value;

    private UrlTokenApiEntity.Purpose purpose;

    private UrlTokenDataEntity data;

    private Instant expiresAt;

    private Instant updatedAt;

    private String shortUrl;

    private String orgId;

    Builder() {
    }

    /**
     * Copies all eight values, including nulls, from the source; the required fields start out
     * set.
     */
    private Builder(UrlTokenApiEntity source) {
      this.id = source.id();
      this.value = source.value();
      this.purpose = source.purpose();
      this.data = source.data();
      this.expiresAt = source.expiresAt();
      this.updatedAt = source.updatedAt();
      this.shortUrl = source.shortUrl();
      this.orgId = source.orgId();
    }

    @Override
    public UrlTokenApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public UrlTokenApiEntity.Builder value(String value) {
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }

    @Override
    public UrlTokenApiEntity.Builder purpose(UrlTokenApiEntity.Purpose purpose) {
      if (purpose == null) {
        throw new NullPointerException("Null purpose");
      }
      this.purpose = purpose;
      return this;
    }

    @Override
    public UrlTokenApiEntity.Builder data(UrlTokenDataEntity data) {
      if (data == null) {
        throw new NullPointerException("Null data");
      }
      this.data = data;
      return this;
    }

    /**
     * The optional setters accept null, which clears a value copied in by toBuilder.
     */
    @Override
    public UrlTokenApiEntity.Builder expiresAt(@Nullable Instant expiresAt) {
      this.expiresAt = expiresAt;
      return this;
    }

    @Override
    public UrlTokenApiEntity.Builder updatedAt(@Nullable Instant updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public UrlTokenApiEntity.Builder shortUrl(@Nullable String shortUrl) {
      this.shortUrl = shortUrl;
      return this;
    }

    @Override
    public UrlTokenApiEntity.Builder orgId(@Nullable String orgId) {
      this.orgId = orgId;
      return this;
    }

    @Override
    public UrlTokenApiEntity build() {
      // Every unset required field is listed, for example " id purpose" when both are missing.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (this.purpose == null) {
        missing += " purpose";
      }
      if (this.data == null) {
        missing += " data";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UrlTokenApiEntity(
          this.id,
          this.value,
          this.purpose,
          this.data,
          this.expiresAt,
          this.updatedAt,
          this.shortUrl,
          this.orgId);
    }
  }

}
