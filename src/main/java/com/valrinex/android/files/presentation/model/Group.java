/*
 * Immutable AutoValue group record with an id, a name and an optional contact id, built only
 * through its builder.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Group {
    public static Builder builder() {
        // Builds through the $AutoValue_ class, which is the base AutoValue generates when an
        // extension produces the final subclass.
        return new $AutoValue_Group.Builder();
    }

    @NonNull
    public abstract String id();

    @NonNull
    public abstract String name();

    @Nullable
    public abstract Long contactId();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder contactId(Long contactId);

        public abstract Group build();
    }
}
