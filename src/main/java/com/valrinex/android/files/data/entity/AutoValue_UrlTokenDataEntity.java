/*
 * Converts UrlTokenDataEntity values to and from JSON objects with seven snake_case string keys.
 * The outer class only hands its seven strings to its superclass constructor. The nested
 * GsonTypeAdapter keeps one string adapter per key. Its write method emits the keys in a fixed
 * order, while read accepts them in any order and then builds a new instance through the outer
 * constructor. JSON that leaves out a key, or gives it null, yields a null field.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UrlTokenDataEntity extends $AutoValue_UrlTokenDataEntity {

  AutoValue_UrlTokenDataEntity(String name,
      String workspaceId,
      String userId,
      String dropboxId,
      String packageId,
      String nodeId,
      String fileId) {
    super(name, workspaceId, userId, dropboxId, packageId, nodeId, fileId);
  }

  /**
   * Takes its string handling from the Gson instance passed in; all seven field adapters are
   * fetched once in the constructor and reused by every write and read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UrlTokenDataEntity> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> workspaceIdAdapter;
    private final TypeAdapter<String> userIdAdapter;
    private final TypeAdapter<String> dropboxIdAdapter;
    private final TypeAdapter<String> packageIdAdapter;
    private final TypeAdapter<String> nodeIdAdapter;
    private final TypeAdapter<String> fileIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      nameAdapter = gson.getAdapter(String.class);
      workspaceIdAdapter = gson.getAdapter(String.class);
      userIdAdapter = gson.getAdapter(String.class);
      dropboxIdAdapter = gson.getAdapter(String.class);
      packageIdAdapter = gson.getAdapter(String.class);
      nodeIdAdapter = gson.getAdapter(String.class);
      fileIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UrlTokenDataEntity object) throws IOException {
      jsonWriter.beginObject();
      // A null field other than workspace_id is left out of the object rather than written as
      // null, and read turns the missing key back into null.
      if (object.name() != null) {
        jsonWriter.name("name");
        nameAdapter.write(jsonWriter, object.name());
      }

      // workspace_id is the only key written without a null check; when workspaceId() is null, the
      // string adapter is asked to write a null value under that key.
      jsonWriter.name("workspace_id");
      workspaceIdAdapter.write(jsonWriter, object.workspaceId());

      if (object.userId() != null) {
        jsonWriter.name("user_id");
        userIdAdapter.write(jsonWriter, object.userId());
      }

      if (object.dropboxId() != null) {
        jsonWriter.name("dropbox_id");
        dropboxIdAdapter.write(jsonWriter, object.dropboxId());
      }

      if (object.packageId() != null) {
        jsonWriter.name("package_id");
        packageIdAdapter.write(jsonWriter, object.packageId());
      }

      if (object.nodeId() != null) {
        jsonWriter.name("node_id");
        nodeIdAdapter.write(jsonWriter, object.nodeId());
      }

      if (object.fileId() != null) {
        jsonWriter.name("file_id");
        fileIdAdapter.write(jsonWriter, object.fileId());
      }

      jsonWriter.endObject();
    }

    @Override
    public UrlTokenDataEntity read(JsonReader jsonReader) throws IOException {
      // beginObject throws if the next token does not start an object, so a JSON null or an array
      // in place of the whole entity fails here.
      jsonReader.beginObject();
      String name = null;
      String workspaceId = null;
      String userId = null;
      String dropboxId = null;
      String packageId = null;
      String nodeId = null;
      String fileId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed before the switch, so the local keeps its initial
        // null, the same outcome as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key appears twice, the later value wins, because each case simply overwrites its
        // local.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "workspace_id": {
            workspaceId = workspaceIdAdapter.read(jsonReader);
            break;
          }
          case "user_id": {
            userId = userIdAdapter.read(jsonReader);
            break;
          }
          case "dropbox_id": {
            dropboxId = dropboxIdAdapter.read(jsonReader);
            break;
          }
          case "package_id": {
            packageId = packageIdAdapter.read(jsonReader);
            break;
          }
          case "node_id": {
            nodeId = nodeIdAdapter.read(jsonReader);
            break;
          }
          case "file_id": {
            fileId = fileIdAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, including nested objects or
          // arrays, so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UrlTokenDataEntity(name, workspaceId, userId, dropboxId, packageId,
          nodeId, fileId);
    }
  }
}
