/*
 * Represents a set of access levels as a BitSet in which bit i is set when the AccessLevelEntity
 * with ordinal i is granted. One factory adds up the flag of each level in an API list; the other
 * maps a coarse VIEW or EDIT level to a fixed preset. contains, toList and getMask then read the
 * mask.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;

import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class AccessLevelsEntity {
    /**
     * VIEW preset: LIST (1) | READ (2) | PREVIEW (64) = 67, which sets bits 0, 1 and 6.
     */
    private static final BitSet PERMISSION_VIEW = BitSet.valueOf(
            new long[]{AccessLevelEntity.LIST.getFlagValue() | AccessLevelEntity.READ.getFlagValue() | AccessLevelEntity.PREVIEW.getFlagValue()});

    /**
     * EDIT preset sets all seven levels: 1|2|4|8|16|32|64 = 127, which sets bits 0 to 6.
     */
    private static final BitSet PERMISSION_EDIT = BitSet.valueOf(
            new long[]{AccessLevelEntity.LIST.getFlagValue() | AccessLevelEntity.READ.getFlagValue() | AccessLevelEntity.WRITE.getFlagValue()
                    | AccessLevelEntity.DELETE.getFlagValue() | AccessLevelEntity.MKDIR.getFlagValue() | AccessLevelEntity.RENAME.getFlagValue()
                    | AccessLevelEntity.PREVIEW.getFlagValue()});

    private static final BitSet PERMISSION_NONE = new BitSet(1);

    /**
     * The mask is kept by reference. Every instance from the preset factory shares the same static
     * BitSet, so a mask from getMask must not be modified.
     */
    private final BitSet bitSet;

    public AccessLevelsEntity(BitSet bitSet) {
        this.bitSet = bitSet;
    }

    public static AccessLevelsEntity from(List<PermissionApiEntity.AccessLevels> accessLevelsList) {
        // Example: [LIST, PREVIEW] gives 1 + 64 = 65, which sets bits 0 and 6. An empty list gives
        // 0 and an empty mask.
        long flagValue = 0;
        for (PermissionApiEntity.AccessLevels level : accessLevelsList) {
            flagValue += getPermissionsEntry(level).getFlagValue();
        }
        return new AccessLevelsEntity(BitSet.valueOf(new long[]{flagValue}));
    }

    public static AccessLevelsEntity from(@NonNull PermissionApiEntity.AccessLevel accessLevel) {
        if (accessLevel == PermissionApiEntity.AccessLevel.VIEW) {
            return new AccessLevelsEntity(PERMISSION_VIEW);
        } else if (accessLevel == PermissionApiEntity.AccessLevel.EDIT) {
            return new AccessLevelsEntity(PERMISSION_EDIT);
        }
        // Any level other than VIEW or EDIT yields the empty mask, so contains is false for every
        // level.
        return new AccessLevelsEntity(PERMISSION_NONE);
    }

    public boolean contains(AccessLevelEntity level) {
        return bitSet.get(level.ordinal());
    }

    public List<AccessLevelEntity> toList() {
        List<AccessLevelEntity> levels = new ArrayList<>();
        // Scans ordinals from 0 upward, so the list follows enum declaration order however the
        // mask was built.
        for (int i = 0; i < AccessLevelEntity.values().length; i++) {
            if (bitSet.get(i)) {
                levels.add(AccessLevelEntity.values()[i]);
            }
        }
        return levels;
    }

    public BitSet getMask() {
        return bitSet;
    }

    private static AccessLevelEntity getPermissionsEntry(PermissionApiEntity.AccessLevels level) {
        switch (level) {
            case LIST: return AccessLevelEntity.LIST;
            case READ: return AccessLevelEntity.READ;
            case WRITE: return AccessLevelEntity.WRITE;
            case DELETE: return AccessLevelEntity.DELETE;
            case MKDIR: return AccessLevelEntity.MKDIR;
            case RENAME: return AccessLevelEntity.RENAME;
            case PREVIEW: return AccessLevelEntity.PREVIEW;
        }
        return null;
    }

    public enum AccessLevelEntity {
        /**
         * The order of the constants fixes each bit position and flag value. Reordering them
         * changes what every mask means.
         */
        LIST, READ, WRITE, DELETE, MKDIR, RENAME, PREVIEW;

        public long getFlagValue() {
            // The shift is done in int and then widened to long; the largest flag here is 64.
            return 1 << ordinal();
        }
    }
}
