/*
 * Gson adapter for a metadata field definition: a name, a required flag, an input type and an
 * optional list of choices. write always emits "name", "required" and "input_type", and emits
 * "choices" only when it is non-null. The JSON key for inputType is "input_type", so renaming
 * either side breaks round trips. read collects keys in any order, skips JSON nulls and unknown
 * keys, and builds the value from what it found.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DropboxMetadataEntity extends $AutoValue_DropboxMetadataEntity {
  AutoValue_DropboxMetadataEntity(
      String name,
      boolean required,
      DropboxMetadataInputType inputType,
      @Nullable List<String> choices) {
    super(name, required, inputType, choices);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DropboxMetadataEntity> {
    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<Boolean> requiredAdapter;

    private final TypeAdapter<DropboxMetadataInputType> inputTypeAdapter;

    private final TypeAdapter<List<String>> choicesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.requiredAdapter = gson.getAdapter(Boolean.class);
      this.inputTypeAdapter = gson.getAdapter(DropboxMetadataInputType.class);
      // The anonymous TypeToken subclass keeps the List<String> element type, which a class
      // literal cannot express, so the list is read as strings.
      this.choicesAdapter = gson.getAdapter(new TypeToken<List<String>>() { });
    }

    @Override
    public void write(JsonWriter jsonWriter, DropboxMetadataEntity object) throws IOException {
      jsonWriter.beginObject();

      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());

      jsonWriter.name("required");
      // required() is a primitive boolean and is boxed to Boolean for the adapter.
      requiredAdapter.write(jsonWriter, object.required());

      jsonWriter.name("input_type");
      inputTypeAdapter.write(jsonWriter, object.inputType());

      if (object.choices() != null) {
        jsonWriter.name("choices");
        choicesAdapter.write(jsonWriter, object.choices());
      }

      jsonWriter.endObject();
    }

    @Override
    public DropboxMetadataEntity read(JsonReader jsonReader) throws IOException {
      String name = null;
      // A primitive default applies here: when "required" is missing or null, the value becomes
      // false, while the object fields stay null.
      boolean required = false;
      DropboxMetadataInputType inputType = null;
      List<String> choices = null;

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

          case "required":
            // The result is unboxed into the boolean. A JSON null for this key was already skipped
            // above, so only a non-null token reaches this read.
            required = requiredAdapter.read(jsonReader);
            break;

          case "input_type":
            inputType = inputTypeAdapter.read(jsonReader);
            break;

          case "choices":
            choices = choicesAdapter.read(jsonReader);
            break;

          default:
            jsonReader.skipValue();
            break;
        }
      }

      jsonReader.endObject();

      // Keys absent from the input arrive as null, or false for required. For example,
      // {"name":"x"} gives required false and a null inputType and choices.
      return new AutoValue_DropboxMetadataEntity(
          name,
          required,
          inputType,
          choices);
    }
  }
}
