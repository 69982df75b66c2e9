/*
 * Holds an organization with a required id and name and an optional subdomain_name and url_id. The
 * constructor enforces the two required fields. equals, hashCode and toString all cover the same
 * four values, so equal organizations hash alike, and a null optional field matches only another
 * null.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_OrganizationEntity extends OrganizationEntity {

  private final String id;
  private final String name;
  private final String subdomain_name;
  private final String url_id;

  AutoValue_OrganizationEntity(
      String id,
      String name,
      @Nullable String subdomain_name,
      @Nullable String url_id) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // The optional values are stored without checks; toString prints a null one as "null".
    this.subdomain_name = subdomain_name;
    this.url_id = url_id;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String subdomain_name() {
    return subdomain_name;
  }

  @Nullable
  @Override
  public String url_id() {
    return url_id;
  }

  @Override
  public String toString() {
    return "OrganizationEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "subdomain_name=" + subdomain_name + ", "
        + "url_id=" + url_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OrganizationEntity compares equal when all four values match, reading the other object
    // through its accessors.
    if (o instanceof OrganizationEntity) {
      OrganizationEntity that = (OrganizationEntity) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && ((this.subdomain_name == null) ? (that.subdomain_name() == null) : this.subdomain_name.equals(that.subdomain_name()))
           && ((this.url_id == null) ? (that.url_id() == null) : this.url_id.equals(that.url_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with null fields counting
    // as 0. When both optional fields are null, the last two steps only multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (subdomain_name == null) ? 0 : subdomain_name.hashCode();
    h$ *= 1000003;
    h$ ^= (url_id == null) ? 0 : url_id.hashCode();
    return h$;
  }

}
