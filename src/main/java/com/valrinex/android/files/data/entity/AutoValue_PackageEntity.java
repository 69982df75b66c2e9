/*
 * Holds one package record as an immutable value: identifiers, text, eleven status flags,
 * timestamps, counts, extra fields and contacts, all fixed when the object is built and read back
 * through the PackageEntity accessors. The constructor throws a NullPointerException naming the
 * field when id, name, workspace_id, sync_state, sender or recipients is null, and stores the
 * other references as given, null included. equals, hashCode and toString each walk the same 29
 * values in declaration order. Two instances that agree on every value are equal and hash alike,
 * whatever PackageEntity subclass the other side is.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.repository.db.entity.SyncState;

import java.util.List;

import org.threeten.bp.Instant;

final class AutoValue_PackageEntity extends PackageEntity {
  private final String id;
  private final String file_id;
  private final String name;
  private final String description;
  private final String encryption_passphrase;
  /**
   * The list reference is stored as passed, with no copy here, so later changes made through the
   * caller's list show up in the accessor, in equality and in the hash.
   */
  private final List<DropboxMetadataValueEntity> metadata_values;
  private final String node_id;
  private final String contents_file_id;
  private final String workspace_id;
  /**
   * The flags are stored independently, and no combination is checked here; for example, sent and
   * failed may both be true if the caller passes them so.
   */
  private final boolean has_content;
  private final boolean complete;
  private final boolean received;
  private final boolean archived;
  private final boolean read;
  private final boolean sent;
  private final boolean failed;
  private final boolean expired;
  private final boolean deleted;
  private final boolean isNew;
  private final boolean sending;
  private final Instant sent_at;
  /**
   * file_count and size are boxed, so null ("not known") stays distinct from 0 in equals and in
   * the hash.
   */
  private final Long file_count;
  private final PackageExtraFields extra_fields;
  private final SyncState sync_state;
  private final Instant sync_updated;
  private final Long size;
  private final ContactEntity sender;
  private final List<ContactEntity> recipients;
  private final List<ContactEntity> bcc_recipients;

  /**
   * Callers pass values by position in field order; swapping two String or two boolean arguments
   * still compiles and silently mislabels data.
   */
  AutoValue_PackageEntity(
      @NonNull String id,
      @Nullable String file_id,
      @NonNull String name,
      @Nullable String description,
      @Nullable String encryption_passphrase,
      @Nullable List<DropboxMetadataValueEntity> metadata_values,
      @Nullable String node_id,
      @Nullable String contents_file_id,
      @NonNull String workspace_id,
      boolean has_content,
      boolean complete,
      boolean received,
      boolean archived,
      boolean read,
      boolean sent,
      boolean failed,
      boolean expired,
      boolean deleted,
      boolean isNew,
      boolean sending,
      @Nullable Instant sent_at,
      @Nullable Long file_count,
      @Nullable PackageExtraFields extra_fields,
      @NonNull SyncState sync_state,
      @Nullable Instant sync_updated,
      @Nullable Long size,
      @NonNull ContactEntity sender,
      @NonNull List<ContactEntity> recipients,
      @Nullable List<ContactEntity> bcc_recipients) {
    // The checks run in field order, so if both id and name are null, the exception reports "Null
    // id", and no instance is created.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.file_id = file_id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
    this.encryption_passphrase = encryption_passphrase;
    this.metadata_values = metadata_values;
    this.node_id = node_id;
    this.contents_file_id = contents_file_id;
    if (workspace_id == null) {
      throw new NullPointerException("Null workspace_id");
    }
    this.workspace_id = workspace_id;
    this.has_content = has_content;
    this.complete = complete;
    this.received = received;
    this.archived = archived;
    this.read = read;
    this.sent = sent;
    this.failed = failed;
    this.expired = expired;
    this.deleted = deleted;
    this.isNew = isNew;
    this.sending = sending;
    this.sent_at = sent_at;
    this.file_count = file_count;
    this.extra_fields = extra_fields;
    if (sync_state == null) {
      throw new NullPointerException("Null sync_state");
    }
    this.sync_state = sync_state;
    this.sync_updated = sync_updated;
    this.size = size;
    // sender and recipients must be non-null, but an empty recipients list passes, while
    // bcc_recipients may be null.
    if (sender == null) {
      throw new NullPointerException("Null sender");
    }
    this.sender = sender;
    if (recipients == null) {
      throw new NullPointerException("Null recipients");
    }
    this.recipients = recipients;
    this.bcc_recipients = bcc_recipients;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String file_id() {
    return file_id;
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
  public String encryption_passphrase() {
    return encryption_passphrase;
  }

  @Nullable
  @Override
  public List<DropboxMetadataValueEntity> metadata_values() {
    return metadata_values;
  }

  @Nullable
  @Override
  public String node_id() {
    return node_id;
  }

  @Nullable
  @Override
  public String contents_file_id() {
    return contents_file_id;
  }

  @NonNull
  @Override
  public String workspace_id() {
    return workspace_id;
  }

  @Override
  public boolean has_content() {
    return has_content;
  }

  @Override
  public boolean complete() {
    return complete;
  }

  @Override
  public boolean received() {
    return received;
  }

  @Override
  public boolean archived() {
    return archived;
  }

  @Override
  public boolean read() {
    return read;
  }

  @Override
  public boolean sent() {
    return sent;
  }

  @Override
  public boolean failed() {
    return failed;
  }

  @Override
  public boolean expired() {
    return expired;
  }

  @Override
  public boolean deleted() {
    return deleted;
  }

  @Override
  public boolean isNew() {
    return isNew;
  }

  @Override
  public boolean sending() {
    return sending;
  }

  @Nullable
  @Override
  public Instant sent_at() {
    return sent_at;
  }

  @Nullable
  @Override
  public Long file_count() {
    return file_count;
  }

  @Nullable
  @Override
  public PackageExtraFields extra_fields() {
    return extra_fields;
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

  @Nullable
  @Override
  public Long size() {
    return size;
  }

  @NonNull
  @Override
  public ContactEntity sender() {
    return sender;
  }

  @NonNull
  @Override
  public List<ContactEntity> recipients() {
    return recipients;
  }

  @Nullable
  @Override
  public List<ContactEntity> bcc_recipients() {
    return bcc_recipients;
  }

  @Override
  public String toString() {
    // Null fields print as "null", so an absent description and the literal text "null" look the
    // same here; use equals to tell them apart.
    return "PackageEntity{id=" + id + ", file_id=" + file_id + ", name=" + name + ", description=" + description
        + ", encryption_passphrase=" + encryption_passphrase + ", metadata_values=" + metadata_values
        + ", node_id=" + node_id + ", contents_file_id=" + contents_file_id + ", workspace_id=" + workspace_id
        + ", has_content=" + has_content + ", complete=" + complete + ", received=" + received + ", archived="
        + archived + ", read=" + read + ", sent=" + sent + ", failed=" + failed + ", expired=" + expired
        + ", deleted=" + deleted + ", isNew=" + isNew + ", sending=" + sending + ", sent_at=" + sent_at
        + ", file_count=" + file_count + ", extra_fields=" + extra_fields + ", sync_state=" + sync_state
        + ", sync_updated=" + sync_updated + ", size=" + size + ", sender=" + sender + ", recipients="
        + recipients + ", bcc_recipients=" + bcc_recipients + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison reads the other object through its accessors, so a different PackageEntity
    // implementation with the same values counts as equal.
    if (o instanceof PackageEntity) {
      PackageEntity that = (PackageEntity) o;
      // Required fields call equals directly because the constructor ruled out null for them;
      // optional fields treat two nulls as equal and null against a value as unequal.
      return this.id.equals(that.id())
          && (this.file_id == null ? that.file_id() == null : this.file_id.equals(that.file_id()))
          && this.name.equals(that.name())
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && (this.encryption_passphrase == null ? that.encryption_passphrase() == null
              : this.encryption_passphrase.equals(that.encryption_passphrase()))
          && (this.metadata_values == null ? that.metadata_values() == null
              : this.metadata_values.equals(that.metadata_values()))
          && (this.node_id == null ? that.node_id() == null : this.node_id.equals(that.node_id()))
          && (this.contents_file_id == null ? that.contents_file_id() == null
              : this.contents_file_id.equals(that.contents_file_id()))
          && this.workspace_id.equals(that.workspace_id())
          && this.has_content == that.has_content()
          && this.complete == that.complete()
          && this.received == that.received()
          && this.archived == that.archived()
          && this.read == that.read()
          && this.sent == that.sent()
          && this.failed == that.failed()
          && this.expired == that.expired()
          && this.deleted == that.deleted()
          && this.isNew == that.isNew()
          && this.sending == that.sending()
          && (this.sent_at == null ? that.sent_at() == null : this.sent_at.equals(that.sent_at()))
          && (this.file_count == null ? that.file_count() == null : this.file_count.equals(that.file_count()))
          && (this.extra_fields == null ? that.extra_fields() == null
              : this.extra_fields.equals(that.extra_fields()))
          && this.sync_state.equals(that.sync_state())
          && (this.sync_updated == null ? that.sync_updated() == null
              : this.sync_updated.equals(that.sync_updated()))
          && (this.size == null ? that.size() == null : this.size.equals(that.size()))
          && this.sender.equals(that.sender())
          && this.recipients.equals(that.recipients())
          && (this.bcc_recipients == null ? that.bcc_recipients() == null
              : this.bcc_recipients.equals(that.bcc_recipients()));
    }
    // Any object that is not a PackageEntity, null included, is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and XOR in that field's hash, with int
    // overflow simply wrapping; e.g. 1 * 1000003 = 1000003 (0xF4243), and an id hashing to 5 gives
    // 0xF4243 ^ 0x5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    // A null optional field contributes 0, the same as a value hashing to 0; equals still
    // separates the two cases, so only the hash collides.
    h ^= (file_id == null) ? 0 : file_id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (encryption_passphrase == null) ? 0 : encryption_passphrase.hashCode();
    h *= 1000003;
    h ^= (metadata_values == null) ? 0 : metadata_values.hashCode();
    h *= 1000003;
    h ^= (node_id == null) ? 0 : node_id.hashCode();
    h *= 1000003;
    h ^= (contents_file_id == null) ? 0 : contents_file_id.hashCode();
    h *= 1000003;
    h ^= workspace_id.hashCode();
    h *= 1000003;
    // 1231 for true and 1237 for false match Boolean.hashCode, so the booleans mix in just as
    // boxed values would.
    h ^= has_content ? 1231 : 1237;
    h *= 1000003;
    h ^= complete ? 1231 : 1237;
    h *= 1000003;
    h ^= received ? 1231 : 1237;
    h *= 1000003;
    h ^= archived ? 1231 : 1237;
    h *= 1000003;
    h ^= read ? 1231 : 1237;
    h *= 1000003;
    h ^= sent ? 1231 : 1237;
    h *= 1000003;
    h ^= failed ? 1231 : 1237;
    h *= 1000003;
    h ^= expired ? 1231 : 1237;
    h *= 1000003;
    h ^= deleted ? 1231 : 1237;
    h *= 1000003;
    h ^= isNew ? 1231 : 1237;
    h *= 1000003;
    h ^= sending ? 1231 : 1237;
    h *= 1000003;
    h ^= (sent_at == null) ? 0 : sent_at.hashCode();
    h *= 1000003;
    h ^= (file_count == null) ? 0 : file_count.hashCode();
    h *= 1000003;
    h ^= (extra_fields == null) ? 0 : extra_fields.hashCode();
    h *= 1000003;
    h ^= sync_state.hashCode();
    h *= 1000003;
    h ^= (sync_updated == null) ? 0 : sync_updated.hashCode();
    h *= 1000003;
    h ^= (size == null) ? 0 : size.hashCode();
    h *= 1000003;
    h ^= sender.hashCode();
    h *= 1000003;
    h ^= recipients.hashCode();
    h *= 1000003;
    h ^= (bcc_recipients == null) ? 0 : bcc_recipients.hashCode();
    // A field added to or removed from the class has to change the constructor, the accessors,
    // toString, equals and hashCode together, or equal objects may hash differently.
    return h;
  }

}
