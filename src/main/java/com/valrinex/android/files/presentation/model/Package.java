/*
 * Immutable AutoValue model of a package in a workspace: its name and description, status flags,
 * sender and recipients, metadata values, size and timing, and the content file and node it points
 * to. Changed versions come from toBuilder, since instances cannot be mutated. FolderType maps
 * integer codes back to folders through a lookup filled once, when the enum class loads.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.google.auto.value.AutoValue;

import java.util.List;

import org.threeten.bp.Instant;

@AutoValue
public abstract class Package {
    public enum State {OUTBOX, CREATED, ERROR}

    /**
     * Each folder carries an explicit integer code, so lookups by code do not depend on
     * declaration order.
     */
    public enum FolderType {
        INBOX(0),
        SENT(1),
        ARCHIVED(2),
        DELETED(3),
        NONE(4);

        public final int value;
        /**
         * Code-to-folder lookup. SparseArray keys on a plain int, so no boxing is involved.
         */
        private static SparseArray<FolderType> map = new SparseArray<>();
        static {
            for (FolderType folderType: FolderType.values()) {
                map.put(folderType.value, folderType);
            }
        }

        FolderType(int value) {
            this.value = value;
        }

        /**
         * Overloads the generated valueOf(String). A code outside 0 to 4 has no entry, so
         * SparseArray.get returns null. For example, valueOf(2) gives ARCHIVED and valueOf(7)
         * gives null.
         */
        public static FolderType valueOf(int folderType) {
            return map.get(folderType);
        }
    }

    public static Builder builder() {
        return new AutoValue_Package.Builder();
    }

    public abstract Builder toBuilder();

    @NonNull
    public abstract String id();

    @NonNull
    public abstract String name();

    @Nullable
    public abstract String description();

    /**
     * These boolean flags are primitive, so each must be set on the builder or build throws.
     */
    public abstract boolean archived();

    public abstract boolean deleted();

    public abstract boolean received();

    public abstract boolean sending();

    public abstract boolean sent();

    public abstract boolean expired();

    public abstract boolean failed();

    public abstract boolean read();

    @NonNull
    public abstract String workspaceId();

    @Nullable
    public abstract Workspace workspace();

    @Nullable
    public abstract Contact sender();

    /**
     * The recipient lists are nullable, so readers may receive null rather than an empty list.
     */
    @Nullable
    public abstract List<Contact> recipientList();

    @Nullable
    public abstract List<Contact> bccRecipientList();

    @Nullable
    public abstract List<DropboxMetadataValue> metadataValueList();

    /**
     * Boxed and nullable, so an absent size stays distinct from a size of zero.
     */
    @Nullable
    public abstract Long size();

    @Nullable
    public abstract Instant sentAt();

    @Nullable
    public abstract Organization organization();

    @Nullable
    public abstract String encryptionPassphrase();

    public abstract boolean complete();

    @Nullable
    public abstract Long fileCount();

    public abstract boolean hasContent();

    @Nullable
    public abstract String contentsFileId();

    @Nullable
    public abstract String nodeId();

    /**
     * Every property not marked nullable, including each boolean, must be set before build.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder description(String description);

        public abstract Builder archived(boolean archived);

        public abstract Builder deleted(boolean deleted);

        public abstract Builder received(boolean received);

        public abstract Builder sending(boolean sending);

        public abstract Builder sent(boolean sent);

        public abstract Builder expired(boolean expired);

        public abstract Builder failed(boolean failed);

        public abstract Builder read(boolean read);

        public abstract Builder workspaceId(String workspaceId);

        public abstract Builder workspace(Workspace workspace);

        public abstract Builder sender(Contact sender);

        public abstract Builder recipientList(List<Contact> contacts);

        public abstract Builder bccRecipientList(List<Contact> contacts);

        public abstract Builder metadataValueList(List<DropboxMetadataValue> metadataValueList);

        public abstract Builder size(Long size);

        public abstract Builder sentAt(Instant sentAt);

        public abstract Builder organization(Organization organization);

        public abstract Builder encryptionPassphrase(String encryptionPassphrase);

        public abstract Builder complete(boolean complete);

        public abstract Builder fileCount(Long fileCount);

        public abstract Builder hasContent(boolean hasContent);

        public abstract Builder contentsFileId(String contentsFileId);

        public abstract Builder nodeId(String nodeId);

        public abstract Package build();
    }
}
