/*
 * Describes an inbox in a workspace: a Long id, the workspace id, an optional dropbox id and
 * Dropbox, an Inbox.Type and an unread count. Equality and hashing cover all six fields, and the
 * two optional ones count as equal when both are null. The Builder checks required fields both at
 * the setter and in build(), and toBuilder lets a caller change one field, such as unreadCount, on
 * a copy.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Immutable inbox value; dropboxId and dropbox may be null, the other fields are required.
 */
final class AutoValue_Inbox extends Inbox {

  private final Long id;

  private final String workspaceId;

  private final String dropboxId;

  private final Dropbox dropbox;

  private final Inbox.Type type;

  private final Long unreadCount;

  /**
   * Private; only build() calls it, after id, workspaceId, type and unreadCount are known to be
   * non-null, and equals and hashCode rely on that when they call methods on those fields
   * directly.
   */
  private AutoValue_Inbox(
      Long id,
      String workspaceId,
      @Nullable String dropboxId,
      @Nullable Dropbox dropbox,
      Inbox.Type type,
      Long unreadCount) {
    this.id = id;
    this.workspaceId = workspaceId;
    this.dropboxId = dropboxId;
    this.dropbox = dropbox;
    this.type = type;
    this.unreadCount = unreadCount;
  }

  @NonNull
  @Override
  public Long id() {
    return id;
  }

  @NonNull
  @Override
  public String workspaceId() {
    return workspaceId;
  }

  @Nullable
  @Override
  public String dropboxId() {
    return dropboxId;
  }

  @Nullable
  @Override
  public Dropbox dropbox() {
    return dropbox;
  }

  @NonNull
  @Override
  public Inbox.Type type() {
    return type;
  }

  @Override
  public Long unreadCount() {
    return unreadCount;
  }

  @Override
  public String toString() {
    return "Inbox{"
        + "id=" + id + ", "
        + "workspaceId=" + workspaceId + ", "
        + "dropboxId=" + dropboxId + ", "
        + "dropbox=" + dropbox + ", "
        + "type=" + type + ", "
        + "unreadCount=" + unreadCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Inbox) {
      Inbox that = (Inbox) o;
      // id and unreadCount are Longs, so equals compares their values; == would compare the boxes
      // and could report equal counts above the Long cache range as different.
      return (this.id.equals(that.id()))
           && (this.workspaceId.equals(that.workspaceId()))
           && ((this.dropboxId == null) ? (that.dropboxId() == null) : this.dropboxId.equals(that.dropboxId()))
           && ((this.dropbox == null) ? (that.dropbox() == null) : this.dropbox.equals(that.dropbox()))
           && (this.type.equals(that.type()))
           && (this.unreadCount.equals(that.unreadCount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= workspaceId.hashCode();
    h$ *= 1000003;
    // A null optional field adds 0 to the hash, matching the rule in equals that null equals null.
    h$ ^= (dropboxId == null) ? 0 : dropboxId.hashCode();
    h$ *= 1000003;
    h$ ^= (dropbox == null) ? 0 : dropbox.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= unreadCount.hashCode();
    return h$;
  }

  @Override
  public Inbox.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Inbox.Builder {
    private Long id;
    private String workspaceId;
    private String dropboxId;
    private Dropbox dropbox;
    private Inbox.Type type;
    private Long unreadCount;
    Builder() {
    }
    /**
     * Used by toBuilder; copying all six values means the copy already satisfies build().
     */
    private Builder(Inbox source) {
      this.id = source.id();
      this.workspaceId = source.workspaceId();
      this.dropboxId = source.dropboxId();
      this.dropbox = source.dropbox();
      this.type = source.type();
      this.unreadCount = source.unreadCount();
    }
    @Override
    public Inbox.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Inbox.Builder workspaceId(String workspaceId) {
      if (workspaceId == null) {
        throw new NullPointerException("Null workspaceId");
      }
      this.workspaceId = workspaceId;
      return this;
    }
    @Override
    public Inbox.Builder dropboxId(String dropboxId) {
      // dropboxId and dropbox are set independently, and nothing here keeps them consistent with
      // each other.
      this.dropboxId = dropboxId;
      return this;
    }
    @Override
    public Inbox.Builder dropbox(Dropbox dropbox) {
      this.dropbox = dropbox;
      return this;
    }
    @Override
    public Inbox.Builder type(Inbox.Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Inbox.Builder unreadCount(Long unreadCount) {
      // An empty count must be given explicitly as 0L; null is not accepted as "none".
      if (unreadCount == null) {
        throw new NullPointerException("Null unreadCount");
      }
      this.unreadCount = unreadCount;
      return this;
    }
    @Override
    public Inbox build() {
      // Lists every required field that is still null; for example, setting only type gives " id
      // workspaceId unreadCount".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.workspaceId == null) {
        missing += " workspaceId";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.unreadCount == null) {
        missing += " unreadCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Inbox(
          this.id,
          this.workspaceId,
          this.dropboxId,
          this.dropbox,
          this.type,
          this.unreadCount);
    }
  }

}
