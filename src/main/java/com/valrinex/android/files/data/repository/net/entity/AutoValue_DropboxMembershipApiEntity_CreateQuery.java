/*
 * Converts a request to create a dropbox membership between its value object and a JSON object
 * with snake_case keys, using Gson's streaming API. The outer class only forwards its six values
 * to its superclass, and the nested adapter does the conversion. The adapter's constructor looks
 * up one field adapter per property from the Gson instance it is given. write then calls those
 * adapters in a fixed key order, and read calls them by key name. Reading tolerates missing, null
 * and unknown keys by leaving each default in place.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The six constructor arguments go straight to the superclass with no checks here, so nulls for
 * dropboxId, memberType or memberId are passed along as given.
 */
final class AutoValue_DropboxMembershipApiEntity_CreateQuery extends $AutoValue_DropboxMembershipApiEntity_CreateQuery {

  @SuppressWarnings("unchecked")
  AutoValue_DropboxMembershipApiEntity_CreateQuery(
      String dropboxId,
      com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity.MemberType memberType,
      String memberId,
      boolean canReceivePackages,
      boolean canSubmitPackages,
      boolean manager) {
    super(dropboxId, memberType, memberId, canReceivePackages, canSubmitPackages, manager);
  }

  /**
   * The adapter's only fields are final references set once in its constructor, so one instance
   * can serve many reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DropboxMembershipApiEntity.CreateQuery> {

    private final TypeAdapter<String> dropboxIdAdapter;
    private final TypeAdapter<com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity.MemberType> memberTypeAdapter;
    private final TypeAdapter<String> memberIdAdapter;
    private final TypeAdapter<Boolean> canReceivePackagesAdapter;
    private final TypeAdapter<Boolean> canSubmitPackagesAdapter;
    private final TypeAdapter<Boolean> managerAdapter;

    /**
     * Each field adapter is resolved once here, so write and read do no type lookups per call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.dropboxIdAdapter = gson.getAdapter(String.class);
      this.memberTypeAdapter = gson.getAdapter(DropboxMembershipApiEntity.MemberType.class);
      this.memberIdAdapter = gson.getAdapter(String.class);
      this.canReceivePackagesAdapter = gson.getAdapter(Boolean.class);
      this.canSubmitPackagesAdapter = gson.getAdapter(Boolean.class);
      this.managerAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, DropboxMembershipApiEntity.CreateQuery object) throws IOException {
      out.beginObject();
      out.name("dropbox_id");
      dropboxIdAdapter.write(out, object.dropboxId());
      out.name("member_type");
      memberTypeAdapter.write(out, object.memberType());
      out.name("member_id");
      memberIdAdapter.write(out, object.memberId());
      out.name("can_receive_packages");
      canReceivePackagesAdapter.write(out, object.canReceivePackages());
      out.name("can_submit_packages");
      canSubmitPackagesAdapter.write(out, object.canSubmitPackages());
      out.name("manager");
      managerAdapter.write(out, object.manager());
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public DropboxMembershipApiEntity.CreateQuery read(JsonReader in) throws IOException {
      in.beginObject();
      String dropboxId = null;
      com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity.MemberType memberType = null;
      String memberId = null;
      // The flags start false, so a missing or null flag reads as false. For example,
      // {"dropbox_id":"d1","manager":null} gives false for all three flags and null for memberType
      // and memberId.
      boolean canReceivePackages = false;
      boolean canSubmitPackages = false;
      boolean manager = false;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null is consumed and ignored before the switch. This keeps the default, and it
        // means the Boolean results unboxed into the primitive locals below never come from a null
        // token.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "dropbox_id":
          {
            dropboxId = dropboxIdAdapter.read(in);
            break;
          }
          case "member_type":
          {
            memberType = memberTypeAdapter.read(in);
            break;
          }
          case "member_id":
          {
            memberId = memberIdAdapter.read(in);
            break;
          }
          case "can_receive_packages":
          {
            canReceivePackages = canReceivePackagesAdapter.read(in);
            break;
          }
          case "can_submit_packages":
          {
            canSubmitPackages = canSubmitPackagesAdapter.read(in);
            break;
          }
          case "manager":
          {
            manager = managerAdapter.read(in);
            break;
          }
          default:
          {
            // An unknown key is skipped together with its whole value, nested objects included, so
            // extra fields do not break parsing.
            in.skipValue();
            break;
          }
        }
      }
      // The closing brace must be consumed after the loop, and the query is built only once the
      // whole JSON object has been read.
      in.endObject();
      return new AutoValue_DropboxMembershipApiEntity_CreateQuery(
          dropboxId,
          memberType,
          memberId,
          canReceivePackages,
          canSubmitPackages,
          manager);
    }
  }
}
