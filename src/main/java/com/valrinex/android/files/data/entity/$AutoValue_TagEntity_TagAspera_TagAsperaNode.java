/*
 * Immutable pair of required strings, an access key and a file id, with snake_case JSON keys on
 * the accessors and a Builder that collects both before creating the object. The constructor and
 * each setter refuse null, so both fields are always set. equals, hashCode and toString all use
 * the same two values.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TagEntity_TagAspera_TagAsperaNode extends TagEntity.TagAspera.TagAsperaNode {

  private final String accessKey;

  private final String fileId;

  $AutoValue_TagEntity_TagAspera_TagAsperaNode(
      String accessKey,
      String fileId) {
    if (accessKey == null) {
      throw new NullPointerException("Null accessKey");
    }
    this.accessKey = accessKey;
    if (fileId == null) {
      throw new NullPointerException("Null fileId");
    }
    this.fileId = fileId;
  }

  @SerializedName("access_key")
  @Override
  public String accessKey() {
    return accessKey;
  }

  @SerializedName("file_id")
  @Override
  public String fileId() {
    return fileId;
  }

  @Override
  public String toString() {
    return "TagAsperaNode{"
        + "accessKey=" + accessKey + ", "
        + "fileId=" + fileId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TagAsperaNode implementation qualifies, compared through its accessors, so equality
    // depends only on the two values and not on the concrete class.
    if (o instanceof TagEntity.TagAspera.TagAsperaNode) {
      TagEntity.TagAspera.TagAsperaNode that = (TagEntity.TagAspera.TagAsperaNode) o;
      return (this.accessKey.equals(that.accessKey()))
           && (this.fileId.equals(that.fileId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other entities: h = ((1 × 1000003) ^ accessKey.hashCode()) × 1000003 ^
    // fileId.hashCode(). The order of the steps is part of the value.
    int h = 1;
    h *= 1000003;
    h ^= accessKey.hashCode();
    h *= 1000003;
    h ^= fileId.hashCode();
    return h;
  }

  static final class Builder extends TagEntity.TagAspera.TagAsperaNode.Builder {
    private String accessKey;
    private String fileId;
    Builder() {
    }
    @Override
    public TagEntity.TagAspera.TagAsperaNode.Builder accessKey(String accessKey) {
      if (accessKey == null) {
        throw new NullPointerException("Null accessKey");
      }
      this.accessKey = accessKey;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaNode.Builder fileId(String fileId) {
      if (fileId == null) {
        throw new NullPointerException("Null fileId");
      }
      this.fileId = fileId;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaNode build() {
      // Both names are collected before throwing. With neither set, the message is "Missing
      // required properties: accessKey fileId".
      String missing = "";
      if (accessKey == null) {
        missing += " accessKey";
      }
      if (fileId == null) {
        missing += " fileId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TagEntity_TagAspera_TagAsperaNode(
          this.accessKey,
          this.fileId);
    }
  }

}
