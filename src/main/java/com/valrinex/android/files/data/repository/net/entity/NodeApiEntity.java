/*
 * Immutable connection record holding an id, name, access key, host, port, path, URL, two SSL
 * flags and a reported Status, each bound to a snake_case JSON key. create() forwards its ten
 * arguments in order to the builder, and typeAdapter() lets Gson read and write the abstract type.
 * No property is @Nullable, so every String and the Status must be present and non-null. port,
 * useSSL and verifySSLCertificate are primitives but must still be set explicitly on the builder.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class NodeApiEntity {

    /**
     * Arguments are positional and several share a type (six Strings, two booleans). Swapping
     * useSSL and verifySSLCertificate, or host and path, therefore compiles without error.
     */
    public static NodeApiEntity create(String id, String name, String accessKey, String host, long port, boolean useSSL, boolean verifySSLCertificate, String path, String url, Status status) {
        return NodeApiEntity.builder()
                .id(id)
                .name(name)
                .accessKey(accessKey)
                .host(host)
                .port(port)
                .useSSL(useSSL)
                .verifySSLCertificate(verifySSLCertificate)
                .path(path)
                .url(url)
                .status(status)
                .build();
    }

    public static TypeAdapter<NodeApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_NodeApiEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_NodeApiEntity.Builder();
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("access_key")
    public abstract String accessKey();

    @SerializedName("host")
    public abstract String host();

    /**
     * A long with no range check here, so any value from the JSON is kept as given.
     */
    @SerializedName("port")
    public abstract long port();

    @SerializedName("use_ssl")
    public abstract boolean useSSL();

    @SerializedName("verify_ssl_certificate")
    public abstract boolean verifySSLCertificate();

    @SerializedName("path")
    public abstract String path();

    @SerializedName("url")
    public abstract String url();

    @SerializedName("status")
    public abstract Status status();

    @AutoValue.Builder
    public abstract static class Builder {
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

        public abstract NodeApiEntity build();
    }

    public enum Status {
        @SerializedName("ok")
        OK,
        @SerializedName("error")
        ERROR,
        @SerializedName("down")
        DOWN
    }
}
