/*
 * Immutable record for one file, folder or link entry exchanged as JSON. It also nests two request
 * bodies: one for creating an entry (name plus type) and one for renaming it (name only).
 * Instances come from builder(), from create(), which passes every argument through that builder,
 * or from the Gson adapter returned by typeAdapter(), which reads and writes the @SerializedName
 * keys. Properties without @Nullable (id, name, type and the primitive permissionsCount) must be
 * set and non-null, or building fails. A link entry can carry another FileApiEntity in linkFile,
 * so values can nest.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

/**
 * Json-serializable entity describing file/folder.
 */
@AutoValue
public abstract class FileApiEntity {

    /**
     * Gson cannot build an abstract class by reflection, so reading or writing this type needs the
     * adapter returned here.
     */
    public static TypeAdapter<FileApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_FileApiEntity.GsonTypeAdapter(gson);
    }

    public static FileApiEntity create(String id, String name, Type type, Instant modifiedTime, String contentType,
                                       Long size, Long recursiveSize, Long recursiveFileCount,
                                       String targetNodeId, String targetId, PermissionApiEntity.AccessLevel accessLevel, List<PermissionApiEntity.AccessLevels> accessLevels,
                                       long permissionsCount, FileApiEntity linkFile) {
        return FileApiEntity.builder()
                .id(id)
                .name(name)
                .type(type)
                .modifiedTime(modifiedTime)
                .contentType(contentType)
                .size(size)
                .recursiveSize(recursiveSize)
                .recursiveFileCount(recursiveFileCount)
                .targetNodeId(targetNodeId)
                .targetId(targetId)
                .accessLevel(accessLevel)
                .accessLevels(accessLevels)
                .permissionsCount(permissionsCount)
                .linkFile(linkFile)
                .build();
    }

    public static FileApiEntity.Builder builder() {
        return new $AutoValue_FileApiEntity.Builder();
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("type")
    public abstract Type type();

    @SerializedName("modified_time")
    @Nullable
    public abstract Instant modifiedTime();

    @SerializedName("content_type")
    @Nullable
    public abstract String contentType();

    /**
     * Boxed Long, so an absent value reads as null instead of 0, letting callers tell an unknown
     * size from an empty one; the two recursive totals below follow the same rule.
     */
    @SerializedName("size")
    @Nullable
    public abstract Long size();

    @SerializedName("recursive_size")
    @Nullable
    public abstract Long recursiveSize();

    @SerializedName("recursive_file_count")
    @Nullable
    public abstract Long recursiveFileCount();

    /**
     * targetNodeId and targetId are both optional, and nothing in this class ties them to
     * Type.LINK, so callers must check each for null.
     */
    @SerializedName("target_node_id")
    @Nullable
    public abstract String targetNodeId();

    @SerializedName("target_id")
    @Nullable
    public abstract String targetId();

    /**
     * accessLevel and accessLevels travel together. PermissionApiEntity.toAccessLevelsEntity uses
     * the list when it is non-null and falls back to this single level only when the list is null.
     */
    @SerializedName("access_level")
    @Nullable
    public abstract PermissionApiEntity.AccessLevel accessLevel();

    @SerializedName("access_levels")
    @Nullable
    public abstract List<PermissionApiEntity.AccessLevels> accessLevels();

    /**
     * Primitive, so unlike the other counts it is never null. The JSON key is permission_count
     * while the accessor is permissionsCount.
     */
    @SerializedName("permission_count")
    public abstract long permissionsCount();

    @Nullable
    public abstract FileApiEntity linkFile();

    /**
     * Returns a builder pre-filled with every property, the way to derive a changed copy of this
     * immutable value.
     */
    public abstract Builder toBuilder();

    public enum Type {
        @SerializedName("file")
        FILE,
        @SerializedName("folder")
        FOLDER,
        @SerializedName("link")
        LINK
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String value);

        public abstract Builder name(String value);

        public abstract Builder type(Type value);

        public abstract Builder modifiedTime(Instant value);

        public abstract Builder contentType(String value);

        public abstract Builder size(Long value);

        public abstract Builder recursiveSize(Long value);

        public abstract Builder recursiveFileCount(Long value);

        public abstract Builder targetNodeId(String value);

        public abstract Builder targetId(String value);

        public abstract Builder accessLevel(PermissionApiEntity.AccessLevel value);

        public abstract Builder accessLevels(List<PermissionApiEntity.AccessLevels> value);

        public abstract Builder permissionsCount(long value);

        public abstract Builder linkFile(FileApiEntity value);

        public abstract FileApiEntity build();
    }

    /**
     * Request body with just a name and a type. Both are required, so build() fails unless both
     * are set.
     */
    @AutoValue
    public abstract static class CreateQuery {

        public static TypeAdapter<CreateQuery> typeAdapter(Gson gson) {
            return new AutoValue_FileApiEntity_CreateQuery.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new $AutoValue_FileApiEntity_CreateQuery.Builder();
        }

        @SerializedName("name")
        public abstract String name();

        @SerializedName("type")
        public abstract Type type();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder name(String value);

            public abstract Builder type(Type value);

            public abstract CreateQuery build();
        }

    }

    /**
     * Request body carrying only a name, which is required by build().
     */
    @AutoValue
    public abstract static class UpdateQuery {

        public static TypeAdapter<UpdateQuery> typeAdapter(Gson gson) {
            return new AutoValue_FileApiEntity_UpdateQuery.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new $AutoValue_FileApiEntity_UpdateQuery.Builder();
        }

        @SerializedName("name")
        public abstract String name();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder name(String value);

            public abstract UpdateQuery build();
        }
    }
}
