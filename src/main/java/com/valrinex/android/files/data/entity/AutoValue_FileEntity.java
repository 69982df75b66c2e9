/*
 * Holds one file record in eighteen final fields. The constructor checks and stores the values,
 * and the accessors return them unchanged. equals, hashCode and toString all use the same eighteen
 * values in the same order. Because the constructor rejects null for the required fields, equals
 * and hashCode can call methods on those fields without null guards; the nullable fields go
 * through null-aware branches instead. Adding or removing a field means editing the constructor,
 * equals, hashCode and toString together, or two equal objects could hash differently.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.repository.db.entity.SyncState;

import java.util.BitSet;

import org.threeten.bp.Instant;

final class AutoValue_FileEntity extends FileEntity {

  /**
   * Once an instance exists, id, nodeId, name, type, cache_utime, access_levels and sync_state are
   * never null; every other object field may be null.
   */
  private final String id;
  private final String nodeId;
  private final String parent_id;
  private final String name;
  private final FileEntity.Type type;
  private final Instant modified_at;
  /**
   * size and the two recursive counts are boxed Longs, so null is a separate state from zero.
   * equals treats two nulls as a match and treats null as different from 0L.
   */
  private final Long size;
  private final Long recursive_size;
  private final Long recursive_file_count;
  private final String content_type;
  private final long permissions_count;
  private final Instant cache_utime;
  private final Instant cache_content_utime;
  private final String target_node_id;
  private final String target_id;
  /**
   * The BitSet is stored by reference, not copied, so equals and hashCode see whatever bits it
   * holds at the moment they run.
   */
  private final BitSet access_levels;
  private final SyncState sync_state;
  private final Instant sync_updated;

  /**
   * Required parameters are checked in parameter order, so when several are null the exception
   * names the first one. For example, a null nodeId together with a null name reports "Null
   * nodeId".
   */
  AutoValue_FileEntity(
      String id,
      String nodeId,
      @Nullable String parent_id,
      String name,
      FileEntity.Type type,
      @Nullable Instant modified_at,
      @Nullable Long size,
      @Nullable Long recursive_size,
      @Nullable Long recursive_file_count,
      @Nullable String content_type,
      long permissions_count,
      Instant cache_utime,
      @Nullable Instant cache_content_utime,
      @Nullable String target_node_id,
      @Nullable String target_id,
      BitSet access_levels,
      SyncState sync_state,
      @Nullable Instant sync_updated) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (nodeId == null) {
      throw new NullPointerException("Null nodeId");
    }
    this.nodeId = nodeId;
    this.parent_id = parent_id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.modified_at = modified_at;
    this.size = size;
    this.recursive_size = recursive_size;
    this.recursive_file_count = recursive_file_count;
    this.content_type = content_type;
    // permissions_count is a primitive long, so it cannot be null and needs no check; zero is an
    // ordinary value here.
    this.permissions_count = permissions_count;
    if (cache_utime == null) {
      throw new NullPointerException("Null cache_utime");
    }
    this.cache_utime = cache_utime;
    this.cache_content_utime = cache_content_utime;
    this.target_node_id = target_node_id;
    this.target_id = target_id;
    if (access_levels == null) {
      throw new NullPointerException("Null access_levels");
    }
    this.access_levels = access_levels;
    if (sync_state == null) {
      throw new NullPointerException("Null sync_state");
    }
    this.sync_state = sync_state;
    this.sync_updated = sync_updated;
  }
  
  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String nodeId() {
    return nodeId;
  }
  
  @Nullable
  @Override
  public String parent_id() {
    return parent_id;
  }
  
  @NonNull
  @Override
  public String name() {
    return name;
  }
  
  @NonNull
  @Override
  public FileEntity.Type type() {
    return type;
  }
  
  @Nullable
  @Override
  public Instant modified_at() {
    return modified_at;
  }
  
  @Nullable
  @Override
  public Long size() {
    return size;
  }
  
  @Nullable
  @Override
  public Long recursive_size() {
    return recursive_size;
  }
  
  @Nullable
  @Override
  public Long recursive_file_count() {
    return recursive_file_count;
  }
  
  @Nullable
  @Override
  public String content_type() {
    return content_type;
  }
  
  @Override
  public long permissions_count() {
    return permissions_count;
  }
  
  @NonNull
  @Override
  public Instant cache_utime() {
    return cache_utime;
  }
  
  @Nullable
  @Override
  public Instant cache_content_utime() {
    return cache_content_utime;
  }
  
  @Nullable
  @Override
  public String target_node_id() {
    return target_node_id;
  }
  
  @Nullable
  @Override
  public String target_id() {
    return target_id;
  }
  
  /**
   * Returns the stored BitSet itself, so a caller that changes its bits also changes this entity's
   * equals and hashCode results.
   */
  @NonNull
  @Override
  public BitSet access_levels() {
    return access_levels;
  }
  
  @NonNull
  @Override
  public SyncState sync_state() {
    return sync_state;
  }
  
  @Nullable
  @Override
  public Instant sync_updated() {
    return sync_updated;
  }

  /**
   * Prints every field, with null fields shown as "null" by string concatenation and the BitSet
   * shown as its set indices in braces, such as {0, 2}.
   */
  @Override
  public String toString() {
    return "FileEntity{"
        + "id=" + id + ", "
        + "nodeId=" + nodeId + ", "
        + "parent_id=" + parent_id + ", "
        + "name=" + name + ", "
        + "type=" + type + ", "
        + "modified_at=" + modified_at + ", "
        + "size=" + size + ", "
        + "recursive_size=" + recursive_size + ", "
        + "recursive_file_count=" + recursive_file_count + ", "
        + "content_type=" + content_type + ", "
        + "permissions_count=" + permissions_count + ", "
        + "cache_utime=" + cache_utime + ", "
        + "cache_content_utime=" + cache_content_utime + ", "
        + "target_node_id=" + target_node_id + ", "
        + "target_id=" + target_id + ", "
        + "access_levels=" + access_levels + ", "
        + "sync_state=" + sync_state + ", "
        + "sync_updated=" + sync_updated
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FileEntity, not just this class, and reads the other object's values through its
    // accessors. A different FileEntity implementation holding the same values therefore compares
    // equal.
    if (o instanceof FileEntity) {
      FileEntity that = (FileEntity) o;
      // Each nullable field uses a ternary: both null is a match, exactly one null is a mismatch,
      // and otherwise the value's own equals decides. The && chain stops at the first field that
      // differs.
      return (this.id.equals(that.id()))
           && (this.nodeId.equals(that.nodeId()))
           && ((this.parent_id == null) ? (that.parent_id() == null) : this.parent_id.equals(that.parent_id()))
           && (this.name.equals(that.name()))
           && (this.type.equals(that.type()))
           && ((this.modified_at == null) ? (that.modified_at() == null) : this.modified_at.equals(that.modified_at()))
           && ((this.size == null) ? (that.size() == null) : this.size.equals(that.size()))
           && ((this.recursive_size == null) ? (that.recursive_size() == null) : this.recursive_size.equals(that.recursive_size()))
           && ((this.recursive_file_count == null) ? (that.recursive_file_count() == null) : this.recursive_file_count.equals(that.recursive_file_count()))
           && ((this.content_type == null) ? (that.content_type() == null) : this.content_type.equals(that.content_type()))
           && (this.permissions_count == that.permissions_count())
           && (this.cache_utime.equals(that.cache_utime()))
           && ((this.cache_content_utime == null) ? (that.cache_content_utime() == null) : this.cache_content_utime.equals(that.cache_content_utime()))
           && ((this.target_node_id == null) ? (that.target_node_id() == null) : this.target_node_id.equals(that.target_node_id()))
           && ((this.target_id == null) ? (that.target_id() == null) : this.target_id.equals(that.target_id()))
           && (this.access_levels.equals(that.access_levels()))
           && (this.sync_state.equals(that.sync_state()))
           && ((this.sync_updated == null) ? (that.sync_updated() == null) : this.sync_updated.equals(that.sync_updated()));
    }
    return false;
  }

  /**
   * Folds each field in declaration order: multiply the running value by 1000003, then XOR in the
   * field's hash, letting int overflow wrap. A null field contributes 0. Because equals compares
   * the same fields, equal objects get equal hashes.
   */
  @Override
  public int hashCode() {
    // Starting at 1 and multiplying before the first XOR means the value after the id step is
    // 1000003 ^ id.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= nodeId.hashCode();
    h$ *= 1000003;
    h$ ^= (parent_id == null) ? 0 : parent_id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= (modified_at == null) ? 0 : modified_at.hashCode();
    h$ *= 1000003;
    h$ ^= (size == null) ? 0 : size.hashCode();
    h$ *= 1000003;
    h$ ^= (recursive_size == null) ? 0 : recursive_size.hashCode();
    h$ *= 1000003;
    h$ ^= (recursive_file_count == null) ? 0 : recursive_file_count.hashCode();
    h$ *= 1000003;
    h$ ^= (content_type == null) ? 0 : content_type.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit long into 32 bits by XORing its high half into its low half. For 5 this
    // gives 0 ^ 5 = 5. For 4294967297 (2^32 + 1) it gives 1 ^ 4294967297 = 4294967296, whose low
    // 32 bits are 0.
    h$ ^= (int) ((permissions_count >>> 32) ^ permissions_count);
    h$ *= 1000003;
    h$ ^= cache_utime.hashCode();
    h$ *= 1000003;
    h$ ^= (cache_content_utime == null) ? 0 : cache_content_utime.hashCode();
    h$ *= 1000003;
    h$ ^= (target_node_id == null) ? 0 : target_node_id.hashCode();
    h$ *= 1000003;
    h$ ^= (target_id == null) ? 0 : target_id.hashCode();
    h$ *= 1000003;
    h$ ^= access_levels.hashCode();
    h$ *= 1000003;
    h$ ^= sync_state.hashCode();
    h$ *= 1000003;
    h$ ^= (sync_updated == null) ? 0 : sync_updated.hashCode();
    return h$;
  }

}
