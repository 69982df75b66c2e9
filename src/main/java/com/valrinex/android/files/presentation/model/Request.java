/*
 * Immutable AutoValue request within a workspace, with an optional destination dropbox and an
 * optional due date. hasExpired compares that date against the current clock.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import org.threeten.bp.Instant;

@AutoValue
public abstract class Request {
    public static Builder builder() {
        return new AutoValue_Request.Builder();
    }

    public abstract Builder toBuilder();

    @NonNull
    public abstract String id();

    @NonNull
    public abstract String name();

    @NonNull
    public abstract Workspace workspace();

    @Nullable
    public abstract Dropbox destination();

    @Nullable
    public abstract Instant dueDate();

    /**
     * False when there is no due date, so an undated request never expires. Otherwise it is true
     * only once the due date is strictly before now. For example, a date one second ago gives true
     * and a date one second ahead gives false.
     */
    public boolean hasExpired() {
        return dueDate() != null && dueDate().isBefore(Instant.now());
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder workspace(Workspace workspace);

        public abstract Builder destination(Dropbox dropbox);

        public abstract Builder dueDate(Instant dueDate);

        public abstract Request build();
    }
}
