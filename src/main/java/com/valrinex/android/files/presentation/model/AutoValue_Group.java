/*
 * Group whose final equals and hashCode use only id and name and ignore countMembers, so two
 * groups that differ only in member count compare equal.
 */
package com.valrinex.android.files.presentation.model;

final class AutoValue_Group extends $AutoValue_Group {

  AutoValue_Group(String id, Long countMembers, String name) {
    super(id, countMembers, name);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof Group) {
      Group that = (Group) o;
      return id().equals(that.id()) && name().equals(that.name());
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes id and then name, matching the properties that equals checks.
    int result = 1000003 ^ id().hashCode();
    result = 1000003 * result ^ name().hashCode();
    return result;
  }
}
