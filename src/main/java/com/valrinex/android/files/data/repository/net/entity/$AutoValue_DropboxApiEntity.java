/*
 * Immutable dropbox value. It has a required id and name; an optional description, metadata schema
 * list, workspace id, image URL, nested workspace and submission expiry Instant; and three
 * required flags for receiving packages, submitting packages and manager status. The builder can
 * start empty or, through toBuilder(), pre-filled from an existing entity so that a caller can
 * change a few properties and build a new instance. Required strings are null-checked in both the
 * constructor and the setters. The builder holds the flags boxed so that build() can tell an unset
 * flag from false.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.DropboxMetadataEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

abstract class $AutoValue_DropboxApiEntity extends DropboxApiEntity {

  private final String id;
  private final String name;
  private final String description;
  private final List<DropboxMetadataEntity> metadata;
  private final String workspaceId;
  private final String imageUrl;
  private final WorkspaceApiEntity workspace;
  private final Instant submitExpiresAt;
  /**
   * The flags are primitives, so a built entity never holds a null flag, and every construction
   * path must supply a value for each.
   */
  private final boolean canReceivePackages;
  private final boolean canSubmitPackages;
  private final boolean manager;

  $AutoValue_DropboxApiEntity(
      String id,
      String name,
      @Nullable String description,
      @Nullable List<DropboxMetadataEntity> metadata,
      @Nullable String workspaceId,
      @Nullable String imageUrl,
      @Nullable WorkspaceApiEntity workspace,
      @Nullable Instant submitExpiresAt,
      boolean canReceivePackages,
      boolean canSubmitPackages,
      boolean manager) {
    // The id is checked before the name, so if both are null the exception reports only "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // Optional values are stored as passed, with no checks. A null metadata list stays null rather
    // than becoming an empty list.
    this.description = description;
    this.metadata = metadata;
    this.workspaceId = workspaceId;
    this.imageUrl = imageUrl;
    this.workspace = workspace;
    this.submitExpiresAt = submitExpiresAt;
    this.canReceivePackages = canReceivePackages;
    this.canSubmitPackages = canSubmitPackages;
    this.manager = manager;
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
  @Override
  @Nullable
  public String description() {
    return description;
  }

  /**
   * The JSON key for this accessor is "metadata_schema", not "metadata".
   */
  @SerializedName("metadata_schema")
  @Override
  @Nullable
  public List<DropboxMetadataEntity> metadata() {
    return metadata;
  }

  @SerializedName("workspace_id")
  @Override
  @Nullable
  public String workspaceId() {
    return workspaceId;
  }

  @SerializedName("image_url")
  @Override
  @Nullable
  public String imageUrl() {
    return imageUrl;
  }

  /**
   * This accessor and submitExpiresAt below carry no JSON key name, unlike the accessors above.
   */
  @Override
  @Nullable
  public WorkspaceApiEntity workspace() {
    return workspace;
  }

  @Override
  @Nullable
  public Instant submitExpiresAt() {
    return submitExpiresAt;
  }

  @Override
  public boolean canReceivePackages() {
    return canReceivePackages;
  }

  @Override
  public boolean canSubmitPackages() {
    return canSubmitPackages;
  }

  @Override
  public boolean manager() {
    return manager;
  }

  @Override
  public String toString() {
    return "DropboxApiEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "metadata=" + metadata + ", "
        + "workspaceId=" + workspaceId + ", "
        + "imageUrl=" + imageUrl + ", "
        + "workspace=" + workspace + ", "
        + "submitExpiresAt=" + submitExpiresAt + ", "
        + "canReceivePackages=" + canReceivePackages + ", "
        + "canSubmitPackages=" + canSubmitPackages + ", "
        + "manager=" + manager
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DropboxApiEntity) {
      DropboxApiEntity that = (DropboxApiEntity) o;
      // id and name are dereferenced directly because the constructor guarantees they are
      // non-null. A null returned by that.id() or that.name() just makes the result false.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.metadata == null) ? (that.metadata() == null) : this.metadata.equals(that.metadata()))
           && ((this.workspaceId == null) ? (that.workspaceId() == null) : this.workspaceId.equals(that.workspaceId()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
           && ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()))
           && ((this.submitExpiresAt == null) ? (that.submitExpiresAt() == null) : this.submitExpiresAt.equals(that.submitExpiresAt()))
           && (this.canReceivePackages == that.canReceivePackages())
           && (this.canSubmitPackages == that.canSubmitPackages())
           && (this.manager == that.manager());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // There are eleven multiply-then-XOR steps in declaration order, and each null optional
    // contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (metadata == null) ? 0 : metadata.hashCode();
    h$ *= 1000003;
    h$ ^= (workspaceId == null) ? 0 : workspaceId.hashCode();
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (workspace == null) ? 0 : workspace.hashCode();
    h$ *= 1000003;
    h$ ^= (submitExpiresAt == null) ? 0 : submitExpiresAt.hashCode();
    h$ *= 1000003;
    // Each flag contributes 1231 when true and 1237 when false. Two entities that differ only in
    // manager therefore diverge in the final XOR.
    h$ ^= canReceivePackages ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= canSubmitPackages ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= manager ? 1231 : 1237;
    return h$;
  }

  /**
   * Returns a new builder preloaded with this entity's values. Changing the builder never alters
   * this entity, because build() creates a separate instance.
   */
  @Override
  public DropboxApiEntity.Builder toBuilder() {
    return new $AutoValue_DropboxApiEntity.Builder(this);
  }

  static final class Builder extends DropboxApiEntity.Builder {
    private String id;
    private String name;
    private String description;
    private List<DropboxMetadataEntity> metadata;
    private String workspaceId;
    private String imageUrl;
    private WorkspaceApiEntity workspace;
    private Instant submitExpiresAt;
    /**
     * The flags are boxed so that null marks a flag never set; the entity itself uses primitives.
     */
    private Boolean canReceivePackages;
    private Boolean canSubmitPackages;
    private Boolean manager;
    /**
     * The empty builder starts with every property null. id, name and all three flags must be set
     * before build() succeeds.
     */
    Builder() {
    }
    /**
     * The copy constructor reads through accessors, which boxes the three flags. Every required
     * property therefore counts as set, and build() succeeds with no further calls.
     */
    private Builder(DropboxApiEntity source) {
      this.id = source.id();
      this.name = source.name();
      this.description = source.description();
      this.metadata = source.metadata();
      this.workspaceId = source.workspaceId();
      this.imageUrl = source.imageUrl();
      this.workspace = source.workspace();
      this.submitExpiresAt = source.submitExpiresAt();
      this.canReceivePackages = source.canReceivePackages();
      this.canSubmitPackages = source.canSubmitPackages();
      this.manager = source.manager();
    }
    /**
     * A null id is rejected at call time, so it never reaches builder state. build() only has to
     * catch an id that was never set.
     */
    @Override
    public DropboxApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder metadata(@Nullable List<DropboxMetadataEntity> metadata) {
      // Accepts null, which replaces any list set earlier, including one copied by toBuilder().
      this.metadata = metadata;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder workspaceId(@Nullable String workspaceId) {
      this.workspaceId = workspaceId;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder imageUrl(@Nullable String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder workspace(@Nullable WorkspaceApiEntity workspace) {
      this.workspace = workspace;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder submitExpiresAt(@Nullable Instant submitExpiresAt) {
      this.submitExpiresAt = submitExpiresAt;
      return this;
    }
    /**
     * Any call marks the flag as set, including one passing false.
     */
    @Override
    public DropboxApiEntity.Builder canReceivePackages(boolean canReceivePackages) {
      this.canReceivePackages = canReceivePackages;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder canSubmitPackages(boolean canSubmitPackages) {
      this.canSubmitPackages = canSubmitPackages;
      return this;
    }
    @Override
    public DropboxApiEntity.Builder manager(boolean manager) {
      this.manager = manager;
      return this;
    }
    @Override
    public DropboxApiEntity build() {
      // Lists every unset required property in a fixed order. A builder with only id and name set
      // throws "Missing required properties: canReceivePackages canSubmitPackages manager".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.canReceivePackages == null) {
        missing += " canReceivePackages";
      }
      if (this.canSubmitPackages == null) {
        missing += " canSubmitPackages";
      }
      if (this.manager == null) {
        missing += " manager";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flags unbox into the constructor's primitive parameters. The null checks above
      // ensure the unboxing cannot throw.
      return new AutoValue_DropboxApiEntity(
          this.id,
          this.name,
          this.description,
          this.metadata,
          this.workspaceId,
          this.imageUrl,
          this.workspace,
          this.submitExpiresAt,
          this.canReceivePackages,
          this.canSubmitPackages,
          this.manager);
    }
  }

}
