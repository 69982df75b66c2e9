/*
 * Immutable value implementation of Dropbox holding one required id and twelve nullable
 * properties, together with a Builder that collects them and checks the id before making an
 * instance. The constructor is private and is called only from Builder.build. toBuilder copies
 * every property of an instance into a fresh Builder, so a caller can change some properties and
 * build a new value while the original stays unchanged. equals and hashCode cover all thirteen
 * properties and treat two nulls as equal. Lists, the Instant and the FilesUrl are stored by
 * reference exactly as passed in.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.FilesUrl;

import java.util.List;

import org.threeten.bp.Instant;

final class AutoValue_Dropbox extends Dropbox {

  /**
   * The only property that cannot be null: both Builder.id and Builder.build reject a null, so
   * equals and hashCode call methods on it without a null guard.
   */
  private final String id;
  private final Long contactId;
  private final String name;
  private final String description;
  private final List<DropboxMetadata> metadata;
  private final List<DropboxMetadataValue> metadataValues;
  private final Boolean metadataValuesAutoFillEnabled;
  private final Instant submitExpiresAt;
  /**
   * Boxed Booleans let each flag be absent (null) as well as true or false; equals treats null and
   * false as different values.
   */
  private final Boolean canSubmitPackages;
  private final Boolean canReceivePackages;
  private final Boolean isManager;
  private final FilesUrl imageUrl;
  private final String workspaceId;

  /**
   * Performs no checks of its own, because Builder.build has already confirmed that id is set.
   */
  private AutoValue_Dropbox(
      String id,
      @Nullable Long contactId,
      @Nullable String name,
      @Nullable String description,
      @Nullable List<DropboxMetadata> metadata,
      @Nullable List<DropboxMetadataValue> metadataValues,
      @Nullable Boolean metadataValuesAutoFillEnabled,
      @Nullable Instant submitExpiresAt,
      @Nullable Boolean canSubmitPackages,
      @Nullable Boolean canReceivePackages,
      @Nullable Boolean isManager,
      @Nullable FilesUrl imageUrl,
      @Nullable String workspaceId) {
    this.id = id;
    this.contactId = contactId;
    this.name = name;
    this.description = description;
    this.metadata = metadata;
    this.metadataValues = metadataValues;
    this.metadataValuesAutoFillEnabled = metadataValuesAutoFillEnabled;
    this.submitExpiresAt = submitExpiresAt;
    this.canSubmitPackages = canSubmitPackages;
    this.canReceivePackages = canReceivePackages;
    this.isManager = isManager;
    this.imageUrl = imageUrl;
    this.workspaceId = workspaceId;
  }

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
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public List<DropboxMetadata> metadata() {
    return metadata;
  }

  @Nullable
  @Override
  public List<DropboxMetadataValue> metadataValues() {
    return metadataValues;
  }

  @Nullable
  @Override
  public Boolean metadataValuesAutoFillEnabled() {
    return metadataValuesAutoFillEnabled;
  }

  @Nullable
  @Override
  public Instant submitExpiresAt() {
    return submitExpiresAt;
  }

  @Nullable
  @Override
  public Boolean canSubmitPackages() {
    return canSubmitPackages;
  }

  @Nullable
  @Override
  public Boolean canReceivePackages() {
    return canReceivePackages;
  }

  @Nullable
  @Override
  public Boolean isManager() {
    return isManager;
  }

  @Nullable
  @Override
  public FilesUrl imageUrl() {
    return imageUrl;
  }

  @Nullable
  @Override
  public String workspaceId() {
    return workspaceId;
  }

  @Override
  public String toString() {
    // Every property is printed, with an absent one shown as "null" and lists shown through their
    // own toString.
    return "Dropbox{"
        + "id=" + id + ", "
        + "contactId=" + contactId + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "metadata=" + metadata + ", "
        + "metadataValues=" + metadataValues + ", "
        + "metadataValuesAutoFillEnabled=" + metadataValuesAutoFillEnabled + ", "
        + "submitExpiresAt=" + submitExpiresAt + ", "
        + "canSubmitPackages=" + canSubmitPackages + ", "
        + "canReceivePackages=" + canReceivePackages + ", "
        + "isManager=" + isManager + ", "
        + "imageUrl=" + imageUrl + ", "
        + "workspaceId=" + workspaceId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against Dropbox rather than this class, so any Dropbox implementation whose
    // accessors return equal values compares equal. That object's values are read through its
    // accessors, not its fields.
    if (o instanceof Dropbox) {
      Dropbox that = (Dropbox) o;
      // Each nullable property matches when both sides are null or when equals holds. For example,
      // contactId 5L against null gives false, while null against null passes on to the next
      // property.
      return this.id.equals(that.id())
       && ((this.contactId == null) ? (that.contactId() == null) : this.contactId.equals(that.contactId()))
       && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
       && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
       && ((this.metadata == null) ? (that.metadata() == null) : this.metadata.equals(that.metadata()))
       && ((this.metadataValues == null) ? (that.metadataValues() == null) : this.metadataValues.equals(that.metadataValues()))
       && ((this.metadataValuesAutoFillEnabled == null) ? (that.metadataValuesAutoFillEnabled() == null) : this.metadataValuesAutoFillEnabled.equals(that.metadataValuesAutoFillEnabled()))
       && ((this.submitExpiresAt == null) ? (that.submitExpiresAt() == null) : this.submitExpiresAt.equals(that.submitExpiresAt()))
       && ((this.canSubmitPackages == null) ? (that.canSubmitPackages() == null) : this.canSubmitPackages.equals(that.canSubmitPackages()))
       && ((this.canReceivePackages == null) ? (that.canReceivePackages() == null) : this.canReceivePackages.equals(that.canReceivePackages()))
       && ((this.isManager == null) ? (that.isManager() == null) : this.isManager.equals(that.isManager()))
       && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
       && ((this.workspaceId == null) ? (that.workspaceId() == null) : this.workspaceId.equals(that.workspaceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each property in the same order as equals, multiply by 1000003 and XOR in its hash,
    // using 0 for null. Equal values therefore give equal hashes, and int overflow simply wraps.
    // For example, after the first step with id "a" (hash 97), h is 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (contactId == null) ? 0 : contactId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (metadata == null) ? 0 : metadata.hashCode();
    h *= 1000003;
    h ^= (metadataValues == null) ? 0 : metadataValues.hashCode();
    h *= 1000003;
    h ^= (metadataValuesAutoFillEnabled == null) ? 0 : metadataValuesAutoFillEnabled.hashCode();
    h *= 1000003;
    h ^= (submitExpiresAt == null) ? 0 : submitExpiresAt.hashCode();
    h *= 1000003;
    h ^= (canSubmitPackages == null) ? 0 : canSubmitPackages.hashCode();
    h *= 1000003;
    h ^= (canReceivePackages == null) ? 0 : canReceivePackages.hashCode();
    h *= 1000003;
    h ^= (isManager == null) ? 0 : isManager.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (workspaceId == null) ? 0 : workspaceId.hashCode();
    return h;
  }

  @Override
  public Dropbox.Builder toBuilder() {
    // Returns a Builder already holding this instance's values; changing the builder does not
    // affect this instance.
    return new AutoValue_Dropbox.Builder(this);
  }

  /**
   * A mutable collector in which every field starts null and each setter returns the same builder
   * for chaining.
   */
  static final class Builder extends Dropbox.Builder {
    private String id;
    private Long contactId;
    private String name;
    private String description;
    private List<DropboxMetadata> metadata;
    private List<DropboxMetadataValue> metadataValues;
    private Boolean metadataValuesAutoFillEnabled;
    private Instant submitExpiresAt;
    private Boolean canSubmitPackages;
    private Boolean canReceivePackages;
    private Boolean isManager;
    private FilesUrl imageUrl;
    private String workspaceId;
    Builder() {
    }
    /**
     * Takes each value straight from the source's accessors, so the source and any value built
     * from this builder share the same list and other objects. If the source reports a null id,
     * build will reject it.
     */
    private Builder(Dropbox source) {
      this.id = source.id();
      this.contactId = source.contactId();
      this.name = source.name();
      this.description = source.description();
      this.metadata = source.metadata();
      this.metadataValues = source.metadataValues();
      this.metadataValuesAutoFillEnabled = source.metadataValuesAutoFillEnabled();
      this.submitExpiresAt = source.submitExpiresAt();
      this.canSubmitPackages = source.canSubmitPackages();
      this.canReceivePackages = source.canReceivePackages();
      this.isManager = source.isManager();
      this.imageUrl = source.imageUrl();
      this.workspaceId = source.workspaceId();
    }
    @Override
    public Dropbox.Builder id(String id) {
      // Fails at once on null, so a builder's id is null only while it has never been set.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    /**
     * Nullable setters accept null, which clears a value that toBuilder copied in.
     */
    @Override
    public Dropbox.Builder contactId(@Nullable Long contactId) {
      this.contactId = contactId;
      return this;
    }
    @Override
    public Dropbox.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Dropbox.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public Dropbox.Builder metadata(@Nullable List<DropboxMetadata> metadata) {
      this.metadata = metadata;
      return this;
    }
    @Override
    public Dropbox.Builder metadataValues(@Nullable List<DropboxMetadataValue> metadataValues) {
      this.metadataValues = metadataValues;
      return this;
    }
    @Override
    public Dropbox.Builder metadataValuesAutoFillEnabled(@Nullable Boolean metadataValuesAutoFillEnabled) {
      this.metadataValuesAutoFillEnabled = metadataValuesAutoFillEnabled;
      return this;
    }
    @Override
    public Dropbox.Builder submitExpiresAt(@Nullable Instant submitExpiresAt) {
      this.submitExpiresAt = submitExpiresAt;
      return this;
    }
    @Override
    public Dropbox.Builder canSubmitPackages(@Nullable Boolean canSubmitPackages) {
      this.canSubmitPackages = canSubmitPackages;
      return this;
    }
    @Override
    public Dropbox.Builder canReceivePackages(@Nullable Boolean canReceivePackages) {
      this.canReceivePackages = canReceivePackages;
      return this;
    }
    @Override
    public Dropbox.Builder isManager(@Nullable Boolean isManager) {
      this.isManager = isManager;
      return this;
    }
    @Override
    public Dropbox.Builder imageUrl(@Nullable FilesUrl imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Dropbox.Builder workspaceId(@Nullable String workspaceId) {
      this.workspaceId = workspaceId;
      return this;
    }
    @Override
    public Dropbox build() {
      // Collects the names of unset required properties into one message. Only id is required
      // here, so a builder without an id fails with "Missing required properties: id". The space
      // in front of each appended name separates it from the colon.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Dropbox(
          this.id,
          this.contactId,
          this.name,
          this.description,
          this.metadata,
          this.metadataValues,
          this.metadataValuesAutoFillEnabled,
          this.submitExpiresAt,
          this.canSubmitPackages,
          this.canReceivePackages,
          this.isManager,
          this.imageUrl,
          this.workspaceId);
    }
  }

}
