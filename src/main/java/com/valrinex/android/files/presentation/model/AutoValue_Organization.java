/*
 * Holds an organization as an immutable value that callers create only through the nested Builder,
 * calling build() after setting fields. In the result, id and name may be null but authDomain
 * never is. Equality and hashing cover all three fields and treat two nulls as equal, so equal
 * instances behave alike as map keys or set members.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Immutable organization value; only authDomain is required.
 */
final class AutoValue_Organization extends Organization {

  private final String id;

  private final String name;

  /**
   * Never null, because the builder rejects a null authDomain both in its setter and in build().
   * equals and hashCode call methods on it without any null check.
   */
  private final String authDomain;

  private AutoValue_Organization(
      @Nullable String id,
      @Nullable String name,
      String authDomain) {
    this.id = id;
    this.name = name;
    this.authDomain = authDomain;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @NonNull
  @Override
  public String authDomain() {
    return authDomain;
  }

  @Override
  public String toString() {
    return "Organization{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "authDomain=" + authDomain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Organization, not only this class, and reads the other side through its
    // accessors. A different subclass holding the same three values therefore compares equal.
    if (o instanceof Organization) {
      Organization that = (Organization) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.authDomain.equals(that.authDomain()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and XORing in that
    // field's hash. A null field adds 0, so objects that compare equal also hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= authDomain.hashCode();
    return h$;
  }

  static final class Builder extends Organization.Builder {
    private String id;
    private String name;
    private String authDomain;
    Builder() {
    }
    @Override
    public Organization.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Organization.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Organization.Builder authDomain(String authDomain) {
      if (authDomain == null) {
        throw new NullPointerException("Null authDomain");
      }
      this.authDomain = authDomain;
      return this;
    }
    @Override
    public Organization build() {
      // Collects the name of every unset required property so that one exception lists them all. A
      // builder with nothing set fails with "Missing required properties: authDomain".
      String missing = "";
      if (this.authDomain == null) {
        missing += " authDomain";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Organization(
          this.id,
          this.name,
          this.authDomain);
    }
  }

}
