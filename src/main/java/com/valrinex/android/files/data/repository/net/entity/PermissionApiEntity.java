/*
 * Immutable permission grant that links a file id to an access id of type user or group. It
 * carries a single AccessLevel (view or edit) and/or a list of AccessLevels, optional tags and an
 * inherited flag. toAccessLevelsEntity() turns the level pair found here and in FileApiEntity into
 * an AccessLevelsEntity. CreateQuery and UpdateQuery are request bodies and Tags is the tag object
 * of a response; each exposes typeAdapter() for Gson. id, fileId, accessId, accessType and
 * inherited must be set before build().
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.AccessLevelsEntity;
import com.valrinex.android.files.data.entity.TagEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Json-serializable entity describing permission.
 */
@AutoValue
public abstract class PermissionApiEntity {

    /**
     * Chooses by the list, not by the single level. A non-null list wins even when empty, and only
     * a null list falls back to the single level. For example, (EDIT, [READ, WRITE]) uses the
     * list, (EDIT, null) uses EDIT, and (null, null) passes null to the single-level overload.
     */
    public static AccessLevelsEntity toAccessLevelsEntity(AccessLevel level, List<AccessLevels> levels) {
        return levels != null ? AccessLevelsEntity.from(levels) : AccessLevelsEntity.from(level);
    }

    public static TypeAdapter<PermissionApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_PermissionApiEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_PermissionApiEntity.Builder();
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("file_id")
    public abstract String fileId();

    @SerializedName("access_id")
    public abstract String accessId();

    @SerializedName("access_type")
    public abstract AccessType accessType();

    @SerializedName("access_level")
    @Nullable
    public abstract AccessLevel accessLevel();

    @SerializedName("access_levels")
    @Nullable
    public abstract List<AccessLevels> accessLevels();

    /**
     * Response tags use the nested Tags type, while CreateQuery sends a TagEntity instead.
     */
    @SerializedName("tags")
    @Nullable
    public abstract Tags tags();

    /**
     * Primitive, so it must be set on the builder and is never null.
     */
    @SerializedName("inherited")
    public abstract boolean inherited();

    //region Enumerations

    public enum AccessLevel {
        @SerializedName("view")
        VIEW,
        @SerializedName("edit")
        EDIT
    }
    /**
     * Seven separate operations a grant may list. Gson maps each to its lowercase string; for
     * example, MKDIR becomes "mkdir".
     */
    public enum AccessLevels {
        @SerializedName("list")
        LIST,
        @SerializedName("read")
        READ,
        @SerializedName("write")
        WRITE,
        @SerializedName("delete")
        DELETE,
        @SerializedName("mkdir")
        MKDIR,
        @SerializedName("rename")
        RENAME,
        @SerializedName("preview")
        PREVIEW
    }
    public enum AccessType {
        @SerializedName("user")
        USER,
        @SerializedName("group")
        GROUP
    }

    //endregion

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String value);

        public abstract Builder fileId(String value);

        public abstract Builder accessId(String value);

        public abstract Builder accessType(AccessType value);

        public abstract Builder accessLevel(AccessLevel value);

        public abstract Builder accessLevels(List<AccessLevels> value);

        public abstract Builder tags(Tags value);

        public abstract Builder inherited(boolean value);

        public abstract PermissionApiEntity build();
    }

    /**
     * All five properties are required, including the level list and tags, so build() fails if any
     * is missing or null.
     */
    @AutoValue
    public abstract static class CreateQuery {

        public static TypeAdapter<CreateQuery> typeAdapter(Gson gson) {
            return new AutoValue_PermissionApiEntity_CreateQuery.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new $AutoValue_PermissionApiEntity_CreateQuery.Builder();
        }

        @SerializedName("file_id")
        public abstract String fileId();

        @SerializedName("access_type")
        public abstract AccessType accessType();

        @SerializedName("access_id")
        public abstract String accessId();

        @SerializedName("access_levels")
        public abstract List<AccessLevels> accessLevels();

        @SerializedName("tags")
        public abstract TagEntity tags();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder fileId(String value);

            public abstract Builder accessType(AccessType value);

            public abstract Builder accessLevels(List<AccessLevels> value);

            public abstract Builder accessId(String value);

            public abstract Builder tags(TagEntity value);

            public abstract CreateQuery build();
        }
    }

    /**
     * Holds only the optional url_token flag. It has no builder or create method and is read
     * through its Gson adapter.
     */
    @AutoValue
    public abstract static class Tags {

        public static TypeAdapter<Tags> typeAdapter(Gson gson) {
            return new AutoValue_PermissionApiEntity_Tags.GsonTypeAdapter(gson);
        }

        @SerializedName("url_token")
        @Nullable
        public abstract Boolean urlToken();
    }

    /**
     * Update body carrying only the new level list. The accessor is accessLevelList, but the JSON
     * key is access_levels, matching the response property.
     */
    @AutoValue
    public abstract static class UpdateQuery {

        public static TypeAdapter<UpdateQuery> typeAdapter(Gson gson) {
            return new AutoValue_PermissionApiEntity_UpdateQuery.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new $AutoValue_PermissionApiEntity_UpdateQuery.Builder();
        }

        @SerializedName("access_levels")
        public abstract List<AccessLevels> accessLevelList();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder accessLevelList(List<AccessLevels> value);

            public abstract UpdateQuery build();
        }

    }
}
