/*
 * Immutable request body holding an email, the current workspace id and a package-contact flag,
 * with a JSON name on each accessor. All three are required. Null strings are rejected with
 * NullPointerException by both the constructor and the setters, and build() reports every property
 * that was never set. equals compares all three, and hashCode folds them in declaration order.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ContactAutocompleteApiEntity_CreateQuery extends ContactAutocompleteApiEntity.CreateQuery {

  private final String email;
  private final String currentWorkspaceId;
  private final boolean packageContact;

  $AutoValue_ContactAutocompleteApiEntity_CreateQuery(
      String email,
      String currentWorkspaceId,
      boolean packageContact) {
    // Email is checked before the workspace id, so if both are null only "Null email" is reported.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (currentWorkspaceId == null) {
      throw new NullPointerException("Null currentWorkspaceId");
    }
    this.currentWorkspaceId = currentWorkspaceId;
    this.packageContact = packageContact;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  @SerializedName("current_workspace_id")
  @Override
  public String currentWorkspaceId() {
    return currentWorkspaceId;
  }

  @SerializedName("package_contact")
  @Override
  public boolean packageContact() {
    return packageContact;
  }

  @Override
  public String toString() {
    return "CreateQuery{"
        + "email=" + email + ", "
        + "currentWorkspaceId=" + currentWorkspaceId + ", "
        + "packageContact=" + packageContact
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactAutocompleteApiEntity.CreateQuery) {
      ContactAutocompleteApiEntity.CreateQuery that = (ContactAutocompleteApiEntity.CreateQuery) o;
      return (this.email.equals(that.email()))
           && (this.currentWorkspaceId.equals(that.currentWorkspaceId()))
           && (this.packageContact == that.packageContact());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= email.hashCode();
    h$ *= 1000003;
    h$ ^= currentWorkspaceId.hashCode();
    h$ *= 1000003;
    // True maps to 1231 and false to 1237, the same values Boolean.hashCode gives, so the flag
    // always alters the hash.
    h$ ^= packageContact ? 1231 : 1237;
    return h$;
  }

  static final class Builder extends ContactAutocompleteApiEntity.CreateQuery.Builder {
    private String email;
    private String currentWorkspaceId;
    /**
     * The flag is boxed so that null can mean never set. Calling packageContact(false) counts as
     * set, but skipping the call makes build() fail even though false is a valid value.
     */
    private Boolean packageContact;
    @Override
    public ContactAutocompleteApiEntity.CreateQuery.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public ContactAutocompleteApiEntity.CreateQuery.Builder currentWorkspaceId(String currentWorkspaceId) {
      if (currentWorkspaceId == null) {
        throw new NullPointerException("Null currentWorkspaceId");
      }
      this.currentWorkspaceId = currentWorkspaceId;
      return this;
    }
    @Override
    public ContactAutocompleteApiEntity.CreateQuery.Builder packageContact(boolean packageContact) {
      this.packageContact = packageContact;
      return this;
    }
    @Override
    public ContactAutocompleteApiEntity.CreateQuery build() {
      // A builder with only email set throws "Missing required properties: currentWorkspaceId
      // packageContact".
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      if (this.currentWorkspaceId == null) {
        missing += " currentWorkspaceId";
      }
      if (this.packageContact == null) {
        missing += " packageContact";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed flag unboxes into the constructor's primitive parameter. The null check above
      // ensures this cannot throw.
      return new AutoValue_ContactAutocompleteApiEntity_CreateQuery(
          this.email,
          this.currentWorkspaceId,
          this.packageContact);
    }
  }

}
