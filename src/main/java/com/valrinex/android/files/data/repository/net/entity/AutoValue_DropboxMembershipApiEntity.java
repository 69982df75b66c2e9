/*
 * Converts DropboxMembershipApiEntity to and from JSON. Its fields tie a member, given by id,
 * member type and an optional nested ContactApiEntity, to a dropbox, given by id and an optional
 * nested DropboxApiEntity. It also carries three permission flags, an expiry flag, an Instant
 * expiry and a workspace id. The GsonTypeAdapter gets its delegates from Gson at construction, and
 * nested dropbox and member objects are handled by whatever adapters that Gson resolves for those
 * types. write always emits five keys and drops the rest when null, and read builds the entity
 * after consuming the whole object.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

final class AutoValue_DropboxMembershipApiEntity extends $AutoValue_DropboxMembershipApiEntity {

  /**
   * Takes twelve values by position. canReceivePackages, canSubmitPackages, manager and
   * submitExpired are primitives; the other eight are references that may be null.
   */
  AutoValue_DropboxMembershipApiEntity(
      boolean canReceivePackages,
      boolean canSubmitPackages,
      boolean manager,
      String dropboxId,
      String id,
      String memberId,
      DropboxMembershipApiEntity.MemberType memberType,
      boolean submitExpired,
      Instant submitExpiresAt,
      String workspaceId,
      DropboxApiEntity dropbox,
      ContactApiEntity member) {
    super(canReceivePackages, canSubmitPackages, manager, dropboxId, id, memberId, memberType, submitExpired, submitExpiresAt, workspaceId, dropbox, member);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DropboxMembershipApiEntity> {

    private final TypeAdapter<Boolean> canReceivePackagesAdapter;
    private final TypeAdapter<Boolean> canSubmitPackagesAdapter;
    private final TypeAdapter<Boolean> managerAdapter;
    private final TypeAdapter<String> dropboxIdAdapter;
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> memberIdAdapter;
    private final TypeAdapter<DropboxMembershipApiEntity.MemberType> memberTypeAdapter;
    private final TypeAdapter<Boolean> submitExpiredAdapter;
    private final TypeAdapter<Instant> submitExpiresAtAdapter;
    private final TypeAdapter<String> workspaceIdAdapter;
    private final TypeAdapter<DropboxApiEntity> dropboxAdapter;
    private final TypeAdapter<ContactApiEntity> memberAdapter;

    /**
     * Each delegate is fetched once here, and every write and read call reuses it.
     */
    public GsonTypeAdapter(Gson gson) {
      this.canReceivePackagesAdapter = gson.getAdapter(Boolean.class);
      this.canSubmitPackagesAdapter = gson.getAdapter(Boolean.class);
      this.managerAdapter = gson.getAdapter(Boolean.class);
      this.dropboxIdAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.memberIdAdapter = gson.getAdapter(String.class);
      this.memberTypeAdapter = gson.getAdapter(DropboxMembershipApiEntity.MemberType.class);
      this.submitExpiredAdapter = gson.getAdapter(Boolean.class);
      this.submitExpiresAtAdapter = gson.getAdapter(Instant.class);
      this.workspaceIdAdapter = gson.getAdapter(String.class);
      this.dropboxAdapter = gson.getAdapter(DropboxApiEntity.class);
      this.memberAdapter = gson.getAdapter(ContactApiEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DropboxMembershipApiEntity object) throws IOException {
      // The always-written keys are the three flags, dropbox_id and submit_expired; the other
      // seven keys are omitted when their value is null.
      jsonWriter.beginObject();
      jsonWriter.name("can_receive_packages");
      canReceivePackagesAdapter.write(jsonWriter, object.canReceivePackages());
      jsonWriter.name("can_submit_packages");
      canSubmitPackagesAdapter.write(jsonWriter, object.canSubmitPackages());
      jsonWriter.name("manager");
      managerAdapter.write(jsonWriter, object.manager());
      jsonWriter.name("dropbox_id");
      // dropbox_id is written even when null, unlike id and the other references below.
      dropboxIdAdapter.write(jsonWriter, object.dropboxId());
      if (object.id() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.id());
      }
      if (object.memberId() != null) {
        jsonWriter.name("member_id");
        memberIdAdapter.write(jsonWriter, object.memberId());
      }
      if (object.memberType() != null) {
        jsonWriter.name("member_type");
        memberTypeAdapter.write(jsonWriter, object.memberType());
      }
      // submit_expired and the optional submit_expires_at are stored independently; neither is
      // derived from the other here.
      jsonWriter.name("submit_expired");
      submitExpiredAdapter.write(jsonWriter, object.submitExpired());
      if (object.submitExpiresAt() != null) {
        jsonWriter.name("submit_expires_at");
        submitExpiresAtAdapter.write(jsonWriter, object.submitExpiresAt());
      }
      if (object.workspaceId() != null) {
        jsonWriter.name("workspace_id");
        workspaceIdAdapter.write(jsonWriter, object.workspaceId());
      }
      if (object.dropbox() != null) {
        jsonWriter.name("dropbox");
        dropboxAdapter.write(jsonWriter, object.dropbox());
      }
      if (object.member() != null) {
        jsonWriter.name("member");
        memberAdapter.write(jsonWriter, object.member());
      }
      jsonWriter.endObject();
    }

    @Override
    public DropboxMembershipApiEntity read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // All four boolean fields default to false when their key is missing or null.
      boolean canReceivePackages = false;
      boolean canSubmitPackages = false;
      boolean manager = false;
      String dropboxId = null;
      String id = null;
      String memberId = null;
      DropboxMembershipApiEntity.MemberType memberType = null;
      boolean submitExpired = false;
      Instant submitExpiresAt = null;
      String workspaceId = null;
      DropboxApiEntity dropbox = null;
      ContactApiEntity member = null;
      // Keys can come in any order. For example,
      // {"member_id":"m1","dropbox_id":"d1","manager":true} yields dropboxId d1, memberId m1,
      // manager true, and every other value at its default.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the local keeps its default, and the Boolean
        // delegates never return null into a primitive.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "can_receive_packages": {
            canReceivePackages = canReceivePackagesAdapter.read(jsonReader);
            break;
          }
          case "can_submit_packages": {
            canSubmitPackages = canSubmitPackagesAdapter.read(jsonReader);
            break;
          }
          case "manager": {
            manager = managerAdapter.read(jsonReader);
            break;
          }
          case "dropbox_id": {
            dropboxId = dropboxIdAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "member_id": {
            memberId = memberIdAdapter.read(jsonReader);
            break;
          }
          case "member_type": {
            memberType = memberTypeAdapter.read(jsonReader);
            break;
          }
          case "submit_expired": {
            submitExpired = submitExpiredAdapter.read(jsonReader);
            break;
          }
          case "submit_expires_at": {
            submitExpiresAt = submitExpiresAtAdapter.read(jsonReader);
            break;
          }
          case "workspace_id": {
            workspaceId = workspaceIdAdapter.read(jsonReader);
            break;
          }
          case "dropbox": {
            // The dropbox delegate consumes the entire nested object, including its own nested
            // values, before control returns to this loop.
            dropbox = dropboxAdapter.read(jsonReader);
            break;
          }
          case "member": {
            member = memberAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, nested objects included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The flat dropboxId and the nested dropbox are kept as separate values, as are memberId and
      // member; nothing here checks one against the other.
      return new AutoValue_DropboxMembershipApiEntity(canReceivePackages, canSubmitPackages, manager, dropboxId, id, memberId, memberType, submitExpired, submitExpiresAt, workspaceId, dropbox, member);
    }
  }
}
