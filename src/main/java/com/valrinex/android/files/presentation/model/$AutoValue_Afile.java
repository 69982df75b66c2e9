/*
 * Holds one immutable record for a file: its keys, state, local and remote URIs, display text,
 * sizes, progress, preview, link target and access data. The constructor rejects null for id,
 * state and type, and stores every other value as given, null included. Accessors hand back the
 * stored references. equals, hashCode and toString read all fields and recurse into the nested
 * linkFile and targetFile records. Edits go through Builder: toBuilder seeds one with the current
 * values, setters replace single fields, and build checks the three required fields before it
 * constructs an AutoValue_Afile.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.NodeUrl;

import org.threeten.bp.Instant;

/**
 * Abstract, with every value held in final fields set once by the constructor. build() below
 * creates instances through the AutoValue_Afile subclass.
 */
@SuppressWarnings("WeakerAccess")
abstract class $AutoValue_Afile extends Afile {

    /**
     * Required key. The constructor and Builder.id throw NullPointerException instead of storing
     * null, which is why equals and hashCode call id methods without a null guard.
     */
    private final String id;
    @Nullable
    private final String nodeId;
    @Nullable
    private final String parentId;
    /**
     * Required, with the same null rejection as id, so equals and hashCode use it directly.
     */
    private final State state;
    @Nullable
    private final String localUriString;
    @Nullable
    private final String remoteUriString;
    @Nullable
    private final String title;
    @Nullable
    private final String mimeType;
    /**
     * Numeric size, kept apart from its text form sizeString. equals compares the two separately,
     * so two records with equal size but different sizeString text are not equal.
     */
    @Nullable
    private final Long size;
    @Nullable
    private final String sizeString;
    /**
     * recursiveSize, recursiveSizeString and recursiveFileCount are independent nullable values.
     * Nothing in this class derives one from another or from size.
     */
    @Nullable
    private final Long recursiveSize;
    @Nullable
    private final String recursiveSizeString;
    @Nullable
    private final Long recursiveFileCount;
    @Nullable
    private final Instant updatedAt;
    /**
     * Compared and hashed through Progress.equals and Progress.hashCode, so that class decides
     * whether two records with progress match.
     */
    @Nullable
    private final Progress progress;
    @Nullable
    private final NodeUrl previewUrl;
    @Nullable
    private final String targetNodeId;
    @Nullable
    private final String targetId;
    /**
     * Required like id and state. A null type is rejected both here and in Builder.type.
     */
    private final Type type;
    @Nullable
    private final AccessLevels accessLevels;
    @Nullable
    private final Long permissionsCount;
    /**
     * Nested Afile records. equals, hashCode and toString call into them, so their cost grows with
     * how deeply linkFile and targetFile nest.
     */
    @Nullable
    private final Afile linkFile;
    @Nullable
    private final Afile targetFile;

    /**
     * Checks the required values in parameter order. If id and state are both null, the
     * NullPointerException names only id. Nullable parameters are stored without any check, so
     * callers decide what an absent value means.
     */
    $AutoValue_Afile(
            String id,
            @Nullable String nodeId,
            @Nullable String parentId,
            State state,
            @Nullable String localUriString,
            @Nullable String remoteUriString,
            @Nullable String title,
            @Nullable String mimeType,
            @Nullable Long size,
            @Nullable String sizeString,
            @Nullable Long recursiveSize,
            @Nullable String recursiveSizeString,
            @Nullable Long recursiveFileCount,
            @Nullable Instant updatedAt,
            @Nullable Progress progress,
            @Nullable NodeUrl previewUrl,
            @Nullable String targetNodeId,
            @Nullable String targetId,
            Type type,
            @Nullable AccessLevels accessLevels,
            @Nullable Long permissionsCount,
            @Nullable Afile linkFile,
            @Nullable Afile targetFile) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.nodeId = nodeId;
        this.parentId = parentId;
        if (state == null) {
            throw new NullPointerException("Null state");
        }
        this.state = state;
        this.localUriString = localUriString;
        this.remoteUriString = remoteUriString;
        this.title = title;
        this.mimeType = mimeType;
        this.size = size;
        this.sizeString = sizeString;
        this.recursiveSize = recursiveSize;
        this.recursiveSizeString = recursiveSizeString;
        this.recursiveFileCount = recursiveFileCount;
        this.updatedAt = updatedAt;
        this.progress = progress;
        this.previewUrl = previewUrl;
        this.targetNodeId = targetNodeId;
        this.targetId = targetId;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.accessLevels = accessLevels;
        this.permissionsCount = permissionsCount;
        this.linkFile = linkFile;
        this.targetFile = targetFile;
    }

    @NonNull
    @Override
    public String id() {
        return id;
    }

    @Nullable
    @Override
    public String nodeId() {
        return nodeId;
    }

    @Nullable
    @Override
    public String parentId() {
        return parentId;
    }

    @NonNull
    @Override
    public State state() {
        return state;
    }

    @Nullable
    @Override
    public String localUriString() {
        return localUriString;
    }

    @Nullable
    @Override
    public String remoteUriString() {
        return remoteUriString;
    }

    @Nullable
    @Override
    public String title() {
        return title;
    }

    @Nullable
    @Override
    public String mimeType() {
        return mimeType;
    }

    @Nullable
    @Override
    public Long size() {
        return size;
    }

    @Nullable
    @Override
    public String sizeString() {
        return sizeString;
    }

    @Nullable
    @Override
    public Long recursiveSize() {
        return recursiveSize;
    }

    @Nullable
    @Override
    public String recursiveSizeString() {
        return recursiveSizeString;
    }

    @Nullable
    @Override
    public Long recursiveFileCount() {
        return recursiveFileCount;
    }

    @Nullable
    @Override
    public Instant updatedAt() {
        return updatedAt;
    }

    @Nullable
    @Override
    public Progress progress() {
        return progress;
    }

    @Nullable
    @Override
    public NodeUrl previewUrl() {
        return previewUrl;
    }

    @Nullable
    @Override
    public String targetNodeId() {
        return targetNodeId;
    }

    @Nullable
    @Override
    public String targetId() {
        return targetId;
    }

    @NonNull
    @Override
    public Type type() {
        return type;
    }

    @Nullable
    @Override
    public AccessLevels accessLevels() {
        return accessLevels;
    }

    @Nullable
    @Override
    public Long permissionsCount() {
        return permissionsCount;
    }

    @Nullable
    @Override
    public Afile linkFile() {
        return linkFile;
    }

    @Nullable
    @Override
    public Afile targetFile() {
        return targetFile;
    }

    /**
     * Lists all 23 fields as name=value in declaration order. Null fields print as null, and
     * linkFile and targetFile print through their own toString, so the output lengthens with
     * nesting.
     */
    @Override
    public String toString() {
        return "Afile{"
                + "id=" + id + ", "
                + "nodeId=" + nodeId + ", "
                + "parentId=" + parentId + ", "
                + "state=" + state + ", "
                + "localUriString=" + localUriString + ", "
                + "remoteUriString=" + remoteUriString + ", "
                + "title=" + title + ", "
                + "mimeType=" + mimeType + ", "
                + "size=" + size + ", "
                + "sizeString=" + sizeString + ", "
                + "recursiveSize=" + recursiveSize + ", "
                + "recursiveSizeString=" + recursiveSizeString + ", "
                + "recursiveFileCount=" + recursiveFileCount + ", "
                + "updatedAt=" + updatedAt + ", "
                + "progress=" + progress + ", "
                + "previewUrl=" + previewUrl + ", "
                + "targetNodeId=" + targetNodeId + ", "
                + "targetId=" + targetId + ", "
                + "type=" + type + ", "
                + "accessLevels=" + accessLevels + ", "
                + "permissionsCount=" + permissionsCount + ", "
                + "linkFile=" + linkFile + ", "
                + "targetFile=" + targetFile
                + "}";
    }

    /**
     * Accepts any Afile, not only this class, and reads the other side through its accessors.
     * Another Afile implementation holding the same values therefore compares equal. Required
     * fields are compared directly. Each nullable pair is equal when both are null, or when equals
     * on this side returns true.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that returns true before any field is read.
        if (o == this) {
            return true;
        }
        // A null argument fails instanceof and falls through to false, as does any object that is
        // not an Afile.
        if (o instanceof Afile) {
            Afile that = (Afile) o;
            // The && chain stops at the first field that differs, starting with id. Records with
            // different ids never reach the nested linkFile and targetFile comparisons, which
            // recurse into those records.
            return this.id.equals(that.id())
                    && (this.nodeId == null ? that.nodeId() == null : this.nodeId.equals(that.nodeId()))
                    && (this.parentId == null ? that.parentId() == null : this.parentId.equals(that.parentId()))
                    && this.state.equals(that.state())
                    && (this.localUriString == null ? that.localUriString() == null : this.localUriString.equals(that.localUriString()))
                    && (this.remoteUriString == null ? that.remoteUriString() == null : this.remoteUriString.equals(that.remoteUriString()))
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.mimeType == null ? that.mimeType() == null : this.mimeType.equals(that.mimeType()))
                    && (this.size == null ? that.size() == null : this.size.equals(that.size()))
                    && (this.sizeString == null ? that.sizeString() == null : this.sizeString.equals(that.sizeString()))
                    && (this.recursiveSize == null ? that.recursiveSize() == null : this.recursiveSize.equals(that.recursiveSize()))
                    && (this.recursiveSizeString == null ? that.recursiveSizeString() == null : this.recursiveSizeString.equals(that.recursiveSizeString()))
                    && (this.recursiveFileCount == null ? that.recursiveFileCount() == null : this.recursiveFileCount.equals(that.recursiveFileCount()))
                    && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()))
                    && (this.progress == null ? that.progress() == null : this.progress.equals(that.progress()))
                    && (this.previewUrl == null ? that.previewUrl() == null : this.previewUrl.equals(that.previewUrl()))
                    && (this.targetNodeId == null ? that.targetNodeId() == null : this.targetNodeId.equals(that.targetNodeId()))
                    && (this.targetId == null ? that.targetId() == null : this.targetId.equals(that.targetId()))
                    && this.type.equals(that.type())
                    && (this.accessLevels == null ? that.accessLevels() == null : this.accessLevels.equals(that.accessLevels()))
                    && (this.permissionsCount == null ? that.permissionsCount() == null : this.permissionsCount.equals(that.permissionsCount()))
                    && (this.linkFile == null ? that.linkFile() == null : this.linkFile.equals(that.linkFile()))
                    && (this.targetFile == null ? that.targetFile() == null : this.targetFile.equals(that.targetFile()));
        }
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
     * the field's hash, using 0 for a null field. The multiply wraps on int overflow. It reads the
     * same fields as equals, so equal records always produce equal hashes.
     */
    @Override
    public int hashCode() {
        // Example: if id hashes to 7, the first two steps give 1 * 1000003 = 1000003, then 1000003
        // ^ 7 = 1000004.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // A null nodeId XORs in 0, so this step only multiplies. Such a record can share a hash
        // with one whose nodeId hashes to 0, and equals still tells the two apart.
        h ^= (this.nodeId == null) ? 0 : this.nodeId.hashCode();
        h *= 1000003;
        h ^= (this.parentId == null) ? 0 : this.parentId.hashCode();
        h *= 1000003;
        h ^= this.state.hashCode();
        h *= 1000003;
        h ^= (this.localUriString == null) ? 0 : this.localUriString.hashCode();
        h *= 1000003;
        h ^= (this.remoteUriString == null) ? 0 : this.remoteUriString.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.mimeType == null) ? 0 : this.mimeType.hashCode();
        h *= 1000003;
        h ^= (this.size == null) ? 0 : this.size.hashCode();
        h *= 1000003;
        h ^= (this.sizeString == null) ? 0 : this.sizeString.hashCode();
        h *= 1000003;
        h ^= (this.recursiveSize == null) ? 0 : this.recursiveSize.hashCode();
        h *= 1000003;
        h ^= (this.recursiveSizeString == null) ? 0 : this.recursiveSizeString.hashCode();
        h *= 1000003;
        h ^= (this.recursiveFileCount == null) ? 0 : this.recursiveFileCount.hashCode();
        h *= 1000003;
        h ^= (this.updatedAt == null) ? 0 : this.updatedAt.hashCode();
        h *= 1000003;
        h ^= (this.progress == null) ? 0 : this.progress.hashCode();
        h *= 1000003;
        h ^= (this.previewUrl == null) ? 0 : this.previewUrl.hashCode();
        h *= 1000003;
        h ^= (this.targetNodeId == null) ? 0 : this.targetNodeId.hashCode();
        h *= 1000003;
        h ^= (this.targetId == null) ? 0 : this.targetId.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (this.accessLevels == null) ? 0 : this.accessLevels.hashCode();
        h *= 1000003;
        h ^= (this.permissionsCount == null) ? 0 : this.permissionsCount.hashCode();
        h *= 1000003;
        // Recurses into the nested record's hashCode. With a null linkFile, this step adds nothing
        // beyond the multiply.
        h ^= (this.linkFile == null) ? 0 : this.linkFile.hashCode();
        h *= 1000003;
        h ^= (this.targetFile == null) ? 0 : this.targetFile.hashCode();
        return h;
    }

    /**
     * Returns a Builder preloaded with this record's values. It holds the same references, nested
     * records included, and changing the builder never alters this instance.
     */
    @Override
    public Afile.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable staging area whose fields start out null. build does not reset them, so each call
     * creates a new record from whatever values are set at that moment.
     */
    static final class Builder extends Afile.Builder {
        private String id;
        private String nodeId;
        private String parentId;
        private State state;
        private String localUriString;
        private String remoteUriString;
        private String title;
        private String mimeType;
        private Long size;
        private String sizeString;
        private Long recursiveSize;
        private String recursiveSizeString;
        private Long recursiveFileCount;
        private Instant updatedAt;
        private Progress progress;
        private NodeUrl previewUrl;
        private String targetNodeId;
        private String targetId;
        private Type type;
        private AccessLevels accessLevels;
        private Long permissionsCount;
        private Afile linkFile;
        private Afile targetFile;
        /**
         * Starts with every field null, so id, state and type must all be set before build
         * succeeds.
         */
        Builder() {
        }
        /**
         * Copies each value from source through its accessors, so it works for any Afile
         * implementation, not only this class.
         */
        private Builder(Afile source) {
            this.id = source.id();
            this.nodeId = source.nodeId();
            this.parentId = source.parentId();
            this.state = source.state();
            this.localUriString = source.localUriString();
            this.remoteUriString = source.remoteUriString();
            this.title = source.title();
            this.mimeType = source.mimeType();
            this.size = source.size();
            this.sizeString = source.sizeString();
            this.recursiveSize = source.recursiveSize();
            this.recursiveSizeString = source.recursiveSizeString();
            this.recursiveFileCount = source.recursiveFileCount();
            this.updatedAt = source.updatedAt();
            this.progress = source.progress();
            this.previewUrl = source.previewUrl();
            this.targetNodeId = source.targetNodeId();
            this.targetId = source.targetId();
            this.type = source.type();
            this.accessLevels = source.accessLevels();
            this.permissionsCount = source.permissionsCount();
            this.linkFile = source.linkFile();
            this.targetFile = source.targetFile();
        }

        /**
         * The required setters (this one, state and type) fail at once with NullPointerException
         * instead of leaving the error to build. The optional setters accept null, which clears a
         * value set earlier.
         */
        @Override
        public Afile.Builder id(@NonNull String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public Afile.Builder nodeId(@Nullable String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        @Override
        public Afile.Builder parentId(@Nullable String parentId) {
            this.parentId = parentId;
            return this;
        }

        @Override
        public Afile.Builder state(@NonNull State state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }

        @Override
        public Afile.Builder localUriString(@Nullable String localUriString) {
            this.localUriString = localUriString;
            return this;
        }

        @Override
        public Afile.Builder remoteUriString(@Nullable String remoteUriString) {
            this.remoteUriString = remoteUriString;
            return this;
        }

        @Override
        public Afile.Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        @Override
        public Afile.Builder mimeType(@Nullable String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        @Override
        public Afile.Builder size(@Nullable Long size) {
            this.size = size;
            return this;
        }

        @Override
        public Afile.Builder sizeString(@Nullable String sizeString) {
            this.sizeString = sizeString;
            return this;
        }

        @Override
        public Afile.Builder recursiveSize(@Nullable Long recursiveSize) {
            this.recursiveSize = recursiveSize;
            return this;
        }

        @Override
        public Afile.Builder recursiveSizeString(@Nullable String recursiveSizeString) {
            this.recursiveSizeString = recursiveSizeString;
            return this;
        }

        @Override
        public Afile.Builder recursiveFileCount(@Nullable Long recursiveFileCount) {
            this.recursiveFileCount = recursiveFileCount;
            return this;
        }

        @Override
        public Afile.Builder updatedAt(@Nullable Instant updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        @Override
        public Afile.Builder progress(@Nullable Progress progress) {
            this.progress = progress;
            return this;
        }

        @Override
        public Afile.Builder previewUrl(@Nullable NodeUrl previewUrl) {
            this.previewUrl = previewUrl;
            return this;
        }

        @Override
        public Afile.Builder targetNodeId(@Nullable String targetNodeId) {
            this.targetNodeId = targetNodeId;
            return this;
        }

        @Override
        public Afile.Builder targetId(@Nullable String targetId) {
            this.targetId = targetId;
            return this;
        }

        @Override
        public Afile.Builder type(@NonNull Type type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public Afile.Builder accessLevels(@Nullable AccessLevels accessLevels) {
            this.accessLevels = accessLevels;
            return this;
        }

        @Override
        public Afile.Builder permissionsCount(@Nullable Long permissionsCount) {
            this.permissionsCount = permissionsCount;
            return this;
        }

        @Override
        public Afile.Builder linkFile(@Nullable Afile linkFile) {
            this.linkFile = linkFile;
            return this;
        }

        @Override
        public Afile.Builder targetFile(@Nullable Afile targetFile) {
            this.targetFile = targetFile;
            return this;
        }

        /**
         * Collects every missing required name before throwing, in the order id, state, type. An
         * untouched builder fails with "Missing required properties: id state type". Each name
         * carries its own leading space, which also supplies the gap after the colon.
         */
        @Override
        public Afile build() {
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.state == null) {
                missing += " state";
            }
            if (this.type == null) {
                missing += " type";
            }
            // On a fresh builder, a non-empty string means at least one required setter was never
            // called, since those setters reject null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order exactly. Many neighbouring
            // parameters are Strings, so swapping two of them would still compile but store the
            // values under the wrong names.
            return new AutoValue_Afile(
                    this.id,
                    this.nodeId,
                    this.parentId,
                    this.state,
                    this.localUriString,
                    this.remoteUriString,
                    this.title,
                    this.mimeType,
                    this.size,
                    this.sizeString,
                    this.recursiveSize,
                    this.recursiveSizeString,
                    this.recursiveFileCount,
                    this.updatedAt,
                    this.progress,
                    this.previewUrl,
                    this.targetNodeId,
                    this.targetId,
                    this.type,
                    this.accessLevels,
                    this.permissionsCount,
                    this.linkFile,
                    this.targetFile);
        }
    }

}
