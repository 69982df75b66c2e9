/*
 * Immutable AutoValue description of one metadata field a dropbox asks for: its name, the kind of
 * input it takes, whether it is required, and an optional list of choices. Instances are built
 * only through the builder.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class DropboxMetadata {
    /**
     * Kind of input the field expects, ranging from free text to a date and time.
     */
    public enum InputType {
        SINGLE_TEXT,
        TEXTBOX,
        SINGLE_DROPDOWN,
        MULTIPLE_CHECKBOX,
        DATE_TIME
    }

    public static Builder builder() {
        return new AutoValue_DropboxMetadata.Builder();
    }

    @NonNull
    public abstract String name();

    @NonNull
    public abstract InputType inputType();

    public abstract boolean required();

    /**
     * Null when the field carries no choice list, so readers must check before iterating.
     */
    @Nullable
    public abstract List<String> choices();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder name(String name);

        public abstract Builder inputType(InputType inputType);

        public abstract Builder required(boolean required);

        public abstract Builder choices(List<String> choices);

        public abstract DropboxMetadata build();
    }
}
