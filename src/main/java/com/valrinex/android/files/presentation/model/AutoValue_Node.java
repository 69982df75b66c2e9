/*
 * Describes a node endpoint: id, name, access key, host, port, flags for SSL use and certificate
 * verification, path, URL and Status. All ten properties are required, including path, whose
 * accessor lacks @NonNull but whose setter still rejects null. Equality and hashing compare every
 * field, with the primitive fields compared by value. No toBuilder is defined, so a changed node
 * has to be built anew from a fresh Builder.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;

/**
 * Immutable node value; every object field is required, port and the two SSL flags are primitives.
 */
final class AutoValue_Node extends Node {

  private final String id;

  private final String name;

  private final String accessKey;

  private final String host;

  /**
   * A long, so hashCode folds it down to 32 bits instead of using its value directly.
   */
  private final long port;

  private final boolean useSSL;

  private final boolean verifySSLCertificate;

  private final String path;

  private final String url;

  private final Node.Status status;

  /**
   * Private; the Builder's build() is the only caller, and it guarantees that every object
   * argument is non-null.
   */
  private AutoValue_Node(
      String id,
      String name,
      String accessKey,
      String host,
      long port,
      boolean useSSL,
      boolean verifySSLCertificate,
      String path,
      String url,
      Node.Status status) {
    this.id = id;
    this.name = name;
    this.accessKey = accessKey;
    this.host = host;
    this.port = port;
    this.useSSL = useSSL;
    this.verifySSLCertificate = verifySSLCertificate;
    this.path = path;
    this.url = url;
    this.status = status;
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
  public String accessKey() {
    return accessKey;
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

  @Override
  public boolean useSSL() {
    return useSSL;
  }

  @Override
  public boolean verifySSLCertificate() {
    return verifySSLCertificate;
  }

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
  public Node.Status status() {
    return status;
  }

  @Override
  public String toString() {
    return "Node{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "accessKey=" + accessKey + ", "
        + "host=" + host + ", "
        + "port=" + port + ", "
        + "useSSL=" + useSSL + ", "
        + "verifySSLCertificate=" + verifySSLCertificate + ", "
        + "path=" + path + ", "
        + "url=" + url + ", "
        + "status=" + status
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Node) {
      Node that = (Node) o;
      // Every object field is dereferenced without a null check, relying on build() having
      // rejected nulls; port and the two flags are compared with ==.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.accessKey.equals(that.accessKey()))
           && (this.host.equals(that.host()))
           && (this.port == that.port())
           && (this.useSSL == that.useSSL())
           && (this.verifySSLCertificate == that.verifySSLCertificate())
           && (this.path.equals(that.path()))
           && (this.url.equals(that.url()))
           && (this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Ten rounds of multiplying by 1000003 and then XORing, one round per field in declaration
    // order, so reordering the fields changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= accessKey.hashCode();
    h$ *= 1000003;
    h$ ^= host.hashCode();
    h$ *= 1000003;
    // Folds the long as Long.hashCode does, XORing the high 32 bits into the low 32 and then
    // casting; for example, port 443 has zero high bits and contributes 443.
    h$ ^= (int) ((port >>> 32) ^ port);
    h$ *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h$ ^= useSSL ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= verifySSLCertificate ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    return h$;
  }

  static final class Builder extends Node.Builder {
    private String id;
    private String name;
    private String accessKey;
    private String host;
    /**
     * Port and the two flags are boxed here only to record whether they were set; their setters
     * take primitives, so any value, including 0 and false, counts as set.
     */
    private Long port;
    private Boolean useSSL;
    private Boolean verifySSLCertificate;
    private String path;
    private String url;
    private Node.Status status;
    Builder() {
    }
    @Override
    public Node.Builder id(String id) {
      // Each object setter throws at once on null, so build() can find an object field missing
      // only if its setter was never called.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Node.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Node.Builder accessKey(String accessKey) {
      if (accessKey == null) {
        throw new NullPointerException("Null accessKey");
      }
      this.accessKey = accessKey;
      return this;
    }
    @Override
    public Node.Builder host(String host) {
      if (host == null) {
        throw new NullPointerException("Null host");
      }
      this.host = host;
      return this;
    }
    /**
     * There is no range check: any long, including 0 or a negative value, is accepted as the port.
     */
    @Override
    public Node.Builder port(long port) {
      this.port = port;
      return this;
    }
    @Override
    public Node.Builder useSSL(boolean useSSL) {
      this.useSSL = useSSL;
      return this;
    }
    @Override
    public Node.Builder verifySSLCertificate(boolean verifySSLCertificate) {
      this.verifySSLCertificate = verifySSLCertificate;
      return this;
    }
    @Override
    public Node.Builder path(String path) {
      if (path == null) {
        throw new NullPointerException("Null path");
      }
      this.path = path;
      return this;
    }
    @Override
    public Node.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public Node.Builder status(Node.Status status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public Node build() {
      // Checks all ten fields in declaration order and reports the missing ones together; for
      // example, a Builder with only id, name and host set fails with " accessKey port useSSL
      // verifySSLCertificate path url status".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.accessKey == null) {
        missing += " accessKey";
      }
      if (this.host == null) {
        missing += " host";
      }
      if (this.port == null) {
        missing += " port";
      }
      if (this.useSSL == null) {
        missing += " useSSL";
      }
      if (this.verifySSLCertificate == null) {
        missing += " verifySSLCertificate";
      }
      if (this.path == null) {
        missing += " path";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing port and the two flags cannot throw a NullPointerException here, because the
      // checks above have passed.
      return new AutoValue_Node(
          this.id,
          this.name,
          this.accessKey,
          this.host,
          this.port,
          this.useSSL,
          this.verifySSLCertificate,
          this.path,
          this.url,
          this.status);
    }
  }

}
