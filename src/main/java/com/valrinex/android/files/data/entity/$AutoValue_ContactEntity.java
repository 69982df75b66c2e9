/*
 * Holds an immutable contact record of id, type, name, email and an expiry Instant, where only
 * type must be non-null. Instances come from the constructor or from the nested Builder. The
 * Builder's setters fill mutable fields until build() checks that type was set and passes all five
 * values to AutoValue_ContactEntity. Equality, hashing and toString all read the same five values,
 * so two contacts with equal values behave the same as map keys or set members.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

@SuppressWarnings("ALL")
abstract class $AutoValue_ContactEntity extends ContactEntity {

  private final String id;

  private final Type type;

  private final String name;

  private final String email;

  private final Instant expiresAt;

  $AutoValue_ContactEntity(
      @Nullable String id,
      Type type,
      @Nullable String name,
      @Nullable String email,
      @Nullable Instant expiresAt) {
    this.id = id;
    // A null type is rejected here rather than at use, so type(), equals and hashCode can
    // dereference it without null checks.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.name = name;
    this.email = email;
    this.expiresAt = expiresAt;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public Type type() {
    return type;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public Instant expiresAt() {
    return expiresAt;
  }

  @Override
  public String toString() {
    return "ContactEntity{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "expiresAt=" + expiresAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactEntity) {
      ContactEntity that = (ContactEntity) o;
      // Comparison goes through that's accessors, so any ContactEntity with equal values matches,
      // not only this class. A null field matches only null, and expiresAt must name the very same
      // Instant.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && this.type.equals(that.type())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.expiresAt == null) ? (that.expiresAt() == null) : this.expiresAt.equals(that.expiresAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, with
    // null adding 0. Int overflow wraps silently, which does no harm because equal values still
    // give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (expiresAt == null) ? 0 : expiresAt.hashCode();
    return h;
  }

  static final class Builder extends ContactEntity.Builder {
    private String id;
    private Type type;
    private String name;
    private String email;
    private Instant expiresAt;
    Builder() {
    }
    @Override
    public ContactEntity.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public ContactEntity.Builder type(Type type) {
      // This setter throws at once on a null type, so the check in build() below only fires when
      // type() was never called.
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public ContactEntity.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public ContactEntity.Builder email(@Nullable String email) {
      this.email = email;
      return this;
    }
    @Override
    public ContactEntity.Builder expiresAt(@Nullable Instant expiresAt) {
      this.expiresAt = expiresAt;
      return this;
    }
    @Override
    public ContactEntity build() {
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ContactEntity(
          this.id,
          this.type,
          this.name,
          this.email,
          this.expiresAt);
    }
  }

}
