/*
 * Converts a presentation dropbox metadata value back into its stored entity form by passing the
 * name and values straight to the builder; it is the reverse of the entity-to-model mapper and
 * holds no state.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;

public class DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer
    extends BaseLayerDataTransformer<DropboxMetadataValue, DropboxMetadataValueEntity> {

  public DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer() {}

  @Override
  protected DropboxMetadataValueEntity map(DropboxMetadataValue dropboxMetadataValue) {

    return DropboxMetadataValueEntity.builder()
        .name(dropboxMetadataValue.name())
        .values(dropboxMetadataValue.values())
        .build();
  }
}
