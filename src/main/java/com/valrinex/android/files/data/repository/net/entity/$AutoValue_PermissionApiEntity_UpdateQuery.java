package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Value type for a permission update request; accessLevelList is required and is never null once
 * constructed.
 */
abstract class $AutoValue_PermissionApiEntity_UpdateQuery extends PermissionApiEntity.UpdateQuery {

  private final List<PermissionApiEntity.AccessLevels> accessLevelList;

  $AutoValue_PermissionApiEntity_UpdateQuery(
      List<PermissionApiEntity.AccessLevels> accessLevelList) {
    // Rejecting null here keeps equals and hashCode free of null checks on this field.
    if (accessLevelList == null) {
      throw new NullPointerException("Null accessLevelList");
    }
    // The list is stored as given, not copied, so later changes by the caller show through and
    // alter equals and hashCode.
    this.accessLevelList = accessLevelList;
  }


  @SerializedName("access_levels")
  @Override public List<PermissionApiEntity.AccessLevels> accessLevelList() {
    return accessLevelList;
  }

  @Override
  public String toString() {
    return "UpdateQuery{"
        + "accessLevelList=" + accessLevelList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionApiEntity.UpdateQuery) {
      PermissionApiEntity.UpdateQuery that = (PermissionApiEntity.UpdateQuery) o;
      // Equality follows List.equals, so the same levels in a different order are not equal.
      return (this.accessLevelList.equals(that.accessLevelList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.accessLevelList.hashCode();
    return h;
  }

  /**
   * Collects accessLevelList before building; build fails rather than produce an instance with no
   * list.
   */
  static final class Builder extends PermissionApiEntity.UpdateQuery.Builder {
    private List<PermissionApiEntity.AccessLevels> accessLevelList;
    @Override
    public PermissionApiEntity.UpdateQuery.Builder accessLevelList(
        List<PermissionApiEntity.AccessLevels> accessLevelList) {
      // Fails at the setter so the bad call is reported where it happens, not later in build.
      if (accessLevelList == null) {
        throw new NullPointerException("Null accessLevelList");
      }
      this.accessLevelList = accessLevelList;
      return this;
    }
    @Override
    public PermissionApiEntity.UpdateQuery build() {
      // Names of unset required properties are gathered so one exception can list all of them.
      String missing = "";
      if (this.accessLevelList == null) {
        missing += " accessLevelList";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PermissionApiEntity_UpdateQuery(
          this.accessLevelList);
    }
  }

}
