/*
 * Converts package update requests to and from JSON using Gson's streaming API, carrying three
 * optional Boolean flags and an optional Integer count. The nested adapter resolves one field
 * adapter per property in its constructor, and write and read reuse them. Each property is written
 * only when non-null and read back as null when absent or null, so a partial update round-trips
 * with exactly the keys that were set.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PackageApiEntity_UpdateQuery extends $AutoValue_PackageApiEntity_UpdateQuery {

  /**
   * Only passes the four values to the superclass; any of them may be null.
   */
  AutoValue_PackageApiEntity_UpdateQuery(
      final Boolean sent,
      final Boolean read,
      final Boolean archived,
      final Integer transfersExpected) {
    super(sent, read, archived, transfersExpected);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PackageApiEntity.UpdateQuery> {

    private final TypeAdapter<Boolean> sentAdapter;
    private final TypeAdapter<Boolean> readAdapter;
    private final TypeAdapter<Boolean> archivedAdapter;
    private final TypeAdapter<Integer> transfersExpectedAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.sentAdapter = gson.getAdapter(Boolean.class);
      this.readAdapter = gson.getAdapter(Boolean.class);
      this.archivedAdapter = gson.getAdapter(Boolean.class);
      this.transfersExpectedAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final PackageApiEntity.UpdateQuery object) throws IOException {
      // A query with sent true and the rest null writes {"sent":true}, and an all-null query
      // writes {}.
      jsonWriter.beginObject();
      if (object.sent() != null) {
        jsonWriter.name("sent");
        this.sentAdapter.write(jsonWriter, object.sent());
      }
      if (object.read() != null) {
        jsonWriter.name("read");
        this.readAdapter.write(jsonWriter, object.read());
      }
      if (object.archived() != null) {
        jsonWriter.name("archived");
        this.archivedAdapter.write(jsonWriter, object.archived());
      }
      if (object.transfersExpected() != null) {
        // transfersExpected is sent under "transfers_expected", and read maps that key back.
        jsonWriter.name("transfers_expected");
        this.transfersExpectedAdapter.write(jsonWriter, object.transfersExpected());
      }
      jsonWriter.endObject();
    }

    @Override
    public PackageApiEntity.UpdateQuery read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Boolean sent = null;
      Boolean read = null;
      Boolean archived = null;
      Integer transfersExpected = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so "read": null and a missing "read" both leave read null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "sent": {
            sent = this.sentAdapter.read(jsonReader);
            continue;
          }
          case "read": {
            read = this.readAdapter.read(jsonReader);
            continue;
          }
          case "archived": {
            archived = this.archivedAdapter.read(jsonReader);
            continue;
          }
          case "transfers_expected": {
            transfersExpected = this.transfersExpectedAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped together with their values, and the loop continues with the
          // next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PackageApiEntity_UpdateQuery(sent, read, archived, transfersExpected);
    }
  }
}
