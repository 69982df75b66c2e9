/*
 * Immutable AutoValue user record in which every property is optional except isSelf. fullName
 * picks the best display name from whichever fields are present.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class User {
    public static Builder builder() {
        // Builds through the $AutoValue_ class, which is the base AutoValue generates when an
        // extension supplies the final subclass.
        return new $AutoValue_User.Builder();
    }

    public abstract Builder toBuilder();

    @Nullable
    public abstract String id();

    @Nullable
    public abstract Long contactId();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String firstName();

    @Nullable
    public abstract String lastName();

    @Nullable
    public abstract String email();

    @Nullable
    public abstract String ibmUid();

    @Nullable
    public abstract String defaultWorkspaceId();

    @Nullable
    public abstract FilesUrl imageUrl();

    /**
     * Boxed but not annotated nullable, so unlike the other properties it must be given a non-null
     * value before build.
     */
    public abstract Boolean isSelf();

    /**
     * Falls back in this order: name; then first and last name joined by one space; then whichever
     * single part exists; then email. For example, a null name with first "A" and last "B" gives
     * "A B". Returns null when all four are null, since email is nullable.
     */
    public String fullName() {
        if (name() != null) {
            return name();
        } else if (firstName() != null && lastName() != null) {
            return firstName() + " " + lastName();
        } else if (firstName() != null) {
            return firstName();
        } else if (lastName() != null) {
            return lastName();
        } else {
            return email();
        }
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract Builder contactId(Long contactId);

        public abstract Builder name(String name);

        public abstract Builder firstName(String firstName);

        public abstract Builder lastName(String lastName);

        public abstract Builder email(String email);

        public abstract Builder ibmUid(String uid);

        public abstract Builder defaultWorkspaceId(String defaultWorkspaceId);

        public abstract Builder imageUrl(FilesUrl imageUrl);

        public abstract Builder isSelf(Boolean isSelf);

        public abstract User build();
    }
}
