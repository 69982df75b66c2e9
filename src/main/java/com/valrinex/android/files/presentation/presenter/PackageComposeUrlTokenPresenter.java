/*
 * Drives the package compose screen when it is opened from a URL token. init runs the base setup,
 * starts the invite request, loads attachments and sets the send button, all without waiting for
 * the invite. The inner observer times the request with a Firebase Performance trace. It rejects
 * an expired invite with a toast and an exit. Otherwise it stores the invite, workspace and
 * dropbox in inherited fields, and on first init it picks exactly one recipient from the invite's
 * purpose.
 */
package com.valrinex.android.files.presentation.presenter;

import android.os.Bundle;

import com.valrinex.android.files.R;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.manager.DownloadAttachmentQueueManager;
import com.valrinex.android.files.domain.interactor.usecase.GetUrlTokenInviteForPackageSubmissionUseCase;
import com.valrinex.android.files.domain.interactor.usecase.transfer.CreateTransferUploadForPackageFilesUseCase;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.UrlToken;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;
import com.valrinex.android.files.presentation.ui.helper.MetadataHelper;
import com.valrinex.android.files.presentation.ui.helper.NameHelper;
import com.valrinex.android.files.presentation.ui.view.PackageComposeView;
import com.google.firebase.perf.FirebasePerformance;

import java.util.Collections;

import javax.inject.Inject;

public class PackageComposeUrlTokenPresenter extends PackageComposePresenter {

    private final GetUrlTokenInviteForPackageSubmissionUseCase getUrlTokenInviteForPackageSubmissionUseCase;

    @Inject
    public PackageComposeUrlTokenPresenter(Credentials credentials, CreateTransferUploadForPackageFilesUseCase packageFilesUseCase, DownloadAttachmentQueueManager downloadAttachmentQueueManager, GetUrlTokenInviteForPackageSubmissionUseCase getUrlTokenInviteForPackageSubmissionUseCase, FirebasePerformance firebasePerformance) {
        // The base constructor takes the dependencies in a different order from this constructor's
        // parameters, and the invite use case is not passed up at all, so only this class holds
        // it.
        super(credentials, downloadAttachmentQueueManager, firebasePerformance, packageFilesUseCase);
        this.getUrlTokenInviteForPackageSubmissionUseCase = getUrlTokenInviteForPackageSubmissionUseCase;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed here after the base teardown because the invite use case is held only by this
        // subclass's private field.
        getUrlTokenInviteForPackageSubmissionUseCase.dispose();
    }

    @Override
    public void init(String workspaceId,
                     String dropboxId,
                     String organization,
                     String urlTokenValue,
                     String[] attachmentUris) {
        super.init(workspaceId, dropboxId, organization, urlTokenValue, attachmentUris);

        // Params(true) is the use case's single argument; the result reaches
        // GetUrlTokenInviteSubscriber, whose resolution is built from the view context and the
        // base resolver.
        getUrlTokenInviteForPackageSubmissionUseCase.execute(new GetUrlTokenInviteSubscriber(new PackageComposePresenter.LoadPackageComposeResolution(view.getViewContext(), getBaseResolver())), new GetUrlTokenInviteForPackageSubmissionUseCase.Params(true));
        initAttachments(attachmentUris);
        // Evaluated before any recipient exists; addRecipient checks the button state again once
        // one is set.
        view.setSendNextButtonEnabled(shouldEnableSendNextButton());
    }

    @Override
    protected void performFinishedLoadingCheck() {
        // invite is assigned only in onSuccess for an unexpired invite, so before that, and after
        // an expired one, the view stays in the loading state.
        if (invite == null) {
            view.showLoading();
        } else {
            view.showContent();
        }
    }

    private void addRecipient(Contact contact) {

        // Replaces any earlier recipients with exactly one contact; the list from singletonList is
        // immutable, so adding to sendToRecipients later throws UnsupportedOperationException.
        sendToRecipients = Collections.singletonList(contact);

        if (contact.type() == Contact.Type.DROPBOX) {
            Bundle bundle = MetadataHelper.dropboxMetaDataValueListToBundle(currentDropbox.metadataValues());
            // When the helper returns null the previously held metadataBundle is kept rather than
            // cleared.
            if (bundle != null) {
                metadataBundle = bundle;
            }
            view.setupView(currentDropbox.hasMetadata(), currentDropbox.metadata(), currentDropbox.metadataValues());
        }

        view.setSendNextButtonEnabled(shouldEnableSendNextButton());
    }

    private class GetUrlTokenInviteSubscriber extends SimpleSingleObserver<UrlTokenInvite> {

        public GetUrlTokenInviteSubscriber(PackageComposePresenter.LoadPackageComposeResolution resolution) {
            super(resolution);
        }


        @Override
        public void onStart() {
            // trace is an inherited field shared with onSuccess, which stops this same instance
            // when the invite arrives.
            trace = firebasePerformance.newTrace("package_compose_urltoken");
            trace.start();
        }

        @Override
        public void onSuccess(UrlTokenInvite urlTokenInvite) {
            trace.stop();
            // Returns before invite or any workspace and dropbox fields are assigned, so nothing
            // from an expired invite is kept.
            if (urlTokenInvite.hasExpired()) {
                view.showToast(view.getViewContext().getString(R.string.error_invite_expired));
                view.exitView();
                return;
            }

            invite = urlTokenInvite;
            // Content is shown before the workspace and dropbox fields below are updated.
            performFinishedLoadingCheck();

            currentWorkspace = urlTokenInvite.workspace();
            workspaceId = urlTokenInvite.workspace().id();
            currentDropbox = urlTokenInvite.dropbox();


            // Only the first init chooses a recipient: for SEND_PACKAGE_TO_DROPBOX the invite's
            // dropbox becomes the contact, so currentDropbox must be non-null there; any other
            // purpose uses the invite's user, and addRecipient then leaves the dropbox untouched.
            if (isFirstInit()) {
                if (urlTokenInvite.purpose() == UrlToken.Purpose.SEND_PACKAGE_TO_DROPBOX) {
                    Contact contact = Contact.builder().id(currentDropbox.id()).type(Contact.Type.DROPBOX).dropbox(currentDropbox).build();
                    addRecipient(contact);
                    view.renderRecipient(NameHelper.getContactName(view.getViewContext(), contact), false, true);
                } else {
                    Contact contact = Contact.builder().id(invite.user().id()).type(Contact.Type.USER).user(invite.user()).build();
                    addRecipient(contact);
                    view.renderRecipient(NameHelper.getContactName(view.getViewContext(), contact), false, true);
                }
            } else {
                // On a later init no recipient is rebuilt; the metadata form is refilled from the
                // retained metadataBundle, passing false and nulls when the invite carried no
                // dropbox.
                view.setupView(currentDropbox != null && currentDropbox.hasMetadata(),
                        currentDropbox != null ? currentDropbox.metadata() : null,
                        currentDropbox != null ? MetadataHelper.bundleToDropboxMetaDataValueList(currentDropbox, metadataBundle) : null);
            }

        }

    }

}
