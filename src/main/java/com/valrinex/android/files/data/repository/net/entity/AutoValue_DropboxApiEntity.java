/*
 * Converts DropboxApiEntity to and from JSON. The entity covers identity and naming, a list of
 * DropboxMetadataEntity items, workspace references, an Instant deadline and three flags. The
 * GsonTypeAdapter builds one delegate per field from the Gson it receives, including a
 * parameterised list adapter and an Instant adapter, so the JSON shape of metadata, workspace and
 * the timestamp depends on what that Gson resolves. write always emits id, name and the flags, and
 * emits the rest only when non-null. read accepts any key order, nulls and unknown keys, then
 * builds the entity in one constructor call.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.valrinex.android.files.data.entity.DropboxMetadataEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.threeten.bp.Instant;

final class AutoValue_DropboxApiEntity extends $AutoValue_DropboxApiEntity {

  /**
   * Takes eleven values by position: the first eight are references that may be null, and the last
   * three are primitive flags.
   */
  AutoValue_DropboxApiEntity(
      String id,
      String name,
      String description,
      List<DropboxMetadataEntity> metadata,
      String workspaceId,
      String imageUrl,
      WorkspaceApiEntity workspace,
      Instant submitExpiresAt,
      boolean canReceivePackages,
      boolean canSubmitPackages,
      boolean manager) {
    super(id, name, description, metadata, workspaceId, imageUrl, workspace, submitExpiresAt, canReceivePackages, canSubmitPackages, manager);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DropboxApiEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<List<DropboxMetadataEntity>> metadataAdapter;
    private final TypeAdapter<String> workspaceIdAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<WorkspaceApiEntity> workspaceAdapter;
    private final TypeAdapter<Instant> submitExpiresAtAdapter;
    private final TypeAdapter<Boolean> canReceivePackagesAdapter;
    private final TypeAdapter<Boolean> canSubmitPackagesAdapter;
    private final TypeAdapter<Boolean> managerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the List<DropboxMetadataEntity> type argument at
      // runtime, which a List.class literal would lose to erasure. With it, Gson decodes each
      // element as DropboxMetadataEntity rather than as a generic map.
      this.metadataAdapter = gson.getAdapter(new TypeToken<List<DropboxMetadataEntity>>() {
      });
      this.workspaceIdAdapter = gson.getAdapter(String.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.workspaceAdapter = gson.getAdapter(WorkspaceApiEntity.class);
      this.submitExpiresAtAdapter = gson.getAdapter(Instant.class);
      this.canReceivePackagesAdapter = gson.getAdapter(Boolean.class);
      this.canSubmitPackagesAdapter = gson.getAdapter(Boolean.class);
      this.managerAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DropboxApiEntity object) throws IOException {
      jsonWriter.beginObject();
      // id and name are written even when null; the six fields after them are each written only
      // when non-null.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      if (object.description() != null) {
        jsonWriter.name("description");
        descriptionAdapter.write(jsonWriter, object.description());
      }
      if (object.metadata() != null) {
        // The Java field metadata travels under the JSON key metadata_schema, and read's
        // "metadata_schema" case maps it back, so both spellings must change together.
        jsonWriter.name("metadata_schema");
        metadataAdapter.write(jsonWriter, object.metadata());
      }
      if (object.workspaceId() != null) {
        jsonWriter.name("workspace_id");
        workspaceIdAdapter.write(jsonWriter, object.workspaceId());
      }
      if (object.imageUrl() != null) {
        jsonWriter.name("image_url");
        imageUrlAdapter.write(jsonWriter, object.imageUrl());
      }
      if (object.workspace() != null) {
        jsonWriter.name("workspace");
        workspaceAdapter.write(jsonWriter, object.workspace());
      }
      if (object.submitExpiresAt() != null) {
        // This key and the three flag keys below are spelled in camelCase, and read's cases use
        // the same spelling, so a write followed by a read keeps these values.
        jsonWriter.name("submitExpiresAt");
        submitExpiresAtAdapter.write(jsonWriter, object.submitExpiresAt());
      }
      // The three flags are primitives and always written, so a default entity carries false for
      // each.
      jsonWriter.name("canReceivePackages");
      canReceivePackagesAdapter.write(jsonWriter, object.canReceivePackages());
      jsonWriter.name("canSubmitPackages");
      canSubmitPackagesAdapter.write(jsonWriter, object.canSubmitPackages());
      jsonWriter.name("manager");
      managerAdapter.write(jsonWriter, object.manager());
      jsonWriter.endObject();
    }

    @Override
    public DropboxApiEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String description = null;
      List<DropboxMetadataEntity> metadata = null;
      String workspaceId = null;
      String imageUrl = null;
      WorkspaceApiEntity workspace = null;
      Instant submitExpiresAt = null;
      // The flags start at false, so a missing or null key reads as false. For example,
      // {"id":"a","manager":true} gives canReceivePackages false, canSubmitPackages false and
      // manager true.
      boolean canReceivePackages = false;
      boolean canSubmitPackages = false;
      boolean manager = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, which leaves the defaults in place and keeps nulls
        // away from the Boolean delegates whose results are unboxed below.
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
          case "metadata_schema": {
            metadata = metadataAdapter.read(jsonReader);
            break;
          }
          case "workspace_id": {
            workspaceId = workspaceIdAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          case "workspace": {
            workspace = workspaceAdapter.read(jsonReader);
            break;
          }
          case "submitExpiresAt": {
            submitExpiresAt = submitExpiresAtAdapter.read(jsonReader);
            break;
          }
          case "canReceivePackages": {
            canReceivePackages = canReceivePackagesAdapter.read(jsonReader);
            break;
          }
          case "canSubmitPackages": {
            canSubmitPackages = canSubmitPackagesAdapter.read(jsonReader);
            break;
          }
          case "manager": {
            manager = managerAdapter.read(jsonReader);
            break;
          }
          // Any unlisted key lands here and is skipped. That includes "metadata" and
          // "submit_expires_at", because this type expects "metadata_schema" and
          // "submitExpiresAt".
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's positional order; swapping two same-typed values,
      // such as workspaceId and imageUrl, would still compile.
      return new AutoValue_DropboxApiEntity(id, name, description, metadata, workspaceId, imageUrl, workspace, submitExpiresAt, canReceivePackages, canSubmitPackages, manager);
    }
  }
}
