/*
 * Converts a group record, made of an id and a name, to and from JSON with a nested Gson adapter.
 * The constructor resolves one String adapter per field from the supplied Gson instance. write
 * always emits id then name. read takes them in any order, skips null and unknown keys, and leaves
 * any missing value null.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GroupApiEntity extends $AutoValue_GroupApiEntity {

  @SuppressWarnings("unchecked")
  AutoValue_GroupApiEntity(
      String id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GroupApiEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, GroupApiEntity object) throws IOException {
      out.beginObject();
      out.name("id");
      // There are no null checks on write, so both keys appear even when a value is null.
      idAdapter.write(out, object.id());
      out.name("name");
      nameAdapter.write(out, object.name());
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public GroupApiEntity read(JsonReader in) throws IOException {
      in.beginObject();
      String id = null;
      String name = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Skipping nulls keeps the defaults. With {"id":"g1","name":null,"size":3}, the result has
        // id g1 and a null name, and size is ignored by the default branch.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
          {
            id = idAdapter.read(in);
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
      return new AutoValue_GroupApiEntity(
          id,
          name);
    }
  }
}
