/*
 * Holds two optional duration settings of a package as an immutable value that Gson reads and
 * writes through typeAdapter and that callers assemble with builder.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PackageExtraFields {

    public static TypeAdapter<PackageExtraFields> typeAdapter(Gson gson) {
        return new AutoValue_PackageExtraFields.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_PackageExtraFields.Builder();
    }

    /**
     * Either duration may be null, so readers must check before unboxing; a builder property that
     * is never set also stays null.
     */
    @Nullable
    public abstract Long contentRetentionDuration();

    @Nullable
    public abstract Long deletePackageContentAfterDownloadDuration();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder contentRetentionDuration(Long duration);

        public abstract Builder deletePackageContentAfterDownloadDuration(Long duration);

        public abstract PackageExtraFields build();
    }
}
