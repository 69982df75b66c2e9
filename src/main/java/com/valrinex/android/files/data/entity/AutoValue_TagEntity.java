/*
 * Maps TagEntity to a JSON object whose single key "aspera" holds the nested TagAspera value. That
 * value is read and written by the adapter Gson supplies for TagAspera. On read, a missing key, a
 * JSON null or only unknown keys leave tagAspera null.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TagEntity extends $AutoValue_TagEntity {

  AutoValue_TagEntity(
      TagEntity.TagAspera tagAspera) {
    super(tagAspera);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TagEntity> {
    private final TypeAdapter<TagEntity.TagAspera> tagAsperaAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.tagAsperaAdapter = gson.getAdapter(TagEntity.TagAspera.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TagEntity object) throws IOException {
      jsonWriter.beginObject();
      // Unlike the other adapters here, the key is always written, even when tagAspera() returns
      // null; the delegate adapter decides what a null value becomes.
      jsonWriter.name("aspera");
      tagAsperaAdapter.write(jsonWriter, object.tagAspera());
      jsonWriter.endObject();
    }

    @Override
    public TagEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      TagEntity.TagAspera tagAspera = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "aspera": {
            tagAspera = tagAsperaAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, so only "aspera" affects the result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TagEntity(tagAspera);
    }
  }
}
