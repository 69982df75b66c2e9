/*
 * Creates a local package addressed through a URL-token invite, then queues the upload of its
 * files with no credentials attached. build derives the sender from the invite's URL token and a
 * single recipient from the invite's purpose. createPackageAndTransfer then stores the package
 * through PackageRepository and, only after that step emits, adds an UPLOAD transfer to
 * TransferQueueManager. The workspace id comes from the invite rather than from Params. The class
 * is marked @Deprecated, and CreateTransferUploadForPackageFilesUseCase also handles invites when
 * its own invite parameter is set.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.mapper.DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

@Deprecated
public class CreateTransferUploadForPackageFilesFromUrlTokenUseCase extends CompletableUseCase<CreateTransferUploadForPackageFilesFromUrlTokenUseCase.Params> {

    private final PackageRepository                                              packageRepository;
    private final TransferQueueManager transferQueueManager;
    /**
     * Created in the constructor rather than injected, so the factory supplies only the four
     * constructor arguments.
     */
    private final DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer
        dropboxMetaDataValueToDropboxMetaDataValueEntityTransformer;

    @Inject
    public CreateTransferUploadForPackageFilesFromUrlTokenUseCase(
        @Named("scheduler.io") Scheduler executionScheduler,
        @Named("scheduler.main_thread") Scheduler observingScheduler,
        PackageRepository packageRepository,
        TransferQueueManager transferQueueManager
    ) {
        super(executionScheduler, observingScheduler);
        this.packageRepository = packageRepository;
        this.transferQueueManager = transferQueueManager;
        this.dropboxMetaDataValueToDropboxMetaDataValueEntityTransformer = new DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer();
    }

    @Override
    protected Completable build(Params params) {
        // Both contact lookups run at the moment build is called, not at subscription. An
        // unsupported invite purpose therefore throws IllegalStateException from build itself
        // instead of reaching the subscriber as an error.
        ContactEntity senderContact = getSenderContact(params.invite);
        List<ContactEntity> recipientContactList = getRecipientContactList(params.invite);
        return createPackageAndTransfer(params, senderContact, recipientContactList);
    }

    private Completable createPackageAndTransfer(Params params, ContactEntity senderContact,
                                                 List<ContactEntity> recipientContactList) {
        // The bcc list and the trailing extra-fields argument are null in this flow. If package
        // creation fails, the error propagates and the transfer is never queued.
        return packageRepository.createDbLocalPackage(params.uuid, senderContact, recipientContactList, null,
                params.invite.workspace().id(), params.title, params.message,
                getDropboxMetadataEntityList(params.metaDataValues), params.encryptionPassphrase,
                null).flatMapCompletable(packageId ->
                                             Completable.fromAction(() -> {
                                                 // Uses a different add overload from the other
                                                 // upload use cases. Credentials are null and the
                                                 // invite's URL token value follows them, then come
                                                 // the uuid string and title, two nulls, the
                                                 // attachment paths and the invite's workspace id.
                                                 transferQueueManager.add(params.uuid,
                                                                                                    TransferEntity.State.READY,
                                                                                                    TransferEntity.Direction.UPLOAD,
                                                                                                    
                                                                                                    null,
                                                                                                    params.invite.urlToken().value(),
                                                                                                    params.uuid.toString(), params.title, null,
                                                                           null,
                                                                                                    getAttachmentUris(
                                                                                                        params.attachmentList),
                                                                           params.invite.workspace()
                                                                               .id());
                                             }));
    }

    /**
     * The sender carries only the URL token id and the URL_TOKEN type, with no name or email.
     */
    private ContactEntity getSenderContact(UrlTokenInvite invite) {
        return ContactEntity.builder().id(invite.urlToken().id()).type(ContactEntity.Type.URL_TOKEN).build();
    }

    /**
     * Always yields exactly one recipient. Its id and name come from the invite's user or its
     * dropbox, but in both cases the expiry is taken from the URL token, not from the recipient.
     */
    private List<ContactEntity> getRecipientContactList(UrlTokenInvite invite) {
        List<ContactEntity> recipientContactList = new ArrayList<>();
        switch (invite.purpose()) {
            case SEND_PACKAGE_TO_USER:
                recipientContactList.add(ContactEntity.builder().id(invite.user().id()).type(ContactEntity.Type.USER).name(invite.user().name())
                        .expiresAt(invite.urlToken().expiresAt()).build());
                break;
            case SEND_PACKAGE_TO_DROPBOX:
                recipientContactList.add(ContactEntity.builder().id(invite.dropbox().id()).type(ContactEntity.Type.DROPBOX).name(invite.dropbox().name())
                        .expiresAt(invite.urlToken().expiresAt()).build());
                break;
            // Any purpose other than the two handled above ends here, before any package is
            // created.
            default:
                throw new IllegalStateException("Invite is neither USER or DROPBOX");
        }
        return recipientContactList;
    }

    private List<String> getAttachmentUris(List<Afile> attachmentList) {
        List<String> attachmentUris = null;
        if (attachmentList != null) {
            attachmentUris = new ArrayList<>();
            for (Afile afile : attachmentList) {
                attachmentUris.add(Uri.parse(afile.localUriString()).getPath());
            }
        }
        return attachmentUris;
    }

    /**
     * The conversion, including what happens when metaDataValues is null, is left entirely to the
     * transformer.
     */
    private List<DropboxMetadataValueEntity> getDropboxMetadataEntityList(List<DropboxMetadataValue> metaDataValues) {
        return dropboxMetaDataValueToDropboxMetaDataValueEntityTransformer.transform(metaDataValues);
    }

    public static final class Params {
        private final UUID                     uuid;
        private final UrlTokenInvite    invite;
        private final String                title;
        private final String                message;
        private final List<Afile> attachmentList;
        private final String                   encryptionPassphrase;
        private final List<DropboxMetadataValue> metaDataValues;

        public Params(@NonNull UUID uuid, @NonNull UrlTokenInvite invite, @NonNull String title, String message,
                      @NonNull List<Afile> attachmentList, String encryptionPassphrase, List<DropboxMetadataValue> metaDataValues) {
            this.uuid = uuid;
            this.invite = invite;
            this.title = title;
            this.message = message;
            this.attachmentList = attachmentList;
            this.encryptionPassphrase = encryptionPassphrase;
            this.metaDataValues = metaDataValues;
        }
    }
}
