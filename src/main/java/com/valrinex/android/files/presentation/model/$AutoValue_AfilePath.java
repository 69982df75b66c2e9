/*
 * Holds an immutable path made of a required node key and file key, plus an optional pair of link
 * keys. The constructor rejects a null nodeId or fileId. Builder repeats those checks in its
 * setters and reports any required key still unset when build is called. equals and hashCode cover
 * all four values, and two null link keys count as equal.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_AfilePath extends AfilePath {

    private final String nodeId;
    private final String fileId;
    @Nullable
    private final String linkNodeId;
    @Nullable
    private final String linkFileId;

    /**
     * nodeId is checked before fileId, so if both are null the exception names only nodeId. The
     * two link keys may be null independently of each other.
     */
    $AutoValue_AfilePath(
            String nodeId,
            String fileId,
            @Nullable String linkNodeId,
            @Nullable String linkFileId) {
        if (nodeId == null) {
            throw new NullPointerException("Null nodeId");
        }
        this.nodeId = nodeId;
        if (fileId == null) {
            throw new NullPointerException("Null fileId");
        }
        this.fileId = fileId;
        this.linkNodeId = linkNodeId;
        this.linkFileId = linkFileId;
    }

    @Override
    public String nodeId() {
        return nodeId;
    }

    @Override
    public String fileId() {
        return fileId;
    }

    @Nullable
    @Override
    public String linkNodeId() {
        return linkNodeId;
    }

    @Nullable
    @Override
    public String linkFileId() {
        return linkFileId;
    }

    @Override
    public String toString() {
        return "AfilePath{"
                + "nodeId=" + nodeId + ", "
                + "fileId=" + fileId + ", "
                + "linkNodeId=" + linkNodeId + ", "
                + "linkFileId=" + linkFileId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any AfilePath implementation by value. The two required keys are compared
        // directly, and each link key matches null only with null.
        if (o instanceof AfilePath) {
            AfilePath that = (AfilePath) o;
            return this.nodeId.equals(that.nodeId())
                    && this.fileId.equals(that.fileId())
                    && (this.linkNodeId == null ? that.linkNodeId() == null : this.linkNodeId.equals(that.linkNodeId()))
                    && (this.linkFileId == null ? that.linkFileId() == null : this.linkFileId.equals(that.linkFileId()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR fold as Afile, with 0 for a null link key.
     * Example: if nodeId hashes to 7, h is 1000003 ^ 7 = 1000004 after the first field.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.nodeId.hashCode();
        h *= 1000003;
        h ^= this.fileId.hashCode();
        h *= 1000003;
        h ^= (this.linkNodeId == null) ? 0 : this.linkNodeId.hashCode();
        h *= 1000003;
        h ^= (this.linkFileId == null) ? 0 : this.linkFileId.hashCode();
        return h;
    }

    static final class Builder extends AfilePath.Builder {
        private String nodeId;
        private String fileId;
        private String linkNodeId;
        private String linkFileId;
        Builder() {
        }
        @Override
        public AfilePath.Builder nodeId(String nodeId) {
            if (nodeId == null) {
                throw new NullPointerException("Null nodeId");
            }
            this.nodeId = nodeId;
            return this;
        }
        @Override
        public AfilePath.Builder fileId(String fileId) {
            if (fileId == null) {
                throw new NullPointerException("Null fileId");
            }
            this.fileId = fileId;
            return this;
        }
        @Override
        public AfilePath.Builder linkNodeId(@Nullable String linkNodeId) {
            this.linkNodeId = linkNodeId;
            return this;
        }
        @Override
        public AfilePath.Builder linkFileId(@Nullable String linkFileId) {
            this.linkFileId = linkFileId;
            return this;
        }
        /**
         * Checks nodeId, then fileId, so an untouched builder fails with "Missing required
         * properties: nodeId fileId". Link keys that were never set stay null in the result.
         */
        @Override
        public AfilePath build() {
            String missing = "";
            if (this.nodeId == null) {
                missing += " nodeId";
            }
            if (this.fileId == null) {
                missing += " fileId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AfilePath(
                    this.nodeId,
                    this.fileId,
                    this.linkNodeId,
                    this.linkFileId);
        }
    }

}
