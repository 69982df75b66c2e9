package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Value type for a token sender; id is required and workspaceId may be null.
 */
abstract class $AutoValue_UrlTokenSenderApiEntity extends UrlTokenSenderApiEntity {

  private final String id;

  private final @Nullable String workspaceId;

  $AutoValue_UrlTokenSenderApiEntity(
      String id,
      @Nullable String workspaceId) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // workspaceId is optional and is stored without a check.
    this.workspaceId = workspaceId;
  }

  @SerializedName("id")
  @Override public String id() {
    return id;
  }

  @SerializedName("workspace_id")
  @Nullable
  @Override public String workspaceId() {
    return workspaceId;
  }

  @Override
  public String toString() {
    return "UrlTokenSenderApiEntity{"
        + "id=" + id
        + ", workspaceId=" + workspaceId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UrlTokenSenderApiEntity) {
      UrlTokenSenderApiEntity that = (UrlTokenSenderApiEntity) o;
      // Ids must match, and workspaceId is equal only when both are null or both are equal.
      return (this.id.equals(that.id()))
           && ((this.workspaceId == null) ? (that.workspaceId() == null) : this.workspaceId.equals(that.workspaceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    // A null workspaceId contributes 0, after the id's hash has been multiplied in.
    h ^= (workspaceId == null) ? 0 : this.workspaceId.hashCode();
    return h;
  }

  /**
   * Returns a builder preloaded with this instance's values, for making altered copies.
   */
  @Override
  public UrlTokenSenderApiEntity.Builder toBuilder() {
    return new $AutoValue_UrlTokenSenderApiEntity.Builder(this);
  }

  static final class Builder extends UrlTokenSenderApiEntity.Builder {

    private String id;

    private String workspaceId;

    Builder() {
    }

    /**
     * Copies both fields, so build succeeds at once unless id is later set again.
     */
    private Builder(UrlTokenSenderApiEntity source) {
      this.id = source.id();
      this.workspaceId = source.workspaceId();
    }

    @Override
    public UrlTokenSenderApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    /**
     * Accepts null, which clears a copied workspaceId.
     */
    @Override
    public UrlTokenSenderApiEntity.Builder workspaceId(@Nullable String workspaceId) {
      this.workspaceId = workspaceId;
      return this;
    }

    @Override
    public UrlTokenSenderApiEntity build() {
      // Only id is required; a builder left empty fails with "Missing required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UrlTokenSenderApiEntity(
          this.id,
          this.workspaceId);
    }
  }

}
