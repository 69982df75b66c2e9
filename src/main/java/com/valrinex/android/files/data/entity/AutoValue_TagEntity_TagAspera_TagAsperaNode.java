/*
 * Pairs an access key with a file id, both nullable strings, and converts them to and from a
 * two-key JSON object with Gson. Writing pulls both values through the accessors. Reading fills
 * locals from the keys "access_key" and "file_id" and builds a new instance from them.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TagEntity_TagAspera_TagAsperaNode extends $AutoValue_TagEntity_TagAspera_TagAsperaNode {

  AutoValue_TagEntity_TagAspera_TagAsperaNode(
      @Nullable final String accessKey,
      @Nullable final String fileId) {
    super(
        accessKey,
        fileId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TagEntity.TagAspera.TagAsperaNode> {
    private final TypeAdapter<String> accessKeyAdapter;
    private final TypeAdapter<String> fileIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.accessKeyAdapter = gson.getAdapter(String.class);
      this.fileIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        TagEntity.TagAspera.TagAsperaNode object) throws IOException {
      jsonWriter.beginObject();
      // Both keys are always written, null or not. A null value is passed on to the String
      // adapter, and the writer's serializeNulls setting decides whether it appears in the output.
      jsonWriter.name("access_key");
      accessKeyAdapter.write(jsonWriter, object.accessKey());
      jsonWriter.name("file_id");
      fileIdAdapter.write(jsonWriter, object.fileId());
      jsonWriter.endObject();
    }

    @Override
    public TagEntity.TagAspera.TagAsperaNode read(JsonReader jsonReader) throws IOException {
      String _accessKey = null;
      String _fileId = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values and unknown keys are both skipped, so either field may end up null. An empty
        // object yields an instance with both fields null. If a key repeats, the last value wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "access_key": {
            _accessKey = accessKeyAdapter.read(jsonReader);
            break;
          }
          case "file_id": {
            _fileId = fileIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TagEntity_TagAspera_TagAsperaNode(
          _accessKey,
          _fileId);
    }
  }
}
