/*
 * Converts a reminder request with a single email property to and from JSON under the key "email".
 * write always emits the key and passes even a null email to the String adapter. read skips
 * unknown keys and JSON nulls, so {} and {"email":null} both give a null email, and a repeated
 * "email" key keeps the last value.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PrimaryApiEntity_SendReminders extends $AutoValue_PrimaryApiEntity_SendReminders {

  AutoValue_PrimaryApiEntity_SendReminders(
      final String email) {
    super(email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PrimaryApiEntity.SendReminders> {

    private final TypeAdapter<String> emailAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.emailAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PrimaryApiEntity.SendReminders object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("email");
      this.emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    public PrimaryApiEntity.SendReminders read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // email stays null unless a non-null "email" value is found.
      String email = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "email": {
            email = this.emailAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PrimaryApiEntity_SendReminders(email);
    }
  }
}
