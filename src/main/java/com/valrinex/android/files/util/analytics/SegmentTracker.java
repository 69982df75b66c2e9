/*
 * Sends a fixed set of events to Segment as track calls, but only after a qualifying user identity
 * has been set. Setting that identity runs the identity check, stores the result in hasIbmId and,
 * on success, identifies the user with name and email traits. acceptEvents reports that flag, so
 * events that arrive before a qualifying identity are refused. isAcceptedEvent lets through seven
 * event names, and SegmentEvent.from maps each one to an action name and a Properties set of
 * category, milestone and process fields. User ids and user properties are ignored.
 */
package com.valrinex.android.files.util.analytics;

import android.support.annotation.NonNull;
import android.util.Patterns;

import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

public class SegmentTracker implements AnalyticsTracker<SegmentTracker.SegmentEvent> {
    private final com.segment.analytics.Analytics segmentAnalytics;
    /**
     * Shared by the identity setter and acceptEvents. It starts false, and a later identity that
     * fails the check sets it back to false, which stops event forwarding again.
     */
    private boolean hasIbmId = false;

    public SegmentTracker(com.segment.analytics.Analytics segmentAnalytics) {
        this.segmentAnalytics = segmentAnalytics;
    }

    @Override
    public boolean acceptEvents() {
        return hasIbmId;
    }

    @Override
    public boolean acceptEvent(Analytics.Event event) {
        return isAcceptedEvent(event);
    }

    @Override
    public SegmentEvent transformEvent(Analytics.Event event) {
        return SegmentEvent.from(event);
    }

    @Override
    public void postEvent(SegmentEvent event) {
        // The action name becomes the track event name, and the built properties go with it.
        segmentAnalytics.track(event.actionName, event.properties);
    }

    @Override
    public boolean acceptUserProperties() {
        return false;
    }

    @Override
    public boolean acceptUserProperty(Analytics.UserProperty property) {
        return false;
    }

    @Override
    public void setUserId(Analytics.UserId id) {
        // nothing to do
    }

    @Override
    public void setUserIbmId(Analytics.UserIbmId ibmid) {
        // The check runs on every call, so the most recent identity alone decides whether events
        // flow.
        hasIbmId = shouldSendAnalyticsForUserIbmId(ibmid);
        // Only a qualifying identity is sent to identify, with its value as the user id and its
        // name and email as traits; a rejected identity is never sent.
        if (hasIbmId)
            segmentAnalytics.identify(ibmid.value, new Traits().putName(ibmid.name).putEmail(ibmid.email), null);
    }

    @Override
    public void postUserProperty(Analytics.UserProperty property) {
        // nothing to do
    }

    /**
     * Returns true only when the value is non-null, does not match Android's
     * Patterns.EMAIL_ADDRESS and starts with the exact, case-sensitive prefix below. A value
     * shaped like an email is rejected even if it has the prefix, and a null identity returns
     * false without throwing.
     */
    private static boolean shouldSendAnalyticsForUserIbmId(Analytics.UserIbmId ibmid) {
        if (ibmid != null && ibmid.value != null) {
            boolean isEmail = Patterns.EMAIL_ADDRESS.matcher(ibmid.value).matches();
            if (!isEmail && ibmid.value.startsWith("IBMid-"))
                return true;
        }
        return false;
    }

    /**
     * Allows login_completed, share_file and the five segment_ names, and rejects every other
     * name. The five segment_ names are exactly those the Firebase tracker rejects, so
     * login_completed and share_file go to both trackers. A null name would make the switch throw
     * NullPointerException.
     */
    private boolean isAcceptedEvent(Analytics.Event event) {
        if (event == null) return false;

        switch (event.name) {
            case "login_completed":
            case "segment_send_file":
            case "segment_upload_file":
            case "segment_download_file":
            case "segment_upload_package_file":
            case "segment_download_package_file":
            case "share_file":
                return true;
            default:
                return false;
        }
    }

    protected static class SegmentEvent {
        @NonNull
        public final String actionName;

        @NonNull
        public final Properties properties;

        public SegmentEvent(@NonNull String actionName, @NonNull Properties properties) {
            this.properties = properties;
            this.actionName = actionName;
        }

        /**
         * Every event starts with the product title and source = "segment", and the switch then
         * adds a category and per-event fields. For example, segment_upload_package_file gives
         * action "Started Process" with category "Packages", milestoneName "Upload File", process
         * "File Upload" and processType "Android SDK".
         */
        public static SegmentEvent from(Analytics.Event event) {
            String actionName = "";
            Properties properties = new Properties()
                    .putValue(PRODUCT_TITLE, "Aspera")
                    .putValue(SOURCE, "segment");

            switch (event.name) {
                case "segment_send_file":
                    actionName = ACTION_CREATED_OBJECT;
                    properties
                            .putCategory("Packages")
                            .putValue(MILESTONE_NAME, "Send File")
                            .putValue(OBJECT_TYPE, "Package");
                    break;
                case "share_file":
                    actionName = ACTION_STARTED_PROCESS;
                    properties
                            .putCategory("Files")
                            .putValue(MILESTONE_NAME, "Share File")
                            .putValue(PROCESS, "Share Folder")
                            .putValue(PROCESS_TYPE, "Files Action")
                            .putValue(SUCCESS_FLAG, true);
                    break;
                case "segment_upload_file":
                    actionName = ACTION_STARTED_PROCESS;
                    properties
                            .putCategory("Files")
                            .putValue(MILESTONE_NAME, "Upload File")
                            .putValue(PROCESS, "File Upload")
                            .putValue(PROCESS_TYPE, "Android SDK");
                    break;
                case "segment_download_file":
                    actionName = ACTION_STARTED_PROCESS;
                    properties
                            .putCategory("Files")
                            .putValue(MILESTONE_NAME, "Download File")
                            .putValue(PROCESS, "File Download")
                            .putValue(PROCESS_TYPE, "Android SDK");
                    break;
                case "segment_upload_package_file":
                    actionName = ACTION_STARTED_PROCESS;
                    properties
                            .putCategory("Packages")
                            .putValue(MILESTONE_NAME, "Upload File")
                            .putValue(PROCESS, "File Upload")
                            .putValue(PROCESS_TYPE, "Android SDK");
                    break;
                case "segment_download_package_file":
                    actionName = ACTION_STARTED_PROCESS;
                    properties
                            .putCategory("Packages")
                            .putValue(MILESTONE_NAME, "Download File")
                            .putValue(PROCESS, "File Download")
                            .putValue(PROCESS_TYPE, "Android SDK");
                    break;
                case "login_completed":
                    actionName = ACTION_SERVICE_LOGIN;
                    properties
                            .putCategory("Files")
                            .putValue(MILESTONE_NAME, "Login")
                            .putValue(PROCESS, "Login")
                            .putValue(PROCESS_TYPE, "User Login")
                            .putValue(LOGIN_METHOD, "Android")
                            .putValue(SUCCESS_FLAG, true);
                    break;
                // An unlisted name leaves the action name empty and keeps only the two base
                // properties. isAcceptedEvent rejects such names, so they get here only if
                // transformEvent is called without acceptEvent.
                default:
                    break;
            }

            return new SegmentEvent(actionName, properties);
        }

        /**
         * Action names used as the track event name; the constants below are property keys.
         */
        private static final String ACTION_CREATED_OBJECT = "Created Object";
        private static final String ACTION_STARTED_PROCESS = "Started Process";
        private static final String ACTION_SERVICE_LOGIN = "Service Login";

        private static final String MILESTONE_NAME = "milestoneName";
        private static final String PROCESS = "process";
        private static final String PROCESS_TYPE = "processType";
        private static final String SUCCESS_FLAG = "successFlag";
        private static final String PRODUCT_TITLE = "productTitle";
        private static final String OBJECT_TYPE = "objectType";
        private static final String SOURCE = "source";
        private static final String LOGIN_METHOD = "loginMethod";
    }
}
