/*
 * Immutable update request carrying only a required name, with a Builder that rejects a null name
 * and refuses to build until one is set. Equality and hashing rest on that one string.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Value type for an update request; name is required.
 */
abstract class $AutoValue_FileApiEntity_UpdateQuery extends FileApiEntity.UpdateQuery {

  private final String name;

  $AutoValue_FileApiEntity_UpdateQuery(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "UpdateQuery{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UpdateQuery implementation with an equal name compares equal.
    if (o instanceof FileApiEntity.UpdateQuery) {
      FileApiEntity.UpdateQuery that = (FileApiEntity.UpdateQuery) o;
      return (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one property the hash is (1 * 1000003) ^ name.hashCode(); for name "a" that is 1000003
    // ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  static final class Builder extends FileApiEntity.UpdateQuery.Builder {
    private String name;
    Builder() {
    }
    @Override
    public FileApiEntity.UpdateQuery.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public FileApiEntity.UpdateQuery build() {
      // The name setter rejects null, so this check fails only when name was never set.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FileApiEntity_UpdateQuery(
          this.name);
    }
  }

}
