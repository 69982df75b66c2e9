/*
 * Holds the aspera part of a tag: a transfer id and retry count, a TagAsperaNode, a TagAsperaFile
 * and a usage id, each mapped by @SerializedName to a JSON key such as xfer_id. Every field is
 * optional, so the constructor stores its arguments without checks and the Builder's build()
 * always succeeds. The nested node and files values take part in equals and hashCode through their
 * own implementations, so changing those types changes how TagAspera compares.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class $AutoValue_TagEntity_TagAspera extends TagEntity.TagAspera {

  private final String transferId;

  /**
   * Boxed Integer: null means absent, and equals treats it as different from 0.
   */
  private final Integer transferRetry;

  private final TagEntity.TagAspera.TagAsperaNode node;

  private final TagEntity.TagAspera.TagAsperaFile files;

  private final String usageId;

  $AutoValue_TagEntity_TagAspera(
      @Nullable String transferId,
      @Nullable Integer transferRetry,
      @Nullable TagEntity.TagAspera.TagAsperaNode node,
      @Nullable TagEntity.TagAspera.TagAsperaFile files,
      @Nullable String usageId) {
    this.transferId = transferId;
    this.transferRetry = transferRetry;
    this.node = node;
    this.files = files;
    // Arguments are stored as given, so an instance may have every field null, and callers reading
    // node() or files() must handle null.
    this.usageId = usageId;
  }

  @SerializedName("xfer_id")
  @Nullable
  @Override
  public String transferId() {
    return transferId;
  }

  @SerializedName("xfer_retry")
  @Nullable
  @Override
  public Integer transferRetry() {
    return transferRetry;
  }

  @SerializedName("node")
  @Nullable
  @Override
  public TagEntity.TagAspera.TagAsperaNode node() {
    return node;
  }

  @SerializedName("files")
  @Nullable
  @Override
  public TagEntity.TagAspera.TagAsperaFile files() {
    return files;
  }

  @SerializedName("usage_id")
  @Nullable
  @Override
  public String usageId() {
    return usageId;
  }

  /**
   * Nested node and files print through their own toString, and null fields print as null.
   */
  @Override
  public String toString() {
    return "TagAspera{"
        + "transferId=" + transferId + ", "
        + "transferRetry=" + transferRetry + ", "
        + "node=" + node + ", "
        + "files=" + files + ", "
        + "usageId=" + usageId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TagEntity.TagAspera) {
      TagEntity.TagAspera that = (TagEntity.TagAspera) o;
      // All five fields must match, with null matching only null; transferRetry uses
      // Integer.equals, so 0 and null differ.
      return ((this.transferId == null) ? (that.transferId() == null) : this.transferId.equals(that.transferId()))
           && ((this.transferRetry == null) ? (that.transferRetry() == null) : this.transferRetry.equals(that.transferRetry()))
           && ((this.node == null) ? (that.node() == null) : this.node.equals(that.node()))
           && ((this.files == null) ? (that.files() == null) : this.files.equals(that.files()))
           && ((this.usageId == null) ? (that.usageId() == null) : this.usageId.equals(that.usageId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With every field null, h is 1 multiplied by 1000003 five times in wrapping int arithmetic,
    // because each XOR adds 0.
    int h = 1;
    h *= 1000003;
    h ^= (transferId == null) ? 0 : transferId.hashCode();
    h *= 1000003;
    h ^= (transferRetry == null) ? 0 : transferRetry.hashCode();
    h *= 1000003;
    h ^= (node == null) ? 0 : node.hashCode();
    h *= 1000003;
    h ^= (files == null) ? 0 : files.hashCode();
    h *= 1000003;
    h ^= (usageId == null) ? 0 : usageId.hashCode();
    return h;
  }

  /**
   * Setters return this so calls can be chained, and a setter may be called again to overwrite a
   * value before build().
   */
  static final class Builder extends TagEntity.TagAspera.Builder {
    private String transferId;
    private Integer transferRetry;
    private TagEntity.TagAspera.TagAsperaNode node;
    private TagEntity.TagAspera.TagAsperaFile files;
    private String usageId;
    Builder() {
    }
    @Override
    public TagEntity.TagAspera.Builder transferId(@Nullable String transferId) {
      this.transferId = transferId;
      return this;
    }
    @Override
    public TagEntity.TagAspera.Builder transferRetry(@Nullable Integer transferRetry) {
      this.transferRetry = transferRetry;
      return this;
    }
    @Override
    public TagEntity.TagAspera.Builder node(@Nullable TagEntity.TagAspera.TagAsperaNode node) {
      this.node = node;
      return this;
    }
    @Override
    public TagEntity.TagAspera.Builder files(@Nullable TagEntity.TagAspera.TagAsperaFile files) {
      this.files = files;
      return this;
    }
    @Override
    public TagEntity.TagAspera.Builder usageId(@Nullable String usageId) {
      this.usageId = usageId;
      return this;
    }
    @Override
    public TagEntity.TagAspera build() {
      // Unset setters leave nulls, so an empty Builder produces a TagAspera with all five fields
      // null.
      return new AutoValue_TagEntity_TagAspera(
          this.transferId,
          this.transferRetry,
          this.node,
          this.files,
          this.usageId);
    }
  }

}
