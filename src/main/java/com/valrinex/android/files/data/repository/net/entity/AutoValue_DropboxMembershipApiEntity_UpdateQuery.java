/*
 * Converts a request to update the three permission flags of a dropbox membership to and from a
 * JSON object, through a nested Gson adapter. The outer class forwards its flags to its
 * superclass. The adapter resolves one Boolean adapter per flag in its constructor, writes all
 * three keys in a fixed order, and reads them back by name. Reading skips null values and unknown
 * keys.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DropboxMembershipApiEntity_UpdateQuery extends $AutoValue_DropboxMembershipApiEntity_UpdateQuery {

  @SuppressWarnings("unchecked")
  AutoValue_DropboxMembershipApiEntity_UpdateQuery(
      boolean canReceivePackages,
      boolean canSubmitPackages,
      boolean manager) {
    super(canReceivePackages, canSubmitPackages, manager);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DropboxMembershipApiEntity.UpdateQuery> {

    private final TypeAdapter<Boolean> canReceivePackagesAdapter;
    private final TypeAdapter<Boolean> canSubmitPackagesAdapter;
    private final TypeAdapter<Boolean> managerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.canReceivePackagesAdapter = gson.getAdapter(Boolean.class);
      this.canSubmitPackagesAdapter = gson.getAdapter(Boolean.class);
      this.managerAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, DropboxMembershipApiEntity.UpdateQuery object) throws IOException {
      out.beginObject();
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
    public DropboxMembershipApiEntity.UpdateQuery read(JsonReader in) throws IOException {
      in.beginObject();
      // Each flag defaults to false, so an absent or null key reads as false. For example,
      // {"manager":true} yields false, false, true.
      boolean canReceivePackages = false;
      boolean canSubmitPackages = false;
      boolean manager = false;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are dropped here, before any Boolean is unboxed into the primitive locals.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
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
            // Any other key, such as dropbox_id from the create request, is skipped along with its
            // value.
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      return new AutoValue_DropboxMembershipApiEntity_UpdateQuery(
          canReceivePackages,
          canSubmitPackages,
          manager);
    }
  }
}
