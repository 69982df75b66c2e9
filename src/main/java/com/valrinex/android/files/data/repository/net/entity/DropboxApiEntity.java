/*
 * Describes a dropbox with its id, name, optional description, image, metadata schemas, owning
 * workspace and permission flags, as an immutable AutoValue type. create fills every property
 * through the builder, toBuilder copies an instance for changes, and the Gson adapter comes from a
 * generated class.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.DropboxMetadataEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

@AutoValue
public abstract class DropboxApiEntity {

  public static DropboxApiEntity create(String id, String name, String description,
      List<DropboxMetadataEntity> metadataSchemas, String workspaceId, String imageUrl,
      WorkspaceApiEntity workspace, Instant submitExpiresAt, boolean canReceivePackages,
      boolean canSubmitPackages, boolean isManager) {
    return DropboxApiEntity.builder()
        .id(id)
        .name(name)
        .description(description)
        .metadata(metadataSchemas)
        .workspaceId(workspaceId)
        .imageUrl(imageUrl)
        .workspace(workspace)
        .submitExpiresAt(submitExpiresAt)
        .canReceivePackages(canReceivePackages)
        .canSubmitPackages(canSubmitPackages)
        .manager(isManager)
        .build();
  }

  public static TypeAdapter<DropboxApiEntity> typeAdapter(final Gson gson) {
    return new AutoValue_DropboxApiEntity.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $AutoValue_DropboxApiEntity.Builder();
  }

  /**
   * Returns a builder preloaded with this instance's values, so one property can be changed while
   * the rest are kept.
   */
  public abstract Builder toBuilder();

  @SerializedName("id")
  public abstract String id();

  @Nullable
  @SerializedName("workspace_id")
  public abstract String workspaceId();

  @SerializedName("name")
  public abstract String name();

  @Nullable
  @SerializedName("description")
  public abstract String description();

  @Nullable
  @SerializedName("image_url")
  public abstract String imageUrl();

  @Nullable
  @SerializedName("metadata_schema")
  public abstract List<DropboxMetadataEntity> metadata();

  /**
   * False for both a null list and an empty one; a list of two schemas gives true.
   */
  public boolean hasMetadata() {
    return metadata() != null && metadata().size() > 0;
  }

  @Nullable
  public abstract WorkspaceApiEntity workspace();

  @Nullable
  public abstract Instant submitExpiresAt();

  /**
   * Primitive booleans cannot be null and must be set on the builder before build(); create always
   * sets all three.
   */
  public abstract boolean canReceivePackages();

  public abstract boolean canSubmitPackages();

  public abstract boolean manager();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder workspaceId(String workspaceId);

    public abstract Builder name(String name);

    public abstract Builder description(String description);

    public abstract Builder imageUrl(String imageUrl);

    public abstract Builder metadata(List<DropboxMetadataEntity> schemas);

    public abstract Builder workspace(WorkspaceApiEntity workspace);

    public abstract Builder submitExpiresAt(Instant instant);

    public abstract Builder canReceivePackages(boolean canReceivePackages);

    public abstract Builder canSubmitPackages(boolean canSubmitPackages);

    public abstract Builder manager(boolean manager);

    public abstract DropboxApiEntity build();

  }

}
