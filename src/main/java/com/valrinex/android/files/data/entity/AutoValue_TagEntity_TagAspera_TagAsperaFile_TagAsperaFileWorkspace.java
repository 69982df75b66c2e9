/*
 * Holds eight nullable strings and maps them to and from a JSON object with Gson. The JSON keys
 * are snake_case while the accessors are camelCase, so "workspace_name" pairs with workspaceName()
 * and "shared_by_user_id" with sharedByUserId(). The constructor hands all eight values to the
 * superclass. GsonTypeAdapter's write pulls them through the accessors, and its read collects them
 * into locals and builds a fresh instance. Unlike the package-level adapter, write here emits
 * every key whether or not its value is null.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace extends $AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace {

  AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace(
      @Nullable final String id,
      @Nullable final String workspaceName,
      @Nullable final String shareAs,
      @Nullable final String sharedByUserId,
      @Nullable final String sharedByEmail,
      @Nullable final String sharedWithName,
      @Nullable final String accessKey,
      @Nullable final String node) {
    super(
        id,
        workspaceName,
        shareAs,
        sharedByUserId,
        sharedByEmail,
        sharedWithName,
        accessKey,
        node);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> workspaceNameAdapter;
    private final TypeAdapter<String> shareAsAdapter;
    private final TypeAdapter<String> sharedByUserIdAdapter;
    private final TypeAdapter<String> sharedByEmailAdapter;
    private final TypeAdapter<String> sharedWithNameAdapter;
    private final TypeAdapter<String> accessKeyAdapter;
    private final TypeAdapter<String> nodeAdapter;

    /**
     * All eight delegates are the same Gson String adapter type, fetched once at construction so
     * that write and read never repeat the lookup.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.workspaceNameAdapter = gson.getAdapter(String.class);
      this.shareAsAdapter = gson.getAdapter(String.class);
      this.sharedByUserIdAdapter = gson.getAdapter(String.class);
      this.sharedByEmailAdapter = gson.getAdapter(String.class);
      this.sharedWithNameAdapter = gson.getAdapter(String.class);
      this.accessKeyAdapter = gson.getAdapter(String.class);
      this.nodeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace object) throws IOException {
      // Every key is written in a fixed order, id first and node last, whatever its value. For a
      // null field the String adapter writes a JSON null, and the writer's serializeNulls setting
      // decides whether that name and null appear in the output. The object must be non-null,
      // since object.id() is called on it directly.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("workspace_name");
      workspaceNameAdapter.write(jsonWriter, object.workspaceName());
      jsonWriter.name("share_as");
      shareAsAdapter.write(jsonWriter, object.shareAs());
      jsonWriter.name("shared_by_user_id");
      sharedByUserIdAdapter.write(jsonWriter, object.sharedByUserId());
      jsonWriter.name("shared_by_email");
      sharedByEmailAdapter.write(jsonWriter, object.sharedByEmail());
      jsonWriter.name("shared_with_name");
      sharedWithNameAdapter.write(jsonWriter, object.sharedWithName());
      jsonWriter.name("access_key");
      accessKeyAdapter.write(jsonWriter, object.accessKey());
      jsonWriter.name("node");
      nodeAdapter.write(jsonWriter, object.node());
      jsonWriter.endObject();
    }

    @Override
    public TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace read(JsonReader jsonReader) throws IOException {
      String _id = null;
      String _workspaceName = null;
      String _shareAs = null;
      String _sharedByUserId = null;
      String _sharedByEmail = null;
      String _sharedWithName = null;
      String _accessKey = null;
      String _node = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped, so that field stays null exactly as if the key were
        // absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys are matched case-sensitively on the snake_case names, so a camelCase key such as
        // "workspaceName" falls to default and is skipped. If a key repeats, the last value wins.
        // The read does not depend on the order in which write emits the keys.
        switch (_name) {
          case "id": {
            _id = idAdapter.read(jsonReader);
            break;
          }
          case "workspace_name": {
            _workspaceName = workspaceNameAdapter.read(jsonReader);
            break;
          }
          case "share_as": {
            _shareAs = shareAsAdapter.read(jsonReader);
            break;
          }
          case "shared_by_user_id": {
            _sharedByUserId = sharedByUserIdAdapter.read(jsonReader);
            break;
          }
          case "shared_by_email": {
            _sharedByEmail = sharedByEmailAdapter.read(jsonReader);
            break;
          }
          case "shared_with_name": {
            _sharedWithName = sharedWithNameAdapter.read(jsonReader);
            break;
          }
          case "access_key": {
            _accessKey = accessKeyAdapter.read(jsonReader);
            break;
          }
          case "node": {
            _node = nodeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any field missing from the input comes through as null, and an empty object gives an
      // instance with all eight fields null.
      return new AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace(
          _id,
          _workspaceName,
          _shareAs,
          _sharedByUserId,
          _sharedByEmail,
          _sharedWithName,
          _accessKey,
          _node);
    }
  }
}
