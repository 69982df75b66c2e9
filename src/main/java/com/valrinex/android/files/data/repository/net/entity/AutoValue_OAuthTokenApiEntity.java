/*
 * Converts OAuthTokenApiEntity values to and from JSON through Gson, mapping the keys token_type,
 * access_token, refresh_token, scope and expires_at onto the five accessors. The subclass forwards
 * its constructor arguments to its superclass. The nested adapter fetches one delegate per
 * property from Gson once, then uses them in write and read. When writing, refresh_token and
 * expires_at are left out if null, while the other three keys are always emitted. Reading accepts
 * any key order and skips unknown keys and nulls.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

/**
 * Concrete instance type that read() builds.
 */
final class AutoValue_OAuthTokenApiEntity extends $AutoValue_OAuthTokenApiEntity {
  AutoValue_OAuthTokenApiEntity(
      final String tokenType,
      final String accessToken,
      final String refreshToken,
      final String scope,
      final Instant expiresAt) {
    super(
        tokenType,
        accessToken,
        refreshToken,
        scope,
        expiresAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OAuthTokenApiEntity> {
    private final TypeAdapter<String> tokenTypeAdapter;

    private final TypeAdapter<String> accessTokenAdapter;

    private final TypeAdapter<String> refreshTokenAdapter;

    private final TypeAdapter<String> scopeAdapter;

    /**
     * expires_at is handled by whatever adapter the Gson instance provides for Instant, so its
     * JSON form depends on that registration.
     */
    private final TypeAdapter<Instant> expiresAtAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.tokenTypeAdapter = gson.getAdapter(String.class);
      this.accessTokenAdapter = gson.getAdapter(String.class);
      this.refreshTokenAdapter = gson.getAdapter(String.class);
      this.scopeAdapter = gson.getAdapter(String.class);
      this.expiresAtAdapter = gson.getAdapter(Instant.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final OAuthTokenApiEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("token_type");
      this.tokenTypeAdapter.write(jsonWriter, object.tokenType());
      jsonWriter.name("access_token");
      this.accessTokenAdapter.write(jsonWriter, object.accessToken());
      // A token without a refresh token produces no refresh_token key at all, not a null value,
      // regardless of the writer's serializeNulls setting.
      if (object.refreshToken() != null) {
        jsonWriter.name("refresh_token");
        this.refreshTokenAdapter.write(jsonWriter, object.refreshToken());
      }
      jsonWriter.name("scope");
      this.scopeAdapter.write(jsonWriter, object.scope());
      // expires_at follows the same rule, so a token with no expiry time omits the key entirely.
      if (object.expiresAt() != null) {
        jsonWriter.name("expires_at");
        this.expiresAtAdapter.write(jsonWriter, object.expiresAt());
      }
      jsonWriter.endObject();
    }

    @Override
    public OAuthTokenApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String tokenType = null;
      String accessToken = null;
      String refreshToken = null;
      String scope = null;
      Instant expiresAt = null;
      // Keys may arrive in any order, and a repeated key keeps its last value.
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping nulls makes {"refresh_token":null} read exactly like a missing key:
        // refreshToken stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "token_type": {
            tokenType = this.tokenTypeAdapter.read(jsonReader);
            break;
          }
          case "access_token": {
            accessToken = this.accessTokenAdapter.read(jsonReader);
            break;
          }
          case "refresh_token": {
            refreshToken = this.refreshTokenAdapter.read(jsonReader);
            break;
          }
          case "scope": {
            scope = this.scopeAdapter.read(jsonReader);
            break;
          }
          case "expires_at": {
            expiresAt = this.expiresAtAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any of the five properties may still be null here; whether that is allowed is left to the
      // superclass constructor.
      return new AutoValue_OAuthTokenApiEntity(
          tokenType,
          accessToken,
          refreshToken,
          scope,
          expiresAt);
    }
  }
}
