/*
 * Immutable package record exchanged as JSON. It carries the package's ids, sender and recipient
 * contacts, name and note, metadata values, optional status flags, timestamps and counts. Beside
 * the response type it nests CreateQuery and UpdateQuery request bodies and a State enum that maps
 * small integer codes to constants. create() feeds its twenty-four arguments to builder() in
 * order, toBuilder() gives a modifiable copy, and the typeAdapter() methods let Gson read and
 * write these abstract types. Non-@Nullable properties, including sender, both recipient lists and
 * updatedAt, must be set and non-null.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.threeten.bp.Instant;

@AutoValue
public abstract class PackageApiEntity {

    public static TypeAdapter<PackageApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_PackageApiEntity.GsonTypeAdapter(gson);
    }

    /**
     * The nine Boolean flags are passed positionally in a row, so a swapped pair compiles without
     * error. Each flag is boxed and may be null. A null for a required argument such as sender or
     * updatedAt fails at the builder.
     */
    public static PackageApiEntity create(String id, String contentFileId, String nodeId, String fileId, ContactApiEntity sender, List<ContactApiEntity> recipients, List<ContactApiEntity> bccRecipients,
                                          String name, String description, String workspaceId, List<DropboxMetadataValueEntity> metadataValues,
                                          Boolean hasContent, Boolean failed, Boolean deleted, Boolean complete, Boolean received, Boolean archived, Boolean expired, Boolean read, Boolean sent,
                                          Instant sentAt, Long fileCount, Long size, Instant updatedAt) {
        return PackageApiEntity.builder()
                .id(id)
                .contentFileId(contentFileId)
                .nodeId(nodeId)
                .fileId(fileId)
                .sender(sender)
                .recipients(recipients)
                .bccRecipients(bccRecipients)
                .name(name)
                .description(description)
                .workspaceId(workspaceId)
                .metadataValues(metadataValues)
                .hasContent(hasContent)
                .failed(failed)
                .deleted(deleted)
                .complete(complete)
                .received(received)
                .archived(archived)
                .expired(expired)
                .read(read)
                .sent(sent)
                .sentAt(sentAt)
                .fileCount(fileCount)
                .size(size)
                .updatedAt(updatedAt)
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_PackageApiEntity.Builder();
    }

    @SerializedName("id")
    public abstract String id();

    /**
     * The accessor contentFileId reads the JSON key contents_file_id, which uses the plural
     * "contents".
     */
    @SerializedName("contents_file_id")
    public abstract String contentFileId();

    @SerializedName("node_id")
    public abstract String nodeId();

    @SerializedName("file_id")
    public abstract String fileId();

    @SerializedName("sender")
    public abstract ContactApiEntity sender();

    /**
     * recipients and bccRecipients are required: an empty list is accepted, but null is not.
     */
    @SerializedName("recipients")
    public abstract List<ContactApiEntity> recipients();

    @SerializedName("bcc_recipients")
    public abstract List<ContactApiEntity> bccRecipients();

    @SerializedName("name")
    public abstract String name();

    /**
     * The accessor description() is bound to the JSON key note, both here and in CreateQuery.
     */
    @SerializedName("note")
    @Nullable
    public abstract String description();

    @SerializedName("workspace_id")
    public abstract String workspaceId();

    /**
     * Bound to the key metadata; null when the package carries none.
     */
    @SerializedName("metadata")
    @Nullable
    public abstract List<DropboxMetadataValueEntity> metadataValues();

    /**
     * Each status flag is a boxed Boolean with three states: true, false, and null for a key
     * missing from the JSON. Test it with Boolean.TRUE.equals(...), because unboxing a null
     * throws.
     */
    @SerializedName("has_content")
    @Nullable
    public abstract Boolean hasContent();

    @SerializedName("failed")
    @Nullable
    public abstract Boolean failed();

    @SerializedName("deleted")
    @Nullable
    public abstract Boolean deleted();

    @SerializedName("complete")
    @Nullable
    public abstract Boolean complete();

    @SerializedName("received")
    @Nullable
    public abstract Boolean received();

    @SerializedName("archived")
    @Nullable
    public abstract Boolean archived();

    @SerializedName("expired")
    @Nullable
    public abstract Boolean expired();

    @SerializedName("read")
    @Nullable
    public abstract Boolean read();

    @SerializedName("sent")
    @Nullable
    public abstract Boolean sent();

    /**
     * sentAt is optional, while updatedAt below is required.
     */
    @SerializedName("sent_at")
    @Nullable
    public abstract Instant sentAt();

    /**
     * fileCount and size are boxed, so a missing count stays null instead of reading as 0.
     */
    @SerializedName("file_count")
    @Nullable
    public abstract Long fileCount();

    @SerializedName("size")
    @Nullable
    public abstract Long size();

    /**
     * Required, so a package without updated_at cannot be built through builder() or create().
     */
    @SerializedName("updated_at")
    public abstract Instant updatedAt();

    /**
     * Returns a builder pre-filled with every property, used to derive a changed copy of the
     * immutable value.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder contentFileId(String contentFileId);

        public abstract Builder nodeId(String nodeId);

        public abstract Builder fileId(String fileId);

        public abstract Builder sender(ContactApiEntity sender);

        public abstract Builder recipients(List<ContactApiEntity> recipients);

        public abstract Builder bccRecipients(List<ContactApiEntity> bccRecipients);

        public abstract Builder name(String name);

        public abstract Builder description(String description);

        public abstract Builder workspaceId(String workspaceId);

        public abstract Builder metadataValues(List<DropboxMetadataValueEntity> metadataValues);

        public abstract Builder hasContent(Boolean hasContent);

        public abstract Builder failed(Boolean failed);

        public abstract Builder deleted(Boolean deleted);

        public abstract Builder complete(Boolean complete);

        public abstract Builder received(Boolean received);

        public abstract Builder archived(Boolean archived);

        public abstract Builder expired(Boolean expired);

        public abstract Builder read(Boolean read);

        public abstract Builder sent(Boolean sent);

        public abstract Builder sentAt(Instant sentAt);

        public abstract Builder fileCount(Long fileCount);

        public abstract Builder size(Long size);

        public abstract Builder updatedAt(Instant updatedAt);

        public abstract PackageApiEntity build();
    }

    /**
     * Integer-coded state; each constant carries its code in value, and valueOf(int) looks a code
     * up.
     */
    public enum State {
        OUTBOX(1), CREATED(2), ERROR(3);
        /**
         * Filled once in the static block below, with one entry per constant keyed by its code.
         * Enum constants are created before this initializer runs, so values() is complete there.
         */
        private static SparseArray<State> map = new SparseArray<>();

        static {
            for (State state : State.values()) {
                map.put(state.value, state);
            }
        }

        public final int value;

        State(int value) {
            this.value = value;
        }

        /**
         * Adds an int lookup beside the String-based Enum.valueOf. valueOf(2) returns CREATED,
         * while an unknown code such as 0 or 4 returns null from SparseArray.get rather than
         * throwing.
         */
        public static State valueOf(int value) {
            return map.get(value);
        }
    }

    /**
     * Request body for creating a package. File names, workspace id and name are required;
     * recipients, metadata, note and the two durations are optional.
     */
    @AutoValue
    public abstract static class CreateQuery {
        public static TypeAdapter<CreateQuery> typeAdapter(Gson gson) {
            return new AutoValue_PackageApiEntity_CreateQuery.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new $AutoValue_PackageApiEntity_CreateQuery.Builder();
        }

        @SerializedName("file_names")
        public abstract List<String> fileNames();

        @SerializedName("workspace_id")
        public abstract String workspaceId();

        @SerializedName("recipients")
        @Nullable
        public abstract List<ContactApiEntity> recipients();

        @SerializedName("bcc_recipients")
        @Nullable
        public abstract List<ContactApiEntity> bccRecipients();

        @SerializedName("metadata")
        @Nullable
        public abstract List<DropboxMetadataValueEntity> metadataValues();

        @SerializedName("name")
        public abstract String name();

        @SerializedName("note")
        @Nullable
        public abstract String description();

        /**
         * Both durations are boxed Long, so they can be left unset; their unit is not defined in
         * this class.
         */
        @SerializedName("content_retention_duration")
        @Nullable
        public abstract Long contentRetentionDuration();

        @SerializedName("delete_package_content_after_download_duration")
        @Nullable
        public abstract Long deletePackageContentAfterDownloadDuration();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder fileNames(List<String> fileNames);

            public abstract Builder workspaceId(String workspaceId);

            public abstract Builder recipients(List<ContactApiEntity> recipients);

            public abstract Builder bccRecipients(List<ContactApiEntity> bccRecipients);

            public abstract Builder metadataValues(List<DropboxMetadataValueEntity> metadataValues);

            public abstract Builder name(String name);

            public abstract Builder description(String description);

            public abstract Builder contentRetentionDuration(Long contentRetentionDuration);

            public abstract Builder deletePackageContentAfterDownloadDuration(Long duration);

            public abstract CreateQuery build();
        }
    }

    @AutoValue
    public abstract static class UpdateQuery {
        public static Builder builder() {
            return new $AutoValue_PackageApiEntity_UpdateQuery.Builder();
        }

        public static TypeAdapter<UpdateQuery> typeAdapter(Gson gson) {
            return new AutoValue_PackageApiEntity_UpdateQuery.GsonTypeAdapter(gson);
        }

        /**
         * An Integer, unlike the Long counts used elsewhere in this class.
         */
        @SerializedName("transfers_expected")
        @Nullable
        public abstract Integer transfersExpected();

        @SerializedName("read")
        @Nullable
        public abstract Boolean read();

        @SerializedName("sent")
        @Nullable
        public abstract Boolean sent();

        @SerializedName("archived")
        @Nullable
        public abstract Boolean archived();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder transfersExpected(Integer transfersExpected);

            public abstract Builder read(Boolean read);

            public abstract Builder sent(Boolean sent);

            public abstract Builder archived(Boolean archived);

            public abstract UpdateQuery build();
        }
    }
    public @interface Field {}
}
