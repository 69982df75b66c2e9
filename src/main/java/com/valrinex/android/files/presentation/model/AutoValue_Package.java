/*
 * Immutable value holder for a package record: a sender, recipients, workspace and organization
 * links, optional metadata, counts and ten status flags. Instances are made only through the
 * nested Builder. Its build step checks that id, name, workspaceId and every flag were set, and
 * only then calls the private constructor. toBuilder goes the other way: it seeds a Builder from
 * an existing instance, so one property can be changed and a new instance built. equals and
 * hashCode cover all twenty-six properties, and equals reads the other side through accessors, so
 * it can match any Package implementation, not only this class.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import java.util.List;

import org.threeten.bp.Instant;

final class AutoValue_Package extends Package {

    /**
     * Required; the constructor does not check it, so it is non-null only because build refuses a
     * null id, and equals and hashCode dereference it without a null test.
     */
    private final String id;
    private final String name;
    private final String description;
    private final String encryptionPassphrase;
    /**
     * Held by reference: neither the constructor nor the Builder setter copies the list, so a
     * caller that later changes the list it passed in also changes what this instance returns and
     * its hashCode.
     */
    private final List<DropboxMetadataValue> metadataValueList;
    private final String nodeId;
    private final String contentsFileId;
    private final Contact sender;
    private final String workspaceId;
    private final Workspace workspace;
    private final Organization organization;
    private final List<Contact> recipientList;
    private final List<Contact> bccRecipientList;
    /**
     * Nullable; equals uses Instant.equals, so two send times match only when both their seconds
     * and nanoseconds agree.
     */
    private final Instant sentAt;
    /**
     * Boxed so an unknown count can be null; equals compares it with Long.equals rather than ==,
     * so two equal counts outside the small cached range still match.
     */
    private final Long fileCount;
    private final Long size;
    /**
     * The ten flags from here on are primitives, unlike the Builder's boxed copies, so they can
     * never be null and equals compares them with ==.
     */
    private final boolean read;
    private final boolean hasContent;
    private final boolean archived;
    private final boolean received;
    private final boolean complete;
    private final boolean failed;
    private final boolean expired;
    private final boolean deleted;
    private final boolean sent;
    private final boolean sending;

    /**
     * Does no checks of its own; it is reached from Builder.build, which has already rejected
     * missing required values, so every instance holds non-null id, name and workspaceId.
     */
    private AutoValue_Package(
            final String id,
            final String name,
            @Nullable final String description,
            @Nullable final String encryptionPassphrase,
            @Nullable final List<DropboxMetadataValue> metadataValueList,
            @Nullable final String nodeId,
            @Nullable final String contentsFileId,
            @Nullable final Contact sender,
            final String workspaceId,
            @Nullable final Workspace workspace,
            @Nullable final Organization organization,
            @Nullable final List<Contact> recipientList,
            @Nullable final List<Contact> bccRecipientList,
            @Nullable final Instant sentAt,
            @Nullable final Long fileCount,
            @Nullable final Long size,
            final boolean read,
            final boolean hasContent,
            final boolean archived,
            final boolean received,
            final boolean complete,
            final boolean failed,
            final boolean expired,
            final boolean deleted,
            final boolean sent,
            final boolean sending) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.encryptionPassphrase = encryptionPassphrase;
        this.metadataValueList = metadataValueList;
        this.nodeId = nodeId;
        this.contentsFileId = contentsFileId;
        this.sender = sender;
        this.workspaceId = workspaceId;
        this.workspace = workspace;
        this.organization = organization;
        this.recipientList = recipientList;
        this.bccRecipientList = bccRecipientList;
        this.sentAt = sentAt;
        this.fileCount = fileCount;
        this.size = size;
        this.read = read;
        this.hasContent = hasContent;
        this.archived = archived;
        this.received = received;
        this.complete = complete;
        this.failed = failed;
        this.expired = expired;
        this.deleted = deleted;
        this.sent = sent;
        this.sending = sending;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    @Nullable
    public String description() {
        return description;
    }

    @Override
    @Nullable
    public String encryptionPassphrase() {
        return encryptionPassphrase;
    }

    @Override
    @Nullable
    public List<DropboxMetadataValue> metadataValueList() {
        return metadataValueList;
    }

    @Override
    @Nullable
    public String nodeId() {
        return nodeId;
    }

    @Override
    @Nullable
    public String contentsFileId() {
        return contentsFileId;
    }

    @Override
    @Nullable
    public Contact sender() {
        return sender;
    }

    @Override
    public String workspaceId() {
        return workspaceId;
    }

    @Override
    @Nullable
    public Workspace workspace() {
        return workspace;
    }

    @Override
    @Nullable
    public Organization organization() {
        return organization;
    }

    @Override
    @Nullable
    public List<Contact> recipientList() {
        return recipientList;
    }

    @Override
    @Nullable
    public List<Contact> bccRecipientList() {
        return bccRecipientList;
    }

    @Override
    @Nullable
    public Instant sentAt() {
        return sentAt;
    }

    @Override
    @Nullable
    public Long fileCount() {
        return fileCount;
    }

    @Override
    @Nullable
    public Long size() {
        return size;
    }

    @Override
    public boolean read() {
        return read;
    }

    @Override
    public boolean hasContent() {
        return hasContent;
    }

    @Override
    public boolean archived() {
        return archived;
    }

    @Override
    public boolean received() {
        return received;
    }

    @Override
    public boolean complete() {
        return complete;
    }

    @Override
    public boolean failed() {
        return failed;
    }

    @Override
    public boolean expired() {
        return expired;
    }

    @Override
    public boolean deleted() {
        return deleted;
    }

    @Override
    public boolean sent() {
        return sent;
    }

    @Override
    public boolean sending() {
        return sending;
    }

    /**
     * Writes every property in declaration order, with an unset nullable field printed as the text
     * null, e.g. a package with no description shows description=null.
     */
    @Override
    public String toString() {
        return "Package{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "encryptionPassphrase=" + encryptionPassphrase + ", "
                + "metadataValueList=" + metadataValueList + ", "
                + "nodeId=" + nodeId + ", "
                + "contentsFileId=" + contentsFileId + ", "
                + "sender=" + sender + ", "
                + "workspaceId=" + workspaceId + ", "
                + "workspace=" + workspace + ", "
                + "organization=" + organization + ", "
                + "recipientList=" + recipientList + ", "
                + "bccRecipientList=" + bccRecipientList + ", "
                + "sentAt=" + sentAt + ", "
                + "fileCount=" + fileCount + ", "
                + "size=" + size + ", "
                + "read=" + read + ", "
                + "hasContent=" + hasContent + ", "
                + "archived=" + archived + ", "
                + "received=" + received + ", "
                + "complete=" + complete + ", "
                + "failed=" + failed + ", "
                + "expired=" + expired + ", "
                + "deleted=" + deleted + ", "
                + "sent=" + sent + ", "
                + "sending=" + sending
                + "}";
    }

    /**
     * The three required strings are compared directly, each nullable field treats two nulls as
     * equal, and flags use ==.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) falls through to false without a separate
        // check.
        if (o instanceof Package) {
            final Package that = (Package) o;
            // The && chain stops at the first mismatch; id comes first, so packages with different
            // ids are rejected before the lists are compared.
            return id.equals(that.id())
                    && name.equals(that.name())
                    && (description == null ? that.description() == null : description.equals(that.description()))
                    && (encryptionPassphrase == null
                            ? that.encryptionPassphrase() == null
                            : encryptionPassphrase.equals(that.encryptionPassphrase()))
                    && (metadataValueList == null
                            ? that.metadataValueList() == null
                            : metadataValueList.equals(that.metadataValueList()))
                    && (nodeId == null ? that.nodeId() == null : nodeId.equals(that.nodeId()))
                    && (contentsFileId == null
                            ? that.contentsFileId() == null
                            : contentsFileId.equals(that.contentsFileId()))
                    && (sender == null ? that.sender() == null : sender.equals(that.sender()))
                    && workspaceId.equals(that.workspaceId())
                    && (workspace == null ? that.workspace() == null : workspace.equals(that.workspace()))
                    && (organization == null
                            ? that.organization() == null
                            : organization.equals(that.organization()))
                    && (recipientList == null
                            ? that.recipientList() == null
                            : recipientList.equals(that.recipientList()))
                    && (bccRecipientList == null
                            ? that.bccRecipientList() == null
                            : bccRecipientList.equals(that.bccRecipientList()))
                    && (sentAt == null ? that.sentAt() == null : sentAt.equals(that.sentAt()))
                    && (fileCount == null ? that.fileCount() == null : fileCount.equals(that.fileCount()))
                    && (size == null ? that.size() == null : size.equals(that.size()))
                    && read == that.read()
                    && hasContent == that.hasContent()
                    && archived == that.archived()
                    && received == that.received()
                    && complete == that.complete()
                    && failed == that.failed()
                    && expired == that.expired()
                    && deleted == that.deleted()
                    && sent == that.sent()
                    && sending == that.sending();
        }
        return false;
    }

    /**
     * Folds each property into h by multiplying by 1000003 and then XOR-ing in that property's
     * hash, covering the same properties equals checks, so equal packages hash alike; int overflow
     * simply wraps around.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        // A null nullable field contributes 0, consistent with equals treating two nulls as equal.
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (encryptionPassphrase == null) ? 0 : encryptionPassphrase.hashCode();
        h *= 1000003;
        h ^= (metadataValueList == null) ? 0 : metadataValueList.hashCode();
        h *= 1000003;
        h ^= (nodeId == null) ? 0 : nodeId.hashCode();
        h *= 1000003;
        h ^= (contentsFileId == null) ? 0 : contentsFileId.hashCode();
        h *= 1000003;
        h ^= (sender == null) ? 0 : sender.hashCode();
        h *= 1000003;
        // workspaceId is required, so it is hashed without the null test the optional fields need.
        h ^= workspaceId.hashCode();
        h *= 1000003;
        h ^= (workspace == null) ? 0 : workspace.hashCode();
        h *= 1000003;
        h ^= (organization == null) ? 0 : organization.hashCode();
        h *= 1000003;
        h ^= (recipientList == null) ? 0 : recipientList.hashCode();
        h *= 1000003;
        h ^= (bccRecipientList == null) ? 0 : bccRecipientList.hashCode();
        h *= 1000003;
        h ^= (sentAt == null) ? 0 : sentAt.hashCode();
        h *= 1000003;
        h ^= (fileCount == null) ? 0 : fileCount.hashCode();
        h *= 1000003;
        h ^= (size == null) ? 0 : size.hashCode();
        h *= 1000003;
        // Each flag contributes 1231 for true and 1237 for false, the values Boolean.hashCode
        // uses, so flipping a single flag changes the result.
        h ^= read ? 1231 : 1237;
        h *= 1000003;
        h ^= hasContent ? 1231 : 1237;
        h *= 1000003;
        h ^= archived ? 1231 : 1237;
        h *= 1000003;
        h ^= received ? 1231 : 1237;
        h *= 1000003;
        h ^= complete ? 1231 : 1237;
        h *= 1000003;
        h ^= failed ? 1231 : 1237;
        h *= 1000003;
        h ^= expired ? 1231 : 1237;
        h *= 1000003;
        h ^= deleted ? 1231 : 1237;
        h *= 1000003;
        h ^= sent ? 1231 : 1237;
        h *= 1000003;
        h ^= sending ? 1231 : 1237;
        return h;
    }

    /**
     * Returns a Builder preloaded with all of this instance's values, so a caller can change one
     * property and build a modified instance while this one stays unchanged; lists are shared, not
     * copied.
     */
    @Override
    public Package.Builder toBuilder() {
        return new AutoValue_Package.Builder(this);
    }

    /**
     * Collects values one setter at a time and returns itself from each setter so calls can chain;
     * the values are checked together only in build.
     */
    static final class Builder extends Package.Builder {

        private String id;
        private String name;
        private String description;
        private String encryptionPassphrase;
        private List<DropboxMetadataValue> metadataValueList;
        private String nodeId;
        private String contentsFileId;
        private Contact sender;
        private String workspaceId;
        private Workspace workspace;
        private Organization organization;
        private List<Contact> recipientList;
        private List<Contact> bccRecipientList;
        private Instant sentAt;
        private Long fileCount;
        private Long size;
        /**
         * Flags are boxed here, unlike in the value class, so null can mean not yet set; build
         * reports any flag still null as missing.
         */
        private Boolean read;
        private Boolean hasContent;
        private Boolean archived;
        private Boolean received;
        private Boolean complete;
        private Boolean failed;
        private Boolean expired;
        private Boolean deleted;
        private Boolean sent;
        private Boolean sending;

        /**
         * Starts with every field null, so every required property must be set before build
         * succeeds.
         */
        Builder() {
        }

        /**
         * Called only from toBuilder with an already-built instance, so every required field
         * arrives non-null and build on an untouched copy cannot fail.
         */
        private Builder(final Package pkg) {
            id = pkg.id();
            name = pkg.name();
            description = pkg.description();
            encryptionPassphrase = pkg.encryptionPassphrase();
            metadataValueList = pkg.metadataValueList();
            nodeId = pkg.nodeId();
            contentsFileId = pkg.contentsFileId();
            sender = pkg.sender();
            workspaceId = pkg.workspaceId();
            workspace = pkg.workspace();
            organization = pkg.organization();
            recipientList = pkg.recipientList();
            bccRecipientList = pkg.bccRecipientList();
            sentAt = pkg.sentAt();
            fileCount = pkg.fileCount();
            size = pkg.size();
            // The primitive flag is auto-boxed into the Boolean field, so it is never null after
            // this copy.
            read = pkg.read();
            hasContent = pkg.hasContent();
            archived = pkg.archived();
            received = pkg.received();
            complete = pkg.complete();
            failed = pkg.failed();
            expired = pkg.expired();
            deleted = pkg.deleted();
            sent = pkg.sent();
            sending = pkg.sending();
        }

        /**
         * Rejects null at once with a message naming the field, so the failure points at the bad
         * call rather than surfacing later in build; name and workspaceId are guarded the same
         * way.
         */
        @Override
        public Package.Builder id(final String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public Package.Builder name(final String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        /**
         * Nullable setters store whatever is passed, including null, which clears a value carried
         * over through toBuilder.
         */
        @Override
        public Package.Builder description(@Nullable final String description) {
            this.description = description;
            return this;
        }

        @Override
        public Package.Builder encryptionPassphrase(@Nullable final String encryptionPassphrase) {
            this.encryptionPassphrase = encryptionPassphrase;
            return this;
        }

        /**
         * Keeps the caller's list itself, not a copy.
         */
        @Override
        public Package.Builder metadataValueList(@Nullable final List<DropboxMetadataValue> value) {
            metadataValueList = value;
            return this;
        }

        @Override
        public Package.Builder nodeId(@Nullable final String nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        @Override
        public Package.Builder contentsFileId(@Nullable final String contentsFileId) {
            this.contentsFileId = contentsFileId;
            return this;
        }

        @Override
        public Package.Builder sender(@Nullable final Contact sender) {
            this.sender = sender;
            return this;
        }

        @Override
        public Package.Builder workspaceId(final String workspaceId) {
            if (workspaceId == null) {
                throw new NullPointerException("Null workspaceId");
            }
            this.workspaceId = workspaceId;
            return this;
        }

        @Override
        public Package.Builder workspace(@Nullable final Workspace value) {
            workspace = value;
            return this;
        }

        @Override
        public Package.Builder organization(@Nullable final Organization organization) {
            this.organization = organization;
            return this;
        }

        @Override
        public Package.Builder recipientList(@Nullable final List<Contact> recipients) {
            this.recipientList = recipients;
            return this;
        }

        @Override
        public Package.Builder bccRecipientList(@Nullable final List<Contact> bccRecipientList) {
            this.bccRecipientList = bccRecipientList;
            return this;
        }

        @Override
        public Package.Builder sentAt(@Nullable final Instant sentAt) {
            this.sentAt = sentAt;
            return this;
        }

        @Override
        public Package.Builder fileCount(@Nullable final Long fileCount) {
            this.fileCount = fileCount;
            return this;
        }

        @Override
        public Package.Builder size(@Nullable final Long size) {
            this.size = size;
            return this;
        }

        /**
         * Boxes the flag; once a flag setter has been called that property counts as set, even
         * when the value is false.
         */
        @Override
        public Package.Builder read(final boolean read) {
            this.read = read;
            return this;
        }

        @Override
        public Package.Builder hasContent(final boolean hasContent) {
            this.hasContent = hasContent;
            return this;
        }

        @Override
        public Package.Builder archived(final boolean archived) {
            this.archived = archived;
            return this;
        }

        @Override
        public Package.Builder received(final boolean received) {
            this.received = received;
            return this;
        }

        @Override
        public Package.Builder complete(final boolean complete) {
            this.complete = complete;
            return this;
        }

        @Override
        public Package.Builder failed(final boolean failed) {
            this.failed = failed;
            return this;
        }

        @Override
        public Package.Builder expired(final boolean expired) {
            this.expired = expired;
            return this;
        }

        @Override
        public Package.Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        @Override
        public Package.Builder sent(final boolean sent) {
            this.sent = sent;
            return this;
        }

        @Override
        public Package.Builder sending(final boolean sending) {
            this.sending = sending;
            return this;
        }

        /**
         * Checks every required property and reports all missing ones at once rather than only the
         * first: with name and read unset the message is "Missing required properties: name read".
         * The builder keeps its values after a successful build, so it can be built again.
         */
        @Override
        public Package build() {
            // Each missing name is appended with a leading space, which also separates the first
            // name from the colon in the message.
            String missing = "";
            // id, name and workspaceId are rechecked here because the no-argument Builder leaves
            // them null, and their throwing setters only catch an explicit null, not a setter that
            // was never called.
            if (id == null) {
                missing += " id";
            }
            if (name == null) {
                missing += " name";
            }
            if (workspaceId == null) {
                missing += " workspaceId";
            }
            if (read == null) {
                missing += " read";
            }
            if (hasContent == null) {
                missing += " hasContent";
            }
            if (archived == null) {
                missing += " archived";
            }
            if (received == null) {
                missing += " received";
            }
            if (complete == null) {
                missing += " complete";
            }
            if (failed == null) {
                missing += " failed";
            }
            if (expired == null) {
                missing += " expired";
            }
            if (deleted == null) {
                missing += " deleted";
            }
            if (sent == null) {
                missing += " sent";
            }
            if (sending == null) {
                missing += " sending";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }

            // The Boolean fields auto-unbox into the constructor's primitives, which cannot throw
            // because the checks above ruled out null flags.
            return new AutoValue_Package(
                    id,
                    name,
                    description,
                    encryptionPassphrase,
                    metadataValueList,
                    nodeId,
                    contentsFileId,
                    sender,
                    workspaceId,
                    workspace,
                    organization,
                    recipientList,
                    bccRecipientList,
                    sentAt,
                    fileCount,
                    size,
                    read,
                    hasContent,
                    archived,
                    received,
                    complete,
                    failed,
                    expired,
                    deleted,
                    sent,
                    sending);
        }
    }
}
