/*
 * Immutable value implementation of DropboxMembership with six required properties: id, dropboxId,
 * contact and three boolean flags, all set through a Builder. The Builder keeps the flags as
 * Boolean so that an unset flag stays null and can be told apart from false. build reports every
 * unset property in one IllegalStateException and only then unboxes the flags into primitive
 * fields. Because build rejects any missing value, equals and hashCode use every field without
 * null checks. toBuilder loads an instance back into a Builder so a changed copy can be made.
 */
package com.valrinex.android.files.presentation.model;

final class AutoValue_DropboxMembership extends DropboxMembership {

  private final String id;
  private final String dropboxId;
  /**
   * The flags are primitives in the built value because build has already confirmed that each one
   * was set.
   */
  private final boolean canReceivePackages;
  private final boolean canSubmitPackages;
  private final boolean manager;
  private final Contact contact;

  /**
   * Performs no checks of its own; build has rejected every missing property before it gets here.
   */
  private AutoValue_DropboxMembership(
      String id,
      String dropboxId,
      boolean canReceivePackages,
      boolean canSubmitPackages,
      boolean manager,
      Contact contact) {
    this.id = id;
    this.dropboxId = dropboxId;
    this.canReceivePackages = canReceivePackages;
    this.canSubmitPackages = canSubmitPackages;
    this.manager = manager;
    this.contact = contact;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String dropboxId() {
    return dropboxId;
  }

  @Override
  public boolean canReceivePackages() {
    return canReceivePackages;
  }

  @Override
  public boolean canSubmitPackages() {
    return canSubmitPackages;
  }

  @Override
  public boolean manager() {
    return manager;
  }

  @Override
  public Contact contact() {
    return contact;
  }

  @Override
  public String toString() {
    return "DropboxMembership{"
        + "id=" + id + ", "
        + "dropboxId=" + dropboxId + ", "
        + "canReceivePackages=" + canReceivePackages + ", "
        + "canSubmitPackages=" + canSubmitPackages + ", "
        + "manager=" + manager + ", "
        + "contact=" + contact
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DropboxMembership implementation with equal accessor values compares equal, not only
    // this class.
    if (o instanceof DropboxMembership) {
      DropboxMembership that = (DropboxMembership) o;
      return this.id.equals(that.id())
       && this.dropboxId.equals(that.dropboxId())
       && this.canReceivePackages == that.canReceivePackages()
       && this.canSubmitPackages == that.canSubmitPackages()
       && this.manager == that.manager()
       && this.contact.equals(that.contact());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= dropboxId.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag is
    // mixed in the same way as a boxed Boolean.
    h ^= canReceivePackages ? 1231 : 1237;
    h *= 1000003;
    h ^= canSubmitPackages ? 1231 : 1237;
    h *= 1000003;
    h ^= manager ? 1231 : 1237;
    h *= 1000003;
    h ^= contact.hashCode();
    return h;
  }

  @Override
  public DropboxMembership.Builder toBuilder() {
    return new AutoValue_DropboxMembership.Builder(this);
  }

  static final class Builder extends DropboxMembership.Builder {
    private String id;
    private String dropboxId;
    /**
     * Boxed so that null means "not yet set". A primitive would default to false, and build could
     * not detect a flag the caller forgot.
     */
    private Boolean canReceivePackages;
    private Boolean canSubmitPackages;
    private Boolean manager;
    private Contact contact;
    Builder() {
    }
    private Builder(DropboxMembership source) {
      this.id = source.id();
      this.dropboxId = source.dropboxId();
      // The source's primitive flags are autoboxed, so a copied builder has every flag already
      // set.
      this.canReceivePackages = source.canReceivePackages();
      this.canSubmitPackages = source.canSubmitPackages();
      this.manager = source.manager();
      this.contact = source.contact();
    }
    @Override
    public DropboxMembership.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public DropboxMembership.Builder dropboxId(String dropboxId) {
      if (dropboxId == null) {
        throw new NullPointerException("Null dropboxId");
      }
      this.dropboxId = dropboxId;
      return this;
    }
    @Override
    public DropboxMembership.Builder canReceivePackages(boolean canReceivePackages) {
      this.canReceivePackages = canReceivePackages;
      return this;
    }
    @Override
    public DropboxMembership.Builder canSubmitPackages(boolean canSubmitPackages) {
      this.canSubmitPackages = canSubmitPackages;
      return this;
    }
    @Override
    public DropboxMembership.Builder manager(boolean manager) {
      this.manager = manager;
      return this;
    }
    @Override
    public DropboxMembership.Builder contact(Contact contact) {
      if (contact == null) {
        throw new NullPointerException("Null contact");
      }
      this.contact = contact;
      return this;
    }
    @Override
    public DropboxMembership build() {
      // Every unset property is appended. For example, a builder with only id and dropboxId set
      // fails with "Missing required properties: canReceivePackages canSubmitPackages manager
      // contact".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.dropboxId == null) {
        missing += " dropboxId";
      }
      if (this.canReceivePackages == null) {
        missing += " canReceivePackages";
      }
      if (this.canSubmitPackages == null) {
        missing += " canSubmitPackages";
      }
      if (this.manager == null) {
        missing += " manager";
      }
      if (this.contact == null) {
        missing += " contact";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the three Boolean flags cannot throw here, because each was checked for null
      // above.
      return new AutoValue_DropboxMembership(
          this.id,
          this.dropboxId,
          this.canReceivePackages,
          this.canSubmitPackages,
          this.manager,
          this.contact);
    }
  }

}
