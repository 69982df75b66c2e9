/*
 * Writes ContactAutocompleteApiEntity.CreateQuery as a flat JSON object of email,
 * current_workspace_id and package_contact, and reads it back. The GsonTypeAdapter gets its String
 * and Boolean delegates from Gson once. It writes all three keys on every call, and on read it
 * fills locals before building the query.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContactAutocompleteApiEntity_CreateQuery extends $AutoValue_ContactAutocompleteApiEntity_CreateQuery {

  AutoValue_ContactAutocompleteApiEntity_CreateQuery(
      String email,
      String currentWorkspaceId,
      boolean packageContact) {
    super(email, currentWorkspaceId, packageContact);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactAutocompleteApiEntity.CreateQuery> {

    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> currentWorkspaceIdAdapter;
    private final TypeAdapter<Boolean> packageContactAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.emailAdapter = gson.getAdapter(String.class);
      this.currentWorkspaceIdAdapter = gson.getAdapter(String.class);
      // The primitive packageContact goes through the boxed Boolean adapter: write autoboxes it
      // and read unboxes the returned Boolean.
      this.packageContactAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ContactAutocompleteApiEntity.CreateQuery object)
        throws IOException {
      jsonWriter.beginObject();
      // All three keys are written in this fixed order, even when a string value is null.
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("current_workspace_id");
      currentWorkspaceIdAdapter.write(jsonWriter, object.currentWorkspaceId());
      jsonWriter.name("package_contact");
      packageContactAdapter.write(jsonWriter, object.packageContact());
      jsonWriter.endObject();
    }

    @Override
    public ContactAutocompleteApiEntity.CreateQuery read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String email = null;
      String currentWorkspaceId = null;
      // Defaults to false, so a body with no package_contact key, or with "package_contact": null,
      // gives a query whose packageContact is false.
      boolean packageContact = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because null tokens are skipped here, the Boolean delegate is only reached for a
        // non-null value, and its result can be unboxed into the primitive local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          case "current_workspace_id": {
            currentWorkspaceId = currentWorkspaceIdAdapter.read(jsonReader);
            break;
          }
          case "package_contact": {
            packageContact = packageContactAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContactAutocompleteApiEntity_CreateQuery(email, currentWorkspaceId, packageContact);
    }
  }
}
