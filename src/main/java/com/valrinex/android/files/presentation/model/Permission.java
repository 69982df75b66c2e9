/*
 * Immutable AutoValue access grant on a file, made either to a user or to a group as named by
 * accessId and accessType. It carries optional access levels and a flag for inheritance. Changed
 * copies come from toBuilder.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Permission {
    public enum AccessType {USER, GROUP}

    public static Builder builder() {
        return new AutoValue_Permission.Builder();
    }

    public abstract Builder toBuilder();

    /**
     * Nullable, so build succeeds without an id.
     */
    @Nullable
    public abstract String id();

    @NonNull
    public abstract String fileId();

    public abstract boolean inherited();

    @NonNull
    public abstract String accessId();

    /**
     * Selects whether accessId names a user or a group.
     */
    @NonNull
    public abstract AccessType accessType();

    @Nullable
    public abstract AccessLevels accessLevels();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract Builder fileId(String fileId);

        /**
         * The parameter is named isInherited, but this setter sets the inherited property.
         */
        public abstract Builder inherited(boolean isInherited);

        public abstract Builder accessId(String accessId);

        public abstract Builder accessType(AccessType accessType);

        public abstract Builder accessLevels(AccessLevels accessLevels);

        public abstract Permission build();
    }
}
