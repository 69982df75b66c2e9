/*
 * Immutable value object for one transfer record: a numeric id and a uuid, two timestamps, four
 * progress counters, a state and a direction, an error text, account, token, package, parent and
 * workspace references, and a list of data strings. The constructor requires uuid, state and
 * direction to be non-null and accepts null for every other reference field. The accessors return
 * the stored fields unchanged. equals, hashCode and toString all cover the same nineteen fields,
 * so two instances with equal values behave as the same key in hash-based collections.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import org.threeten.bp.Instant;

final class AutoValue_TransferEntity extends TransferEntity {

  private final long id;
  private final String uuid;
  private final Instant added_at;
  private final Instant completed_at;
  /**
   * These counters are boxed Longs, so null is a value distinct from 0. equals treats a null size
   * and a 0 size as different.
   */
  private final Long current_size;
  private final Long current_eta;
  private final Long current_speed;
  private final Long total_size;
  private final State state;
  private final Direction direction;
  private final String error;
  private final String account_name;
  private final String url_token_value;
  private final String package_id;
  private final String package_name;
  private final String data_parent_node_id;
  private final String data_parent_id;
  /**
   * The list is held by reference exactly as passed in, and data() returns that same reference.
   */
  private final List<String> data;
  private final String workspace_id;

  AutoValue_TransferEntity(
      long id,
      String uuid,
      @Nullable Instant added_at,
      @Nullable Instant completed_at,
      @Nullable Long current_size,
      @Nullable Long current_eta,
      @Nullable Long current_speed,
      @Nullable Long total_size,
      State state,
      Direction direction,
      @Nullable String error,
      @Nullable String account_name,
      @Nullable String url_token_value,
      @Nullable String package_id,
      @Nullable String package_name,
      @Nullable String data_parent_node_id,
      @Nullable String data_parent_id,
      @Nullable List<String> data,
      @Nullable String workspace_id) {
    this.id = id;
    // uuid, state and direction are the required fields. A null for any of them throws
    // NullPointerException naming that field, and no instance is created. The checks run in
    // parameter order, so with both uuid and state null the message is "Null uuid".
    if (uuid == null) {
      throw new NullPointerException("Null uuid");
    }
    this.uuid = uuid;
    this.added_at = added_at;
    this.completed_at = completed_at;
    this.current_size = current_size;
    this.current_eta = current_eta;
    this.current_speed = current_speed;
    this.total_size = total_size;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (direction == null) {
      throw new NullPointerException("Null direction");
    }
    this.direction = direction;
    this.error = error;
    this.account_name = account_name;
    this.url_token_value = url_token_value;
    this.package_id = package_id;
    this.package_name = package_name;
    this.data_parent_node_id = data_parent_node_id;
    this.data_parent_id = data_parent_id;
    this.data = data;
    this.workspace_id = workspace_id;
  }

  @Override
  public long id() {
    return id;
  }

  @NonNull
  @Override
  public String uuid() {
    return uuid;
  }

  @Nullable
  @Override
  public Instant added_at() {
    return added_at;
  }

  @Nullable
  @Override
  public Instant completed_at() {
    return completed_at;
  }

  @Nullable
  @Override
  public Long current_size() {
    return current_size;
  }

  @Nullable
  @Override
  public Long current_eta() {
    return current_eta;
  }

  @Nullable
  @Override
  public Long current_speed() {
    return current_speed;
  }

  @Nullable
  @Override
  public Long total_size() {
    return total_size;
  }

  @NonNull
  @Override
  public State state() {
    return state;
  }

  @NonNull
  @Override
  public Direction direction() {
    return direction;
  }

  @Nullable
  @Override
  public String error() {
    return error;
  }

  @Nullable
  @Override
  public String account_name() {
    return account_name;
  }

  @Nullable
  @Override
  public String url_token_value() {
    return url_token_value;
  }

  @Nullable
  @Override
  public String package_id() {
    return package_id;
  }

  @Nullable
  @Override
  public String package_name() {
    return package_name;
  }

  @Nullable
  @Override
  public String data_parent_node_id() {
    return data_parent_node_id;
  }

  @Nullable
  @Override
  public String data_parent_id() {
    return data_parent_id;
  }

  @Nullable
  @Override
  public List<String> data() {
    return data;
  }

  @Nullable
  @Override
  public String workspace_id() {
    return workspace_id;
  }

  @Override
  public String toString() {
    // Prints all nineteen fields in declaration order, with null fields shown as "null" and the
    // list in its own toString form.
    return "TransferEntity{"
        + "id=" + id
        + ", uuid=" + uuid
        + ", added_at=" + added_at
        + ", completed_at=" + completed_at
        + ", current_size=" + current_size
        + ", current_eta=" + current_eta
        + ", current_speed=" + current_speed
        + ", total_size=" + total_size
        + ", state=" + state
        + ", direction=" + direction
        + ", error=" + error
        + ", account_name=" + account_name
        + ", url_token_value=" + url_token_value
        + ", package_id=" + package_id
        + ", package_name=" + package_name
        + ", data_parent_node_id=" + data_parent_node_id
        + ", data_parent_id=" + data_parent_id
        + ", data=" + data
        + ", workspace_id=" + workspace_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TransferEntity, not only this class, and reads the other side through its
    // accessors. Another subclass holding the same values therefore compares equal.
    if (o instanceof TransferEntity) {
      TransferEntity that = (TransferEntity) o;
      // The three required fields are compared directly, since the constructor rules out null for
      // them. Every optional field uses the null-safe form, where null equals only null. data is
      // compared with List.equals, so element order and count both matter.
      return (this.id == that.id())
          && (this.uuid.equals(that.uuid()))
          && ((this.added_at == null) ? (that.added_at() == null) : this.added_at.equals(that.added_at()))
          && ((this.completed_at == null) ? (that.completed_at() == null) : this.completed_at.equals(that.completed_at()))
          && ((this.current_size == null) ? (that.current_size() == null) : this.current_size.equals(that.current_size()))
          && ((this.current_eta == null) ? (that.current_eta() == null) : this.current_eta.equals(that.current_eta()))
          && ((this.current_speed == null) ? (that.current_speed() == null) : this.current_speed.equals(that.current_speed()))
          && ((this.total_size == null) ? (that.total_size() == null) : this.total_size.equals(that.total_size()))
          && (this.state.equals(that.state()))
          && (this.direction.equals(that.direction()))
          && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
          && ((this.account_name == null) ? (that.account_name() == null) : this.account_name.equals(that.account_name()))
          && ((this.url_token_value == null) ? (that.url_token_value() == null) : this.url_token_value.equals(that.url_token_value()))
          && ((this.package_id == null) ? (that.package_id() == null) : this.package_id.equals(that.package_id()))
          && ((this.package_name == null) ? (that.package_name() == null) : this.package_name.equals(that.package_name()))
          && ((this.data_parent_node_id == null) ? (that.data_parent_node_id() == null) : this.data_parent_node_id.equals(that.data_parent_node_id()))
          && ((this.data_parent_id == null) ? (that.data_parent_id() == null) : this.data_parent_id.equals(that.data_parent_id()))
          && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
          && ((this.workspace_id == null) ? (that.workspace_id() == null) : this.workspace_id.equals(that.workspace_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies the running hash by 1000003 and XORs in the next field's hash, using 0
    // for a null; int overflow just wraps. The fields are the same ones and in the same order as
    // in equals, so equal instances always hash equally.
    h *= 1000003;
    // The long id is folded to an int by XOR of its high and low halves. For id = 0x1_0000_0001,
    // id >>> 32 is 1, the XOR gives 0x1_0000_0000, and the int cast leaves 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= uuid.hashCode();
    h *= 1000003;
    h ^= (added_at == null) ? 0 : added_at.hashCode();
    h *= 1000003;
    h ^= (completed_at == null) ? 0 : completed_at.hashCode();
    h *= 1000003;
    h ^= (current_size == null) ? 0 : current_size.hashCode();
    h *= 1000003;
    h ^= (current_eta == null) ? 0 : current_eta.hashCode();
    h *= 1000003;
    h ^= (current_speed == null) ? 0 : current_speed.hashCode();
    h *= 1000003;
    h ^= (total_size == null) ? 0 : total_size.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    h *= 1000003;
    h ^= direction.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (account_name == null) ? 0 : account_name.hashCode();
    h *= 1000003;
    h ^= (url_token_value == null) ? 0 : url_token_value.hashCode();
    h *= 1000003;
    h ^= (package_id == null) ? 0 : package_id.hashCode();
    h *= 1000003;
    h ^= (package_name == null) ? 0 : package_name.hashCode();
    h *= 1000003;
    h ^= (data_parent_node_id == null) ? 0 : data_parent_node_id.hashCode();
    h *= 1000003;
    h ^= (data_parent_id == null) ? 0 : data_parent_id.hashCode();
    h *= 1000003;
    // The list's hashCode depends on its elements and their order, matching the order-sensitive
    // List.equals used above.
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= (workspace_id == null) ? 0 : workspace_id.hashCode();
    return h;
  }
}
