/*
 * Immutable create request holding a type and a name, both required, with a Builder that checks
 * them before building AutoValue_FileApiEntity_CreateQuery. The constructor takes type before
 * name, though the fields and JSON accessors list name first. Equality and hashing use both
 * values.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Value type for a create request; both type and name are required.
 */
abstract class $AutoValue_FileApiEntity_CreateQuery extends FileApiEntity.CreateQuery {

  private final String name;

  private final FileApiEntity.Type type;

  /**
   * Arguments come in (type, name) order; both strings and enums are checked for null before they
   * are stored.
   */
  $AutoValue_FileApiEntity_CreateQuery(
      FileApiEntity.Type type,
      String name) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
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

  @SerializedName("type")
  @Override
  public FileApiEntity.Type type() {
    return type;
  }

  @Override
  public String toString() {
    return "CreateQuery{"
        + "name=" + name + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CreateQuery implementation by reading its accessors; both fields are non-null,
    // so no null guards are needed.
    if (o instanceof FileApiEntity.CreateQuery) {
      FileApiEntity.CreateQuery that = (FileApiEntity.CreateQuery) o;
      return (this.name.equals(that.name()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The name hash is folded in before the type hash, following field order, not constructor
    // order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  static final class Builder extends FileApiEntity.CreateQuery.Builder {
    private String name;
    private FileApiEntity.Type type;
    Builder() {
    }
    @Override
    public FileApiEntity.CreateQuery.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public FileApiEntity.CreateQuery.Builder type(FileApiEntity.Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public FileApiEntity.CreateQuery build() {
      // Both missing names are reported together; with neither set the message is "Missing
      // required properties: name type".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The order is swapped back to match the constructor, type first.
      return new AutoValue_FileApiEntity_CreateQuery(
          this.type,
          this.name);
    }
  }

}
