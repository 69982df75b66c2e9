/*
 * Converts OrganizationApiEntity values to and from JSON through Gson, using the keys id, name,
 * subdomain_name and url_id. The subclass only forwards its four constructor arguments to its
 * superclass. The nested adapter fetches four String delegates once and uses them in write and
 * read. id and name are always written, while subdomain_name and url_id are omitted when null.
 * Reading tolerates any key order, unknown keys and nulls.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete instance type that read() returns.
 */
final class AutoValue_OrganizationApiEntity extends $AutoValue_OrganizationApiEntity {
  /**
   * Argument order must match the superclass constructor, since all four parameters are Strings
   * and a swap would still compile.
   */
  AutoValue_OrganizationApiEntity(
      final String id,
      final String name,
      final String subDomainName,
      final String urlId) {
    super(
        id,
        name,
        subDomainName,
        urlId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OrganizationApiEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> subDomainNameAdapter;

    private final TypeAdapter<String> urlIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.subDomainNameAdapter = gson.getAdapter(String.class);
      this.urlIdAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final OrganizationApiEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      // The two optional keys are written only when set, so an organization without them
      // serializes as just id and name.
      if (object.subDomainName() != null) {
        jsonWriter.name("subdomain_name");
        this.subDomainNameAdapter.write(jsonWriter, object.subDomainName());
      }
      if (object.urlId() != null) {
        jsonWriter.name("url_id");
        this.urlIdAdapter.write(jsonWriter, object.urlId());
      }
      jsonWriter.endObject();
    }

    @Override
    public OrganizationApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String subDomainName = null;
      String urlId = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is skipped, so it leaves the property null exactly as a missing key does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "subdomain_name": {
            subDomainName = this.subDomainNameAdapter.read(jsonReader);
            break;
          }
          case "url_id": {
            urlId = this.urlIdAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their values skipped, so extra fields are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required by the loop; any null that reaches here is passed on for the superclass
      // constructor to accept or reject.
      return new AutoValue_OrganizationApiEntity(
          id,
          name,
          subDomainName,
          urlId);
    }
  }
}
