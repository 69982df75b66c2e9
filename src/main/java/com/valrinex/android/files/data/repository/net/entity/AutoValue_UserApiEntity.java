/*
 * Serializes user records to and from JSON through Gson. The adapter's constructor resolves a
 * delegate for each property, including the OrganizationApiEntity adapter for the nested
 * organization object, and keeps them for every call. write always emits id and email and adds
 * each of the other seven properties only when non-null. read collects keys in any order into
 * locals that start null and builds the user from them. As a result, a property missing from the
 * JSON stays null in Java, and a null property is left out of the written JSON.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * User as returned by the API, with optional names, default workspace, membership flag and
 * organization.
 */
final class AutoValue_UserApiEntity extends $AutoValue_UserApiEntity {
  /**
   * memberOfAnyWorkspace is a boxed Boolean, so besides true and false it can be null when the
   * JSON had no value for it.
   */
  AutoValue_UserApiEntity(
      final String id,
      final String email,
      final String firstName,
      final String lastName,
      final String name,
      final String defaultWorkspaceId,
      final Boolean memberOfAnyWorkspace,
      final String ibmUid,
      final OrganizationApiEntity organization) {
    super(
        id,
        email,
        firstName,
        lastName,
        name,
        defaultWorkspaceId,
        memberOfAnyWorkspace,
        ibmUid,
        organization);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserApiEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> emailAdapter;

    private final TypeAdapter<String> firstNameAdapter;

    private final TypeAdapter<String> lastNameAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> defaultWorkspaceIdAdapter;

    /**
     * Boxed so that an absent or null "member_of_any_workspace" key stays null instead of
     * defaulting to false.
     */
    private final TypeAdapter<Boolean> memberOfAnyWorkspaceAdapter;

    private final TypeAdapter<String> ibmUidAdapter;

    private final TypeAdapter<OrganizationApiEntity> organizationAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.defaultWorkspaceIdAdapter = gson.getAdapter(String.class);
      this.memberOfAnyWorkspaceAdapter = gson.getAdapter(Boolean.class);
      this.ibmUidAdapter = gson.getAdapter(String.class);
      // Resolved once here, so the nested organization object is read and written by the adapter
      // this Gson supplies for that type.
      this.organizationAdapter = gson.getAdapter(OrganizationApiEntity.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final UserApiEntity object) throws IOException {
      jsonWriter.beginObject();
      // The id and email keys are always written, and every later property only when non-null. A
      // user with only id and email set therefore serializes as {"id":..., "email":...}.
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("email");
      this.emailAdapter.write(jsonWriter, object.email());
      if (object.firstName() != null) {
        jsonWriter.name("first_name");
        this.firstNameAdapter.write(jsonWriter, object.firstName());
      }
      if (object.lastName() != null) {
        jsonWriter.name("last_name");
        this.lastNameAdapter.write(jsonWriter, object.lastName());
      }
      if (object.name() != null) {
        jsonWriter.name("name");
        this.nameAdapter.write(jsonWriter, object.name());
      }
      if (object.defaultWorkspaceId() != null) {
        jsonWriter.name("default_workspace_id");
        this.defaultWorkspaceIdAdapter.write(jsonWriter, object.defaultWorkspaceId());
      }
      // false is written just as true is; only null leaves the key out.
      if (object.memberOfAnyWorkspace() != null) {
        jsonWriter.name("member_of_any_workspace");
        this.memberOfAnyWorkspaceAdapter.write(jsonWriter, object.memberOfAnyWorkspace());
      }
      if (object.ibmUid() != null) {
        jsonWriter.name("ibm_uid");
        this.ibmUidAdapter.write(jsonWriter, object.ibmUid());
      }
      if (object.organization() != null) {
        jsonWriter.name("organization");
        this.organizationAdapter.write(jsonWriter, object.organization());
      }
      jsonWriter.endObject();
    }

    @Override
    public UserApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String email = null;
      String firstName = null;
      String lastName = null;
      String name = null;
      String defaultWorkspaceId = null;
      Boolean memberOfAnyWorkspace = null;
      String ibmUid = null;
      OrganizationApiEntity organization = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Explicit JSON nulls are consumed and skipped, leaving the local null, the same as an
        // absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = this.emailAdapter.read(jsonReader);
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
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "default_workspace_id": {
            defaultWorkspaceId = this.defaultWorkspaceIdAdapter.read(jsonReader);
            break;
          }
          case "member_of_any_workspace": {
            memberOfAnyWorkspace = this.memberOfAnyWorkspaceAdapter.read(jsonReader);
            break;
          }
          case "ibm_uid": {
            ibmUid = this.ibmUidAdapter.read(jsonReader);
            break;
          }
          case "organization": {
            organization = this.organizationAdapter.read(jsonReader);
            break;
          }
          // Any key not listed, such as a field the server adds, is skipped together with its
          // whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds the user from whatever was found. Properties that never appeared stay null, and no
      // check is made here for id or email.
      return new AutoValue_UserApiEntity(
          id,
          email,
          firstName,
          lastName,
          name,
          defaultWorkspaceId,
          memberOfAnyWorkspace,
          ibmUid,
          organization);
    }
  }
}
