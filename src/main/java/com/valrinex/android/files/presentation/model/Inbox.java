/*
 * Immutable AutoValue inbox entry tied to a workspace, identified by a numeric id and a Type, with
 * an optional dropbox and an unread count. toBuilder lets callers derive an updated copy, for
 * example one with a new count, without changing the original.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Inbox {
    public enum Type {
        ALL_INBOXES,
        MY_INBOX,
        SENT,
        ARCHIVED,
        TRASHED,
        DROPBOX_ID
    }

    public static Builder builder() {
        return new AutoValue_Inbox.Builder();
    }

    @NonNull
    public abstract Long id();

    @NonNull
    public abstract String workspaceId();

    /**
     * Nullable, as is the dropbox object below, so either can be set without the other.
     */
    @Nullable
    public abstract String dropboxId();

    @Nullable
    public abstract Dropbox dropbox();

    @NonNull
    public abstract Type type();

    /**
     * Has no nullability annotation, so AutoValue requires a non-null Long here and build throws
     * if it is left unset.
     */
    public abstract Long unreadCount();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(Long id);

        public abstract Builder workspaceId(String workspaceId);

        public abstract Builder dropboxId(String dropboxId);

        public abstract Builder dropbox(Dropbox dropbox);

        public abstract Builder type(Type type);

        public abstract Builder unreadCount(Long unreadCount);

        public abstract Inbox build();
    }
}
