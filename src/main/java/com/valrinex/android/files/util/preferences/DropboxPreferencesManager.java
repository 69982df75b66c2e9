/*
 * Stores metadata values for each dropbox in its own private preferences file, named
 * "dropbox_metadata_" plus the dropbox id. Values are saved as string sets keyed by metadata name.
 * They are read back in the order of the dropbox's metadata definitions and cleared as a whole.
 */
package com.valrinex.android.files.util.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class DropboxPreferencesManager {

  private final Context context;

  @Inject
  public DropboxPreferencesManager(Context context) {
    this.context = context;
  }

  public List<DropboxMetadataValueEntity> getDropboxMetaDataValues(DropboxEntity dropboxEntity) {
    SharedPreferences sharedPreferences = getSharedPreferencesForDropboxMetaData(dropboxEntity);
    List<DropboxMetadataValueEntity> metadataValues = new ArrayList<>();
    // An empty file yields an empty list, not a list of nulls.
    if (sharedPreferences.getAll().size() != 0) {
      // The result lines up with dropboxEntity.metadata() by index: with definitions a, b and c,
      // and only a and c stored, the list is [a values, null, c values].
      for (int i = 0; i < dropboxEntity.metadata().size(); i++) {
        if (sharedPreferences.contains(dropboxEntity.metadata().get(i).name())) {
          Set<String> set = sharedPreferences.getStringSet(dropboxEntity.metadata().get(i).name(), null);
          // The stored set is copied into a new HashSet before it is placed in the entity.
          metadataValues.add(DropboxMetadataValueEntity.builder()
              .name(dropboxEntity.metadata().get(i).name())
              .values(new HashSet<>(set))
              .build());
        } else {
          metadataValues.add(null);
        }
      }
    }
    return metadataValues;
  }

  @SuppressLint("ApplySharedPref")
  public void saveInviteMetaDataValues(DropboxEntity dropboxEntity, List<DropboxMetadataValueEntity> values) {
    SharedPreferences.Editor editor = getSharedPreferencesForDropboxMetaData(dropboxEntity).edit();
    for (int i = 0; i < values.size(); i++) {
      editor.putStringSet(values.get(i).name(), values.get(i).values());
    }
    // commit() writes synchronously, so the values are on disk when this returns. Keys not in the
    // list keep their old values.
    editor.commit();
  }

  public void deleteInviteMetaDataValues(DropboxEntity dropboxEntity) {
    getSharedPreferencesForDropboxMetaData(dropboxEntity).edit().clear().apply();
  }

  private SharedPreferences getSharedPreferencesForDropboxMetaData(DropboxEntity dropboxEntity) {
    return context.getSharedPreferences("dropbox_metadata_" + dropboxEntity.id(), Context.MODE_PRIVATE);
  }
}
