/*
 * Converts ContactAutocompleteApiEntity to and from JSON, using the snake_case keys source_id and
 * source_type alongside name and email. Its GsonTypeAdapter gets a delegate per field from Gson
 * when it is built and sends every value through that delegate in both directions. On read, values
 * collect in locals, and the entity is built only after the closing brace.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContactAutocompleteApiEntity extends $AutoValue_ContactAutocompleteApiEntity {

  AutoValue_ContactAutocompleteApiEntity(
      String sourceId,
      ContactAutocompleteApiEntity.SourceType sourceType,
      String name,
      String email) {
    super(sourceId, sourceType, name, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactAutocompleteApiEntity> {

    private final TypeAdapter<String> sourceIdAdapter;
    private final TypeAdapter<ContactAutocompleteApiEntity.SourceType> sourceTypeAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> emailAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.sourceIdAdapter = gson.getAdapter(String.class);
      this.sourceTypeAdapter = gson.getAdapter(ContactAutocompleteApiEntity.SourceType.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactAutocompleteApiEntity object)
        throws IOException {
      // source_id, source_type and name are written unconditionally, so their keys always appear;
      // only email is left out when it is null.
      jsonWriter.beginObject();
      jsonWriter.name("source_id");
      sourceIdAdapter.write(jsonWriter, object.sourceId());
      jsonWriter.name("source_type");
      sourceTypeAdapter.write(jsonWriter, object.sourceType());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      if (object.email() != null) {
        jsonWriter.name("email");
        emailAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.endObject();
    }

    @Override
    public ContactAutocompleteApiEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String sourceId = null;
      ContactAutocompleteApiEntity.SourceType sourceType = null;
      String name = null;
      String email = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so the matching local keeps its null default, the same result
        // as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "source_id": {
            sourceId = sourceIdAdapter.read(jsonReader);
            break;
          }
          case "source_type": {
            sourceType = sourceTypeAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          // The value of any other key is skipped whole, so fields this type does not model are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Missing keys are not detected here; each absent or null value reaches the constructor as
      // null.
      return new AutoValue_ContactAutocompleteApiEntity(sourceId, sourceType, name, email);
    }
  }
}
