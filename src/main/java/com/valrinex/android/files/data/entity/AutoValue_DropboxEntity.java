/*
 * Immutable dropbox description whose id, workspace_id and cache_utime are required and checked in
 * the constructor. name, description, metadata, submit_expires_at and image_url may be null, and
 * the three flags are plain booleans. equals, hashCode and toString all cover the same eleven
 * fields, null-aware for the optional ones, so two instances are equal only when every field
 * matches. The metadata list reference is kept as passed, so later changes to that list show
 * through metadata(), equals and hashCode.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import org.threeten.bp.Instant;

final class AutoValue_DropboxEntity extends DropboxEntity {
  private final String id;

  private final String name;

  private final String description;

  private final List<DropboxMetadataEntity> metadata;

  private final String workspace_id;

  private final Instant submit_expires_at;

  private final Instant cache_utime;

  private final boolean can_receive_packages;

  private final boolean can_submit_packages;

  private final boolean manager;

  private final String image_url;

  AutoValue_DropboxEntity(
      String id,
      @Nullable String name,
      @Nullable String description,
      @Nullable List<DropboxMetadataEntity> metadata,
      String workspace_id,
      @Nullable Instant submit_expires_at,
      Instant cache_utime,
      boolean can_receive_packages,
      boolean can_submit_packages,
      boolean manager,
      @Nullable String image_url) {
    // Only the three required fields are checked, in parameter order, so when several are null the
    // first one decides the message: id and workspace_id both null gives "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this.description = description;
    // The reference is stored directly, so the caller's list and this field are the same object.
    this.metadata = metadata;
    if (workspace_id == null) {
      throw new NullPointerException("Null workspace_id");
    }
    this.workspace_id = workspace_id;
    this.submit_expires_at = submit_expires_at;
    if (cache_utime == null) {
      throw new NullPointerException("Null cache_utime");
    }
    this.cache_utime = cache_utime;
    this.can_receive_packages = can_receive_packages;
    this.can_submit_packages = can_submit_packages;
    this.manager = manager;
    this.image_url = image_url;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @Nullable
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
  public List<DropboxMetadataEntity> metadata() {
    return metadata;
  }

  @NonNull
  @Override
  public String workspace_id() {
    return workspace_id;
  }

  @Nullable
  @Override
  public Instant submit_expires_at() {
    return submit_expires_at;
  }

  @NonNull
  @Override
  public Instant cache_utime() {
    return cache_utime;
  }

  @Override
  public boolean can_receive_packages() {
    return can_receive_packages;
  }

  @Override
  public boolean can_submit_packages() {
    return can_submit_packages;
  }

  @Override
  public boolean manager() {
    return manager;
  }

  @Nullable
  @Override
  public String image_url() {
    return image_url;
  }

  @Override
  public String toString() {
    // Optional fields print as "null" when absent, and metadata uses the list's own toString.
    return "DropboxEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "metadata=" + metadata + ", "
        + "workspace_id=" + workspace_id + ", "
        + "submit_expires_at=" + submit_expires_at + ", "
        + "cache_utime=" + cache_utime + ", "
        + "can_receive_packages=" + can_receive_packages + ", "
        + "can_submit_packages=" + can_submit_packages + ", "
        + "manager=" + manager + ", "
        + "image_url=" + image_url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DropboxEntity) {
      DropboxEntity that = (DropboxEntity) o;
      // Required fields are compared directly because the constructor rules out null for them.
      // Optional fields use the ternary so that two nulls count as equal and null against non-null
      // does not. Booleans are compared with ==.
      return (this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.metadata == null) ? (that.metadata() == null) : this.metadata.equals(that.metadata()))
           && (this.workspace_id.equals(that.workspace_id()))
           && ((this.submit_expires_at == null) ? (that.submit_expires_at() == null) : this.submit_expires_at.equals(that.submit_expires_at()))
           && (this.cache_utime.equals(that.cache_utime()))
           && (this.can_receive_packages == that.can_receive_packages())
           && (this.can_submit_packages == that.can_submit_packages())
           && (this.manager == that.manager())
           && ((this.image_url == null) ? (that.image_url() == null) : this.image_url.equals(that.image_url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and, before each field, multiplies by 1000003 and XORs in that field's
    // hash, with null mapping to 0. The fields are taken in the same order equals checks them.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (metadata == null) ? 0 : metadata.hashCode();
    h *= 1000003;
    h ^= workspace_id.hashCode();
    h *= 1000003;
    h ^= (submit_expires_at == null) ? 0 : submit_expires_at.hashCode();
    h *= 1000003;
    h ^= cache_utime.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= can_receive_packages ? 1231 : 1237;
    h *= 1000003;
    h ^= can_submit_packages ? 1231 : 1237;
    h *= 1000003;
    h ^= manager ? 1231 : 1237;
    h *= 1000003;
    h ^= (image_url == null) ? 0 : image_url.hashCode();
    return h;
  }
}
