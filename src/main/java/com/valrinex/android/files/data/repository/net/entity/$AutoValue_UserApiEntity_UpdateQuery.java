/*
 * Holds an immutable set of profile-update values (an image-updated flag, avatar image data and
 * type, and first and last name) and a Builder that gathers them before construction. Only the
 * flag is required. The Builder keeps it boxed so an unset flag stays null and build() rejects it,
 * while the four strings may stay null throughout. equals and hashCode cover all five values and
 * treat two nulls as equal, and the string accessors carry Gson @SerializedName keys such as
 * avatar_image_data.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UserApiEntity_UpdateQuery extends UserApiEntity.UpdateQuery {

  /**
   * The one required value, held as a primitive because build() refuses to construct without it.
   */
  private final boolean imageUpdated;
  private final String avatarImageData;
  private final String avatarImageType;
  private final String firstName;
  private final String lastName;

  /**
   * Stores the values as given with no null checks; any of the four strings may be null, and when
   * reached through the Builder the flag has already been checked.
   */
  $AutoValue_UserApiEntity_UpdateQuery(
      boolean imageUpdated,
      @Nullable String avatarImageData,
      @Nullable String avatarImageType,
      @Nullable String firstName,
      @Nullable String lastName) {
    this.imageUpdated = imageUpdated;
    this.avatarImageData = avatarImageData;
    this.avatarImageType = avatarImageType;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  @Override
  public boolean imageUpdated() {
    return imageUpdated;
  }

  @SerializedName("avatar_image_data")
  @Nullable
  @Override
  public String avatarImageData() {
    return avatarImageData;
  }

  @SerializedName("avatar_image_type")
  @Nullable
  @Override
  public String avatarImageType() {
    return avatarImageType;
  }

  @SerializedName("first_name")
  @Nullable
  @Override
  public String firstName() {
    return firstName;
  }

  @SerializedName("last_name")
  @Nullable
  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String toString() {
    return "UpdateQuery{"
        + "imageUpdated=" + imageUpdated + ", "
        + "avatarImageData=" + avatarImageData + ", "
        + "avatarImageType=" + avatarImageType + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any UpdateQuery rather than this class's fields, so an
    // instance equals any other UpdateQuery implementation holding the same five values; each
    // string pair counts as equal when both are null or equals() holds.
    if (o instanceof UserApiEntity.UpdateQuery) {
      UserApiEntity.UpdateQuery that = (UserApiEntity.UpdateQuery) o;
      return (this.imageUpdated == that.imageUpdated())
           && ((this.avatarImageData == null) ? (that.avatarImageData() == null) : this.avatarImageData.equals(that.avatarImageData()))
           && ((this.avatarImageType == null) ? (that.avatarImageType() == null) : this.avatarImageType.equals(that.avatarImageType()))
           && ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field in declaration order, with null
    // contributing 0; for imageUpdated true the first step gives 1 * 1000003 = 1000003, then
    // 1000003 ^ 1231 = 1001100.
    int h = 1;
    h *= 1000003;
    h ^= imageUpdated ? 1231 : 1237;
    h *= 1000003;
    h ^= (avatarImageData == null) ? 0 : avatarImageData.hashCode();
    h *= 1000003;
    h ^= (avatarImageType == null) ? 0 : avatarImageType.hashCode();
    h *= 1000003;
    h ^= (firstName == null) ? 0 : firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : lastName.hashCode();
    return h;
  }

  static final class Builder extends UserApiEntity.UpdateQuery.Builder {
    /**
     * Boxed so that null means the flag was never set, which build() checks.
     */
    private Boolean imageUpdated;
    private String avatarImageData;
    private String avatarImageType;
    private String firstName;
    private String lastName;
    @Override
    public UserApiEntity.UpdateQuery.Builder imageUpdated(boolean imageUpdated) {
      this.imageUpdated = imageUpdated;
      return this;
    }
    @Override
    public UserApiEntity.UpdateQuery.Builder avatarImageData(@Nullable String avatarImageData) {
      this.avatarImageData = avatarImageData;
      return this;
    }
    @Override
    public UserApiEntity.UpdateQuery.Builder avatarImageType(@Nullable String avatarImageType) {
      this.avatarImageType = avatarImageType;
      return this;
    }
    @Override
    public UserApiEntity.UpdateQuery.Builder firstName(@Nullable String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public UserApiEntity.UpdateQuery.Builder lastName(@Nullable String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public UserApiEntity.UpdateQuery build() {
      // Collects the names of unset required properties; with only firstName set, build() throws
      // IllegalStateException with message "Missing required properties: imageUpdated".
      String missing = "";
      if (imageUpdated == null) {
        missing += " imageUpdated";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The check above guarantees imageUpdated is non-null, so unboxing it for the constructor
      // cannot throw.
      return new AutoValue_UserApiEntity_UpdateQuery(
          this.imageUpdated,
          this.avatarImageData,
          this.avatarImageType,
          this.firstName,
          this.lastName);
    }
  }

}
