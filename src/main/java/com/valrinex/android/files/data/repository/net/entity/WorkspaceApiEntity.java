/*
 * Immutable workspace description received from the server, with a required id and name and a set
 * of optional settings. It is built through an AutoValue builder and serialized by a generated
 * Gson adapter. create funnels all fourteen values through the builder, so a null id or name makes
 * build() throw, while the nullable settings may be null. Several accessors differ from their JSON
 * keys (fileId from home_file_id, nodeId from home_node_id, isMember from member), so the
 * SerializedName values, not the method names, must match the server payload.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class WorkspaceApiEntity {

    /**
     * Neighbouring parameters often share a type (runs of Strings, two Longs, several Booleans),
     * so swapped arguments compile without error; the order must match the builder calls below.
     */
    public static WorkspaceApiEntity create(String id, String name, String description, String fileId, String nodeId,
                                            String imageType, Boolean allowPackageLevelExpirations, Long contentRetentionDuration,
                                            Long deletePackageContentAfterDownloadDuration, Boolean externalPackageSendingAllowed,
                                            Boolean collaborationWithEmailsAllowed, Boolean collaborationWhitelistEnabled,
                                            String imageUrl, Boolean isMember) {
        return builder()
                .id(id)
                .name(name)
                .description(description)
                .fileId(fileId)
                .nodeId(nodeId)
                .imageType(imageType)
                .allowPackageLevelExpirations(allowPackageLevelExpirations)
                .contentRetentionDuration(contentRetentionDuration)
                .deletePackageContentAfterDownloadDuration(deletePackageContentAfterDownloadDuration)
                .externalPackageSendingAllowed(externalPackageSendingAllowed)
                .collaborationWithEmailsAllowed(collaborationWithEmailsAllowed)
                .collaborationWhitelistEnabled(collaborationWhitelistEnabled)
                .imageUrl(imageUrl)
                .isMember(isMember)
                .build();
    }

    public static TypeAdapter<WorkspaceApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_WorkspaceApiEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_WorkspaceApiEntity.Builder();
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("description")
    @Nullable
    public abstract String description();

    /**
     * The JSON key home_file_id maps to fileId; renaming the method does not change the key on the
     * wire.
     */
    @SerializedName("home_file_id")
    @Nullable
    public abstract String fileId();

    @SerializedName("home_node_id")
    @Nullable
    public abstract String nodeId();

    @SerializedName("image_type")
    @Nullable
    public abstract String imageType();

    @SerializedName("allow_package_level_expirations")
    @Nullable
    public abstract Boolean allowPackageLevelExpirations();

    /**
     * Boxed Long, so an absent duration stays null rather than becoming 0; the value is passed
     * through without any unit conversion.
     */
    @SerializedName("content_retention_duration")
    @Nullable
    public abstract Long contentRetentionDuration();

    /**
     * Same null handling as contentRetentionDuration.
     */
    @SerializedName("delete_package_content_after_download_duration")
    @Nullable
    public abstract Long deletePackageContentAfterDownloadDuration();

    @SerializedName("external_package_sending_allowed")
    @Nullable
    public abstract Boolean externalPackageSendingAllowed();

    @SerializedName("collaboration_with_emails_allowed")
    @Nullable
    public abstract Boolean collaborationWithEmailsAllowed();

    @SerializedName("collaboration_whitelist_enabled")
    @Nullable
    public abstract Boolean collaborationWhitelistEnabled();

    @SerializedName("image_url")
    @Nullable
    public abstract String imageUrl();

    /**
     * The key is "member" while the accessor is named isMember.
     */
    @SerializedName("member")
    @Nullable
    public abstract Boolean isMember();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder description(String description);

        public abstract Builder fileId(String fileId);

        public abstract Builder nodeId(String nodeId);

        public abstract Builder imageType(String imageType);

        public abstract Builder allowPackageLevelExpirations(Boolean allowPackageLevelExpirations);

        public abstract Builder contentRetentionDuration(Long contentRetentionDuration);

        public abstract Builder deletePackageContentAfterDownloadDuration(Long deletePackageContentAfterDownloadDuration);

        public abstract Builder externalPackageSendingAllowed(Boolean externalPackageSendingAllowed);

        public abstract Builder collaborationWithEmailsAllowed(Boolean collaborationWithEmailsAllowed);

        public abstract Builder collaborationWhitelistEnabled(Boolean collaborationWhitelistEnabled);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder isMember(Boolean isMember);

        public abstract WorkspaceApiEntity build();
    }
}
