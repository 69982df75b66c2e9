/*
 * Holds an immutable group record with a required id and name and an optional contactId, plus a
 * Builder that collects the same three values and checks them on build. The constructor and the
 * builder setters reject a null id or name at once, so every instance carries both, and only
 * contactId may be null. equals, hashCode and toString all read the same three fields, so two
 * groups with equal id, contactId and name compare equal and hash alike.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_Group extends Group {

  private final String id;

  private final Long contactId;

  private final String name;

  /**
   * A null id or name throws NullPointerException naming that field, with id checked first;
   * contactId is stored unchecked.
   */
  $AutoValue_Group(String id, @Nullable Long contactId, String name) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.contactId = contactId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public Long contactId() {
    return contactId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Group{"
        + "id=" + id + ", "
        + "contactId=" + contactId + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any Group, not only this class, and treats two null
    // contactIds as equal.
    if (o instanceof Group) {
      Group that = (Group) o;
      return ((this.id.equals(that.id()))
           && ((this.contactId == null) ? (that.contactId() == null) : this.contactId.equals(that.contactId()))
           && (this.name.equals(that.name())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in field order. A null contactId adds 0,
    // so it hashes the same as a contactId of 0L.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (contactId == null) ? 0 : contactId.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  static final class Builder extends Group.Builder {
    private String id;
    private Long contactId;
    private String name;
    @Override
    public Group.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Group.Builder contactId(@Nullable Long contactId) {
      this.contactId = contactId;
      return this;
    }
    @Override
    public Group.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Group build() {
      // Collects the names of required fields that were never set; with neither set the message
      // reads "Missing required properties: id name". The setters already reject null, so only a
      // field that was never set can fail here.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Group(
          this.id,
          this.contactId,
          this.name);
    }
  }

}
