/*
 * Provides each test class with a running files server and a system property naming its URL, for
 * the app to reach it. before() starts the server and sets the property, after() clears the
 * property and stops the server, so the server is only available between the two. call() sends
 * HTTP requests to it as an outside client would and returns parsed JSON.
 */
package com.valrinex.android.files.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.server.FilesServer;

import org.junit.rules.ExternalResource;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One server stand-in per test class: {@code @ClassRule public static final FilesServerRule server
 * = new FilesServerRule();}. Robolectric runs class rules in the test's sandbox before it creates
 * the application, so the property {@value NetModule#PROPERTY_SERVER_URL} is set before the app's
 * graph is built. The server (and its data folder) goes and the property is cleared after the class.
 */
public class FilesServerRule extends ExternalResource {

    /**
     * Null before the class starts and after it ends, so server() and url() are only usable while
     * tests run.
     */
    private FilesServer server;

    @Override
    protected void before() throws Throwable {
        server = new FilesServer().start(0);
        System.setProperty(NetModule.PROPERTY_SERVER_URL, server.url());
    }

    @Override
    protected void after() {
        // The property is cleared before the server stops.
        System.clearProperty(NetModule.PROPERTY_SERVER_URL);
        server.stop();
        server = null;
    }

    public FilesServer server() {
        return server;
    }

    public String url() {
        return server.url();
    }

    /**
     * A request made to the server as another client would make it (with a user's access token,
     * or none); its JSON answer, or null for none. Fails on an error status.
     */
    public JsonObject call(String method, String path, String token, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        // Output is always enabled and the body always written, so body must not be null, even for
        // a bodiless method.
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // Any status of 300 or more fails the test, redirects included.
        if (code >= 300) {
            throw new AssertionError(method + " " + path + ": " + code);
        }
        // 204 gives null. Any other success is parsed as a JSON object, so an empty body or a body
        // that is not an object throws.
        return code == 204 ? null
                : new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
