/*
 * Converts a permission-creation request between JSON and a Java value using Gson's streaming API.
 * The request holds a file id, an access id, an access type, a list of access levels and a tag
 * entity. The nested adapter looks up one field adapter per property in its constructor and uses
 * them in both directions. write emits every property unconditionally, while read tolerates
 * missing keys and defaults the access-level list to empty.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.valrinex.android.files.data.entity.TagEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PermissionApiEntity_CreateQuery extends $AutoValue_PermissionApiEntity_CreateQuery {

  /**
   * Forwards the five values to the superclass unchanged.
   */
  AutoValue_PermissionApiEntity_CreateQuery(
      final String fileId,
      final String accessId,
      final PermissionApiEntity.AccessType accessType,
      final List<PermissionApiEntity.AccessLevels> accessLevels,
      final TagEntity tags) {
    super(fileId, accessId, accessType, accessLevels, tags);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PermissionApiEntity.CreateQuery> {

    private final TypeAdapter<String> fileIdAdapter;
    private final TypeAdapter<String> accessIdAdapter;
    private final TypeAdapter<PermissionApiEntity.AccessType> accessTypeAdapter;
    private final TypeAdapter<List<PermissionApiEntity.AccessLevels>> accessLevelsAdapter;
    private final TypeAdapter<TagEntity> tagsAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.fileIdAdapter = gson.getAdapter(String.class);
      this.accessIdAdapter = gson.getAdapter(String.class);
      this.accessTypeAdapter = gson.getAdapter(PermissionApiEntity.AccessType.class);
      this.accessLevelsAdapter = gson.getAdapter(
          new TypeToken<List<PermissionApiEntity.AccessLevels>>() {
          });
      // tags uses the adapter Gson supplies for TagEntity, a different type from the Tags nested
      // in PermissionApiEntity.
      this.tagsAdapter = gson.getAdapter(TagEntity.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PermissionApiEntity.CreateQuery object) throws IOException {
      // All five keys are always emitted in this order. A null property is passed to its adapter,
      // so whether its key appears depends on the writer's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("file_id");
      this.fileIdAdapter.write(jsonWriter, object.fileId());
      jsonWriter.name("access_id");
      this.accessIdAdapter.write(jsonWriter, object.accessId());
      jsonWriter.name("access_type");
      this.accessTypeAdapter.write(jsonWriter, object.accessType());
      jsonWriter.name("access_levels");
      this.accessLevelsAdapter.write(jsonWriter, object.accessLevels());
      jsonWriter.name("tags");
      this.tagsAdapter.write(jsonWriter, object.tags());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PermissionApiEntity.CreateQuery read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String fileId = null;
      String accessId = null;
      PermissionApiEntity.AccessType accessType = null;
      // The access-level list defaults to empty, so a missing or null "access_levels" still gives
      // a non-null list; the other properties default to null.
      List<PermissionApiEntity.AccessLevels> accessLevels = Collections.emptyList();
      TagEntity tags = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and skipped, so the local keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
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
          case "access_levels": {
            accessLevels = this.accessLevelsAdapter.read(jsonReader);
            continue;
          }
          case "tags": {
            tags = this.tagsAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped with their values, and a repeated known key keeps its last
          // value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"file_id":"f","tags":null} gives fileId "f", an empty access-level list and
      // null for the rest.
      return new AutoValue_PermissionApiEntity_CreateQuery(fileId, accessId, accessType,
                                                           accessLevels, tags
      );
    }
  }
}
