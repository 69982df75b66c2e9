/*
 * Concrete immutable attachment value. With a private constructor, the nested Builder is its way
 * in and does all the validation: the uri and displayName setters refuse null, and build requires
 * uri, displayName and size. The constructor therefore stores its arguments unchecked. equals and
 * hashCode cover all five properties, with null-safe handling for mimeType and path.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

final class AutoValue_AttachmentEntity extends AttachmentEntity {

  private final String uri;

  private final String displayName;

  private final long size;

  private final String mimeType;

  private final String path;

  /**
   * Only the nested Builder can call this private constructor, so the Builder's checks are what
   * keep uri and displayName non-null.
   */
  private AutoValue_AttachmentEntity(
      String uri,
      String displayName,
      long size,
      @Nullable String mimeType,
      @Nullable String path) {
    this.uri = uri;
    this.displayName = displayName;
    this.size = size;
    this.mimeType = mimeType;
    this.path = path;
  }

  @Override
  public String uri() {
    return uri;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public long size() {
    return size;
  }

  @Nullable
  @Override
  public String mimeType() {
    return mimeType;
  }

  @Nullable
  @Override
  public String path() {
    return path;
  }

  @Override
  public String toString() {
    return "AttachmentEntity{"
        + "uri=" + uri + ", "
        + "displayName=" + displayName + ", "
        + "size=" + size + ", "
        + "mimeType=" + mimeType + ", "
        + "path=" + path
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AttachmentEntity) {
      AttachmentEntity that = (AttachmentEntity) o;
      // uri and displayName are compared directly because the Builder never lets them be null.
      // size is compared as a primitive, and the two optional fields with null-safe ternaries.
      return (this.uri.equals(that.uri()))
           && (this.displayName.equals(that.displayName()))
           && (this.size == that.size())
           && ((this.mimeType == null) ? (that.mimeType() == null) : this.mimeType.equals(that.mimeType()))
           && ((this.path == null) ? (that.path() == null) : this.path.equals(that.path()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= uri.hashCode();
    h *= 1000003;
    h ^= displayName.hashCode();
    h *= 1000003;
    // Folds the 64-bit size into 32 bits by XORing its high and low halves. For example, size
    // 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, whose low 32 bits are 0, so this
    // step contributes 0.
    h ^= (int) ((size >>> 32) ^ size);
    h *= 1000003;
    h ^= (mimeType == null) ? 0 : mimeType.hashCode();
    h *= 1000003;
    h ^= (path == null) ? 0 : path.hashCode();
    return h;
  }

  static final class Builder extends AttachmentEntity.Builder {
    private String uri;
    private String displayName;
    /**
     * Boxed Long rather than long, so build can tell an unset size (null) from an explicit 0.
     */
    private Long size;
    private String mimeType;
    private String path;
    Builder() {
    }
    @Override
    public AttachmentEntity.Builder uri(String uri) {
      if (uri == null) {
        throw new NullPointerException("Null uri");
      }
      this.uri = uri;
      return this;
    }
    @Override
    public AttachmentEntity.Builder displayName(String displayName) {
      if (displayName == null) {
        throw new NullPointerException("Null displayName");
      }
      this.displayName = displayName;
      return this;
    }
    @Override
    public AttachmentEntity.Builder size(long size) {
      this.size = size;
      return this;
    }
    @Override
    public AttachmentEntity.Builder mimeType(@Nullable String mimeType) {
      this.mimeType = mimeType;
      return this;
    }
    @Override
    public AttachmentEntity.Builder path(@Nullable String path) {
      this.path = path;
      return this;
    }
    @Override
    public AttachmentEntity build() {
      String missing = "";
      if (uri == null) {
        missing += " uri";
      }
      if (displayName == null) {
        missing += " displayName";
      }
      // A size of 0 passes this check as long as size(0) was called.
      if (size == null) {
        missing += " size";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AttachmentEntity(
          this.uri,
          this.displayName,
          this.size,
          this.mimeType,
          this.path);
    }
  }

}
