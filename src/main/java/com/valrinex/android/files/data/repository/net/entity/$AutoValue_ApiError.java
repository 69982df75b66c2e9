/*
 * Immutable error value holding an optional code and an optional description, either of which may
 * be null. Instances come from the nested Builder. Its setters may be called in any order or not
 * at all, and build() never throws because no property is required. equals and hashCode cover both
 * fields and tolerate null in each.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

abstract class $AutoValue_ApiError extends ApiError {

  private final String code;
  private final String description;

  $AutoValue_ApiError(
      @Nullable String code,
      @Nullable String description) {
    this.code = code;
    this.description = description;
  }

  @Override
  @Nullable
  public String code() {
    return code;
  }

  @Override
  @Nullable
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "ApiError{"
        + "code=" + code + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the parent type and reads the other side through its accessors, so any
    // ApiError with matching values counts as equal.
    if (o instanceof ApiError) {
      ApiError that = (ApiError) o;
      return ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the steps run 1, 1000003, 1000003, then 1000003*1000003, which wraps
    // in int arithmetic to -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    return h$;
  }

  /**
   * Builder fields start null and each setter overwrites them, so the last call wins. Passing null
   * clears a value.
   */
  static final class Builder extends ApiError.Builder {
    private String code;
    private String description;
    Builder() {
    }
    @Override
    public ApiError.Builder code(@Nullable String code) {
      this.code = code;
      return this;
    }
    @Override
    public ApiError.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public ApiError build() {
      return new AutoValue_ApiError(
          this.code,
          this.description);
    }
  }

}
