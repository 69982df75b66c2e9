/*
 * Immutable pair of a required name and an optional set of strings, built through a Builder that
 * rejects a missing or null name. The accessors carry Gson SerializedName annotations with the
 * keys "name" and "values". equals and hashCode use both properties, and a null set matches only
 * another null.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

final class AutoValue_DropboxMetadataValue extends DropboxMetadataValue {

  private final String name;
  private final Set<String> values;

  private AutoValue_DropboxMetadataValue(
      String name,
      @Nullable Set<String> values) {
    this.name = name;
    this.values = values;
  }

  @SerializedName(value = "name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName(value = "values")
  @Nullable
  @Override
  public Set<String> values() {
    return values;
  }

  @Override
  public String toString() {
    return "DropboxMetadataValue{"
        + "name=" + name + ", "
        + "values=" + values
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DropboxMetadataValue) {
      DropboxMetadataValue that = (DropboxMetadataValue) o;
      // Set.equals ignores order, so {"a","b"} matches {"b","a"}; an empty set does not match
      // null.
      return this.name.equals(that.name())
       && ((this.values == null) ? (that.values() == null) : this.values.equals(that.values()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // A set's hash is the sum of its elements' hashes, so it does not depend on iteration order.
    // An empty set hashes to 0, the same as null, but equals still tells the two apart.
    h ^= (values == null) ? 0 : values.hashCode();
    return h;
  }

  static final class Builder extends DropboxMetadataValue.Builder {
    private String name;
    private Set<String> values;
    Builder() {
    }
    @Override
    public DropboxMetadataValue.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public DropboxMetadataValue.Builder values(@Nullable Set<String> values) {
      this.values = values;
      return this;
    }
    @Override
    public DropboxMetadataValue build() {
      String missing = "";
      // Only name is required; a builder without it fails with "Missing required properties:
      // name".
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DropboxMetadataValue(
          this.name,
          this.values);
    }
  }

}
