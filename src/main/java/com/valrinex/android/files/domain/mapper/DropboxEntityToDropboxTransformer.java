/*
 * Converts a stored dropbox entity into the presentation Dropbox. It copies the scalar fields,
 * runs the metadata field list through a nested metadata transformer and builds an image URL from
 * the dropbox id. The nested transformer is created once per instance and reused on every call.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.DropboxEntity;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.DropboxMetadata;
import com.valrinex.android.files.util.glide.FilesUrl;

import java.util.ArrayList;

public class DropboxEntityToDropboxTransformer
    extends BaseLayerDataTransformer<DropboxEntity, Dropbox> {

  private final FilesUrl.Factory filesUrlFactory;

  private final DropboxMetadataEntityToDropboxMetadataTransformer
      dropboxMetadataEntityToDropboxMetadataTransformer;

  public DropboxEntityToDropboxTransformer(FilesUrl.Factory filesUrlFactory) {
    this.filesUrlFactory = filesUrlFactory;

    dropboxMetadataEntityToDropboxMetadataTransformer =
        new DropboxMetadataEntityToDropboxMetadataTransformer();
  }

  @Override
  protected Dropbox map(DropboxEntity dropboxEntity) {

    // Stays null when the entity has no metadata, so the model gets null rather than an empty
    // list. Otherwise the converted collection is copied into a new ArrayList, because the builder
    // takes that type.
    ArrayList<DropboxMetadata> dropboxMetadataList = null;
    if (dropboxEntity.metadata() != null) {
      dropboxMetadataList =
          new ArrayList<>(
              dropboxMetadataEntityToDropboxMetadataTransformer.transform(
                  dropboxEntity.metadata()));
    }

    // The image URL is built from the same id as the model id, and only when a URL factory was
    // supplied; otherwise it is null.
    return Dropbox.builder()
        .id(dropboxEntity.id())
        .name(dropboxEntity.name())
        .description(dropboxEntity.description())
        .workspaceId(dropboxEntity.workspace_id())
        .metadata(dropboxMetadataList)
        .submitExpiresAt(dropboxEntity.submit_expires_at())
        .imageUrl(
            filesUrlFactory != null ? filesUrlFactory.buildDropbox(dropboxEntity.id()) : null)
        .canReceivePackages(dropboxEntity.can_receive_packages())
        .canSubmitPackages(dropboxEntity.can_submit_packages())
        .isManager(dropboxEntity.manager())
        .build();
  }
}
