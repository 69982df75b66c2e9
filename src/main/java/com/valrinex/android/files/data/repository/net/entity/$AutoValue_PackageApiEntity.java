/*
 * Models a package record of 24 values: ten are required and rejected when null, while the note
 * text, metadata list, nine Boolean flags, send time, file count and size may be null. Instances
 * come either straight from the constructor or from the nested Builder, whose build step reports
 * every missing required value at once before creating AutoValue_PackageApiEntity. toBuilder goes
 * the other way, seeding a Builder from an existing instance so a changed copy can be made.
 * equals, hashCode and toString cover all 24 values in declaration order.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

abstract class $AutoValue_PackageApiEntity extends PackageApiEntity {

  private final String id;
  private final String contentFileId;
  private final String nodeId;
  private final String fileId;
  private final ContactApiEntity sender;
  /**
   * Both contact lists are kept as the very references handed in, with no copy made, so later
   * changes to such a list by whoever else holds it show up here, including in equals and
   * hashCode.
   */
  private final List<ContactApiEntity> recipients;
  private final List<ContactApiEntity> bccRecipients;
  private final String name;
  private final String description;
  private final String workspaceId;
  private final List<DropboxMetadataValueEntity> metadataValues;
  /**
   * The nine Boolean flags from here to sent are three-valued: null is kept apart from FALSE,
   * because equals treats them as unequal and hashCode adds 0 for null but 1237 for Boolean.FALSE.
   */
  private final Boolean hasContent;
  private final Boolean failed;
  private final Boolean deleted;
  private final Boolean complete;
  private final Boolean received;
  private final Boolean archived;
  private final Boolean expired;
  private final Boolean read;
  private final Boolean sent;
  private final Instant sentAt;
  private final Long fileCount;
  private final Long size;
  private final Instant updatedAt;

  /**
   * Required arguments are checked one by one in parameter order and the first null stops
   * construction, so a null sender together with a null name yields "Null sender". Nullable
   * arguments are stored unchecked.
   */
  $AutoValue_PackageApiEntity(
      String id,
      String contentFileId,
      String nodeId,
      String fileId,
      ContactApiEntity sender,
      List<ContactApiEntity> recipients,
      List<ContactApiEntity> bccRecipients,
      String name,
      @Nullable String description,
      String workspaceId,
      @Nullable List<DropboxMetadataValueEntity> metadataValues,
      @Nullable Boolean hasContent,
      @Nullable Boolean failed,
      @Nullable Boolean deleted,
      @Nullable Boolean complete,
      @Nullable Boolean received,
      @Nullable Boolean archived,
      @Nullable Boolean expired,
      @Nullable Boolean read,
      @Nullable Boolean sent,
      @Nullable Instant sentAt,
      @Nullable Long fileCount,
      @Nullable Long size,
      Instant updatedAt) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (contentFileId == null) {
      throw new NullPointerException("Null contentFileId");
    }
    this.contentFileId = contentFileId;
    if (nodeId == null) {
      throw new NullPointerException("Null nodeId");
    }
    this.nodeId = nodeId;
    if (fileId == null) {
      throw new NullPointerException("Null fileId");
    }
    this.fileId = fileId;
    if (sender == null) {
      throw new NullPointerException("Null sender");
    }
    this.sender = sender;
    if (recipients == null) {
      throw new NullPointerException("Null recipients");
    }
    this.recipients = recipients;
    if (bccRecipients == null) {
      throw new NullPointerException("Null bccRecipients");
    }
    this.bccRecipients = bccRecipients;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.description = description;
    if (workspaceId == null) {
      throw new NullPointerException("Null workspaceId");
    }
    this.workspaceId = workspaceId;
    this.metadataValues = metadataValues;
    this.hasContent = hasContent;
    this.failed = failed;
    this.deleted = deleted;
    this.complete = complete;
    this.received = received;
    this.archived = archived;
    this.expired = expired;
    this.read = read;
    this.sent = sent;
    this.sentAt = sentAt;
    this.fileCount = fileCount;
    this.size = size;
    // updatedAt is the last required check and comes after the nullable values are assigned, but a
    // null here still throws, so no instance escapes with it missing.
    if (updatedAt == null) {
      throw new NullPointerException("Null updatedAt");
    }
    this.updatedAt = updatedAt;
  }

  @SerializedName("id")
  @Override
  public String id() {
    return id;
  }

  /**
   * The JSON key is "contents_file_id", which differs from the accessor name, so renaming the
   * accessor does not change the key and the two must be kept apart when editing.
   */
  @SerializedName("contents_file_id")
  @Override
  public String contentFileId() {
    return contentFileId;
  }

  @SerializedName("node_id")
  @Override
  public String nodeId() {
    return nodeId;
  }

  @SerializedName("file_id")
  @Override
  public String fileId() {
    return fileId;
  }

  @SerializedName("sender")
  @Override
  public ContactApiEntity sender() {
    return sender;
  }

  @SerializedName("recipients")
  @Override
  public List<ContactApiEntity> recipients() {
    return recipients;
  }

  @SerializedName("bcc_recipients")
  @Override
  public List<ContactApiEntity> bccRecipients() {
    return bccRecipients;
  }

  @SerializedName("name")
  @Override
  public String name() {
    return name;
  }

  /**
   * description() is paired with the key "note", not "description".
   */
  @SerializedName("note")
  @Nullable
  @Override
  public String description() {
    return description;
  }

  @SerializedName("workspace_id")
  @Override
  public String workspaceId() {
    return workspaceId;
  }

  @SerializedName("metadata")
  @Nullable
  @Override
  public List<DropboxMetadataValueEntity> metadataValues() {
    return metadataValues;
  }

  @SerializedName("has_content")
  @Nullable
  @Override
  public Boolean hasContent() {
    return hasContent;
  }

  @SerializedName("failed")
  @Nullable
  @Override
  public Boolean failed() {
    return failed;
  }

  @SerializedName("deleted")
  @Nullable
  @Override
  public Boolean deleted() {
    return deleted;
  }

  @SerializedName("complete")
  @Nullable
  @Override
  public Boolean complete() {
    return complete;
  }

  @SerializedName("received")
  @Nullable
  @Override
  public Boolean received() {
    return received;
  }

  @SerializedName("archived")
  @Nullable
  @Override
  public Boolean archived() {
    return archived;
  }

  @SerializedName("expired")
  @Nullable
  @Override
  public Boolean expired() {
    return expired;
  }

  @SerializedName("read")
  @Nullable
  @Override
  public Boolean read() {
    return read;
  }

  @SerializedName("sent")
  @Nullable
  @Override
  public Boolean sent() {
    return sent;
  }

  @SerializedName("sent_at")
  @Nullable
  @Override
  public Instant sentAt() {
    return sentAt;
  }

  @SerializedName("file_count")
  @Nullable
  @Override
  public Long fileCount() {
    return fileCount;
  }

  @SerializedName("size")
  @Nullable
  @Override
  public Long size() {
    return size;
  }

  @SerializedName("updated_at")
  @Override
  public Instant updatedAt() {
    return updatedAt;
  }

  /**
   * Nullable values print as "null" and the lists print through their own toString, so the text
   * grows with the number of recipients and metadata entries.
   */
  @Override
  public String toString() {
    return "PackageApiEntity{"
        + "id=" + id + ", "
        + "contentFileId=" + contentFileId + ", "
        + "nodeId=" + nodeId + ", "
        + "fileId=" + fileId + ", "
        + "sender=" + sender + ", "
        + "recipients=" + recipients + ", "
        + "bccRecipients=" + bccRecipients + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "workspaceId=" + workspaceId + ", "
        + "metadataValues=" + metadataValues + ", "
        + "hasContent=" + hasContent + ", "
        + "failed=" + failed + ", "
        + "deleted=" + deleted + ", "
        + "complete=" + complete + ", "
        + "received=" + received + ", "
        + "archived=" + archived + ", "
        + "expired=" + expired + ", "
        + "read=" + read + ", "
        + "sent=" + sent + ", "
        + "sentAt=" + sentAt + ", "
        + "fileCount=" + fileCount + ", "
        + "size=" + size + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PackageApiEntity and reads it through accessors, so another subclass holding the
    // same 24 values is equal. Required values are compared with equals directly because the
    // constructor guarantees they are non-null; for nullable ones, two nulls match but null
    // against a value does not.
    if (o instanceof PackageApiEntity) {
      PackageApiEntity that = (PackageApiEntity) o;
      return (this.id.equals(that.id()))
           && (this.contentFileId.equals(that.contentFileId()))
           && (this.nodeId.equals(that.nodeId()))
           && (this.fileId.equals(that.fileId()))
           && (this.sender.equals(that.sender()))
           && (this.recipients.equals(that.recipients()))
           && (this.bccRecipients.equals(that.bccRecipients()))
           && (this.name.equals(that.name()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && (this.workspaceId.equals(that.workspaceId()))
           && ((this.metadataValues == null) ? (that.metadataValues() == null) : this.metadataValues.equals(that.metadataValues()))
           && ((this.hasContent == null) ? (that.hasContent() == null) : this.hasContent.equals(that.hasContent()))
           && ((this.failed == null) ? (that.failed() == null) : this.failed.equals(that.failed()))
           && ((this.deleted == null) ? (that.deleted() == null) : this.deleted.equals(that.deleted()))
           && ((this.complete == null) ? (that.complete() == null) : this.complete.equals(that.complete()))
           && ((this.received == null) ? (that.received() == null) : this.received.equals(that.received()))
           && ((this.archived == null) ? (that.archived() == null) : this.archived.equals(that.archived()))
           && ((this.expired == null) ? (that.expired() == null) : this.expired.equals(that.expired()))
           && ((this.read == null) ? (that.read() == null) : this.read.equals(that.read()))
           && ((this.sent == null) ? (that.sent() == null) : this.sent.equals(that.sent()))
           && ((this.sentAt == null) ? (that.sentAt() == null) : this.sentAt.equals(that.sentAt()))
           && ((this.fileCount == null) ? (that.fileCount() == null) : this.fileCount.equals(that.fileCount()))
           && ((this.size == null) ? (that.size() == null) : this.size.equals(that.size()))
           && (this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the 24 values in declaration order: multiply by 1000003, then XOR in the next hash,
    // with int overflow wrapping silently. First step: 1 * 1000003 = 1000003, and for an id of "a"
    // (hashCode 97) 1000003 ^ 97 = 999970. A null adds 0, so equal instances always hash the same,
    // as equals requires.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= contentFileId.hashCode();
    h$ *= 1000003;
    h$ ^= nodeId.hashCode();
    h$ *= 1000003;
    h$ ^= fileId.hashCode();
    h$ *= 1000003;
    h$ ^= sender.hashCode();
    h$ *= 1000003;
    h$ ^= recipients.hashCode();
    h$ *= 1000003;
    h$ ^= bccRecipients.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= workspaceId.hashCode();
    h$ *= 1000003;
    h$ ^= (metadataValues == null) ? 0 : metadataValues.hashCode();
    h$ *= 1000003;
    h$ ^= (hasContent == null) ? 0 : hasContent.hashCode();
    h$ *= 1000003;
    h$ ^= (failed == null) ? 0 : failed.hashCode();
    h$ *= 1000003;
    h$ ^= (deleted == null) ? 0 : deleted.hashCode();
    h$ *= 1000003;
    h$ ^= (complete == null) ? 0 : complete.hashCode();
    h$ *= 1000003;
    h$ ^= (received == null) ? 0 : received.hashCode();
    h$ *= 1000003;
    h$ ^= (archived == null) ? 0 : archived.hashCode();
    h$ *= 1000003;
    h$ ^= (expired == null) ? 0 : expired.hashCode();
    h$ *= 1000003;
    h$ ^= (read == null) ? 0 : read.hashCode();
    h$ *= 1000003;
    h$ ^= (sent == null) ? 0 : sent.hashCode();
    h$ *= 1000003;
    h$ ^= (sentAt == null) ? 0 : sentAt.hashCode();
    h$ *= 1000003;
    h$ ^= (fileCount == null) ? 0 : fileCount.hashCode();
    h$ *= 1000003;
    h$ ^= (size == null) ? 0 : size.hashCode();
    h$ *= 1000003;
    h$ ^= updatedAt.hashCode();
    return h$;
  }

  /**
   * Seeds a fresh Builder with all 24 current values, so a caller can change a few and build a new
   * instance; this object stays as it was because its fields are final.
   */
  @Override
  public PackageApiEntity.Builder toBuilder() {
    return new $AutoValue_PackageApiEntity.Builder(this);
  }

  /**
   * Mutable holder for the same 24 values whose setters return the builder for chaining. It may be
   * built more than once, and each build makes a new instance from the values held at that moment,
   * sharing the same list references.
   */
  static final class Builder extends PackageApiEntity.Builder {
    private String id;
    private String contentFileId;
    private String nodeId;
    private String fileId;
    private ContactApiEntity sender;
    private List<ContactApiEntity> recipients;
    private List<ContactApiEntity> bccRecipients;
    private String name;
    private String description;
    private String workspaceId;
    private List<DropboxMetadataValueEntity> metadataValues;
    private Boolean hasContent;
    private Boolean failed;
    private Boolean deleted;
    private Boolean complete;
    private Boolean received;
    private Boolean archived;
    private Boolean expired;
    private Boolean read;
    private Boolean sent;
    private Instant sentAt;
    private Long fileCount;
    private Long size;
    private Instant updatedAt;
    /**
     * Starts with every value null, so all ten required ones must be set before build can succeed.
     */
    Builder() {
    }
    /**
     * Copies through the source's accessors without null checks, and build still runs its own
     * required-value checks afterwards.
     */
    private Builder(PackageApiEntity source) {
      this.id = source.id();
      this.contentFileId = source.contentFileId();
      this.nodeId = source.nodeId();
      this.fileId = source.fileId();
      this.sender = source.sender();
      this.recipients = source.recipients();
      this.bccRecipients = source.bccRecipients();
      this.name = source.name();
      this.description = source.description();
      this.workspaceId = source.workspaceId();
      this.metadataValues = source.metadataValues();
      this.hasContent = source.hasContent();
      this.failed = source.failed();
      this.deleted = source.deleted();
      this.complete = source.complete();
      this.received = source.received();
      this.archived = source.archived();
      this.expired = source.expired();
      this.read = source.read();
      this.sent = source.sent();
      this.sentAt = source.sentAt();
      this.fileCount = source.fileCount();
      this.size = source.size();
      this.updatedAt = source.updatedAt();
    }
    /**
     * Required setters throw at once on null, so a bad value fails at the call that supplied it
     * rather than later in build.
     */
    @Override
    public PackageApiEntity.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public PackageApiEntity.Builder contentFileId(String contentFileId) {
      if (contentFileId == null) {
        throw new NullPointerException("Null contentFileId");
      }
      this.contentFileId = contentFileId;
      return this;
    }
    @Override
    public PackageApiEntity.Builder nodeId(String nodeId) {
      if (nodeId == null) {
        throw new NullPointerException("Null nodeId");
      }
      this.nodeId = nodeId;
      return this;
    }
    @Override
    public PackageApiEntity.Builder fileId(String fileId) {
      if (fileId == null) {
        throw new NullPointerException("Null fileId");
      }
      this.fileId = fileId;
      return this;
    }
    @Override
    public PackageApiEntity.Builder sender(ContactApiEntity sender) {
      if (sender == null) {
        throw new NullPointerException("Null sender");
      }
      this.sender = sender;
      return this;
    }
    @Override
    public PackageApiEntity.Builder recipients(List<ContactApiEntity> recipients) {
      if (recipients == null) {
        throw new NullPointerException("Null recipients");
      }
      this.recipients = recipients;
      return this;
    }
    @Override
    public PackageApiEntity.Builder bccRecipients(List<ContactApiEntity> bccRecipients) {
      if (bccRecipients == null) {
        throw new NullPointerException("Null bccRecipients");
      }
      this.bccRecipients = bccRecipients;
      return this;
    }
    @Override
    public PackageApiEntity.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    /**
     * Nullable setters accept null, which also clears a value that toBuilder had seeded.
     */
    @Override
    public PackageApiEntity.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public PackageApiEntity.Builder workspaceId(String workspaceId) {
      if (workspaceId == null) {
        throw new NullPointerException("Null workspaceId");
      }
      this.workspaceId = workspaceId;
      return this;
    }
    @Override
    public PackageApiEntity.Builder metadataValues(@Nullable List<DropboxMetadataValueEntity> metadataValues) {
      this.metadataValues = metadataValues;
      return this;
    }
    @Override
    public PackageApiEntity.Builder hasContent(@Nullable Boolean hasContent) {
      this.hasContent = hasContent;
      return this;
    }
    @Override
    public PackageApiEntity.Builder failed(@Nullable Boolean failed) {
      this.failed = failed;
      return this;
    }
    @Override
    public PackageApiEntity.Builder deleted(@Nullable Boolean deleted) {
      this.deleted = deleted;
      return this;
    }
    @Override
    public PackageApiEntity.Builder complete(@Nullable Boolean complete) {
      this.complete = complete;
      return this;
    }
    @Override
    public PackageApiEntity.Builder received(@Nullable Boolean received) {
      this.received = received;
      return this;
    }
    @Override
    public PackageApiEntity.Builder archived(@Nullable Boolean archived) {
      this.archived = archived;
      return this;
    }
    @Override
    public PackageApiEntity.Builder expired(@Nullable Boolean expired) {
      this.expired = expired;
      return this;
    }
    @Override
    public PackageApiEntity.Builder read(@Nullable Boolean read) {
      this.read = read;
      return this;
    }
    @Override
    public PackageApiEntity.Builder sent(@Nullable Boolean sent) {
      this.sent = sent;
      return this;
    }
    @Override
    public PackageApiEntity.Builder sentAt(@Nullable Instant sentAt) {
      this.sentAt = sentAt;
      return this;
    }
    @Override
    public PackageApiEntity.Builder fileCount(@Nullable Long fileCount) {
      this.fileCount = fileCount;
      return this;
    }
    @Override
    public PackageApiEntity.Builder size(@Nullable Long size) {
      this.size = size;
      return this;
    }
    @Override
    public PackageApiEntity.Builder updatedAt(Instant updatedAt) {
      if (updatedAt == null) {
        throw new NullPointerException("Null updatedAt");
      }
      this.updatedAt = updatedAt;
      return this;
    }
    /**
     * Gathers the name of every unset required value, each with a leading space, then throws once.
     * For example, with id and name unset, missing becomes " id name" and the message reads
     * "Missing required properties: id name". Nullable values are not checked and may stay null.
     */
    @Override
    public PackageApiEntity build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.contentFileId == null) {
        missing += " contentFileId";
      }
      if (this.nodeId == null) {
        missing += " nodeId";
      }
      if (this.fileId == null) {
        missing += " fileId";
      }
      if (this.sender == null) {
        missing += " sender";
      }
      if (this.recipients == null) {
        missing += " recipients";
      }
      if (this.bccRecipients == null) {
        missing += " bccRecipients";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.workspaceId == null) {
        missing += " workspaceId";
      }
      if (this.updatedAt == null) {
        missing += " updatedAt";
      }
      // missing stays empty only when all ten required values are set, so reaching the constructor
      // call means none of them is null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PackageApiEntity(
          this.id,
          this.contentFileId,
          this.nodeId,
          this.fileId,
          this.sender,
          this.recipients,
          this.bccRecipients,
          this.name,
          this.description,
          this.workspaceId,
          this.metadataValues,
          this.hasContent,
          this.failed,
          this.deleted,
          this.complete,
          this.received,
          this.archived,
          this.expired,
          this.read,
          this.sent,
          this.sentAt,
          this.fileCount,
          this.size,
          this.updatedAt);
    }
  }

}
