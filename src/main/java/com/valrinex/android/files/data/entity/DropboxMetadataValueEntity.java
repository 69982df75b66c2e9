/*
 * Pairs a metadata field name with a set of values and an optional input type, serialized to JSON
 * under the names shown. Because values is a Set, repeated entries collapse into one. Gson needs
 * the generated adapter from typeAdapter, and the builder constructs instances in code.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

// JSON
@AutoValue
public abstract class DropboxMetadataValueEntity {

    @SerializedName("name")
    public abstract String name();

    /**
     * May be null, both when built without values and when the JSON omits the key.
     */
    @SerializedName("values")
    @Nullable
    public abstract Set<String> values();

    @SerializedName("input_type")
    @Nullable
    public abstract DropboxMetadataInputType inputType();


    public static TypeAdapter<DropboxMetadataValueEntity> typeAdapter(Gson gson) {
        return new AutoValue_DropboxMetadataValueEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_DropboxMetadataValueEntity.Builder();
    }


    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder values(Set<String> values);

        public abstract Builder inputType(DropboxMetadataInputType inputType);

        public abstract DropboxMetadataValueEntity build();

    }

}
