/*
 * Immutable recent-contact record with an optional id and a type, workspace id, contact data and
 * creation instant that the constructor requires to be non-null. Because of those checks, equals,
 * hashCode and toString can dereference every field except id without guarding. Equality is
 * checked against any ContactRecentEntity through its accessors, not only against this class.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

final class AutoValue_ContactRecentEntity extends ContactRecentEntity {
  private final String id;

  private final Type type;

  private final String workspace_id;

  private final ContactEntity data;

  private final Instant created_at;

  AutoValue_ContactRecentEntity(
      @Nullable String id,
      Type type,
      String workspace_id,
      ContactEntity data,
      Instant created_at) {
    this.id = id;
    // The check runs before the field is stored, so a null type, workspace_id, data or created_at
    // fails construction at once; id is the only field left unchecked.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (workspace_id == null) {
      throw new NullPointerException("Null workspace_id");
    }
    this.workspace_id = workspace_id;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    if (created_at == null) {
      throw new NullPointerException("Null created_at");
    }
    this.created_at = created_at;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public Type type() {
    return type;
  }

  @NonNull
  @Override
  public String workspace_id() {
    return workspace_id;
  }

  @NonNull
  @Override
  public ContactEntity data() {
    return data;
  }

  @NonNull
  @Override
  public Instant created_at() {
    return created_at;
  }

  @Override
  public String toString() {
    return "ContactRecentEntity{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "workspace_id=" + workspace_id + ", "
        + "data=" + data + ", "
        + "created_at=" + created_at
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test uses the abstract type, so another ContactRecentEntity implementation
    // compares equal when its accessors return equal values.
    if (o instanceof ContactRecentEntity) {
      ContactRecentEntity that = (ContactRecentEntity) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && this.type.equals(that.type())
          && this.workspace_id.equals(that.workspace_id())
          && this.data.equals(that.data())
          && this.created_at.equals(that.created_at());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // affects the result, and a null id contributes 0. Integer overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= workspace_id.hashCode();
    h *= 1000003;
    h ^= data.hashCode();
    h *= 1000003;
    h ^= created_at.hashCode();
    return h;
  }
}
