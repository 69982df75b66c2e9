/*
 * Describes one metadata field of a dropbox: its name, whether it is required, its input type and
 * an optional list of choices. Gson reads and writes it through the generated GsonTypeAdapter
 * under the serialized names shown. The builder constructs it in code.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// JSON
@AutoValue
public abstract class DropboxMetadataEntity {

    @SerializedName("required")
    public abstract boolean required();

    @SerializedName("name")
    public abstract String name();

    /**
     * Gson maps this through the serialized names on DropboxMetadataInputType's constants.
     */
    @SerializedName("input_type")
    public abstract DropboxMetadataInputType inputType();

    @SerializedName("choices")
    @Nullable
    public abstract List<String> choices();


    /**
     * Gson cannot instantiate this abstract class by itself, so this adapter must be registered
     * with whatever Gson instance parses the JSON.
     */
    public static TypeAdapter<DropboxMetadataEntity> typeAdapter(Gson gson) {
        return new AutoValue_DropboxMetadataEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_DropboxMetadataEntity.Builder();
    }


    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder required(boolean required);

        public abstract Builder name(String name);

        public abstract Builder inputType(DropboxMetadataInputType inputType);

        public abstract Builder choices(List<String> choices);

        public abstract DropboxMetadataEntity build();

    }

}
