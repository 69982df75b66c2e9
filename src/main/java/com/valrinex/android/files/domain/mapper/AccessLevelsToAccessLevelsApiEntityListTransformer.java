/*
 * Turns the presentation AccessLevels into a list of PermissionApiEntity.AccessLevels for the
 * network layer. Instead of walking the input, it walks every AccessLevel constant and adds the
 * matching API constant when the input contains that level. As a result, the output follows
 * AccessLevel's declaration order rather than the input's order. Each level also appears at most
 * once, even if the input repeats it.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;
import com.valrinex.android.files.presentation.model.AccessLevels;

import java.util.ArrayList;
import java.util.List;

public class AccessLevelsToAccessLevelsApiEntityListTransformer extends BaseLayerDataTransformer<AccessLevels, List<PermissionApiEntity.AccessLevels>> {

    @Override
    protected List<PermissionApiEntity.AccessLevels> map(AccessLevels value) {
        final List<PermissionApiEntity.AccessLevels> accessLevelsList = new ArrayList<>();
        // Given input holding WRITE, READ and WRITE again, the output has one READ and one WRITE,
        // ordered as AccessLevel declares them. An AccessLevel with no case here never reaches the
        // output.
        for (AccessLevels.AccessLevel accessLevel : AccessLevels.AccessLevel.values()) {
            switch (accessLevel) {
                case LIST:
                    if (value.contains(AccessLevels.AccessLevel.LIST)) {
                        accessLevelsList.add(PermissionApiEntity.AccessLevels.LIST);
                    }
                    break;
                case READ:
                    if (value.contains(AccessLevels.AccessLevel.READ)) {
                        accessLevelsList.add(PermissionApiEntity.AccessLevels.READ);
                    }
                    break;
                case WRITE:
                    if (value.contains(AccessLevels.AccessLevel.WRITE)) {
                        accessLevelsList.add(PermissionApiEntity.AccessLevels.WRITE);
                    }
                    break;
                case DELETE:
                    if (value.contains(AccessLevels.AccessLevel.DELETE)) {
                        accessLevelsList.add(PermissionApiEntity.AccessLevels.DELETE);
                    }
                    break;
                case MKDIR:
                    if (value.contains(AccessLevels.AccessLevel.MKDIR)) {
                        accessLevelsList.add(PermissionApiEntity.AccessLevels.MKDIR);
                    }
                    break;
                case RENAME:
                    if (value.contains(AccessLevels.AccessLevel.RENAME)) {
                        accessLevelsList.add(PermissionApiEntity.AccessLevels.RENAME);
                    }
                    break;
                case PREVIEW:
                    if (value.contains(AccessLevels.AccessLevel.PREVIEW)) {
                        accessLevelsList.add(PermissionApiEntity.AccessLevels.PREVIEW);
                    }
                    break;
            }
        }
        // An input with no levels gives an empty list, not null. A null input is caught earlier,
        // by the base transform.
        return accessLevelsList;
    }
}
