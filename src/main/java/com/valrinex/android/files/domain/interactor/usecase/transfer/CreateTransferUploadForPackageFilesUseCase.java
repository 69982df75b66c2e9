/*
 * Creates a local package and queues its upload, in one of two modes selected by whether
 * Params.invite is null. With an invite, the sender is the invite's URL token, a single recipient
 * comes from the invite's purpose and the bcc list is empty. Without one, the sender is the self
 * user loaded from UserRepository, and recipients and bcc are mapped from the Contact lists. build
 * zips these three Singles into a Triplet, and createPackageAndTransfer stores the package with
 * its retention fields before queueing an UPLOAD transfer. In both modes the injected credentials
 * and Params.workspaceId are used.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.mapper.DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.DropboxMetadataValue;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Triplet;

public class CreateTransferUploadForPackageFilesUseCase extends CompletableUseCase<CreateTransferUploadForPackageFilesUseCase.Params> {

    private final Context context;
    /**
     * Passed to every add call, including in invite mode, whereas the URL-token-only use case
     * passes null in this position.
     */
    private final Credentials                credentials;
    private final PackageRepository                                              packageRepository;
    private final TransferQueueManager transferQueueManager;
    private final DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer
        dropboxMetaDataValueToDropboxMetaDataValueEntityTransformer;
    /**
     * Used only when there is no invite, to load the self user as the sender.
     */
    private final UserRepository userRepository;

    @Inject
    public CreateTransferUploadForPackageFilesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                                      @Named("scheduler.main_thread") Scheduler observingScheduler,
                                                      Context context, Credentials credentials, PackageRepository packageRepository,
                                                      UserRepository userRepository, TransferQueueManager transferQueueManager) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.credentials = credentials;
        this.packageRepository = packageRepository;
        this.userRepository = userRepository;
        this.transferQueueManager = transferQueueManager;
        this.dropboxMetaDataValueToDropboxMetaDataValueEntityTransformer = new DropboxMetaDataValueToDropboxMetaDataValueEntityTransformer();
    }

    @Override
    protected Completable build(Params params) {
        // In the invite mode, the sender and recipient values are built while build runs, so an
        // unsupported invite purpose throws from build. The self-user lookup and the Contact
        // mapping are deferred until the Singles are subscribed.
        Single<ContactEntity> senderContact = getSenderContact(params.invite);
        Single<List<ContactEntity>> recipientContactList = params.invite != null ? getRecpientContactListForInvite(params.invite) :
                getRecipientContactList(params.sendToContactList);
        // With an invite, bccContactList is ignored and an empty list is used instead.
        Single<List<ContactEntity>> bccRecipientContactList = params.invite != null ? Single.just(new ArrayList<>()) :
                getRecipientContactList(params.bccContactList);
        // zip subscribes to all three sources. The first error fails the whole Completable, so no
        // package is created. The Triplet holds sender, recipients and bcc as value0, value1 and
        // value2 respectively.
        return Single.zip(senderContact, recipientContactList, bccRecipientContactList, Triplet::with)
                .flatMapCompletable(objects -> createPackageAndTransfer(params, objects.getValue0(), objects.getValue1(), objects.getValue2()));
    }

    private Completable createPackageAndTransfer(Params params, ContactEntity senderContact, List<ContactEntity> recipientContactList,
                                                 List<ContactEntity> bccRecipientContactList) {
        // Stores the package with the converted metadata and the retention extra fields. The
        // transfer is queued only after this step emits, and a failure here skips the queueing
        // entirely.
        return packageRepository.createDbLocalPackage(params.uuid, senderContact, recipientContactList, bccRecipientContactList,
                params.workspaceId, params.title, params.message, getDropboxMetadataEntityList(params.metaDataValues),
                params.encryptionPassphrase, getPackageExtraFields(params)).flatMapCompletable(packageId ->
                                             Completable.fromAction(() -> {
                                                 // Matches the position layout of the loose-file use
                                                 // case. It passes the uuid string and title where
                                                 // that one passes nulls, and nulls where that one
                                                 // passes the parent file and node ids.
                                                 transferQueueManager.add(params.uuid,
                                                                                                    TransferEntity.State.READY,
                                                                                                    TransferEntity.Direction.UPLOAD,
                                                                                                    credentials,
                                                                                                    params.uuid.toString(), params.title, null,
                                                                           null,
                                                                                                    getAttachmentUris(
                                                                                                        params.attachmentList),
                                                                           params.workspaceId);
                                             }));
    }

    /**
     * With an invite, the sender is a URL_TOKEN contact that carries only the token id. Otherwise
     * the self user's id, name and email are mapped to a USER contact, with no expiry.
     */
    private Single<ContactEntity> getSenderContact(UrlTokenInvite invite) {
        if (invite != null) {
            return Single.just(ContactEntity.builder()
                    .id(invite.urlToken().id()).type(ContactEntity.Type.URL_TOKEN)
                    .build());
        } else {
            return userRepository
                    .getDbSelfUser()
                    .map(user ->
                                    ContactEntity.builder()
                                            .id(user.id())
                                            .type(ContactEntity.Type.USER)
                                            .name(user.name())
                                            .email(user.email())
                                            .build()
                    );
        }
    }

    /**
     * A null list gives an empty list. Contacts are mapped one by one in their original order.
     * Email is read through user() only for USER contacts, and expiry through
     * dropbox().submitExpiresAt() only for DROPBOX contacts, so GROUP contacts get neither.
     * Because the mapping runs inside map, an exception from getType reaches the subscriber as an
     * error rather than being thrown.
     */
    private Single<List<ContactEntity>> getRecipientContactList(List<Contact> apiContactList) {
        if (apiContactList == null) {
            return Single.just(new ArrayList<>());
        }
        return Observable
                .fromIterable(apiContactList)
                .map(apiContact ->
                                 ContactEntity.builder().id(apiContact.id()).type(getType(apiContact.type())).name(apiContact.name())
                                     .email(apiContact.type() == Contact.Type.USER ? apiContact.user().email() : null)
                                     .expiresAt(apiContact.type() == Contact.Type.DROPBOX ? apiContact.dropbox().submitExpiresAt() : null)
                                     .build())
                .toList();
    }

    /**
     * Runs while build is called and yields exactly one recipient. In both branches the expiry
     * comes from the URL token rather than from the user or dropbox.
     */
    private Single<List<ContactEntity>> getRecpientContactListForInvite(UrlTokenInvite invite) {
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
            default:
                throw new IllegalStateException("Invite is neither USER or DROPBOX");
        }
        return Single.just(recipientContactList);
    }

    /**
     * Maps the three Contact types one-to-one. Any other value throws, and since the call runs
     * inside the Observable's map, that exception becomes the Single's error.
     */
    private ContactEntity.Type getType(Contact.Type type) {
        switch (type) {
            case USER:
                return ContactEntity.Type.USER;
            case GROUP:
                return ContactEntity.Type.GROUP;
            case DROPBOX:
                return ContactEntity.Type.DROPBOX;
            default:
                throw new IllegalStateException("Contact is neither USER, GROUP or DROPBOX");
        }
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

    private List<DropboxMetadataValueEntity> getDropboxMetadataEntityList(List<DropboxMetadataValue> metaDataValues) {
        return dropboxMetaDataValueToDropboxMetaDataValueEntityTransformer.transform(metaDataValues);
    }

    /**
     * Both durations are nullable Longs and are copied to the builder as they are, with no default
     * and no unit conversion applied here.
     */
    private PackageExtraFields getPackageExtraFields(Params params) {
        return PackageExtraFields.builder()
                .contentRetentionDuration(params.contentRetentionDuration)
                .deletePackageContentAfterDownloadDuration(params.deletePackageContentAfterDownloadDuration)
                .build();
    }

    /**
     * Immutable input holder. invite carries no nullness mark, and its value decides the mode.
     * When it is set, sendToContactList and bccContactList are not read.
     */
    public static final class Params {
        private final UUID                    uuid;
        private final UrlTokenInvite invite;
        private final String                workspaceId;
        private final String                                   title;
        private final String                                   message;
        private final List<Contact> sendToContactList;
        private final List<Contact> bccContactList;
        private final List<Afile> attachmentList;
        private final String                                   encryptionPassphrase;
        private final Long contentRetentionDuration;
        private final Long deletePackageContentAfterDownloadDuration;
        private final List<DropboxMetadataValue> metaDataValues;

        public Params(@NonNull UUID uuid, UrlTokenInvite invite, @NonNull String workspaceId, @NonNull String title,
                      String message, @Nullable List<Contact> sendToContactList, @Nullable List<Contact> bccContactList,
                      @NonNull List<Afile> attachmentList, @Nullable String encryptionPassphrase, Long contentRetentionDuration,
                      Long deletePackageContentAfterDownloadDuration, List<DropboxMetadataValue> metaDataValues) {
            this.uuid = uuid;
            this.invite = invite;
            this.workspaceId = workspaceId;
            this.title = title;
            this.message = message;
            this.sendToContactList = sendToContactList;
            this.bccContactList = bccContactList;
            this.attachmentList = attachmentList;
            this.encryptionPassphrase = encryptionPassphrase;
            this.contentRetentionDuration = contentRetentionDuration;
            this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
            this.metaDataValues = metaDataValues;
        }
    }
}
