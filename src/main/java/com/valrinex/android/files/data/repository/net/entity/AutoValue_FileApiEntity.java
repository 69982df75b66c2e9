/*
 * Maps a file or folder record between JSON and its value object through a Gson streaming adapter.
 * The adapter's constructor fetches one field adapter per property from the given Gson instance.
 * These include a list adapter built from a TypeToken and a FileApiEntity adapter used for the
 * nested linkFile object. write always emits id, name, type and permission_count, and emits every
 * other key only when its value is non-null. read accepts keys in any order, treats null and
 * missing alike, and skips unknown keys, so a value that write leaves out reads back as null.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_FileApiEntity extends $AutoValue_FileApiEntity {

  /**
   * Fourteen values are forwarded unchanged. size, recursiveSize and recursiveFileCount are boxed
   * Longs so they can be null, while permissionsCount is a primitive long that cannot be.
   */
  @SuppressWarnings("unchecked")
  AutoValue_FileApiEntity(
      String id,
      String name,
      com.valrinex.android.files.data.repository.net.entity.FileApiEntity.Type type,
      org.threeten.bp.Instant modifiedTime,
      String contentType,
      Long size,
      Long recursiveSize,
      Long recursiveFileCount,
      String targetNodeId,
      String targetId,
      com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity.AccessLevel accessLevel,
      List<com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity.AccessLevels> accessLevels,
      long permissionsCount,
      FileApiEntity linkFile) {
    super(
        id,
        name,
        type,
        modifiedTime,
        contentType,
        size,
        recursiveSize,
        recursiveFileCount,
        targetNodeId,
        targetId,
        accessLevel,
        accessLevels,
        permissionsCount,
        linkFile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FileApiEntity> {

    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<com.valrinex.android.files.data.repository.net.entity.FileApiEntity.Type> typeAdapter;
    private final TypeAdapter<org.threeten.bp.Instant> modifiedTimeAdapter;
    private final TypeAdapter<String> contentTypeAdapter;
    private final TypeAdapter<Long> sizeAdapter;
    private final TypeAdapter<Long> recursiveSizeAdapter;
    private final TypeAdapter<Long> recursiveFileCountAdapter;
    private final TypeAdapter<String> targetNodeIdAdapter;
    private final TypeAdapter<String> targetIdAdapter;
    private final TypeAdapter<com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity.AccessLevel> accessLevelAdapter;
    private final TypeAdapter<List<com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity.AccessLevels>> accessLevelsAdapter;
    private final TypeAdapter<Long> permissionsCountAdapter;
    private final TypeAdapter<FileApiEntity> linkFileAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(FileApiEntity.Type.class);
      this.modifiedTimeAdapter = gson.getAdapter(org.threeten.bp.Instant.class);
      this.contentTypeAdapter = gson.getAdapter(String.class);
      this.sizeAdapter = gson.getAdapter(Long.class);
      this.recursiveSizeAdapter = gson.getAdapter(Long.class);
      this.recursiveFileCountAdapter = gson.getAdapter(Long.class);
      this.targetNodeIdAdapter = gson.getAdapter(String.class);
      this.targetIdAdapter = gson.getAdapter(String.class);
      this.accessLevelAdapter = gson.getAdapter(PermissionApiEntity.AccessLevel.class);
      // The anonymous TypeToken subclass keeps the list's element type at runtime. A plain
      // List.class lookup would lose it to erasure and could not turn the elements into
      // AccessLevels.
      this.accessLevelsAdapter = gson.getAdapter(new TypeToken<List<PermissionApiEntity.AccessLevels>>() {});
      this.permissionsCountAdapter = gson.getAdapter(Long.class);
      // The nested link target goes through whatever adapter this same Gson instance resolves for
      // FileApiEntity. Linked files therefore nest one object per level, and this class sets no
      // depth limit.
      this.linkFileAdapter = gson.getAdapter(FileApiEntity.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter out, FileApiEntity object) throws IOException {
      out.beginObject();
      out.name("id");
      idAdapter.write(out, object.id());
      out.name("name");
      nameAdapter.write(out, object.name());
      out.name("type");
      typeAdapter.write(out, object.type());
      if (object.modifiedTime() != null) {
        out.name("modified_time");
        modifiedTimeAdapter.write(out, object.modifiedTime());
      }
      if (object.contentType() != null) {
        out.name("content_type");
        contentTypeAdapter.write(out, object.contentType());
      }
      if (object.size() != null) {
        out.name("size");
        sizeAdapter.write(out, object.size());
      }
      if (object.recursiveSize() != null) {
        out.name("recursive_size");
        recursiveSizeAdapter.write(out, object.recursiveSize());
      }
      if (object.recursiveFileCount() != null) {
        out.name("recursive_file_count");
        recursiveFileCountAdapter.write(out, object.recursiveFileCount());
      }
      if (object.targetNodeId() != null) {
        out.name("target_node_id");
        targetNodeIdAdapter.write(out, object.targetNodeId());
      }
      if (object.targetId() != null) {
        out.name("target_id");
        targetIdAdapter.write(out, object.targetId());
      }
      if (object.accessLevel() != null) {
        out.name("access_level");
        accessLevelAdapter.write(out, object.accessLevel());
      }
      if (object.accessLevels() != null) {
        out.name("access_levels");
        accessLevelsAdapter.write(out, object.accessLevels());
      }
      // permission_count is always written because its value is a primitive long. The key is
      // singular while the accessor is permissionsCount, and read matches the same singular key,
      // so both spellings must stay in step.
      out.name("permission_count");
      permissionsCountAdapter.write(out, object.permissionsCount());
      // The linked file uses the camelCase key linkFile, unlike the snake_case keys around it.
      // read matches the same spelling, so a rename must change both places.
      if (object.linkFile() != null) {
        out.name("linkFile");
        linkFileAdapter.write(out, object.linkFile());
      }
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public FileApiEntity read(JsonReader in) throws IOException {
      in.beginObject();
      String id = null;
      String name = null;
      com.valrinex.android.files.data.repository.net.entity.FileApiEntity.Type type = null;
      org.threeten.bp.Instant modifiedTime = null;
      String contentType = null;
      Long size = null;
      Long recursiveSize = null;
      Long recursiveFileCount = null;
      String targetNodeId = null;
      String targetId = null;
      com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity.AccessLevel accessLevel = null;
      List<com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity.AccessLevels> accessLevels = null;
      // permissionsCount defaults to 0 and every other field to null. For example,
      // {"id":"f1","name":"a.txt"} gives a null type, a null size and a permissionsCount of 0.
      long permissionsCount = 0;
      FileApiEntity linkFile = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Nulls are skipped before the switch, which keeps the defaults. It also stops a null Long
        // from reaching the unboxing assignment in the permission_count case.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
          {
            id = idAdapter.read(in);
            break;
          }
          case "name":
          {
            name = nameAdapter.read(in);
            break;
          }
          case "type":
          {
            type = typeAdapter.read(in);
            break;
          }
          case "modified_time":
          {
            modifiedTime = modifiedTimeAdapter.read(in);
            break;
          }
          case "content_type":
          {
            contentType = contentTypeAdapter.read(in);
            break;
          }
          case "size":
          {
            size = sizeAdapter.read(in);
            break;
          }
          case "recursive_size":
          {
            recursiveSize = recursiveSizeAdapter.read(in);
            break;
          }
          case "recursive_file_count":
          {
            recursiveFileCount = recursiveFileCountAdapter.read(in);
            break;
          }
          case "target_node_id":
          {
            targetNodeId = targetNodeIdAdapter.read(in);
            break;
          }
          case "target_id":
          {
            targetId = targetIdAdapter.read(in);
            break;
          }
          case "access_level":
          {
            accessLevel = accessLevelAdapter.read(in);
            break;
          }
          case "access_levels":
          {
            accessLevels = accessLevelsAdapter.read(in);
            break;
          }
          case "permission_count":
          {
            // The Long is unboxed into the primitive, which is reached only for a non-null token
            // because of the check above.
            permissionsCount = permissionsCountAdapter.read(in);
            break;
          }
          case "linkFile":
          {
            // The whole nested object is read through linkFileAdapter. The reader then sits after
            // its closing brace, so the loop continues with this object's next key.
            linkFile = linkFileAdapter.read(in);
            break;
          }
          default:
          {
            // An unknown key is skipped with its whole value, so additional fields in a response
            // do not break parsing.
            in.skipValue();
            break;
          }
        }
      }
      in.endObject();
      // Values are passed to the constructor exactly as read, with absent or null keys left at
      // their defaults.
      return new AutoValue_FileApiEntity(
          id,
          name,
          type,
          modifiedTime,
          contentType,
          size,
          recursiveSize,
          recursiveFileCount,
          targetNodeId,
          targetId,
          accessLevel,
          accessLevels,
          permissionsCount,
          linkFile);
    }
  }
}
