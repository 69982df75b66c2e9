/*
 * Holds the state of a package being composed: title, message, passphrase, retention settings,
 * dropbox metadata values, recipients and an attachment queue manager. The plain values survive
 * recreation through the saved-instance Bundle. The queue manager and recipient lists are kept in
 * static maps keyed by a per-package UUID, and only that UUID goes into the Bundle. onCreate must
 * run first, because it sets the UUID, the manager and the lists; onResume then subscribes to
 * queue events that refresh attachment rows and the size text, and onPause or onDestroy disposes
 * that subscription. createPackage runs its validations in a fixed order and either starts the
 * upload use case, whose completion clears this package's static entries, or shows a toast for the
 * first check that failed.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.ExitViewUIResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Dropbox;
import com.valrinex.android.files.presentation.model.Progress;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.helper.MetadataHelper;
import com.valrinex.android.files.presentation.ui.view.PackageComposeView;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Subclasses must implement performFinishedLoadingCheck and may override the empty hooks init,
 * handleAuthError and onReadContactsDialogContinue.
 */
public abstract class PackageComposePresenter extends BaseMainPresenter<PackageComposeView> {

    /**
     * These static maps are shared by every instance in the process and are keyed by package UUID,
     * so they outlive presenter recreation. Entries are removed only per key by cleanPackageData.
     * Whether this map holds an entry for the current UUID is also what isFirstInit reports.
     */
    private static Map<UUID, DownloadAttachmentQueueManager> downloadAttachmentQueueManagerMap;
    private static Map<UUID, List<Contact>> sendToRecipientMap;
    private static Map<UUID, List<Contact>> bccRecipientMap;

    /**
     * Bundle keys for the values that onSaveInstanceState writes and onCreate reads back.
     */
    private static final String SIS_PACKAGE_UUID = "SIS_PACKAGE_UUID";
    private static final String SIS_TITLE = "SIS_TITLE";
    private static final String SIS_MESSAGE = "SIS_MESSAGE";
    private static final String SIS_ENCRYPTION_PASSPHRASE = "SIS_ENCRYPTION_PASSPHRASE";
    private static final String SIS_CONTENT_RETENTION_DURATION_ENABLED = "SIS_CONTENT_RETENTION_DURATION_ENABLED";
    private static final String SIS_CONTENT_RETENTION_DURATION = "SIS_CONTENT_RETENTION_DURATION";
    private static final String SIS_DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION = "SIS_DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION";
    private static final String SIS_METADATA_VALUES = "SIS_METADATA_VALUES";

    protected final Credentials credentials;
    protected final FirebasePerformance firebasePerformance;
    protected UrlTokenInvite invite;
    protected Workspace currentWorkspace;
    protected boolean isDropboxSubmissionLinkPackage = false;
    protected Dropbox currentDropbox;
    protected String workspaceId;
    protected String title;
    protected String message;
    protected String encryptionPassphrase;
    protected boolean contentRetentionDurationEnabled;
    /**
     * Null means no retention was chosen; setContentRetentionDuration converts from days, and
     * getContentRetentionDuration converts back, truncating to whole days.
     */
    protected Long contentRetentionDuration; // In seconds
    protected boolean deletePackageContentAfterDownloadDuration;
    /**
     * Maps each dropbox metadata field name to a String array of its values; a field with no value
     * has no key, which validateMetadata treats as missing.
     */
    protected Bundle metadataBundle = new Bundle();
    protected List<Contact> sendToRecipients;
    protected List<Contact> bccRecipients;
    protected Trace trace;
    /**
     * The injected manager is used only when the static map has no manager stored for this package
     * UUID.
     */
    private final DownloadAttachmentQueueManager downloadAttachmentQueueManagerTemp;
    protected DownloadAttachmentQueueManager downloadAttachmentQueueManager;
    private AddAttachmentsSubscriber addAttachmentsSubscriber;
    /**
     * Identifies this compose session across recreation and is the key into all three static maps.
     */
    private UUID packageUUID;
    private final CreateTransferUploadForPackageFilesUseCase createTransferUploadForPackageFilesUseCase;

    public PackageComposePresenter(Credentials credentials,
                                   DownloadAttachmentQueueManager downloadAttachmentQueueManager,
                                   FirebasePerformance firebasePerformance,
                                   CreateTransferUploadForPackageFilesUseCase createTransferUploadForPackageFilesUseCase) {
        this.credentials = credentials;
        this.downloadAttachmentQueueManagerTemp = downloadAttachmentQueueManager;
        this.firebasePerformance = firebasePerformance;
        this.createTransferUploadForPackageFilesUseCase = createTransferUploadForPackageFilesUseCase;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new session gets a fresh random UUID, while a recreated one reads its saved UUID back
        // so it can find its stored manager and recipients.
        if (savedInstanceState == null) {
            packageUUID = UUID.randomUUID();
        } else {
            packageUUID = (UUID) savedInstanceState.getSerializable(SIS_PACKAGE_UUID);
        }
        // isFirstInit depends on packageUUID, so this check must come after the UUID is set. A
        // freshly generated UUID has no map entry, so isFirstInit is true whenever
        // savedInstanceState is null, and the Bundle reads below only run on a restore.
        if (!isFirstInit()) {
            title = savedInstanceState.getString(SIS_TITLE);
            message = savedInstanceState.getString(SIS_MESSAGE);
            encryptionPassphrase = savedInstanceState.getString(SIS_ENCRYPTION_PASSPHRASE);
            contentRetentionDurationEnabled = savedInstanceState.getBoolean(SIS_CONTENT_RETENTION_DURATION_ENABLED, false);
            // The duration is a nullable Long, so it is read only when it was saved; getLong would
            // otherwise yield 0 and turn "unset" into zero seconds.
            if (savedInstanceState.containsKey(SIS_CONTENT_RETENTION_DURATION)) {
                contentRetentionDuration = savedInstanceState.getLong(SIS_CONTENT_RETENTION_DURATION);
            }
            deletePackageContentAfterDownloadDuration = savedInstanceState.getBoolean(SIS_DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION, false);
            // Replaces the default empty Bundle with the metadata values that were saved.
            metadataBundle = savedInstanceState.getBundle(SIS_METADATA_VALUES);
        }
        // Both calls need the UUID set above; each restores objects from the static maps or
        // creates fresh ones.
        restoreOrInitDownloadQueueManager(packageUUID);
        restoreOrInitRecipients(packageUUID);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the UUID goes into the Bundle. The save calls below park the queue manager and
        // recipient lists in the static maps under that UUID, so onCreate can find them again.
        outState.putSerializable(SIS_PACKAGE_UUID, packageUUID);
        outState.putString(SIS_TITLE, title);
        outState.putString(SIS_MESSAGE, message);
        outState.putString(SIS_ENCRYPTION_PASSPHRASE, encryptionPassphrase);
        outState.putBoolean(SIS_CONTENT_RETENTION_DURATION_ENABLED, contentRetentionDurationEnabled);
        // A null duration is left out, so after a restore containsKey is false and the field stays
        // null.
        if (contentRetentionDuration != null) {
            outState.putLong(SIS_CONTENT_RETENTION_DURATION, contentRetentionDuration);
        }
        outState.putBoolean(SIS_DELETE_PACKAGE_CONTENT_AFTER_DOWNLOAD_DURATION, deletePackageContentAfterDownloadDuration);
        outState.putBundle(SIS_METADATA_VALUES, metadataBundle);
        saveDownloadQueueManager(packageUUID);
        saveRecipients(packageUUID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new subscriber is built on every resume because onPause disposed the previous one.
        // Each event from the queue updates one attachment row and the package size text.
        addAttachmentsSubscriber = new AddAttachmentsSubscriber(new AddAttachmentsResolution(view.getViewContext(), getBaseResolver()));
        downloadAttachmentQueueManager.getEventObservable()
                .subscribe(addAttachmentsSubscriber);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The subscriber is only created in onResume, so it can still be null here.
        if (addAttachmentsSubscriber != null) {
            addAttachmentsSubscriber.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (addAttachmentsSubscriber != null) {
            addAttachmentsSubscriber.dispose();
        }
    }

    @Override
    public void unbindView() {
        super.unbindView();
        createTransferUploadForPackageFilesUseCase.dispose();
    }

    /**
     * Empty here; subclasses supply the loading logic.
     */
    public void init(String workspaceId,
                     String dropboxId,
                     String organization,
                     String urlTokenValue,
                     String[] attachmentUris) {
    }

    protected void handleAuthError() {
    }

    /**
     * True when no manager has been saved for this UUID. That is the case on the first onCreate of
     * a package and again after cleanPackageData removed the entry.
     */
    public boolean isFirstInit() {
        return downloadAttachmentQueueManagerMap == null ||
                downloadAttachmentQueueManagerMap.get(packageUUID) == null;
    }

    /**
     * The manager's items are reset before the reference is dropped. Afterwards the manager field
     * is null, so attachment-related methods need a fresh onCreate before they are used again.
     */
    public void cleanPackageData() {
        cleanRecipients(packageUUID);
        downloadAttachmentQueueManager.reset();
        cleanDownloadQueueManager(packageUUID);
    }

    public void onReadContactsDialogContinue(boolean granted) {
    }

    public void setTitle(String title) {
        // An empty string is stored as null, so validateFields only checks null and length. The
        // send button state is recomputed because it depends on both title and recipients.
        this.title = TextUtils.isEmpty(title) ? null : title;
        view.setSendNextButtonEnabled(shouldEnableSendNextButton());
    }

    public void setMessage(String title) {
        // An empty string is stored as null; the message does not affect the send button.
        this.message = TextUtils.isEmpty(title) ? null : title;
    }

    public boolean getExternalPackageSendingAllowed() {
        return currentWorkspace != null ? currentWorkspace.externalPackageSendingAllowed() : false;
    }

    public boolean hasRecipients() {
        // True if either the send-to list or the BCC list has at least one contact, the same rule
        // validateRecipients applies.
        return (sendToRecipients != null && sendToRecipients.size() > 0 || (bccRecipients != null && bccRecipients.size() > 0));
    }

    public Contact getSendToRecipient() {
        return getRecipient(0, true);
    }

    /**
     * Returns null instead of throwing when the chosen list is null or the index is at or past its
     * end.
     */
    public Contact getRecipient(int index, boolean sendTo) {
        Contact contact = null;
        if (sendTo) {
            if (sendToRecipients != null && index < sendToRecipients.size()) {
                contact = sendToRecipients.get(index);
            }
        } else {
            if (bccRecipients != null && index < bccRecipients.size()) {
                contact = bccRecipients.get(index);
            }
        }
        return contact;
    }

    /**
     * Sums the sizes of the queued attachments, counting a null size as 0. For example, three
     * files of 1000, null and 500 bytes give a count of 3 and a total of 1500 for the formatter.
     */
    public String getPackageSizeText() {
        long totalSize = 0;
        List<Afile> attachments = downloadAttachmentQueueManager.getItems();
        if (attachments != null) {
            for (Afile afile : attachments) {
                totalSize += afile.size() != null ? afile.size() : 0;
            }
        }

        return FormattingHelper.getFormattedAttachmentInfo(
                view.getViewContext(),
                attachments != null ? attachments.size() : 0,
                totalSize
        );
    }

    public Workspace getWorkspace() {
        return this.currentWorkspace;
    }

    public void onFilesSelected(List<Uri> fileUris) {
        onFilesSelected(fileUris, downloadAttachmentQueueManager);
    }

    public void loadAttachments() {
        view.setAttachmentItems(downloadAttachmentQueueManager.getItems());
    }

    public void removeAttachment(Afile afile) {
        // The manager removes items by id, so the Afile is first mapped to its id. The size text
        // is then refreshed because the total has changed.
        downloadAttachmentQueueManager.remove(downloadAttachmentQueueManager.getItemId(afile));
        view.setPackageSizeText(getPackageSizeText());
    }

    public boolean packageHasContent() {
        // Recipients only count toward content for non-URL_TOKEN credentials and
        // non-submission-link packages.
        boolean recipientsValid = credentials.type() != Credentials.Type.URL_TOKEN &&
                !isDropboxSubmissionLinkPackage &&
                validateRecipients();
        // A non-empty title or a non-empty message counts as content.
        boolean validFieldsAndMessage = validateFields() || (message != null && message.length() > 0);
        boolean attachmentsValid = downloadAttachmentQueueManager.getItems() != null &&
                downloadAttachmentQueueManager.getItems()
                        .size() > 0;
        boolean metadataValid = false;
        if (isDropboxSubmissionLinkPackage &&
                currentDropbox != null &&
                currentDropbox.hasMetadata() &&
                metadataBundle != null) {
            for (int i = 0; i < currentDropbox.metadata().size(); i++) {
                if (metadataBundle.containsKey(currentDropbox.metadata().get(i).name())) {
                    break;
                }
            }
            metadataValid = true;
        }
        // Any single one of the four conditions is enough for the package to count as having
        // content.
        return recipientsValid ||
                validFieldsAndMessage ||
                attachmentsValid ||
                metadataValid;
    }

    public void createPackage() {
        // The button is disabled first so that repeated taps cannot start two uploads. It is
        // re-enabled on a validation failure below, or by CreatePackageResolution when the upload
        // fails.
        view.setSendNextButtonEnabled(false);

        Long contentRetentionDurationSeconds = null;
        // Retention is sent only for ACCOUNT credentials with the option enabled and a value set,
        // and it is clamped to the workspace maximum. For example, a user value of 2592000 s (30
        // days) with a workspace limit of 604800 s (7 days) sends 604800; with no workspace limit
        // the user value is sent as is.
        if (credentials.type() == Credentials.Type.ACCOUNT && this.contentRetentionDurationEnabled && this.contentRetentionDuration != null) {
            contentRetentionDurationSeconds = this.currentWorkspace.contentRetentionDuration() != null ?
                    Math.min(this.contentRetentionDuration, this.currentWorkspace.contentRetentionDuration()) :
                    this.contentRetentionDuration;
        }

        // && short-circuits in this order, so validateMetadata, which also marks missing fields in
        // the view, runs only once the earlier checks pass.
        if (validateFields() &&
                validateRecipients() &&
                validateHasAttachments(downloadAttachmentQueueManager) &&
                validateAttachments(downloadAttachmentQueueManager) &&
                validateMetadata()) {
            // On completion, CreatePackageSubscriber clears this package's data and notifies the
            // view. The delete-after-download value is taken from the workspace, and only when the
            // user enabled it under ACCOUNT credentials. The metadata Bundle is converted into the
            // dropbox value list here.
            createTransferUploadForPackageFilesUseCase.execute(
                    new CreatePackageSubscriber(new CreatePackageResolution(view.getViewContext(), getBaseResolver())),
                    new CreateTransferUploadForPackageFilesUseCase.Params(
                            packageUUID,
                            invite,
                            workspaceId,
                            title,
                            message,
                            sendToRecipients,
                            bccRecipients,
                            downloadAttachmentQueueManager.getItems(),
                            encryptionPassphrase,
                            contentRetentionDurationSeconds,
                            credentials.type() == Credentials.Type.ACCOUNT && deletePackageContentAfterDownloadDuration ?
                                    currentWorkspace.deletePackageContentAfterDownloadDuration() :
                                    null,
                            MetadataHelper.bundleToDropboxMetaDataValueList(currentDropbox, metadataBundle)
                    )
            );
        } else {
            // The same checks are re-run in the same order so that the toast names the first one
            // that failed; the generic message is kept only if none of them fails on this second
            // pass.
            String errorMessage = view.getViewContext()
                    .getString(R.string.unable_to_send_package);
            if (!validateFields()) {
                errorMessage = view.getViewContext()
                        .getString(R.string.error_empty_title);
            } else if (!validateRecipients()) {
                errorMessage = view.getViewContext()
                        .getString(R.string.error_empty_recipients);
            } else if (!validateHasAttachments(downloadAttachmentQueueManager)) {
                errorMessage = view.getViewContext()
                        .getString(R.string.error_empty_attachments);
            } else if (!validateAttachments(downloadAttachmentQueueManager)) {
                errorMessage = view.getViewContext()
                        .getString(R.string.error_invalid_attachments);
            } else if (!validateMetadata()) {
                errorMessage = view.getViewContext()
                        .getString(R.string.error_missing_metadata);
            }
            view.setSendNextButtonEnabled(true);
            view.showToast(errorMessage);
        }
    }

    public boolean enablePackageOptions() {
        // Under ACCOUNT credentials, options need a loaded workspace; every other credential type
        // always enables them.
        switch (credentials.type()) {
            case ACCOUNT:
                return this.currentWorkspace != null;
            default:
                return true;
        }
    }

    public String getEncryptionPassphrase() {
        return encryptionPassphrase;
    }

    public void setEncryptionPassphrase(String passphrase) {
        encryptionPassphrase = TextUtils.isEmpty(passphrase) ? null : passphrase;
    }

    public void setContentRetentionDurationEnabled(boolean enabled) {
        this.contentRetentionDurationEnabled = enabled;
    }

    public boolean getContentRetentionDurationEnabled() {
        return contentRetentionDurationEnabled;
    }

    public Integer getContentRetentionDuration() {
        // Seconds are converted to whole days by truncation; for example, 90000 s gives 1.
        return contentRetentionDuration == null ?
                null :
                (int) TimeUnit.SECONDS.toDays(contentRetentionDuration);
    }

    public void setContentRetentionDuration(String days) {
        // The day string is parsed with Integer.parseInt, so non-numeric input throws
        // NumberFormatException. For example, "7" is stored as 604800 seconds.
        this.contentRetentionDuration = TextUtils.isEmpty(days) ? null : TimeUnit.DAYS.toSeconds(Integer.parseInt(days));
    }

    public boolean getDeletePackageContentAfterDownloadDuration() {
        return this.deletePackageContentAfterDownloadDuration;
    }

    public void setDeletePackageContentAfterDownloadDuration(boolean deletePackageContentAfterDownloadDuration) {
        this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
    }

    public boolean showExpirationSettings() {
        // Expiration settings are shown only for ACCOUNT credentials, only when no dropbox is set,
        // and only when the workspace allows package-level expirations.
        switch (credentials.type()) {
            case ACCOUNT:
                return this.currentDropbox == null && this.currentWorkspace.allowPackageLevelExpirations();
            case URL_TOKEN:
            default:
                return false;
        }
    }

    public Integer getDefaultContentRetentionDuration() {
        // Falls back to 7 days when the workspace has no retention; otherwise the workspace's
        // seconds are converted to whole days.
        return getHasDefaultContentRetentionDuration() ? (int) TimeUnit.SECONDS.toDays(this.currentWorkspace.contentRetentionDuration()) : 7;
    }

    public boolean getHasDefaultContentRetentionDuration() {
        return currentWorkspace.contentRetentionDuration() != null;
    }

    /**
     * These public overloads ignore events while no dropbox is loaded; position indexes into
     * dropbox.metadata().
     */
    public void onMetaDataTextChanged(int position, String value) {
        if (currentDropbox != null) {
            onMetaDataTextChanged(currentDropbox, position, value);
        }
    }

    public void onMetaDataItemSelected(int position, String value) {
        if (currentDropbox != null) {
            onMetaDataItemSelected(currentDropbox, position, value);
        }
    }

    public void onMetaDataCheckboxChanged(int position, String value, boolean checked) {
        if (currentDropbox != null) {
            onMetaDataCheckboxChanged(currentDropbox, position, value, checked);
        }
    }

    public void onMetaDataDateSet(int position, String isoDate) {
        if (currentDropbox != null) {
            onMetaDataDateSet(currentDropbox, position, isoDate);
        }
    }

    protected abstract void performFinishedLoadingCheck();

    protected void initAttachments(String[] fileList) {
        // On first init, the string list is parsed into URIs and queued. On a restore the manager
        // already holds the items, so only the view list is refilled and nothing is queued twice.
        if (isFirstInit()) {
            if (fileList != null) {
                List<Uri> fileUriList = new ArrayList<>();
                for (String file : fileList) {
                    fileUriList.add(Uri.parse(file));
                }
                onFilesSelected(fileUriList);
            }
        } else {
            loadAttachments();
        }
    }

    protected void onMetaDataTextChanged(Dropbox dropbox, int position, String value) {
        // Metadata values are always stored as String arrays. An empty value removes the key, so
        // validateMetadata treats the field as unfilled.
        if (TextUtils.isEmpty(value)) {
            metadataBundle.remove(dropbox.metadata().get(position).name());
        } else {
            metadataBundle.putStringArray(dropbox.metadata().get(position).name(), new String[]{value});
        }
    }

    protected void onMetaDataItemSelected(Dropbox dropbox, int position, String value) {
        if (TextUtils.isEmpty(value)) {
            metadataBundle.remove(dropbox.metadata().get(position).name());
        } else {
            metadataBundle.putStringArray(dropbox.metadata().get(position).name(), new String[]{value});
        }
    }

    protected void onMetaDataCheckboxChanged(Dropbox dropbox, int position, String value, boolean checked) {
        List<String> list;
        // The stored array is copied into an ArrayList because Arrays.asList returns a fixed-size
        // list that cannot be added to or removed from.
        if (metadataBundle.containsKey(dropbox.metadata().get(position).name())) {
            list = new ArrayList<>(Arrays.asList(metadataBundle.getStringArray(dropbox.metadata().get(position).name())));
        } else {
            list = new ArrayList<>();
        }

        // Checking appends the value and unchecking removes its first equal entry. For example,
        // ["a"] plus a checked "b" gives ["a","b"]; unchecking "a" then gives ["b"].
        if (checked) {
            list.add(value);
        } else {
            list.remove(value);
        }

        // An empty selection removes the key instead of storing an empty array, so required
        // checkboxes with nothing ticked count as missing.
        if (list.isEmpty()) {
            metadataBundle.remove(dropbox.metadata().get(position).name());
        } else {
            metadataBundle.putStringArray(dropbox.metadata().get(position).name(), list.toArray(new String[list.size()]));
        }
    }

    protected void onMetaDataDateSet(Dropbox dropbox, int position, String isoDate) {
        // The date is stored as a one-element array holding the ISO string; an empty date clears
        // the field.
        if (TextUtils.isEmpty(isoDate)) {
            metadataBundle.remove(dropbox.metadata().get(position).name());
        } else {
            metadataBundle.putStringArray(dropbox.metadata().get(position).name(), new String[]{isoDate});
        }
    }

    protected void onFilesSelected(List<Uri> fileUris, DownloadAttachmentQueueManager downloadAttachmentQueueManager) {
        boolean error = false, duplicateFile = false;
        for (Uri uri : fileUris) {
            // Each URI becomes a LOCAL FILE Afile whose id, nodeId and remote URI are all the URI
            // string, so contains() detects a repeat of the same URI.
            Afile afile = Afile.builder()
                    .id(uri.toString())
                    .nodeId(uri.toString())
                    .remoteUriString(uri.toString())
                    .state(Afile.State.LOCAL)
                    .type(Afile.Type.FILE)
                    .build();

            if (!downloadAttachmentQueueManager.contains(afile)) {
                // A failed add is logged and flagged, and the loop goes on with the remaining
                // URIs.
                try {
                    downloadAttachmentQueueManager.add(afile);
                } catch (Exception e) {
                    Timber.e(e);
                    error = true;
                }
            } else {
                duplicateFile = true;
            }
        }
        // At most one toast is shown after the loop, and a load error takes precedence over a
        // duplicate. For example, picking two files where one is already queued gives only the
        // duplicate toast.
        if (error) {
            view.showToast(view.getResourceString(R.string.error_load_attachments));
        } else if (duplicateFile) {
            view.showToast(view.getResourceString(R.string.duplicate_files_selected));
        }
    }

    protected boolean shouldEnableSendNextButton() {
        // The button needs a title and at least one recipient; attachments and metadata are only
        // checked when sending.
        return validateFields() && validateRecipients();
    }

    protected boolean validateRecipients() {
        return (sendToRecipients != null && sendToRecipients.size() > 0) || (bccRecipients != null && bccRecipients.size() > 0);
    }

    protected boolean validateFields() {
        return title != null && title.length() > 0;
    }

    protected boolean validateHasAttachments(DownloadAttachmentQueueManager downloadAttachmentQueueManager) {
        List<Afile> attachments = downloadAttachmentQueueManager.getItems();
        return attachments != null && attachments.size() > 0;
    }

    protected boolean validateAttachments(DownloadAttachmentQueueManager downloadAttachmentQueueManager) {
        // Every attachment must have SUCCESSFUL progress. An empty list passes, which is why
        // createPackage calls validateHasAttachments before this.
        for (Afile attachment : downloadAttachmentQueueManager.getItems()) {
            if (attachment.progress()
                    .state() != Progress.State.SUCCESSFUL) {
                return false;
            }
        }
        return true;
    }

    protected boolean validateMetadata() {
        // Without a dropbox or without metadata there is nothing to check, so the result is true.
        if (currentDropbox != null && currentDropbox.hasMetadata()) {
            boolean metadataValid = true;
            for (int i = 0; i < currentDropbox.metadata()
                    .size(); i++) {
                // The loop does not stop at the first problem, so every missing required field
                // gets its error shown in the view.
                if (currentDropbox.metadata()
                        .get(i)
                        .required() && !metadataBundle.containsKey(currentDropbox.metadata()
                        .get(i)
                        .name())) {
                    metadataValid = false;
                    view.showRequiredErrorForMetadata(i);
                }
            }
            return metadataValid;
        }
        return true;
    }

    private void saveRecipients(UUID packageUUID) {
        // The maps are created lazily on the first save. They store the current list references,
        // which may be null after cleanRecipients.
        if (sendToRecipientMap == null) {
            sendToRecipientMap = new HashMap<>();
        }
        if (bccRecipientMap == null) {
            bccRecipientMap = new HashMap<>();
        }

        sendToRecipientMap.put(packageUUID, sendToRecipients);
        bccRecipientMap.put(packageUUID, bccRecipients);
    }

    private void restoreOrInitRecipients(UUID packageUUID) {
        if (sendToRecipientMap != null) {
            // A missing entry or map becomes a new empty list, so the recipient fields are
            // non-null after onCreate.
            sendToRecipients = sendToRecipientMap.get(packageUUID);
            if (sendToRecipients == null) {
                sendToRecipients = new ArrayList<>();
            }
        } else {
            sendToRecipients = new ArrayList<>();
        }

        if (bccRecipientMap != null) {
            bccRecipients = bccRecipientMap.get(packageUUID);
            if (bccRecipients == null) {
                bccRecipients = new ArrayList<>();
            }
        } else {
            bccRecipients = new ArrayList<>();
        }
    }

    private void cleanRecipients(UUID packageUUID) {
        // The fields are nulled and this UUID's map entries are dropped, so a later onCreate with
        // the same UUID starts with empty lists.
        sendToRecipients = null;
        bccRecipients = null;

        if (sendToRecipientMap != null) {
            sendToRecipientMap.remove(packageUUID);
        }
        if (bccRecipientMap != null) {
            bccRecipientMap.remove(packageUUID);
        }
    }

    private void saveDownloadQueueManager(UUID packageUUID) {
        if (downloadAttachmentQueueManagerMap == null) {
            downloadAttachmentQueueManagerMap = new HashMap<>();
        }

        downloadAttachmentQueueManagerMap.put(packageUUID, downloadAttachmentQueueManager);
    }

    private void restoreOrInitDownloadQueueManager(UUID packageUUID) {
        if (downloadAttachmentQueueManagerMap != null) {
            // A stored manager was already started, so it is reused as is. start(packageUUID) is
            // called only when the injected manager is taken up.
            downloadAttachmentQueueManager = downloadAttachmentQueueManagerMap.get(packageUUID);
            if (downloadAttachmentQueueManager == null) {
                downloadAttachmentQueueManager = downloadAttachmentQueueManagerTemp;
                downloadAttachmentQueueManager.start(packageUUID);
            }
        } else {
            downloadAttachmentQueueManager = downloadAttachmentQueueManagerTemp;
            downloadAttachmentQueueManager.start(packageUUID);
        }
    }

    private void cleanDownloadQueueManager(UUID packageUUID) {
        // The field is cleared and the map entry removed; isFirstInit becomes true again for this
        // UUID.
        downloadAttachmentQueueManager = null;

        if (downloadAttachmentQueueManagerMap != null) {
            downloadAttachmentQueueManagerMap.remove(packageUUID);
        }
    }

    /**
     * Every handler stops the performance trace first, so a failed load ends its timing, then
     * shows a toast and defers to the exit-view base behavior.
     */
    protected class LoadPackageComposeResolution extends ExitViewUIResolution {

        public LoadPackageComposeResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        private void stopTrace() {
            if (trace != null) {
                trace.stop();
            }
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ex) {
            stopTrace();
            switch (credentials.type()) {
                case ACCOUNT:
                    view.showError();
                    baseResolver.showAuthRequiredSnackbar(ex.getAuthenticationIntent());
                    handleAuthError();
                    return true;
                case URL_TOKEN:
                default:
                    baseResolver.showToast(context.getString(R.string.authentication_required));
                    return super.onNotAuthorizedError(ex);
            }
        }

        @Override
        public boolean onNetworkError(Throwable ex) {
            stopTrace();
            baseResolver.showToast(context.getString(R.string.error_network_package_compose));
            return super.onNetworkError(ex);
        }

        @Override
        public boolean onApiError(ApiException apiException) {
            stopTrace();
            baseResolver.showToast(context.getString(R.string.error_generic_http_error));
            return super.onApiError(apiException);
        }

        @Override
        public boolean onBadRequestError(ApiException ex) {
            stopTrace();
            switch (credentials.type()) {
                case URL_TOKEN:
                    baseResolver.showToast(context.getString(R.string.error_generic_http_error));
                    super.onBadRequestError(ex);
                    return true;
                case ACCOUNT:
                default:
                    baseResolver.showToast(context.getString(R.string.error_generic_http_error));
                    return super.onBadRequestError(ex);
            }
        }

        @Override
        public boolean onNotFoundError(Throwable ex) {
            stopTrace();
            baseResolver.showToast(context.getString(R.string.error_resource_not_found_package_compose));
            return super.onNotFoundError(ex);
        }

        @Override
        public boolean onUnexpectedError(Throwable ex) {
            stopTrace();
            baseResolver.showToast(context.getString(R.string.error_load_compose_view));
            return super.onUnexpectedError(ex);
        }

        @Override
        public boolean onNoPermissionsError(ApiException apiException) {
            stopTrace();
            baseResolver.showToast(context.getString(R.string.error_no_permissions_package_compose));
            return super.onNoPermissionsError(apiException);
        }
    }

    /**
     * Re-enables the send button that createPackage disabled, so the user can try again after a
     * failure.
     */
    protected class CreatePackageResolution extends ToastUIResolution {

        public CreatePackageResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable ex) {
            view.setSendNextButtonEnabled(true);
            baseResolver.showToast(context.getString(R.string.error_send_failed));
            return false;
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ex) {
            view.setSendNextButtonEnabled(true);
            baseResolver.showAuthRequiredSnackbar(ex.getAuthenticationIntent());
            return true;
        }
    }

    /**
     * Every error shows the same add-attachment toast except not-authorized, which shows the auth
     * snackbar. Bad-request and unexpected errors return false; the others return true.
     */
    protected class AddAttachmentsResolution extends ErrorUIResolution {

        public AddAttachmentsResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ex) {

            baseResolver.showAuthRequiredSnackbar(ex.getAuthenticationIntent());
            return true;
        }

        @Override
        public boolean onNetworkError(Throwable ex) {
            baseResolver.showToast(context.getString(R.string.error_add_attachment));
            return true;
        }

        @Override
        public boolean onApiError(ApiException apiException) {
            baseResolver.showToast(context.getString(R.string.error_add_attachment));
            return true;
        }

        @Override
        public boolean onBadRequestError(ApiException ex) {
            baseResolver.showToast(context.getString(R.string.error_add_attachment));
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException apiException) {
            baseResolver.showToast(context.getString(R.string.error_add_attachment));
            return true;
        }

        @Override
        public boolean onNotFoundError(Throwable ex) {
            baseResolver.showToast(context.getString(R.string.error_add_attachment));
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable ex) {
            baseResolver.showToast(context.getString(R.string.error_add_attachment));
            return false;
        }
    }

    protected class CreatePackageSubscriber extends SimpleCompletableObserver {

        public CreatePackageSubscriber(CreatePackageResolution resolution) {
            super(resolution);
        }

        @Override
        public void onComplete() {
            cleanPackageData();
            view.onPackageCreated();
        }
    }

    protected class AddAttachmentsSubscriber extends SimpleObservableObserver<Afile> {

        public AddAttachmentsSubscriber(AddAttachmentsResolution resolution) {
            super(resolution);
        }

        @Override
        public void onNext(Afile afile) {
            view.setAttachmentItem(afile);
            view.setPackageSizeText(getPackageSizeText());
        }
    }
}
