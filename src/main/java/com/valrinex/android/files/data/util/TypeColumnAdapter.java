/*
 * SQLDelight column adapters held as interface constants, mapping domain types to Long values or
 * to JSON strings. Types with an int value field are stored through that field and rebuilt with
 * valueOf(int); object and list types go through one shared Gson instance. Only the contact,
 * contact-list and package-extra-fields adapters check for a null column explicitly.
 */
package com.valrinex.android.files.data.util;

import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.ContactRecentEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.entity.UrlTokenDataEntity;
import com.valrinex.android.files.data.entity.UrlTokenEntity;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.repository.net.AutoValueGsonAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.squareup.sqldelight.ColumnAdapter;

import java.lang.reflect.Type;
import java.util.BitSet;
import java.util.List;

import org.threeten.bp.Instant;

public interface TypeColumnAdapter {
  /**
   * As an interface field this Gson is public, static and final, and every JSON adapter here
   * shares it. The deserializer is registered for the exact type List<DropboxMetadataValueEntity>,
   * so null entries are dropped only when that list type is read. The factory from
   * AutoValueGsonAdapterFactory supplies further adapters.
   */
  Gson gson = new GsonBuilder()
      .registerTypeAdapter(new TypeToken<List<DropboxMetadataValueEntity>>(){}.getType(), new JsonHelper.RemoveNullListDeserializer<>(DropboxMetadataValueEntity.class))
      .registerTypeAdapterFactory(AutoValueGsonAdapterFactory.create())
      .create();

  /**
   * A value field of 2 is written as 2L and read back through valueOf(2), with intValue()
   * narrowing the stored long. A null column makes the unboxing throw.
   */
  ColumnAdapter<SyncState, Long> SYNC_STATE_ADAPTER = new ColumnAdapter<SyncState, Long>() {
    @NonNull
    @Override
    public SyncState decode(Long value) {
      return SyncState.valueOf(value.intValue());
    }

    @Override
    public Long encode(@NonNull SyncState value) {
      return (long) value.value;
    }
  };

  /**
   * Whole seconds only: an Instant 10.7 seconds after the epoch is written as 10 and read back as
   * exactly 10 seconds.
   */
  ColumnAdapter<Instant, Long> INSTANT_ADAPTER = new ColumnAdapter<Instant, Long>() {
    @NonNull
    @Override
    public Instant decode(Long value) {
      return Instant.ofEpochSecond(value);
    }

    @Override
    public Long encode(@NonNull Instant value) {
      return value.getEpochSecond();
    }
  };

  /**
   * Only the first 64 bits survive: bits 0 and 3 encode as 9, any bit from 64 up is dropped, and
   * an empty set encodes as 0, which decodes to an empty set.
   */
  ColumnAdapter<BitSet, Long> BIT_SET_ADAPTER = new ColumnAdapter<BitSet, Long>() {
    @NonNull
    @Override
    public BitSet decode(Long value) {
      return BitSet.valueOf(new long[]{value});
    }

    @Override
    public Long encode(@NonNull BitSet value) {
      final long[] longs = value.toLongArray();
      return longs != null && longs.length > 0 ? longs[0] : 0;
    }
  };

  /**
   * Stored as a JSON array such as ["a","b"]; null elements are kept, unlike in the metadata value
   * list.
   */
  ColumnAdapter<List<String>, String> LIST_STRING_COLUMN_ADAPTER = new ColumnAdapter<List<String>, String>() {
    @NonNull
    @Override
    public List<String> decode(String value) {
      Type listType = new TypeToken<List<String>>() {}.getType();
      return gson.fromJson(value, listType);
    }

    @Override
    public String encode(@NonNull List<String> value) {
      return gson.toJson(value);
    }
  };

  /**
   * Reading through the shared Gson applies the null-dropping deserializer, so a stored array
   * holding a null decodes to a shorter list.
   */
  ColumnAdapter<List<DropboxMetadataValueEntity>, String> METADATA_VALUE_ADAPTER = new ColumnAdapter<List<DropboxMetadataValueEntity>, String>() {
    @NonNull
    @Override
    public List<DropboxMetadataValueEntity> decode(String value) {
      Type listType = new TypeToken<List<DropboxMetadataValueEntity>>() {}.getType();
      return gson.fromJson(value, listType);
    }

    @Override
    public String encode(@NonNull List<DropboxMetadataValueEntity> value) {
      return gson.toJson(value);
    }
  };

  ColumnAdapter<PackageExtraFields, String> PACKAGE_EXTRA_FIELDS_ADAPTER = new ColumnAdapter<PackageExtraFields, String>() {
    @NonNull
    @Override
    public PackageExtraFields decode(String value) {
      // A null column decodes to null here instead of reaching Gson.
      if (value == null) return null;
      return gson.fromJson(value, PackageExtraFields.class);
    }

    @Override
    public String encode(@NonNull PackageExtraFields value) {
      return gson.toJson(value);
    }
  };

  ColumnAdapter<ContactEntity, String> CONTACT_ADAPTER = new ColumnAdapter<ContactEntity, String>() {
    @NonNull
    @Override
    public ContactEntity decode(String value) {
      if (value == null) return null;
      return gson.fromJson(value, ContactEntity.class);
    }

    @Override
    public String encode(@NonNull ContactEntity value) {
      return gson.toJson(value);
    }
  };

  ColumnAdapter<List<ContactEntity>, String> CONTACT_LIST_ADAPTER = new ColumnAdapter<List<ContactEntity>, String>() {
    @NonNull
    @Override
    public List<ContactEntity> decode(String value) {
      if (value == null) return null;
      return gson.fromJson(value, new TypeToken<List<ContactEntity>>(){}.getType());
    }

    @Override
    public String encode(@NonNull List<ContactEntity> value) {
      return gson.toJson(value);
    }
  };

  ColumnAdapter<List<DropboxMetadataEntity>, String> DROPBOX_METADATA_ADAPTER = new ColumnAdapter<List<DropboxMetadataEntity>, String>() {
    @NonNull
    @Override
    public List<DropboxMetadataEntity> decode(String value) {
      return gson.fromJson(value, new TypeToken<List<DropboxMetadataEntity>>(){}.getType());
    }

    @Override
    public String encode(@NonNull List<DropboxMetadataEntity> value) {
      return gson.toJson(value);
    }
  };

  /**
   * Same int value scheme as SYNC_STATE_ADAPTER, for token purposes.
   */
  ColumnAdapter<UrlTokenEntity.Purpose, Long> PURPOSE_ADAPTER = new ColumnAdapter<UrlTokenEntity.Purpose, Long>() {
    @NonNull
    @Override
    public UrlTokenEntity.Purpose decode(Long value) {
      return UrlTokenEntity.Purpose.valueOf(value.intValue());
    }

    @Override
    public Long encode(@NonNull UrlTokenEntity.Purpose value) {
      return (long) value.value;
    }
  };

  /**
   * No null check, unlike the contact adapters; the string goes straight to Gson.
   */
  ColumnAdapter<UrlTokenDataEntity, String> DATA_ADAPTER = new ColumnAdapter<UrlTokenDataEntity, String>() {
    @NonNull
    @Override
    public UrlTokenDataEntity decode(String value) {
      return gson.fromJson(value, UrlTokenDataEntity.class);
    }

    @Override
    public String encode(@NonNull UrlTokenDataEntity value) {
      return gson.toJson(value);
    }
  };

  ColumnAdapter<ContactRecentEntity.Type, Long> TYPE_ADAPTER = new ColumnAdapter<ContactRecentEntity.Type, Long>() {
    @NonNull
    @Override
    public ContactRecentEntity.Type decode(Long value) {
      return ContactRecentEntity.Type.valueOf(value.intValue());
    }

    @Override
    public Long encode(@NonNull ContactRecentEntity.Type value) {
      return (long) value.value;
    }
  };
}
