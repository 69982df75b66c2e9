package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Value type holding unread package counts for inbox and dropbox, keyed by string; both maps are
 * required.
 */
abstract class $AutoValue_UnreadPackageApiEntity extends UnreadPackageApiEntity {

  private final Map<String, Long> unreadInboxPackages;
  private final Map<String, Long> unreadDropboxPackages;

  $AutoValue_UnreadPackageApiEntity(
      Map<String, Long> unreadInboxPackages,
      Map<String, Long> unreadDropboxPackages) {
    if (unreadInboxPackages == null) {
      throw new NullPointerException("Null unreadInboxPackages");
    }
    // The maps are stored as given, not copied, so changes by the caller affect equals and
    // hashCode.
    this.unreadInboxPackages = unreadInboxPackages;
    if (unreadDropboxPackages == null) {
      throw new NullPointerException("Null unreadDropboxPackages");
    }
    this.unreadDropboxPackages = unreadDropboxPackages;
  }


  @SerializedName("unread_inbox_packages")
  @Override public Map<String, Long> unreadInboxPackages() {
    return unreadInboxPackages;
  }

  @SerializedName("unread_dropbox_packages")
  @Override public Map<String, Long> unreadDropboxPackages() {
    return unreadDropboxPackages;
  }

  @Override
  public String toString() {
    return "UnreadPackageApiEntity{"
        + "unreadInboxPackages=" + unreadInboxPackages
        + ", unreadDropboxPackages=" + unreadDropboxPackages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnreadPackageApiEntity) {
      UnreadPackageApiEntity that = (UnreadPackageApiEntity) o;
      // Both maps must match entry for entry; Map.equals ignores iteration order.
      return (this.unreadInboxPackages.equals(that.unreadInboxPackages()))
           && (this.unreadDropboxPackages.equals(that.unreadDropboxPackages()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.unreadInboxPackages.hashCode();
    // Multiplying before the next XOR makes the hash depend on field order, so swapped inbox and
    // dropbox maps usually hash differently.
    h *= 1000003;
    h ^= this.unreadDropboxPackages.hashCode();
    return h;
  }

}
