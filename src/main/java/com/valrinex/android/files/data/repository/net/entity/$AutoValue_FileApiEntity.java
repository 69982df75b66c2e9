/*
 * Immutable value type for a file entry from the API, with a matching Builder. The constructor
 * rejects a null id, name or type and stores every other value as given. Accessors carry the JSON
 * key of each property in @SerializedName. equals and hashCode cover all fourteen properties, so
 * two entries are equal only when every field matches. toBuilder and the Builder give the way to
 * make an altered copy, and build checks the required properties before calling the concrete
 * AutoValue_FileApiEntity constructor.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

/**
 * Immutable file entry from the API; id, name and type are required, the rest may be null and
 * permissionsCount is a primitive.
 */
abstract class $AutoValue_FileApiEntity extends FileApiEntity {

  private final String id;

  private final String name;

  private final FileApiEntity.Type type;

  private final Instant modifiedTime;

  private final String contentType;

  private final Long size;

  private final Long recursiveSize;

  private final Long recursiveFileCount;

  private final String targetNodeId;

  private final String targetId;

  private final PermissionApiEntity.AccessLevel accessLevel;

  /**
   * The list is kept by reference; neither the constructor nor the Builder copies it, so changes
   * to the caller's list show through this entity.
   */
  private final List<PermissionApiEntity.AccessLevels> accessLevels;

  /**
   * A primitive, so it can never be null here; the Builder keeps it as a Long to tell an unset
   * value from zero.
   */
  private final long permissionsCount;

  /**
   * Holds another FileApiEntity, so equals, hashCode and toString recurse into it.
   */
  private final FileApiEntity linkFile;

  $AutoValue_FileApiEntity(
      String id,
      String name,
      FileApiEntity.Type type,
      @Nullable Instant modifiedTime,
      @Nullable String contentType,
      @Nullable Long size,
      @Nullable Long recursiveSize,
      @Nullable Long recursiveFileCount,
      @Nullable String targetNodeId,
      @Nullable String targetId,
      @Nullable PermissionApiEntity.AccessLevel accessLevel,
      @Nullable List<PermissionApiEntity.AccessLevels> accessLevels,
      long permissionsCount,
      @Nullable FileApiEntity linkFile) {
    // Required values are checked in declaration order, so with both id and name null the message
    // names id.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.modifiedTime = modifiedTime;
    this.contentType = contentType;
    this.size = size;
    this.recursiveSize = recursiveSize;
    this.recursiveFileCount = recursiveFileCount;
    this.targetNodeId = targetNodeId;
    this.targetId = targetId;
    this.accessLevel = accessLevel;
    this.accessLevels = accessLevels;
    this.permissionsCount = permissionsCount;
    this.linkFile = linkFile;
  }

  /**
   * JSON keys come from these annotations rather than from the method names; for example,
   * modifiedTime maps to modified_time.
   */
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

  @SerializedName("type")
  @Override
  public FileApiEntity.Type type() {
    return type;
  }

  @SerializedName("modified_time")
  @Nullable
  @Override
  public Instant modifiedTime() {
    return modifiedTime;
  }

  @SerializedName("content_type")
  @Nullable
  @Override
  public String contentType() {
    return contentType;
  }

  @SerializedName("size")
  @Nullable
  @Override
  public Long size() {
    return size;
  }

  @SerializedName("recursive_size")
  @Nullable
  @Override
  public Long recursiveSize() {
    return recursiveSize;
  }

  @SerializedName("recursive_file_count")
  @Nullable
  @Override
  public Long recursiveFileCount() {
    return recursiveFileCount;
  }

  @SerializedName("target_node_id")
  @Nullable
  @Override
  public String targetNodeId() {
    return targetNodeId;
  }

  @SerializedName("target_id")
  @Nullable
  @Override
  public String targetId() {
    return targetId;
  }

  @SerializedName("access_level")
  @Nullable
  @Override
  public PermissionApiEntity.AccessLevel accessLevel() {
    return accessLevel;
  }

  @SerializedName("access_levels")
  @Nullable
  @Override
  public List<PermissionApiEntity.AccessLevels> accessLevels() {
    return accessLevels;
  }

  /**
   * The key is "permission_count", singular, while the property is permissionsCount.
   */
  @SerializedName("permission_count")
  @Override
  public long permissionsCount() {
    return permissionsCount;
  }

  @Nullable
  @Override
  public FileApiEntity linkFile() {
    return linkFile;
  }

  @Override
  public String toString() {
    // Prints each property as name=value, with null shown as "null" and linkFile printed through
    // its own toString.
    return "FileApiEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "type=" + type + ", "
        + "modifiedTime=" + modifiedTime + ", "
        + "contentType=" + contentType + ", "
        + "size=" + size + ", "
        + "recursiveSize=" + recursiveSize + ", "
        + "recursiveFileCount=" + recursiveFileCount + ", "
        + "targetNodeId=" + targetNodeId + ", "
        + "targetId=" + targetId + ", "
        + "accessLevel=" + accessLevel + ", "
        + "accessLevels=" + accessLevels + ", "
        + "permissionsCount=" + permissionsCount + ", "
        + "linkFile=" + linkFile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so any FileApiEntity implementation can
    // compare equal, not just this class.
    if (o instanceof FileApiEntity) {
      FileApiEntity that = (FileApiEntity) o;
      // The three required fields are compared directly because the constructor never lets them be
      // null. Each optional field counts as equal when both sides are null or when equals holds.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.type.equals(that.type()))
           && ((this.modifiedTime == null) ? (that.modifiedTime() == null) : this.modifiedTime.equals(that.modifiedTime()))
           && ((this.contentType == null) ? (that.contentType() == null) : this.contentType.equals(that.contentType()))
           && ((this.size == null) ? (that.size() == null) : this.size.equals(that.size()))
           && ((this.recursiveSize == null) ? (that.recursiveSize() == null) : this.recursiveSize.equals(that.recursiveSize()))
           && ((this.recursiveFileCount == null) ? (that.recursiveFileCount() == null) : this.recursiveFileCount.equals(that.recursiveFileCount()))
           && ((this.targetNodeId == null) ? (that.targetNodeId() == null) : this.targetNodeId.equals(that.targetNodeId()))
           && ((this.targetId == null) ? (that.targetId() == null) : this.targetId.equals(that.targetId()))
           && ((this.accessLevel == null) ? (that.accessLevel() == null) : this.accessLevel.equals(that.accessLevel()))
           && ((this.accessLevels == null) ? (that.accessLevels() == null) : this.accessLevels.equals(that.accessLevels()))
           && (this.permissionsCount == that.permissionsCount())
           && ((this.linkFile == null) ? (that.linkFile() == null) : this.linkFile.equals(that.linkFile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in by multiplying by 1000003 and XOR-ing its hash, with int overflow
    // wrapping. For example, after the first step 1000003 ^ 97 (the hash of id "a") gives 999970.
    // Null optional values add 0, which keeps the result equal for objects that equals treats as
    // equal.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= (modifiedTime == null) ? 0 : modifiedTime.hashCode();
    h$ *= 1000003;
    h$ ^= (contentType == null) ? 0 : contentType.hashCode();
    h$ *= 1000003;
    h$ ^= (size == null) ? 0 : size.hashCode();
    h$ *= 1000003;
    h$ ^= (recursiveSize == null) ? 0 : recursiveSize.hashCode();
    h$ *= 1000003;
    h$ ^= (recursiveFileCount == null) ? 0 : recursiveFileCount.hashCode();
    h$ *= 1000003;
    h$ ^= (targetNodeId == null) ? 0 : targetNodeId.hashCode();
    h$ *= 1000003;
    h$ ^= (targetId == null) ? 0 : targetId.hashCode();
    h$ *= 1000003;
    h$ ^= (accessLevel == null) ? 0 : accessLevel.hashCode();
    h$ *= 1000003;
    h$ ^= (accessLevels == null) ? 0 : accessLevels.hashCode();
    h$ *= 1000003;
    // Folds the long into an int by XOR-ing its high and low halves. For example, 5 gives 5, and
    // 4294967296 (high half 1, low half 0) gives 1.
    h$ ^= (int) ((permissionsCount >>> 32) ^ permissionsCount);
    h$ *= 1000003;
    h$ ^= (linkFile == null) ? 0 : linkFile.hashCode();
    return h$;
  }

  @Override
  public FileApiEntity.Builder toBuilder() {
    // The copy starts with every property set, so build() on an unchanged copy passes the required
    // checks.
    return new Builder(this);
  }

  /**
   * Mutable counterpart used to build or copy an entity. The setters for required properties
   * reject null at once, and build reports any that were never set.
   */
  static final class Builder extends FileApiEntity.Builder {
    private String id;
    private String name;
    private FileApiEntity.Type type;
    private Instant modifiedTime;
    private String contentType;
    private Long size;
    private Long recursiveSize;
    private Long recursiveFileCount;
    private String targetNodeId;
    private String targetId;
    private PermissionApiEntity.AccessLevel accessLevel;
    private List<PermissionApiEntity.AccessLevels> accessLevels;
    /**
     * Boxed so that null can mean "never set", which build() checks even though the entity stores
     * a primitive.
     */
    private Long permissionsCount;
    private FileApiEntity linkFile;
    Builder() {
    }
    /**
     * Copies every property from any FileApiEntity. Object references, including the accessLevels
     * list and linkFile, are shared rather than copied.
     */
    private Builder(FileApiEntity source) {
      this.id = source.id();
      this.name = source.name();
      this.type = source.type();
      this.modifiedTime = source.modifiedTime();
      this.contentType = source.contentType();
      this.size = source.size();
      this.recursiveSize = source.recursiveSize();
      this.recursiveFileCount = source.recursiveFileCount();
      this.targetNodeId = source.targetNodeId();
      this.targetId = source.targetId();
      this.accessLevel = source.accessLevel();
      this.accessLevels = source.accessLevels();
      this.permissionsCount = source.permissionsCount();
      this.linkFile = source.linkFile();
    }
    /**
     * Null is refused at the setter, so a required property can be unset only by never calling its
     * setter.
     */
    @Override
    public FileApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public FileApiEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public FileApiEntity.Builder type(FileApiEntity.Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    /**
     * Optional properties accept null, which clears a value taken over by toBuilder.
     */
    @Override
    public FileApiEntity.Builder modifiedTime(Instant modifiedTime) {
      this.modifiedTime = modifiedTime;
      return this;
    }
    @Override
    public FileApiEntity.Builder contentType(String contentType) {
      this.contentType = contentType;
      return this;
    }
    @Override
    public FileApiEntity.Builder size(Long size) {
      this.size = size;
      return this;
    }
    @Override
    public FileApiEntity.Builder recursiveSize(Long recursiveSize) {
      this.recursiveSize = recursiveSize;
      return this;
    }
    @Override
    public FileApiEntity.Builder recursiveFileCount(Long recursiveFileCount) {
      this.recursiveFileCount = recursiveFileCount;
      return this;
    }
    @Override
    public FileApiEntity.Builder targetNodeId(String targetNodeId) {
      this.targetNodeId = targetNodeId;
      return this;
    }
    @Override
    public FileApiEntity.Builder targetId(String targetId) {
      this.targetId = targetId;
      return this;
    }
    @Override
    public FileApiEntity.Builder accessLevel(PermissionApiEntity.AccessLevel accessLevel) {
      this.accessLevel = accessLevel;
      return this;
    }
    @Override
    public FileApiEntity.Builder accessLevels(List<PermissionApiEntity.AccessLevels> accessLevels) {
      this.accessLevels = accessLevels;
      return this;
    }
    @Override
    public FileApiEntity.Builder permissionsCount(long permissionsCount) {
      this.permissionsCount = permissionsCount;
      return this;
    }
    @Override
    public FileApiEntity.Builder linkFile(FileApiEntity linkFile) {
      this.linkFile = linkFile;
      return this;
    }
    @Override
    public FileApiEntity build() {
      // Names of unset required properties are collected into one string. For example, a builder
      // with only name set fails with "Missing required properties: id type permissionsCount". The
      // empty-string check decides whether anything is missing.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.permissionsCount == null) {
        missing += " permissionsCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // permissionsCount is unboxed here; the check above guarantees it is not null.
      return new AutoValue_FileApiEntity(
          this.id,
          this.name,
          this.type,
          this.modifiedTime,
          this.contentType,
          this.size,
          this.recursiveSize,
          this.recursiveFileCount,
          this.targetNodeId,
          this.targetId,
          this.accessLevel,
          this.accessLevels,
          this.permissionsCount,
          this.linkFile);
    }
  }

}
