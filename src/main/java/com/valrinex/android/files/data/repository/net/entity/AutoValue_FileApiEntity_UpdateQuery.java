/*
 * Converts an update request carrying only a name to and from a one-key JSON object through a
 * nested Gson adapter. write always emits name. read keeps the last non-null name it sees and
 * skips every other key.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FileApiEntity_UpdateQuery extends $AutoValue_FileApiEntity_UpdateQuery {

  @SuppressWarnings("unchecked")
  AutoValue_FileApiEntity_UpdateQuery(String name) {
    super(name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FileApiEntity.UpdateQuery> {

    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, FileApiEntity.UpdateQuery object) throws IOException {
      out.beginObject();
      // The key is written even when name is null, and the null is handed to the String adapter.
      out.name("name");
      nameAdapter.write(out, object.name());
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public FileApiEntity.UpdateQuery read(JsonReader in) throws IOException {
      in.beginObject();
      String name = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null name is skipped, so {"name":null} and {} both yield a query whose name is null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "name":
          {
            name = nameAdapter.read(in);
            break;
          }
          default:
          {
            // Keys other than name, such as type, are discarded together with their values.
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      return new AutoValue_FileApiEntity_UpdateQuery(
          name);
    }
  }
}
