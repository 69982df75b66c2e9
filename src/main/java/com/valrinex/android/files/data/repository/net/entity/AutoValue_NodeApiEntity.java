/*
 * Converts NodeApiEntity values to and from JSON objects through Gson. The camelCase accessors map
 * to snake_case keys such as access_key, use_ssl and verify_ssl_certificate. The concrete subclass
 * only forwards its ten constructor arguments to its superclass, and the nested TypeAdapter does
 * all the JSON work. That adapter's constructor fetches one delegate adapter per property from the
 * supplied Gson, and write and read then call those delegates. Reading accepts keys in any order,
 * ignores unknown keys and JSON nulls, and leaves any missing property at its default.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value type that read() instantiates; apart from the constructor it adds nothing to its
 * superclass.
 */
final class AutoValue_NodeApiEntity extends $AutoValue_NodeApiEntity {
  /**
   * Arguments pass straight through in declaration order, so this order must match the superclass
   * constructor exactly, including the primitive port and the two boolean SSL flags.
   */
  AutoValue_NodeApiEntity(
      final String id,
      final String name,
      final String accessKey,
      final String host,
      final long port,
      final boolean useSSL,
      final boolean verifySSLCertificate,
      final String path,
      final String url,
      final NodeApiEntity.Status status) {
    super(
        id,
        name,
        accessKey,
        host,
        port,
        useSSL,
        verifySSLCertificate,
        path,
        url,
        status);
  }

  /**
   * Holds one delegate per property, so each value is encoded by whatever adapter the given Gson
   * instance has registered for its type, NodeApiEntity.Status included.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NodeApiEntity> {
    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> accessKeyAdapter;

    private final TypeAdapter<String> hostAdapter;

    private final TypeAdapter<Long> portAdapter;

    private final TypeAdapter<Boolean> useSSLAdapter;

    private final TypeAdapter<Boolean> verifySSLCertificateAdapter;

    private final TypeAdapter<String> pathAdapter;

    private final TypeAdapter<String> urlAdapter;

    private final TypeAdapter<NodeApiEntity.Status> statusAdapter;

    /**
     * Delegates are looked up once here rather than on every read or write, so registrations made
     * on the Gson instance at this point decide the encoding.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.accessKeyAdapter = gson.getAdapter(String.class);
      this.hostAdapter = gson.getAdapter(String.class);
      this.portAdapter = gson.getAdapter(Long.class);
      this.useSSLAdapter = gson.getAdapter(Boolean.class);
      this.verifySSLCertificateAdapter = gson.getAdapter(Boolean.class);
      this.pathAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(NodeApiEntity.Status.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(
        final JsonWriter jsonWriter,
        final NodeApiEntity object) throws IOException {
      // All ten keys are written in this fixed order even when a value is null; whether such a
      // null appears in the output depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("access_key");
      this.accessKeyAdapter.write(jsonWriter, object.accessKey());
      jsonWriter.name("host");
      this.hostAdapter.write(jsonWriter, object.host());
      jsonWriter.name("port");
      // port() is a primitive long, so it is boxed to Long for the delegate and never written as
      // null.
      this.portAdapter.write(jsonWriter, object.port());
      jsonWriter.name("use_ssl");
      this.useSSLAdapter.write(jsonWriter, object.useSSL());
      jsonWriter.name("verify_ssl_certificate");
      this.verifySSLCertificateAdapter.write(jsonWriter, object.verifySSLCertificate());
      jsonWriter.name("path");
      this.pathAdapter.write(jsonWriter, object.path());
      jsonWriter.name("url");
      this.urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      jsonWriter.endObject();
    }

    @Override
    public NodeApiEntity read(final JsonReader jsonReader) throws IOException {
      // Locals start at the values a missing key yields: null for the object fields, 0 for port
      // and false for both SSL flags.
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String accessKey = null;
      String host = null;
      long port = 0L;
      boolean useSSL = false;
      boolean verifySSLCertificate = false;
      String path = null;
      String url = null;
      NodeApiEntity.Status status = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped before the switch, so the property keeps its
        // default. This also stops the Long and Boolean delegates from returning null, which would
        // fail when unboxed into port, useSSL or verifySSLCertificate.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value; for {"port":80,"port":443} the result has
        // port 443.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          case "access_key": {
            accessKey = this.accessKeyAdapter.read(jsonReader);
            break;
          }
          case "host": {
            host = this.hostAdapter.read(jsonReader);
            break;
          }
          case "port": {
            port = this.portAdapter.read(jsonReader);
            break;
          }
          case "use_ssl": {
            useSSL = this.useSSLAdapter.read(jsonReader);
            break;
          }
          case "verify_ssl_certificate": {
            verifySSLCertificate = this.verifySSLCertificateAdapter.read(jsonReader);
            break;
          }
          case "path": {
            path = this.pathAdapter.read(jsonReader);
            break;
          }
          case "url": {
            url = this.urlAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          // An unknown key's entire value is skipped, nested objects and arrays included, so extra
          // server fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required by the loop, so {} reaches this call with null strings and status, port
      // 0 and both flags false; whether those nulls are accepted is up to the superclass
      // constructor.
      return new AutoValue_NodeApiEntity(
          id,
          name,
          accessKey,
          host,
          port,
          useSSL,
          verifySSLCertificate,
          path,
          url,
          status);
    }
  }
}
