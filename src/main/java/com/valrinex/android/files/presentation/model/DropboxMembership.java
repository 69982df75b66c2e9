/*
 * Immutable value type, generated by AutoValue, that records one contact's membership in a dropbox
 * together with three permission flags. Instances come only from the builder, and toBuilder gives
 * a copy to change. getPermissionsString turns the flags into one localized, comma-separated line
 * for display.
 */
package com.valrinex.android.files.presentation.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.valrinex.android.files.R;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DropboxMembership {
    public static Builder builder() {
        return new AutoValue_DropboxMembership.Builder();
    }

    @NonNull
    public abstract String id();

    @NonNull
    public abstract String dropboxId();

    public abstract boolean manager();

    public abstract boolean canSubmitPackages();

    public abstract boolean canReceivePackages();

    @NonNull
    public abstract Contact contact();

    public abstract Builder toBuilder();

    /**
     * Returns null when no Context is given, so callers must handle that. Otherwise each set flag
     * appends its localized label and a trailing comma-space, in send, receive, manage order.
     */
    public String getPermissionsString(Context context) {
        if (context == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (canSubmitPackages()) {
            builder.append(context.getString(R.string.permission_send));
            builder.append(", ");
        }
        if (canReceivePackages()) {
            builder.append(context.getString(R.string.permissions_receive));
            builder.append(", ");
        }
        if (manager()) {
            builder.append(context.getString(R.string.permission_manage));
            builder.append(", ");
        }
        // If no flag is set, nothing was appended, so the separate none label is returned.
        // Trimming an empty builder would call substring with a negative end and throw.
        if (builder.length() == 0) {
            return context.getString(R.string.permission_none);
        } else {
            // Drops the final ", " left by the last label. For example, the send and manage flags
            // give "<send>, <manage>" built from the string resources.
            return builder.substring(0, builder.length() - 2);
        }
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract Builder dropboxId(String dropboxId);

        public abstract Builder manager(boolean manager);

        public abstract Builder canSubmitPackages(boolean canSubmitPackages);

        public abstract Builder canReceivePackages(boolean canReceivePackages);

        public abstract Builder contact(Contact contact);

        public abstract DropboxMembership build();
    }
}
