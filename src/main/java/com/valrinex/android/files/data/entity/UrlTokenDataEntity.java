/*
 * Immutable value type for the payload kept in a url_token row's data column, built through an
 * AutoValue builder and read or written as JSON by the Gson adapter, whose SerializedName keys are
 * snake_case such as user_id.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
@SuppressWarnings("WeakerAccess")
public abstract class UrlTokenDataEntity {

    /**
     * Sets all seven properties on a fresh builder in one call; every argument except workspaceId
     * may be null, and a null workspaceId is rejected by the builder.
     */
    public static UrlTokenDataEntity create(String name, String userId, String dropboxId, String packageId, String nodeId, String fileId, String workspaceId) {
        return builder()
                .name(name)
                .userId(userId)
                .dropboxId(dropboxId)
                .packageId(packageId)
                .nodeId(nodeId)
                .fileId(fileId)
                .workspaceId(workspaceId)
                .build();
    }

    /**
     * Gson cannot instantiate this abstract class on its own, so this adapter from the AutoValue
     * Gson extension does the reading and writing for it.
     */
    public static TypeAdapter<UrlTokenDataEntity> typeAdapter(Gson gson) {
        return new AutoValue_UrlTokenDataEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_UrlTokenDataEntity.Builder();
    }

    @SerializedName("name")
    @Nullable
    public abstract String name();

    @SerializedName("user_id")
    @Nullable
    public abstract String userId();

    @SerializedName("dropbox_id")
    @Nullable
    public abstract String dropboxId();

    @SerializedName("package_id")
    @Nullable
    public abstract String packageId();

    @SerializedName("node_id")
    @Nullable
    public abstract String nodeId();

    @SerializedName("file_id")
    @Nullable
    public abstract String fileId();

    /**
     * This property has no Nullable mark, unlike the others, so AutoValue requires it: build()
     * fails if it was never set or was set to null.
     */
    @SerializedName("workspace_id")
    public abstract String workspaceId();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder name(String val);

        public abstract Builder userId(String val);

        public abstract Builder dropboxId(String val);

        public abstract Builder packageId(String val);

        public abstract Builder nodeId(String val);

        public abstract Builder fileId(String val);

        public abstract Builder workspaceId(String val);

        public abstract UrlTokenDataEntity build();
    }

}
