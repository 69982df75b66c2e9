/*
 * Represents a set of file permissions as a BitSet indexed by AccessLevel ordinal, built either
 * from a raw mask or by adding each level's flag value. contains tests one level's bit, while each
 * isCan... check compares the whole mask against one of the preset constants. The nested enum
 * supplies the bit values, a localized label for each level and the full list of levels.
 */
package com.valrinex.android.files.presentation.model;

import android.content.Context;

import com.valrinex.android.files.R;

import java.util.BitSet;
import java.util.List;

public class AccessLevels {

    /**
     * Presets used by the checks below; each wraps a single-word mask, and every caller shares the
     * same instance.
     */
    public static final AccessLevels NO_ACCESS_LEVELS = new AccessLevels(BitSet.valueOf(new long[]{0}));
    public static final AccessLevels UPLOAD_ACCESS_LEVELS = new AccessLevels(BitSet.valueOf(new long[]{0x14}));
    public static final AccessLevels PREVIEW_ACCESS_LEVELS = new AccessLevels(BitSet.valueOf(new long[]{0x41}));
    public static final AccessLevels DOWNLOAD_ACCESS_LEVELS = new AccessLevels(BitSet.valueOf(new long[]{0x43}));
    public static final AccessLevels EDIT_ACCESS_LEVELS = new AccessLevels(BitSet.valueOf(new long[]{0x7F}));

    private final BitSet bitSet;

    public AccessLevels(BitSet bitSet) {
        this.bitSet = bitSet;
    }

    /**
     * Sums 1 << ordinal for each level: for example, [READ, WRITE] gives 2 + 4 = 6, setting bits 1
     * and 2. An empty list yields an empty set. Each level is expected at most once, because the
     * flags are summed.
     */
    public AccessLevels(List<AccessLevel> accessLevelList) {
        long flag = 0;
        for (AccessLevel accessLevel : accessLevelList) {
            flag += accessLevel.getFlagValue();
        }
        bitSet = BitSet.valueOf(new long[]{flag});
    }

    @Override
    public String toString() {
        return "AccessLevels{" + bitSet.toString() + '}';
    }

    @Override
    public boolean equals(Object o) {
        // Two instances match when both masks are null or when both hold the same set bits.
        if (!(o instanceof AccessLevels)) {
            return false;
        }
        AccessLevels rhs = (AccessLevels) o;
        boolean bothNull = rhs.bitSet == null && bitSet == null;
        boolean bothNotNull = rhs.bitSet != null && bitSet != null;
        return bothNull || bothNotNull && bitSet.equals(rhs.bitSet);
    }

    /**
     * Tests the bit at the level's ordinal, which is the same position getFlagValue sets.
     */
    public boolean contains(AccessLevel accessLevelToCheck) {
        return bitSet.get(accessLevelToCheck.ordinal());
    }

    /**
     * Returns the live BitSet, not a copy, so changing it changes this object; for a preset
     * constant, the change reaches every user of it.
     */
    public BitSet getMask() {
        return bitSet;
    }

    /**
     * Returns true only on an exact match with the preset mask; a mask with extra bits set returns
     * false. The other isCan... checks and isNoAccess follow the same rule.
     */
    public boolean isCanUploadAccess() {
        return UPLOAD_ACCESS_LEVELS.bitSet.equals(bitSet);
    }

    public boolean isCanPreviewAccess() {
        return PREVIEW_ACCESS_LEVELS.bitSet.equals(bitSet);
    }

    public boolean isCanDownloadAccess() {
        return DOWNLOAD_ACCESS_LEVELS.bitSet.equals(bitSet);
    }

    public boolean isCanEditAccess() {
        return EDIT_ACCESS_LEVELS.bitSet.equals(bitSet);
    }

    public boolean isNoAccess() {
        return NO_ACCESS_LEVELS.bitSet.equals(bitSet);
    }

    public enum AccessLevel {
        LIST, READ, WRITE, DELETE, MKDIR, RENAME, PREVIEW;

        /**
         * Each level owns one bit at its ordinal: LIST is 1, READ 2, WRITE 4, DELETE 8, MKDIR 16,
         * RENAME 32 and PREVIEW 64.
         */
        public long getFlagValue() {
            return 1 << ordinal();
        }

        /**
         * Returns null when context is null; a null level throws NullPointerException from the
         * switch.
         */
        public static String getStringValue(Context context, AccessLevel accessLevel) {
            if (context == null) {
                return null;
            }
            switch (accessLevel) {
                case LIST:
                    return context.getString(R.string.permission_list);
                case READ:
                    return context.getString(R.string.permission_read);
                case WRITE:
                    return context.getString(R.string.permission_write);
                case DELETE:
                    return context.getString(R.string.permission_delete);
                case MKDIR:
                    return context.getString(R.string.permission_mkdir);
                case RENAME:
                    return context.getString(R.string.permission_rename);
                case PREVIEW:
                    return context.getString(R.string.permission_preview);
                default:
                    return null;
            }
        }

        /**
         * Builds a new array on each call, in declaration order, so a caller may modify the result
         * without affecting others.
         */
        public static AccessLevel[] getAll() {
            return new AccessLevel[]{LIST, READ, WRITE, DELETE, MKDIR, RENAME, PREVIEW};
        }
    }
}
