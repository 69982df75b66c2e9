/*
 * Immutable id-and-name pair for a group, read and written through the Gson adapter from
 * typeAdapter(), and built with builder() or with the two-argument create(), which requires both
 * values to be non-null.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Json-serializable entity describing Group.
 */
@AutoValue
public abstract class GroupApiEntity {

    public static TypeAdapter<GroupApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_GroupApiEntity.GsonTypeAdapter(gson);
    }

    public static GroupApiEntity create(String id, String name) {
        return GroupApiEntity.builder()
                .id(id)
                .name(name)
                .build();
    }

    /**
     * Both id and name must be set before build(); neither property accepts null.
     */
    public static Builder builder() {
        return new $AutoValue_GroupApiEntity.Builder();
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String value);

        public abstract Builder name(String value);

        public abstract GroupApiEntity build();

    }
}
