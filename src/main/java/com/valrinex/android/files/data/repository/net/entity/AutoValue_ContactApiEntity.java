/*
 * Turns ContactApiEntity values into JSON objects with the keys id, type, name, email, user and
 * group, and reads them back. The nested GsonTypeAdapter gets one delegate adapter per field from
 * the Gson it is built with. Both write and read pass each value through its delegate, so the JSON
 * form of the type enum and of the nested user and group objects depends on the adapters that Gson
 * resolves. Reading gathers values in locals and builds the contact only after the whole object is
 * consumed.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContactApiEntity extends $AutoValue_ContactApiEntity {

  /**
   * Passes all six values, unchanged and in this order, to the superclass constructor; read is the
   * only caller in this file.
   */
  AutoValue_ContactApiEntity(
      String id,
      ContactApiEntity.Type type,
      String name,
      String email,
      UserApiEntity user,
      GroupApiEntity group) {
    super(id, type, name, email, user, group);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactApiEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<ContactApiEntity.Type> typeAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<UserApiEntity> userAdapter;
    private final TypeAdapter<GroupApiEntity> groupAdapter;

    /**
     * Delegates are looked up once, when the adapter is built, so one GsonTypeAdapter instance
     * serves every contact handled by that Gson.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(ContactApiEntity.Type.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(UserApiEntity.class);
      this.groupAdapter = gson.getAdapter(GroupApiEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactApiEntity object) throws IOException {
      jsonWriter.beginObject();
      // Every field is optional on write: a null value drops its key rather than writing a JSON
      // null, so an all-null contact becomes {}.
      if (object.id() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.id());
      }
      if (object.type() != null) {
        jsonWriter.name("type");
        typeAdapter.write(jsonWriter, object.type());
      }
      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }
      if (object.email() != null) {
        jsonWriter.name("email");
        emailAdapter.write(jsonWriter, object.email());
      }
      if (object.user() != null) {
        jsonWriter.name("user");
        userAdapter.write(jsonWriter, object.user());
      }
      if (object.group() != null) {
        jsonWriter.name("group");
        groupAdapter.write(jsonWriter, object.group());
      }
      jsonWriter.endObject();
    }

    @Override
    public ContactApiEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      ContactApiEntity.Type type = null;
      String name = null;
      String email = null;
      UserApiEntity user = null;
      GroupApiEntity group = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the local keeps its null default. An explicit
        // null therefore reads the same as a missing key, and no delegate is asked to read a null
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys may arrive in any order. A repeated key overwrites the earlier value; two "name"
        // entries leave the second.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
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
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "group": {
            group = groupAdapter.read(jsonReader);
            break;
          }
          // The whole value of an unrecognised key is skipped, including nested objects or arrays,
          // so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContactApiEntity(id, type, name, email, user, group);
    }
  }
}
