/*
 * Stands in for the cloud service's servers, on this machine: the cloud API, the storage nodes'
 * API, the OAuth sign-in endpoints, the public and registration API, and the file endpoints the
 * transfer-engine stand-in (ShadowFaspapi) moves bytes through. Written from the app's callers.
 */
package com.valrinex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A small HTTP server that keeps the state of one or more organizations in memory, seeded from
 * seed.json (next to this class, read from the class path or else from
 * stubs/com/valrinex/server/seed.json under the working directory), with the nodes' files in a
 * real directory tree under a data folder.
 * <ul>
 * <li>Cloud, registration and public API under /api/v1/ (bearer token of a user or a url token).</li>
 * <li>OAuth under /api/v1/oauth2/{org}/authorize (also ibm_registration) and /token, with the
 * grants authorization_code (PKCE checked), refresh_token, url_token and access_token (a node token
 * for the bearer of the request).</li>
 * <li>Node API under /node/{nodeId}/ (the url nodes/{id} answers), with a node token.</li>
 * <li>/fasp/list, /fasp/files (GET, PUT) for the transfer-engine stand-in, with any token this
 * server issued: path is relative to the folder file_id names, else to the node's root.</li>
 * </ul>
 * Start: {@code java com.valrinex.server.FilesServer [port [data folder]]} prints its base URL, to
 * be given to the app as the system property files.server.url.
 */
public class FilesServer {

    static final String NODE_PREFIX = "/node/";
    static final String PACKAGES_FOLDER = "packages";
    static final long ACCESS_TOKEN_SECONDS = 3600;
    static final long CODE_SECONDS = 600;
    static final int DEFAULT_PER_PAGE = 25;

    static final class Org {
        String id;
        String name;
        String subdomain;
        String urlId;
    }

    static final class User {
        String id;
        String orgId;
        String email;
        String firstName;
        String lastName;
        String defaultWorkspaceId;
        boolean external;
        byte[] avatar;
        String avatarType;
        /** Ids of the users this user added as personal contacts. */
        final Set<String> contacts = new LinkedHashSet<>();

        String name() {
            String name = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
            return name.isEmpty() ? email : name;
        }
    }

    static final class Group {
        String id;
        String orgId;
        String name;
        final Set<String> members = new LinkedHashSet<>();
    }

    static final class Workspace {
        String id;
        String orgId;
        String name;
        String description;
        String homeNodeId;
        String homeFileId;
        JsonObject settings;
        byte[] image;
        final Set<String> members = new LinkedHashSet<>();
    }

    static final class Dropbox {
        String id;
        String orgId;
        String workspaceId;
        String name;
        String description;
        JsonArray metadataSchema;
        byte[] image;
    }

    static final class Membership {
        String id;
        String dropboxId;
        String memberType;
        String memberId;
        boolean canReceive;
        boolean canSubmit;
        boolean manager;
        Instant submitExpiresAt;
    }

    static final class Pkg {
        String id;
        String orgId;
        String workspaceId;
        String nodeId;
        String fileId;
        String contentsFileId;
        String name;
        String note;
        String senderType;
        String senderId;
        /** {type, id} of each recipient. */
        List<String[]> recipients = new ArrayList<>();
        List<String[]> bccRecipients = new ArrayList<>();
        JsonArray metadata;
        List<String> fileNames = new ArrayList<>();
        Integer transfersExpected;
        boolean sent;
        boolean complete;
        Instant createdAt;
        Instant sentAt;
        Instant updatedAt;
        final Set<String> readBy = new LinkedHashSet<>();
        final Set<String> archivedBy = new LinkedHashSet<>();
        final Set<String> deletedBy = new LinkedHashSet<>();
    }

    static final class UrlToken {
        String id;
        String orgId;
        String value;
        String purpose;
        String createdBy;
        String shortUrl;
        JsonObject data;
        Instant expiresAt;
        Instant updatedAt;
    }

    /** An access or refresh token: for a user, or for a url token; for a node when node is set. */
    static final class Token {
        String value;
        Org org;
        User user;
        UrlToken urlToken;
        NodeTree node;
        String scope;
        long expiresAt;
    }

    static final class AuthCode {
        String code;
        Org org;
        User user;
        String redirectUri;
        String challenge;
        String challengeMethod;
        long expiresAt;
    }

    private final File dataDir;
    /** Set when the data folder is a temporary one made here, which stop() deletes. */
    private boolean ownsDataDir;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 10000;
    private HttpServer http;
    private ExecutorService executor;
    /** Logs each request on stderr. */
    boolean log;

    final Map<String, Org> orgs = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, NodeTree> nodes = new LinkedHashMap<>();
    final Map<String, Workspace> workspaces = new LinkedHashMap<>();
    final Map<String, Dropbox> dropboxes = new LinkedHashMap<>();
    final Map<String, Membership> memberships = new LinkedHashMap<>();
    final Map<String, Pkg> packages = new LinkedHashMap<>();
    final Map<String, UrlToken> urlTokens = new LinkedHashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, AuthCode> codes = new HashMap<>();
    final List<String[]> reminders = new ArrayList<>();

    /** Seeded from the default seed, with a new temporary data folder that stop() deletes. */
    public FilesServer() throws IOException {
        this(Files.createTempDirectory("files-server").toFile());
        ownsDataDir = true;
    }

    public FilesServer(File dataDir) throws IOException {
        this(dataDir, defaultSeed());
    }

    /** The nodes' trees go to dataDir/nodes/{node id}, which is emptied first. */
    public FilesServer(File dataDir, Reader seed) throws IOException {
        this.dataDir = dataDir;
        try {
            load(new JsonParser().parse(seed).getAsJsonObject());
        } finally {
            seed.close();
        }
    }

    static Reader defaultSeed() throws IOException {
        InputStream in = FilesServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty("user.dir"), "stubs/com/valrinex/server/seed.json"));
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        FilesServer server = args.length > 1 ? new FilesServer(new File(args[1])) : new FilesServer();
        server.log = true;
        server.start(port);
        System.out.println(server.url());
        System.err.println("data folder: " + server.dataDir());
        Thread.currentThread().join();
    }

    //
    // Life cycle and state accessors
    //

    /** Starts on a loopback port; 0 takes a free one. */
    public synchronized FilesServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "files-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** The base URL, scheme://host:port with no path. */
    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        if (ownsDataDir) {
            NodeTree.deleteTree(dataDir);
        }
    }

    public File dataDir() {
        return dataDir;
    }

    /** The root folder of a node's tree. */
    public synchronized File nodeFolder(String nodeId) {
        return nodes.get(nodeId).root;
    }

    /** Every package as the server holds it, with the paths of its files in the node. */
    public synchronized List<JsonObject> packages() {
        List<JsonObject> result = new ArrayList<>();
        for (Pkg p : packages.values()) {
            JsonObject o = packageJson(p, null);
            o.addProperty("sender_type", p.senderType);
            o.addProperty("sender_id", p.senderId);
            o.add("read_by", array(p.readBy));
            o.add("archived_by", array(p.archivedBy));
            o.add("deleted_by", array(p.deletedBy));
            List<String> files = new ArrayList<>();
            String contents = contentsPath(p);
            if (contents != null) {
                for (String file : nodes.get(p.nodeId).filesUnder(contents)) {
                    files.add("/" + file);
                }
            }
            o.add("files", array(files));
            result.add(o);
        }
        return result;
    }

    /** The id of the file or folder at a path of a node's tree ("/a/b"). */
    public synchronized String fileId(String nodeId, String path) {
        return nodes.get(nodeId).idOf(NodeTree.resolve("", path));
    }

    /** Every permission set on a node's files, with the path of its file in the node. */
    public synchronized List<JsonObject> permissions(String nodeId) {
        NodeTree node = nodes.get(nodeId);
        List<JsonObject> result = new ArrayList<>();
        for (NodeTree.Permission p : node.permissions.values()) {
            JsonObject o = node.permissionJson(p, p.fileId);
            o.addProperty("path", "/" + node.pathOf(p.fileId));
            result.add(o);
        }
        return result;
    }

    public synchronized List<JsonObject> users() {
        List<JsonObject> result = new ArrayList<>();
        for (User u : users.values()) {
            result.add(userJson(u));
        }
        return result;
    }

    /** The avatar image the user saved, or null when they have none. */
    public synchronized byte[] userAvatar(String id) {
        return users.get(id).avatar;
    }

    /** {email, organization id} of each organization reminder sent. */
    public synchronized List<String[]> reminders() {
        return new ArrayList<>(reminders);
    }

    /** Makes every access token issued so far expired, as if an hour had passed. */
    public synchronized void expireAccessTokens() {
        for (Token token : accessTokens.values()) {
            token.expiresAt = 0;
        }
    }

    synchronized String newId() {
        return String.valueOf(++lastId);
    }

    //
    // Seed
    //

    private void load(JsonObject seed) throws IOException {
        File nodesDir = new File(dataDir, "nodes");
        NodeTree.deleteTree(nodesDir);
        for (JsonElement orgElement : seed.getAsJsonArray("organizations")) {
            JsonObject o = orgElement.getAsJsonObject();
            Org org = new Org();
            org.id = str(o, "id");
            org.name = str(o, "name");
            org.subdomain = str(o, "subdomain_name");
            org.urlId = str(o, "url_id");
            orgs.put(org.id, org);
            for (JsonObject u : objects(o, "users")) {
                User user = new User();
                user.id = str(u, "id");
                user.orgId = org.id;
                user.email = str(u, "email");
                user.firstName = str(u, "first_name");
                user.lastName = str(u, "last_name");
                user.defaultWorkspaceId = str(u, "default_workspace_id");
                user.external = bool(u, "external");
                users.put(user.id, user);
            }
            for (JsonObject g : objects(o, "groups")) {
                Group group = new Group();
                group.id = str(g, "id");
                group.orgId = org.id;
                group.name = str(g, "name");
                group.members.addAll(strings(g, "members"));
                groups.put(group.id, group);
            }
            for (JsonObject n : objects(o, "nodes")) {
                String id = str(n, "id");
                NodeTree node = new NodeTree(this, id, org.id, str(n, "name"), str(n, "access_key"), new File(nodesDir, id));
                nodes.put(id, node);
                for (JsonObject f : objects(n, "files")) {
                    writeSeedFile(node, "", f);
                }
                assignIds(node, "");
                for (JsonObject p : objects(n, "permissions")) {
                    NodeTree.Permission permission = new NodeTree.Permission();
                    permission.id = str(p, "id");
                    permission.fileId = node.idOf(NodeTree.resolve("", str(p, "path")));
                    permission.accessType = str(p, "access_type");
                    permission.accessId = str(p, "access_id");
                    permission.accessLevels = strings(p, "access_levels");
                    permission.tags = p.get("tags");
                    node.permissions.put(permission.id, permission);
                }
            }
            for (JsonObject w : objects(o, "workspaces")) {
                Workspace workspace = new Workspace();
                workspace.id = str(w, "id");
                workspace.orgId = org.id;
                workspace.name = str(w, "name");
                workspace.description = str(w, "description");
                workspace.homeNodeId = str(w, "home_node_id");
                workspace.homeFileId = nodes.get(workspace.homeNodeId).mkdirs(NodeTree.resolve("", str(w, "home_path")));
                workspace.members.addAll(strings(w, "members"));
                workspace.image = w.has("image") ? png(w.getAsJsonObject("image")) : null;
                workspace.settings = w.has("settings") ? w.getAsJsonObject("settings") : new JsonObject();
                workspaces.put(workspace.id, workspace);
            }
            for (JsonObject d : objects(o, "dropboxes")) {
                Dropbox dropbox = new Dropbox();
                dropbox.id = str(d, "id");
                dropbox.orgId = org.id;
                dropbox.workspaceId = str(d, "workspace_id");
                dropbox.name = str(d, "name");
                dropbox.description = str(d, "description");
                dropbox.metadataSchema = d.has("metadata_schema") ? d.getAsJsonArray("metadata_schema") : null;
                dropbox.image = d.has("image") ? png(d.getAsJsonObject("image")) : null;
                dropboxes.put(dropbox.id, dropbox);
                for (JsonObject m : objects(d, "memberships")) {
                    Membership membership = new Membership();
                    membership.id = str(m, "id");
                    membership.dropboxId = dropbox.id;
                    setMembership(membership, m);
                    memberships.put(membership.id, membership);
                }
            }
            for (JsonObject p : objects(o, "packages")) {
                Pkg pkg = new Pkg();
                pkg.id = str(p, "id");
                pkg.orgId = org.id;
                pkg.workspaceId = str(p, "workspace_id");
                pkg.name = str(p, "name");
                pkg.note = str(p, "note");
                pkg.senderType = "user";
                pkg.senderId = str(p, "sender_id");
                pkg.recipients = contactRefs(p.get("recipients"));
                pkg.bccRecipients = contactRefs(p.get("bcc_recipients"));
                pkg.metadata = p.has("metadata") ? p.getAsJsonArray("metadata") : null;
                pkg.sent = true;
                pkg.complete = true;
                pkg.sentAt = Instant.parse(str(p, "sent_at"));
                pkg.createdAt = pkg.sentAt;
                pkg.updatedAt = pkg.sentAt;
                pkg.readBy.addAll(strings(p, "read_by"));
                pkg.archivedBy.addAll(strings(p, "archived_by"));
                createPackageFolders(pkg);
                NodeTree node = nodes.get(pkg.nodeId);
                for (JsonObject f : objects(p, "files")) {
                    writeSeedFile(node, contentsPath(pkg), f);
                    pkg.fileNames.add(str(f, "path"));
                }
                assignIds(node, contentsPath(pkg));
                packages.put(pkg.id, pkg);
            }
            for (JsonObject t : objects(o, "url_tokens")) {
                UrlToken urlToken = new UrlToken();
                urlToken.id = str(t, "id");
                urlToken.orgId = org.id;
                urlToken.value = str(t, "value");
                urlToken.purpose = str(t, "purpose");
                urlToken.createdBy = str(t, "created_by");
                urlToken.shortUrl = str(t, "short_url");
                urlToken.data = t.getAsJsonObject("data").deepCopy();
                String path = str(urlToken.data, "path");
                if (path != null) {
                    urlToken.data.remove("path");
                    urlToken.data.addProperty("file_id", nodes.get(str(urlToken.data, "node_id")).idOf(NodeTree.resolve("", path)));
                }
                urlToken.expiresAt = str(t, "expires_at") != null ? Instant.parse(str(t, "expires_at")) : null;
                urlToken.updatedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS);
                urlTokens.put(urlToken.id, urlToken);
            }
        }
    }

    /** A seed file: {path, text} or {path, png: {width, height, rgb}} or {path, folder: true}. */
    private static void writeSeedFile(NodeTree node, String folder, JsonObject f) throws IOException {
        File file = node.file(NodeTree.resolve(folder, str(f, "path")));
        if (bool(f, "folder")) {
            file.mkdirs();
            return;
        }
        file.getParentFile().mkdirs();
        byte[] bytes = f.has("png") ? png(f.getAsJsonObject("png")) : str(f, "text").getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
    }

    /** Hands out ids to a folder's tree in name order, so a seed always gets the same ids. */
    private static void assignIds(NodeTree node, String path) {
        node.idOf(path);
        if (node.file(path).isDirectory()) {
            for (String name : node.children(path)) {
                assignIds(node, NodeTree.child(path, name));
            }
        }
    }

    /**
     * A small PNG made here: an RGB diagonal gradient from the given colour ("RRGGBB") to white.
     */
    static byte[] png(JsonObject spec) throws IOException {
        int width = spec.get("width").getAsInt();
        int height = spec.get("height").getAsInt();
        int rgb = Integer.parseInt(str(spec, "rgb"), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                double light = (double) (x + y) / (width + height);
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = (rgb >> shift) & 0xff;
                    raw.write((int) (c + (255 - c) * light));
                }
            }
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(compressed);
        deflater.write(raw.toByteArray());
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(out, "IHDR", header.toByteArray());
        pngChunk(out, "IDAT", compressed.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    //
    // HTTP
    //

    static final class Req {
        final String method;
        final List<String> segments = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final String authorization;
        final byte[] body;
        final String uri;
        String host;
        int port;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            uri = exchange.getRequestURI().toString();
            for (String segment : exchange.getRequestURI().getPath().split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            body = readAll(exchange.getRequestBody());
            InetSocketAddress local = exchange.getLocalAddress();
            host = local.getAddress().getHostAddress();
            port = local.getPort();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            if (hostHeader != null && !hostHeader.isEmpty()) {
                int colon = hostHeader.lastIndexOf(':');
                if (colon > hostHeader.lastIndexOf(']')) {
                    host = hostHeader.substring(0, colon);
                    port = Integer.parseInt(hostHeader.substring(colon + 1));
                } else {
                    host = hostHeader;
                    port = 80;
                }
            }
        }

        boolean is(String m) {
            return method.equals(m);
        }

        String q(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        Set<String> all(String key) {
            List<String> values = query.get(key);
            return values == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(values);
        }

        /** The body as a JSON object, or null when it is not one. */
        JsonObject json() {
            try {
                JsonElement element = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (JsonParseException e) {
                return null;
            }
        }

        Map<String, String> form() {
            Map<String, List<String>> values = new LinkedHashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), values);
            Map<String, String> form = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : values.entrySet()) {
                form.put(entry.getKey(), entry.getValue().get(0));
            }
            return form;
        }

        String bearer() {
            return authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                    ? authorization.substring(7).trim() : null;
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        String uri = exchange.getRequestURI().toString();
        try {
            Req req = new Req(exchange);
            synchronized (this) {
                res = route(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = apiError(500, String.valueOf(e));
        }
        if (log) {
            System.err.println(exchange.getRequestMethod() + " " + uri + " -> " + res.status);
        }
        try {
            if (res.location != null) {
                exchange.getResponseHeaders().set("Location", res.location);
            }
            if (res.type != null) {
                exchange.getResponseHeaders().set("Content-Type", res.type);
            }
            byte[] body = res.body == null ? new byte[0] : res.body;
            exchange.sendResponseHeaders(res.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        } finally {
            exchange.close();
        }
    }

    private Res route(Req r) throws IOException {
        List<String> s = r.segments;
        if (s.size() >= 2 && s.get(0).equals("api") && s.get(1).equals("v1")) {
            List<String> rest = s.subList(2, s.size());
            if (!rest.isEmpty() && rest.get(0).equals("oauth2")) {
                return oauth(r, rest.subList(1, rest.size()));
            }
            return api(r, rest);
        }
        if (s.size() >= 2 && s.get(0).equals("node")) {
            return node(r, nodes.get(s.get(1)), s.subList(2, s.size()));
        }
        if (s.size() == 2 && s.get(0).equals("fasp")) {
            return fasp(r, s.get(1));
        }
        return apiError(404, "No such endpoint");
    }

    //
    // OAuth
    //

    private Res oauth(Req r, List<String> s) {
        if (s.size() != 2) {
            return apiError(404, "No such endpoint");
        }
        Org org = findOrg(s.get(0));
        String action = s.get(1);
        if ((action.equals("authorize") || action.equals("ibm_registration")) && r.is("GET")) {
            return authorize(r, org);
        }
        if (action.equals("token") && r.is("POST")) {
            return token(r, org);
        }
        return apiError(404, "No such endpoint");
    }

    /**
     * Signs in at once, without a page: the user is the one login_hint names, else the
     * organization's first user, and the answer redirects to redirect_uri with a code and the state.
     */
    private Res authorize(Req r, Org org) {
        String redirectUri = r.q("redirect_uri");
        String state = r.q("state");
        if (org == null) {
            return text(404, "No such organization");
        }
        if (redirectUri == null) {
            return text(400, "redirect_uri is missing");
        }
        if (!"code".equals(r.q("response_type"))) {
            return redirect(redirectUri, "error", "unsupported_response_type", "state", state);
        }
        User user = null;
        String hint = r.q("login_hint");
        for (User u : users.values()) {
            if (u.orgId.equals(org.id) && !u.external && (hint == null ? user == null : u.email.equalsIgnoreCase(hint))) {
                user = u;
            }
        }
        if (user == null) {
            return redirect(redirectUri, "error", "access_denied", "state", state);
        }
        // This stub reads no client_id from the authorization request, though OAuth 2.0 makes
        // client_id required there, so the code it stores is tied to no client.
        AuthCode code = new AuthCode();
        code.code = randomToken();
        code.org = org;
        code.user = user;
        code.redirectUri = redirectUri;
        code.challenge = r.q("code_challenge");
        code.challengeMethod = r.q("code_challenge_method");
        code.expiresAt = System.currentTimeMillis() + CODE_SECONDS * 1000;
        codes.put(code.code, code);
        return redirect(redirectUri, "code", code.code, "state", state);
    }

    private Res token(Req r, Org org) {
        Map<String, String> form = r.form();
        String grantType = form.get("grant_type");
        String scope = form.get("scope");
        if (org == null) {
            return oauthError(404, "invalid_request", "No such organization");
        }
        // The token endpoint here reads neither client_id nor any client credentials, whereas
        // OAuth 2.0 has the server check that an authorization code was issued to the client that
        // redeems it.
        if ("authorization_code".equals(grantType)) {
            AuthCode code = codes.remove(form.get("code"));
            if (code == null || code.org != org || code.expiresAt < System.currentTimeMillis()) {
                return oauthError(400, "invalid_grant", "Unknown or expired authorization code");
            }
            // OAuth 2.0 requires redirect_uri on the token request whenever the authorization
            // request carried one, which is every code here because authorize refuses a request
            // without it. This stub accepts a token request that leaves redirect_uri out and
            // compares it only when it is sent.
            if (form.get("redirect_uri") != null && !form.get("redirect_uri").equals(code.redirectUri)) {
                return oauthError(400, "invalid_grant", "redirect_uri does not match");
            }
            if (code.challenge != null) {
                String verifier = form.get("code_verifier");
                String expected = verifier == null ? null
                        : "S256".equals(code.challengeMethod) ? sha256Base64Url(verifier) : verifier;
                if (!code.challenge.equals(expected)) {
                    return oauthError(400, "invalid_grant", "code_verifier does not match");
                }
            }
            return issue(org, code.user, null, null, scope != null ? scope : "user:all", true);
        }
        if ("refresh_token".equals(grantType)) {
            Token refresh = refreshTokens.get(form.get("refresh_token"));
            if (refresh == null || refresh.org != org || (refresh.urlToken != null && expired(refresh.urlToken))) {
                return oauthError(400, "invalid_grant", "Unknown refresh token");
            }
            refreshTokens.remove(refresh.value);
            // A scope sent with the refresh grant replaces the old one as given. OAuth 2.0 forbids
            // a refreshed scope that includes anything the original grant did not, and this stub
            // does not check for that.
            return issue(org, refresh.user, refresh.urlToken, null, scope != null ? scope : refresh.scope, true);
        }
        if ("url_token".equals(grantType)) {
            UrlToken urlToken = null;
            for (UrlToken u : urlTokens.values()) {
                if (u.orgId.equals(org.id) && u.value.equals(form.get("url_token"))) {
                    urlToken = u;
                }
            }
            if (urlToken == null || expired(urlToken)) {
                return oauthError(400, "invalid_grant", "Unknown or expired url token");
            }
            return issue(org, null, urlToken, null, scope != null ? scope : "user:all", true);
        }
        if ("access_token".equals(grantType)) {
            Token bearer = token(r);
            if (bearer == null || bearer.node != null) {
                return oauthError(401, "invalid_token", "Invalid or expired access token");
            }
            if (bearer.org != org) {
                return oauthError(400, "invalid_grant", "The token is of another organization");
            }
            Matcher matcher = Pattern.compile("node\\.([^:]+):.*").matcher(scope != null ? scope : "");
            NodeTree node = null;
            if (matcher.matches()) {
                for (NodeTree n : nodes.values()) {
                    if (n.orgId.equals(org.id) && (n.accessKey.equals(matcher.group(1)) || n.id.equals(matcher.group(1)))) {
                        node = n;
                    }
                }
            }
            if (node == null) {
                return oauthError(400, "invalid_scope", "The scope names no node of the organization");
            }
            return issue(org, bearer.user, bearer.urlToken, node, scope, false);
        }
        return oauthError(400, "unsupported_grant_type", "Unsupported grant type " + grantType);
    }

    /**
     * The token answer read both by AppAuth (token_type, expires_in) and by OAuthTokenApiEntity; it
     * has no expires_at, which the two read in different forms.
     */
    private Res issue(Org org, User user, UrlToken urlToken, NodeTree node, String scope, boolean withRefresh) {
        Token access = new Token();
        access.value = randomToken();
        access.org = org;
        access.user = user;
        access.urlToken = urlToken;
        access.node = node;
        access.scope = scope;
        access.expiresAt = System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000;
        accessTokens.put(access.value, access);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access.value);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", ACCESS_TOKEN_SECONDS);
        o.addProperty("scope", scope);
        if (withRefresh) {
            Token refresh = new Token();
            refresh.value = randomToken();
            refresh.org = org;
            refresh.user = user;
            refresh.urlToken = urlToken;
            refresh.scope = scope;
            refreshTokens.put(refresh.value, refresh);
            o.addProperty("refresh_token", refresh.value);
        }
        return json(200, o);
    }

    /** The live access token of a request, or null. */
    private Token token(Req r) {
        String value = r.bearer();
        Token token = value == null ? null : accessTokens.get(value);
        return token != null && token.expiresAt > System.currentTimeMillis() ? token : null;
    }

    private static boolean expired(UrlToken urlToken) {
        return urlToken.expiresAt != null && urlToken.expiresAt.isBefore(Instant.now());
    }

    private Org findOrg(String name) {
        for (Org org : orgs.values()) {
            if (name.equalsIgnoreCase(org.subdomain) || name.equalsIgnoreCase(org.urlId) || name.equals(org.id)) {
                return org;
            }
        }
        return null;
    }

    //
    // Cloud, registration and public API
    //

    private Res api(Req r, List<String> s) throws IOException {
        int n = s.size();
        String first = n > 0 ? s.get(0) : "";
        String id = n > 1 ? s.get(1) : null;
        if (first.equals("organization_exists") && n == 2 && r.is("GET")) {
            return findOrg(id) != null ? noContent() : apiError(404, "No such organization");
        }
        if (first.equals("organization_reminders") && n == 1 && r.is("POST")) {
            return organizationReminders(r);
        }
        Token t = token(r);
        if (t == null || t.node != null) {
            return apiError(401, "Invalid or expired access token");
        }
        switch (first) {
            case "self":
                if (n == 1 && r.is("GET")) return self(r, t);
                break;
            case "users":
                if (n == 2 && r.is("GET")) return getUser(t, id);
                if (n == 2 && r.is("PUT")) return updateUser(r, t, id);
                if (n == 3 && s.get(2).equals("image") && r.is("GET")) return userImage(t, id);
                break;
            case "workspaces":
                if (n == 1 && r.is("GET")) return listWorkspaces(r, t);
                if (n == 2 && r.is("GET")) return getWorkspace(r, t, id);
                if (n == 3 && s.get(2).equals("workspace_image") && r.is("GET")) return workspaceImage(t, id);
                break;
            case "packages":
                if (n == 1 && r.is("GET")) return listPackages(r, t);
                if (n == 1 && r.is("POST")) return createPackage(r, t);
                if (n == 2 && r.is("GET")) return getPackage(t, id);
                if (n == 2 && r.is("PUT")) return updatePackage(r, t, id);
                if (n == 2 && r.is("DELETE")) return deletePackage(t, id);
                break;
            case "unread_packages":
                if (n == 1 && r.is("GET")) return unreadPackages(t);
                break;
            case "nodes":
                if (n == 2 && r.is("GET")) return getNode(r, t, id);
                break;
            case "dropboxes":
                if (n == 2 && r.is("GET")) return getDropbox(t, id);
                if (n == 3 && s.get(2).equals("image") && r.is("GET")) return dropboxImage(t, id);
                break;
            case "dropbox_memberships":
                if (n == 1 && r.is("GET")) return listMemberships(r, t);
                if (n == 1 && r.is("POST")) return createMembership(r, t);
                if (n == 2 && r.is("PUT")) return updateMembership(r, t, id);
                if (n == 2 && r.is("DELETE")) return deleteMembership(t, id);
                break;
            case "contacts":
                if (n == 1 && r.is("GET")) return listContacts(r, t);
                if (n == 1 && r.is("POST")) return createContact(r, t);
                break;
            case "url_tokens":
                if (n == 1 && r.is("GET")) return listUrlTokens(t);
                break;
            case "organization":
                if (n == 1 && r.is("GET")) return json(200, orgJson(t.org));
                break;
            case "groups":
                if (n == 2 && r.is("GET")) return getGroup(t, id);
                break;
            default:
                break;
        }
        return apiError(404, "No such endpoint");
    }

    /** Always answers 204, whether or not the email is known; reminders() lists those sent. */
    private Res organizationReminders(Req r) {
        JsonObject body = r.json();
        String email = body == null ? null : str(body, "email");
        if (email == null) {
            return apiError(400, "email is missing");
        }
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                reminders.add(new String[] {email, u.orgId});
            }
        }
        return noContent();
    }

    // Users

    private User user(Token t, String id) {
        User u = id == null ? null : users.get(id);
        return u != null && u.orgId.equals(t.org.id) ? u : null;
    }

    private Res self(Req r, Token t) {
        if (t.user == null) {
            return apiError(403, "Not signed in as a user");
        }
        JsonObject o = userJson(t.user);
        Set<String> embed = r.all("embed[]");
        if (embed.contains("organization")) {
            o.add("organization", orgJson(t.org));
        }
        Workspace workspace = workspace(t, t.user.defaultWorkspaceId);
        if (embed.contains("default_workspace") && workspace != null) {
            o.add("default_workspace", workspaceJson(workspace, t.user));
        }
        return json(200, o);
    }

    private Res getUser(Token t, String id) {
        User u = user(t, id);
        return u == null ? apiError(404, "No such user") : json(200, userJson(u));
    }

    /**
     * Only users themselves: names (the first one not blank), and the avatar when its keys are sent
     * (null removes it).
     */
    private Res updateUser(Req r, Token t, String id) {
        if (user(t, id) == null) {
            return apiError(404, "No such user");
        }
        if (t.user == null || !t.user.id.equals(id)) {
            return apiError(403, "Only users change their own profile");
        }
        JsonObject body = r.json();
        if (body == null) {
            return apiError(400, "The body is not a JSON object");
        }
        if (body.has("first_name")) {
            String firstName = str(body, "first_name");
            if (firstName == null || firstName.trim().isEmpty()) {
                return apiError(422, "first_name can't be blank");
            }
            t.user.firstName = firstName;
        }
        if (body.has("last_name")) {
            t.user.lastName = str(body, "last_name");
        }
        if (body.has("avatar_image_data")) {
            String data = str(body, "avatar_image_data");
            try {
                t.user.avatar = data == null ? null : Base64.getMimeDecoder().decode(data);
            } catch (IllegalArgumentException e) {
                return apiError(400, "avatar_image_data is not Base64");
            }
            t.user.avatarType = data == null ? null : str(body, "avatar_image_type");
        }
        return noContent();
    }

    private Res userImage(Token t, String id) {
        User u = user(t, id);
        return u == null || u.avatar == null ? apiError(404, "No image")
                : new Res(200, u.avatarType != null ? u.avatarType : "image/jpeg", u.avatar);
    }

    // Workspaces

    private Workspace workspace(Token t, String id) {
        Workspace w = id == null ? null : workspaces.get(id);
        return w != null && w.orgId.equals(t.org.id) ? w : null;
    }

    private Res listWorkspaces(Req r, Token t) {
        if (t.user == null) {
            return apiError(403, "Not signed in as a user");
        }
        User u = user(t, r.q("user_id"));
        if (u == null) {
            u = t.user;
        }
        boolean memberOnly = "true".equals(r.q("member"));
        JsonArray result = new JsonArray();
        for (Workspace w : workspaces.values()) {
            if (w.orgId.equals(t.org.id) && (!memberOnly || w.members.contains(u.id))) {
                result.add(workspaceJson(w, u));
            }
        }
        return json(200, result);
    }

    private Res getWorkspace(Req r, Token t, String id) {
        Workspace w = workspace(t, id);
        if (w == null
                || (t.user != null && "true".equals(r.q("member")) && !w.members.contains(t.user.id))
                || (t.user == null && !id.equals(str(t.urlToken.data, "workspace_id")))) {
            return apiError(404, "No such workspace");
        }
        return json(200, workspaceJson(w, t.user));
    }

    private Res workspaceImage(Token t, String id) {
        Workspace w = workspace(t, id);
        return w == null || w.image == null ? apiError(404, "No image") : new Res(200, "image/png", w.image);
    }

    // Nodes

    private Res getNode(Req r, Token t, String id) {
        NodeTree node = nodes.get(id);
        if (node == null || !node.orgId.equals(t.org.id)) {
            return apiError(404, "No such node");
        }
        return json(200, node.nodeJson("http", r.host, r.port));
    }

    // Dropboxes and memberships

    private Dropbox dropbox(Token t, String id) {
        Dropbox d = id == null ? null : dropboxes.get(id);
        return d != null && d.orgId.equals(t.org.id) ? d : null;
    }

    private Res getDropbox(Token t, String id) {
        Dropbox d = dropbox(t, id);
        if (d == null || (t.user == null && !id.equals(str(t.urlToken.data, "dropbox_id")))) {
            return apiError(404, "No such dropbox");
        }
        return json(200, dropboxJson(d));
    }

    private Res dropboxImage(Token t, String id) {
        Dropbox d = dropbox(t, id);
        return d == null || d.image == null ? apiError(404, "No image") : new Res(200, "image/png", d.image);
    }

    private boolean appliesTo(Membership m, User u) {
        if ("user".equals(m.memberType)) {
            return m.memberId.equals(u.id);
        }
        Group g = groups.get(m.memberId);
        return g != null && g.members.contains(u.id);
    }

    /** A user's rights on a dropbox, own and through groups, as one membership; null if none. */
    private Membership aggregate(Dropbox d, User u) {
        Membership result = null;
        for (Membership m : memberships.values()) {
            if (!m.dropboxId.equals(d.id) || !appliesTo(m, u)) {
                continue;
            }
            if (result == null) {
                result = new Membership();
                result.id = m.id;
                result.dropboxId = d.id;
                result.memberType = "user";
                result.memberId = u.id;
            }
            result.canReceive |= m.canReceive;
            result.canSubmit |= m.canSubmit;
            result.manager |= m.manager;
            if (m.submitExpiresAt != null && (result.submitExpiresAt == null || m.submitExpiresAt.isAfter(result.submitExpiresAt))) {
                result.submitExpiresAt = m.submitExpiresAt;
            }
        }
        return result;
    }

    private String memberName(Membership m) {
        if ("user".equals(m.memberType)) {
            User u = users.get(m.memberId);
            return u != null ? u.name() : "";
        }
        Group g = groups.get(m.memberId);
        return g != null ? g.name : "";
    }

    /**
     * With inherited or aggregate_permissions_by_dropbox: the caller's own rights, one per
     * dropbox; else every membership. Filtered by dropbox_id and workspace_id.
     */
    private Res listMemberships(Req r, Token t) {
        if (t.user == null) {
            return apiError(403, "Not signed in as a user");
        }
        String dropboxId = r.q("dropbox_id");
        String workspaceId = r.q("workspace_id");
        boolean own = "true".equals(r.q("inherited")) || "true".equals(r.q("aggregate_permissions_by_dropbox"));
        List<Membership> found = new ArrayList<>();
        for (Dropbox d : dropboxes.values()) {
            if (!d.orgId.equals(t.org.id) || (dropboxId != null && !d.id.equals(dropboxId))
                    || (workspaceId != null && !d.workspaceId.equals(workspaceId))) {
                continue;
            }
            if (own) {
                Membership m = aggregate(d, t.user);
                if (m != null) {
                    found.add(m);
                }
            } else {
                for (Membership m : memberships.values()) {
                    if (m.dropboxId.equals(d.id)) {
                        found.add(m);
                    }
                }
            }
        }
        if ("name".equals(r.q("sort"))) {
            found.sort(Comparator.comparing(m -> memberName(m).toLowerCase(Locale.ROOT)));
        }
        Set<String> embed = r.all("embed[]");
        JsonArray result = new JsonArray();
        for (Membership m : found) {
            result.add(membershipJson(m, embed));
        }
        return json(200, result);
    }

    private Res createMembership(Req r, Token t) {
        JsonObject body = r.json();
        if (body == null) {
            return apiError(400, "The body is not a JSON object");
        }
        Dropbox d = dropbox(t, str(body, "dropbox_id"));
        if (d == null) {
            return apiError(404, "No such dropbox");
        }
        Res refused = refuseUnlessManager(t, d);
        if (refused != null) {
            return refused;
        }
        String memberType = str(body, "member_type");
        String memberId = str(body, "member_id");
        boolean known = "user".equals(memberType) ? user(t, memberId) != null
                : "group".equals(memberType) && groups.containsKey(memberId) && groups.get(memberId).orgId.equals(t.org.id);
        if (!known) {
            return apiError(400, "No such member");
        }
        for (Membership m : memberships.values()) {
            if (m.dropboxId.equals(d.id) && m.memberType.equals(memberType) && m.memberId.equals(memberId)) {
                return apiError(409, "Already a member");
            }
        }
        Membership m = new Membership();
        m.id = newId();
        m.dropboxId = d.id;
        setMembership(m, body);
        memberships.put(m.id, m);
        Set<String> embed = new LinkedHashSet<>();
        embed.add("member");
        return json(201, membershipJson(m, embed));
    }

    private Res updateMembership(Req r, Token t, String id) {
        Membership m = memberships.get(id);
        Dropbox d = m == null ? null : dropbox(t, m.dropboxId);
        if (d == null) {
            return apiError(404, "No such membership");
        }
        Res refused = refuseUnlessManager(t, d);
        if (refused != null) {
            return refused;
        }
        JsonObject body = r.json();
        if (body == null) {
            return apiError(400, "The body is not a JSON object");
        }
        m.canReceive = body.has("can_receive_packages") ? bool(body, "can_receive_packages") : m.canReceive;
        m.canSubmit = body.has("can_submit_packages") ? bool(body, "can_submit_packages") : m.canSubmit;
        m.manager = body.has("manager") ? bool(body, "manager") : m.manager;
        return noContent();
    }

    private Res deleteMembership(Token t, String id) {
        Membership m = memberships.get(id);
        Dropbox d = m == null ? null : dropbox(t, m.dropboxId);
        if (d == null) {
            return apiError(404, "No such membership");
        }
        Res refused = refuseUnlessManager(t, d);
        if (refused != null) {
            return refused;
        }
        memberships.remove(id);
        return noContent();
    }

    private Res refuseUnlessManager(Token t, Dropbox d) {
        Membership own = t.user == null ? null : aggregate(d, t.user);
        return own != null && own.manager ? null : apiError(403, "Only the dropbox's managers change its members");
    }

    private static void setMembership(Membership m, JsonObject o) {
        m.memberType = str(o, "member_type");
        m.memberId = str(o, "member_id");
        m.canReceive = bool(o, "can_receive_packages");
        m.canSubmit = bool(o, "can_submit_packages");
        m.manager = bool(o, "manager");
        m.submitExpiresAt = str(o, "submit_expires_at") != null ? Instant.parse(str(o, "submit_expires_at")) : null;
    }

    // Contacts, groups, url tokens

    /**
     * Users (members of the workspace, and the caller's personal contacts unless
     * include_personal_contacts=false) and groups (left out with
     * include_only_user_personal_contacts=true) whose name or email holds q; never the caller.
     */
    private Res listContacts(Req r, Token t) {
        if (t.user == null) {
            return apiError(403, "Not signed in as a user");
        }
        Workspace w = workspace(t, r.q("workspace_id"));
        boolean usersOnly = "true".equals(r.q("include_only_user_personal_contacts"));
        boolean personal = !"false".equals(r.q("include_personal_contacts"));
        String q = r.q("q") != null ? r.q("q").toLowerCase(Locale.ROOT) : "";
        List<JsonObject> found = new ArrayList<>();
        for (User u : users.values()) {
            boolean listed = w != null ? w.members.contains(u.id) : !u.external;
            if (u.orgId.equals(t.org.id) && !u.id.equals(t.user.id) && (listed || (personal && t.user.contacts.contains(u.id)))
                    && (u.name().toLowerCase(Locale.ROOT).contains(q) || u.email.toLowerCase(Locale.ROOT).contains(q))) {
                found.add(contactJson(u.name(), u.email, u.id, "user"));
            }
        }
        if (!usersOnly) {
            for (Group g : groups.values()) {
                if (g.orgId.equals(t.org.id) && g.name.toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(contactJson(g.name, null, g.id, "group"));
                }
            }
        }
        found.sort(Comparator.comparing(o -> str(o, "name").toLowerCase(Locale.ROOT)));
        JsonArray result = new JsonArray();
        for (JsonObject o : found) {
            result.add(o);
        }
        return json(200, result);
    }

    /** The user with that email, created as an outside user if new, becomes a personal contact. */
    private Res createContact(Req r, Token t) {
        if (t.user == null) {
            return apiError(403, "Not signed in as a user");
        }
        JsonObject body = r.json();
        String email = body == null ? null : str(body, "email");
        if (email == null || !email.contains("@")) {
            return apiError(400, "A valid email is required");
        }
        User contact = null;
        for (User u : users.values()) {
            if (u.orgId.equals(t.org.id) && u.email.equalsIgnoreCase(email)) {
                contact = u;
            }
        }
        if (contact == null) {
            contact = new User();
            contact.id = newId();
            contact.orgId = t.org.id;
            contact.email = email;
            contact.external = true;
            users.put(contact.id, contact);
        }
        t.user.contacts.add(contact.id);
        return json(201, contactJson(contact.name(), contact.email, contact.id, "user"));
    }

    private Res getGroup(Token t, String id) {
        Group g = groups.get(id);
        if (g == null || !g.orgId.equals(t.org.id)) {
            return apiError(404, "No such group");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        return json(200, o);
    }

    /** For a url token's bearer, that url token; for a user, the url tokens the user made. */
    private Res listUrlTokens(Token t) {
        JsonArray result = new JsonArray();
        for (UrlToken u : urlTokens.values()) {
            if (t.user == null ? u == t.urlToken : t.user.id.equals(u.createdBy)) {
                result.add(urlTokenJson(u));
            }
        }
        return json(200, result);
    }

    // Packages

    private boolean isSender(Pkg p, User u) {
        return u != null && "user".equals(p.senderType) && p.senderId.equals(u.id);
    }

    /** Recipient directly or through a group; with viaDropbox also as a receiving dropbox member. */
    private boolean isRecipient(Pkg p, User u, boolean viaDropbox) {
        if (u == null) {
            return false;
        }
        List<String[]> all = new ArrayList<>(p.recipients);
        all.addAll(p.bccRecipients);
        for (String[] recipient : all) {
            String type = recipient[0];
            String id = recipient[1];
            if ("user".equals(type) && id.equals(u.id)) {
                return true;
            }
            if ("group".equals(type) && groups.containsKey(id) && groups.get(id).members.contains(u.id)) {
                return true;
            }
            if (viaDropbox && "dropbox".equals(type) && dropboxes.containsKey(id)) {
                Membership m = aggregate(dropboxes.get(id), u);
                if (m != null && m.canReceive) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean sentTo(Pkg p, String type, String id) {
        for (String[] recipient : p.recipients) {
            if (recipient[0].equals(type) && recipient[1].equals(id)) {
                return true;
            }
        }
        return false;
    }

    private boolean visible(Pkg p, Token t) {
        if (!p.orgId.equals(t.org.id)) {
            return false;
        }
        if (t.user != null) {
            return isSender(p, t.user) || (p.sent && isRecipient(p, t.user, true));
        }
        return ("url_token".equals(p.senderType) && p.senderId.equals(t.urlToken.id))
                || ("view_received_package".equals(t.urlToken.purpose) && p.id.equals(str(t.urlToken.data, "package_id")));
    }

    private String contentsPath(Pkg p) {
        return nodes.get(p.nodeId).pathOf(p.contentsFileId);
    }

    private boolean hasContent(Pkg p, User viewer) {
        return (viewer == null || !p.deletedBy.contains(viewer.id)) && contentsPath(p) != null;
    }

    private static Instant sortTime(Pkg p) {
        return p.sentAt != null ? p.sentAt : p.createdAt;
    }

    private static final Pattern DATE_FILTER = Pattern.compile("(sent_at|updated_at)\\s*:\\s*(<=|>=|<|>|=)?\\s*(\\S+)");

    /** q is either "sent_at:&lt;date" / "updated_at:&gt;date" (also &lt;=, &gt;=, =) or text. */
    private boolean matches(Pkg p, String q) {
        if (q == null || q.isEmpty()) {
            return true;
        }
        Matcher matcher = DATE_FILTER.matcher(q.trim());
        if (matcher.matches()) {
            Instant value = matcher.group(1).equals("sent_at") ? p.sentAt : p.updatedAt;
            Instant bound;
            try {
                bound = Instant.parse(matcher.group(3));
            } catch (DateTimeParseException e) {
                return false;
            }
            if (value == null) {
                return false;
            }
            String op = matcher.group(2) == null ? "=" : matcher.group(2);
            int c = value.compareTo(bound);
            return op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : op.equals(">=") ? c >= 0 : c == 0;
        }
        String text = q.toLowerCase(Locale.ROOT);
        return (p.name != null && p.name.toLowerCase(Locale.ROOT).contains(text))
                || (p.note != null && p.note.toLowerCase(Locale.ROOT).contains(text))
                || contactName(p.senderType, p.senderId).toLowerCase(Locale.ROOT).contains(text);
    }

    /**
     * The caller's packages: sent by them, or received (once sent) directly, through a group or,
     * unless exclude_dropbox_packages=true, as a receiving member of a dropbox. Filters:
     * archived, has_content, received, sent (sent by the caller), dropbox_id, workspace_id, q;
     * sort (sent_at or -sent_at), page (from 1) and per_page.
     */
    private Res listPackages(Req r, Token t) {
        User me = t.user;
        if (me == null) {
            return apiError(403, "Not signed in as a user");
        }
        boolean excludeDropbox = "true".equals(r.q("exclude_dropbox_packages"));
        Boolean archived = boolParam(r, "archived");
        Boolean hasContent = boolParam(r, "has_content");
        Boolean received = boolParam(r, "received");
        Boolean sent = boolParam(r, "sent");
        String dropboxId = r.q("dropbox_id");
        String workspaceId = r.q("workspace_id");
        List<Pkg> found = new ArrayList<>();
        for (Pkg p : packages.values()) {
            if (!p.orgId.equals(t.org.id)) {
                continue;
            }
            boolean mine = isSender(p, me);
            boolean receivedHere = p.sent && isRecipient(p, me, !excludeDropbox);
            if ((!mine && !receivedHere)
                    || (archived != null && archived != p.archivedBy.contains(me.id))
                    || (hasContent != null && hasContent != hasContent(p, me))
                    || (received != null && received != receivedHere)
                    || (sent != null && sent != mine)
                    || (dropboxId != null && !sentTo(p, "dropbox", dropboxId))
                    || (workspaceId != null && !workspaceId.equals(p.workspaceId))
                    || !matches(p, r.q("q"))) {
                continue;
            }
            found.add(p);
        }
        String sort = r.q("sort");
        if ("-sent_at".equals(sort)) {
            found.sort(Comparator.comparing(FilesServer::sortTime).reversed());
        } else if ("sent_at".equals(sort)) {
            found.sort(Comparator.comparing(FilesServer::sortTime));
        }
        JsonArray result = new JsonArray();
        for (Pkg p : page(found, r)) {
            result.add(packageJson(p, t));
        }
        return json(200, result);
    }

    private Res getPackage(Token t, String id) {
        Pkg p = packages.get(id);
        return p == null || !visible(p, t) ? apiError(404, "No such package") : json(200, packageJson(p, t));
    }

    /**
     * A package of the caller's (or of the url token's) in a workspace they belong to, with a
     * folder for its files (file_id) and the folder of its contents (contents_file_id) on the
     * workspace's node. Recipients are {id, type} of users, groups or dropboxes of the workspace.
     */
    private Res createPackage(Req r, Token t) {
        JsonObject body = r.json();
        if (body == null || str(body, "name") == null) {
            return apiError(400, "A name is required");
        }
        Workspace w = workspace(t, str(body, "workspace_id"));
        if (w == null) {
            return apiError(404, "No such workspace");
        }
        if (t.user != null ? !w.members.contains(t.user.id)
                : !t.urlToken.purpose.startsWith("send_package") || !w.id.equals(str(t.urlToken.data, "workspace_id"))) {
            return apiError(403, "Not allowed to send packages in this workspace");
        }
        Pkg p = new Pkg();
        p.recipients = contactRefs(body.get("recipients"));
        p.bccRecipients = contactRefs(body.get("bcc_recipients"));
        List<String[]> all = new ArrayList<>(p.recipients);
        all.addAll(p.bccRecipients);
        for (String[] recipient : all) {
            String type = recipient[0];
            String id = recipient[1];
            boolean known = "user".equals(type) ? user(t, id) != null
                    : "group".equals(type) ? groups.containsKey(id) && groups.get(id).orgId.equals(t.org.id)
                    : "dropbox".equals(type) && dropboxes.containsKey(id) && dropboxes.get(id).workspaceId.equals(w.id);
            if (!known) {
                return apiError(400, "No such recipient: " + type + " " + id);
            }
        }
        p.id = newId();
        p.orgId = t.org.id;
        p.workspaceId = w.id;
        p.name = str(body, "name");
        p.note = str(body, "note");
        p.senderType = t.user != null ? "user" : "url_token";
        p.senderId = t.user != null ? t.user.id : t.urlToken.id;
        p.metadata = body.has("metadata") && body.get("metadata").isJsonArray() ? body.getAsJsonArray("metadata") : null;
        p.fileNames = strings(body, "file_names");
        p.createdAt = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        p.updatedAt = p.createdAt;
        createPackageFolders(p);
        packages.put(p.id, p);
        return json(201, packageJson(p, t));
    }

    /** read and archived are the caller's own; sent=true (sender only) marks the upload done. */
    private Res updatePackage(Req r, Token t, String id) {
        Pkg p = packages.get(id);
        if (p == null || !visible(p, t)) {
            return apiError(404, "No such package");
        }
        JsonObject body = r.json();
        if (body == null) {
            return apiError(400, "The body is not a JSON object");
        }
        boolean sender = t.user != null ? isSender(p, t.user) : "url_token".equals(p.senderType);
        if (body.has("sent") && !sender) {
            return apiError(403, "Only the sender sends a package");
        }
        if (t.user != null) {
            if (body.has("read")) {
                setFlag(p.readBy, t.user.id, bool(body, "read"));
            }
            if (body.has("archived")) {
                setFlag(p.archivedBy, t.user.id, bool(body, "archived"));
            }
        }
        if (body.has("transfers_expected")) {
            p.transfersExpected = body.get("transfers_expected").getAsInt();
        }
        Instant now = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        if (bool(body, "sent") && !p.sent) {
            p.sent = true;
            p.complete = true;
            p.sentAt = now;
        }
        p.updatedAt = now;
        return noContent();
    }

    /** Deletes the package for the caller: it then has no content for them (it is in their trash). */
    private Res deletePackage(Token t, String id) {
        Pkg p = packages.get(id);
        if (p == null || !visible(p, t) || t.user == null) {
            return apiError(404, "No such package");
        }
        p.deletedBy.add(t.user.id);
        p.updatedAt = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        return noContent();
    }

    /**
     * Unread, unarchived packages with content: per workspace the caller belongs to (received
     * directly or through a group), and per dropbox the caller receives for.
     */
    private Res unreadPackages(Token t) {
        User me = t.user;
        if (me == null) {
            return apiError(403, "Not signed in as a user");
        }
        JsonObject inboxes = new JsonObject();
        for (Workspace w : workspaces.values()) {
            if (w.orgId.equals(t.org.id) && w.members.contains(me.id)) {
                long count = 0;
                for (Pkg p : packages.values()) {
                    if (p.workspaceId.equals(w.id) && p.sent && isRecipient(p, me, false) && unread(p, me)) {
                        count++;
                    }
                }
                inboxes.addProperty(w.id, count);
            }
        }
        JsonObject dropboxCounts = new JsonObject();
        for (Dropbox d : dropboxes.values()) {
            Membership m = d.orgId.equals(t.org.id) ? aggregate(d, me) : null;
            if (m != null && m.canReceive) {
                long count = 0;
                for (Pkg p : packages.values()) {
                    if (p.sent && sentTo(p, "dropbox", d.id) && unread(p, me)) {
                        count++;
                    }
                }
                dropboxCounts.addProperty(d.id, count);
            }
        }
        JsonObject o = new JsonObject();
        o.add("unread_inbox_packages", inboxes);
        o.add("unread_dropbox_packages", dropboxCounts);
        return json(200, o);
    }

    private boolean unread(Pkg p, User me) {
        return !p.readBy.contains(me.id) && !p.archivedBy.contains(me.id) && hasContent(p, me);
    }

    private static void setFlag(Set<String> set, String id, boolean on) {
        if (on) {
            set.add(id);
        } else {
            set.remove(id);
        }
    }

    private void createPackageFolders(Pkg p) {
        NodeTree node = nodes.get(workspaces.get(p.workspaceId).homeNodeId);
        p.nodeId = node.id;
        String folder = NodeTree.child(PACKAGES_FOLDER, p.id);
        p.fileId = node.mkdirs(folder);
        p.contentsFileId = node.mkdirs(NodeTree.child(folder, "contents"));
    }

    /** A package of the node whose contents folder holds a path; its update time moves on. */
    private void touchPackageHolding(NodeTree node, String path) {
        for (Pkg p : packages.values()) {
            String contents = p.nodeId.equals(node.id) ? contentsPath(p) : null;
            if (contents != null && path.startsWith(contents + "/")) {
                p.updatedAt = Instant.now().truncatedTo(ChronoUnit.MILLIS);
            }
        }
    }

    //
    // Node API
    //

    /**
     * A node token of this node is needed; tokens that came from a url token only read.
     */
    private Res node(Req r, NodeTree node, List<String> s) throws IOException {
        if (node == null) {
            return apiError(404, "No such node");
        }
        Token t = token(r);
        if (t == null || t.node != node) {
            return apiError(401, "Invalid or expired access token");
        }
        boolean canWrite = t.urlToken == null;
        List<String> levels = canWrite ? NodeTree.ALL_LEVELS : NodeTree.READ_LEVELS;
        Set<String> include = r.all("include[]");
        List<String> shown = include.contains("access_level") || include.contains("access_levels") ? levels : null;
        int n = s.size();
        String first = n > 0 ? s.get(0) : "";
        if (first.equals("files") && n >= 2 && n <= 3) {
            String fileId = s.get(1);
            String path = node.pathOf(fileId);
            if (path == null) {
                for (Workspace w : workspaces.values()) {
                    for (JsonObject link : links(t.user, node, w.homeFileId, shown)) {
                        if (n == 2 && r.is("GET") && str(link, "id").equals(fileId)) {
                            return json(200, link);
                        }
                    }
                }
                return apiError(404, "No such file");
            }
            String sub = n == 3 ? s.get(2) : null;
            if (!canWrite && !r.is("GET")) {
                return apiError(403, "Read-only access");
            }
            if (sub == null && r.is("GET")) {
                return json(200, node.fileJson(fileId, shown));
            }
            if (sub == null && r.is("PUT")) {
                return renameFile(r, node, fileId, path);
            }
            if (sub == null && r.is("DELETE")) {
                if (path.isEmpty()) {
                    return apiError(403, "The root folder stays");
                }
                node.delete(fileId);
                return noContent();
            }
            if ("files".equals(sub) && r.is("GET")) {
                return listFiles(r, node, t.user, path, shown);
            }
            if ("files".equals(sub) && r.is("POST")) {
                return createFile(r, node, path, levels);
            }
            if ("preview".equals(sub) && r.is("GET")) {
                File f = node.file(path);
                String type = NodeTree.contentType(f.getName());
                return f.isFile() && (type.startsWith("image/") || type.startsWith("video/"))
                        ? new Res(200, type, Files.readAllBytes(f.toPath())) : apiError(404, "No preview");
            }
        }
        if (first.equals("permissions") && n <= 2) {
            if (n == 1 && r.is("GET")) {
                String fileId = r.q("file_id");
                if (!node.holds(fileId)) {
                    return apiError(404, "No such file");
                }
                JsonArray result = new JsonArray();
                for (NodeTree.Permission p : node.permissionsOf(fileId, "true".equals(r.q("inherited")))) {
                    result.add(node.permissionJson(p, fileId));
                }
                return json(200, result);
            }
            if (!canWrite) {
                return apiError(403, "Read-only access");
            }
            if (n == 1 && r.is("POST")) {
                return createPermission(r, node);
            }
            NodeTree.Permission p = n == 2 ? node.permissions.get(s.get(1)) : null;
            if (p == null) {
                return apiError(404, "No such permission");
            }
            if (r.is("PUT")) {
                JsonObject body = r.json();
                List<String> newLevels = body == null ? null : strings(body, "access_levels");
                if (newLevels == null || !NodeTree.ALL_LEVELS.containsAll(newLevels)) {
                    return apiError(400, "access_levels are required");
                }
                p.accessLevels = newLevels;
                return noContent();
            }
            if (r.is("DELETE")) {
                node.permissions.remove(p.id);
                return noContent();
            }
        }
        return apiError(404, "No such endpoint");
    }

    /**
     * Entries, with the links the user finds in the folder, sorted by name, filtered by name_glob[]
     * (* and ?), paged by page (from 1) and per_page.
     */
    private Res listFiles(Req r, NodeTree node, User user, String folder, List<String> shown) {
        if (!node.file(folder).isDirectory()) {
            return apiError(400, "Not a folder");
        }
        List<Pattern> globs = new ArrayList<>();
        for (String glob : r.all("name_glob[]")) {
            globs.add(Pattern.compile(glob.replaceAll("[^*?]+", "\\\\Q$0\\\\E").replace("*", ".*").replace("?", "."),
                    Pattern.CASE_INSENSITIVE));
        }
        List<JsonObject> entries = links(user, node, node.idOf(folder), shown);
        for (String name : node.children(folder)) {
            entries.add(node.fileJson(node.idOf(NodeTree.child(folder, name)), shown));
        }
        entries.sort(Comparator.comparing(entry -> str(entry, "name"), String.CASE_INSENSITIVE_ORDER));
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject entry : entries) {
            boolean keep = globs.isEmpty();
            for (Pattern glob : globs) {
                keep |= glob.matcher(str(entry, "name")).matches();
            }
            if (keep) {
                kept.add(entry);
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject entry : page(kept, r)) {
            result.add(entry);
        }
        return json(200, result);
    }

    /**
     * The links in a folder as a user lists it: in the home of a workspace of theirs, one for each
     * folder shared with them or a group of theirs that lies outside their workspaces' homes.
     */
    private List<JsonObject> links(User u, NodeTree home, String folderId, List<String> shown) {
        boolean isHome = false;
        for (Workspace w : workspaces.values()) {
            isHome |= u != null && w.members.contains(u.id) && w.homeNodeId.equals(home.id) && w.homeFileId.equals(folderId);
        }
        List<JsonObject> result = new ArrayList<>();
        for (NodeTree node : isHome ? nodes.values() : new ArrayList<NodeTree>()) {
            for (NodeTree.Permission p : node.permissions.values()) {
                String path = node.pathOf(p.fileId);
                Group g = groups.get(p.accessId);
                if (path != null && node.file(path).isDirectory() && node.orgId.equals(u.orgId) && !inHome(u, node, path)
                        && ("user".equals(p.accessType) ? p.accessId.equals(u.id) : g != null && g.members.contains(u.id))) {
                    result.add(node.linkJson(p, shown != null));
                }
            }
        }
        return result;
    }

    /** Whether a path of a node lies in the home of a workspace the user is a member of. */
    private boolean inHome(User u, NodeTree node, String path) {
        boolean in = false;
        for (Workspace w : workspaces.values()) {
            String home = w.homeNodeId.equals(node.id) && w.members.contains(u.id) ? node.pathOf(w.homeFileId) : null;
            in |= home != null && (home.isEmpty() || path.equals(home) || path.startsWith(home + "/"));
        }
        return in;
    }

    private static boolean validName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && !name.contains("/") && !name.contains("\\");
    }

    private Res createFile(Req r, NodeTree node, String folder, List<String> levels) throws IOException {
        JsonObject body = r.json();
        String name = body == null ? null : str(body, "name");
        String type = body == null ? null : str(body, "type");
        if (!validName(name) || !("folder".equals(type) || "file".equals(type))) {
            return apiError(400, "A name and a type (file or folder) are required");
        }
        if (!node.file(folder).isDirectory()) {
            return apiError(400, "Not a folder");
        }
        String path = NodeTree.child(folder, name);
        File f = node.file(path);
        if (f.exists()) {
            return apiError(409, "A file of that name exists");
        }
        if ("folder".equals(type) ? !f.mkdir() : !f.createNewFile()) {
            return apiError(500, "Cannot create " + name);
        }
        return json(201, node.fileJson(node.idOf(path), levels));
    }

    private Res renameFile(Req r, NodeTree node, String fileId, String path) throws IOException {
        JsonObject body = r.json();
        String name = body == null ? null : str(body, "name");
        if (!validName(name)) {
            return apiError(400, "A valid name is required");
        }
        if (path.isEmpty()) {
            return apiError(403, "The root folder keeps its name");
        }
        int slash = path.lastIndexOf('/');
        String target = NodeTree.child(slash < 0 ? "" : path.substring(0, slash), name);
        if (!target.equals(path) && node.file(target).exists()) {
            return apiError(409, "A file of that name exists");
        }
        node.rename(fileId, name);
        return noContent();
    }

    private Res createPermission(Req r, NodeTree node) {
        JsonObject body = r.json();
        if (body == null) {
            return apiError(400, "The body is not a JSON object");
        }
        String fileId = r.q("file_id") != null ? r.q("file_id") : str(body, "file_id");
        if (!node.holds(fileId)) {
            return apiError(404, "No such file");
        }
        NodeTree.Permission p = new NodeTree.Permission();
        p.id = newId();
        p.fileId = fileId;
        p.accessType = str(body, "access_type");
        p.accessId = str(body, "access_id");
        p.accessLevels = strings(body, "access_levels");
        p.tags = body.get("tags");
        if (!("user".equals(p.accessType) || "group".equals(p.accessType)) || p.accessId == null
                || p.accessLevels.isEmpty() || !NodeTree.ALL_LEVELS.containsAll(p.accessLevels)) {
            return apiError(400, "access_type, access_id and access_levels are required");
        }
        node.permissions.put(p.id, p);
        return json(201, node.permissionJson(p, fileId));
    }

    //
    // Transfer endpoints of the transfer-engine stand-in
    //

    /**
     * GET /fasp/list?path=P: "size TAB path" of each file at or under P; GET /fasp/files?path=P:
     * the file; PUT /fasp/files?path=P: stores the body (creating folders). P is relative to the
     * folder file_id names when given, else to the root of the token's node (of the organization's
     * first node for other tokens); the listed paths are relative to the same folder.
     */
    private Res fasp(Req r, String what) throws IOException {
        Token t = token(r);
        if (t == null) {
            return text(401, "Token refused");
        }
        String path = r.q("path");
        if (path == null) {
            return text(400, "path is missing");
        }
        String fileId = r.q("file_id");
        NodeTree node = null;
        String base = "";
        if (fileId != null) {
            for (NodeTree n : nodes.values()) {
                if (n.orgId.equals(t.org.id) && n.holds(fileId)) {
                    node = n;
                    base = n.pathOf(fileId);
                }
            }
        } else if (t.node != null) {
            node = t.node;
        } else {
            for (NodeTree n : nodes.values()) {
                if (node == null && n.orgId.equals(t.org.id)) {
                    node = n;
                }
            }
        }
        if (node == null) {
            return text(404, "No such folder");
        }
        String target = NodeTree.resolve(base, path);
        if (target == null) {
            return text(400, "The path leaves the node");
        }
        File f = node.file(target);
        if (what.equals("list") && r.is("GET")) {
            if (!f.exists()) {
                return text(404, "No such file");
            }
            StringBuilder lines = new StringBuilder();
            for (String file : node.filesUnder(target)) {
                String relative = base.isEmpty() ? file : file.substring(base.length() + 1);
                lines.append(node.file(file).length()).append('\t').append(relative).append('\n');
            }
            return text(200, lines.toString());
        }
        if (what.equals("files") && r.is("GET")) {
            return f.isFile() ? new Res(200, NodeTree.contentType(f.getName()), Files.readAllBytes(f.toPath()))
                    : text(404, "No such file");
        }
        if (what.equals("files") && r.is("PUT")) {
            if (f.isDirectory() || target.isEmpty()) {
                return text(409, "A folder is there");
            }
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), r.body);
            node.idOf(target);
            touchPackageHolding(node, target);
            return text(201, "");
        }
        return text(404, "No such endpoint");
    }

    //
    // JSON
    //

    private JsonObject orgJson(Org org) {
        JsonObject o = new JsonObject();
        o.addProperty("id", org.id);
        o.addProperty("name", org.name);
        o.addProperty("subdomain_name", org.subdomain);
        o.addProperty("url_id", org.urlId);
        return o;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("name", u.name());
        o.addProperty("default_workspace_id", u.defaultWorkspaceId);
        boolean member = false;
        for (Workspace w : workspaces.values()) {
            member |= w.members.contains(u.id);
        }
        o.addProperty("member_of_any_workspace", member);
        return o;
    }

    private JsonObject workspaceJson(Workspace w, User viewer) {
        JsonObject o = w.settings.deepCopy();
        o.addProperty("id", w.id);
        o.addProperty("name", w.name);
        o.addProperty("description", w.description);
        o.addProperty("home_node_id", w.homeNodeId);
        o.addProperty("home_file_id", w.homeFileId);
        o.addProperty("image_type", w.image != null ? "image/png" : null);
        o.addProperty("member", viewer != null && w.members.contains(viewer.id));
        return o;
    }

    private JsonObject dropboxJson(Dropbox d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("workspace_id", d.workspaceId);
        o.addProperty("name", d.name);
        o.addProperty("description", d.description);
        if (d.metadataSchema != null) {
            o.add("metadata_schema", d.metadataSchema);
        }
        return o;
    }

    /** Leaves workspace_id out: the app reads that key of a membership as a boolean. */
    private JsonObject membershipJson(Membership m, Set<String> embed) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("dropbox_id", m.dropboxId);
        o.addProperty("member_type", m.memberType);
        o.addProperty("member_id", m.memberId);
        o.addProperty("can_receive_packages", m.canReceive);
        o.addProperty("can_submit_packages", m.canSubmit);
        o.addProperty("manager", m.manager);
        o.addProperty("submit_expired", m.submitExpiresAt != null && m.submitExpiresAt.isBefore(Instant.now()));
        o.addProperty("submit_expires_at", m.submitExpiresAt != null ? m.submitExpiresAt.toString() : null);
        if (embed.contains("dropbox")) {
            o.add("dropbox", dropboxJson(dropboxes.get(m.dropboxId)));
        }
        if (embed.contains("member")) {
            if ("user".equals(m.memberType)) {
                o.add("member", userJson(users.get(m.memberId)));
            } else {
                JsonObject g = new JsonObject();
                g.addProperty("id", m.memberId);
                g.addProperty("name", memberName(m));
                o.add("member", g);
            }
        }
        return o;
    }

    private static JsonObject contactJson(String name, String email, String id, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("email", email);
        o.addProperty("source_id", id);
        o.addProperty("source_type", type);
        return o;
    }

    private String contactName(String type, String id) {
        if ("user".equals(type) && users.containsKey(id)) {
            return users.get(id).name();
        }
        if ("group".equals(type) && groups.containsKey(id)) {
            return groups.get(id).name;
        }
        if ("dropbox".equals(type) && dropboxes.containsKey(id)) {
            return dropboxes.get(id).name;
        }
        if ("url_token".equals(type) && urlTokens.containsKey(id)) {
            String name = str(urlTokens.get(id).data, "name");
            return name != null ? name : "";
        }
        return "";
    }

    private JsonObject packageContactJson(String[] ref) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ref[1]);
        o.addProperty("type", ref[0]);
        o.addProperty("name", contactName(ref[0], ref[1]));
        if ("user".equals(ref[0]) && users.containsKey(ref[1])) {
            o.addProperty("email", users.get(ref[1]).email);
        }
        return o;
    }

    /** A package as its viewer sees it: read, archived, deleted and received are theirs. */
    private JsonObject packageJson(Pkg p, Token viewer) {
        User me = viewer != null ? viewer.user : null;
        boolean sender = me != null ? isSender(p, me) : viewer != null && "url_token".equals(p.senderType);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("contents_file_id", p.contentsFileId);
        o.addProperty("node_id", p.nodeId);
        o.addProperty("file_id", p.fileId);
        o.add("sender", packageContactJson(new String[] {p.senderType, p.senderId}));
        JsonArray recipients = new JsonArray();
        for (String[] ref : p.recipients) {
            recipients.add(packageContactJson(ref));
        }
        o.add("recipients", recipients);
        JsonArray bcc = new JsonArray();
        if (sender || viewer == null) {
            for (String[] ref : p.bccRecipients) {
                bcc.add(packageContactJson(ref));
            }
        }
        o.add("bcc_recipients", bcc);
        o.addProperty("name", p.name);
        o.addProperty("note", p.note);
        o.addProperty("workspace_id", p.workspaceId);
        if (p.metadata != null) {
            o.add("metadata", p.metadata);
        }
        String contents = contentsPath(p);
        List<String> files = contents != null ? nodes.get(p.nodeId).filesUnder(contents) : new ArrayList<String>();
        o.addProperty("has_content", hasContent(p, me));
        o.addProperty("failed", false);
        o.addProperty("deleted", me != null && p.deletedBy.contains(me.id));
        o.addProperty("complete", p.complete);
        o.addProperty("received", p.sent && isRecipient(p, me, true));
        o.addProperty("archived", me != null && p.archivedBy.contains(me.id));
        o.addProperty("expired", false);
        o.addProperty("read", sender || (me != null && p.readBy.contains(me.id)));
        o.addProperty("sent", p.sent);
        o.addProperty("sent_at", p.sentAt != null ? p.sentAt.toString() : null);
        o.addProperty("file_count", files.isEmpty() && !p.sent ? p.fileNames.size() : files.size());
        o.addProperty("size", contents != null ? nodes.get(p.nodeId).size(contents) : 0);
        o.addProperty("updated_at", p.updatedAt.toString());
        return o;
    }

    private JsonObject urlTokenJson(UrlToken u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("value", u.value);
        o.addProperty("purpose", u.purpose);
        o.add("data", u.data);
        o.addProperty("expires_at", u.expiresAt != null ? u.expiresAt.toString() : null);
        o.addProperty("updated_at", u.updatedAt != null ? u.updatedAt.toString() : null);
        o.addProperty("short_url", u.shortUrl);
        o.addProperty("orgId", u.orgId);
        return o;
    }

    //
    // Helpers
    //

    private Res json(int status, JsonElement element) {
        return new Res(status, "application/json; charset=utf-8", gson.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    private static Res noContent() {
        return new Res(204, null, null);
    }

    private static Res text(int status, String message) {
        return new Res(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    /** The error body the app's ApiError reads: a nested code and user message. */
    private Res apiError(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("user_message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return json(status, o);
    }

    /** An OAuth error: error and error_description, as AppAuth and ApiError read them. */
    private Res oauthError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return json(status, o);
    }

    private static Res redirect(String uri, String... params) {
        StringBuilder location = new StringBuilder(uri);
        char separator = uri.contains("?") ? '&' : '?';
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                location.append(separator).append(params[i]).append('=').append(encode(params[i + 1]));
                separator = '&';
            }
        }
        Res res = new Res(302, null, null);
        res.location = location.toString();
        return res;
    }

    private static <T> List<T> page(List<T> items, Req r) {
        int page = Math.max(1, intParam(r, "page", 1));
        int perPage = intParam(r, "per_page", DEFAULT_PER_PAGE);
        if (perPage <= 0) {
            perPage = DEFAULT_PER_PAGE;
        }
        int from = (int) Math.min(items.size(), (long) (page - 1) * perPage);
        return items.subList(from, Math.min(items.size(), from + perPage));
    }

    private static int intParam(Req r, String key, int fallback) {
        try {
            return r.q(key) != null ? Integer.parseInt(r.q(key)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Boolean boolParam(Req r, String key) {
        return r.q(key) != null ? Boolean.valueOf(r.q(key)) : null;
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String sha256Base64Url(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            } catch (IOException | IllegalArgumentException e) {
                // a pair that does not decode is left out
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static JsonArray array(Collection<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> result = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                result.add(item.getAsString());
            }
        }
        return result;
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> result = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                result.add(item.getAsJsonObject());
            }
        }
        return result;
    }

    /** {type, id} of each contact of a JSON list; those without both are left out. */
    static List<String[]> contactRefs(JsonElement list) {
        List<String[]> result = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                if (item.isJsonObject() && str(item.getAsJsonObject(), "type") != null && str(item.getAsJsonObject(), "id") != null) {
                    result.add(new String[] {str(item.getAsJsonObject(), "type"), str(item.getAsJsonObject(), "id")});
                }
            }
        }
        return result;
    }
}
