/*
 * Immutable AutoValue holder for a single required sender id, made only through its builder. build
 * throws if the id is left unset.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UrlTokenSender {
    public static Builder builder() {
        return new AutoValue_UrlTokenSender.Builder();
    }

    @NonNull
    public abstract String id();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract UrlTokenSender build();
    }
}
