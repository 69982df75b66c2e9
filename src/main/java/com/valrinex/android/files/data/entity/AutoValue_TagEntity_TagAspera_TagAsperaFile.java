/*
 * Holds a package id, a package operation and a nested workspace object, and converts them to and
 * from a JSON object with Gson. The constructor hands all three nullable values to the superclass.
 * When writing, GsonTypeAdapter reads them back through packageId(), packageOperation() and
 * workspace(); when reading, it builds a new instance from the parsed fields. The workspace value
 * goes through whatever adapter the given Gson instance supplies for the workspace type.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TagEntity_TagAspera_TagAsperaFile extends $AutoValue_TagEntity_TagAspera_TagAsperaFile {

  AutoValue_TagEntity_TagAspera_TagAsperaFile(
      @Nullable final String package_id,
      @Nullable final String package_operation,
      @Nullable final TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace workspace) {
    super(
        package_id,
        package_operation,
        workspace);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TagEntity.TagAspera.TagAsperaFile> {
    private final TypeAdapter<String> package_idAdapter;
    private final TypeAdapter<String> package_operationAdapter;
    private final TypeAdapter<TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace> workspaceAdapter;

    /**
     * Each delegate adapter is looked up once here, so every later write and read reuses it
     * instead of asking Gson again.
     */
    public GsonTypeAdapter(Gson gson) {
      this.package_idAdapter = gson.getAdapter(String.class);
      this.package_operationAdapter = gson.getAdapter(String.class);
      this.workspaceAdapter = gson.getAdapter(TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        TagEntity.TagAspera.TagAsperaFile object) throws IOException {
      jsonWriter.beginObject();
      // A key is written only when its value is non-null, so a null field is left out of the
      // output instead of being written as null. The object itself must be non-null, or the first
      // accessor call throws NullPointerException.
      if (object.packageId() != null) {
        jsonWriter.name("package_id");
        package_idAdapter.write(jsonWriter, object.packageId());
      }
      if (object.packageOperation() != null) {
        jsonWriter.name("package_operation");
        package_operationAdapter.write(jsonWriter, object.packageOperation());
      }
      if (object.workspace() != null) {
        jsonWriter.name("workspace");
        workspaceAdapter.write(jsonWriter, object.workspace());
      }
      jsonWriter.endObject();
    }

    @Override
    public TagEntity.TagAspera.TagAsperaFile read(JsonReader jsonReader) throws IOException {
      String _package_id = null;
      String _package_operation = null;
      TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace _workspace = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, and the local stays null, so {"package_id": null}
        // gives the same result as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key repeats, the later value overwrites the earlier one. Unknown keys are skipped
        // along with any nested value under them.
        switch (_name) {
          case "package_id": {
            _package_id = package_idAdapter.read(jsonReader);
            break;
          }
          case "package_operation": {
            _package_operation = package_operationAdapter.read(jsonReader);
            break;
          }
          case "workspace": {
            _workspace = workspaceAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // An empty object {} still produces an instance, with all three fields null.
      return new AutoValue_TagEntity_TagAspera_TagAsperaFile(
          _package_id,
          _package_operation,
          _workspace);
    }
  }
}
