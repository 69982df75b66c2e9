package com.valrinex.android.files.testing;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.server.FilesServer;

import org.junit.rules.ExternalResource;

/**
 * One server stand-in per test class: {@code @ClassRule public static final FilesServerRule server
 * = new FilesServerRule();}. Robolectric runs class rules in the test's sandbox before it creates
 * the application, so the property {@value NetModule#PROPERTY_SERVER_URL} is set before the app's
 * graph is built. The server (and its data folder) goes and the property is cleared after the class.
 */
public class FilesServerRule extends ExternalResource {

    private FilesServer server;

    @Override
    protected void before() throws Throwable {
        server = new FilesServer().start(0);
        System.setProperty(NetModule.PROPERTY_SERVER_URL, server.url());
    }

    @Override
    protected void after() {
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
}
