/*
 * Links an inbox, identified by its long id, to a package, identified by its string id. Both
 * values are required: the long because it is a primitive, the string through a null check. Two
 * links are equal when both ids match, for any Inbox_PackageEntity implementation, and the hash
 * folds the two ids in that order.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;

final class AutoValue_Inbox_PackageEntity extends Inbox_PackageEntity {

  private final long inbox_id;
  private final String package_id;

  AutoValue_Inbox_PackageEntity(
      long inbox_id,
      String package_id) {
    this.inbox_id = inbox_id;
    if (package_id == null) {
      throw new NullPointerException("Null package_id");
    }
    this.package_id = package_id;
  }

  @Override
  public long inbox_id() {
    return inbox_id;
  }
  
  @NonNull
  @Override
  public String package_id() {
    return package_id;
  }

  @Override
  public String toString() {
    return "Inbox_PackageEntity{"
        + "inbox_id=" + inbox_id + ", "
        + "package_id=" + package_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Inbox_PackageEntity) {
      Inbox_PackageEntity that = (Inbox_PackageEntity) o;
      return (this.inbox_id == that.inbox_id())
           && (this.package_id.equals(that.package_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The long inbox id is reduced to an int by XORing its two halves before the 1000003 fold; an
    // id of 42 contributes 42.
    h$ ^= (int) ((inbox_id >>> 32) ^ inbox_id);
    h$ *= 1000003;
    h$ ^= package_id.hashCode();
    return h$;
  }

}
