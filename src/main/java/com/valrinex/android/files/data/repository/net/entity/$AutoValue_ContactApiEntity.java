/*
 * Immutable contact value with six optional properties: id, type, name, email, a user and a group,
 * any of which may be null. The builder collects values through chained setters, and build()
 * passes them to the AutoValue_ContactApiEntity constructor without checks. An empty builder
 * therefore yields an entity whose fields are all null. The id, type, name and email accessors
 * carry JSON key names, while user and group carry none. equals, hashCode and toString tolerate
 * null in every field.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ContactApiEntity extends ContactApiEntity {

  private final String id;
  private final ContactApiEntity.Type type;
  private final String name;
  private final String email;
  private final UserApiEntity user;
  private final GroupApiEntity group;

  $AutoValue_ContactApiEntity(
      @Nullable String id,
      @Nullable ContactApiEntity.Type type,
      @Nullable String name,
      @Nullable String email,
      @Nullable UserApiEntity user,
      @Nullable GroupApiEntity group) {
    this.id = id;
    this.type = type;
    this.name = name;
    this.email = email;
    this.user = user;
    this.group = group;
  }

  @SerializedName("id")
  @Override
  @Nullable
  public String id() {
    return id;
  }

  @SerializedName("type")
  @Override
  @Nullable
  public ContactApiEntity.Type type() {
    return type;
  }

  @SerializedName("name")
  @Override
  @Nullable
  public String name() {
    return name;
  }

  @SerializedName("email")
  @Override
  @Nullable
  public String email() {
    return email;
  }

  @Override
  @Nullable
  public UserApiEntity user() {
    return user;
  }

  /**
   * Unlike the other accessors this one has no public modifier, so code outside this package
   * cannot call it.
   */
  @Override
  @Nullable
  GroupApiEntity group() {
    return group;
  }

  @Override
  public String toString() {
    // Null fields print as the text "null", so an empty entity and one with null values render
    // identically.
    return "ContactApiEntity{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "user=" + user + ", "
        + "group=" + group
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ContactApiEntity implementation is compared through its accessors. A null field matches
    // only a null field on the other side.
    if (o instanceof ContactApiEntity) {
      ContactApiEntity that = (ContactApiEntity) o;
      // The nested user and group are compared with their own equals, so their definition of
      // equality decides the result here.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.group == null) ? (that.group() == null) : this.group.equals(that.group()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, with null
    // contributing 0. Reordering these steps changes hash values, though equal objects still get
    // equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : user.hashCode();
    h$ *= 1000003;
    h$ ^= (group == null) ? 0 : group.hashCode();
    return h$;
  }

  /**
   * There is no explicit constructor, so the default one starts every property as null. No
   * property is required, so build() never throws.
   */
  static final class Builder extends ContactApiEntity.Builder {
    private String id;
    private ContactApiEntity.Type type;
    private String name;
    private String email;
    private UserApiEntity user;
    private GroupApiEntity group;
    @Override
    public ContactApiEntity.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public ContactApiEntity.Builder type(@Nullable ContactApiEntity.Type type) {
      this.type = type;
      return this;
    }
    @Override
    public ContactApiEntity.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public ContactApiEntity.Builder email(@Nullable String email) {
      this.email = email;
      return this;
    }
    @Override
    public ContactApiEntity.Builder user(@Nullable UserApiEntity user) {
      this.user = user;
      return this;
    }
    @Override
    public ContactApiEntity.Builder group(@Nullable GroupApiEntity group) {
      this.group = group;
      return this;
    }
    @Override
    public ContactApiEntity build() {
      return new AutoValue_ContactApiEntity(
          this.id,
          this.type,
          this.name,
          this.email,
          this.user,
          this.group);
    }
  }

}
