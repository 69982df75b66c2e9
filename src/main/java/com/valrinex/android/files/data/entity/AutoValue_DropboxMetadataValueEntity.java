/*
 * Gson adapter for a filled-in metadata value: a field name, a set of chosen values and an input
 * type. write always emits "name", and emits "values" and "input_type" only when they are
 * non-null. read collects keys in any order and treats JSON nulls and unknown keys as absent. It
 * then builds the value with null for anything missing.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

final class AutoValue_DropboxMetadataValueEntity extends $AutoValue_DropboxMetadataValueEntity {
  AutoValue_DropboxMetadataValueEntity(
      String name,
      Set<String> values,
      DropboxMetadataInputType inputType) {
    super(name, values, inputType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DropboxMetadataValueEntity> {
    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<Set<String>> valuesAdapter;

    private final TypeAdapter<DropboxMetadataInputType> inputTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      // The TypeToken keeps Set<String> as the target type, so a JSON array is read into a set of
      // strings.
      this.valuesAdapter = gson.getAdapter(new TypeToken<Set<String>>() { });
      this.inputTypeAdapter = gson.getAdapter(DropboxMetadataInputType.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DropboxMetadataValueEntity object) throws IOException {
      jsonWriter.beginObject();

      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());

      if (object.values() != null) {
        jsonWriter.name("values");
        valuesAdapter.write(jsonWriter, object.values());
      }

      // inputType is optional on write here, whereas the field-definition adapter always writes
      // "input_type".
      if (object.inputType() != null) {
        jsonWriter.name("input_type");
        inputTypeAdapter.write(jsonWriter, object.inputType());
      }

      jsonWriter.endObject();
    }

    @Override
    public DropboxMetadataValueEntity read(JsonReader jsonReader) throws IOException {
      String name = null;
      Set<String> values = null;
      DropboxMetadataInputType inputType = null;

      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        switch (jsonName) {
          case "name":
            name = nameAdapter.read(jsonReader);
            break;

          case "values":
            // Because the result is a Set, duplicates collapse: ["a","a"] yields a one-element
            // set.
            values = valuesAdapter.read(jsonReader);
            break;

          case "input_type":
            inputType = inputTypeAdapter.read(jsonReader);
            break;

          default:
            jsonReader.skipValue();
            break;
        }
      }

      jsonReader.endObject();

      // Missing keys are passed as null; for example, {"values":["a"]} gives a null name and a
      // null inputType.
      return new AutoValue_DropboxMetadataValueEntity(
          name,
          values,
          inputType);
    }
  }
}
