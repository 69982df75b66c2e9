/*
 * Immutable UserEntity holding eight fields, of which only id and email are required. The
 * constructor throws NullPointerException if either is null and stores the six optional fields as
 * given. equals, hashCode and toString each walk all eight fields in declaration order.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_UserEntity extends UserEntity {

  private final String id;
  private final String first_name;
  private final String last_name;
  private final String name;
  private final String email;
  /**
   * Boxed Boolean so that is_self can be absent; null, true and false are three distinct states in
   * equals and hashCode.
   */
  private final Boolean is_self;
  private final String default_workspace_id;
  private final String ibm_uid;

  /**
   * Nulls are checked in argument order, so when both id and email are null the message names id.
   */
  AutoValue_UserEntity(
      String id,
      @Nullable String first_name,
      @Nullable String last_name,
      @Nullable String name,
      String email,
      @Nullable Boolean is_self,
      @Nullable String default_workspace_id,
      @Nullable String ibm_uid) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.first_name = first_name;
    this.last_name = last_name;
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.is_self = is_self;
    this.default_workspace_id = default_workspace_id;
    this.ibm_uid = ibm_uid;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String first_name() {
    return first_name;
  }

  @Nullable
  @Override
  public String last_name() {
    return last_name;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @NonNull
  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public Boolean is_self() {
    return is_self;
  }

  @Nullable
  @Override
  public String default_workspace_id() {
    return default_workspace_id;
  }

  @Nullable
  @Override
  public String ibm_uid() {
    return ibm_uid;
  }

  @Override
  public String toString() {
    return "UserEntity{"
        + "id=" + id + ", "
        + "first_name=" + first_name + ", "
        + "last_name=" + last_name + ", "
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "is_self=" + is_self + ", "
        + "default_workspace_id=" + default_workspace_id + ", "
        + "ibm_uid=" + ibm_uid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserEntity) {
      UserEntity that = (UserEntity) o;
      // Compares through the other UserEntity's accessors, so any UserEntity compares by value; an
      // optional field matches only when both are null or both are equal.
      return ((this.id.equals(that.id()))
           && ((this.first_name == null) ? (that.first_name() == null) : this.first_name.equals(that.first_name()))
           && ((this.last_name == null) ? (that.last_name() == null) : this.last_name.equals(that.last_name()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.email.equals(that.email()))
           && ((this.is_self == null) ? (that.is_self() == null) : this.is_self.equals(that.is_self()))
           && ((this.default_workspace_id == null) ? (that.default_workspace_id() == null) : this.default_workspace_id.equals(that.default_workspace_id()))
           && ((this.ibm_uid == null) ? (that.ibm_uid() == null) : this.ibm_uid.equals(that.ibm_uid())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Accumulates h = (h ^ fieldHash) * 1000003 for each field with int wraparound, and the last
    // field is XORed without a multiply. A null field adds 0, while a present is_self adds the
    // Boolean hash, 1231 for true and 1237 for false.
    int h = 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (first_name == null) ? 0 : first_name.hashCode();
    h *= 1000003;
    h ^= (last_name == null) ? 0 : last_name.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= (is_self == null) ? 0 : is_self.hashCode();
    h *= 1000003;
    h ^= (default_workspace_id == null) ? 0 : default_workspace_id.hashCode();
    h *= 1000003;
    h ^= (ibm_uid == null) ? 0 : ibm_uid.hashCode();
    return h;
  }

}
