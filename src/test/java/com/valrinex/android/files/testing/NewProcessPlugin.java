/*
 * Resets static fields by reflection each time Robolectric sets up an application for a test: it
 * empties the analytics client list, drops the analytics singleton and drops the
 * LocalBroadcastManager instance. Each field is found by its name, so a renamed or missing class
 * or field makes every test's setup throw IllegalStateException.
 */
package com.valrinex.android.files.testing;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Robolectric creates a new Application for each test in the same process; a device starts a new
 * process. Before each test's application, this forgets what libraries keep in static state for
 * the process and refuse to see twice: the analytics library's list of the clients it built and
 * its singleton (it throws on a second client with the same key, or a second singleton), and the
 * support library's LocalBroadcastManager, whose receivers from an earlier test's application would
 * otherwise still hear this test's broadcasts. Found by Robolectric through
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class NewProcessPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Before the first test's setup there is no main looper yet, and no client either.
        if (Looper.getMainLooper() == null) {
            return;
        }
        try {
            Class<?> analytics = Class.forName("com.segment.analytics.Analytics");
            Field clients = analytics.getDeclaredField("INSTANCES");
            clients.setAccessible(true);
            List<?> tags = (List<?>) clients.get(null);
            // The clear is synchronized on the list itself, so it cannot interleave with any other
            // code that locks the same list.
            synchronized (tags) {
                tags.clear();
            }
            Field singleton = analytics.getDeclaredField("singleton");
            singleton.setAccessible(true);
            // Static fields take null as the owner object. Setting the value to null drops the
            // instance kept over from the previous test's application.
            singleton.set(null, null);
            Field broadcasts = Class.forName("android.support.v4.content.LocalBroadcastManager")
                    .getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Wrapping the reflective error fails the setup loudly instead of letting the test run
            // on with stale state.
            throw new IllegalStateException(e);
        }
    }
}
