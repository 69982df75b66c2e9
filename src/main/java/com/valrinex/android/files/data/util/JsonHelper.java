/*
 * Holds a Gson deserializer for JSON arrays that drops null entries and deserializes each
 * remaining element as the given class through the Gson context.
 */
package com.valrinex.android.files.data.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonHelper {
  public static class RemoveNullListDeserializer<T> implements JsonDeserializer<List<T>> {
    private final Class<T> clazz;

    public RemoveNullListDeserializer(Class<T> clazz) {
      this.clazz = clazz;
    }

    @Override
    public List<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      // For example [{...}, null, {...}] yields a two-element list; a JSON value that is not an
      // array makes getAsJsonArray throw.
      List<T> organizations = new ArrayList<>();
      JsonArray organizationsJson = json.getAsJsonArray();
      for (JsonElement element : organizationsJson) {
        if (!element.isJsonNull()) {
          organizations.add(context.deserialize(element, clazz));
        }
      }
      return organizations;
    }
  }
}
