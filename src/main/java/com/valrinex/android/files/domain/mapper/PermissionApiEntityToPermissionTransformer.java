/*
 * Converts a network permission entity into the presentation Permission. The ids, inherited flag
 * and file id are passed through. The singular and plural access-level values are combined into
 * one access-levels entity by the entity's static helper, and that entity is converted by the
 * shared access-levels transformer. The access type is translated constant by constant.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;
import com.valrinex.android.files.presentation.model.Permission;

public class PermissionApiEntityToPermissionTransformer
    extends BaseLayerDataTransformer<PermissionApiEntity, Permission> {

  private final AccessLevelsEntityToAccessLevelsTransformer
      accessLevelsEntityToAccessLevelsTransformer;

  public PermissionApiEntityToPermissionTransformer() {
    accessLevelsEntityToAccessLevelsTransformer = new AccessLevelsEntityToAccessLevelsTransformer();
  }

  @Override
  protected Permission map(PermissionApiEntity permission) {

    // Both access-level fields go to the static helper together, and only its single result is
    // converted.
    return Permission.builder()
        .id(permission.id())
        .accessId(permission.accessId())
        .accessLevels(
            accessLevelsEntityToAccessLevelsTransformer.transform(
                PermissionApiEntity.toAccessLevelsEntity(
                    permission.accessLevel(), permission.accessLevels())))
        .accessType(transformAccessType(permission.accessType()))
        .inherited(permission.inherited())
        .fileId(permission.fileId())
        .build();
  }

  private Permission.AccessType transformAccessType(PermissionApiEntity.AccessType accessType) {

    // Only USER and GROUP are mapped. Any other constant falls through to the null return.
    switch (accessType) {
      case USER:
        return Permission.AccessType.USER;
      case GROUP:
        return Permission.AccessType.GROUP;
    }
    return null;
  }
}
