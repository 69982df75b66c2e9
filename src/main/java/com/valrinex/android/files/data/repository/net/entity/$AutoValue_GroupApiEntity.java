/*
 * Immutable group value with required id and name, and a Builder that checks both before building
 * AutoValue_GroupApiEntity. Null is refused by the constructor and by each setter, so every built
 * instance has both values. Equality and hashing use id and then name.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable group value; id and name are both required.
 */
abstract class $AutoValue_GroupApiEntity extends GroupApiEntity {

  private final String id;

  private final String name;

  $AutoValue_GroupApiEntity(
      String id,
      String name) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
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

  @Override
  public String toString() {
    return "GroupApiEntity{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other group is read through its accessors, so any GroupApiEntity implementation with the
    // same id and name is equal.
    if (o instanceof GroupApiEntity) {
      GroupApiEntity that = (GroupApiEntity) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // id is folded in before name, so swapping the two values gives a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  static final class Builder extends GroupApiEntity.Builder {
    private String id;
    private String name;
    Builder() {
    }
    @Override
    public GroupApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public GroupApiEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public GroupApiEntity build() {
      // Missing values are collected in one pass; with only name set the message is "Missing
      // required properties: id".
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
      return new AutoValue_GroupApiEntity(
          this.id,
          this.name);
    }
  }

}
