/*
 * Holds the request body for creating a package: the file names, a name, a workspace id, and an
 * optional note, recipients, blind-copy recipients, metadata values and two durations, each paired
 * with its JSON key. A query is made either through the package-private constructor or through the
 * nested Builder. The Builder's build() checks that the three required values are present, then
 * creates an AutoValue_PackageApiEntity_CreateQuery holding all nine values. Fields are final once
 * set. equals and hashCode compare by value against any PackageApiEntity.CreateQuery, so equal
 * queries behave the same as map keys or set members.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract, so only a concrete subclass is ever instantiated; each accessor below overrides a
 * declaration in PackageApiEntity.CreateQuery.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_PackageApiEntity_CreateQuery extends PackageApiEntity.CreateQuery {

    /**
     * Required, so it is never null after construction; the list is kept as passed, not copied, so
     * later changes the caller makes to it show up in this query and in its equals and hashCode
     * results.
     */
    private final List<java.lang.String> fileNames;
    private final java.lang.String name;
    /**
     * Optional free-text value; null means absent, and it matches only another null in equals.
     */
    private final @Nullable
    java.lang.String description;
    private final java.lang.String workspaceId;
    private final @Nullable
    java.util.List<com.valrinex.android.files.data.repository.net.entity.ContactApiEntity> recipients;
    private final @Nullable
    java.util.List<com.valrinex.android.files.data.repository.net.entity.ContactApiEntity> bccRecipients;
    private final @Nullable
    java.util.List<com.valrinex.android.files.data.entity.DropboxMetadataValueEntity> metadataValues;
    /**
     * Boxed Long so that null can mean not set, distinct from 0; no unit conversion happens here.
     */
    private final @Nullable
    java.lang.Long contentRetentionDuration;
    private final @Nullable
    java.lang.Long deletePackageContentAfterDownloadDuration;

    /**
     * Package-private; code outside this package goes through Builder instead.
     */
    $AutoValue_PackageApiEntity_CreateQuery(
            java.util.List<java.lang.String> fileNames,
            java.lang.String name,
            @Nullable java.lang.String description,
            java.lang.String workspaceId,
            @Nullable java.util.List<com.valrinex.android.files.data.repository.net.entity.ContactApiEntity> recipients,
            @Nullable java.util.List<com.valrinex.android.files.data.repository.net.entity.ContactApiEntity> bccRecipients,
            @Nullable java.util.List<com.valrinex.android.files.data.entity.DropboxMetadataValueEntity> metadataValues,
            @Nullable java.lang.Long contentRetentionDuration,
            @Nullable java.lang.Long deletePackageContentAfterDownloadDuration) {
        // Required values are checked in declaration order, so when several are null the exception
        // names the first: fileNames before name before workspaceId.
        if (fileNames == null) {
            throw new NullPointerException("Null fileNames");
        }
        this.fileNames = fileNames;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        // Nullable values are stored without any check.
        this.description = description;
        if (workspaceId == null) {
            throw new NullPointerException("Null workspaceId");
        }
        this.workspaceId = workspaceId;
        this.recipients = recipients;
        this.bccRecipients = bccRecipients;
        this.metadataValues = metadataValues;
        this.contentRetentionDuration = contentRetentionDuration;
        this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
    }

    @SerializedName(value = "file_names")
    @Override
    public java.util.List<java.lang.String> fileNames() {
        return fileNames;
    }

    @SerializedName(value = "name")
    @Override
    public java.lang.String name() {
        return name;
    }

    /**
     * The property is called description in code but travels under the JSON key note, so the two
     * names must be kept paired when either is renamed.
     */
    @SerializedName(value = "note")
    @Nullable
    @Override
    public java.lang.String description() {
        return description;
    }

    @SerializedName(value = "workspace_id")
    @Override
    public java.lang.String workspaceId() {
        return workspaceId;
    }

    @SerializedName(value = "recipients")
    @Nullable
    @Override
    public java.util.List<com.valrinex.android.files.data.repository.net.entity.ContactApiEntity> recipients() {
        return recipients;
    }

    @SerializedName(value = "bcc_recipients")
    @Nullable
    @Override
    public java.util.List<com.valrinex.android.files.data.repository.net.entity.ContactApiEntity> bccRecipients() {
        return bccRecipients;
    }

    /**
     * Named metadataValues in code but mapped to the JSON key metadata.
     */
    @SerializedName(value = "metadata")
    @Nullable
    @Override
    public java.util.List<com.valrinex.android.files.data.entity.DropboxMetadataValueEntity> metadataValues() {
        return metadataValues;
    }

    @SerializedName(value = "content_retention_duration")
    @Nullable
    @Override
    public java.lang.Long contentRetentionDuration() {
        return contentRetentionDuration;
    }

    @SerializedName(value = "delete_package_content_after_download_duration")
    @Nullable
    @Override
    public java.lang.Long deletePackageContentAfterDownloadDuration() {
        return deletePackageContentAfterDownloadDuration;
    }

    @Override
    public String toString() {
        // Nulls print as the text null, and lists print through their own toString, so output
        // grows with large recipient lists.
        return "CreateQuery{"
                + "fileNames=" + fileNames + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "workspaceId=" + workspaceId + ", "
                + "recipients=" + recipients + ", "
                + "bccRecipients=" + bccRecipients + ", "
                + "metadataValues=" + metadataValues + ", "
                + "contentRetentionDuration=" + contentRetentionDuration + ", "
                + "deletePackageContentAfterDownloadDuration=" + deletePackageContentAfterDownloadDuration
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PackageApiEntity.CreateQuery, not only this class, and reads the other side
        // through its accessors, so equality is by value across implementations.
        if (o instanceof PackageApiEntity.CreateQuery) {
            PackageApiEntity.CreateQuery that = (PackageApiEntity.CreateQuery) o;
            // Required values are compared directly because they cannot be null here. Each
            // nullable one is null-checked first, so two nulls match and a null never matches a
            // value. List equality is element by element and order-sensitive, so recipients [a, b]
            // and [b, a] differ.
            return (this.fileNames.equals(that.fileNames()))
                    && (this.name.equals(that.name()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && (this.workspaceId.equals(that.workspaceId()))
                    && ((this.recipients == null) ? (that.recipients() == null) : this.recipients.equals(that.recipients()))
                    && ((this.bccRecipients == null) ? (that.bccRecipients() == null) : this.bccRecipients.equals(that.bccRecipients()))
                    && ((this.metadataValues == null) ? (that.metadataValues() == null) : this.metadataValues.equals(that.metadataValues()))
                    && ((this.contentRetentionDuration == null) ? (that.contentRetentionDuration() == null) : this.contentRetentionDuration.equals(that.contentRetentionDuration()))
                    && ((this.deletePackageContentAfterDownloadDuration == null) ? (that.deletePackageContentAfterDownloadDuration() == null) : this.deletePackageContentAfterDownloadDuration.equals(that.deletePackageContentAfterDownloadDuration()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order equals checks them: multiply by 1000003, then XOR in the
        // next field's hash, using 0 for a null. Starting from h = 1, the first step gives 1000003
        // before fileNames is mixed in. Later products overflow int and wrap, which does no harm
        // to hashing. Equal queries hash equally because the same fields feed both methods.
        int h = 1;
        h *= 1000003;
        h ^= fileNames.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= workspaceId.hashCode();
        h *= 1000003;
        h ^= (recipients == null) ? 0 : recipients.hashCode();
        h *= 1000003;
        h ^= (bccRecipients == null) ? 0 : bccRecipients.hashCode();
        h *= 1000003;
        h ^= (metadataValues == null) ? 0 : metadataValues.hashCode();
        h *= 1000003;
        h ^= (contentRetentionDuration == null) ? 0 : contentRetentionDuration.hashCode();
        h *= 1000003;
        h ^= (deletePackageContentAfterDownloadDuration == null) ? 0 : deletePackageContentAfterDownloadDuration.hashCode();
        return h;
    }

    /**
     * Mutable builder whose fields start null; each setter returns this for chaining. build()
     * reads the current fields, so changing one setter and calling build() again yields a second,
     * separate query.
     */
    static final class Builder extends PackageApiEntity.CreateQuery.Builder {
        private List<String> fileNames;
        private String name;
        private @Nullable
        String description;
        private String workspaceId;
        private @Nullable
        List<ContactApiEntity> recipients;
        private @Nullable
        List<ContactApiEntity> bccRecipients;
        private @Nullable
        List<DropboxMetadataValueEntity> metadataValues;
        private @Nullable
        Long contentRetentionDuration;
        private @Nullable
        Long deletePackageContentAfterDownloadDuration;

        Builder() {
        }

        /**
         * Rejects null immediately rather than waiting for build(), so the stack trace points at
         * the caller that passed it.
         */
        @Override
        public PackageApiEntity.CreateQuery.Builder fileNames(List<String> fileNames) {
            if (fileNames == null) {
                throw new NullPointerException("Null fileNames");
            }
            this.fileNames = fileNames;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery.Builder name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        /**
         * Optional setters accept null, which clears any value set earlier.
         */
        @Override
        public PackageApiEntity.CreateQuery.Builder description(@Nullable String description) {
            this.description = description;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery.Builder workspaceId(String workspaceId) {
            if (workspaceId == null) {
                throw new NullPointerException("Null workspaceId");
            }
            this.workspaceId = workspaceId;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery.Builder recipients(@Nullable List<ContactApiEntity> recipients) {
            this.recipients = recipients;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery.Builder bccRecipients(@Nullable List<ContactApiEntity> bccRecipients) {
            this.bccRecipients = bccRecipients;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery.Builder metadataValues(@Nullable List<DropboxMetadataValueEntity> metadataValues) {
            this.metadataValues = metadataValues;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery.Builder contentRetentionDuration(@Nullable Long contentRetentionDuration) {
            this.contentRetentionDuration = contentRetentionDuration;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery.Builder deletePackageContentAfterDownloadDuration(@Nullable Long deletePackageContentAfterDownloadDuration) {
            this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
            return this;
        }

        @Override
        public PackageApiEntity.CreateQuery build() {
            // Collects every missing required value before failing, each with a leading space. For
            // example, a builder with only name set fails with "Missing required properties:
            // fileNames workspaceId".
            String missing = "";
            if (this.fileNames == null) {
                missing += " fileNames";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.workspaceId == null) {
                missing += " workspaceId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all three required values are set, so the constructor's null
            // checks pass; optional values go through as they are, null included.
            return new AutoValue_PackageApiEntity_CreateQuery(
                    this.fileNames,
                    this.name,
                    this.description,
                    this.workspaceId,
                    this.recipients,
                    this.bccRecipients,
                    this.metadataValues,
                    this.contentRetentionDuration,
                    this.deletePackageContentAfterDownloadDuration);
        }
    }

}
