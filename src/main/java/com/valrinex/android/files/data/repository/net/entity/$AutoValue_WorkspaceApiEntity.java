/*
 * Holds an immutable workspace record: a required id and name plus an optional description, home
 * file and node ids, image type and URL, membership, and several policy flags and durations. Each
 * accessor names its JSON key for Gson through @SerializedName, and three keys differ from the
 * accessor names: fileId maps to home_file_id, nodeId to home_node_id and isMember to member. The
 * Builder gathers values one setter at a time and rejects a null id or name as soon as it is
 * passed. Its build() refuses to construct until both are set, and the constructor checks them
 * again. equals and hashCode rely on that non-null rule for id and name and compare the remaining
 * fields null-safely.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_WorkspaceApiEntity extends WorkspaceApiEntity {

  /**
   * id and name are never null once constructed, which lets equals and hashCode call methods on
   * them directly.
   */
  private final String id;
  private final String name;
  private final String description;
  /**
   * Home file and node ids are optional and independent; either may be null while the other is
   * set.
   */
  private final String fileId;
  private final String nodeId;
  private final String imageType;
  /**
   * Policy flags and durations are boxed so that a value absent from the data stays null rather
   * than becoming false or 0.
   */
  private final Boolean allowPackageLevelExpirations;
  private final Long contentRetentionDuration;
  private final Long deletePackageContentAfterDownloadDuration;
  private final Boolean externalPackageSendingAllowed;
  private final Boolean collaborationWithEmailsAllowed;
  private final Boolean collaborationWhitelistEnabled;
  private final String imageUrl;
  private final Boolean isMember;

  /**
   * The required id and name are checked first and throw NullPointerException naming the field;
   * every other argument is stored as given, including null.
   */
  $AutoValue_WorkspaceApiEntity(
      String id,
      String name,
      @Nullable String description,
      @Nullable String fileId,
      @Nullable String nodeId,
      @Nullable String imageType,
      @Nullable Boolean allowPackageLevelExpirations,
      @Nullable Long contentRetentionDuration,
      @Nullable Long deletePackageContentAfterDownloadDuration,
      @Nullable Boolean externalPackageSendingAllowed,
      @Nullable Boolean collaborationWithEmailsAllowed,
      @Nullable Boolean collaborationWhitelistEnabled,
      @Nullable String imageUrl,
      @Nullable Boolean isMember) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
    this.fileId = fileId;
    this.nodeId = nodeId;
    this.imageType = imageType;
    this.allowPackageLevelExpirations = allowPackageLevelExpirations;
    this.contentRetentionDuration = contentRetentionDuration;
    this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
    this.externalPackageSendingAllowed = externalPackageSendingAllowed;
    this.collaborationWithEmailsAllowed = collaborationWithEmailsAllowed;
    this.collaborationWhitelistEnabled = collaborationWhitelistEnabled;
    this.imageUrl = imageUrl;
    this.isMember = isMember;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("description")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  /**
   * The JSON key home_file_id differs from the accessor name, so renaming either side changes the
   * key this value maps to.
   */
  @SerializedName("home_file_id")
  @Nullable
  @Override
  public String fileId() {
    return fileId;
  }

  /**
   * Maps to home_node_id, not to a key named after the accessor.
   */
  @SerializedName("home_node_id")
  @Nullable
  @Override
  public String nodeId() {
    return nodeId;
  }

  @SerializedName("image_type")
  @Nullable
  @Override
  public String imageType() {
    return imageType;
  }

  @SerializedName("allow_package_level_expirations")
  @Nullable
  @Override
  public Boolean allowPackageLevelExpirations() {
    return allowPackageLevelExpirations;
  }

  /**
   * A null duration is kept distinct from 0 and takes part in equals as its own value.
   */
  @SerializedName("content_retention_duration")
  @Nullable
  @Override
  public Long contentRetentionDuration() {
    return contentRetentionDuration;
  }

  @SerializedName("delete_package_content_after_download_duration")
  @Nullable
  @Override
  public Long deletePackageContentAfterDownloadDuration() {
    return deletePackageContentAfterDownloadDuration;
  }

  @SerializedName("external_package_sending_allowed")
  @Nullable
  @Override
  public Boolean externalPackageSendingAllowed() {
    return externalPackageSendingAllowed;
  }

  @SerializedName("collaboration_with_emails_allowed")
  @Nullable
  @Override
  public Boolean collaborationWithEmailsAllowed() {
    return collaborationWithEmailsAllowed;
  }

  @SerializedName("collaboration_whitelist_enabled")
  @Nullable
  @Override
  public Boolean collaborationWhitelistEnabled() {
    return collaborationWhitelistEnabled;
  }

  @SerializedName("image_url")
  @Nullable
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  /**
   * The key is member, without the is prefix of the accessor.
   */
  @SerializedName("member")
  @Nullable
  @Override
  public Boolean isMember() {
    return isMember;
  }

  /**
   * Prints every field, with null ones shown as the text null, so the output has the same fourteen
   * entries whatever is set.
   */
  @Override
  public String toString() {
    return "WorkspaceApiEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "fileId=" + fileId + ", "
        + "nodeId=" + nodeId + ", "
        + "imageType=" + imageType + ", "
        + "allowPackageLevelExpirations=" + allowPackageLevelExpirations + ", "
        + "contentRetentionDuration=" + contentRetentionDuration + ", "
        + "deletePackageContentAfterDownloadDuration=" + deletePackageContentAfterDownloadDuration + ", "
        + "externalPackageSendingAllowed=" + externalPackageSendingAllowed + ", "
        + "collaborationWithEmailsAllowed=" + collaborationWithEmailsAllowed + ", "
        + "collaborationWhitelistEnabled=" + collaborationWhitelistEnabled + ", "
        + "imageUrl=" + imageUrl + ", "
        + "isMember=" + isMember
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any WorkspaceApiEntity and reads the other side through its accessors, so equality
    // holds across implementations that report the same fourteen values.
    if (o instanceof WorkspaceApiEntity) {
      WorkspaceApiEntity that = (WorkspaceApiEntity) o;
      // id and name are compared without null guards because the constructor forbids null for
      // them, and a null on the other side simply yields false. Each optional pair is equal when
      // both are null or equals() holds, so a null flag differs from Boolean.FALSE.
      return this.id.equals(that.id())
           && this.name.equals(that.name())
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.fileId == null) ? (that.fileId() == null) : this.fileId.equals(that.fileId()))
           && ((this.nodeId == null) ? (that.nodeId() == null) : this.nodeId.equals(that.nodeId()))
           && ((this.imageType == null) ? (that.imageType() == null) : this.imageType.equals(that.imageType()))
           && ((this.allowPackageLevelExpirations == null) ? (that.allowPackageLevelExpirations() == null) : this.allowPackageLevelExpirations.equals(that.allowPackageLevelExpirations()))
           && ((this.contentRetentionDuration == null) ? (that.contentRetentionDuration() == null) : this.contentRetentionDuration.equals(that.contentRetentionDuration()))
           && ((this.deletePackageContentAfterDownloadDuration == null) ? (that.deletePackageContentAfterDownloadDuration() == null) : this.deletePackageContentAfterDownloadDuration.equals(that.deletePackageContentAfterDownloadDuration()))
           && ((this.externalPackageSendingAllowed == null) ? (that.externalPackageSendingAllowed() == null) : this.externalPackageSendingAllowed.equals(that.externalPackageSendingAllowed()))
           && ((this.collaborationWithEmailsAllowed == null) ? (that.collaborationWithEmailsAllowed() == null) : this.collaborationWithEmailsAllowed.equals(that.collaborationWithEmailsAllowed()))
           && ((this.collaborationWhitelistEnabled == null) ? (that.collaborationWhitelistEnabled() == null) : this.collaborationWhitelistEnabled.equals(that.collaborationWhitelistEnabled()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.isMember == null) ? (that.isMember() == null) : this.isMember.equals(that.isMember()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mixing in field order, starting from id and name
    // with no null guard. A null optional field contributes 0, so an absent duration and a
    // duration of 0L mix identically; that only causes a hash collision, and equals still tells
    // them apart.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (fileId == null) ? 0 : fileId.hashCode();
    h *= 1000003;
    h ^= (nodeId == null) ? 0 : nodeId.hashCode();
    h *= 1000003;
    h ^= (imageType == null) ? 0 : imageType.hashCode();
    h *= 1000003;
    h ^= (allowPackageLevelExpirations == null) ? 0 : allowPackageLevelExpirations.hashCode();
    h *= 1000003;
    h ^= (contentRetentionDuration == null) ? 0 : contentRetentionDuration.hashCode();
    h *= 1000003;
    h ^= (deletePackageContentAfterDownloadDuration == null) ? 0 : deletePackageContentAfterDownloadDuration.hashCode();
    h *= 1000003;
    h ^= (externalPackageSendingAllowed == null) ? 0 : externalPackageSendingAllowed.hashCode();
    h *= 1000003;
    h ^= (collaborationWithEmailsAllowed == null) ? 0 : collaborationWithEmailsAllowed.hashCode();
    h *= 1000003;
    h ^= (collaborationWhitelistEnabled == null) ? 0 : collaborationWhitelistEnabled.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (isMember == null) ? 0 : isMember.hashCode();
    return h;
  }

  /**
   * Mutable collector for the fourteen values; every field starts null, and only id and name must
   * be set before build().
   */
  static final class Builder extends WorkspaceApiEntity.Builder {
    private String id;
    private String name;
    private String description;
    private String fileId;
    private String nodeId;
    private String imageType;
    private Boolean allowPackageLevelExpirations;
    private Long contentRetentionDuration;
    private Long deletePackageContentAfterDownloadDuration;
    private Boolean externalPackageSendingAllowed;
    private Boolean collaborationWithEmailsAllowed;
    private Boolean collaborationWhitelistEnabled;
    private String imageUrl;
    private Boolean isMember;
    @Override
    public WorkspaceApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder fileId(@Nullable String fileId) {
      this.fileId = fileId;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder nodeId(@Nullable String nodeId) {
      this.nodeId = nodeId;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder imageType(@Nullable String imageType) {
      this.imageType = imageType;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder allowPackageLevelExpirations(@Nullable Boolean allowPackageLevelExpirations) {
      this.allowPackageLevelExpirations = allowPackageLevelExpirations;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder contentRetentionDuration(@Nullable Long contentRetentionDuration) {
      this.contentRetentionDuration = contentRetentionDuration;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder deletePackageContentAfterDownloadDuration(@Nullable Long deletePackageContentAfterDownloadDuration) {
      this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder externalPackageSendingAllowed(@Nullable Boolean externalPackageSendingAllowed) {
      this.externalPackageSendingAllowed = externalPackageSendingAllowed;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder collaborationWithEmailsAllowed(@Nullable Boolean collaborationWithEmailsAllowed) {
      this.collaborationWithEmailsAllowed = collaborationWithEmailsAllowed;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder collaborationWhitelistEnabled(@Nullable Boolean collaborationWhitelistEnabled) {
      this.collaborationWhitelistEnabled = collaborationWhitelistEnabled;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder imageUrl(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public WorkspaceApiEntity.Builder isMember(@Nullable Boolean isMember) {
      this.isMember = isMember;
      return this;
    }
    @Override
    public WorkspaceApiEntity build() {
      // Lists every unset required property before failing. A Builder with neither set throws
      // IllegalStateException with message "Missing required properties: id name", and one with
      // only name set names just id.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both required values are non-null here, so the constructor's own null checks pass; the
      // Builder's fields are left as they are, so it can be built again.
      return new AutoValue_WorkspaceApiEntity(
          this.id,
          this.name,
          this.description,
          this.fileId,
          this.nodeId,
          this.imageType,
          this.allowPackageLevelExpirations,
          this.contentRetentionDuration,
          this.deletePackageContentAfterDownloadDuration,
          this.externalPackageSendingAllowed,
          this.collaborationWithEmailsAllowed,
          this.collaborationWhitelistEnabled,
          this.imageUrl,
          this.isMember);
    }
  }

}
