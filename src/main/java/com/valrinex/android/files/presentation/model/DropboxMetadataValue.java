/*
 * Immutable AutoValue pairing of a metadata field name with the values given for it. The Gson
 * names keep the JSON keys "name" and "values" fixed even if the accessors are renamed.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

@AutoValue
@SuppressWarnings("unused")
public abstract class DropboxMetadataValue {
    public static Builder builder() {
        return new AutoValue_DropboxMetadataValue.Builder();
    }

    @NonNull
    @SerializedName("name")
    public abstract String name();

    /**
     * A set, so duplicate entries collapse to one. It may be null, so check before use.
     */
    @Nullable
    @SerializedName("values")
    public abstract Set<String> values();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder name(String name);

        public abstract Builder values(Set<String> values);

        public abstract DropboxMetadataValue build();
    }
}
