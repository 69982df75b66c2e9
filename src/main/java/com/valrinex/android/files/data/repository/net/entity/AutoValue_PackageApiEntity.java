/*
 * Converts PackageApiEntity values to and from JSON through Gson, covering 24 properties:
 * identifiers, a sender contact, recipient and bcc lists, metadata values, boolean status flags,
 * timestamps and counts. Most keys are snake_case forms of the accessor names. Three differ:
 * contentFileId uses contents_file_id, description uses note, and metadataValues uses metadata.
 * The nested adapter fetches one delegate per property from Gson once, then write and read drive
 * them. Ten keys are always written and fourteen are omitted when null. Reading tolerates any key
 * order, unknown keys and nulls, and defaults the two recipient lists to empty.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;

/**
 * Concrete instance type that read() builds.
 */
final class AutoValue_PackageApiEntity extends $AutoValue_PackageApiEntity {
  /**
   * Arguments pass through in this exact order, so it must match the superclass constructor; many
   * neighbours share a type (four leading Strings, nine Booleans), so a misordering would still
   * compile. The flags and counts are boxed so null can mean absent.
   */
  AutoValue_PackageApiEntity(
      final String id,
      final String contentFileId,
      final String nodeId,
      final String fileId,
      final ContactApiEntity sender,
      final List<ContactApiEntity> recipients,
      final List<ContactApiEntity> bccRecipients,
      final String name,
      final String description,
      final String workspaceId,
      final List<DropboxMetadataValueEntity> metadataValues,
      final Boolean hasContent,
      final Boolean failed,
      final Boolean deleted,
      final Boolean complete,
      final Boolean received,
      final Boolean archived,
      final Boolean expired,
      final Boolean read,
      final Boolean sent,
      final Instant sentAt,
      final Long fileCount,
      final Long size,
      final Instant updatedAt) {
    super(
        id,
        contentFileId,
        nodeId,
        fileId,
        sender,
        recipients,
        bccRecipients,
        name,
        description,
        workspaceId,
        metadataValues,
        hasContent,
        failed,
        deleted,
        complete,
        received,
        archived,
        expired,
        read,
        sent,
        sentAt,
        fileCount,
        size,
        updatedAt);
  }

  /**
   * Holds one delegate per property, so nested contacts, lists, Instants and numbers all use the
   * adapters registered on the supplied Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PackageApiEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> contentFileIdAdapter;

    private final TypeAdapter<String> nodeIdAdapter;

    private final TypeAdapter<String> fileIdAdapter;

    /**
     * The sender is encoded by the Gson adapter for ContactApiEntity, so its JSON shape comes from
     * that adapter.
     */
    private final TypeAdapter<ContactApiEntity> senderAdapter;

    private final TypeAdapter<List<ContactApiEntity>> recipientsAdapter;

    private final TypeAdapter<List<ContactApiEntity>> bccRecipientsAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> descriptionAdapter;

    private final TypeAdapter<String> workspaceIdAdapter;

    private final TypeAdapter<List<DropboxMetadataValueEntity>> metadataValuesAdapter;

    private final TypeAdapter<Boolean> hasContentAdapter;

    private final TypeAdapter<Boolean> failedAdapter;

    private final TypeAdapter<Boolean> deletedAdapter;

    private final TypeAdapter<Boolean> completeAdapter;

    private final TypeAdapter<Boolean> receivedAdapter;

    private final TypeAdapter<Boolean> archivedAdapter;

    private final TypeAdapter<Boolean> expiredAdapter;

    private final TypeAdapter<Boolean> readAdapter;

    private final TypeAdapter<Boolean> sentAdapter;

    private final TypeAdapter<Instant> sentAtAdapter;

    private final TypeAdapter<Long> fileCountAdapter;

    private final TypeAdapter<Long> sizeAdapter;

    private final TypeAdapter<Instant> updatedAtAdapter;

    /**
     * Delegates are resolved once per adapter instance. The anonymous TypeToken subclasses capture
     * full generic types such as List<ContactApiEntity>, which a class literal cannot express.
     * Gson can then build list adapters that convert each element with the element type's adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.contentFileIdAdapter = gson.getAdapter(String.class);
      this.nodeIdAdapter = gson.getAdapter(String.class);
      this.fileIdAdapter = gson.getAdapter(String.class);
      this.senderAdapter = gson.getAdapter(ContactApiEntity.class);
      this.recipientsAdapter = gson.getAdapter(new TypeToken<List<ContactApiEntity>>(){});
      this.bccRecipientsAdapter = gson.getAdapter(new TypeToken<List<ContactApiEntity>>(){});
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.workspaceIdAdapter = gson.getAdapter(String.class);
      this.metadataValuesAdapter = gson.getAdapter(new TypeToken<List<DropboxMetadataValueEntity>>(){});
      this.hasContentAdapter = gson.getAdapter(Boolean.class);
      this.failedAdapter = gson.getAdapter(Boolean.class);
      this.deletedAdapter = gson.getAdapter(Boolean.class);
      this.completeAdapter = gson.getAdapter(Boolean.class);
      this.receivedAdapter = gson.getAdapter(Boolean.class);
      this.archivedAdapter = gson.getAdapter(Boolean.class);
      this.expiredAdapter = gson.getAdapter(Boolean.class);
      this.readAdapter = gson.getAdapter(Boolean.class);
      this.sentAdapter = gson.getAdapter(Boolean.class);
      this.sentAtAdapter = gson.getAdapter(Instant.class);
      this.fileCountAdapter = gson.getAdapter(Long.class);
      this.sizeAdapter = gson.getAdapter(Long.class);
      this.updatedAtAdapter = gson.getAdapter(Instant.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final PackageApiEntity object) throws IOException {
      // Keys are emitted in a fixed order; every key without a null check is written even when its
      // value is null, subject to the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      // The JSON key is contents_file_id while the accessor is contentFileId; read() uses the same
      // key, so the two must change together.
      jsonWriter.name("contents_file_id");
      this.contentFileIdAdapter.write(jsonWriter, object.contentFileId());
      jsonWriter.name("node_id");
      this.nodeIdAdapter.write(jsonWriter, object.nodeId());
      jsonWriter.name("file_id");
      this.fileIdAdapter.write(jsonWriter, object.fileId());
      jsonWriter.name("sender");
      this.senderAdapter.write(jsonWriter, object.sender());
      jsonWriter.name("recipients");
      this.recipientsAdapter.write(jsonWriter, object.recipients());
      jsonWriter.name("bcc_recipients");
      this.bccRecipientsAdapter.write(jsonWriter, object.bccRecipients());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      // The description is stored under the key note, and only when it is non-null.
      if (object.description() != null) {
        jsonWriter.name("note");
        this.descriptionAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("workspace_id");
      this.workspaceIdAdapter.write(jsonWriter, object.workspaceId());
      // metadataValues is written under metadata only when non-null; an empty list is still
      // written, as [].
      if (object.metadataValues() != null) {
        jsonWriter.name("metadata");
        this.metadataValuesAdapter.write(jsonWriter, object.metadataValues());
      }
      // Each nullable flag and count from here through size is written only when non-null. This
      // keeps absent distinct from false or 0: failed() == null writes no failed key, while
      // Boolean.FALSE writes "failed":false.
      if (object.hasContent() != null) {
        jsonWriter.name("has_content");
        this.hasContentAdapter.write(jsonWriter, object.hasContent());
      }
      if (object.failed() != null) {
        jsonWriter.name("failed");
        this.failedAdapter.write(jsonWriter, object.failed());
      }
      if (object.deleted() != null) {
        jsonWriter.name("deleted");
        this.deletedAdapter.write(jsonWriter, object.deleted());
      }
      if (object.complete() != null) {
        jsonWriter.name("complete");
        this.completeAdapter.write(jsonWriter, object.complete());
      }
      if (object.received() != null) {
        jsonWriter.name("received");
        this.receivedAdapter.write(jsonWriter, object.received());
      }
      if (object.archived() != null) {
        jsonWriter.name("archived");
        this.archivedAdapter.write(jsonWriter, object.archived());
      }
      if (object.expired() != null) {
        jsonWriter.name("expired");
        this.expiredAdapter.write(jsonWriter, object.expired());
      }
      if (object.read() != null) {
        jsonWriter.name("read");
        this.readAdapter.write(jsonWriter, object.read());
      }
      if (object.sent() != null) {
        jsonWriter.name("sent");
        this.sentAdapter.write(jsonWriter, object.sent());
      }
      if (object.sentAt() != null) {
        jsonWriter.name("sent_at");
        this.sentAtAdapter.write(jsonWriter, object.sentAt());
      }
      if (object.fileCount() != null) {
        jsonWriter.name("file_count");
        this.fileCountAdapter.write(jsonWriter, object.fileCount());
      }
      if (object.size() != null) {
        jsonWriter.name("size");
        this.sizeAdapter.write(jsonWriter, object.size());
      }
      // updated_at has no null check, so the key is always written, unlike sent_at above.
      jsonWriter.name("updated_at");
      this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
      jsonWriter.endObject();
    }

    @Override
    public PackageApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String contentFileId = null;
      String nodeId = null;
      String fileId = null;
      ContactApiEntity sender = null;
      // Both recipient lists default to an empty list rather than null. A missing key, or an
      // explicit null that the loop skips, therefore reads as no recipients. The default comes
      // from Collections.emptyList(), which cannot be modified.
      List<ContactApiEntity> recipients = Collections.emptyList();
      List<ContactApiEntity> bccRecipients = Collections.emptyList();
      String name = null;
      String description = null;
      String workspaceId = null;
      // Unlike the recipient lists, metadataValues stays null when the metadata key is missing.
      List<DropboxMetadataValueEntity> metadataValues = null;
      // The boxed flags, counts and timestamps start as null, so a key missing from the JSON stays
      // distinguishable from false or 0.
      Boolean hasContent = null;
      Boolean failed = null;
      Boolean deleted = null;
      Boolean complete = null;
      Boolean received = null;
      Boolean archived = null;
      Boolean expired = null;
      Boolean read = null;
      Boolean sent = null;
      Instant sentAt = null;
      Long fileCount = null;
      Long size = null;
      Instant updatedAt = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping nulls before the switch keeps each default. For example, "recipients":null
        // leaves the empty list, and "size":null leaves size null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value; for "file_count":2 followed later by
        // "file_count":5 the result holds 5.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "contents_file_id": {
            contentFileId = this.contentFileIdAdapter.read(jsonReader);
            break;
          }
          case "node_id": {
            nodeId = this.nodeIdAdapter.read(jsonReader);
            break;
          }
          case "file_id": {
            fileId = this.fileIdAdapter.read(jsonReader);
            break;
          }
          case "sender": {
            sender = this.senderAdapter.read(jsonReader);
            break;
          }
          // A present array replaces the empty default with the list built by the delegate, whose
          // elements are converted one by one through the ContactApiEntity adapter.
          case "recipients": {
            recipients = this.recipientsAdapter.read(jsonReader);
            break;
          }
          case "bcc_recipients": {
            bccRecipients = this.bccRecipientsAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          // The key note fills description, mirroring the mapping used in write().
          case "note": {
            description = this.descriptionAdapter.read(jsonReader);
            break;
          }
          case "workspace_id": {
            workspaceId = this.workspaceIdAdapter.read(jsonReader);
            break;
          }
          // The key metadata fills metadataValues, mirroring write().
          case "metadata": {
            metadataValues = this.metadataValuesAdapter.read(jsonReader);
            break;
          }
          case "has_content": {
            hasContent = this.hasContentAdapter.read(jsonReader);
            break;
          }
          case "failed": {
            failed = this.failedAdapter.read(jsonReader);
            break;
          }
          case "deleted": {
            deleted = this.deletedAdapter.read(jsonReader);
            break;
          }
          case "complete": {
            complete = this.completeAdapter.read(jsonReader);
            break;
          }
          case "received": {
            received = this.receivedAdapter.read(jsonReader);
            break;
          }
          case "archived": {
            archived = this.archivedAdapter.read(jsonReader);
            break;
          }
          case "expired": {
            expired = this.expiredAdapter.read(jsonReader);
            break;
          }
          case "read": {
            read = this.readAdapter.read(jsonReader);
            break;
          }
          case "sent": {
            sent = this.sentAdapter.read(jsonReader);
            break;
          }
          case "sent_at": {
            sentAt = this.sentAtAdapter.read(jsonReader);
            break;
          }
          case "file_count": {
            fileCount = this.fileCountAdapter.read(jsonReader);
            break;
          }
          case "size": {
            size = this.sizeAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updatedAt = this.updatedAtAdapter.read(jsonReader);
            break;
          }
          // An unknown key's value is skipped whole, nested objects and arrays included, so new
          // server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required by the loop, so ids, name, sender and updatedAt may be null here;
      // acceptance of nulls is decided by the superclass constructor.
      return new AutoValue_PackageApiEntity(
          id,
          contentFileId,
          nodeId,
          fileId,
          sender,
          recipients,
          bccRecipients,
          name,
          description,
          workspaceId,
          metadataValues,
          hasContent,
          failed,
          deleted,
          complete,
          received,
          archived,
          expired,
          read,
          sent,
          sentAt,
          fileCount,
          size,
          updatedAt);
    }
  }
}
