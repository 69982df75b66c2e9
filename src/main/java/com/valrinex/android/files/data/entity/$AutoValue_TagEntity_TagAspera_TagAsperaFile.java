/*
 * Holds the file part of an aspera tag: an optional package id, an optional package operation
 * string and an optional TagAsperaFileWorkspace, keyed in JSON as package_id, package_operation
 * and workspace. Values reach it through the constructor or through the Builder. The Builder's
 * build() passes the three fields to AutoValue_TagEntity_TagAspera_TagAsperaFile without any
 * checks.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class $AutoValue_TagEntity_TagAspera_TagAsperaFile extends TagEntity.TagAspera.TagAsperaFile {

  private final String packageId;

  private final String packageOperation;

  private final TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace workspace;

  $AutoValue_TagEntity_TagAspera_TagAsperaFile(
      @Nullable String packageId,
      @Nullable String packageOperation,
      @Nullable TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace workspace) {
    // No argument is checked, so any combination of nulls is a valid instance.
    this.packageId = packageId;
    this.packageOperation = packageOperation;
    this.workspace = workspace;
  }

  @SerializedName("package_id")
  @Nullable
  @Override
  public String packageId() {
    return packageId;
  }

  @SerializedName("package_operation")
  @Nullable
  @Override
  public String packageOperation() {
    return packageOperation;
  }

  @SerializedName("workspace")
  @Nullable
  @Override
  public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace workspace() {
    return workspace;
  }

  @Override
  public String toString() {
    // An instance with no values set prints as TagAsperaFile{packageId=null,
    // packageOperation=null, workspace=null}.
    return "TagAsperaFile{"
        + "packageId=" + packageId + ", "
        + "packageOperation=" + packageOperation + ", "
        + "workspace=" + workspace
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TagEntity.TagAspera.TagAsperaFile) {
      TagEntity.TagAspera.TagAsperaFile that = (TagEntity.TagAspera.TagAsperaFile) o;
      // packageOperation is compared as a plain String, so case and spacing must match exactly;
      // workspace equality is left to TagAsperaFileWorkspace.equals.
      return ((this.packageId == null) ? (that.packageId() == null) : this.packageId.equals(that.packageId()))
           && ((this.packageOperation == null) ? (that.packageOperation() == null) : this.packageOperation.equals(that.packageOperation()))
           && ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: for each field, h is multiplied by 1000003 and the field's hash (0 for null)
    // is XORed in. Instances equal by equals therefore share a hash, as long as
    // TagAsperaFileWorkspace's own hashCode agrees with its equals.
    int h = 1;
    h *= 1000003;
    h ^= (packageId == null) ? 0 : packageId.hashCode();
    h *= 1000003;
    h ^= (packageOperation == null) ? 0 : packageOperation.hashCode();
    h *= 1000003;
    h ^= (workspace == null) ? 0 : workspace.hashCode();
    return h;
  }

  static final class Builder extends TagEntity.TagAspera.TagAsperaFile.Builder {
    private String packageId;
    private String packageOperation;
    private TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace workspace;
    Builder() {
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.Builder packageId(@Nullable String packageId) {
      this.packageId = packageId;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.Builder packageOperation(@Nullable String packageOperation) {
      this.packageOperation = packageOperation;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile.Builder workspace(@Nullable TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace workspace) {
      this.workspace = workspace;
      return this;
    }
    @Override
    public TagEntity.TagAspera.TagAsperaFile build() {
      // Values are passed in constructor order packageId, packageOperation, workspace. Swapping
      // the first two, both Strings, would still compile but would mix up the fields.
      return new AutoValue_TagEntity_TagAspera_TagAsperaFile(
          this.packageId,
          this.packageOperation,
          this.workspace);
    }
  }

}
