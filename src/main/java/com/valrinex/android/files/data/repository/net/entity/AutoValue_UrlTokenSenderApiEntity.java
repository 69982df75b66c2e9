/*
 * Converts a URL token sender between its Java value and JSON with Gson. write always emits "id"
 * and adds "workspace_id" only when it is non-null. read scans the object's keys in any order,
 * ignores nulls and unknown keys, and passes whatever it found to the constructor.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Sender of a URL token: its id and, when known, its workspace id.
 */
final class AutoValue_UrlTokenSenderApiEntity extends $AutoValue_UrlTokenSenderApiEntity {
  AutoValue_UrlTokenSenderApiEntity(
      final String id,
      final String workspaceId) {
    super(
        id,
        workspaceId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UrlTokenSenderApiEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> workspaceIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both properties are strings, so the two fields hold adapters for the same type taken from
      // the given Gson.
      this.idAdapter = gson.getAdapter(String.class);
      this.workspaceIdAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final UrlTokenSenderApiEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      // A missing workspace id is omitted from the output instead of written as null, giving for
      // example {"id":"s1"}.
      if (object.workspaceId() != null) {
        jsonWriter.name("workspace_id");
        this.workspaceIdAdapter.write(jsonWriter, object.workspaceId());
      }
      jsonWriter.endObject();
    }

    @Override
    public UrlTokenSenderApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String workspaceId = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null value leaves the local null, the same as an absent key, so either way the
        // constructor receives null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "workspace_id": {
            workspaceId = this.workspaceIdAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UrlTokenSenderApiEntity(
          id,
          workspaceId);
    }
  }
}
