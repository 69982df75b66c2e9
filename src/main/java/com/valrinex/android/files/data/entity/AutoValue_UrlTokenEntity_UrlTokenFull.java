/*
 * Immutable pairing of a required UrlTokenEntity with an optional OrganizationEntity. Construction
 * throws on a null urlToken, and equals, hashCode and toString cover both fields; a null
 * organization matches only null and hashes as 0.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_UrlTokenEntity_UrlTokenFull extends UrlTokenEntity.UrlTokenFull {

  private final UrlTokenEntity urlToken;
  private final OrganizationEntity organization;

  AutoValue_UrlTokenEntity_UrlTokenFull(
      UrlTokenEntity urlToken,
      @Nullable OrganizationEntity organization) {
    if (urlToken == null) {
      throw new NullPointerException("Null urlToken");
    }
    this.urlToken = urlToken;
    this.organization = organization;
  }

  @NonNull
  @Override
  public UrlTokenEntity urlToken() {
    return urlToken;
  }

  @Nullable
  @Override
  public OrganizationEntity organization() {
    return organization;
  }

  @Override
  public String toString() {
    return "UrlTokenFull{"
        + "urlToken=" + urlToken + ", "
        + "organization=" + organization
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UrlTokenFull and compares through its accessors, so equality depends on field
    // values, not on the concrete class.
    if (o instanceof UrlTokenEntity.UrlTokenFull) {
      UrlTokenEntity.UrlTokenFull that = (UrlTokenEntity.UrlTokenFull) o;
      return (this.urlToken.equals(that.urlToken()))
           && ((this.organization == null) ? (that.organization() == null) : this.organization.equals(that.organization()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1000003, XORs in the token hash, multiplies by 1000003, then XORs in the
    // organization hash or 0.
    int h = 1000003;
    h ^= urlToken.hashCode();
    h *= 1000003;
    h ^= (organization == null) ? 0 : organization.hashCode();
    return h;
  }

}
