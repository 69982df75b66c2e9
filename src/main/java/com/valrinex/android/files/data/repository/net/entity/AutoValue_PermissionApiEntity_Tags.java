/*
 * Converts a permission's tags object to and from JSON; its one property, urlToken, maps to the
 * key "url_token". Writing omits the key when the value is null, giving {}. Reading turns a
 * missing or null key into null and skips unknown keys, so {} and {"url_token":null} both read as
 * a Tags with a null urlToken.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PermissionApiEntity_Tags extends $AutoValue_PermissionApiEntity_Tags {

  AutoValue_PermissionApiEntity_Tags(
      final Boolean urlToken) {
    super(urlToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PermissionApiEntity.Tags> {

    private final TypeAdapter<Boolean> urlTokenAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.urlTokenAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PermissionApiEntity.Tags object) throws IOException {
      jsonWriter.beginObject();
      // Only a non-null flag is written, so true or false round-trips and null becomes an absent
      // key.
      if (object.urlToken() != null) {
        jsonWriter.name("url_token");
        this.urlTokenAdapter.write(jsonWriter, object.urlToken());
      }
      jsonWriter.endObject();
    }

    @Override
    public PermissionApiEntity.Tags read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Boolean urlToken = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "url_token": {
            urlToken = this.urlTokenAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Any other key has its value skipped, so {"url_token":true,"x":[1]} reads as urlToken
            // true.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PermissionApiEntity_Tags(urlToken);
    }
  }
}
