/*
 * Converts a permission update request to and from JSON using Gson's streaming API. The request
 * holds only a list of access levels under the key "access_levels". write always emits that key.
 * read starts from an empty list, so a missing or null key yields an empty list rather than null.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_PermissionApiEntity_UpdateQuery extends $AutoValue_PermissionApiEntity_UpdateQuery {

  AutoValue_PermissionApiEntity_UpdateQuery(
      final List<PermissionApiEntity.AccessLevels> accessLevelList) {
    super(accessLevelList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PermissionApiEntity.UpdateQuery> {

    private final TypeAdapter<List<PermissionApiEntity.AccessLevels>> accessLevelListAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // The anonymous TypeToken keeps the list's element type, so Gson can choose the adapter for
      // the AccessLevels elements.
      this.accessLevelListAdapter = gson.getAdapter(
          new TypeToken<List<PermissionApiEntity.AccessLevels>>() {
          });
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PermissionApiEntity.UpdateQuery object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("access_levels");
      // A null list is passed to the adapter, so whether the key appears depends on the writer's
      // null-serialization setting.
      this.accessLevelListAdapter.write(jsonWriter, object.accessLevelList());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public PermissionApiEntity.UpdateQuery read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<PermissionApiEntity.AccessLevels> accessLevelList = Collections.emptyList();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "access_levels": {
            accessLevelList = this.accessLevelListAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Other keys are skipped, so {"access_levels":[],"x":1} reads as an empty list.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PermissionApiEntity_UpdateQuery(accessLevelList);
    }
  }
}
