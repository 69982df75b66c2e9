/*
 * Describes an error reply from the server as an optional code and description, and supplies a
 * Gson TypeAdapter that accepts several reply shapes. read() takes the code from a top-level code
 * or error key, either as a plain value or as a nested object whose numeric code and user_message
 * fill both fields. It takes the description from error_description or message. write() always
 * emits a flat object with code and description keys. Parsed values pass through create() and the
 * Builder, and either accessor may return null.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class ApiError {

    public static TypeAdapter<ApiError> typeAdapter(final Gson gson) {
        return new TypeAdapter<ApiError>() {
            private final TypeAdapter<String> stringAdapter = gson.getAdapter(String.class);
            private final TypeAdapter<Long> longAdapter = gson.getAdapter(Long.class);

            @Override
            public void write(JsonWriter out, ApiError value) throws IOException {
                // Writes both keys on every call, handing null values to Gson's String adapter.
                out.beginObject();
                out.name("code");
                stringAdapter.write(out, value.code());
                out.name("description");
                stringAdapter.write(out, value.description());
                out.endObject();
            }

            @Override
            public ApiError read(JsonReader in) throws IOException {
                in.beginObject();
                String code = null;
                String description = null;
                while (in.hasNext()) {
                    String name = in.nextName();
                    // A JSON null for any key is skipped, so it never overwrites a value set by an
                    // earlier key; with both error_description and message present, the later one
                    // in the object wins.
                    if (in.peek() == JsonToken.NULL) {
                        in.skipValue();
                        continue;
                    }
                    switch (name) {
                        case "code":
                        case "error":
                            // The error may be a nested object holding a numeric code and a user message
                            if (in.peek() == JsonToken.BEGIN_OBJECT) {
                                in.beginObject();
                                while (in.hasNext()) {
                                    String n = in.nextName();
                                    if (in.peek() == JsonToken.NULL) {
                                        in.skipValue();
                                        continue;
                                    }
                                    switch (n) {
                                        case "code":
                                            // The nested code is read as a number and turned into
                                            // text, so
                                            // {"error":{"code":401,"user_message":"Denied"}} gives
                                            // code "401" and description "Denied".
                                            code = String.valueOf(longAdapter.read(in));
                                            break;
                                        case "user_message":
                                            description = stringAdapter.read(in);
                                            break;
                                        // Other nested keys are skipped so the reader stays
                                        // positioned at the next name.
                                        default:
                                            in.skipValue();
                                    }
                                }
                                in.endObject();
                                break;
                            }
                            // In the plain-value case,
                            // {"error":"invalid_grant","error_description":"bad"} yields code
                            // invalid_grant and description bad.
                            code = stringAdapter.read(in);
                            break;
                        case "error_description":
                        case "message":
                            description = stringAdapter.read(in);
                            break;
                        // Unknown top-level keys are consumed whole, including nested objects or
                        // arrays, so they cannot break the loop.
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();
                return ApiError.create(code, description);
            }
        };
    }


    public static ApiError create(String code, String description) {
        return builder()
                .code(code)
                .description(description)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_ApiError.Builder();
    }

    @Nullable
    public abstract String code();

    @Nullable
    public abstract String description();

    public abstract static class Builder {
        public abstract Builder code(String code);

        public abstract Builder description(String description);

        public abstract ApiError build();
    }
}
