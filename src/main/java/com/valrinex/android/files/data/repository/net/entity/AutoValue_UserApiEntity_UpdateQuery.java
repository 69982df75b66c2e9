/*
 * Serializes the body of a user update with Gson. The body holds a flag saying whether the avatar
 * image changed, optional avatar data and type, and optional first and last names. write always
 * emits the flag under "imageUpdated" and emits each string only when non-null, so the JSON
 * carries only the names and image fields that are set. read accepts the same keys in any order
 * and rebuilds the query, defaulting the flag to false.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * User update body: new names and, when the image changed, the avatar data and type.
 */
final class AutoValue_UserApiEntity_UpdateQuery extends $AutoValue_UserApiEntity_UpdateQuery {
  /**
   * imageUpdated is a primitive, so unlike the four string arguments it can never be null.
   */
  AutoValue_UserApiEntity_UpdateQuery(
      final boolean imageUpdated,
      final String avatarImageData,
      final String avatarImageType,
      final String firstName,
      final String lastName) {
    super(
        imageUpdated,
        avatarImageData,
        avatarImageType,
        firstName,
        lastName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserApiEntity.UpdateQuery> {
    /**
     * A boxed adapter for a primitive property. Writing autoboxes the flag, and reading unboxes
     * the result into the local.
     */
    private final TypeAdapter<Boolean> imageUpdatedAdapter;

    private final TypeAdapter<String> avatarImageDataAdapter;

    private final TypeAdapter<String> avatarImageTypeAdapter;

    private final TypeAdapter<String> firstNameAdapter;

    private final TypeAdapter<String> lastNameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.imageUpdatedAdapter = gson.getAdapter(Boolean.class);
      this.avatarImageDataAdapter = gson.getAdapter(String.class);
      this.avatarImageTypeAdapter = gson.getAdapter(String.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final UserApiEntity.UpdateQuery object) throws IOException {
      jsonWriter.beginObject();
      // The flag key is camelCase while the others are snake_case. read matches the same spelling,
      // so both must change together.
      jsonWriter.name("imageUpdated");
      this.imageUpdatedAdapter.write(jsonWriter, object.imageUpdated());
      if (object.avatarImageData() != null) {
        jsonWriter.name("avatar_image_data");
        this.avatarImageDataAdapter.write(jsonWriter, object.avatarImageData());
      }
      if (object.avatarImageType() != null) {
        jsonWriter.name("avatar_image_type");
        this.avatarImageTypeAdapter.write(jsonWriter, object.avatarImageType());
      }
      if (object.firstName() != null) {
        jsonWriter.name("first_name");
        this.firstNameAdapter.write(jsonWriter, object.firstName());
      }
      if (object.lastName() != null) {
        jsonWriter.name("last_name");
        this.lastNameAdapter.write(jsonWriter, object.lastName());
      }
      jsonWriter.endObject();
    }

    @Override
    public UserApiEntity.UpdateQuery read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Starts as false, so a body without the flag, or with the flag set to null, reads as no
      // image change.
      boolean imageUpdated = false;
      String avatarImageData = null;
      String avatarImageType = null;
      String firstName = null;
      String lastName = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "imageUpdated": {
            // The adapter's Boolean is unboxed into the primitive here. JSON null tokens never
            // reach this line because they were skipped above.
            imageUpdated = this.imageUpdatedAdapter.read(jsonReader);
            break;
          }
          case "avatar_image_data": {
            avatarImageData = this.avatarImageDataAdapter.read(jsonReader);
            break;
          }
          case "avatar_image_type": {
            avatarImageType = this.avatarImageTypeAdapter.read(jsonReader);
            break;
          }
          case "first_name": {
            firstName = this.firstNameAdapter.read(jsonReader);
            break;
          }
          case "last_name": {
            lastName = this.lastNameAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are consumed with their values and ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Strings the JSON lacked reach the constructor as null, and the flag reaches it as false
      // when absent.
      return new AutoValue_UserApiEntity_UpdateQuery(
          imageUpdated,
          avatarImageData,
          avatarImageType,
          firstName,
          lastName);
    }
  }
}
