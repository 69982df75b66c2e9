/*
 * Holds a node's connection settings in eleven final fields: id, name, host, port, path, url, the
 * two SSL flags, a status, an access key and a cache time. Every object field is required, so
 * equals and hashCode can call methods on all of them without null checks. Equality compares all
 * eleven values, including cache_utime, so two records that differ only in cache time are not
 * equal.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;

import org.threeten.bp.Instant;

final class AutoValue_NodeEntity extends NodeEntity {

  private final String id;
  private final String name;
  private final String host;
  /**
   * port is a long and no range check is made here, so the value passed in is kept as it is.
   */
  private final long port;
  private final String path;
  private final String url;
  private final boolean use_ssl;
  private final boolean verify_ssl_certificate;
  private final NodeEntity.Status status;
  private final String access_key;
  private final Instant cache_utime;

  AutoValue_NodeEntity(
      String id,
      String name,
      String host,
      long port,
      String path,
      String url,
      boolean use_ssl,
      boolean verify_ssl_certificate,
      NodeEntity.Status status,
      String access_key,
      Instant cache_utime) {
    // Each required argument is checked before it is stored, in parameter order, so the exception
    // names the first null one. port and the two flags are primitives and need no check.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (host == null) {
      throw new NullPointerException("Null host");
    }
    this.host = host;
    this.port = port;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.use_ssl = use_ssl;
    this.verify_ssl_certificate = verify_ssl_certificate;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (access_key == null) {
      throw new NullPointerException("Null access_key");
    }
    this.access_key = access_key;
    if (cache_utime == null) {
      throw new NullPointerException("Null cache_utime");
    }
    this.cache_utime = cache_utime;
  }

  @NonNull
  @Override
  public String id() {
    return id;
  }

  @NonNull
  @Override
  public String name() {
    return name;
  }
  
  @NonNull
  @Override
  public String host() {
    return host;
  }
  
  @Override
  public long port() {
    return port;
  }
  
  @NonNull
  @Override
  public String path() {
    return path;
  }
  
  @NonNull
  @Override
  public String url() {
    return url;
  }
  
  @Override
  public boolean use_ssl() {
    return use_ssl;
  }
  
  @Override
  public boolean verify_ssl_certificate() {
    return verify_ssl_certificate;
  }
  
  @NonNull
  @Override
  public NodeEntity.Status status() {
    return status;
  }
  
  @NonNull
  @Override
  public String access_key() {
    return access_key;
  }
  
  @NonNull
  @Override
  public Instant cache_utime() {
    return cache_utime;
  }

  @Override
  public String toString() {
    return "NodeEntity{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "host=" + host + ", "
        + "port=" + port + ", "
        + "path=" + path + ", "
        + "url=" + url + ", "
        + "use_ssl=" + use_ssl + ", "
        + "verify_ssl_certificate=" + verify_ssl_certificate + ", "
        + "status=" + status + ", "
        + "access_key=" + access_key + ", "
        + "cache_utime=" + cache_utime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any NodeEntity and reads its values through accessors; primitives are compared with
    // ==, objects with equals.
    if (o instanceof NodeEntity) {
      NodeEntity that = (NodeEntity) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.host.equals(that.host()))
           && (this.port == that.port())
           && (this.path.equals(that.path()))
           && (this.url.equals(that.url()))
           && (this.use_ssl == that.use_ssl())
           && (this.verify_ssl_certificate == that.verify_ssl_certificate())
           && (this.status.equals(that.status()))
           && (this.access_key.equals(that.access_key()))
           && (this.cache_utime.equals(that.cache_utime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds all eleven fields in declaration order: multiply by 1000003, then XOR in the field's
    // hash, letting overflow wrap. Reordering the steps would change the hash values, but equal
    // objects would still hash alike because equals has no order dependence.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= host.hashCode();
    h$ *= 1000003;
    // A port of 8443 fits in the low 32 bits, so (8443 >>> 32) is 0 and the XOR leaves 8443.
    h$ ^= (int) ((port >>> 32) ^ port);
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    // true contributes 1231 and false contributes 1237, matching Boolean.hashCode.
    h$ ^= use_ssl ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= verify_ssl_certificate ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= access_key.hashCode();
    h$ *= 1000003;
    h$ ^= cache_utime.hashCode();
    return h$;
  }

}
