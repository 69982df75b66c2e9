/*
 * Holds the body of a request to create a permission on a file: file id, access id, access type, a
 * list of access levels, and tags. Unlike PermissionApiEntity, all five values are required. The
 * constructor, each Builder setter and build() all reject null, so a built query never holds a
 * null. Because of that, equals and hashCode compare by value against any
 * PermissionApiEntity.CreateQuery and read each field without null checks.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.valrinex.android.files.data.entity.TagEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("ALL")
abstract class $AutoValue_PermissionApiEntity_CreateQuery extends PermissionApiEntity.CreateQuery {

    private final String fileId;
    private final String accessId;
    private final PermissionApiEntity.AccessType accessType;
    /**
     * Required and stored as passed, not copied; an empty list is accepted because only null is
     * rejected.
     */
    private final List<PermissionApiEntity.AccessLevels> accessLevels;
    /**
     * Typed as TagEntity, whereas PermissionApiEntity holds PermissionApiEntity.Tags, so tags on
     * the two permission types are of different types.
     */
    private final TagEntity tags;

    $AutoValue_PermissionApiEntity_CreateQuery(
            String fileId,
            String accessId,
            PermissionApiEntity.AccessType accessType,
            List<PermissionApiEntity.AccessLevels> accessLevels,
            TagEntity tags) {
        // Checked in declaration order; the first null among fileId, accessId, accessType,
        // accessLevels and tags is the one named in the exception.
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
        if (accessLevels == null) {
            throw new NullPointerException("Null accessLevels");
        }
        this.accessLevels = accessLevels;
        if (tags == null) {
            throw new NullPointerException("Null tags");
        }
        this.tags = tags;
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

    @SerializedName(value = "access_levels")
    @Override
    public List<PermissionApiEntity.AccessLevels> accessLevels() {
        return accessLevels;
    }

    @SerializedName(value = "tags")
    @Override
    public TagEntity tags() {
        return tags;
    }

    @Override
    public String toString() {
        return "CreateQuery{"
                + "fileId=" + fileId + ", "
                + "accessId=" + accessId + ", "
                + "accessType=" + accessType + ", "
                + "accessLevels=" + accessLevels + ", "
                + "tags=" + tags
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PermissionApiEntity.CreateQuery) {
            PermissionApiEntity.CreateQuery that = (PermissionApiEntity.CreateQuery) o;
            // No null checks are needed because the constructor rejected nulls. List equality is
            // ordered, so the same levels in a different order make two queries unequal.
            return (this.fileId.equals(that.fileId()))
                    && (this.accessId.equals(that.accessId()))
                    && (this.accessType.equals(that.accessType()))
                    && (this.accessLevels.equals(that.accessLevels()))
                    && (this.tags.equals(that.tags()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over all five values in equals order,
        // with no null branches since none can be null.
        int h = 1;
        h *= 1000003;
        h ^= this.fileId.hashCode();
        h *= 1000003;
        h ^= this.accessId.hashCode();
        h *= 1000003;
        h ^= this.accessType.hashCode();
        h *= 1000003;
        h ^= this.accessLevels.hashCode();
        h *= 1000003;
        h ^= this.tags.hashCode();
        return h;
    }

    /**
     * Fields start null, and each setter throws NullPointerException on null, so a field can be
     * null here only if its setter was never called.
     */
    static final class Builder extends PermissionApiEntity.CreateQuery.Builder {
        private String fileId;
        private String accessId;
        private PermissionApiEntity.AccessType accessType;
        private List<PermissionApiEntity.AccessLevels> accessLevels;
        private TagEntity tags;

        Builder() {
        }

        @Override
        public PermissionApiEntity.CreateQuery.Builder fileId(String fileId) {
            if (fileId == null) {
                throw new NullPointerException("Null fileId");
            }
            this.fileId = fileId;
            return this;
        }

        @Override
        public PermissionApiEntity.CreateQuery.Builder accessId(String accessId) {
            if (accessId == null) {
                throw new NullPointerException("Null accessId");
            }
            this.accessId = accessId;
            return this;
        }

        @Override
        public PermissionApiEntity.CreateQuery.Builder accessType(PermissionApiEntity.AccessType accessType) {
            if (accessType == null) {
                throw new NullPointerException("Null accessType");
            }
            this.accessType = accessType;
            return this;
        }

        @Override
        public PermissionApiEntity.CreateQuery.Builder accessLevels(List<PermissionApiEntity.AccessLevels> accessLevels) {
            if (accessLevels == null) {
                throw new NullPointerException("Null accessLevels");
            }
            this.accessLevels = accessLevels;
            return this;
        }

        @Override
        public PermissionApiEntity.CreateQuery.Builder tags(TagEntity tags) {
            if (tags == null) {
                throw new NullPointerException("Null tags");
            }
            this.tags = tags;
            return this;
        }

        @Override
        public PermissionApiEntity.CreateQuery build() {
            // For example, a builder with only fileId and tags set fails with "Missing required
            // properties: accessId accessType accessLevels".
            String missing = "";
            if (this.fileId == null) {
                missing += " fileId";
            }
            if (this.accessId == null) {
                missing += " accessId";
            }
            if (this.accessType == null) {
                missing += " accessType";
            }
            if (this.accessLevels == null) {
                missing += " accessLevels";
            }
            if (this.tags == null) {
                missing += " tags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only with all five values set, so the constructor's own null checks cannot
            // fail.
            return new AutoValue_PermissionApiEntity_CreateQuery(
                    this.fileId,
                    this.accessId,
                    this.accessType,
                    this.accessLevels,
                    this.tags);
        }
    }

}
