/*
 * Pairs one inbox with an optional dropbox: the inbox is required and the dropbox may be null. Two
 * instances are equal when their inboxes are equal and their dropboxes are equal or both null. The
 * hash combines the two values with the same 1000003 multiply-and-XOR fold.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_InboxEntity_InboxFull extends InboxEntity.InboxFull {

  private final InboxEntity inbox;
  private final DropboxEntity dropbox;

  AutoValue_InboxEntity_InboxFull(
      InboxEntity inbox,
      @Nullable DropboxEntity dropbox) {
    if (inbox == null) {
      throw new NullPointerException("Null inbox");
    }
    this.inbox = inbox;
    // A null dropbox is stored as it is. equals then matches it only against another null, and
    // hashCode counts it as 0.
    this.dropbox = dropbox;
  }

  @NonNull
  @Override
  public InboxEntity inbox() {
    return inbox;
  }

  @Nullable
  @Override
  public DropboxEntity dropbox() {
    return dropbox;
  }

  @Override
  public String toString() {
    return "InboxFull{"
        + "inbox=" + inbox + ", "
        + "dropbox=" + dropbox
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InboxEntity.InboxFull) {
      InboxEntity.InboxFull that = (InboxEntity.InboxFull) o;
      return (this.inbox.equals(that.inbox()))
           && ((this.dropbox == null) ? (that.dropbox() == null) : this.dropbox.equals(that.dropbox()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= inbox.hashCode();
    h$ *= 1000003;
    h$ ^= (dropbox == null) ? 0 : dropbox.hashCode();
    return h$;
  }

}
