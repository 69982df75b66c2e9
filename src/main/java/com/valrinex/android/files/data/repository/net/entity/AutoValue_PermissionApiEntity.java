/*
 * Converts a permission record between JSON and a Java value using Gson's streaming API. The
 * record holds ids for the permission, file and access target, an access type, a single access
 * level, a list of access levels, an inherited flag and a nested Tags object. The nested adapter
 * resolves one field adapter per property once, shares them between write and read, and uses
 * whatever adapters the Gson instance supplies for Tags and the enum types. Unlike the other
 * properties, inherited is a primitive boolean, so it is never null and reads as false when
 * absent.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PermissionApiEntity extends $AutoValue_PermissionApiEntity {

  /**
   * Forwards all eight values to the superclass unchanged.
   */
  AutoValue_PermissionApiEntity(final String id, final String fileId, final String accessId,
                                final PermissionApiEntity.AccessType accessType,
      final PermissionApiEntity.AccessLevel accessLevel,
      final List<PermissionApiEntity.AccessLevels> accessLevels, final boolean inherited,
      final PermissionApiEntity.Tags tags) {
    super(id, fileId, accessId, accessType, accessLevel, accessLevels, inherited, tags);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PermissionApiEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> fileIdAdapter;
    private final TypeAdapter<String> accessIdAdapter;
    private final TypeAdapter<PermissionApiEntity.AccessType> accessTypeAdapter;
    private final TypeAdapter<PermissionApiEntity.AccessLevel> accessLevelAdapter;
    private final TypeAdapter<List<PermissionApiEntity.AccessLevels>> accessLevelsAdapter;
    /**
     * The primitive inherited property goes through a Boolean adapter, so write boxes it and read
     * unboxes the result.
     */
    private final TypeAdapter<Boolean> inheritedAdapter;
    private final TypeAdapter<PermissionApiEntity.Tags> tagsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.fileIdAdapter = gson.getAdapter(String.class);
      this.accessIdAdapter = gson.getAdapter(String.class);
      this.accessTypeAdapter = gson.getAdapter(PermissionApiEntity.AccessType.class);
      this.accessLevelAdapter = gson.getAdapter(PermissionApiEntity.AccessLevel.class);
      // The anonymous TypeToken keeps the list's element type, so Gson can pick the adapter for
      // AccessLevels elements.
      this.accessLevelsAdapter = gson.getAdapter(
          new TypeToken<List<PermissionApiEntity.AccessLevels>>() {
          });
      this.inheritedAdapter = gson.getAdapter(Boolean.class);
      this.tagsAdapter = gson.getAdapter(PermissionApiEntity.Tags.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PermissionApiEntity object) throws IOException {
      // id, file_id, access_id, access_type and inherited always get a key, while access_level,
      // access_levels and tags are written only when non-null. Because inherited is primitive, its
      // key always carries true or false.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("file_id");
      this.fileIdAdapter.write(jsonWriter, object.fileId());
      jsonWriter.name("access_id");
      this.accessIdAdapter.write(jsonWriter, object.accessId());
      jsonWriter.name("access_type");
      this.accessTypeAdapter.write(jsonWriter, object.accessType());
      if (object.accessLevel() != null) {
        jsonWriter.name("access_level");
        this.accessLevelAdapter.write(jsonWriter, object.accessLevel());
      }
      if (object.accessLevels() != null) {
        jsonWriter.name("access_levels");
        this.accessLevelsAdapter.write(jsonWriter, object.accessLevels());
      }
      jsonWriter.name("inherited");
      this.inheritedAdapter.write(jsonWriter, object.inherited());
      if (object.tags() != null) {
        jsonWriter.name("tags");
        this.tagsAdapter.write(jsonWriter, object.tags());
      }
      jsonWriter.endObject();
    }

    @Override
    public PermissionApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String fileId = null;
      String accessId = null;
      PermissionApiEntity.AccessType accessType = null;
      PermissionApiEntity.AccessLevel accessLevel = null;
      List<PermissionApiEntity.AccessLevels> accessLevels = null;
      // inherited starts at false, so a body without "inherited", or with "inherited": null, gives
      // false.
      boolean inherited = false;
      PermissionApiEntity.Tags tags = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON nulls keeps each local at its default, and it means the Boolean adapter at
        // "inherited" is only reached with a non-null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            continue;
          }
          case "file_id": {
            fileId = this.fileIdAdapter.read(jsonReader);
            continue;
          }
          case "access_id": {
            accessId = this.accessIdAdapter.read(jsonReader);
            continue;
          }
          case "access_type": {
            accessType = this.accessTypeAdapter.read(jsonReader);
            continue;
          }
          case "access_level": {
            accessLevel = this.accessLevelAdapter.read(jsonReader);
            continue;
          }
          case "access_levels": {
            accessLevels = this.accessLevelsAdapter.read(jsonReader);
            continue;
          }
          case "inherited": {
            inherited = this.inheritedAdapter.read(jsonReader);
            continue;
          }
          case "tags": {
            tags = this.tagsAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped with their values, nested objects included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"id":"p1","inherited":true,"other":{}} yields id "p1", inherited true and
      // every other property null.
      return new AutoValue_PermissionApiEntity(id, fileId, accessId, accessType, accessLevel,
                                               accessLevels, inherited, tags
      );
    }
  }
}
