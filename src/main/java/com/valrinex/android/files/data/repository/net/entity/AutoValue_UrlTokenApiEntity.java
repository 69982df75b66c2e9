/*
 * Converts URL token objects to and from JSON with Gson. The adapter looks up one delegate adapter
 * per property when it is constructed, so Instant, the Purpose enum and UrlTokenDataEntity are
 * handled by whichever adapters the supplied Gson provides for them. write always emits the first
 * four properties and emits the four optional ones only when present. read accepts keys in any
 * order and leaves absent or null ones null before calling the constructor.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.valrinex.android.files.data.entity.UrlTokenDataEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

/**
 * URL token as returned by the API: its value, purpose and data, with optional expiry, update
 * time, short URL and organization id.
 */
final class AutoValue_UrlTokenApiEntity extends $AutoValue_UrlTokenApiEntity {
  AutoValue_UrlTokenApiEntity(
      final String id,
      final String value,
      final UrlTokenApiEntity.Purpose purpose,
      final UrlTokenDataEntity data,
      final Instant expiresAt,
      final Instant updatedAt,
      final String shortUrl,
      final String orgId) {
    super(
        id,
        value,
        purpose,
        data,
        expiresAt,
        updatedAt,
        shortUrl,
        orgId);
  }

  /**
   * Every delegate is resolved once and held in a final field, so the same adapter instance can be
   * reused for every read and write made through this Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UrlTokenApiEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> valueAdapter;

    private final TypeAdapter<UrlTokenApiEntity.Purpose> purposeAdapter;

    private final TypeAdapter<UrlTokenDataEntity> dataAdapter;

    private final TypeAdapter<Instant> expiresAtAdapter;

    private final TypeAdapter<Instant> updatedAtAdapter;

    private final TypeAdapter<String> shortUrlAdapter;

    private final TypeAdapter<String> orgIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.valueAdapter = gson.getAdapter(String.class);
      this.purposeAdapter = gson.getAdapter(UrlTokenApiEntity.Purpose.class);
      this.dataAdapter = gson.getAdapter(UrlTokenDataEntity.class);
      this.expiresAtAdapter = gson.getAdapter(Instant.class);
      this.updatedAtAdapter = gson.getAdapter(Instant.class);
      this.shortUrlAdapter = gson.getAdapter(String.class);
      this.orgIdAdapter = gson.getAdapter(String.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final UrlTokenApiEntity object) throws IOException {
      jsonWriter.beginObject();
      // The keys for id, value, purpose and data are always written, whatever their values.
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("value");
      this.valueAdapter.write(jsonWriter, object.value());
      jsonWriter.name("purpose");
      this.purposeAdapter.write(jsonWriter, object.purpose());
      jsonWriter.name("data");
      this.dataAdapter.write(jsonWriter, object.data());
      // Optional properties are left out entirely when null rather than written as a JSON null, so
      // the output only carries keys that have values.
      if (object.expiresAt() != null) {
        jsonWriter.name("expires_at");
        this.expiresAtAdapter.write(jsonWriter, object.expiresAt());
      }
      if (object.updatedAt() != null) {
        jsonWriter.name("updated_at");
        this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
      }
      if (object.shortUrl() != null) {
        jsonWriter.name("short_url");
        this.shortUrlAdapter.write(jsonWriter, object.shortUrl());
      }
      if (object.orgId() != null) {
        // This key is camelCase "orgId" while the others are snake_case. read matches the same
        // spelling, so both sides must change together.
        jsonWriter.name("orgId");
        this.orgIdAdapter.write(jsonWriter, object.orgId());
      }
      jsonWriter.endObject();
    }

    @Override
    public UrlTokenApiEntity read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String value = null;
      UrlTokenApiEntity.Purpose purpose = null;
      UrlTokenDataEntity data = null;
      Instant expiresAt = null;
      Instant updatedAt = null;
      String shortUrl = null;
      String orgId = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null value is skipped, so an explicit null and a missing key give the same
        // result: the local stays null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "value": {
            value = this.valueAdapter.read(jsonReader);
            break;
          }
          case "purpose": {
            purpose = this.purposeAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = this.dataAdapter.read(jsonReader);
            break;
          }
          case "expires_at": {
            expiresAt = this.expiresAtAdapter.read(jsonReader);
            break;
          }
          case "updated_at": {
            updatedAt = this.updatedAtAdapter.read(jsonReader);
            break;
          }
          case "short_url": {
            shortUrl = this.shortUrlAdapter.read(jsonReader);
            break;
          }
          case "orgId": {
            orgId = this.orgIdAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed whole, nested objects included, so fields the API adds later
          // do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's declared order. No property is checked here, so any
      // value the JSON lacked reaches the constructor as null.
      return new AutoValue_UrlTokenApiEntity(
          id,
          value,
          purpose,
          data,
          expiresAt,
          updatedAt,
          shortUrl,
          orgId);
    }
  }
}
