package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Value type for a user record; id and email are required, and every profile field, flag and
 * organization may be null.
 */
abstract class $AutoValue_UserApiEntity extends UserApiEntity {

  private final String id;

  private final String email;

  private final @Nullable String firstName;

  private final @Nullable String lastName;

  private final @Nullable String name;

  private final @Nullable String defaultWorkspaceId;

  private final @Nullable Boolean memberOfAnyWorkspace;

  private final @Nullable String ibmUid;

  private final @Nullable OrganizationApiEntity organization;

  $AutoValue_UserApiEntity(
      String id,
      String email,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String name,
      @Nullable String defaultWorkspaceId,
      @Nullable Boolean memberOfAnyWorkspace,
      @Nullable String ibmUid,
      @Nullable OrganizationApiEntity organization) {
    // Only id and email are checked; the other seven arguments are stored even when null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.name = name;
    this.defaultWorkspaceId = defaultWorkspaceId;
    // A Boolean wrapper, so the flag can be true, false or unknown when null.
    this.memberOfAnyWorkspace = memberOfAnyWorkspace;
    this.ibmUid = ibmUid;
    this.organization = organization;
  }

  @SerializedName("id")
  @Override public String id() {
    return id;
  }

  @SerializedName("email")
  @Override public String email() {
    return email;
  }

  @SerializedName("first_name")
  @Nullable
  @Override public String firstName() {
    return firstName;
  }

  @SerializedName("last_name")
  @Nullable
  @Override public String lastName() {
    return lastName;
  }

  @SerializedName("name")
  @Nullable
  @Override public String name() {
    return name;
  }

  @SerializedName("default_workspace_id")
  @Nullable
  @Override public String defaultWorkspaceId() {
    return defaultWorkspaceId;
  }

  @SerializedName("member_of_any_workspace")
  @Nullable
  @Override public Boolean memberOfAnyWorkspace() {
    return memberOfAnyWorkspace;
  }

  @SerializedName("ibm_uid")
  @Nullable
  @Override public String ibmUid() {
    return ibmUid;
  }

  @SerializedName("organization")
  @Nullable
  @Override public OrganizationApiEntity organization() {
    return organization;
  }

  @Override
  public String toString() {
    return "UserApiEntity{"
        + "id=" + id
        + ", email=" + email
        + ", firstName=" + firstName
        + ", lastName=" + lastName
        + ", name=" + name
        + ", defaultWorkspaceId=" + defaultWorkspaceId
        + ", memberOfAnyWorkspace=" + memberOfAnyWorkspace
        + ", ibmUid=" + ibmUid
        + ", organization=" + organization
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserApiEntity) {
      UserApiEntity that = (UserApiEntity) o;
      // All nine fields take part; the nullable ones are equal only when both are null or both are
      // equal.
      return (this.id.equals(that.id()))
           && (this.email.equals(that.email()))
           && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.defaultWorkspaceId == null) ? (that.defaultWorkspaceId() == null) : this.defaultWorkspaceId.equals(that.defaultWorkspaceId()))
           && ((this.memberOfAnyWorkspace == null) ? (that.memberOfAnyWorkspace() == null) : this.memberOfAnyWorkspace.equals(that.memberOfAnyWorkspace()))
           && ((this.ibmUid == null) ? (that.ibmUid() == null) : this.ibmUid.equals(that.ibmUid()))
           && ((this.organization == null) ? (that.organization() == null) : this.organization.equals(that.organization()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nine fields are folded in order with a multiply by 1000003 between them; reordering fields
    // changes every hash.
    int h = 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (defaultWorkspaceId == null) ? 0 : this.defaultWorkspaceId.hashCode();
    h *= 1000003;
    h ^= (memberOfAnyWorkspace == null) ? 0 : this.memberOfAnyWorkspace.hashCode();
    h *= 1000003;
    h ^= (ibmUid == null) ? 0 : this.ibmUid.hashCode();
    h *= 1000003;
    h ^= (organization == null) ? 0 : this.organization.hashCode();
    return h;
  }

  /**
   * Builder without a toBuilder path; build fails unless both id and email are set.
   */
  static final class Builder extends UserApiEntity.Builder {

    private String id;

    private String email;

    private String firstName;

    private String lastName;

    private String name;

    private String defaultWorkspaceId;

    private Boolean memberOfAnyWorkspace;

    private String ibmUid;

    private OrganizationApiEntity organization;

    Builder() {
    }

    /**
     * Required setters reject null at once, so build only has to detect fields that were never
     * set.
     */
    @Override
    public UserApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public UserApiEntity.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }

    /**
     * The optional setters accept null, and a field left unset is passed to the constructor as
     * null.
     */
    @Override
    public UserApiEntity.Builder firstName(@Nullable String firstName) {
      this.firstName = firstName;
      return this;
    }

    @Override
    public UserApiEntity.Builder lastName(@Nullable String lastName) {
      this.lastName = lastName;
      return this;
    }

    @Override
    public UserApiEntity.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }

    @Override
    public UserApiEntity.Builder defaultWorkspaceId(@Nullable String defaultWorkspaceId) {
      this.defaultWorkspaceId = defaultWorkspaceId;
      return this;
    }

    @Override
    public UserApiEntity.Builder memberOfAnyWorkspace(@Nullable Boolean memberOfAnyWorkspace) {
      this.memberOfAnyWorkspace = memberOfAnyWorkspace;
      return this;
    }

    @Override
    public UserApiEntity.Builder ibmUid(@Nullable String ibmUid) {
      this.ibmUid = ibmUid;
      return this;
    }

    @Override
    public UserApiEntity.Builder organization(@Nullable OrganizationApiEntity organization) {
      this.organization = organization;
      return this;
    }

    @Override
    public UserApiEntity build() {
      // Both required names can appear together, as in "Missing required properties: id email".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserApiEntity(
          this.id,
          this.email,
          this.firstName,
          this.lastName,
          this.name,
          this.defaultWorkspaceId,
          this.memberOfAnyWorkspace,
          this.ibmUid,
          this.organization);
    }
  }

}
