/*
 * Holds one immutable workspace record of eight required String properties, each accessor carrying
 * its snake_case JSON key in @SerializedName. Objects come from the package-private constructor or
 * from the nested Builder, which gathers values through chained setters and then calls build. Both
 * paths reject null for every property, so every field is non-null once an object exists. equals
 * and hashCode read the same eight values, which keeps them consistent for hash-based collections.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace extends TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace {

  /**
   * Fields are final and set once in the constructor, so an object never changes after creation.
   */
  private final String id;

  private final String workspaceName;

  private final String shareAs;

  private final String sharedByUserId;

  private final String sharedByEmail;

  private final String sharedWithName;

  private final String accessKey;

  private final String node;

  $AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace(
      String id,
      String workspaceName,
      String shareAs,
      String sharedByUserId,
      String sharedByEmail,
      String sharedWithName,
      String accessKey,
      String node) {
    // Each argument is checked before it is stored. A null fails fast with a NullPointerException
    // naming that property, and the first null in parameter order is the one reported.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (workspaceName == null) {
      throw new NullPointerException("Null workspaceName");
    }
    this.workspaceName = workspaceName;
    if (shareAs == null) {
      throw new NullPointerException("Null shareAs");
    }
    this.shareAs = shareAs;
    if (sharedByUserId == null) {
      throw new NullPointerException("Null sharedByUserId");
    }
    this.sharedByUserId = sharedByUserId;
    if (sharedByEmail == null) {
      throw new NullPointerException("Null sharedByEmail");
    }
    this.sharedByEmail = sharedByEmail;
    if (sharedWithName == null) {
      throw new NullPointerException("Null sharedWithName");
    }
    this.sharedWithName = sharedWithName;
    if (accessKey == null) {
      throw new NullPointerException("Null accessKey");
    }
    this.accessKey = accessKey;
    if (node == null) {
      throw new NullPointerException("Null node");
    }
    this.node = node;
  }

  /**
   * The key is the snake_case form of the property, e.g. workspaceName pairs with workspace_name.
   * Renaming the accessor does not change this key.
   */
  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("workspace_name")
  @Override
  public String workspaceName() {
    return workspaceName;
  }

  @SerializedName("share_as")
  @Override
  public String shareAs() {
    return shareAs;
  }

  @SerializedName("shared_by_user_id")
  @Override
  public String sharedByUserId() {
    return sharedByUserId;
  }

  @SerializedName("shared_by_email")
  @Override
  public String sharedByEmail() {
    return sharedByEmail;
  }

  @SerializedName("shared_with_name")
  @Override
  public String sharedWithName() {
    return sharedWithName;
  }

  @SerializedName("access_key")
  @Override
  public String accessKey() {
    return accessKey;
  }

  @SerializedName("node")
  @Override
  public String node() {
    return node;
  }

  @Override
  public String toString() {
    // Prints all eight properties in declaration order, as TagAsperaFileWorkspace{id=...,
    // workspaceName=..., ...}.
    return "TagAsperaFileWorkspace{"
        + "id=" + id + ", "
        + "workspaceName=" + workspaceName + ", "
        + "shareAs=" + shareAs + ", "
        + "sharedByUserId=" + sharedByUserId + ", "
        + "sharedByEmail=" + sharedByEmail + ", "
        + "sharedWithName=" + sharedWithName + ", "
        + "accessKey=" + accessKey + ", "
        + "node=" + node
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any implementation of the abstract workspace type and reads the other side through
    // its accessors rather than its fields. Two objects of different concrete classes are
    // therefore equal when all eight values match. This side needs no null checks because the
    // constructor forbids nulls.
    if (o instanceof TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace) {
      TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace that = (TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace) o;
      return (this.id.equals(that.id()))
           && (this.workspaceName.equals(that.workspaceName()))
           && (this.shareAs.equals(that.shareAs()))
           && (this.sharedByUserId.equals(that.sharedByUserId()))
           && (this.sharedByEmail.equals(that.sharedByEmail()))
           && (this.sharedWithName.equals(that.sharedWithName()))
           && (this.accessKey.equals(that.accessKey()))
           && (this.node.equals(that.node()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1. For each property in declaration order, h is multiplied by 1000003 and then
    // XORed with that property's hash: h = ((1 × 1000003) ^ id.hashCode()) × 1000003 ^
    // workspaceName.hashCode(), and so on. int overflow wraps silently, and the step order decides
    // the result.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= workspaceName.hashCode();
    h *= 1000003;
    h ^= shareAs.hashCode();
    h *= 1000003;
    h ^= sharedByUserId.hashCode();
    h *= 1000003;
    h ^= sharedByEmail.hashCode();
    h *= 1000003;
    h ^= sharedWithName.hashCode();
    h *= 1000003;
    h ^= accessKey.hashCode();
    h *= 1000003;
    h ^= node.hashCode();
    return h;
  }

  /**
   * Mutable holder that collects values one setter at a time. Its fields start null, and null
   * means "not yet set", which is what build checks.
   */
  static final class Builder extends TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder {
    private String id;
    private String workspaceName;
    private String shareAs;
    private String sharedByUserId;
    private String sharedByEmail;
    private String sharedWithName;
    private String accessKey;
    private String node;
    Builder() {
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder id(String id) {
      // Setters reject null at once, so a builder field is null only when its setter was never
      // called.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder workspaceName(String workspaceName) {
      if (workspaceName == null) {
        throw new NullPointerException("Null workspaceName");
      }
      this.workspaceName = workspaceName;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder shareAs(String shareAs) {
      if (shareAs == null) {
        throw new NullPointerException("Null shareAs");
      }
      this.shareAs = shareAs;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder sharedByUserId(String sharedByUserId) {
      if (sharedByUserId == null) {
        throw new NullPointerException("Null sharedByUserId");
      }
      this.sharedByUserId = sharedByUserId;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder sharedByEmail(String sharedByEmail) {
      if (sharedByEmail == null) {
        throw new NullPointerException("Null sharedByEmail");
      }
      this.sharedByEmail = sharedByEmail;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder sharedWithName(String sharedWithName) {
      if (sharedWithName == null) {
        throw new NullPointerException("Null sharedWithName");
      }
      this.sharedWithName = sharedWithName;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder accessKey(String accessKey) {
      if (accessKey == null) {
        throw new NullPointerException("Null accessKey");
      }
      this.accessKey = accessKey;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.Builder node(String node) {
      if (node == null) {
        throw new NullPointerException("Null node");
      }
      this.node = node;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace build() {
      // Every unset property is appended with a leading space rather than stopping at the first
      // one, so one exception lists them all. For example, with only id and workspaceName set, the
      // message is "Missing required properties: shareAs sharedByUserId sharedByEmail
      // sharedWithName accessKey node".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (workspaceName == null) {
        missing += " workspaceName";
      }
      if (shareAs == null) {
        missing += " shareAs";
      }
      if (sharedByUserId == null) {
        missing += " sharedByUserId";
      }
      if (sharedByEmail == null) {
        missing += " sharedByEmail";
      }
      if (sharedWithName == null) {
        missing += " sharedWithName";
      }
      if (accessKey == null) {
        missing += " accessKey";
      }
      if (node == null) {
        missing += " node";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builder fields are left as they are, so calling build again yields another object equal to
      // this one.
      return new AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace(
          this.id,
          this.workspaceName,
          this.shareAs,
          this.sharedByUserId,
          this.sharedByEmail,
          this.sharedWithName,
          this.accessKey,
          this.node);
    }
  }

}
