/*
 * Immutable sender record with a required id and an optional workspace id. It is built through an
 * AutoValue builder and serialized by a generated Gson adapter keyed on "id" and "workspace_id".
 * create sets both values through the builder, and toBuilder lets callers derive a changed copy.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UrlTokenSenderApiEntity {

    public static UrlTokenSenderApiEntity create(String id, String workspaceId) {
        return builder()
                .id(id)
                .workspaceId(workspaceId)
                .build();
    }

    public static TypeAdapter<UrlTokenSenderApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_UrlTokenSenderApiEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_UrlTokenSenderApiEntity.Builder();
    }

    @SerializedName("id")
    public abstract String id();

    /**
     * Nullable, so build() accepts a missing workspace id, while a missing id makes it throw.
     */
    @SerializedName("workspace_id")
    @Nullable
    public abstract String workspaceId();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder workspaceId(String workspaceId);

        public abstract UrlTokenSenderApiEntity build();
    }
}
