/*
 * Stand-in for the native transfer library "faspapi_jni" (not to be had here): a Robolectric shadow
 * of Faspapi that moves file bytes to and from the server stand-in over HTTP.
 */
package com.valrinex.mobile.core;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the native transfer library "faspapi_jni" behind {@link Faspapi}, as a Robolectric
 * shadow (robolectric.properties: shadows=com.valrinex.mobile.core.ShadowFaspapi).
 *
 * Sessions move bytes over HTTP against the server stand-in, base http://{remotehost}:{port}, the
 * port being the one of the system property files.server.url when set, else the session's tcp_port:
 * <ul>
 * <li>GET /fasp/list?path=P[&file_id=F]: 200 text/plain, one line "size&lt;TAB&gt;path" per regular
 * file at or under P, path relative to the same root as P; 404 when P doesn't exist.</li>
 * <li>GET /fasp/files?path=P[&file_id=F]: 200 with the file's bytes; 404 when missing.</li>
 * <li>PUT /fasp/files?path=P[&file_id=F]: stores the body (Content-Length bytes) at P; 2xx.</li>
 * </ul>
 * All with "Authorization: {token}" (401 when refused). file_id is the session tags'
 * aspera.node.file_id: P is then relative to that folder, else to the node's root; "." is the root.
 * Callbacks go through Faspapi's static callback path as bytes move. Protected files (encryption at
 * rest) use this stand-in's own format: "EARSTUB1", 16-byte salt, 16-byte IV, 32-byte check value,
 * then AES/CTR data; key and check value come from PBKDF2WithHmacSHA256 of the passphrase.
 */
@Implements(Faspapi.class)
public class ShadowFaspapi {

  /** Session result codes (FASP domain unless noted); 68 is a cancelled session. */
  public static final int ERR_LOCAL_FILE = 2;
  public static final int ERR_BAD_PASSPHRASE = 5;
  public static final int ERR_PROTECTED_FILE_CORRUPT = 6;
  public static final int ERR_CANCELLED = 68;
  public static final int ERR_TOKEN_REFUSED = 401;
  public static final int ERR_NO_SUCH_REMOTE_FILE = 404;
  /** Sockets domain: the server could not be reached. */
  public static final int ERR_CONNECTION = 111;
  /** FASPAPI domain: sessionRun without a successful sessionInit. */
  public static final int ERR_NO_SESSION = 1;
  /** init(hash): this stand-in has no way to check a hash, so it accepts none. */
  public static final int ERR_INIT_NOT_ACCEPTED = 1;

  static final String EAR_EXTENSION = ".aspera-env";
  private static final byte[] EAR_MAGIC = {'E', 'A', 'R', 'S', 'T', 'U', 'B', '1'};
  private static final int EAR_SALT_LENGTH = 16;
  private static final int EAR_IV_LENGTH = 16;
  private static final int EAR_CHECK_LENGTH = 32;
  private static final int EAR_HEADER_LENGTH = EAR_MAGIC.length + EAR_SALT_LENGTH + EAR_IV_LENGTH + EAR_CHECK_LENGTH;
  private static final int EAR_ITERATIONS = 10000;

  private Map<String, Object> definition = null;
  private volatile boolean cancelRequested = false;
  private volatile boolean queuesInitialized = false;
  private volatile long targetRateBps = 0;
  private volatile boolean rateChanged = false;
  private int logLevel = 0;
  private final ConcurrentLinkedQueue<String[]> addedPaths = new ConcurrentLinkedQueue<String[]>();

  // Running totals of the session being run
  private long bytesTotal;
  private long bytesWritten;
  private long filesCompleted;
  private long startNanos;
  private long lastStatNanos;
  private long lastStatBytes;
  private double instantaneousBps;
  private long paceStartNanos;
  private long pacedBytes;

  /**
   * Replaces Faspapi's static initializer: no native library to load, only the shared instance.
   */
  @Implementation
  protected static void __staticInitializer__() {
    try {
      Field sharedInstance = Faspapi.class.getDeclaredField("sharedInstance");
      sharedInstance.setAccessible(true);
      sharedInstance.set(null, new Faspapi());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Implementation
  protected int init(String hash) {
    return ERR_INIT_NOT_ACCEPTED;
  }

  @Implementation
  protected void setLogLevel(int logLevel) {
    this.logLevel = logLevel;
  }

  @Implementation
  @SuppressWarnings("unchecked")
  protected int sessionInit(Map sessionDefinition, String cookie) {
    definition = new HashMap<String, Object>(sessionDefinition);
    cancelRequested = false;
    queuesInitialized = false;
    addedPaths.clear();
    Object rate = definition.get("rate_params.target_rate");
    targetRateBps = rate == null ? 0 : ((Number) rate).longValue();
    return 0;
  }

  /**
   * Runs the session defined by sessionInit to its end. timeoutSeconds is not enforced.
   */
  @Implementation
  protected FaspapiResult sessionRun(int timeoutSeconds) {
    if (definition == null) {
      return new FaspapiResult(Faspapi.FASPAPI_ERROR_DOMAIN_FASPAPI, ERR_NO_SESSION, faspErrno2str(ERR_NO_SESSION));
    }
    try {
      return run();
    } catch (SessionError e) {
      log("session failed: " + e.getMessage());
      return new FaspapiResult(e.domain, e.code, e.getMessage());
    } finally {
      definition = null;
      queuesInitialized = false;
    }
  }

  @Implementation
  protected int sessionSetRate(long newRateBps) {
    targetRateBps = newRateBps;
    rateChanged = true;
    log("target rate set to " + newRateBps + " bps");
    return 0;
  }

  @Implementation
  protected FaspapiResult sessionCancel() {
    cancelRequested = true;
    return new FaspapiResult(0, 0, "");
  }

  @Implementation
  protected int sessionPersistentAddPath(String localPath, String remotePath) {
    addedPaths.add(new String[] {localPath, remotePath});
    return 0;
  }

  @Implementation
  protected boolean queuesInitialized() {
    return queuesInitialized;
  }

  @Implementation
  protected int cleanup() {
    definition = null;
    addedPaths.clear();
    return 0;
  }

  @Implementation
  protected String faspErrno2str(int faspErrno) {
    switch (faspErrno) {
      case ERR_LOCAL_FILE:
        return "Local file cannot be read or written";
      case ERR_BAD_PASSPHRASE:
        return "Wrong passphrase for protected file";
      case ERR_PROTECTED_FILE_CORRUPT:
        return "Protected file is corrupt";
      case ERR_CANCELLED:
        return "Cancelled by user";
      case ERR_TOKEN_REFUSED:
        return "Token refused by server";
      case ERR_NO_SUCH_REMOTE_FILE:
        return "No such file or directory on server";
      case ERR_CONNECTION:
        return "Server cannot be reached";
      default:
        return "Error " + faspErrno;
    }
  }

  @Implementation
  protected static int unprotect(String protectedFilePath, String passphrase, String outputFilePath) {
    InputStream in;
    try {
      in = new FileInputStream(protectedFilePath);
    } catch (IOException e) {
      return Faspapi.FASPAPI_UNPROTECT_OPEN_FAILED;
    }
    try {
      Cipher cipher;
      try {
        cipher = readEarHeader(in, passphrase);
      } catch (SessionError e) {
        return e.code == ERR_BAD_PASSPHRASE ? Faspapi.FASPAPI_UNPROTECT_BAD_PASSPHRASE : Faspapi.FASPAPI_UNPROTECT_FILE_CORRUPT;
      }
      OutputStream out;
      try {
        out = new FileOutputStream(outputFilePath);
      } catch (IOException e) {
        return Faspapi.FASPAPI_UNPROTECT_OPEN_FOR_WRITE_FAILED;
      }
      try {
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
          out.write(cipher.update(buffer, 0, n));
        }
        out.write(cipher.doFinal());
      } finally {
        out.close();
      }
      return Faspapi.FASPAPI_UNPROTECT_SUCCESS;
    } catch (IOException | GeneralSecurityException e) {
      return Faspapi.FASPAPI_UNPROTECT_INTERNAL_ERROR;
    } finally {
      try {
        in.close();
      } catch (IOException ignored) {
      }
    }
  }

  //
  // Session run
  //

  private FaspapiResult run() throws SessionError {
    boolean upload = intValue("transfer_op") == Faspapi.FASP_SEND;
    boolean keepalive = intValue("keepalive") != 0;
    @SuppressWarnings("unchecked")
    List<String> pathList = (List<String>) definition.get("pathlist");
    boolean pairs = intValue("use_file_pairs") != 0;
    String destination = stringValue("dest");

    bytesTotal = 0;
    bytesWritten = 0;
    filesCompleted = 0;
    startNanos = System.nanoTime();
    lastStatNanos = startNanos;
    lastStatBytes = 0;
    instantaneousBps = 0;
    paceStartNanos = startNanos;
    pacedBytes = 0;
    rateChanged = false;

    List<String[]> transfers = new ArrayList<String[]>();
    if (pathList == null || pathList.isEmpty()) {
      if (!keepalive) {
        // No paths: a connection test, which only checks that the server takes the token.
        listRemote(".");
      }
    } else if (pairs) {
      for (int i = 0; i + 1 < pathList.size(); i += 2) {
        transfers.addAll(plan(upload, pathList.get(i), pathList.get(i + 1), true));
      }
    } else {
      for (String source : pathList) {
        transfers.addAll(plan(upload, source, destination, false));
      }
    }
    log("session start: " + transfers.size() + " file(s), " + bytesTotal + " bytes");
    emit(Faspapi.FASP_EVENT_SESSION_START);
    queuesInitialized = true;

    try {
      while (true) {
        for (String[] transfer : transfers) {
          checkCancel();
          if (upload) {
            uploadFile(transfer[0], transfer[1]);
          } else {
            downloadFile(transfer[0], transfer[1]);
          }
        }
        transfers.clear();
        if (!keepalive) {
          break;
        }
        // A persistent session waits for added paths until it is cancelled.
        String[] added;
        while ((added = addedPaths.poll()) != null) {
          // added is {local, remote}
          transfers.addAll(upload ? plan(true, added[0], added[1], true) : plan(false, added[1], added[0], true));
        }
        if (transfers.isEmpty()) {
          sleep(100);
          checkCancel();
        }
      }
    } finally {
      emit(Faspapi.FASP_EVENT_SESSION_STOP);
    }
    return new FaspapiResult(0, 0, "");
  }

  /**
   * The file transfers of one path: {local, remote} for uploads, {remote, local} for downloads.
   * Download sizes are added to bytesTotal here, upload sizes too.
   */
  private List<String[]> plan(boolean upload, String source, String destination, boolean pair) throws SessionError {
    List<String[]> transfers = new ArrayList<String[]>();
    if (upload) {
      File local = new File(source);
      if (!local.isFile()) {
        throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_LOCAL_FILE, "No such local file: " + source);
      }
      String remote = pair ? destination : joinRemote(destination, local.getName());
      if (protectsFiles()) {
        remote = remote + EAR_EXTENSION;
      }
      bytesTotal += local.length();
      transfers.add(new String[] {source, remote});
    } else {
      String normalized = normalize(source);
      List<String[]> entries = listRemote(source);
      String prefix = normalized.lastIndexOf('/') >= 0 ? normalized.substring(0, normalized.lastIndexOf('/') + 1) : "";
      for (String[] entry : entries) {
        String remote = entry[1];
        String local;
        if (pair) {
          local = entries.size() == 1 ? destination : new File(destination, relative(normalize(remote), normalized + "/")).getPath();
        } else {
          local = new File(destination, relative(normalize(remote), prefix)).getPath();
        }
        if (unprotectsFiles() && local.endsWith(EAR_EXTENSION)) {
          local = local.substring(0, local.length() - EAR_EXTENSION.length());
        }
        bytesTotal += Long.parseLong(entry[0]);
        transfers.add(new String[] {remote, local});
      }
    }
    return transfers;
  }

  private void uploadFile(String localPath, String remotePath) throws SessionError {
    emit(Faspapi.FASP_EVENT_FILE_START);
    File local = new File(localPath);
    HttpURLConnection connection = open("PUT", "/fasp/files", remotePath);
    try {
      Cipher cipher = null;
      byte[] header = new byte[0];
      if (protectsFiles()) {
        byte[][] headerAndKey = newEarHeader(stringValue("file_pass"));
        header = headerAndKey[0];
        cipher = earCipher(headerAndKey[1], Arrays.copyOfRange(header, EAR_MAGIC.length + EAR_SALT_LENGTH, EAR_MAGIC.length + EAR_SALT_LENGTH + EAR_IV_LENGTH));
      }
      InputStream in = new FileInputStream(local);
      try {
        connection.setDoOutput(true);
        connection.setFixedLengthStreamingMode(header.length + local.length());
        OutputStream out = connection.getOutputStream();
        out.write(header);
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer, 0, chunkSize())) > 0) {
          out.write(cipher != null ? cipher.update(buffer, 0, n) : Arrays.copyOf(buffer, n));
          moved(n);
          if (cancelRequested) {
            connection.disconnect();
            checkCancel();
          }
        }
        if (cipher != null) {
          out.write(cipher.doFinal());
        }
        out.close();
      } finally {
        in.close();
      }
      checkStatus(connection, remotePath);
    } catch (IOException e) {
      checkStatus(connection, remotePath);
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_SOCKETS, ERR_CONNECTION, "Upload of " + localPath + " failed: " + e);
    } catch (GeneralSecurityException e) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_LOCAL_FILE, "Cannot protect " + localPath + ": " + e);
    } finally {
      connection.disconnect();
    }
    filesCompleted++;
    emit(Faspapi.FASP_EVENT_FILE_STOP);
  }

  private void downloadFile(String remotePath, String localPath) throws SessionError {
    emit(Faspapi.FASP_EVENT_FILE_START);
    File local = new File(localPath);
    HttpURLConnection connection = open("GET", "/fasp/files", remotePath);
    boolean done = false;
    try {
      checkStatus(connection, remotePath);
      InputStream in = connection.getInputStream();
      try {
        Cipher cipher = null;
        if (unprotectsFiles() && normalize(remotePath).endsWith(EAR_EXTENSION)) {
          cipher = readEarHeader(in, stringValue("file_pass"));
          moved(EAR_HEADER_LENGTH);
        }
        if (local.getParentFile() != null) {
          local.getParentFile().mkdirs();
        }
        OutputStream out;
        try {
          out = new FileOutputStream(local);
        } catch (IOException e) {
          throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_LOCAL_FILE, "Cannot write " + localPath + ": " + e);
        }
        try {
          byte[] buffer = new byte[64 * 1024];
          int n;
          while ((n = in.read(buffer, 0, chunkSize())) > 0) {
            out.write(cipher != null ? cipher.update(buffer, 0, n) : Arrays.copyOf(buffer, n));
            moved(n);
            checkCancel();
          }
          if (cipher != null) {
            out.write(cipher.doFinal());
          }
        } finally {
          out.close();
        }
        done = true;
      } finally {
        in.close();
      }
    } catch (IOException e) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_SOCKETS, ERR_CONNECTION, "Download of " + remotePath + " failed: " + e);
    } catch (GeneralSecurityException e) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_PROTECTED_FILE_CORRUPT, "Cannot unprotect " + remotePath + ": " + e);
    } finally {
      connection.disconnect();
      if (!done) {
        local.delete();
      }
    }
    filesCompleted++;
    emit(Faspapi.FASP_EVENT_FILE_STOP);
  }

  /**
   * {size, path} of each file at or under a remote path.
   */
  private List<String[]> listRemote(String remotePath) throws SessionError {
    HttpURLConnection connection = open("GET", "/fasp/list", remotePath);
    List<String[]> entries = new ArrayList<String[]>();
    try {
      checkStatus(connection, remotePath);
      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
      try {
        String line;
        while ((line = reader.readLine()) != null) {
          int tab = line.indexOf('\t');
          if (tab > 0) {
            entries.add(new String[] {line.substring(0, tab), line.substring(tab + 1)});
          }
        }
      } finally {
        reader.close();
      }
    } catch (IOException e) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_SOCKETS, ERR_CONNECTION, "Listing of " + remotePath + " failed: " + e);
    } finally {
      connection.disconnect();
    }
    return entries;
  }

  private HttpURLConnection open(String method, String endpoint, String remotePath) throws SessionError {
    String url = baseUrl() + endpoint + "?path=" + encode(remotePath);
    String fileId = tagFileId();
    if (fileId != null) {
      url += "&file_id=" + encode(fileId);
    }
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setRequestMethod(method);
      connection.setRequestProperty("Authorization", stringValue("token"));
      connection.setUseCaches(false);
      return connection;
    } catch (IOException e) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_SOCKETS, ERR_CONNECTION, "Cannot reach " + url + ": " + e);
    }
  }

  private void checkStatus(HttpURLConnection connection, String remotePath) throws SessionError {
    int status;
    try {
      status = connection.getResponseCode();
    } catch (IOException e) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_SOCKETS, ERR_CONNECTION, "No answer from server for " + remotePath + ": " + e);
    }
    if (status == 401) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_TOKEN_REFUSED, faspErrno2str(ERR_TOKEN_REFUSED));
    }
    if (status == 404) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_NO_SUCH_REMOTE_FILE, faspErrno2str(ERR_NO_SUCH_REMOTE_FILE) + ": " + remotePath);
    }
    if (status / 100 != 2) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, status, "Server answered " + status + " for " + remotePath);
    }
  }

  private String baseUrl() {
    int port = intValue("tcp_port");
    String serverUrl = System.getProperty("files.server.url");
    if (serverUrl != null && !serverUrl.isEmpty()) {
      try {
        URL url = new URL(serverUrl);
        port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
      } catch (IOException e) {
        throw new IllegalStateException("files.server.url is not a URL: " + serverUrl, e);
      }
    }
    return "http://" + stringValue("remotehost") + ":" + port;
  }

  private String tagFileId() {
    String tags = stringValue("metatags");
    try {
      JSONObject aspera = new JSONObject(tags).optJSONObject("aspera");
      JSONObject node = aspera != null ? aspera.optJSONObject("node") : null;
      return node != null && node.has("file_id") ? node.getString("file_id") : null;
    } catch (JSONException e) {
      return null;
    }
  }

  /**
   * Counts moved bytes, keeps to the target rate (0 is no limit) and reports progress.
   */
  private void moved(long n) throws SessionError {
    bytesWritten += n;
    if (rateChanged) {
      rateChanged = false;
      paceStartNanos = System.nanoTime();
      pacedBytes = 0;
    }
    pacedBytes += n;
    long rate = targetRateBps;
    if (rate > 0) {
      long dueNanos = paceStartNanos + (long) (pacedBytes * 8 * 1e9 / rate);
      long waitMillis = (dueNanos - System.nanoTime()) / 1000000;
      if (waitMillis > 0) {
        sleep(waitMillis);
      }
    }
    long now = System.nanoTime();
    if (now > lastStatNanos) {
      instantaneousBps = (bytesWritten - lastStatBytes) * 8 * 1e9 / (now - lastStatNanos);
    }
    lastStatNanos = now;
    lastStatBytes = bytesWritten;
    emit(Faspapi.FASP_EVENT_FILE_STAT);
  }

  /**
   * About ten chunks a second at the target rate, between 1 KB and 64 KB.
   */
  private int chunkSize() {
    long rate = targetRateBps;
    if (rate <= 0) {
      return 64 * 1024;
    }
    return (int) Math.max(1024, Math.min(64 * 1024, rate / 80));
  }

  private void checkCancel() throws SessionError {
    if (cancelRequested) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_CANCELLED, faspErrno2str(ERR_CANCELLED));
    }
  }

  private void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  private void emit(int event) {
    long elapsedNanos = System.nanoTime() - startNanos;
    double seconds = elapsedNanos / 1e9;
    double averageBps = seconds > 0 ? bytesWritten * 8 / seconds : 0;
    long remaining = Math.max(0, bytesTotal - bytesWritten);
    Map<String, Object> stats = new HashMap<String, Object>();
    stats.put("bytes_written", Long.valueOf(bytesWritten));
    stats.put("bytes_total", Long.valueOf(bytesTotal));
    stats.put("bytes_remaining", Long.valueOf(remaining));
    stats.put("bytes_transferred", Long.valueOf(bytesWritten));
    stats.put("u_seconds_elapsed", Long.valueOf(elapsedNanos / 1000));
    stats.put("seconds_elapsed", Double.valueOf(seconds));
    stats.put("progress", Double.valueOf(bytesTotal > 0 ? (double) bytesWritten / bytesTotal : 0));
    stats.put("instantaneous_bits_per_second", Double.valueOf(instantaneousBps));
    stats.put("average_bits_per_second", Double.valueOf(averageBps));
    stats.put("average_seconds_remaining", Double.valueOf(averageBps > 0 ? remaining * 8 / averageBps : 0));
    stats.put("files_completed", Long.valueOf(filesCompleted));
    stats.put("files_failed", Long.valueOf(0));
    stats.put("files_skipped", Long.valueOf(0));
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("calculated_stats", stats);
    Faspapi.staticFaspSessionCallback(event, data);
  }

  private void log(String message) {
    Faspapi.staticLogCallback(logLevel, message);
  }

  private boolean protectsFiles() {
    return intValue("files_encrypt") != 0 && !stringValue("file_pass").isEmpty();
  }

  private boolean unprotectsFiles() {
    return intValue("files_decrypt") != 0 && !stringValue("file_pass").isEmpty();
  }

  private int intValue(String key) {
    Object value = definition.get(key);
    return value == null ? 0 : ((Number) value).intValue();
  }

  private String stringValue(String key) {
    Object value = definition.get(key);
    return value == null ? "" : value.toString();
  }

  private static String encode(String value) {
    try {
      return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Without leading "/" or "./"; "." is "". */
  private static String normalize(String path) {
    String normalized = path;
    while (normalized.startsWith("/") || normalized.startsWith("./")) {
      normalized = normalized.substring(normalized.startsWith("/") ? 1 : 2);
    }
    return normalized.equals(".") ? "" : normalized;
  }

  private static String relative(String path, String prefix) {
    return path.startsWith(prefix) ? path.substring(prefix.length()) : new File(path).getName();
  }

  private static String joinRemote(String folder, String name) {
    if (folder.isEmpty()) {
      return name;
    }
    return folder.endsWith("/") ? folder + name : folder + "/" + name;
  }

  //
  // Encryption at rest
  //

  /**
   * @return {header, AES key} for a new protected file.
   */
  private static byte[][] newEarHeader(String passphrase) throws SessionError {
    byte[] salt = new byte[EAR_SALT_LENGTH];
    byte[] iv = new byte[EAR_IV_LENGTH];
    SecureRandom random = new SecureRandom();
    random.nextBytes(salt);
    random.nextBytes(iv);
    byte[] derived = deriveEarKey(passphrase, salt);
    byte[] header = new byte[EAR_HEADER_LENGTH];
    System.arraycopy(EAR_MAGIC, 0, header, 0, EAR_MAGIC.length);
    System.arraycopy(salt, 0, header, EAR_MAGIC.length, EAR_SALT_LENGTH);
    System.arraycopy(iv, 0, header, EAR_MAGIC.length + EAR_SALT_LENGTH, EAR_IV_LENGTH);
    System.arraycopy(derived, 16, header, EAR_MAGIC.length + EAR_SALT_LENGTH + EAR_IV_LENGTH, EAR_CHECK_LENGTH);
    return new byte[][] {header, Arrays.copyOf(derived, 16)};
  }

  /**
   * Reads and checks the header of a protected file.
   *
   * @return the cipher for the rest of the stream.
   * @throws SessionError ERR_BAD_PASSPHRASE or ERR_PROTECTED_FILE_CORRUPT
   */
  private static Cipher readEarHeader(InputStream in, String passphrase) throws IOException, SessionError {
    byte[] header = new byte[EAR_HEADER_LENGTH];
    int read = 0;
    int n;
    while (read < header.length && (n = in.read(header, read, header.length - read)) > 0) {
      read += n;
    }
    if (read < header.length || !Arrays.equals(Arrays.copyOf(header, EAR_MAGIC.length), EAR_MAGIC)) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_PROTECTED_FILE_CORRUPT, "Not a protected file");
    }
    int offset = EAR_MAGIC.length;
    byte[] salt = Arrays.copyOfRange(header, offset, offset + EAR_SALT_LENGTH);
    offset += EAR_SALT_LENGTH;
    byte[] iv = Arrays.copyOfRange(header, offset, offset + EAR_IV_LENGTH);
    offset += EAR_IV_LENGTH;
    byte[] check = Arrays.copyOfRange(header, offset, offset + EAR_CHECK_LENGTH);
    byte[] derived = deriveEarKey(passphrase, salt);
    if (!MessageDigest.isEqual(check, Arrays.copyOfRange(derived, 16, 16 + EAR_CHECK_LENGTH))) {
      throw new SessionError(Faspapi.FASPAPI_ERROR_DOMAIN_FASP, ERR_BAD_PASSPHRASE, "Wrong passphrase for protected file");
    }
    try {
      return earCipher(Arrays.copyOf(derived, 16), iv);
    } catch (GeneralSecurityException e) {
      throw new IOException(e);
    }
  }

  /** 16 bytes of AES key, then 32 bytes of check value. */
  private static byte[] deriveEarKey(String passphrase, byte[] salt) {
    try {
      SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
      PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), salt, EAR_ITERATIONS, (16 + EAR_CHECK_LENGTH) * 8);
      return factory.generateSecret(spec).getEncoded();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Cipher earCipher(byte[] key, byte[] iv) throws GeneralSecurityException {
    Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    return cipher;
  }

  private static class SessionError extends Exception {
    final int domain;
    final int code;

    SessionError(int domain, int code, String message) {
      super(message);
      this.domain = domain;
      this.code = code;
    }
  }
}
