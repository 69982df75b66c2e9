/*
 * Holds one inbox record in nine final fields. The constructor rejects null for type, workspace_id
 * and the three sync timestamps, while id and dropbox_id may be null. Equality and hashing cover
 * all nine values in declaration order and compare against any InboxEntity through its accessors.
 * If a field changes, the constructor, equals, hashCode and toString must be edited together.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

final class AutoValue_InboxEntity extends InboxEntity {

  /**
   * Boxed so that it can be null. Two entities whose ids are both null, with all other values
   * equal, compare equal.
   */
  private final Long id;
  private final InboxEntity.Type type;
  private final String workspace_id;
  private final String dropbox_id;
  private final Instant sync_up_new_date;
  private final Instant sync_up_updated_date;
  private final Instant sync_down_date;
  /**
   * sync_down_completed and unread_count are primitives, so they get no null check and keep
   * whatever value is passed, including false and 0.
   */
  private final boolean sync_down_completed;
  private final long unread_count;


  AutoValue_InboxEntity(
      @Nullable Long id,
      InboxEntity.Type type,
      String workspace_id,
      @Nullable String dropbox_id,
      Instant sync_up_new_date,
      Instant sync_up_updated_date,
      Instant sync_down_date,
      boolean sync_down_completed,
      long unread_count) {
    // id is assigned without a check because it is nullable. The checks that follow run in
    // parameter order, so the exception message names the first null required argument.
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (workspace_id == null) {
      throw new NullPointerException("Null workspace_id");
    }
    this.workspace_id = workspace_id;
    this.dropbox_id = dropbox_id;
    if (sync_up_new_date == null) {
      throw new NullPointerException("Null sync_up_new_date");
    }
    this.sync_up_new_date = sync_up_new_date;
    if (sync_up_updated_date == null) {
      throw new NullPointerException("Null sync_up_updated_date");
    }
    this.sync_up_updated_date = sync_up_updated_date;
    if (sync_down_date == null) {
      throw new NullPointerException("Null sync_down_date");
    }
    this.sync_down_date = sync_down_date;
    this.sync_down_completed = sync_down_completed;
    this.unread_count = unread_count;
  }

  @Nullable
  @Override
  public Long id() {
    return id;
  }

  @NonNull
  @Override
  public InboxEntity.Type type() {
    return type;
  }
  
  @NonNull
  @Override
  public String workspace_id() {
    return workspace_id;
  }
  
  @Nullable
  @Override
  public String dropbox_id() {
    return dropbox_id;
  }
  
  @NonNull
  @Override
  public Instant sync_up_new_date() {
    return sync_up_new_date;
  }
  
  @NonNull
  @Override
  public Instant sync_up_updated_date() {
    return sync_up_updated_date;
  }
  
  @NonNull
  @Override
  public Instant sync_down_date() {
    return sync_down_date;
  }
  
  @Override
  public boolean sync_down_completed() {
    return sync_down_completed;
  }

  @Override
  public long unread_count() {
    return unread_count;
  }

  @Override
  public String toString() {
    return "InboxEntity{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "workspace_id=" + workspace_id + ", "
        + "dropbox_id=" + dropbox_id + ", "
        + "sync_up_new_date=" + sync_up_new_date + ", "
        + "sync_up_updated_date=" + sync_up_updated_date + ", "
        + "sync_down_date=" + sync_down_date + ", "
        + "sync_down_completed=" + sync_down_completed + ", "
        + "unread_count=" + unread_count
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any InboxEntity implementation with matching values compares equal, since the other object
    // is read only through its accessors.
    if (o instanceof InboxEntity) {
      InboxEntity that = (InboxEntity) o;
      // Primitive fields are compared with ==, object fields with equals, and a nullable field
      // matches null only when the other side is also null.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.workspace_id.equals(that.workspace_id()))
           && ((this.dropbox_id == null) ? (that.dropbox_id() == null) : this.dropbox_id.equals(that.dropbox_id()))
           && (this.sync_up_new_date.equals(that.sync_up_new_date()))
           && (this.sync_up_updated_date.equals(that.sync_up_updated_date()))
           && (this.sync_down_date.equals(that.sync_down_date()))
           && (this.sync_down_completed == that.sync_down_completed())
           && (this.unread_count == that.unread_count());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses one multiply-by-1000003-then-XOR step per field; a null id or dropbox_id contributes 0
    // to its step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= workspace_id.hashCode();
    h$ *= 1000003;
    h$ ^= (dropbox_id == null) ? 0 : dropbox_id.hashCode();
    h$ *= 1000003;
    h$ ^= sync_up_new_date.hashCode();
    h$ *= 1000003;
    h$ ^= sync_up_updated_date.hashCode();
    h$ *= 1000003;
    h$ ^= sync_down_date.hashCode();
    h$ *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses, so true and false give different results.
    h$ ^= sync_down_completed ? 1231 : 1237;
    h$ *= 1000003;
    // unread_count is folded to an int by XORing its upper 32 bits into its lower 32. For any
    // count below 2^32, such as 7, the result is just 7.
    h$ ^= (int) ((unread_count >>> 32) ^ unread_count);
    return h$;
  }

}
