/*
 * Carries two optional Long durations for a package, contentRetentionDuration and
 * deletePackageContentAfterDownloadDuration; the code here fixes no unit for them. Either can be
 * null, so no constructor argument is checked and the Builder's build() has nothing to validate.
 * Equality, hashing and toString read both values.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

@SuppressWarnings("ALL")
abstract class $AutoValue_PackageExtraFields extends PackageExtraFields {

  private final Long contentRetentionDuration;

  private final Long deletePackageContentAfterDownloadDuration;

  $AutoValue_PackageExtraFields(
      @Nullable Long contentRetentionDuration,
      @Nullable Long deletePackageContentAfterDownloadDuration) {
    // A null duration stays distinct from 0L, and equals treats the two as different.
    this.contentRetentionDuration = contentRetentionDuration;
    this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
  }

  @Nullable
  @Override
  public Long contentRetentionDuration() {
    return contentRetentionDuration;
  }

  @Nullable
  @Override
  public Long deletePackageContentAfterDownloadDuration() {
    return deletePackageContentAfterDownloadDuration;
  }

  @Override
  public String toString() {
    return "PackageExtraFields{"
        + "contentRetentionDuration=" + contentRetentionDuration + ", "
        + "deletePackageContentAfterDownloadDuration=" + deletePackageContentAfterDownloadDuration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageExtraFields) {
      PackageExtraFields that = (PackageExtraFields) o;
      // Compares through the other object's accessors. Long.equals matches by value, so two
      // separate boxed 3600 values are equal, while null matches only null.
      return ((this.contentRetentionDuration == null) ? (that.contentRetentionDuration() == null) : this.contentRetentionDuration.equals(that.contentRetentionDuration()))
           && ((this.deletePackageContentAfterDownloadDuration == null) ? (that.deletePackageContentAfterDownloadDuration() == null) : this.deletePackageContentAfterDownloadDuration.equals(that.deletePackageContentAfterDownloadDuration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With both durations null the result is 1*1000003*1000003 as an int, since each XOR with 0
    // leaves h unchanged and the product wraps on overflow.
    h ^= (contentRetentionDuration == null) ? 0 : contentRetentionDuration.hashCode();
    h *= 1000003;
    h ^= (deletePackageContentAfterDownloadDuration == null) ? 0 : deletePackageContentAfterDownloadDuration.hashCode();
    return h;
  }

  static final class Builder extends PackageExtraFields.Builder {
    private Long contentRetentionDuration;
    private Long deletePackageContentAfterDownloadDuration;
    Builder() {
    }
    @Override
    public PackageExtraFields.Builder contentRetentionDuration(@Nullable Long contentRetentionDuration) {
      this.contentRetentionDuration = contentRetentionDuration;
      return this;
    }
    @Override
    public PackageExtraFields.Builder deletePackageContentAfterDownloadDuration(@Nullable Long deletePackageContentAfterDownloadDuration) {
      this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
      return this;
    }
    @Override
    public PackageExtraFields build() {
      return new AutoValue_PackageExtraFields(
          this.contentRetentionDuration,
          this.deletePackageContentAfterDownloadDuration);
    }
  }

}
