/*
 * Holds the value given for one metadata field: a required name, an optional set of string values
 * and an optional DropboxMetadataInputType, each tied to a JSON key by @SerializedName. inputType
 * may be null here, so only name is checked in the constructor, in the Builder setter and in
 * build().
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

@SuppressWarnings("ALL")
abstract class $AutoValue_DropboxMetadataValueEntity extends DropboxMetadataValueEntity {

  private final String name;

  private final Set<String> values;

  private final DropboxMetadataInputType inputType;

  $AutoValue_DropboxMetadataValueEntity(
      String name,
      @Nullable Set<String> values,
      @Nullable DropboxMetadataInputType inputType) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.values = values;
    this.inputType = inputType;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("values")
  @Nullable
  @Override
  public Set<String> values() {
    return values;
  }

  @SerializedName("input_type")
  @Nullable
  @Override
  public DropboxMetadataInputType inputType() {
    return inputType;
  }

  @Override
  public String toString() {
    return "DropboxMetadataValueEntity{"
        + "name=" + name + ", "
        + "values=" + values + ", "
        + "inputType=" + inputType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DropboxMetadataValueEntity) {
      DropboxMetadataValueEntity that = (DropboxMetadataValueEntity) o;
      // values uses Set.equals, so element order does not matter but membership must match
      // exactly. A null set is not equal to an empty set.
      return this.name.equals(that.name())
           && ((this.values == null) ? (that.values() == null) : this.values.equals(that.values()))
           && ((this.inputType == null) ? (that.inputType() == null) : this.inputType.equals(that.inputType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // name always adds its hash, while values and inputType add 0 when null. A null set and an
    // empty set (whose hashCode is 0) leave the hash the same, yet equals still tells them apart.
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (values == null) ? 0 : values.hashCode();
    h *= 1000003;
    h ^= (inputType == null) ? 0 : inputType.hashCode();
    return h;
  }

  static final class Builder extends DropboxMetadataValueEntity.Builder {
    private String name;
    private Set<String> values;
    private DropboxMetadataInputType inputType;
    Builder() {
    }
    @Override
    public DropboxMetadataValueEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public DropboxMetadataValueEntity.Builder values(@Nullable Set<String> values) {
      this.values = values;
      return this;
    }
    @Override
    public DropboxMetadataValueEntity.Builder inputType(@Nullable DropboxMetadataInputType inputType) {
      this.inputType = inputType;
      return this;
    }
    @Override
    public DropboxMetadataValueEntity build() {
      // Only name is mandatory, so the message is at most "Missing required properties: name".
      // Because the name setter already throws on null, this happens only when name() was never
      // called.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DropboxMetadataValueEntity(
          this.name,
          this.values,
          this.inputType);
    }
  }

}
