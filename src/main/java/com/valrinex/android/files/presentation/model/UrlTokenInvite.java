/*
 * Immutable AutoValue bundle of a URL token, the organization it belongs to, and whichever of
 * file, dropbox, package, workspace and user it refers to; any of those five may be null.
 * hasExpired and purpose read straight through the wrapped token, so their results follow whatever
 * that token holds.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import org.threeten.bp.Instant;

@AutoValue
public abstract class UrlTokenInvite {
    public static Builder builder() {
        return new AutoValue_UrlTokenInvite.Builder();
    }

    public abstract Builder toBuilder();

    @NonNull
    public abstract UrlToken urlToken();

    @Nullable
    public abstract Afile afile();

    @Nullable
    public abstract Dropbox dropbox();

    @Nullable
    public abstract Package pkg();

    @Nullable
    public abstract Workspace workspace();

    @Nullable
    public abstract User user();

    @NonNull
    public abstract Organization organization();

    /**
     * False when the token has no expiry. Otherwise it is true only once expiresAt is strictly
     * before now. The clock is read on every call, so the answer can change over time for the same
     * object.
     */
    public boolean hasExpired() {
        return urlToken().expiresAt() != null && urlToken().expiresAt().isBefore(Instant.now());
    }

    /**
     * Delegates to the wrapped token and may return null, since UrlToken.purpose is nullable.
     */
    public UrlToken.Purpose purpose() {
        return urlToken().purpose();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder urlToken(UrlToken urlToken);

        public abstract Builder afile(Afile afile);

        public abstract Builder dropbox(Dropbox dropbox);

        public abstract Builder pkg(Package pkg);

        public abstract Builder workspace(Workspace workspace);

        public abstract Builder user(User user);

        public abstract Builder organization(Organization organization);

        public abstract UrlTokenInvite build();
    }
}
