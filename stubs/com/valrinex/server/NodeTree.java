/*
 * Stands in for the cloud service's servers: one storage node of the server stand-in FilesServer.
 * Its files and folders are a real directory tree under the server's data folder; file ids are
 * handed out the first time a path is seen and follow the file through renames.
 */
package com.valrinex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths inside a node are kept relative to its root, with "/" separators and no leading "/":
 * "" is the root, "Engineering/Documents" a folder under it.
 */
final class NodeTree {

    /** Every access level a node user can hold, in the order the app lists them. */
    static final List<String> ALL_LEVELS = Arrays.asList("list", "read", "write", "delete", "mkdir", "rename", "preview");
    static final List<String> READ_LEVELS = Arrays.asList("list", "read", "preview");

    static final class Permission {
        String id;
        String fileId;
        String accessType;
        String accessId;
        List<String> accessLevels;
        JsonElement tags;
    }

    final String id;
    final String orgId;
    final String name;
    final String accessKey;
    final File root;
    final Map<String, Permission> permissions = new LinkedHashMap<>();

    private final FilesServer server;
    private final Map<String, String> idToPath = new HashMap<>();
    private final Map<String, String> pathToId = new HashMap<>();

    NodeTree(FilesServer server, String id, String orgId, String name, String accessKey, File root) {
        this.server = server;
        this.id = id;
        this.orgId = orgId;
        this.name = name;
        this.accessKey = accessKey;
        this.root = root;
        root.mkdirs();
        idOf("");
    }

    File file(String path) {
        return path.isEmpty() ? root : new File(root, path);
    }

    /** The id of a path, handed out now if the path has none yet. */
    String idOf(String path) {
        String fileId = pathToId.get(path);
        if (fileId == null) {
            fileId = server.newId();
            pathToId.put(path, fileId);
            idToPath.put(fileId, path);
        }
        return fileId;
    }

    /** The path of a file id, or null when the id is unknown or its file is gone. */
    String pathOf(String fileId) {
        String path = fileId == null ? null : idToPath.get(fileId);
        return path != null && file(path).exists() ? path : null;
    }

    boolean holds(String fileId) {
        return pathOf(fileId) != null;
    }

    /**
     * The path of a relative path given under a folder, or null when it climbs out of the node.
     * Leading "/" and "." segments are dropped, so "/a/b", "./a/b" and "a/b" are the same.
     */
    static String resolve(String folder, String relative) {
        List<String> segments = new ArrayList<>();
        if (!folder.isEmpty()) {
            segments.addAll(Arrays.asList(folder.split("/")));
        }
        for (String segment : relative.replace('\\', '/').split("/")) {
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            if (segment.equals("..")) {
                return null;
            }
            segments.add(segment);
        }
        return String.join("/", segments);
    }

    static String child(String folder, String name) {
        return folder.isEmpty() ? name : folder + "/" + name;
    }

    /** Names of a folder's entries, sorted. */
    List<String> children(String folder) {
        String[] names = file(folder).list();
        List<String> result = new ArrayList<>(names == null ? new ArrayList<String>() : Arrays.asList(names));
        result.sort(String.CASE_INSENSITIVE_ORDER);
        return result;
    }

    /** Creates a folder (and its parents) and returns its id. */
    String mkdirs(String path) {
        file(path).mkdirs();
        return idOf(path);
    }

    /** Every regular file at or under a path. */
    List<String> filesUnder(String path) {
        List<String> result = new ArrayList<>();
        File f = file(path);
        if (f.isFile()) {
            result.add(path);
        } else if (f.isDirectory()) {
            for (String name : children(path)) {
                result.addAll(filesUnder(child(path, name)));
            }
        }
        return result;
    }

    long size(String path) {
        long total = 0;
        for (String file : filesUnder(path)) {
            total += file(file).length();
        }
        return total;
    }

    /** Renames a file or folder in place; its id and the ids under it stay. */
    void rename(String fileId, String newName) throws IOException {
        String from = pathOf(fileId);
        int slash = from.lastIndexOf('/');
        String to = child(slash < 0 ? "" : from.substring(0, slash), newName);
        if (!file(from).renameTo(file(to))) {
            throw new IOException("Cannot rename " + from + " to " + to);
        }
        for (Map.Entry<String, String> entry : new HashMap<>(idToPath).entrySet()) {
            String path = entry.getValue();
            if (path.equals(from) || path.startsWith(from + "/")) {
                String moved = to + path.substring(from.length());
                pathToId.remove(path);
                pathToId.put(moved, entry.getKey());
                idToPath.put(entry.getKey(), moved);
            }
        }
    }

    /** Deletes a file or folder with everything under it, with their ids and permissions. */
    void delete(String fileId) {
        String path = pathOf(fileId);
        deleteTree(file(path));
        for (Map.Entry<String, String> entry : new HashMap<>(idToPath).entrySet()) {
            String p = entry.getValue();
            if (p.equals(path) || p.startsWith(path + "/")) {
                idToPath.remove(entry.getKey());
                pathToId.remove(p);
                for (Iterator<Permission> it = permissions.values().iterator(); it.hasNext(); ) {
                    if (it.next().fileId.equals(entry.getKey())) {
                        it.remove();
                    }
                }
            }
        }
    }

    static void deleteTree(File f) {
        File[] entries = f.listFiles();
        if (entries != null) {
            for (File entry : entries) {
                deleteTree(entry);
            }
        }
        f.delete();
    }

    static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type != null ? type : "application/octet-stream";
    }

    /** Permissions set on the file itself, then, when inherited, those of the folders above it. */
    List<Permission> permissionsOf(String fileId, boolean inherited) {
        List<Permission> result = new ArrayList<>();
        String path = pathOf(fileId);
        for (Permission permission : permissions.values()) {
            String on = pathOf(permission.fileId);
            if (on == null) {
                continue;
            }
            if (on.equals(path) || (inherited && (on.isEmpty() || path.startsWith(on + "/")))) {
                result.add(permission);
            }
        }
        return result;
    }

    static String accessLevel(List<String> levels) {
        return levels.contains("write") || levels.contains("delete") ? "edit" : "view";
    }

    /** A file as the node API returns it; the access fields only when asked for. */
    JsonObject fileJson(String fileId, List<String> levels) {
        String path = pathOf(fileId);
        File f = file(path);
        JsonObject o = new JsonObject();
        o.addProperty("id", fileId);
        o.addProperty("name", path.isEmpty() ? "/" : f.getName());
        o.addProperty("type", f.isDirectory() ? "folder" : "file");
        o.addProperty("modified_time", Instant.ofEpochMilli(f.lastModified()).toString());
        if (f.isFile()) {
            o.addProperty("content_type", contentType(f.getName()));
            o.addProperty("size", f.length());
        }
        o.addProperty("permission_count", permissionsOf(fileId, false).size());
        if (levels != null) {
            o.addProperty("access_level", accessLevel(levels));
            o.add("access_levels", FilesServer.array(levels));
        }
        return o;
    }

    /**
     * A link to a folder of this node shared through a permission, as a workspace's home lists it:
     * the folder's name, the permission's id and, when asked for, the permission's access levels.
     */
    JsonObject linkJson(Permission permission, boolean withLevels) {
        JsonObject o = fileJson(permission.fileId, withLevels ? permission.accessLevels : null);
        o.addProperty("id", permission.id);
        o.addProperty("type", "link");
        o.addProperty("target_node_id", id);
        o.addProperty("target_id", permission.fileId);
        o.addProperty("permission_count", 0);
        return o;
    }

    JsonObject permissionJson(Permission permission, String askedFileId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", permission.id);
        o.addProperty("file_id", permission.fileId);
        o.addProperty("access_id", permission.accessId);
        o.addProperty("access_type", permission.accessType);
        o.addProperty("access_level", accessLevel(permission.accessLevels));
        o.add("access_levels", FilesServer.array(permission.accessLevels));
        if (permission.tags != null) {
            o.add("tags", permission.tags);
        }
        o.addProperty("inherited", !permission.fileId.equals(askedFileId));
        return o;
    }

    JsonObject nodeJson(String scheme, String host, int port) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("access_key", accessKey);
        o.addProperty("host", host);
        o.addProperty("port", port);
        o.addProperty("use_ssl", "https".equals(scheme));
        o.addProperty("verify_ssl_certificate", false);
        o.addProperty("path", "/");
        o.addProperty("url", scheme + "://" + host + ":" + port + FilesServer.NODE_PREFIX + id + "/");
        o.addProperty("status", "ok");
        return o;
    }
}
