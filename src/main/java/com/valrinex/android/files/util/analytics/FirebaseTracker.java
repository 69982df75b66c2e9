/*
 * Forwards the app's analytics events and user data to Firebase Analytics through the
 * AnalyticsTracker steps of accept, transform and post. Events and user properties are accepted in
 * general; only the five segment_ event names are held back here. An accepted event is turned into
 * a FirebaseEvent whose parameters are all flattened to strings, and that is then passed to
 * logEvent.
 */
package com.valrinex.android.files.util.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker implements AnalyticsTracker<FirebaseTracker.FirebaseEvent> {
    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public boolean acceptEvents() {
        return true;
    }

    @Override
    public boolean acceptEvent(Analytics.Event event) {
        return isAcceptedEvent(event);
    }

    @Override
    public FirebaseEvent transformEvent(Analytics.Event event) {
        return FirebaseEvent.from(event);
    }

    @Override
    public void postEvent(FirebaseEvent event) {
        // A null params bundle is passed straight through when the source event had no parameters.
        firebaseAnalytics.logEvent(event.name, event.params);
    }

    @Override
    public boolean acceptUserProperties() {
        return true;
    }

    @Override
    public boolean acceptUserProperty(Analytics.UserProperty property) {
        return true;
    }

    @Override
    public void setUserId(Analytics.UserId id) {
        firebaseAnalytics.setUserId(id.value);
    }

    @Override
    public void setUserIbmId(Analytics.UserIbmId ibmid) {
    }

    @Override
    public void postUserProperty(Analytics.UserProperty property) {
        // The property value must be a String at runtime; any other type makes this cast throw
        // ClassCastException.
        firebaseAnalytics.setUserProperty(property.key, (String) property.value);
    }

    private boolean isAcceptedEvent(Analytics.Event event) {
        // A null event is rejected here, but an event with a null name would make the string
        // switch throw NullPointerException.
        if (event == null) return false;

        switch (event.name) {
            // Segment-only events are not forwarded to Firebase
            case "segment_send_file":
            case "segment_upload_file":
            case "segment_download_file":
            case "segment_upload_package_file":
            case "segment_download_package_file":
                return false;
            default:
                return true;
        }
    }

    protected static class FirebaseEvent {
        @NonNull
        public final String name;

        @Nullable
        public final Bundle params;

        protected FirebaseEvent(@NonNull String name, @Nullable Bundle params) {
            this.name = name;
            this.params = params;
        }

        /**
         * Each value is stored as its String.valueOf text, so {"count": 3} gives the bundle entry
         * "count" = "3" and a null value gives "null". Null params give a null bundle, not an
         * empty one.
         */
        public static FirebaseEvent from(Analytics.Event event) {
            Bundle bundle = null;
            if (event.params != null) {
                bundle = new Bundle();
                for (Map.Entry<String, Object> entry : event.params.entrySet()) {
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }

            return new FirebaseEvent(event.name, bundle);
        }
    }
}
