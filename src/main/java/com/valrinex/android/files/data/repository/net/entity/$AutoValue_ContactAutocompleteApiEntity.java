/*
 * Immutable autocomplete suggestion with a required source id, source type and name, plus an
 * optional email. Both the constructor and the builder reject null for the three required
 * properties. Setters throw NullPointerException at once, and build() throws IllegalStateException
 * when any of those properties was never set. Because the required fields are guaranteed non-null,
 * equals and hashCode use them directly, and only email needs a null check.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ContactAutocompleteApiEntity extends ContactAutocompleteApiEntity {

  private final String sourceId;
  private final ContactAutocompleteApiEntity.SourceType sourceType;
  private final String name;
  private final String email;

  $AutoValue_ContactAutocompleteApiEntity(
      String sourceId,
      ContactAutocompleteApiEntity.SourceType sourceType,
      String name,
      @Nullable String email) {
    // The checks run in parameter order and stop at the first failure. With sourceId and name both
    // null, the message is "Null sourceId" alone.
    if (sourceId == null) {
      throw new NullPointerException("Null sourceId");
    }
    this.sourceId = sourceId;
    if (sourceType == null) {
      throw new NullPointerException("Null sourceType");
    }
    this.sourceType = sourceType;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.email = email;
  }

  @SerializedName("source_id")
  @Override
  public String sourceId() {
    return sourceId;
  }

  @SerializedName("source_type")
  @Override
  public ContactAutocompleteApiEntity.SourceType sourceType() {
    return sourceType;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  @SerializedName("email")
  @Override
  @Nullable
  public String email() {
    return email;
  }

  @Override
  public String toString() {
    return "ContactAutocompleteApiEntity{"
        + "sourceId=" + sourceId + ", "
        + "sourceType=" + sourceType + ", "
        + "name=" + name + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactAutocompleteApiEntity) {
      ContactAutocompleteApiEntity that = (ContactAutocompleteApiEntity) o;
      // The required fields are dereferenced without checks because the constructor guarantees
      // them. If the other object returns null from an accessor, equals yields false rather than
      // throwing.
      return (this.sourceId.equals(that.sourceId()))
           && (this.sourceType.equals(that.sourceType()))
           && (this.name.equals(that.name()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sourceId.hashCode();
    h$ *= 1000003;
    h$ ^= sourceType.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // Email is the only optional part of the hash. A null email contributes 0, so it hashes the
    // same as an email whose own hash is 0.
    h$ ^= (email == null) ? 0 : email.hashCode();
    return h$;
  }

  /**
   * Builder fields start null, which is how build() tells an unset property from a set one.
   */
  static final class Builder extends ContactAutocompleteApiEntity.Builder {
    private String sourceId;
    private ContactAutocompleteApiEntity.SourceType sourceType;
    private String name;
    private String email;
    @Override
    public ContactAutocompleteApiEntity.Builder sourceId(String sourceId) {
      if (sourceId == null) {
        throw new NullPointerException("Null sourceId");
      }
      this.sourceId = sourceId;
      return this;
    }
    @Override
    public ContactAutocompleteApiEntity.Builder sourceType(ContactAutocompleteApiEntity.SourceType sourceType) {
      if (sourceType == null) {
        throw new NullPointerException("Null sourceType");
      }
      this.sourceType = sourceType;
      return this;
    }
    @Override
    public ContactAutocompleteApiEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    /**
     * Unlike the other setters this one accepts null, which clears an email set earlier.
     */
    @Override
    public ContactAutocompleteApiEntity.Builder email(@Nullable String email) {
      this.email = email;
      return this;
    }
    @Override
    public ContactAutocompleteApiEntity build() {
      // Every unset required name is collected, each with a leading space. A builder with only
      // name set throws "Missing required properties: sourceId sourceType".
      String missing = "";
      if (this.sourceId == null) {
        missing += " sourceId";
      }
      if (this.sourceType == null) {
        missing += " sourceType";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ContactAutocompleteApiEntity(
          this.sourceId,
          this.sourceType,
          this.name,
          this.email);
    }
  }

}
