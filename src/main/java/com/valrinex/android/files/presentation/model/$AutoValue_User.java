/*
 * Holds an immutable user profile in which every field except isSelf may be null, with a Builder
 * that can start empty or from an existing User. toBuilder copies all ten fields into a new
 * Builder, so a caller can change a few fields and build a new User while the source stays
 * untouched. The constructor and build() both require isSelf to be set and non-null, and no other
 * field is checked. equals and hashCode cover all ten fields, and two nulls in the same field
 * count as equal.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.FilesUrl;

abstract class $AutoValue_User extends User {

  private final String id;

  private final Long contactId;

  private final String email;

  private final String firstName;

  private final String lastName;

  private final String name;

  /**
   * Boxed Boolean, but required: the constructor throws NullPointerException when it is null, so
   * isSelf() never returns null.
   */
  private final Boolean isSelf;

  private final String defaultWorkspaceId;

  private final String ibmUid;

  private final FilesUrl imageUrl;

  /**
   * Arguments arrive by position, and several are Strings, so two swapped String arguments would
   * compile and silently mix up fields; the Builder avoids this by naming each one.
   */
  $AutoValue_User(
      @Nullable String id,
      @Nullable Long contactId,
      @Nullable String email,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String name,
      Boolean isSelf,
      @Nullable String defaultWorkspaceId,
      @Nullable String ibmUid,
      @Nullable FilesUrl imageUrl) {
    this.id = id;
    this.contactId = contactId;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.name = name;
    // This is the only null check; every other field is stored as given.
    if (isSelf == null) {
      throw new NullPointerException("Null isSelf");
    }
    this.isSelf = isSelf;
    this.defaultWorkspaceId = defaultWorkspaceId;
    this.ibmUid = ibmUid;
    this.imageUrl = imageUrl;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public Long contactId() {
    return contactId;
  }

  @Nullable
  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public String firstName() {
    return firstName;
  }

  @Nullable
  @Override
  public String lastName() {
    return lastName;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Override
  public Boolean isSelf() {
    return isSelf;
  }

  @Nullable
  @Override
  public String defaultWorkspaceId() {
    return defaultWorkspaceId;
  }

  @Nullable
  @Override
  public String ibmUid() {
    return ibmUid;
  }

  @Nullable
  @Override
  public FilesUrl imageUrl() {
    return imageUrl;
  }

  @Override
  public String toString() {
    return "User{"
        + "id=" + id + ", "
        + "contactId=" + contactId + ", "
        + "email=" + email + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "name=" + name + ", "
        + "isSelf=" + isSelf + ", "
        + "defaultWorkspaceId=" + defaultWorkspaceId + ", "
        + "ibmUid=" + ibmUid + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any User through its accessors. Each nullable field matches when both sides are null
    // or when equals holds, while isSelf is compared directly because it is never null.
    if (o instanceof User) {
      User that = (User) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.contactId == null) ? (that.contactId() == null) : this.contactId.equals(that.contactId()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && (this.isSelf.equals(that.isSelf()))
           && ((this.defaultWorkspaceId == null) ? (that.defaultWorkspaceId() == null) : this.defaultWorkspaceId.equals(that.defaultWorkspaceId()))
           && ((this.ibmUid == null) ? (that.ibmUid() == null) : this.ibmUid.equals(that.ibmUid()))
           && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn: multiply by 1000003, then XOR in its hash, using 0 for a null
    // field. Field order matters, so reordering these steps changes every hash value.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (contactId == null) ? 0 : contactId.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    h *= 1000003;
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= isSelf.hashCode();
    h *= 1000003;
    h ^= (defaultWorkspaceId == null) ? 0 : defaultWorkspaceId.hashCode();
    h *= 1000003;
    h ^= (ibmUid == null) ? 0 : ibmUid.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h;
  }

  @Override
  public User.Builder toBuilder() {
    // Passes this instance to the private copy constructor, which reads every accessor.
    return new Builder(this);
  }

  static final class Builder extends User.Builder {
    private String id;
    private Long contactId;
    private String email;
    private String firstName;
    private String lastName;
    private String name;
    private Boolean isSelf;
    private String defaultWorkspaceId;
    private String ibmUid;
    private FilesUrl imageUrl;
    Builder() {
    }
    /**
     * Copies by reading accessors, so the source may be any User; isSelf arrives already non-null.
     */
    private Builder(User source) {
      this.id = source.id();
      this.contactId = source.contactId();
      this.email = source.email();
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.name = source.name();
      this.isSelf = source.isSelf();
      this.defaultWorkspaceId = source.defaultWorkspaceId();
      this.ibmUid = source.ibmUid();
      this.imageUrl = source.imageUrl();
    }
    @Override
    public User.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public User.Builder contactId(@Nullable Long contactId) {
      this.contactId = contactId;
      return this;
    }
    @Override
    public User.Builder email(@Nullable String email) {
      this.email = email;
      return this;
    }
    @Override
    public User.Builder firstName(@Nullable String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public User.Builder lastName(@Nullable String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public User.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public User.Builder isSelf(Boolean isSelf) {
      // Rejects null immediately, so the builder's isSelf is either unset or a real value.
      if (isSelf == null) {
        throw new NullPointerException("Null isSelf");
      }
      this.isSelf = isSelf;
      return this;
    }
    @Override
    public User.Builder defaultWorkspaceId(@Nullable String defaultWorkspaceId) {
      this.defaultWorkspaceId = defaultWorkspaceId;
      return this;
    }
    @Override
    public User.Builder ibmUid(@Nullable String ibmUid) {
      this.ibmUid = ibmUid;
      return this;
    }
    @Override
    public User.Builder imageUrl(@Nullable FilesUrl imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public User build() {
      // isSelf is the only required property. A builder from the no-arg constructor that never had
      // isSelf called fails here with "Missing required properties: isSelf", while one made by
      // toBuilder always passes.
      String missing = "";
      if (this.isSelf == null) {
        missing += " isSelf";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_User(
          this.id,
          this.contactId,
          this.email,
          this.firstName,
          this.lastName,
          this.name,
          this.isSelf,
          this.defaultWorkspaceId,
          this.ibmUid,
          this.imageUrl);
    }
  }

}
