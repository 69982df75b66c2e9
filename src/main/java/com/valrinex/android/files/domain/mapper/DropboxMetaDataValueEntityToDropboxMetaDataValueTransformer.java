/*
 * Converts a stored dropbox metadata value, a field name and its values, into the presentation
 * model by passing both fields straight to the builder; it holds no state.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;

public class DropboxMetaDataValueEntityToDropboxMetaDataValueTransformer
    extends BaseLayerDataTransformer<DropboxMetadataValueEntity, DropboxMetadataValue> {

  public DropboxMetaDataValueEntityToDropboxMetaDataValueTransformer() {}

  @Override
  protected DropboxMetadataValue map(DropboxMetadataValueEntity dropboxMetadataValueEntity) {

    return DropboxMetadataValue.builder()
        .name(dropboxMetadataValueEntity.name())
        .values(dropboxMetadataValueEntity.values())
        .build();
  }
}
