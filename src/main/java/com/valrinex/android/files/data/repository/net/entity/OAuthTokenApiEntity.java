/*
 * Immutable token response holding the token type, access token and scope, plus an optional
 * refresh token and expiry time. It is read and written by the Gson adapter from typeAdapter() and
 * built through builder() or create(), which forwards its five arguments in order.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

/**
 * Json-serializable entity describing an OAuth 2.0 'token'.
 */
@AutoValue
public abstract class OAuthTokenApiEntity {

    public static TypeAdapter<OAuthTokenApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_OAuthTokenApiEntity.GsonTypeAdapter(gson);
    }

    public static OAuthTokenApiEntity create(String tokenType, String accessToken, String refreshToken, String scope, Instant expiresAt) {
        return OAuthTokenApiEntity.builder()
                .tokenType(tokenType)
                .accessToken(accessToken)
                .refreshToken(refreshToken)
                .scope(scope)
                .expiresAt(expiresAt)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_OAuthTokenApiEntity.Builder();
    }

    /**
     * tokenType, accessToken and scope are required; build() fails if any of them is unset or
     * null.
     */
    @SerializedName("token_type")
    public abstract String tokenType();

    @SerializedName("access_token")
    public abstract String accessToken();

    /**
     * Nullable, so a response without a refresh token still parses; callers must check it before
     * use.
     */
    @SerializedName("refresh_token")
    @Nullable
    public abstract String refreshToken();

    @SerializedName("scope")
    public abstract String scope();

    /**
     * Nullable Instant. Null means no expiry was given, so any code computing remaining lifetime
     * has to handle that case.
     */
    @SerializedName("expires_at")
    @Nullable
    public abstract Instant expiresAt();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder tokenType(String tokenType);

        public abstract Builder accessToken(String accessToken);

        public abstract Builder refreshToken(String refreshToken);

        public abstract Builder scope(String scope);

        public abstract Builder expiresAt(Instant expiresAt);

        public abstract OAuthTokenApiEntity build();
    }
}
