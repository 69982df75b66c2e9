/*
 * Immutable AutoValue record of a storage node: its identity, access key, connection settings
 * (host, port, SSL flags, path, URL) and a health Status. The create factory fills every property
 * in one call by delegating to the builder, so both routes go through the same AutoValue null
 * checks.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@SuppressWarnings("WeakerAccess")
@AutoValue
public abstract class Node {
    public enum Status {OK, ERROR, DOWN}

    /**
     * path and status carry no nullable annotation, so AutoValue treats them as required and
     * passing null for either throws. The support annotations on the other arguments only document
     * intent for lint.
     */
    public static Node create(@NonNull String id, @NonNull String name, @NonNull String accessKey,
                              @NonNull String host, long port, boolean useSSL, boolean verifySSLCertificate,
                              String path, @NonNull String url, Status status) {
        return builder()
                .id(id).name(name).accessKey(accessKey)
                .host(host).port(port).useSSL(useSSL).verifySSLCertificate(verifySSLCertificate)
                .path(path).url(url)
                .status(status)
                .build();
    }

    public static Builder builder() {
        return new AutoValue_Node.Builder();
    }

    @NonNull
    public abstract String id();

    @NonNull
    public abstract String name();

    @NonNull
    public abstract String accessKey();

    @NonNull
    public abstract String host();

    /**
     * Primitive, so the builder has no default and build throws if port was never set.
     */
    public abstract long port();

    public abstract boolean useSSL();

    public abstract boolean verifySSLCertificate();

    public abstract String path();

    @NonNull
    public abstract String url();

    public abstract Status status();


    /**
     * No property is marked nullable, so every one of them, including the primitives, must be set
     * before build.
     */
    @SuppressWarnings("required_parameter")
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder accessKey(String accessKey);

        public abstract Builder host(String host);

        public abstract Builder port(long port);

        public abstract Builder useSSL(boolean useSSL);

        public abstract Builder verifySSLCertificate(boolean verifySSLCertificate);

        public abstract Builder path(String path);

        public abstract Builder url(String url);

        public abstract Builder status(Status status);

        public abstract Node build();
    }
}
