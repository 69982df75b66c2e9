/*
 * Turns WorkspaceApiEntity values into JSON objects and back through Gson. The outer class only
 * forwards fourteen values, in a fixed order, to its superclass constructor. The nested adapter
 * resolves one delegate adapter per property from a Gson instance once, then uses them in write
 * and read. Writing always emits id and name, and emits every other property only when it is
 * non-null. Reading accepts keys in any order, treats a JSON null like an absent key, skips keys
 * it does not know, and passes the collected values to the constructor in that same order.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_WorkspaceApiEntity extends $AutoValue_WorkspaceApiEntity {

  /**
   * Arguments are positional and several share a type, so the order here and at the read call must
   * match the superclass constructor exactly; swapping fileId and nodeId, for example, would still
   * compile.
   */
  AutoValue_WorkspaceApiEntity(
      String id,
      String name,
      String description,
      String fileId,
      String nodeId,
      String imageType,
      Boolean allowPackageLevelExpirations,
      Long contentRetentionDuration,
      Long deletePackageContentAfterDownloadDuration,
      Boolean externalPackageSendingAllowed,
      Boolean collaborationWithEmailsAllowed,
      Boolean collaborationWhitelistEnabled,
      String imageUrl,
      Boolean member) {
    super(id, name, description, fileId, nodeId, imageType, allowPackageLevelExpirations, contentRetentionDuration, deletePackageContentAfterDownloadDuration, externalPackageSendingAllowed, collaborationWithEmailsAllowed, collaborationWhitelistEnabled, imageUrl, member);
  }

  /**
   * Each delegate is fetched once in the constructor, so no per-value adapter lookup happens
   * during write or read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<WorkspaceApiEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> fileIdAdapter;
    private final TypeAdapter<String> nodeIdAdapter;
    private final TypeAdapter<String> imageTypeAdapter;
    private final TypeAdapter<Boolean> allowPackageLevelExpirationsAdapter;
    private final TypeAdapter<Long> contentRetentionDurationAdapter;
    private final TypeAdapter<Long> deletePackageContentAfterDownloadDurationAdapter;
    private final TypeAdapter<Boolean> externalPackageSendingAllowedAdapter;
    private final TypeAdapter<Boolean> collaborationWithEmailsAllowedAdapter;
    private final TypeAdapter<Boolean> collaborationWhitelistEnabledAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<Boolean> memberAdapter;

    /**
     * Adapters are resolved here from the given Gson, so any adapter that Gson has registered for
     * String, Boolean or Long is the one used for these properties; it must be registered before
     * this constructor runs.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.fileIdAdapter = gson.getAdapter(String.class);
      this.nodeIdAdapter = gson.getAdapter(String.class);
      this.imageTypeAdapter = gson.getAdapter(String.class);
      this.allowPackageLevelExpirationsAdapter = gson.getAdapter(Boolean.class);
      this.contentRetentionDurationAdapter = gson.getAdapter(Long.class);
      this.deletePackageContentAfterDownloadDurationAdapter = gson.getAdapter(Long.class);
      this.externalPackageSendingAllowedAdapter = gson.getAdapter(Boolean.class);
      this.collaborationWithEmailsAllowedAdapter = gson.getAdapter(Boolean.class);
      this.collaborationWhitelistEnabledAdapter = gson.getAdapter(Boolean.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.memberAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * Expects a non-null object, since it calls object.id() without a check. For an entity with id
     * "w1", name "Team", member true and everything else null, the output is
     * {"id":"w1","name":"Team","member":true}.
     */
    @Override
    public void write(JsonWriter jsonWriter, WorkspaceApiEntity object) throws IOException {
      jsonWriter.beginObject();
      // id and name have no null guard: they are handed to their adapters whatever their value.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // From here on each property is written only when non-null, so a missing key and a null one
      // both read back as null.
      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description());
      }
      if (object.fileId() != null) {
        // The Java property fileId travels under the key home_file_id, and nodeId below under
        // home_node_id; most other keys are the snake_case form of the property name.
        jsonWriter.name("home_file_id");
        fileIdAdapter.write(jsonWriter, object.fileId());
      }
      if (object.nodeId() != null) {
        jsonWriter.name("home_node_id");
        nodeIdAdapter.write(jsonWriter, object.nodeId());
      }
      if (object.imageType() != null) {
        jsonWriter.name("image_type");
        imageTypeAdapter.write(jsonWriter, object.imageType());
      }
      if (object.allowPackageLevelExpirations() != null) {
        jsonWriter.name("allow_package_level_expirations");
        allowPackageLevelExpirationsAdapter.write(jsonWriter, object.allowPackageLevelExpirations());
      }
      if (object.contentRetentionDuration() != null) {
        jsonWriter.name("content_retention_duration");
        contentRetentionDurationAdapter.write(jsonWriter, object.contentRetentionDuration());
      }
      if (object.deletePackageContentAfterDownloadDuration() != null) {
        jsonWriter.name("delete_package_content_after_download_duration");
        deletePackageContentAfterDownloadDurationAdapter.write(jsonWriter, object.deletePackageContentAfterDownloadDuration());
      }
      if (object.externalPackageSendingAllowed() != null) {
        jsonWriter.name("external_package_sending_allowed");
        externalPackageSendingAllowedAdapter.write(jsonWriter, object.externalPackageSendingAllowed());
      }
      if (object.collaborationWithEmailsAllowed() != null) {
        jsonWriter.name("collaboration_with_emails_allowed");
        collaborationWithEmailsAllowedAdapter.write(jsonWriter, object.collaborationWithEmailsAllowed());
      }
      if (object.collaborationWhitelistEnabled() != null) {
        jsonWriter.name("collaboration_whitelist_enabled");
        collaborationWhitelistEnabledAdapter.write(jsonWriter, object.collaborationWhitelistEnabled());
      }
      if (object.imageUrl() != null) {
        jsonWriter.name("image_url");
        imageUrlAdapter.write(jsonWriter, object.imageUrl());
      }
      // The accessor is isMember(), yet the key is plain member, the same key read handles.
      if (object.isMember() != null) {
        jsonWriter.name("member");
        memberAdapter.write(jsonWriter, object.isMember());
      }
      jsonWriter.endObject();
    }

    @Override
    public WorkspaceApiEntity read(JsonReader jsonReader) throws IOException {
      // Requires the reader to sit at the start of an object; beginObject throws on any other
      // token, a top-level JSON null included.
      jsonReader.beginObject();
      // Every local starts as null, so a key that never appears yields null for that property; a
      // body of {} builds an entity with all fourteen values null.
      String id = null;
      String name = null;
      String description = null;
      String fileId = null;
      String nodeId = null;
      String imageType = null;
      Boolean allowPackageLevelExpirations = null;
      Long contentRetentionDuration = null;
      Long deletePackageContentAfterDownloadDuration = null;
      Boolean externalPackageSendingAllowed = null;
      Boolean collaborationWithEmailsAllowed = null;
      Boolean collaborationWhitelistEnabled = null;
      String imageUrl = null;
      Boolean member = null;
      // Keys are handled one at a time in whatever order they arrive; if a key repeats, the last
      // value read overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here and the local keeps its null, so "description": null and an
        // absent description give the same result, and no delegate is ever asked to read a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "home_file_id": {
            fileId = fileIdAdapter.read(jsonReader);
            break;
          }
          case "home_node_id": {
            nodeId = nodeIdAdapter.read(jsonReader);
            break;
          }
          case "image_type": {
            imageType = imageTypeAdapter.read(jsonReader);
            break;
          }
          case "allow_package_level_expirations": {
            allowPackageLevelExpirations = allowPackageLevelExpirationsAdapter.read(jsonReader);
            break;
          }
          case "content_retention_duration": {
            // A value the delegate cannot parse, such as "abc" for this Long, makes its read throw
            // and ends this method without an entity.
            contentRetentionDuration = contentRetentionDurationAdapter.read(jsonReader);
            break;
          }
          case "delete_package_content_after_download_duration": {
            deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDurationAdapter.read(jsonReader);
            break;
          }
          case "external_package_sending_allowed": {
            externalPackageSendingAllowed = externalPackageSendingAllowedAdapter.read(jsonReader);
            break;
          }
          case "collaboration_with_emails_allowed": {
            collaborationWithEmailsAllowed = collaborationWithEmailsAllowedAdapter.read(jsonReader);
            break;
          }
          case "collaboration_whitelist_enabled": {
            collaborationWhitelistEnabled = collaborationWhitelistEnabledAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          case "member": {
            member = memberAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects and arrays
          // included, so extra keys do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the reader on the token after this object for the
      // caller.
      jsonReader.endObject();
      return new AutoValue_WorkspaceApiEntity(
          id,
          name,
          description,
          fileId,
          nodeId,
          imageType,
          allowPackageLevelExpirations,
          contentRetentionDuration,
          deletePackageContentAfterDownloadDuration,
          externalPackageSendingAllowed,
          collaborationWithEmailsAllowed,
          collaborationWhitelistEnabled,
          imageUrl,
          member);
    }
  }

}
