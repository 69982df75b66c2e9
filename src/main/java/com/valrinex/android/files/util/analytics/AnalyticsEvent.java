/*
 * Builds the named analytics events sent through Analytics, with one static factory per user
 * action. Most events carry no parameters. The rate-control, transfer-start, transfer-success and
 * package-list events attach a small ArrayMap, with enum values written as lowercase names. Some
 * factories are declared as returning the base Event and others AnalyticsEvent, but each returns a
 * new AnalyticsEvent.
 */
package com.valrinex.android.files.util.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.ArrayMap;

import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.util.analytics.Analytics.Event;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AnalyticsEvent extends Analytics.Event {
    AnalyticsEvent(@NonNull String name, @Nullable Map<String, Object> params) {
        super(name, params);
    }

    /**
     * Parameterless events pass null as params, so trackers reading params see null rather than an
     * empty map.
     */
    public static AnalyticsEvent loginStarted() {
        return new AnalyticsEvent("login_started", null);
    }

    public static AnalyticsEvent loginCompleted() {
        return new AnalyticsEvent("login_completed", null);
    }

    public static AnalyticsEvent loginOrganizationForgot() {
        return new AnalyticsEvent("login_organization_forgot", null);
    }

    public static AnalyticsEvent loginSelectOrganizationName() {
        return new AnalyticsEvent("login_select_organization_name", null);
    }

    public static AnalyticsEvent loginOrganizationReminderSent() {
        return new AnalyticsEvent("login_organization_reminder_sent", null);
    }

    public static AnalyticsEvent loginTriggeredFromEmail() {
        return new AnalyticsEvent("login_triggered_from_email", null);
    }

    /**
     * Declared as the base Event type, so callers get no AnalyticsEvent type from it even though
     * that is the instance returned.
     */
    public static Event loginAborted() {
        return new AnalyticsEvent("login_aborted", null);
    }

    public static AnalyticsEvent workspaceSwitched() {
        return new AnalyticsEvent("workspace_switched", null);
    }

    public static AnalyticsEvent accountSwitched() {
        return new AnalyticsEvent("account_switched", null);
    }

    public static AnalyticsEvent rateControlChanged(int networkTypeWifi, int networkTypeCellular) {
        // The ints are boxed as Integer values, not converted to strings.
        Map<String, Object> params = new ArrayMap<>(2);
        params.put("network_type_wifi", networkTypeWifi);
        params.put("network_type_cellular", networkTypeCellular);

        return new AnalyticsEvent("rate_control_changed", params);
    }

    public static AnalyticsEvent transferPackageStarted(Transfer.Direction direction, List<String> filesList, int count, boolean isCellular) {
        // Example: uploading two selected files with 3 metadata entries on wifi gives
        // type=package, direction=upload, files_count=2, metadata_count=3, network_type=wifi.
        Map<String, Object> params = new ArrayMap<>(6);
        params.put("type", "package");
        params.put("direction", direction.name().toLowerCase(Locale.ROOT));
        // A null file list stands for the whole package. That case records entire_package as the
        // string "true" instead of a files_count.
        if (filesList != null) {
            params.put("files_count", filesList.size());
        } else {
            params.put("entire_package", "true");
        }

        // metadata_count is added only for uploads; for other directions the count argument is
        // ignored.
        if (direction == Transfer.Direction.UPLOAD) {
            params.put("metadata_count", count);
        }
        params.put("network_type", isCellular ? "cellular" : "wifi");

        return new AnalyticsEvent("transfer_started", params);
    }

    /**
     * Retry, pause, resume, failure and cancel events carry no parameters, so they do not say
     * which transfer they concern.
     */
    public static AnalyticsEvent transferRetried() {
        return new AnalyticsEvent("transfer_retried", null);
    }

    public static AnalyticsEvent transferPaused() {
        return new AnalyticsEvent("transfer_paused", null);
    }

    public static AnalyticsEvent transferResumed() {
        return new AnalyticsEvent("transfer_resumed", null);
    }

    public static AnalyticsEvent transferSucceeded(long size, Transfer.Direction direction, Transfer.Type type) {
        // The capacity is only a starting size; the map grows to hold all three entries.
        Map<String, Object> params = new ArrayMap<>(1);
        // size is boxed as a Long, unlike the Integer counts in the other events.
        params.put("size", size);
        params.put("direction", direction.name().toLowerCase(Locale.ROOT));
        params.put("type", type.name().toLowerCase(Locale.ROOT));

        return new AnalyticsEvent("transfer_succeeded", params);
    }

    public static AnalyticsEvent transferFailed() {
        return new AnalyticsEvent("transfer_failed", null);
    }

    public static AnalyticsEvent transferCanceled() {
        return new AnalyticsEvent("transfer_canceled", null);
    }


    public static AnalyticsEvent packageListClicked(Package.FolderType currentFolder) {
        Map<String, Object> params = new ArrayMap<>(1);
        // A null folder throws NullPointerException at name().
        params.put("folder_type", currentFolder.name().toLowerCase(Locale.ROOT));

        return new AnalyticsEvent("package_list_clicked", params);
    }

    public static AnalyticsEvent packageDetailsClicked() {
        return new AnalyticsEvent("package_details_clicked", null);
    }

    public static AnalyticsEvent downloadsListClicked() {
        return new AnalyticsEvent("download_list_clicked", null);
    }

    public static AnalyticsEvent transferListClicked() {
        return new AnalyticsEvent("transfer_list_clicked", null);
    }

    public static AnalyticsEvent settingsClicked() {
        return new AnalyticsEvent("settings_clicked", null);
    }

    public static AnalyticsEvent settingsGeneralClicked() {
        return new AnalyticsEvent("settings_general_clicked", null);
    }

    public static AnalyticsEvent settingsAccountClicked() {
        return new AnalyticsEvent("settings_account_clicked", null);
    }

    public static AnalyticsEvent helpClicked() {
        return new AnalyticsEvent("help_clicked", null);
    }

    public static AnalyticsEvent packageComposeClicked() {
        return new AnalyticsEvent("package_compose_clicked", null);
    }

    public static Event fileListClicked() {
        return new AnalyticsEvent("file_list_clicked", null);
    }

    public static Event sharedFile() {
        return new AnalyticsEvent("share_file", null);
    }

    public static AnalyticsEvent packageComposeStarted() {
        return new AnalyticsEvent("package_compose_started", null);
    }

    public static AnalyticsEvent packageComposeCompleted() {
        return new AnalyticsEvent("package_compose_completed", null);
    }

    /**
     * Like the other simple events, these five differ only in their event string and carry null
     * params.
     */
    public static Event segmentSendFile() {
        return new AnalyticsEvent("segment_send_file", null);
    }

    public static Event segmentUploadFile() {
        return new AnalyticsEvent("segment_upload_file", null);
    }

    public static Event segmentDownloadFile() {
        return new AnalyticsEvent("segment_download_file", null);
    }

    public static Event segmentUploadPackageFile() {
        return new AnalyticsEvent("segment_upload_package_file", null);
    }

    public static Event segmentDownloadPackageFile() {
        return new AnalyticsEvent("segment_download_package_file", null);
    }
}
