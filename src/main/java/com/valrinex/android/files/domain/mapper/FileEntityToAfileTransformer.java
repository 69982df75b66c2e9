/*
 * Converts a stored file entity into the presentation Afile and marks it with the REMOTE state.
 * Sizes are copied as raw numbers and also formatted as readable strings. The entity's
 * access-level bit set goes through the shared access-levels transformer, and a preview URL is
 * built from the file id when a node URL factory is present. The type enum is translated constant
 * by constant.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.AccessLevelsEntity;
import com.valrinex.android.files.data.entity.FileEntity;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.util.glide.NodeUrl;
import com.valrinex.android.library.common.util.MathUtils;

import java.util.BitSet;

public class FileEntityToAfileTransformer extends BaseLayerDataTransformer<FileEntity, Afile> {

  /**
   * Optional. When it is null, the preview URL stays null.
   */
  private final NodeUrl.Factory nodeUrlFactory;

  private final AccessLevelsEntityToAccessLevelsTransformer accessLevelsEntityToAccessLevelsTransformer;

  public FileEntityToAfileTransformer(NodeUrl.Factory nodeUrlFactory) {
    this.nodeUrlFactory = nodeUrlFactory;
    this.accessLevelsEntityToAccessLevelsTransformer =
        new AccessLevelsEntityToAccessLevelsTransformer();
  }

  @Override
  protected Afile map(FileEntity fileEntity) {
    // The state is fixed to REMOTE for every entity, unlike the LOCAL state the on-disk file
    // mapper sets. The recursive size and its string are derived the same way as the plain size.
    return Afile.builder()
        .id(fileEntity.id())
        .nodeId(fileEntity.nodeId())
        .parentId(fileEntity.parent_id())
        .title(fileEntity.name())
        .mimeType(fileEntity.content_type())
        .state(Afile.State.REMOTE)
        .updatedAt(fileEntity.modified_at())
        .size(fileEntity.size())
        .sizeString(transformSizeString(fileEntity.size()))
        .recursiveSize(fileEntity.recursive_size())
        .recursiveSizeString(transformSizeString(fileEntity.recursive_size()))
        .recursiveFileCount(fileEntity.recursive_file_count())
        .previewUrl(nodeUrlFactory != null ? nodeUrlFactory.build(fileEntity.id()) : null)
        .type(transformType(fileEntity.type()))
        .targetNodeId(fileEntity.target_node_id())
        .targetId(fileEntity.target_id())
        .accessLevels(transformPermissions(fileEntity.access_levels()))
        .permissionsCount(fileEntity.permissions_count())
        .build();
  }

  private Afile.Type transformType(FileEntity.Type type) {
    // Maps by matching name. Any constant not listed here falls through to the null return.
    switch (type) {
      case FILE:
        return Afile.Type.FILE;
      case FOLDER:
        return Afile.Type.FOLDER;
      case LINK:
        return Afile.Type.LINK;
    }
    return null;
  }

  /**
   * Wraps the raw bit set in an access-levels entity, then converts it with the transformer built
   * once in the constructor.
   */
  private AccessLevels transformPermissions(BitSet fileEntityAccessLevels) {
    final AccessLevelsEntity accessLevelsEntity = new AccessLevelsEntity(fileEntityAccessLevels);
    return accessLevelsEntityToAccessLevelsTransformer.transform(accessLevelsEntity);
  }

  private String transformSizeString(Long size) {
    // A null size gives the placeholder "--". Any other value, including zero, is formatted by the
    // shared byte-size helper.
    return size != null ? MathUtils.bytesToHumanReadableSize(size) : "--";
  }
}
