/*
 * Turns PackageExtraFields, two optional Long durations, into a JSON object and back through Gson
 * streaming. write leaves out any duration that is null, and read starts both at null. It fills
 * them from the matching keys in any order, skipping unknown keys and explicit JSON nulls, so an
 * omitted value reads back as null.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PackageExtraFields extends $AutoValue_PackageExtraFields {

  /**
   * The values are forwarded unchanged to the parent constructor, and either may be null.
   */
  AutoValue_PackageExtraFields(
      Long contentRetentionDuration,
      Long deletePackageContentAfterDownloadDuration) {
    super(contentRetentionDuration, deletePackageContentAfterDownloadDuration);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PackageExtraFields> {
    private final TypeAdapter<Long> contentRetentionDurationAdapter;
    private final TypeAdapter<Long> deletePackageContentAfterDownloadDurationAdapter;

    /**
     * Both adapters are looked up once when the adapter is built and reused on every read and
     * write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.contentRetentionDurationAdapter = gson.getAdapter(Long.class);
      this.deletePackageContentAfterDownloadDurationAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PackageExtraFields object) throws IOException {
      jsonWriter.beginObject();
      // A null duration writes no key at all rather than a JSON null, and read turns a missing key
      // back into null, so the value survives a round trip.
      if (object.contentRetentionDuration() != null) {
        jsonWriter.name("contentRetentionDuration");
        contentRetentionDurationAdapter.write(jsonWriter, object.contentRetentionDuration());
      }
      if (object.deletePackageContentAfterDownloadDuration() != null) {
        jsonWriter.name("deletePackageContentAfterDownloadDuration");
        deletePackageContentAfterDownloadDurationAdapter.write(jsonWriter,
            object.deletePackageContentAfterDownloadDuration());
      }
      jsonWriter.endObject();
    }

    @Override
    public PackageExtraFields read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Long contentRetentionDuration = null;
      Long deletePackageContentAfterDownloadDuration = null;
      // If a key appears twice, the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values leave the field unset
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "contentRetentionDuration": {
            contentRetentionDuration = contentRetentionDurationAdapter.read(jsonReader);
            break;
          }
          case "deletePackageContentAfterDownloadDuration": {
            deletePackageContentAfterDownloadDuration =
                deletePackageContentAfterDownloadDurationAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra fields
          // in the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If neither key was present, an instance with both durations null is still returned; the
      // read does not fail.
      return new AutoValue_PackageExtraFields(contentRetentionDuration, deletePackageContentAfterDownloadDuration);
    }
  }
}
