package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable value holder for the permission tags; urlToken may be null and a null compares equal
 * only to another null.
 */
abstract class $AutoValue_PermissionApiEntity_Tags extends PermissionApiEntity.Tags {

  private final @Nullable Boolean urlToken;

  $AutoValue_PermissionApiEntity_Tags(
      @Nullable Boolean urlToken) {
    this.urlToken = urlToken;
  }


  @SerializedName("url_token")
  @Nullable
  @Override public Boolean urlToken() {
    return urlToken;
  }

  @Override
  public String toString() {
    return "Tags{"
        + "urlToken=" + urlToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionApiEntity.Tags) {
      PermissionApiEntity.Tags that = (PermissionApiEntity.Tags) o;
      // A null urlToken equals only a null urlToken, so absent and false stay distinct.
      return ((this.urlToken == null) ? (that.urlToken() == null) : this.urlToken.equals(that.urlToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A null field contributes 0, keeping hashCode consistent with the null-aware equals.
    h ^= (urlToken == null) ? 0 : this.urlToken.hashCode();
    return h;
  }

}
