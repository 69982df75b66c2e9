/*
 * Supplies the concrete ApiError type and a Gson TypeAdapter that maps it to and from a flat JSON
 * object with code and description keys. write() emits only non-null fields. read() accepts
 * exactly those two keys and skips nulls and any other key, so a written value reads back with the
 * same code and description.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ApiError extends $AutoValue_ApiError {

    AutoValue_ApiError(String code, String description) {
        super(code, description);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ApiError> {
        private final TypeAdapter<String> codeAdapter;
        private final TypeAdapter<String> descriptionAdapter;

        public GsonTypeAdapter(Gson gson) {
            codeAdapter = gson.getAdapter(String.class);
            descriptionAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, ApiError object) throws IOException {
            out.beginObject();
            // A null field is left out rather than written as JSON null, so an error with no code
            // produces an object holding only the description key.
            if (object.code() != null) {
                out.name("code");
                codeAdapter.write(out, object.code());
            }
            if (object.description() != null) {
                out.name("description");
                descriptionAdapter.write(out, object.description());
            }
            out.endObject();
        }

        @Override
        public ApiError read(JsonReader in) throws IOException {
            in.beginObject();
            String code = null;
            String description = null;
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is skipped, leaving that field null in the result, just as when its
                // key is absent.
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (name) {
                    case "code":
                        code = codeAdapter.read(in);
                        break;
                    case "description":
                        description = descriptionAdapter.read(in);
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Builds directly through the constructor, bypassing ApiError.create and its Builder.
            return new AutoValue_ApiError(code, description);
        }
    }
}
