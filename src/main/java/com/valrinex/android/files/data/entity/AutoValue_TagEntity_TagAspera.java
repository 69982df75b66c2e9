/*
 * Maps TagEntity.TagAspera to a JSON object and back. Some JSON keys differ from the accessor
 * names: transferId is "xfer_id", transferRetry is "xfer_retry" and usageId is "usage_id", while
 * node and files keep their names. write omits each null field, and read accepts the keys in any
 * order, ignoring unknown keys and explicit nulls. Anything missing comes back as null.
 */
package com.valrinex.android.files.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TagEntity_TagAspera extends $AutoValue_TagEntity_TagAspera {

  /**
   * The five values are passed on unchanged in this order, and any of them may be null.
   */
  AutoValue_TagEntity_TagAspera(
      String transferId,
      Integer transferRetry,
      TagEntity.TagAspera.TagAsperaNode node,
      TagEntity.TagAspera.TagAsperaFile files,
      String usageId) {
    super(transferId, transferRetry, node, files, usageId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TagEntity.TagAspera> {
    private final TypeAdapter<String> transferIdAdapter;
    private final TypeAdapter<Integer> transferRetryAdapter;
    private final TypeAdapter<TagEntity.TagAspera.TagAsperaNode> nodeAdapter;
    private final TypeAdapter<TagEntity.TagAspera.TagAsperaFile> filesAdapter;
    private final TypeAdapter<String> usageIdAdapter;

    /**
     * transferId and usageId each get their own String adapter lookup, and all five are resolved
     * once and reused on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.transferIdAdapter = gson.getAdapter(String.class);
      this.transferRetryAdapter = gson.getAdapter(Integer.class);
      this.nodeAdapter = gson.getAdapter(TagEntity.TagAspera.TagAsperaNode.class);
      this.filesAdapter = gson.getAdapter(TagEntity.TagAspera.TagAsperaFile.class);
      this.usageIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TagEntity.TagAspera object) throws IOException {
      jsonWriter.beginObject();
      // The JSON key is "xfer_id", not the accessor name; renaming it here without also changing
      // the read switch would break the round trip.
      if (object.transferId() != null) {
        jsonWriter.name("xfer_id");
        transferIdAdapter.write(jsonWriter, object.transferId());
      }
      if (object.transferRetry() != null) {
        jsonWriter.name("xfer_retry");
        transferRetryAdapter.write(jsonWriter, object.transferRetry());
      }
      // node and files use the adapters Gson supplies for their own types, so their inner layout
      // is set there, not here.
      if (object.node() != null) {
        jsonWriter.name("node");
        nodeAdapter.write(jsonWriter, object.node());
      }
      if (object.files() != null) {
        jsonWriter.name("files");
        filesAdapter.write(jsonWriter, object.files());
      }
      if (object.usageId() != null) {
        jsonWriter.name("usage_id");
        usageIdAdapter.write(jsonWriter, object.usageId());
      }
      jsonWriter.endObject();
    }

    @Override
    public TagEntity.TagAspera read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String transferId = null;
      Integer transferRetry = null;
      TagEntity.TagAspera.TagAsperaNode node = null;
      TagEntity.TagAspera.TagAsperaFile files = null;
      String usageId = null;
      // Keys may come in any order, and a repeated key keeps its last value; e.g. two "xfer_retry"
      // entries of 1 and 3 leave transferRetry at 3.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so the local stays null, as if the key were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "xfer_id": {
            transferId = transferIdAdapter.read(jsonReader);
            break;
          }
          case "xfer_retry": {
            transferRetry = transferRetryAdapter.read(jsonReader);
            break;
          }
          case "node": {
            node = nodeAdapter.read(jsonReader);
            break;
          }
          case "files": {
            files = filesAdapter.read(jsonReader);
            break;
          }
          case "usage_id": {
            usageId = usageIdAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys, including camel-case names such as "transferId", are skipped, so
          // only the snake-case keys are read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor order: transferId, transferRetry, node, files, usageId.
      return new AutoValue_TagEntity_TagAspera(transferId, transferRetry, node, files, usageId);
    }
  }
}
