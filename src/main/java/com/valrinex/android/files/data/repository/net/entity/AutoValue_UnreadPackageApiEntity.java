/*
 * Reads and writes an unread-package summary as a JSON object holding two maps from id to count.
 * The nested Gson adapter fetches a Map<String, Long> adapter for each field once, in its
 * constructor, and reuses it on every call. read walks the object's keys in any order, fills the
 * matching map and hands both maps to the constructor. write always emits both keys in a fixed
 * order.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Unread package counts per dropbox and per inbox, keyed by their ids.
 */
final class AutoValue_UnreadPackageApiEntity extends $AutoValue_UnreadPackageApiEntity {
  AutoValue_UnreadPackageApiEntity(
      final Map<String, Long> unreadInboxPackages,
      final Map<String, Long> unreadDropboxPackages) {
    super(
        unreadInboxPackages,
        unreadDropboxPackages);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UnreadPackageApiEntity> {
    private final TypeAdapter<Map<String, Long>> unreadInboxPackagesAdapter;

    private final TypeAdapter<Map<String, Long>> unreadDropboxPackagesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
      // resolve an adapter for String keys with Long values rather than a raw map.
      this.unreadInboxPackagesAdapter = gson.getAdapter(new TypeToken<Map<String, Long>>(){});
      this.unreadDropboxPackagesAdapter = gson.getAdapter(new TypeToken<Map<String, Long>>(){});
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final UnreadPackageApiEntity object) throws IOException {
      // Both keys are written unconditionally, inbox first. For example:
      // {"unread_inbox_packages":{"a":2},"unread_dropbox_packages":{}}.
      jsonWriter.beginObject();
      jsonWriter.name("unread_inbox_packages");
      this.unreadInboxPackagesAdapter.write(jsonWriter, object.unreadInboxPackages());
      jsonWriter.name("unread_dropbox_packages");
      this.unreadDropboxPackagesAdapter.write(jsonWriter, object.unreadDropboxPackages());
      jsonWriter.endObject();
    }

    @Override
    public UnreadPackageApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Map<String, Long> unreadInboxPackages = null;
      Map<String, Long> unreadDropboxPackages = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, which leaves that map null exactly as if the key
        // were absent. Unknown keys fall to the default branch and are skipped, so extra server
        // fields do not break parsing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "unread_inbox_packages": {
            unreadInboxPackages = this.unreadInboxPackagesAdapter.read(jsonReader);
            break;
          }
          case "unread_dropbox_packages": {
            unreadDropboxPackages = this.unreadDropboxPackagesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UnreadPackageApiEntity(
          unreadInboxPackages,
          unreadDropboxPackages);
    }
  }
}
