/*
 * Pairs a required PackageEntity with an optional WorkspaceEntity in an immutable value. The
 * constructor throws on a null pkg, but a null workspace is kept. In equals and hashCode, two
 * nulls match and a null adds 0 to the hash, so a package without a workspace still has a stable
 * identity.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_PackageEntity_PackageWithWorkspace extends PackageEntity.PackageWithWorkspace {
  private final PackageEntity pkg;
  private final WorkspaceEntity workspace;

  AutoValue_PackageEntity_PackageWithWorkspace(
      @NonNull PackageEntity pkg,
      @Nullable WorkspaceEntity workspace) {
    if (pkg == null) {
      throw new NullPointerException("Null pkg");
    }
    this.pkg = pkg;
    this.workspace = workspace;
  }

  @NonNull
  @Override
  public PackageEntity pkg() {
    return pkg;
  }

  @Nullable
  @Override
  public WorkspaceEntity workspace() {
    return workspace;
  }

  @Override
  public String toString() {
    return "PackageWithWorkspace{pkg=" + pkg + ", workspace=" + workspace + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageEntity.PackageWithWorkspace) {
      PackageEntity.PackageWithWorkspace that = (PackageEntity.PackageWithWorkspace) o;
      // pkg is compared with equals directly because the constructor guarantees it is non-null.
      return this.pkg.equals(that.pkg())
          && (this.workspace == null ? that.workspace() == null : this.workspace.equals(that.workspace()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= pkg.hashCode();
    h *= 1000003;
    h ^= (workspace == null) ? 0 : workspace.hashCode();
    return h;
  }

}
