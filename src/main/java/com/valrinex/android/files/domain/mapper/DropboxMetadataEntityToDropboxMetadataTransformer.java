/*
 * Converts a stored dropbox metadata field definition into the presentation model. The name,
 * required flag and choices are passed through as they are, and the stored input type is
 * translated into the model's own enum.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.DropboxMetadataEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataInputType;
import com.valrinex.android.files.presentation.model.DropboxMetadata;

public class DropboxMetadataEntityToDropboxMetadataTransformer
    extends BaseLayerDataTransformer<DropboxMetadataEntity, DropboxMetadata> {

  public DropboxMetadataEntityToDropboxMetadataTransformer() {}

  @Override
  protected DropboxMetadata map(DropboxMetadataEntity dropboxMetadataEntity) {

    return DropboxMetadata.builder()
        .name(dropboxMetadataEntity.name())
        .required(dropboxMetadataEntity.required())
        .inputType(transformInputType(dropboxMetadataEntity.inputType()))
        .choices(dropboxMetadataEntity.choices())
        .build();
  }

  private DropboxMetadata.InputType transformInputType(DropboxMetadataInputType inputType) {
    // Maps each input type by matching name. Any constant not listed here falls through to the
    // null return, leaving the model with no input type.
    switch (inputType) {
      case DATE_TIME:
        return DropboxMetadata.InputType.DATE_TIME;

      case MULTIPLE_CHECKBOX:
        return DropboxMetadata.InputType.MULTIPLE_CHECKBOX;

      case TEXTBOX:
        return DropboxMetadata.InputType.TEXTBOX;

      case SINGLE_TEXT:
        return DropboxMetadata.InputType.SINGLE_TEXT;

      case SINGLE_DROPDOWN:
        return DropboxMetadata.InputType.SINGLE_DROPDOWN;
    }

    return null;
  }
}
