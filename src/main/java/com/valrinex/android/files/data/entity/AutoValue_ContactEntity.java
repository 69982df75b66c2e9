/*
 * Converts a contact value to and from a JSON object through Gson, using field adapters fetched
 * once for each Gson instance. write always emits "type" and emits each of "id", "name", "email"
 * and "expiresAt" only when it is non-null, so a null field is left out rather than written as
 * JSON null. read accepts keys in any order and treats explicit JSON nulls and unknown keys as
 * absent. It then passes whatever it collected to the constructor, so a key that never appears
 * reaches it as null.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

final class AutoValue_ContactEntity extends $AutoValue_ContactEntity {
  AutoValue_ContactEntity(
      @Nullable String id,
      ContactEntity.Type type,
      @Nullable String name,
      @Nullable String email,
      @Nullable Instant expiresAt) {
    super(id, type, name, email, expiresAt);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<Type> typeAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> emailAdapter;

    private final TypeAdapter<Instant> expiresAtAdapter;

    /**
     * Adapters are resolved once here and reused by every write and read, so the Gson instance
     * passed in decides how Type and Instant values are encoded.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(Type.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.expiresAtAdapter = gson.getAdapter(Instant.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactEntity object) throws IOException {
      jsonWriter.beginObject();
      if (object.id() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.id());
      }

      // Unlike the other fields, "type" has no null check, so the key is emitted on every call and
      // a null type is handed straight to typeAdapter.write.
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());

      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }

      if (object.email() != null) {
        jsonWriter.name("email");
        emailAdapter.write(jsonWriter, object.email());
      }

      if (object.expiresAt() != null) {
        jsonWriter.name("expiresAt");
        expiresAtAdapter.write(jsonWriter, object.expiresAt());
      }

      jsonWriter.endObject();
    }

    @Override
    public ContactEntity read(JsonReader jsonReader) throws IOException {
      String id = null;
      String name = null;
      Type type = null;
      String email = null;
      Instant expiresAt = null;

      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // A JSON null is consumed before the switch, so {"name": null} leaves name null exactly as
        // a missing key would, and the field adapters never see a null token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }

        // If a key repeats, the later value overwrites the earlier one.
        switch (jsonName) {
          case "id":
            id = idAdapter.read(jsonReader);
            break;

          case "type":
            type = typeAdapter.read(jsonReader);
            break;

          case "name":
            name = nameAdapter.read(jsonReader);
            break;

          case "email":
            email = emailAdapter.read(jsonReader);
            break;

          case "expiresAt":
            expiresAt = expiresAtAdapter.read(jsonReader);
            break;

          // Unrecognised keys are skipped together with their whole value, nested objects
          // included, so extra fields in the input do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }

      jsonReader.endObject();

      // Values never seen in the input, type included, are passed on as null.
      return new AutoValue_ContactEntity(
          id,
          type,
          name,
          email,
          expiresAt);
    }
  }
}
