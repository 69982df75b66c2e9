/*
 * Immutable record of seven string identifiers, each tied to a snake_case JSON key. workspaceId is
 * required, while name, userId, dropboxId, packageId, nodeId and fileId may each be null. The
 * constructor and the Builder's build check only workspaceId. Because six fields may be null,
 * equals and hashCode guard each of them: two nulls compare equal and a null hashes as 0, so the
 * two methods stay consistent.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UrlTokenDataEntity extends UrlTokenDataEntity {

  private final String name;

  private final String workspaceId;

  private final String userId;

  private final String dropboxId;

  private final String packageId;

  private final String nodeId;

  private final String fileId;

  $AutoValue_UrlTokenDataEntity(
      @Nullable String name,
      String workspaceId,
      @Nullable String userId,
      @Nullable String dropboxId,
      @Nullable String packageId,
      @Nullable String nodeId,
      @Nullable String fileId) {
    // Nullable properties are stored as given without any check. Only workspaceId is refused when
    // null.
    this.name = name;
    if (workspaceId == null) {
      throw new NullPointerException("Null workspaceId");
    }
    this.workspaceId = workspaceId;
    this.userId = userId;
    this.dropboxId = dropboxId;
    this.packageId = packageId;
    this.nodeId = nodeId;
    this.fileId = fileId;
  }

  @SerializedName("name")
  @Nullable
  @Override
  public String name() {
    return name;
  }

  @SerializedName("workspace_id")
  @Override
  public String workspaceId() {
    return workspaceId;
  }

  @SerializedName("user_id")
  @Nullable
  @Override
  public String userId() {
    return userId;
  }

  @SerializedName("dropbox_id")
  @Nullable
  @Override
  public String dropboxId() {
    return dropboxId;
  }

  @SerializedName("package_id")
  @Nullable
  @Override
  public String packageId() {
    return packageId;
  }

  @SerializedName("node_id")
  @Nullable
  @Override
  public String nodeId() {
    return nodeId;
  }

  @SerializedName("file_id")
  @Nullable
  @Override
  public String fileId() {
    return fileId;
  }

  @Override
  public String toString() {
    return "UrlTokenDataEntity{"
        + "name=" + name + ", "
        + "workspaceId=" + workspaceId + ", "
        + "userId=" + userId + ", "
        + "dropboxId=" + dropboxId + ", "
        + "packageId=" + packageId + ", "
        + "nodeId=" + nodeId + ", "
        + "fileId=" + fileId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UrlTokenDataEntity) {
      UrlTokenDataEntity that = (UrlTokenDataEntity) o;
      // Each nullable property is compared with a null-safe ternary. Both null counts as equal,
      // one null and one set counts as unequal, and otherwise String.equals decides. workspaceId
      // needs no guard because it can never be null.
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.workspaceId.equals(that.workspaceId()))
           && ((this.userId == null) ? (that.userId() == null) : this.userId.equals(that.userId()))
           && ((this.dropboxId == null) ? (that.dropboxId() == null) : this.dropboxId.equals(that.dropboxId()))
           && ((this.packageId == null) ? (that.packageId() == null) : this.packageId.equals(that.packageId()))
           && ((this.nodeId == null) ? (that.nodeId() == null) : this.nodeId.equals(that.nodeId()))
           && ((this.fileId == null) ? (that.fileId() == null) : this.fileId.equals(that.fileId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the multiply-by-1000003-then-XOR fold over all seven properties in declaration
    // order, where a null property contributes 0. For example, an object with only workspaceId set
    // gets 0 from every other step.
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= workspaceId.hashCode();
    h *= 1000003;
    h ^= (userId == null) ? 0 : userId.hashCode();
    h *= 1000003;
    h ^= (dropboxId == null) ? 0 : dropboxId.hashCode();
    h *= 1000003;
    h ^= (packageId == null) ? 0 : packageId.hashCode();
    h *= 1000003;
    h ^= (nodeId == null) ? 0 : nodeId.hashCode();
    h *= 1000003;
    h ^= (fileId == null) ? 0 : fileId.hashCode();
    return h;
  }

  static final class Builder extends UrlTokenDataEntity.Builder {
    private String name;
    private String workspaceId;
    private String userId;
    private String dropboxId;
    private String packageId;
    private String nodeId;
    private String fileId;
    Builder() {
    }
    /**
     * Optional setters accept null, so passing null clears a value set earlier. Only workspaceId's
     * setter throws on null.
     */
    @Override
    public UrlTokenDataEntity.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public UrlTokenDataEntity.Builder workspaceId(String workspaceId) {
      if (workspaceId == null) {
        throw new NullPointerException("Null workspaceId");
      }
      this.workspaceId = workspaceId;
      return this;
    }
    @Override
    public UrlTokenDataEntity.Builder userId(@Nullable String userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public UrlTokenDataEntity.Builder dropboxId(@Nullable String dropboxId) {
      this.dropboxId = dropboxId;
      return this;
    }
    @Override
    public UrlTokenDataEntity.Builder packageId(@Nullable String packageId) {
      this.packageId = packageId;
      return this;
    }
    @Override
    public UrlTokenDataEntity.Builder nodeId(@Nullable String nodeId) {
      this.nodeId = nodeId;
      return this;
    }
    @Override
    public UrlTokenDataEntity.Builder fileId(@Nullable String fileId) {
      this.fileId = fileId;
      return this;
    }
    @Override
    public UrlTokenDataEntity build() {
      // workspaceId is the single required property, so the only possible message is "Missing
      // required properties: workspaceId". Every other field may stay null.
      String missing = "";
      if (workspaceId == null) {
        missing += " workspaceId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UrlTokenDataEntity(
          this.name,
          this.workspaceId,
          this.userId,
          this.dropboxId,
          this.packageId,
          this.nodeId,
          this.fileId);
    }
  }

}
