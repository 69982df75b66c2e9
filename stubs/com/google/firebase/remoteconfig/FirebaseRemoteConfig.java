/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config, not
 * served here; the service isn't rebuilt). Values come from the defaults the app sets from its
 * XML resource (<defaultsMap><entry><key/><value/></entry></defaultsMap>, read with the
 * platform's XmlResourceParser). There is no server: fetch completes successfully with no values,
 * so activateFetched changes nothing. The resources are those of the application, found through
 * ActivityThread.currentApplication() as the library finds its FirebaseApp's context.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Remote configuration values, here the app's defaults.
 */
public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings configSettings =
            new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    /**
     * Works without an initialized default FirebaseApp, unlike the library.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        configSettings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings settings = configSettings;
        return () -> settings;
    }

    /**
     * Replaces the defaults with the entries of an XML resource.
     */
    public void setDefaults(int resourceId) {
        final Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = applicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        values.put(key, value != null ? value : "");
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A malformed resource throws here, whereas the library logs the parse error instead
            // of throwing.
            throw new IllegalArgumentException("Bad remote config defaults resource " + resourceId, e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
    }

    /**
     * Nothing is fetched (no server); the task succeeds.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Task.forSuccess();
    }

    /**
     * @return whether fetched values were activated: never, as none are fetched
     */
    public boolean activateFetched() {
        return false;
    }

    /**
     * @return the value of {@code key}, or "" when there is none
     */
    public synchronized String getString(String key) {
        final String value = defaults.get(key);
        return value != null ? value : "";
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application", e);
        }
    }
}
