/*
 * Converts package-creation requests between a Java value and JSON using Gson's streaming API. The
 * outer final class only forwards its nine constructor arguments to its superclass. The nested
 * GsonTypeAdapter resolves one field adapter per property from the Gson instance it is built with,
 * and write and read then share those adapters. write emits keys in a fixed order, and read
 * accepts them in any order and builds the result through the package-private constructor. Several
 * JSON keys differ from the property names, such as "note" for description and "metadata" for
 * metadataValues.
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

final class AutoValue_PackageApiEntity_CreateQuery extends $AutoValue_PackageApiEntity_CreateQuery {

  /**
   * Package-private, so instances come from read below or from code in this package; it hands
   * every argument to the superclass unchanged.
   */
  AutoValue_PackageApiEntity_CreateQuery(
      final List<String> fileNames,
      final String name,
      final String description,
      final String workspaceId,
      final List<ContactApiEntity> recipients,
      final List<ContactApiEntity> bccRecipients,
      final List<DropboxMetadataValueEntity> metadataValues,
      final Long contentRetentionDuration,
      final Long deletePackageContentAfterDownloadDuration) {
    super(
        fileNames,
        name,
        description,
        workspaceId,
        recipients,
        bccRecipients,
        metadataValues,
        contentRetentionDuration,
        deletePackageContentAfterDownloadDuration
    );
  }

  /**
   * Serializes and parses PackageApiEntity.CreateQuery field by field on the JsonWriter and
   * JsonReader token streams.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PackageApiEntity.CreateQuery> {

    private final TypeAdapter<List<String>> fileNamesAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> workspaceIdAdapter;
    private final TypeAdapter<List<ContactApiEntity>> recipientsAdapter;
    private final TypeAdapter<List<ContactApiEntity>> bccRecipientsAdapter;
    private final TypeAdapter<List<DropboxMetadataValueEntity>> metadataValuesAdapter;
    private final TypeAdapter<Long> contentRetentionDurationAdapter;
    private final TypeAdapter<Long> deletePackageContentAfterDownloadDurationAdapter;

    /**
     * Each adapter is looked up once here and reused for every write and read. The List types need
     * anonymous TypeToken subclasses so Gson sees the element type, which a plain Class literal
     * would lose through erasure.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.fileNamesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.workspaceIdAdapter = gson.getAdapter(String.class);
      this.recipientsAdapter = gson.getAdapter(new TypeToken<List<ContactApiEntity>>() {});
      this.bccRecipientsAdapter = gson.getAdapter(new TypeToken<List<ContactApiEntity>>() {});
      this.metadataValuesAdapter = gson.getAdapter(new TypeToken<List<DropboxMetadataValueEntity>>() {});
      this.contentRetentionDurationAdapter = gson.getAdapter(Long.class);
      this.deletePackageContentAfterDownloadDurationAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PackageApiEntity.CreateQuery object) throws IOException {
      // fileNames, name and workspaceId always get a key, and a null value is passed to the field
      // adapter, so whether such a key appears depends on the writer's null-serialization setting.
      // The other six properties are written only when non-null: a query with no description and
      // no recipients produces file_names, name and workspace_id plus whichever lists or durations
      // are set.
      jsonWriter.beginObject();
      jsonWriter.name("file_names");
      this.fileNamesAdapter.write(jsonWriter, object.fileNames());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      if (object.description() != null) {
        // The description property travels under the key "note", and read maps "note" back, so a
        // change to either side must be made on both.
        jsonWriter.name("note");
        this.descriptionAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("workspace_id");
      this.workspaceIdAdapter.write(jsonWriter, object.workspaceId());
      if (object.recipients() != null) {
        jsonWriter.name("recipients");
        this.recipientsAdapter.write(jsonWriter, object.recipients());
      }
      if (object.bccRecipients() != null) {
        jsonWriter.name("bcc_recipients");
        this.bccRecipientsAdapter.write(jsonWriter, object.bccRecipients());
      }
      if (object.metadataValues() != null) {
        // metadataValues is sent under "metadata", and read expects the same key.
        jsonWriter.name("metadata");
        this.metadataValuesAdapter.write(jsonWriter, object.metadataValues());
      }
      if (object.contentRetentionDuration() != null) {
        jsonWriter.name("content_retention_duration");
        this.contentRetentionDurationAdapter.write(jsonWriter, object.contentRetentionDuration());
      }
      if (object.deletePackageContentAfterDownloadDuration() != null) {
        jsonWriter.name("delete_package_content_after_download_duration");
        this.deletePackageContentAfterDownloadDurationAdapter.write(jsonWriter, object.deletePackageContentAfterDownloadDuration());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PackageApiEntity.CreateQuery read(final JsonReader jsonReader) throws IOException {
      // beginObject requires the next token to open an object, otherwise the reader throws before
      // any field is read.
      jsonReader.beginObject();
      // fileNames starts as an empty list instead of null, so a body with a missing or null
      // "file_names" still yields a non-null list; every other property defaults to null.
      List<String> fileNames = Collections.emptyList();
      String name = null;
      String description = null;
      String workspaceId = null;
      List<ContactApiEntity> recipients = null;
      List<ContactApiEntity> bccRecipients = null;
      List<DropboxMetadataValueEntity> metadataValues = null;
      Long contentRetentionDuration = null;
      Long deletePackageContentAfterDownloadDuration = null;
      // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
      // occurrence wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, leaving the local at its default: {"file_names":
        // null} gives the empty list and {"note": null} leaves description null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "file_names": {
            fileNames = this.fileNamesAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            continue;
          }
          case "note": {
            description = this.descriptionAdapter.read(jsonReader);
            continue;
          }
          case "workspace_id": {
            workspaceId = this.workspaceIdAdapter.read(jsonReader);
            continue;
          }
          case "recipients": {
            recipients = this.recipientsAdapter.read(jsonReader);
            continue;
          }
          case "bcc_recipients": {
            bccRecipients = this.bccRecipientsAdapter.read(jsonReader);
            continue;
          }
          case "metadata": {
            metadataValues = this.metadataValuesAdapter.read(jsonReader);
            continue;
          }
          case "content_retention_duration": {
            contentRetentionDuration = this.contentRetentionDurationAdapter.read(jsonReader);
            continue;
          }
          case "delete_package_content_after_download_duration": {
            deletePackageContentAfterDownloadDuration = this.deletePackageContentAfterDownloadDurationAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra fields
          // do not break parsing; the loop then reads the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // For example, {"name":"a","extra":1} ends the loop with name "a", fileNames empty and the
      // rest null. endObject then consumes the closing brace before the object is built.
      jsonReader.endObject();
      return new AutoValue_PackageApiEntity_CreateQuery(fileNames, name, description, workspaceId, recipients, bccRecipients, metadataValues, contentRetentionDuration, deletePackageContentAfterDownloadDuration);
    }
  }
}
