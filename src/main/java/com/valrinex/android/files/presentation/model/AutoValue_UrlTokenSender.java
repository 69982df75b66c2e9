/*
 * Value type holding one required id string, created only through the nested Builder because the
 * constructor is private. Equality and hash code depend on the id alone.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;

/**
 * Immutable URL token sender; id is required.
 */
final class AutoValue_UrlTokenSender extends UrlTokenSender {

  private final String id;

  private AutoValue_UrlTokenSender(
      String id) {
    this.id = id;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "UrlTokenSender{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UrlTokenSender) {
      UrlTokenSender that = (UrlTokenSender) o;
      // Compares through id() rather than the field, so any UrlTokenSender with an equal id counts
      // as equal.
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Example: the result is 1 * 1000003, XORed with id.hashCode().
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

  static final class Builder extends UrlTokenSender.Builder {
    private String id;
    Builder() {
    }
    @Override
    public UrlTokenSender.Builder id(String id) {
      // Rejects null at the setter, so build never receives a null that was passed in explicitly.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public UrlTokenSender build() {
      String missing = "";
      // Reached only when build is called and id was never set.
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UrlTokenSender(
          this.id);
    }
  }

}
