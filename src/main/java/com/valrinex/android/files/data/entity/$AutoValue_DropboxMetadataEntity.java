/*
 * Describes one metadata field: its name, whether it is required, its DropboxMetadataInputType and
 * an optional list of choices. Name and inputType are mandatory. Each accessor carries the JSON
 * key it maps to through @SerializedName. The nested Builder gathers values one by one, and
 * build() lists every mandatory property still unset before it passes the values to
 * AutoValue_DropboxMetadataEntity.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
abstract class $AutoValue_DropboxMetadataEntity extends DropboxMetadataEntity {

  private final String name;

  private final boolean required;

  private final DropboxMetadataInputType inputType;

  private final List<String> choices;

  $AutoValue_DropboxMetadataEntity(
      String name,
      boolean required,
      DropboxMetadataInputType inputType,
      @Nullable List<String> choices) {
    // Null checks run in parameter order, so a call with both name and inputType null reports only
    // "Null name".
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.required = required;
    if (inputType == null) {
      throw new NullPointerException("Null inputType");
    }
    this.inputType = inputType;
    this.choices = choices;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("required")
  @Override
  public boolean required() {
    return required;
  }

  @SerializedName("input_type")
  @Override
  public DropboxMetadataInputType inputType() {
    return inputType;
  }

  @SerializedName("choices")
  @Nullable
  @Override
  public List<String> choices() {
    return choices;
  }

  @Override
  public String toString() {
    return "DropboxMetadataEntity{"
        + "name=" + name + ", "
        + "required=" + required + ", "
        + "inputType=" + inputType + ", "
        + "choices=" + choices
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DropboxMetadataEntity) {
      DropboxMetadataEntity that = (DropboxMetadataEntity) o;
      // required is a primitive and is compared with ==. choices uses List.equals, so the same
      // strings in a different order make the entities unequal.
      return this.name.equals(that.name())
           && this.required == that.required()
           && this.inputType.equals(that.inputType())
           && ((this.choices == null) ? (that.choices() == null) : this.choices.equals(that.choices()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // The boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses, so flipping required changes the hash.
    h ^= required ? 1231 : 1237;
    h *= 1000003;
    h ^= inputType.hashCode();
    h *= 1000003;
    h ^= (choices == null) ? 0 : choices.hashCode();
    return h;
  }

  static final class Builder extends DropboxMetadataEntity.Builder {
    private String name;
    /**
     * Held as a boxed Boolean so build() can tell an unset flag (null) from an explicit false.
     */
    private Boolean required;
    private DropboxMetadataInputType inputType;
    private List<String> choices;
    Builder() {
    }
    @Override
    public DropboxMetadataEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public DropboxMetadataEntity.Builder required(boolean required) {
      // Autoboxing stores the flag as a non-null Boolean, which clears the required check in
      // build() even when the value is false.
      this.required = required;
      return this;
    }
    @Override
    public DropboxMetadataEntity.Builder inputType(DropboxMetadataInputType inputType) {
      if (inputType == null) {
        throw new NullPointerException("Null inputType");
      }
      this.inputType = inputType;
      return this;
    }
    @Override
    public DropboxMetadataEntity.Builder choices(@Nullable List<String> choices) {
      this.choices = choices;
      return this;
    }
    @Override
    public DropboxMetadataEntity build() {
      // Each unset property appends its name with a leading space. With name and inputType unset,
      // the message reads "Missing required properties: name inputType".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.required == null) {
        missing += " required";
      }
      if (this.inputType == null) {
        missing += " inputType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DropboxMetadataEntity(
          this.name,
          this.required,
          this.inputType,
          this.choices);
    }
  }

}
