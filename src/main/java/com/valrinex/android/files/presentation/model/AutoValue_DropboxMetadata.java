/*
 * Immutable value implementation of DropboxMetadata with a required name, a required boolean, a
 * required InputType and an optional list of choices. Its Builder fails early on a null name or
 * inputType, and build fails if any of the three required properties was never set. equals and
 * hashCode treat a null choices list as matching only another null.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_DropboxMetadata extends DropboxMetadata {

  private final String name;
  /**
   * Primitive in the value but boxed in the Builder, where null marks a flag that was never set.
   */
  private final boolean required;
  private final InputType inputType;
  private final List<String> choices;

  private AutoValue_DropboxMetadata(
      String name,
      boolean required,
      InputType inputType,
      @Nullable List<String> choices) {
    this.name = name;
    this.required = required;
    this.inputType = inputType;
    this.choices = choices;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean required() {
    return required;
  }

  @Override
  public InputType inputType() {
    return inputType;
  }

  @Nullable
  @Override
  public List<String> choices() {
    return choices;
  }

  @Override
  public String toString() {
    return "DropboxMetadata{"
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
    if (o instanceof DropboxMetadata) {
      DropboxMetadata that = (DropboxMetadata) o;
      // The list of choices is compared with List.equals, so the same strings in a different order
      // do not match.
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
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h ^= required ? 1231 : 1237;
    h *= 1000003;
    h ^= inputType.hashCode();
    h *= 1000003;
    h ^= (choices == null) ? 0 : choices.hashCode();
    return h;
  }

  static final class Builder extends DropboxMetadata.Builder {
    private String name;
    /**
     * Starts null so that build can tell an unset flag from false.
     */
    private Boolean required;
    private InputType inputType;
    private List<String> choices;
    Builder() {
    }
    @Override
    public DropboxMetadata.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public DropboxMetadata.Builder required(boolean required) {
      this.required = required;
      return this;
    }
    @Override
    public DropboxMetadata.Builder inputType(InputType inputType) {
      if (inputType == null) {
        throw new NullPointerException("Null inputType");
      }
      this.inputType = inputType;
      return this;
    }
    @Override
    public DropboxMetadata.Builder choices(@Nullable List<String> choices) {
      this.choices = choices;
      return this;
    }
    @Override
    public DropboxMetadata build() {
      // For example, a builder with only name set fails with "Missing required properties:
      // required inputType".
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
      return new AutoValue_DropboxMetadata(
          this.name,
          this.required,
          this.inputType,
          this.choices);
    }
  }

}
