/*
 * Immutable value type for a URL token as the server sends and receives it. It is built through an
 * AutoValue-generated builder and read and written as JSON by a generated Gson adapter. create is
 * a shortcut that pushes all eight values through the builder in one call. toBuilder copies an
 * instance back into a builder so a changed copy can be made. JSON keys come from the
 * SerializedName annotations, and purpose maps snake-case strings to the Purpose constants.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.UrlTokenDataEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

@AutoValue
public abstract class UrlTokenApiEntity {

    public static UrlTokenApiEntity create(String id, String value, Purpose purpose, UrlTokenDataEntity data, Instant expiresAt,
                                           Instant updatedAt, String shortUrl, String orgId) {
        return builder()
                .id(id)
                .value(value)
                .purpose(purpose)
                .data(data)
                .expiresAt(expiresAt)
                .updatedAt(updatedAt)
                .shortUrl(shortUrl)
                .orgId(orgId)
                .build();
    }

    /**
     * Gson adapter factory hook; the generated adapter uses the passed Gson for nested types such
     * as UrlTokenDataEntity and Instant.
     */
    public static TypeAdapter<UrlTokenApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_UrlTokenApiEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_UrlTokenApiEntity.Builder();
    }

    /**
     * Each constant is read and written as the string in its SerializedName, for example
     * VIEW_SHARED_FILE as "view_shared_file".
     */
    public enum Purpose {
        @SerializedName("send_package_to_user")
        SEND_PACKAGE_TO_USER,
        @SerializedName("send_package_to_dropbox")
        SEND_PACKAGE_TO_DROPBOX,
        @SerializedName("view_shared_file")
        VIEW_SHARED_FILE,
        @SerializedName("view_received_package")
        VIEW_RECEIVED_PACKAGE
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("value")
    public abstract String value();

    @SerializedName("purpose")
    public abstract Purpose purpose();

    @SerializedName("data")
    public abstract UrlTokenDataEntity data();

    @SerializedName("expires_at")
    @Nullable
    public abstract Instant expiresAt();

    @SerializedName("updated_at")
    @Nullable
    public abstract Instant updatedAt();

    @SerializedName("short_url")
    @Nullable
    public abstract String shortUrl();

    /**
     * Unlike the other properties, this one carries no SerializedName, so its JSON key is not
     * fixed in this class.
     */
    @Nullable
    public abstract String orgId();

    /**
     * Copies all current values into a new builder, so one field can be changed without touching
     * the original instance.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder value(String value);

        public abstract Builder purpose(Purpose purpose);

        public abstract Builder data(UrlTokenDataEntity data);

        public abstract Builder expiresAt(Instant expiresAt);

        public abstract Builder updatedAt(Instant updatedAt);

        public abstract Builder shortUrl(String shortUrl);

        public abstract Builder orgId(String orgId);

        public abstract UrlTokenApiEntity build();
    }
}
