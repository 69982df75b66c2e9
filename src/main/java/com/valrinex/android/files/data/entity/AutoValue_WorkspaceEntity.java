/*
 * Immutable WorkspaceEntity holding fourteen fields. id, name and cache_utime are required, and
 * five flags are primitive booleans. description, home_file_id, home_node_id, image_url and the
 * two Long durations may be null. The constructor checks the required fields, the accessors return
 * the stored values unchanged, and equals and hashCode compare and fold all fourteen fields in
 * declaration order, so the two stay consistent.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.threeten.bp.Instant;

final class AutoValue_WorkspaceEntity extends WorkspaceEntity {

  private final String id;
  private final String name;
  private final String description;
  private final String home_file_id;
  private final String home_node_id;
  /**
   * Primitive, so it can never be absent; a caller has to settle on true or false before
   * construction.
   */
  private final boolean allow_package_level_expirations;
  /**
   * Boxed Long so the duration can be absent; in equals and hashCode null is distinct from zero,
   * and the same holds for the next field.
   */
  private final Long content_retention_duration;
  private final Long delete_package_content_after_download_duration;
  private final boolean external_package_sending_allowed;
  private final boolean collaboration_with_emails_allowed;
  private final boolean collaboration_whitelist_enabled;
  /**
   * Required: the constructor throws if it is null, so cache_utime() never returns null on this
   * class.
   */
  private final Instant cache_utime;
  /**
   * Primitive like the other flags; it takes part in equality and hashing like every other field.
   */
  private final boolean is_member;
  private final String image_url;

  /**
   * Only id, name and cache_utime are null-checked, in that order, so a null id is reported first
   * even when name is also null.
   */
  AutoValue_WorkspaceEntity(
      String id,
      String name,
      @Nullable String description,
      @Nullable String home_file_id,
      @Nullable String home_node_id,
      boolean allow_package_level_expirations,
      @Nullable Long content_retention_duration,
      @Nullable Long delete_package_content_after_download_duration,
      boolean external_package_sending_allowed,
      boolean collaboration_with_emails_allowed,
      boolean collaboration_whitelist_enabled,
      Instant cache_utime,
      boolean is_member,
      @Nullable String image_url) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
    this.home_file_id = home_file_id;
    this.home_node_id = home_node_id;
    // The five boolean flags are copied without checks because primitives cannot hold null.
    this.allow_package_level_expirations = allow_package_level_expirations;
    this.content_retention_duration = content_retention_duration;
    this.delete_package_content_after_download_duration = delete_package_content_after_download_duration;
    this.external_package_sending_allowed = external_package_sending_allowed;
    this.collaboration_with_emails_allowed = collaboration_with_emails_allowed;
    this.collaboration_whitelist_enabled = collaboration_whitelist_enabled;
    if (cache_utime == null) {
      throw new NullPointerException("Null cache_utime");
    }
    this.cache_utime = cache_utime;
    this.is_member = is_member;
    this.image_url = image_url;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String home_file_id() {
    return home_file_id;
  }

  @Nullable
  @Override
  public String home_node_id() {
    return home_node_id;
  }

  @Override
  public boolean allow_package_level_expirations() {
    return allow_package_level_expirations;
  }

  @Nullable
  @Override
  public Long content_retention_duration() {
    return content_retention_duration;
  }

  @Nullable
  @Override
  public Long delete_package_content_after_download_duration() {
    return delete_package_content_after_download_duration;
  }

  @Override
  public boolean external_package_sending_allowed() {
    return external_package_sending_allowed;
  }

  @Override
  public boolean collaboration_with_emails_allowed() {
    return collaboration_with_emails_allowed;
  }

  @Override
  public boolean collaboration_whitelist_enabled() {
    return collaboration_whitelist_enabled;
  }

  @NonNull
  @Override
  public Instant cache_utime() {
    return cache_utime;
  }

  @Override
  public boolean is_member() {
    return is_member;
  }

  @Nullable
  @Override
  public String image_url() {
    return image_url;
  }

  @Override
  public String toString() {
    // Lists all fourteen fields; flags print as true or false and absent optional values as null.
    return "WorkspaceEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "home_file_id=" + home_file_id + ", "
        + "home_node_id=" + home_node_id + ", "
        + "allow_package_level_expirations=" + allow_package_level_expirations + ", "
        + "content_retention_duration=" + content_retention_duration + ", "
        + "delete_package_content_after_download_duration=" + delete_package_content_after_download_duration + ", "
        + "external_package_sending_allowed=" + external_package_sending_allowed + ", "
        + "collaboration_with_emails_allowed=" + collaboration_with_emails_allowed + ", "
        + "collaboration_whitelist_enabled=" + collaboration_whitelist_enabled + ", "
        + "cache_utime=" + cache_utime + ", "
        + "is_member=" + is_member + ", "
        + "image_url=" + image_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WorkspaceEntity is compared through its accessors, so equality is by value regardless of
    // the concrete class.
    if (o instanceof WorkspaceEntity) {
      WorkspaceEntity that = (WorkspaceEntity) o;
      // Flags compare with ==, while the two boxed durations go through Long.equals, which
      // compares numeric values, so two separately boxed equal durations still match.
      return ((this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.home_file_id == null) ? (that.home_file_id() == null) : this.home_file_id.equals(that.home_file_id()))
           && ((this.home_node_id == null) ? (that.home_node_id() == null) : this.home_node_id.equals(that.home_node_id()))
           && (this.allow_package_level_expirations == that.allow_package_level_expirations())
           && ((this.content_retention_duration == null) ? (that.content_retention_duration() == null) : this.content_retention_duration.equals(that.content_retention_duration()))
           && ((this.delete_package_content_after_download_duration == null) ? (that.delete_package_content_after_download_duration() == null) : this.delete_package_content_after_download_duration.equals(that.delete_package_content_after_download_duration()))
           && (this.external_package_sending_allowed == that.external_package_sending_allowed())
           && (this.collaboration_with_emails_allowed == that.collaboration_with_emails_allowed())
           && (this.collaboration_whitelist_enabled == that.collaboration_whitelist_enabled())
           && (this.cache_utime.equals(that.cache_utime()))
           && (this.is_member == that.is_member())
           && ((this.image_url == null) ? (that.image_url() == null) : this.image_url.equals(that.image_url())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs one field's hash into h and multiplies by 1000003, letting int overflow wrap,
    // and the last field is XORed without a multiply. Booleans contribute 1231 for true and 1237
    // for false, and nulls contribute 0.
    int h = 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (home_file_id == null) ? 0 : home_file_id.hashCode();
    h *= 1000003;
    h ^= (home_node_id == null) ? 0 : home_node_id.hashCode();
    h *= 1000003;
    // Example: if h were 0 on entering this line and the flag true, h would become 1231, and the
    // following multiply would give 1231 * 1000003 = 1231003693, which still fits in an int.
    h ^= allow_package_level_expirations ? 1231 : 1237;
    h *= 1000003;
    h ^= (content_retention_duration == null) ? 0 : content_retention_duration.hashCode();
    h *= 1000003;
    h ^= (delete_package_content_after_download_duration == null) ? 0 : delete_package_content_after_download_duration.hashCode();
    h *= 1000003;
    h ^= external_package_sending_allowed ? 1231 : 1237;
    h *= 1000003;
    h ^= collaboration_with_emails_allowed ? 1231 : 1237;
    h *= 1000003;
    h ^= collaboration_whitelist_enabled ? 1231 : 1237;
    h *= 1000003;
    h ^= cache_utime.hashCode();
    h *= 1000003;
    // Flipping only is_member changes the XORed value from 1231 to 1237, which differ by 1231 ^
    // 1237 = 26. Multiplying by the odd 1000003 is one-to-one on ints, and the image_url XOR is
    // the same on both sides, so two workspaces that differ only in membership always hash
    // differently.
    h ^= is_member ? 1231 : 1237;
    h *= 1000003;
    h ^= (image_url == null) ? 0 : image_url.hashCode();
    return h;
  }

}
