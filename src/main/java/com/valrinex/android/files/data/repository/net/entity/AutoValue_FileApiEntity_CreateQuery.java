/*
 * Converts a request to create a file or folder, carrying only its type and name, to and from a
 * two-key JSON object. A nested Gson adapter does the work, and its constructor fetches one
 * adapter per field. Writing always emits type then name. Reading accepts them in any order,
 * leaves a missing or null key as null, and skips unknown keys.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FileApiEntity_CreateQuery extends $AutoValue_FileApiEntity_CreateQuery {

  @SuppressWarnings("unchecked")
  AutoValue_FileApiEntity_CreateQuery(
      FileApiEntity.Type type,
      String name) {
    super(type, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FileApiEntity.CreateQuery> {

    private final TypeAdapter<FileApiEntity.Type> typeAdapter;
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(FileApiEntity.Type.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, FileApiEntity.CreateQuery object) throws IOException {
      out.beginObject();
      out.name("type");
      // There is no null check, so a null type is passed to the type adapter rather than being
      // left out.
      typeAdapter.write(out, object.type());
      out.name("name");
      nameAdapter.write(out, object.name());
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public FileApiEntity.CreateQuery read(JsonReader in) throws IOException {
      in.beginObject();
      FileApiEntity.Type type = null;
      String name = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        // A later duplicate of type or name overwrites the earlier value.
        switch (_name) {
          case "type":
          {
            type = typeAdapter.read(in);
            break;
          }
          case "name":
          {
            name = nameAdapter.read(in);
            break;
          }
          default:
          {
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      // Either value may still be null here if its key was absent or null.
      return new AutoValue_FileApiEntity_CreateQuery(
          type,
          name);
    }
  }
}
