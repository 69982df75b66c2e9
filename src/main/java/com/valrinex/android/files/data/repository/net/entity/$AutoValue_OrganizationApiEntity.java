/*
 * Holds an organization record of four strings, where id and name are required and checked when
 * constructed, while subDomainName and urlId may be null. Each accessor carries a @SerializedName
 * key, and toString, equals and hashCode all derive from the same four values, so instances with
 * equal values compare equal and hash alike.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_OrganizationApiEntity extends OrganizationApiEntity {

  private final String id;
  private final String name;
  private final String subDomainName;
  private final String urlId;

  $AutoValue_OrganizationApiEntity(
      String id,
      String name,
      @Nullable String subDomainName,
      @Nullable String urlId) {
    // Checks run in parameter order, so when both id and name are null the exception reads "Null
    // id" and name is never checked.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.subDomainName = subDomainName;
    this.urlId = urlId;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("subdomain_name")
  @Nullable
  @Override
  public String subDomainName() {
    return subDomainName;
  }

  @SerializedName("url_id")
  @Nullable
  @Override
  public String urlId() {
    return urlId;
  }

  @Override
  public String toString() {
    return "OrganizationApiEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "subDomainName=" + subDomainName + ", "
        + "urlId=" + urlId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OrganizationApiEntity and reads it through its accessors, so a different
    // subclass with the same values is equal; for the two nullable values, two nulls match, but
    // null against a value does not.
    if (o instanceof OrganizationApiEntity) {
      OrganizationApiEntity that = (OrganizationApiEntity) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && ((this.subDomainName == null) ? (that.subDomainName() == null) : this.subDomainName.equals(that.subDomainName()))
           && ((this.urlId == null) ? (that.urlId() == null) : this.urlId.equals(that.urlId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (subDomainName == null) ? 0 : subDomainName.hashCode();
    h$ *= 1000003;
    h$ ^= (urlId == null) ? 0 : urlId.hashCode();
    return h$;
  }

}
