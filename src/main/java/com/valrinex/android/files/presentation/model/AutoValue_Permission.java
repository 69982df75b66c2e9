/*
 * Immutable value holder for a permission entry linking a file to an access id, with an access
 * type, optional access levels and an inherited flag. The nested Builder collects the values, and
 * its setters reject null for fileId, accessId and accessType. build refuses to proceed until
 * those three and the flag are set, while id and accessLevels may stay null. toBuilder reseeds a
 * Builder from an instance, and equals and hashCode cover all six properties.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

final class AutoValue_Permission extends Permission {

    /**
     * Nullable, so a permission without an id can still be built and compared; two such entries
     * match when the other five fields agree.
     */
    private final String id;
    private final String fileId;
    private final String accessId;
    private final AccessType accessType;
    private final AccessLevels accessLevels;
    private final boolean inherited;

    private AutoValue_Permission(
            @Nullable final String id,
            final String fileId,
            final String accessId,
            final AccessType accessType,
            @Nullable final AccessLevels accessLevels,
            final boolean inherited) {
        this.id = id;
        this.fileId = fileId;
        this.accessId = accessId;
        this.accessType = accessType;
        this.accessLevels = accessLevels;
        this.inherited = inherited;
    }

    @Override
    @Nullable
    public String id() {
        return id;
    }

    @Override
    public String fileId() {
        return fileId;
    }

    @Override
    public String accessId() {
        return accessId;
    }

    @Override
    public AccessType accessType() {
        return accessType;
    }

    @Override
    @Nullable
    public AccessLevels accessLevels() {
        return accessLevels;
    }

    @Override
    public boolean inherited() {
        return inherited;
    }

    @Override
    public String toString() {
        return "Permission{"
                + "id=" + id + ", "
                + "fileId=" + fileId + ", "
                + "accessId=" + accessId + ", "
                + "accessType=" + accessType + ", "
                + "accessLevels=" + accessLevels + ", "
                + "inherited=" + inherited
                + "}";
    }

    /**
     * Compares against any Permission through its accessors; id and accessLevels treat two nulls
     * as equal, while fileId, accessId and accessType are dereferenced directly, relying on build
     * having rejected null for them.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (o instanceof Permission) {
            final Permission that = (Permission) o;
            return (id == null ? that.id() == null : id.equals(that.id()))
                    && fileId.equals(that.fileId())
                    && accessId.equals(that.accessId())
                    && accessType.equals(that.accessType())
                    && (accessLevels == null
                            ? that.accessLevels() == null
                            : accessLevels.equals(that.accessLevels()))
                    && inherited == that.inherited();
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR fold over the six fields; a null id or
     * accessLevels contributes 0, and inherited contributes 1231 or 1237.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= fileId.hashCode();
        h *= 1000003;
        h ^= accessId.hashCode();
        h *= 1000003;
        h ^= accessType.hashCode();
        h *= 1000003;
        h ^= (accessLevels == null) ? 0 : accessLevels.hashCode();
        h *= 1000003;
        h ^= inherited ? 1231 : 1237;
        return h;
    }

    /**
     * Returns a Builder holding this instance's six values, so one can be changed and a new
     * Permission built while this one stays unchanged.
     */
    @Override
    public Permission.Builder toBuilder() {
        return new AutoValue_Permission.Builder(this);
    }

    static final class Builder extends Permission.Builder {

        private String id;
        private String fileId;
        private String accessId;
        private AccessType accessType;
        private AccessLevels accessLevels;
        /**
         * Boxed so build can tell an unset flag, which is null, from false.
         */
        private Boolean inherited;

        Builder() {
        }

        private Builder(final Permission permission) {
            id = permission.id();
            fileId = permission.fileId();
            accessId = permission.accessId();
            accessType = permission.accessType();
            accessLevels = permission.accessLevels();
            inherited = permission.inherited();
        }

        /**
         * Accepts null, so toBuilder().id(null) clears an id and the result still builds.
         */
        @Override
        public Permission.Builder id(@Nullable final String id) {
            this.id = id;
            return this;
        }

        @Override
        public Permission.Builder fileId(final String fileId) {
            if (fileId == null) {
                throw new NullPointerException("Null fileId");
            }
            this.fileId = fileId;
            return this;
        }

        @Override
        public Permission.Builder accessId(final String accessId) {
            if (accessId == null) {
                throw new NullPointerException("Null accessId");
            }
            this.accessId = accessId;
            return this;
        }

        @Override
        public Permission.Builder accessType(final AccessType accessType) {
            if (accessType == null) {
                throw new NullPointerException("Null accessType");
            }
            this.accessType = accessType;
            return this;
        }

        @Override
        public Permission.Builder accessLevels(@Nullable final AccessLevels accessLevels) {
            this.accessLevels = accessLevels;
            return this;
        }

        @Override
        public Permission.Builder inherited(final boolean inherited) {
            this.inherited = inherited;
            return this;
        }

        /**
         * Lists every unset required property in one message; e.g. when only accessId and
         * accessType were set, it reports " fileId inherited". id and accessLevels are not
         * checked.
         */
        @Override
        public Permission build() {
            String missing = "";
            if (fileId == null) {
                missing += " fileId";
            }
            if (accessId == null) {
                missing += " accessId";
            }
            if (accessType == null) {
                missing += " accessType";
            }
            if (inherited == null) {
                missing += " inherited";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Permission(
                    id,
                    fileId,
                    accessId,
                    accessType,
                    accessLevels,
                    inherited);
        }
    }
}
