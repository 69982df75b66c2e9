/*
 * Models a member's access to a dropbox and decodes it from JSON in two passes. The custom adapter
 * from typeAdapter first reads the whole object into a JsonElement tree and lets the generated
 * adapter build the flat entity from that tree. When a member key exists, it then decodes that
 * nested object as a user or group according to memberType and attaches it as a ContactApiEntity
 * through toBuilder. UpdateQuery and CreateQuery are separate request bodies with their own
 * builders and adapters.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

@AutoValue
public abstract class DropboxMembershipApiEntity {

  public static TypeAdapter<DropboxMembershipApiEntity> typeAdapter(final Gson gson) {
    return new TypeAdapter<DropboxMembershipApiEntity>() {
      // All four delegates are created when typeAdapter is called, so the Gson passed in must
      // already be able to supply UserApiEntity and GroupApiEntity adapters.
      private final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
      private final TypeAdapter<DropboxMembershipApiEntity> dropboxMembershipAdapter =
          new AutoValue_DropboxMembershipApiEntity.GsonTypeAdapter(
              gson);
      private final TypeAdapter<UserApiEntity> userAdapter = gson.getAdapter(UserApiEntity.class);
      private final TypeAdapter<GroupApiEntity> groupAdapter = gson.getAdapter(GroupApiEntity.class);

      @Override
      public void write(JsonWriter out, DropboxMembershipApiEntity value) throws IOException {
        // writes nothing
      }

      @Override
      public DropboxMembershipApiEntity read(JsonReader in) throws IOException {
        // Reading into a tree lets the same input be decoded twice without rewinding the stream.
        // getAsJsonObject throws when the value is not a JSON object, so arrays, primitives and
        // null are rejected here.
        JsonElement element = jsonElementAdapter.read(in);
        JsonObject obj = element.getAsJsonObject();

        DropboxMembershipApiEntity entity = dropboxMembershipAdapter.fromJsonTree(element);

        // get returns null only when the key is absent, in which case the base entity is returned
        // as decoded.
        if (obj.get("member") != null) {
          // The branches cover both MemberType constants; the chosen one rebuilds the entity with
          // a contact whose id and name come from the nested record.
          switch (entity.memberType()) {
            case USER:
              UserApiEntity userEntity = userAdapter.fromJsonTree(obj.get("member"));
              // Besides id and name, the user branch copies email and keeps the whole
              // UserApiEntity in the contact's user property.
              return entity.toBuilder()
                  .member(
                      ContactApiEntity.builder()
                          .id(userEntity.id())
                          .type(ContactApiEntity.Type.USER)
                          .name(userEntity.name())
                          .email(userEntity.email())
                          .user(userEntity)
                          .build())
                  .build();
            case GROUP:
              GroupApiEntity groupEntity = groupAdapter.fromJsonTree(obj.get("member"));
              // The group branch sets no email, so the contact's email stays null, and the full
              // GroupApiEntity goes into its group property.
              return entity.toBuilder()
                  .member(
                      ContactApiEntity.builder()
                          .id(groupEntity.id())
                          .type(ContactApiEntity.Type.GROUP)
                          .name(groupEntity.name())
                          .group(groupEntity)
                          .build())
                  .build();
          }
        }
        return entity;
      }
    };
  }

  public static Builder builder() {
    return new $AutoValue_DropboxMembershipApiEntity.Builder();
  }

  /**
   * Used by read to copy the decoded entity while replacing only member.
   */
  public abstract Builder toBuilder();

  @Nullable
  @SerializedName("id")
  public abstract String id();

  @SerializedName("dropbox_id")
  public abstract String dropboxId();

  @Nullable
  @SerializedName("workspace_id")
  public abstract String workspaceId();

  @Nullable
  @SerializedName("member_type")
  public abstract MemberType memberType();

  @SerializedName("submit_expired")
  public abstract boolean submitExpired();

  @SerializedName("can_receive_packages")
  public abstract boolean canReceivePackages();

  @SerializedName("can_submit_packages")
  public abstract boolean canSubmitPackages();

  @SerializedName("manager")
  public abstract boolean manager();

  @Nullable
  @SerializedName("submit_expires_at")
  public abstract Instant submitExpiresAt();

  @Nullable
  @SerializedName("member_id")
  public abstract String memberId();

  @Nullable
  public abstract ContactApiEntity member();

  @Nullable
  @SerializedName("dropbox")
  public abstract DropboxApiEntity dropbox();

  /**
   * Uses the same JSON names as the first two constants of ContactApiEntity.Type, and read maps
   * USER and GROUP onto those.
   */
  public enum MemberType {
    @SerializedName("user")
    USER,
    @SerializedName("group")
    GROUP
  }

  /**
   * Request body that changes only the three permission flags; each must be set on the builder,
   * since AutoValue requires primitives too.
   */
  @AutoValue
  public abstract static class UpdateQuery {

    public static Builder builder() {
      return new $AutoValue_DropboxMembershipApiEntity_UpdateQuery.Builder();
    }

    public static TypeAdapter<UpdateQuery> typeAdapter(final Gson gson) {
      return new AutoValue_DropboxMembershipApiEntity_UpdateQuery.GsonTypeAdapter(gson);
    }

    @SerializedName("manager")
    public abstract boolean manager();

    @SerializedName("can_receive_packages")
    public abstract boolean canReceivePackages();

    @SerializedName("can_submit_packages")
    public abstract boolean canSubmitPackages();

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder canReceivePackages(boolean canReceivePackages);

      public abstract Builder canSubmitPackages(boolean canSubmitPackages);

      public abstract Builder manager(boolean manager);

      public abstract UpdateQuery build();
    }
  }

  /**
   * Request body that adds a member; memberType, dropboxId and memberId must be non-null and all
   * three flags set, or build() fails.
   */
  @AutoValue
  public abstract static class CreateQuery {

    public static Builder builder() {
      return new $AutoValue_DropboxMembershipApiEntity_CreateQuery.Builder();
    }

    public static TypeAdapter<CreateQuery> typeAdapter(final Gson gson) {
      return new AutoValue_DropboxMembershipApiEntity_CreateQuery.GsonTypeAdapter(gson);
    }

    @SerializedName("member_type")
    public abstract MemberType memberType();

    @SerializedName("dropbox_id")
    public abstract String dropboxId();

    @SerializedName("manager")
    public abstract boolean manager();

    @SerializedName("can_receive_packages")
    public abstract boolean canReceivePackages();

    @SerializedName("can_submit_packages")
    public abstract boolean canSubmitPackages();

    @SerializedName("member_id")
    public abstract String memberId();

    @AutoValue.Builder
    public abstract static class Builder {

      public abstract Builder memberType(MemberType memberType);

      public abstract Builder dropboxId(String dropboxId);

      public abstract Builder canReceivePackages(boolean canReceivePackages);

      public abstract Builder canSubmitPackages(boolean canSubmitPackages);

      public abstract Builder manager(boolean manager);

      public abstract Builder memberId(String memberId);

      public abstract CreateQuery build();
    }

  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder dropboxId(String dropboxId);

    public abstract Builder workspaceId(String workspaceId);

    public abstract Builder memberType(MemberType memberType);

    public abstract Builder submitExpired(boolean submitExpired);

    public abstract Builder canReceivePackages(boolean canReceivePackages);

    public abstract Builder canSubmitPackages(boolean canSubmitPackages);

    public abstract Builder manager(boolean manager);

    public abstract Builder submitExpiresAt(Instant date);

    public abstract Builder memberId(String memberId);

    public abstract Builder member(ContactApiEntity member);

    public abstract Builder dropbox(DropboxApiEntity dropbox);

    public abstract DropboxMembershipApiEntity build();
  }
}
