/*
 * Models a permission record: the file it belongs to, who holds it (access id and access type), an
 * optional single access level or list of levels, whether it is inherited, and optional tags. id,
 * fileId, accessId and accessType must be non-null, and both the constructor and the builder
 * setters reject null for them. inherited is a primitive in the value class but boxed in the
 * Builder, so build() can tell an unset flag from false. equals and hashCode cover all eight
 * values, comparing by value against any PermissionApiEntity.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
abstract class $AutoValue_PermissionApiEntity extends PermissionApiEntity {

    private final String id;
    private final String fileId;
    private final String accessId;
    private final PermissionApiEntity.AccessType accessType;
    /**
     * A single accessLevel and a list accessLevels are both kept, each nullable and independent;
     * nothing here requires one or the other or checks that they agree.
     */
    private final @Nullable
    PermissionApiEntity.AccessLevel accessLevel;
    private final @Nullable
    List<PermissionApiEntity.AccessLevels> accessLevels;
    /**
     * Primitive, so it always holds true or false once constructed and, unlike the other
     * non-required values, cannot be null.
     */
    private final boolean inherited;
    private final @Nullable
    PermissionApiEntity.Tags tags;

    $AutoValue_PermissionApiEntity(
            String id,
            String fileId,
            String accessId,
            PermissionApiEntity.AccessType accessType,
            @Nullable PermissionApiEntity.AccessLevel accessLevel,
            @Nullable List<PermissionApiEntity.AccessLevels> accessLevels,
            boolean inherited,
            @Nullable PermissionApiEntity.Tags tags) {
        // Checked in declaration order; when several are null, the message names the first, with
        // id before fileId before accessId before accessType.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (fileId == null) {
            throw new NullPointerException("Null fileId");
        }
        this.fileId = fileId;
        if (accessId == null) {
            throw new NullPointerException("Null accessId");
        }
        this.accessId = accessId;
        if (accessType == null) {
            throw new NullPointerException("Null accessType");
        }
        this.accessType = accessType;
        this.accessLevel = accessLevel;
        this.accessLevels = accessLevels;
        this.inherited = inherited;
        this.tags = tags;
    }

    @SerializedName(value = "id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "file_id")
    @Override
    public String fileId() {
        return fileId;
    }

    @SerializedName(value = "access_id")
    @Override
    public String accessId() {
        return accessId;
    }

    @SerializedName(value = "access_type")
    @Override
    public PermissionApiEntity.AccessType accessType() {
        return accessType;
    }

    @SerializedName(value = "access_level")
    @Nullable
    @Override
    public PermissionApiEntity.AccessLevel accessLevel() {
        return accessLevel;
    }

    @SerializedName(value = "access_levels")
    @Nullable
    @Override
    public List<PermissionApiEntity.AccessLevels> accessLevels() {
        return accessLevels;
    }

    @SerializedName(value = "inherited")
    @Override
    public boolean inherited() {
        return inherited;
    }

    @SerializedName(value = "tags")
    @Nullable
    @Override
    public PermissionApiEntity.Tags tags() {
        return tags;
    }

    @Override
    public String toString() {
        return "PermissionApiEntity{"
                + "id=" + id + ", "
                + "fileId=" + fileId + ", "
                + "accessId=" + accessId + ", "
                + "accessType=" + accessType + ", "
                + "accessLevel=" + accessLevel + ", "
                + "accessLevels=" + accessLevels + ", "
                + "inherited=" + inherited + ", "
                + "tags=" + tags
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PermissionApiEntity) {
            PermissionApiEntity that = (PermissionApiEntity) o;
            // inherited is compared with == as a primitive; every nullable value is null-checked
            // first, so two nulls match.
            return (this.id.equals(that.id()))
                    && (this.fileId.equals(that.fileId()))
                    && (this.accessId.equals(that.accessId()))
                    && (this.accessType.equals(that.accessType()))
                    && ((this.accessLevel == null) ? (that.accessLevel() == null) : this.accessLevel.equals(that.accessLevel()))
                    && ((this.accessLevels == null) ? (that.accessLevels() == null) : this.accessLevels.equals(that.accessLevels()))
                    && (this.inherited == that.inherited())
                    && ((this.tags == null) ? (that.tags() == null) : this.tags.equals(that.tags()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.fileId.hashCode();
        h *= 1000003;
        h ^= this.accessId.hashCode();
        h *= 1000003;
        h ^= this.accessType.hashCode();
        h *= 1000003;
        h ^= (this.accessLevel == null) ? 0 : this.accessLevel.hashCode();
        h *= 1000003;
        h ^= (this.accessLevels == null) ? 0 : this.accessLevels.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the
        // primitive hashes the same way a boxed Boolean would.
        h ^= this.inherited ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.tags == null) ? 0 : this.tags.hashCode();
        return h;
    }

    static final class Builder extends PermissionApiEntity.Builder {
        private String id;
        private String fileId;
        private String accessId;
        private PermissionApiEntity.AccessType accessType;
        private @Nullable
        PermissionApiEntity.AccessLevel accessLevel;
        private @Nullable
        List<PermissionApiEntity.AccessLevels> accessLevels;
        /**
         * Boxed, unlike the value field, so that null can mean the setter was never called; a
         * builder that never calls inherited(...) fails in build() instead of quietly producing
         * false.
         */
        private Boolean inherited;
        private @Nullable
        PermissionApiEntity.Tags tags;

        Builder() {
        }

        @Override
        public PermissionApiEntity.Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public PermissionApiEntity.Builder fileId(String fileId) {
            if (fileId == null) {
                throw new NullPointerException("Null fileId");
            }
            this.fileId = fileId;
            return this;
        }

        @Override
        public PermissionApiEntity.Builder accessId(String accessId) {
            if (accessId == null) {
                throw new NullPointerException("Null accessId");
            }
            this.accessId = accessId;
            return this;
        }

        @Override
        public PermissionApiEntity.Builder accessType(PermissionApiEntity.AccessType accessType) {
            if (accessType == null) {
                throw new NullPointerException("Null accessType");
            }
            this.accessType = accessType;
            return this;
        }

        @Override
        public PermissionApiEntity.Builder accessLevel(@Nullable PermissionApiEntity.AccessLevel accessLevel) {
            this.accessLevel = accessLevel;
            return this;
        }

        @Override
        public PermissionApiEntity.Builder accessLevels(@Nullable List<PermissionApiEntity.AccessLevels> accessLevels) {
            this.accessLevels = accessLevels;
            return this;
        }

        /**
         * Takes a primitive, so once this is called the field cannot go back to null.
         */
        @Override
        public PermissionApiEntity.Builder inherited(boolean inherited) {
            this.inherited = inherited;
            return this;
        }

        @Override
        public PermissionApiEntity.Builder tags(@Nullable PermissionApiEntity.Tags tags) {
            this.tags = tags;
            return this;
        }

        @Override
        public PermissionApiEntity build() {
            // Lists every missing required value before throwing. For example, a builder with only
            // id and fileId set fails with "Missing required properties: accessId accessType
            // inherited".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.fileId == null) {
                missing += " fileId";
            }
            if (this.accessId == null) {
                missing += " accessId";
            }
            if (this.accessType == null) {
                missing += " accessType";
            }
            if (this.inherited == null) {
                missing += " inherited";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // this.inherited is unboxed here into the constructor's boolean; the check above
            // guarantees it is non-null, so the unboxing cannot throw.
            return new AutoValue_PermissionApiEntity(
                    this.id,
                    this.fileId,
                    this.accessId,
                    this.accessType,
                    this.accessLevel,
                    this.accessLevels,
                    this.inherited,
                    this.tags);
        }
    }

}
