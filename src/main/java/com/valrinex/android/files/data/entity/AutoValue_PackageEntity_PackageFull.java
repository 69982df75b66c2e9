/*
 * Pairs a required Inbox_PackageEntity with an optional PackageEntity in an immutable value. The
 * constructor rejects a null inbox_package but accepts a null pkg, and equals and hashCode treat a
 * null pkg as a value of its own: two instances with equal inbox_package and both pkg null are
 * equal.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_PackageEntity_PackageFull extends PackageEntity.PackageFull {
  private final Inbox_PackageEntity inbox_package;
  private final PackageEntity pkg;

  AutoValue_PackageEntity_PackageFull(
      @NonNull Inbox_PackageEntity inbox_package,
      @Nullable PackageEntity pkg) {
    if (inbox_package == null) {
      throw new NullPointerException("Null inbox_package");
    }
    this.inbox_package = inbox_package;
    this.pkg = pkg;
  }

  @NonNull
  @Override
  public Inbox_PackageEntity inbox_package() {
    return inbox_package;
  }

  @Nullable
  @Override
  public PackageEntity pkg() {
    return pkg;
  }

  @Override
  public String toString() {
    return "PackageFull{inbox_package=" + inbox_package + ", pkg=" + pkg + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageEntity.PackageFull) {
      PackageEntity.PackageFull that = (PackageEntity.PackageFull) o;
      return this.inbox_package.equals(that.inbox_package())
          && (this.pkg == null ? that.pkg() == null : this.pkg.equals(that.pkg()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the package hash: multiply by 1000003, then XOR each field, with a null pkg
    // adding 0.
    int h = 1;
    h *= 1000003;
    h ^= inbox_package.hashCode();
    h *= 1000003;
    h ^= (pkg == null) ? 0 : pkg.hashCode();
    return h;
  }

}
