/*
 * Holds an OAuth token response as an immutable value: token type, access token, an optional
 * refresh token, scope and an optional expiry Instant. The constructor enforces the three required
 * properties and stores the two optional ones as given. The nested Builder gathers the same
 * properties, and build() checks only the required ones before passing all five to
 * AutoValue_OAuthTokenApiEntity. equals and hashCode handle the optional fields with null
 * awareness, so two tokens that both lack a refresh token still compare equal.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

/**
 * Immutable OAuth token value; token type, access token and scope are required, the refresh token
 * and expiry may be null.
 */
abstract class $AutoValue_OAuthTokenApiEntity extends OAuthTokenApiEntity {

  private final String tokenType;

  private final String accessToken;

  private final String refreshToken;

  private final String scope;

  private final Instant expiresAt;

  /**
   * A null tokenType, accessToken or scope throws a NullPointerException naming that property.
   * refreshToken and expiresAt are stored unchecked, null included.
   */
  $AutoValue_OAuthTokenApiEntity(
      String tokenType,
      String accessToken,
      @Nullable String refreshToken,
      String scope,
      @Nullable Instant expiresAt) {
    if (tokenType == null) {
      throw new NullPointerException("Null tokenType");
    }
    this.tokenType = tokenType;
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    if (scope == null) {
      throw new NullPointerException("Null scope");
    }
    this.scope = scope;
    this.expiresAt = expiresAt;
  }

  @SerializedName("token_type")
  @Override
  public String tokenType() {
    return tokenType;
  }

  @SerializedName("access_token")
  @Override
  public String accessToken() {
    return accessToken;
  }

  @SerializedName("refresh_token")
  @Nullable
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @SerializedName("scope")
  @Override
  public String scope() {
    return scope;
  }

  /**
   * A null here means the value carries no expiry Instant. Callers must check for null before
   * comparing it with a time.
   */
  @SerializedName("expires_at")
  @Nullable
  @Override
  public Instant expiresAt() {
    return expiresAt;
  }

  @Override
  public String toString() {
    return "OAuthTokenApiEntity{"
        + "tokenType=" + tokenType + ", "
        + "accessToken=" + accessToken + ", "
        + "refreshToken=" + refreshToken + ", "
        + "scope=" + scope + ", "
        + "expiresAt=" + expiresAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OAuthTokenApiEntity) {
      OAuthTokenApiEntity that = (OAuthTokenApiEntity) o;
      // A nullable property counts as equal when both sides are null, or when both are non-null
      // and equal. So a token whose refreshToken is null never equals one that has a refresh
      // token.
      return (this.tokenType.equals(that.tokenType()))
           && (this.accessToken.equals(that.accessToken()))
           && ((this.refreshToken == null) ? (that.refreshToken() == null) : this.refreshToken.equals(that.refreshToken()))
           && (this.scope.equals(that.scope()))
           && ((this.expiresAt == null) ? (that.expiresAt() == null) : this.expiresAt.equals(that.expiresAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tokenType.hashCode();
    h$ *= 1000003;
    h$ ^= accessToken.hashCode();
    h$ *= 1000003;
    // A null optional contributes 0. This keeps the hash defined and consistent with equals for
    // tokens lacking these values.
    h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= scope.hashCode();
    h$ *= 1000003;
    h$ ^= (expiresAt == null) ? 0 : expiresAt.hashCode();
    return h$;
  }

  /**
   * Only the three required fields must be set before build(). refreshToken and expiresAt may stay
   * unset and simply pass through as null.
   */
  static final class Builder extends OAuthTokenApiEntity.Builder {
    private String tokenType;
    private String accessToken;
    private String refreshToken;
    private String scope;
    private Instant expiresAt;
    Builder() {
    }
    @Override
    public OAuthTokenApiEntity.Builder tokenType(String tokenType) {
      if (tokenType == null) {
        throw new NullPointerException("Null tokenType");
      }
      this.tokenType = tokenType;
      return this;
    }
    @Override
    public OAuthTokenApiEntity.Builder accessToken(String accessToken) {
      if (accessToken == null) {
        throw new NullPointerException("Null accessToken");
      }
      this.accessToken = accessToken;
      return this;
    }
    @Override
    public OAuthTokenApiEntity.Builder refreshToken(String refreshToken) {
      this.refreshToken = refreshToken;
      return this;
    }
    @Override
    public OAuthTokenApiEntity.Builder scope(String scope) {
      if (scope == null) {
        throw new NullPointerException("Null scope");
      }
      this.scope = scope;
      return this;
    }
    @Override
    public OAuthTokenApiEntity.Builder expiresAt(Instant expiresAt) {
      this.expiresAt = expiresAt;
      return this;
    }
    @Override
    public OAuthTokenApiEntity build() {
      // Only tokenType, accessToken and scope are checked. For example, a builder with just
      // accessToken set fails with "Missing required properties: tokenType scope".
      String missing = "";
      if (this.tokenType == null) {
        missing += " tokenType";
      }
      if (this.accessToken == null) {
        missing += " accessToken";
      }
      if (this.scope == null) {
        missing += " scope";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OAuthTokenApiEntity(
          this.tokenType,
          this.accessToken,
          this.refreshToken,
          this.scope,
          this.expiresAt);
    }
  }

}
