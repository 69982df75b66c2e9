/*
 * Declares an attachment value with a required uri, displayName and size plus an optional MIME
 * type and path. builder() returns a fresh Builder, and its build fails when uri, displayName or
 * size was never set.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

public abstract class AttachmentEntity {
    public static Builder builder() {
        return new AutoValue_AttachmentEntity.Builder();
    }

    public abstract String uri();

    public abstract String displayName();

    public abstract long size();

    @Nullable
    public abstract String mimeType();

    @Nullable
    public abstract String path();

    public abstract static class Builder {
        public abstract Builder uri(String uri);

        public abstract Builder displayName(String displayName);

        public abstract Builder size(long size);

        public abstract Builder mimeType(@Nullable String mimeType);

        public abstract Builder path(@Nullable String path);

        public abstract AttachmentEntity build();
    }
}
