/*
 * Immutable user profile as read from the server, plus a nested UpdateQuery that serves as the
 * body for profile updates. The user type relies on an AutoValue builder and a generated Gson
 * adapter; only id and email are required, and every other property is nullable. UpdateQuery uses
 * a hand-written adapter instead, so it can control which avatar keys appear. The imageUpdated
 * flag decides whether the avatar fields are written at all, and when they are, null values are
 * written explicitly.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@AutoValue
public abstract class UserApiEntity {

    public static UserApiEntity create(String id, String email, String firstName, String lastName, String name, String defaultWorkspaceId,
                                       Boolean memberOfAnyWorkspace, String ibmUid, OrganizationApiEntity organization) {
        return builder()
                .id(id)
                .email(email)
                .firstName(firstName)
                .lastName(lastName)
                .name(name)
                .defaultWorkspaceId(defaultWorkspaceId)
                .memberOfAnyWorkspace(memberOfAnyWorkspace)
                .ibmUid(ibmUid)
                .organization(organization)
                .build();
    }

    public static TypeAdapter<UserApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_UserApiEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_UserApiEntity.Builder();
    }

    /**
     * Serialized by the hand-written adapter below rather than a generated one, so the key strings
     * in write, not the SerializedName annotations, decide its JSON.
     */
    @AutoValue
    public abstract static class UpdateQuery {

        public static Builder builder() {
            return new $AutoValue_UserApiEntity_UpdateQuery.Builder();
        }

        public static TypeAdapter<UpdateQuery> typeAdapter(Gson gson) {
            return new TypeAdapter<UpdateQuery>() {
                @Override
                public void write(JsonWriter writer, UpdateQuery queryEntity) throws IOException {
                    writer.beginObject();
                    if (queryEntity.imageUpdated()) {
                        // Null output is switched on only around the avatar pair, so a null value
                        // still produces its key; without it, JsonWriter would drop the key along
                        // with the null.
                        writer.setSerializeNulls(true);
                        writer.name("avatar_image_data");
                        writer.value(queryEntity.avatarImageData());
                        writer.name("avatar_image_type");
                        writer.value(queryEntity.avatarImageType());
                        // Null output is switched off again, so the name fields that follow are
                        // left out when null instead of being sent as explicit nulls.
                        writer.setSerializeNulls(false);
                    }
                    writer.name("first_name");
                    writer.value(queryEntity.firstName());
                    writer.name("last_name");
                    writer.value(queryEntity.lastName());
                    writer.endObject();
                }

                @Override
                public UpdateQuery read(JsonReader jsonReader) throws IOException {
                    return null;
                }
            };
        }

        public abstract boolean imageUpdated();

        @SerializedName("avatar_image_data")
        @Nullable
        public abstract String avatarImageData();

        @SerializedName("avatar_image_type")
        @Nullable
        public abstract String avatarImageType();

        @SerializedName("first_name")
        @Nullable
        public abstract String firstName();

        @SerializedName("last_name")
        @Nullable
        public abstract String lastName();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder imageUpdated(boolean imageUpdated);

            public abstract Builder avatarImageData(String avatarImageData);

            public abstract Builder avatarImageType(String avatarImageType);

            public abstract Builder firstName(String firstName);

            public abstract Builder lastName(String lastName);

            public abstract UpdateQuery build();
        }
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("email")
    public abstract String email();

    @SerializedName("first_name")
    @Nullable
    public abstract String firstName();

    @SerializedName("last_name")
    @Nullable
    public abstract String lastName();

    @SerializedName("name")
    @Nullable
    public abstract String name();

    @SerializedName("default_workspace_id")
    @Nullable
    public abstract String defaultWorkspaceId();

    /**
     * Boxed Boolean, so an absent key stays null and can be told apart from false.
     */
    @SerializedName("member_of_any_workspace")
    @Nullable
    public abstract Boolean memberOfAnyWorkspace();

    @SerializedName("ibm_uid")
    @Nullable
    public abstract String ibmUid();

    /**
     * Nested object, deserialized through the Gson instance handed to typeAdapter.
     */
    @SerializedName("organization")
    @Nullable
    public abstract OrganizationApiEntity organization();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder email(String email);

        public abstract Builder firstName(String firstName);

        public abstract Builder lastName(String lastName);

        public abstract Builder name(String name);

        public abstract Builder defaultWorkspaceId(String defaultWorkspaceId);

        public abstract Builder memberOfAnyWorkspace(Boolean memberOfAnyWorkspace);

        public abstract Builder ibmUid(String ibmUid);

        public abstract Builder organization(OrganizationApiEntity organization);

        public abstract UserApiEntity build();
    }
}
