/*
 * Converts a data-layer AccessLevelsEntity into the presentation AccessLevels. It walks the
 * entity's toList output and translates each constant to the AccessLevel of the same name. Order
 * and any duplicates from toList carry straight over.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.AccessLevelsEntity;
import com.valrinex.android.files.presentation.model.AccessLevels;

import java.util.ArrayList;
import java.util.List;

public class AccessLevelsEntityToAccessLevelsTransformer extends BaseLayerDataTransformer<AccessLevelsEntity, AccessLevels> {

    @Override
    protected AccessLevels map(AccessLevelsEntity entity) {
        final List<AccessLevels.AccessLevel> accessLevelsList = new ArrayList<>();
        // An entity listing READ then WRITE yields AccessLevels built from [READ, WRITE]. A
        // constant with no case below is dropped without error, and a null element would throw
        // NullPointerException at the switch.
        for (AccessLevelsEntity.AccessLevelEntity accessLevel : entity.toList()) {
            switch (accessLevel) {
                case LIST:
                    accessLevelsList.add(AccessLevels.AccessLevel.LIST);
                    break;
                case READ:
                    accessLevelsList.add(AccessLevels.AccessLevel.READ);
                    break;
                case WRITE:
                    accessLevelsList.add(AccessLevels.AccessLevel.WRITE);
                    break;
                case DELETE:
                    accessLevelsList.add(AccessLevels.AccessLevel.DELETE);
                    break;
                case MKDIR:
                    accessLevelsList.add(AccessLevels.AccessLevel.MKDIR);
                    break;
                case RENAME:
                    accessLevelsList.add(AccessLevels.AccessLevel.RENAME);
                    break;
                case PREVIEW:
                    accessLevelsList.add(AccessLevels.AccessLevel.PREVIEW);
                    break;
            }
        }
        // An entity whose list is empty still produces an AccessLevels object, holding an empty
        // list.
        return new AccessLevels(accessLevelsList);
    }
}
