/*
 * Drains the transfer queue held by TransferQueueManager and runs each queued upload or download
 * of a package or a file through a FaspSession, reporting state, progress and notifications along
 * the way. build checks the network, marks the queue RUNNING and pulls transfers one at a time
 * from getTransfers. Each transfer goes through processTransfer, which resolves credentials into a
 * per-transfer Dependencies object. That object is then read by every later stage: package and
 * node lookup, token fetch, the FaspSession run and post-processing. Failures of one transfer end
 * in handleTransferError. Connectivity failures end in handleQueueError, which parks the queue in
 * a waiting status instead of failing it.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.StatFs;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.data.entity.TagEntity;
import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.data.exception.TransferErrorException;
import com.valrinex.android.files.data.repository.db.entity.SyncState;
import com.valrinex.android.files.data.util.AsperaHelper;
import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.mapper.PackageEntityToPackageTransformer;
import com.valrinex.android.files.domain.mapper.UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.AnalyticsEvent;
import com.valrinex.mobile.AbstractFaspSession;
import com.valrinex.mobile.AsperaMobile;
import com.valrinex.mobile.FaspSession;
import com.valrinex.mobile.FaspSessionListenerAdapter;
import com.valrinex.mobile.FaspSessionParameters;
import com.valrinex.mobile.FaspSessionState;
import com.valrinex.mobile.FaspSessionStats;
import com.valrinex.mobile.PrivateKey;
import com.valrinex.mobile.RateUnit;
import com.valrinex.mobile.TargetRate;
import com.valrinex.mobile.TransferError;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

import timber.log.Timber;

/**
 * Use case whose Completable completes once the queue has no next transfer, or once the queue has
 * been moved into a waiting status because the network is unavailable or not allowed.
 */
public class ProcessTransferQueueUseCase extends CompletableUseCase<Void> {

    private final DownloadRepository downloadRepository;
    private final AccountRepository accountRepository;
    private final UrlTokenCredentialsRepository urlTokenCredentialsRepository;

    private final Context context;
    private final Gson gson;
    private final Analytics analytics;
    private final NotificationsHelper notificationsHelper;
    private final FirebasePerformance firebasePerformance;
    private final TransferQueueManager transferQueueManager;
    private final PackageEntityToPackageTransformer packageEntityToPackageTransformer;
    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;
    private final UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer urlTokenCredentialsEntityToUrlTokenCredentialsTransformer;
    /**
     * Key under which the progress listener stores a reason of its own for stopping a session in
     * the session's user data; startTransfer reads it back after the session ends.
     */
    private static final String MANUAL_ERROR = "MANUAL_ERROR";
    private static final Integer MANUAL_ERROR_NOT_ENOUGH_SPACE = 1;
    /**
     * Process-wide flag, guarded by the synchronized setup method, so that the SDK logger gets the
     * redirecting handler once rather than once per transfer.
     */
    private static boolean redirectLogsToTimberActivated = false;

    @Inject
    public ProcessTransferQueueUseCase(@Named("scheduler.main_thread") Scheduler mainThread,
                                       @Named("scheduler.transfer_queue") Scheduler background,
                                       DownloadRepository downloadRepository,
                                       AccountRepository accountRepository,
                                       UrlTokenCredentialsRepository urlTokenCredentialsRepository,
                                       Context context,
                                       Gson gson,
                                       Analytics analytics,
                                       NotificationsHelper notificationsHelper,
                                       FirebasePerformance firebasePerformance,
                                       TransferQueueManager transferQueueManager) {
        // The transfer-queue scheduler is passed first and the main-thread scheduler second,
        // matching the order CompletableUseCase's constructor takes them.
        super(background, mainThread);
        this.downloadRepository = downloadRepository;
        this.accountRepository = accountRepository;
        this.urlTokenCredentialsRepository = urlTokenCredentialsRepository;
        this.context = context;
        this.gson = gson;
        this.analytics = analytics;
        this.notificationsHelper = notificationsHelper;
        this.firebasePerformance = firebasePerformance;
        this.transferQueueManager = transferQueueManager;
        // The mappers are built here rather than injected; the package mapper is given two nulls.
        packageEntityToPackageTransformer = new PackageEntityToPackageTransformer(null, null);
        nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
        urlTokenCredentialsEntityToUrlTokenCredentialsTransformer = new UrlTokenCredentialsEntityToUrlTokenCredentialsTransformer();
    }

    /**
     * The network is checked before the status becomes RUNNING, so a missing or disallowed
     * connection never marks the queue running. COMPLETED is set only when getTransfers completes
     * and every processTransfer Completable has finished without error. A connectivity error is
     * turned into a waiting status by handleQueueError; any other error is rethrown.
     */
    @Override
    protected Completable build(Void unused) {
        return Completable.complete()
                .doOnComplete(this::assertMeetNetworkConditions)
                .doOnComplete(() -> transferQueueManager.setQueueStatus(TransferQueueManager.Status.RUNNING))
                .andThen(getTransfers())
                .doOnNext(transfer -> Timber.i("Processing transfer with id=%d", transfer.id()))
                .flatMapCompletable(this::processTransfer)
                .doOnComplete(() -> transferQueueManager.setQueueStatus(TransferQueueManager.Status.COMPLETED))
                .onErrorResumeNext(this::handleQueueError)
                .doOnSubscribe(disposable -> Timber.i("Processing transfer queue started"))
                .doFinally(() -> Timber.i("Processing transfer queue stopped"));
    }

    /**
     * Emits queued transfers by polling the manager until it returns null, then completes. The
     * next transfer is fetched only after onNext returns, so the queue's own order decides the
     * processing order.
     */
    private Observable<Transfer> getTransfers() {
        return Observable.create(e -> {
            // Checking disposal on every pass lets an unsubscribe stop the polling loop between
            // transfers.
            while (!e.isDisposed()) {
                Transfer nextTransfer = transferQueueManager.getNext();
                if (nextTransfer == null) {
                    break;
                }
                e.onNext(nextTransfer);
            }
            e.onComplete();
        });
    }

    /**
     * Builds the whole pipeline for one transfer. Credentials come from the account name when it
     * is present and from the URL token otherwise. The pipeline then branches on transfer type,
     * and it is wrapped in a "transfer_preparation" performance trace that starts on subscribe and
     * stops on any termination.
     */
    private Completable processTransfer(final Transfer t) {
        // A transfer with neither an account name nor a URL token cannot be authenticated, so it
        // is dropped from the queue and counts as done.
        if (t.accountName() == null && t.urlTokenValue() == null) {
            // TODO: Add failed state on database and reflect error on UI
            return Completable.complete().doOnComplete(() -> transferQueueManager.remove(t));
        }

        // Holds the injected repositories once the credential lookup succeeds. Each later stage
        // reads it lazily through get(), because it does not exist when the chain is assembled. If
        // the lookup itself fails, handleTransferError receives null.
        AtomicReference<Dependencies> dependencies = new AtomicReference<>();

        // In both branches any lookup error becomes TransferNoLongerValidException. For example, a
        // deleted account makes handleTransferError complete quietly instead of marking the
        // transfer FAILED.
        Single<Transfer> getCredentialsSingle;
        if (t.accountName() != null) {
            getCredentialsSingle = accountRepository.getAccountWithName(t.accountName())
                    .map(Credentials::createAccount)
                    .doOnSuccess(c -> dependencies.set(getDependencies(c)))
                    .map(c -> t)
                    .onErrorResumeNext(throwable -> Single.error(new TransferNoLongerValidException()));
        } else {
            getCredentialsSingle = urlTokenCredentialsRepository.getDbUrlTokenCredentials(t.urlTokenValue())
                    .map(urlTokenCredentialsEntityToUrlTokenCredentialsTransformer::transform)
                    .map(Credentials::createUrlToken)
                    .doOnSuccess(c -> dependencies.set(getDependencies(c)))
                    .map(c -> t)
                    .onErrorResumeNext(throwable -> Single.error(new TransferNoLongerValidException()));
        }

        Completable completable;
        // PACKAGE and FILE run the same stages with one difference: PACKAGE first resolves, and if
        // needed creates, the package, and only then shows the running notification. FILE shows it
        // straight after marking the transfer TRANSFERRING.
        switch (t.type()) {
            case PACKAGE:
                // Stage order matters here. The node comes from the package when the transfer has
                // no parent node, the OAuth token needs the node's access key, and the download
                // path must be set before the session starts. assertValid runs before and after
                // the session, so a transfer removed or changed in the queue meanwhile stops here
                // rather than being post-processed.
                completable = getCredentialsSingle
                        .doOnSuccess(tt -> transferQueueManager.setState(tt, TransferEntity.State.TRANSFERRING, null))
                        .flatMap(tt -> getPackageForTransfer(dependencies.get(), tt))
                        .doOnSuccess(tt -> notificationsHelper.showTransferRunning(tt))
                        .flatMap(tt -> getNodeInformationForTransfer(dependencies.get(), tt))
                        .flatMap(tt -> getNodeCredentialsForTransfer(dependencies.get(), tt))
                        .flatMap(tt -> getTemporaryDestinationPathForDownload(dependencies.get(), tt))
                        .doOnSuccess(this::assertValid)
                        .flatMap(this::startTransfer)
                        .doOnSuccess(this::assertValid)
                        .flatMap(tt -> postProcessForTransfer(dependencies.get(), tt))
                        .doOnSuccess(tt -> transferQueueManager.setState(tt, TransferEntity.State.SUCCEEDED, null))
                        .doOnSuccess(transfer -> notificationsHelper.showTransferCompleted(transfer))
                        .doOnSuccess(transfer -> notifyTriggerOnFileTable(dependencies.get(), transfer))
                        .toCompletable()
                        .onErrorResumeNext(throwable -> handleTransferError(dependencies.get(), t, throwable));
                break;
            case FILE:
                // Same sequence as PACKAGE without the package stage; the node comes from
                // dataParentNodeId only, unless the transfer already carries a pkg.
                completable = getCredentialsSingle
                        .doOnSuccess(tt -> transferQueueManager.setState(tt, TransferEntity.State.TRANSFERRING, null))
                        .doOnSuccess(transfer -> notificationsHelper.showTransferRunning(transfer))
                        .flatMap(tt -> getNodeInformationForTransfer(dependencies.get(), tt))
                        .flatMap(tt -> getNodeCredentialsForTransfer(dependencies.get(), tt))
                        .flatMap(tt -> getTemporaryDestinationPathForDownload(dependencies.get(), tt))
                        .doOnSuccess(this::assertValid)
                        .flatMap(this::startTransfer)
                        .doOnSuccess(this::assertValid)
                        .flatMap(tt -> postProcessForTransfer(dependencies.get(), tt))
                        .doOnSuccess(tt -> transferQueueManager.setState(tt, TransferEntity.State.SUCCEEDED, null))
                        .doOnSuccess(transfer -> notificationsHelper.showTransferCompleted(transfer))
                        .doOnSuccess(transfer -> notifyTriggerOnFileTable(dependencies.get(), transfer))
                        .toCompletable()
                        .onErrorResumeNext(throwable -> handleTransferError(dependencies.get(), t, throwable));
                break;
            // Any other type is simply removed from the queue and treated as done.
            default:
                completable = Completable.complete().doOnComplete(() -> transferQueueManager.remove(t));
        }

        final Trace trace = firebasePerformance.newTrace("transfer_preparation");
        return completable
                .doOnSubscribe(disposable -> trace.start())
                .doFinally(trace::stop);
    }

    /**
     * Loads the local package. If it has only been created locally (sync_state CREATED), the
     * remote package is created first and the refreshed database row is read back. In both cases
     * the Transfer returned carries the mapped package.
     */
    private Single<Transfer> getPackageForTransfer(final Dependencies dep, final Transfer t) {
        return dep.packageRepository.getDbPackage(t.packageId())
                .onErrorResumeNext(throwable -> Single.error(new TransferNoLongerValidException()))
                .flatMap(packageEntity -> {
                    if (packageEntity.sync_state() == SyncState.CREATED) {
                        return createNetPackageAndUpdateDbAsCreated(dep, t, packageEntity)
                                .flatMap(tt -> getDbPackageAndMapToTransfer(dep, tt));
                    } else {
                        return getDbPackageAndMapToTransfer(dep, t);
                    }
                });
    }

    /**
     * Reads the package again from the database so the Transfer gets the values written by the
     * creation step; a missing row becomes TransferNoLongerValidException.
     */
    private Single<Transfer> getDbPackageAndMapToTransfer(final Dependencies dep, final Transfer t) {
        return dep.packageRepository.getDbPackage(t.packageId())
                .onErrorResumeNext(throwable -> Single.error(new TransferNoLongerValidException()))
                .map(pe -> packageEntityToPackageTransformer.transform(pe))
                .map(p -> t.toBuilder().pkg(p).build());
    }

    /**
     * Creates the remote package from the local entity, with recipients resolved by
     * createNetContactForExternalUsers and the file names taken from the transfer's data URIs. The
     * remote ids are then stored in the database and in the queue manager, and the queue's updated
     * copy of the transfer is returned.
     */
    private Single<Transfer> createNetPackageAndUpdateDbAsCreated(final Dependencies dep,
                                                                  final Transfer t,
                                                                  final PackageEntity packageEntity) {
        List<String> dataNameList = null;
        if (t.data() != null) {
            dataNameList = new ArrayList<>();
            for (String data : t.data()) {
                dataNameList.add(new File(Uri.parse(data).getPath()).getName());
            }
        }
        final List<String> finalDataNameList = dataNameList;
        // The remote creation is resubscribed once on error via retry(1). The ids are recorded
        // with setCreated before transferQueueManager.get(t) is read, so the Transfer passed on
        // carries the new package id, content file id and node id.
        return createNetContactForExternalUsers(dep, t, packageEntity)
                .flatMap(c -> dep.packageRepository.createNetPackage(packageEntity.name(),
                        packageEntity.description(),
                        c.getValue0(), c.getValue1(),
                        packageEntity.workspace_id(),
                        finalDataNameList,
                        packageEntity.metadata_values())
                        .retry(1)
                        .flatMap(np -> dep.packageRepository.updateDbLocalPackageWithCreated(packageEntity.id(), np)
                                .doOnSuccess(integer -> transferQueueManager.setCreated(t, np.id(), np.contentFileId(), np.nodeId())))
                        .map(integer -> transferQueueManager.get(t)));
    }

    /**
     * Returns a Pair of recipients and bcc recipients in which, for account transfers, each user
     * contact without an id has been created remotely and replaced by an entity built from the
     * response. URL-token transfers get the lists unchanged, since only AccountDependencies holds
     * a ContactRepository.
     */
    private Single<Pair<List<ContactEntity>, List<ContactEntity>>> createNetContactForExternalUsers(final Dependencies dep, final Transfer t, final PackageEntity packageEntity) {
        List<ContactEntity> bccRecipients;
        // A null bcc list becomes an empty list, so the Pair always holds a list in its second
        // slot.
        if (packageEntity.bcc_recipients() != null) {
            bccRecipients = packageEntity.bcc_recipients();
        } else {
            bccRecipients = new ArrayList<>();
        }
        if (t.accountName() == null) {
            return Single.just(Pair.with(packageEntity.recipients(), bccRecipients));
        }

        // concatMap keeps the two lists in order, so after toList index 0 is the recipients and
        // index 1 the bcc recipients. For example, recipients [A, B] and bcc [] give Pair([A', B],
        // []).
        return Observable.just(packageEntity.recipients(), bccRecipients)
                .concatMap(r -> Observable.fromIterable(r)
                        .flatMapSingle(contactEntity -> {
                            // Only USER contacts lacking an id need a remote record. Every other
                            // contact, and any user that already has an id, passes through
                            // unchanged.
                            if (contactEntity.type() == ContactEntity.Type.USER && contactEntity.id() == null) {
                                return ((AccountDependencies) dep).contactRepository.createNetContact(packageEntity.workspace_id(), contactEntity.email(), true)
                                        .map(contactAutocompleteApiEntity -> ContactEntity.builder()
                                                .id(contactAutocompleteApiEntity.sourceId())
                                                .type(ContactEntity.Type.USER)
                                                .name(contactAutocompleteApiEntity.name())
                                                .email(contactAutocompleteApiEntity.email())
                                                .build()
                                        );
                            } else {
                                return Single.just(contactEntity);
                            }
                        })
                        .toList()
                        .toObservable()
                )
                .toList()
                .map(c -> Pair.with(c.get(0), c.get(1)));
    }

    /**
     * Resolves the node to transfer against, preferring the transfer's parent node id over the
     * package's node id. It fetches the node from the network, saves it, then maps the stored row
     * back so the Transfer carries the database view.
     */
    private Single<Transfer> getNodeInformationForTransfer(final Dependencies dep, final Transfer t) {
        String nodeId = t.dataParentNodeId();
        // For example, a package upload with no dataParentNodeId takes pkg().nodeId(). If neither
        // is set, the stage fails with IllegalStateException, which handleTransferError turns into
        // FAILED.
        if (nodeId == null) nodeId = t.pkg() != null ? t.pkg().nodeId() : null;
        if (nodeId == null) return Single.error(new IllegalStateException("nodeId was null"));

        String finalNodeId = nodeId;
        return dep.nodeRepository.getNetNode(nodeId)
                .flatMap(n -> dep.nodeRepository.saveDbNode(n))
                .flatMap(n -> dep.nodeRepository.getDbNode(finalNodeId))
                .map(nodeEntityToNodeTransformer::transform)
                .map(node -> t.toBuilder().node(node).build());
    }

    /**
     * Exchanges the node's access key for an OAuth token; startTransfer later sends its access
     * token as a Bearer token.
     */
    private Single<Transfer> getNodeCredentialsForTransfer(final Dependencies dep, final Transfer t) {
        return dep.nodeRepository.getNetNodeOAuthToken(t.node().accessKey())
                .map(o -> t.toBuilder().oAuthTokenApiEntity(o).build());
    }

    /**
     * Downloads are written into a temporary folder named after the transfer's UUID, and
     * postProcessForTransfer later moves it. Uploads pass through unchanged because their
     * destination is the node path.
     */
    private Single<Transfer> getTemporaryDestinationPathForDownload(final Dependencies dep, final Transfer t) {
        if (t.direction() == Transfer.Direction.DOWNLOAD) {
            return getNodeDependencies(dep.credentials, t.node()).fileRepository.getFsTemporaryTransferFolder(t.UUID())
                    .map(file -> t.toBuilder().destinationPath(file.getAbsolutePath()).build());
        } else {
            return Single.just(t);
        }
    }

    /**
     * Runs one FaspSession and blocks until it ends. A null TransferError counts as success and
     * returns the Transfer. Any error is mapped to an exception and passed to
     * RxHelper.RetryWithDelay, whose predicate returns false only for
     * TransferNoLongerValidException.
     */
    private Single<Transfer> startTransfer(Transfer t) {
        return Single.fromCallable(() -> {
            setupAsperaAndroidSdkLogsIfNecessary();
            // Both key files are handed to the session; only the RSA key's passphrase is passed
            // on.
            PrivateKey privateKeyDSA = AsperaHelper.createDSAPrivateKeyFileIfNecessary(context);
            PrivateKey privateKeyRSA = AsperaHelper.createRSAPrivateKeyFileIfNecessary(context);

            String tags = generateTagsAsString(t);

            FaspSessionParameters.Builder builder;

            // A download writes into the temporary destinationPath on the device; an upload writes
            // into the node's path on the host.
            if (t.direction() == Transfer.Direction.DOWNLOAD) {
                builder = FaspSessionParameters.Builder.download(t.node().host(), "xfer")
                        .withDestinationPath(t.destinationPath());
            } else {
                builder = FaspSessionParameters.Builder.upload(t.node().host(), "xfer")
                        .withDestinationPath(t.node().path());
            }
            // The initial rate comes from the current network config; the progress listener later
            // corrects it if the config changes during the session.
            builder = builder
                    .withToken("Bearer " + t.oAuthTokenApiEntity().accessToken())
                    .withPrivateKeyFiles(privateKeyDSA.getFile(), privateKeyRSA.getFile())
                    .withPrivateKeyPassphrase(privateKeyRSA.getPassphrase())
                    .withSshPort(33001)
                    .withUdpPort(33001)
                    .withInitialTargetRate(new TargetRate(transferQueueManager.getNetworkConfig().getMaxSpeedInMbps(), RateUnit.MBPS))
                    .withTags(tags);

            // Encryption at rest is switched on only for a package that carries an encryption
            // passphrase.
            if (t.pkg() != null && t.pkg().encryptionPassphrase() != null) {
                builder.withEarEnabled(true);
                builder.withEarPassphrase(t.pkg().encryptionPassphrase());
            }

            final FaspSessionParameters parameters = builder.build();

            // With no data list, the single path "." is requested.
            List<String> filePaths = new ArrayList<>();
            if (t.data() != null) {
                filePaths.addAll(t.data());
            } else {
                filePaths.add(".");
            }

            // The listener reports progress and can stop the session, for example when disk space
            // runs short or the transfer leaves the valid states.
            FaspSession faspSession = new FaspSession(parameters, filePaths);
            faspSession.addListener(new TransferFaspSessionListener(t));

            int metadataSize = 0;
            if (t.pkg() != null && t.pkg().metadataValueList() != null) {
                metadataSize = t.pkg().metadataValueList().size();
            }
            analytics.sendEvent(AnalyticsEvent.transferPackageStarted(t.direction(), t.data(), metadataSize, transferQueueManager.getNetworkConfig().isMetered()));

            final Trace trace = firebasePerformance.newTrace("transfer_fasp");

            // The finally block stops the trace even when one of the mapped exceptions below is
            // thrown.
            try {
                trace.start();
                TransferError transferError = faspSession.start();
                FaspSessionStats faspSessionStats = faspSession.getStats();

                // The files counter is the number of data entries, or 1 when the request was the
                // single "." path.
                trace.incrementCounter("transfer_files_count", t.data() != null ? filePaths.size() : 1);
                if (transferError == null) {
                    trace.incrementCounter("transfer_succeeded");
                } else {
                    // Code 68 is counted as canceled in the trace, and further down it is mapped
                    // to TransferNoLongerValidException.
                    if (transferError.getCode() == 68) {
                        trace.incrementCounter("transfer_canceled");
                    } else {
                        trace.incrementCounter("transfer_failed");
                    }
                }

                if (transferQueueManager.getNetworkConfig().isMetered()) {
                    trace.incrementCounter("network_type_cellular");
                } else {
                    trace.incrementCounter("network_type_wifi");
                }

                if (t.direction() == Transfer.Direction.UPLOAD) {
                    trace.incrementCounter("transfer_upload_data_length", faspSessionStats.getBytesTotal());
                    trace.incrementCounter("transfer_direction_upload");
                } else if (t.direction() == Transfer.Direction.DOWNLOAD) {
                    trace.incrementCounter("transfer_download_data_length", faspSessionStats.getBytesTotal());
                    trace.incrementCounter("transfer_direction_download");
                }

                // Checks run in this order: the listener's own not-enough-space stop, then
                // connection-domain errors as IOException, then code 68, then everything else as
                // TransferErrorException with a failure event. So a stop caused by low disk space
                // surfaces as IllegalStateException even though the session reports an error.
                if (transferError != null) {
                    TransferError.ErrorDomain errorDomain = transferError.getDomain();
                    // This value is only present when TransferFaspSessionListener stopped the
                    // session for lack of space.
                    Integer manualError = (Integer) faspSession.getUserData().get(MANUAL_ERROR);
                    if (MANUAL_ERROR_NOT_ENOUGH_SPACE.equals(manualError)) {
                        throw new IllegalStateException("Not enough space available");
                    } else if (errorDomain.equals(TransferError.ErrorDomain.CONNECTION)) {
                        throw new IOException("Connection error with FASP. Code is " + transferError.getCode());

                    } else if (transferError.getCode() == 68) {
                        throw new TransferNoLongerValidException();
                    } else {
                        analytics.sendEvent(AnalyticsEvent.transferFailed());
                        throw new TransferErrorException(transferError);
                    }
                } else {
                    analytics.sendEvent(AnalyticsEvent.transferSucceeded(faspSession.getStats().getBytesWritten(), t.direction(), t.type()));
                }
            } finally {
                trace.stop();
            }

            return t;
        })
                .doOnError(e -> Timber.e("An error occurred when starting transfer. Attempting retry"))
                .doOnError(e -> Timber.e("Error: %s", e.getLocalizedMessage()))
                .retryWhen(new RxHelper.RetryWithDelay(2, 5000, throwable -> !(throwable instanceof TransferNoLongerValidException)));
    }

    /**
     * Finishes a transfer after the session by branch. For a file download it moves the temporary
     * folder to the file folder. For a file upload it refreshes the parent folder's cached
     * listing. For a package download it moves into the package folder. For a package upload it
     * marks the package sent, remotely and locally, then stores the server copy.
     */
    private Single<Transfer> postProcessForTransfer(final Dependencies dep, final Transfer t) {

        NodeDependencies nodeDep = getNodeDependencies(dep.credentials, t.node());
        Single<Transfer> singleTemp;
        switch (t.type()) {
            case FILE:
                // The temporary folder is named by UUID and is moved under the same UUID. The
                // filesystem trigger is then notified so observers of downloads refresh.
                if (t.direction() != Transfer.Direction.UPLOAD) {
                    singleTemp = nodeDep.fileRepository.moveFsTemporaryTransferFolderToFileFolder(t.UUID(), t.UUID())
                            .andThen(downloadRepository.notifyFsTrigger())
                            .andThen(Single.just(t));
                } else {
                    // Failures while refreshing the cached listing are swallowed by
                    // onErrorComplete, so a completed upload never fails here; a missing parent
                    // row in getDbFile still fails the stage.
                    singleTemp = nodeDep.fileRepository.getDbFile(t.dataParentFileId())
                            .flatMapCompletable(f -> nodeDep.fileRepository.getNetFilesWithAccessLevels(f.id())
                                    .retry(1)
                                    .flatMap(fileApiEntities -> nodeDep.fileRepository.cacheDbFiles(f.id(), fileApiEntities))
                                    .flatMap(fileEntities -> nodeDep.fileRepository.updateDbFileAsCacheContentCompleted(f.id()))
                                    .toCompletable()
                                    .onErrorComplete()
                            )
                            .andThen(Single.just(t));

                }
                break;
            case PACKAGE:
                if (t.direction() != Transfer.Direction.UPLOAD) {
                    singleTemp = nodeDep.fileRepository.moveFsTemporaryTransferFolderToPackageFolder(t.UUID(), t.packageId())
                            .andThen(downloadRepository.notifyFsTrigger())
                            .andThen(Single.just(t));
                } else {
                    // The queue's copy is read because it holds the package id stored by
                    // setCreated for packages created during this run. The original t is returned
                    // unchanged at the end.
                    singleTemp = Single.fromCallable(() -> transferQueueManager.get(t))
                            .flatMap(tt -> dep.packageRepository.updateNetPackageAsSent(tt.packageId())
                                    .andThen(dep.packageRepository.updateDbLocalPackageWithCompleted(tt.packageId())
                                            .toCompletable())
                                    .andThen(dep.packageRepository.getNetPackage(tt.packageId()))
                                    .flatMap(packageApiEntity -> dep.packageRepository.saveDbPackage(packageApiEntity))
                                    .map(integer -> t));
                }
                break;
            default:
                // Only reachable with a type other than PACKAGE or FILE, which processTransfer
                // already removes earlier.
                singleTemp = Single.error(new IllegalStateException("transfer.type() is neither PACKAGE nor FILE"));
        }

        return singleTemp;
    }

    /**
     * Clears the running notification and then decides the outcome. Connectivity errors are
     * rethrown so handleQueueError can park the whole queue. TransferNoLongerValidException
     * completes quietly. Anything else sets the transfer FAILED with the error message and shows
     * an error notification. The dep argument is not used.
     */
    private Completable handleTransferError(final Dependencies dep, final Transfer t, final Throwable throwable) {
        // The queue's copy is preferred so FAILED is written against its current state; if the
        // transfer is gone from the queue, the original is used.
        Transfer tt = transferQueueManager.get(t);
        if (tt == null) {
            tt = t;
        }
        final Transfer ttt = tt;
        return Single.just(ttt)
                .doOnSuccess(transfer -> notificationsHelper.cancelTransfer(t))
                .flatMapCompletable(transfer -> {
                    if (throwable instanceof NoConnectivityException || throwable instanceof ConnectivityTypeNotAllowedException) {
                        return Completable.error(throwable);
                    } else if (throwable instanceof TransferNoLongerValidException) {
                        return Completable.complete();
                    } else {
                        // Both branches set FAILED and show the error. The PACKAGE branch passes
                        // the captured queue copy and the FILE branch passes the emitted value,
                        // which is the same object.
                        if (transfer.type() == Transfer.Type.PACKAGE) {
                            return Completable.fromAction(() -> transferQueueManager.setState(ttt, TransferEntity.State.FAILED, throwable.getLocalizedMessage()))
                                    .andThen(Completable.fromAction(() -> notificationsHelper.showTransferError(t)));
                        } else {
                            return Completable.fromAction(() -> transferQueueManager.setState(transfer, TransferEntity.State.FAILED, throwable.getLocalizedMessage()))
                                    .andThen(Completable.fromAction(() -> notificationsHelper.showTransferError(t)));
                        }
                    }
                });
    }

    /**
     * Maps the two connectivity errors to waiting statuses and completes, so the use case finishes
     * normally. Any other error is wrapped and rethrown, which fails the use case's Completable.
     */
    private Completable handleQueueError(Throwable throwable) {
        return Completable.fromAction(() -> {
            if (throwable instanceof NoConnectivityException) {
                transferQueueManager.setQueueStatus(TransferQueueManager.Status.WAITING_CONNECTION);
            } else if (throwable instanceof ConnectivityTypeNotAllowedException) {
                transferQueueManager.setQueueStatus(TransferQueueManager.Status.WAITING_WIFI_CONNECTION);
            } else {
                throw new Exception(throwable);
            }
        });
    }

    /**
     * Connectivity is checked before the allowed-type check, so a device that is offline reports
     * WAITING_CONNECTION rather than WAITING_WIFI_CONNECTION.
     */
    private void assertMeetNetworkConditions() {
        if (!transferQueueManager.getNetworkConfig().isConnected()) {
            throw new NoConnectivityException();
        }
        if (!transferQueueManager.getNetworkConfig().isConnectionAllowed()) {
            throw new ConnectivityTypeNotAllowedException();
        }
    }

    /**
     * A transfer counts as valid only while the queue still holds it in TRANSFERRING or READY.
     * Removal, a FAILED state set elsewhere or any other state makes it invalid.
     */
    private boolean isTransferValid(Transfer t) {
        Transfer tt = transferQueueManager.get(t);
        return tt != null && (tt.state() == Transfer.State.TRANSFERRING || tt.state() == Transfer.State.READY);
    }

    /**
     * Same two conditions as assertMeetNetworkConditions, returned as a boolean for the progress
     * listener.
     */
    private boolean isConnectionValid() {
        return transferQueueManager.getNetworkConfig().isConnected() && transferQueueManager.getNetworkConfig().isConnectionAllowed();
    }

    /**
     * Throws TransferNoLongerValidException, which handleTransferError treats as a quiet end
     * rather than a failure.
     */
    private void assertValid(Transfer t) {
        if (!isTransferValid(t)) {
            throw new TransferNoLongerValidException();
        }
    }

    /**
     * Blocks the calling thread until the file table trigger has been notified, so the completion
     * step finishes only after it.
     */
    @SuppressLint("CheckResult")
    private void notifyTriggerOnFileTable(final Dependencies dep, final Transfer transfer) {
        getNodeDependencies(dep.credentials, transfer.node()).fileRepository.notifyDbTrigger().blockingGet();
    }

    /**
     * Injects account or URL-token repositories through the matching DI component. The subclass
     * decides which extra repository, ContactRepository or UrlTokenRepository, is available; any
     * other credentials type yields null.
     */
    private Dependencies getDependencies(Credentials credentials) {
        Dependencies dep;
        switch (credentials.type()) {
            case ACCOUNT:
                dep = new AccountDependencies();
                AsperaApplication.get(context).DI().getAccountComponent(credentials.account()).inject((AccountDependencies) dep);
                break;
            case URL_TOKEN:
                dep = new UrlTokenDependencies();
                AsperaApplication.get(context).DI().getUrlTokenComponent(credentials.urlTokenCredentials()).inject((UrlTokenDependencies) dep);
                break;
            default:
                dep = null;
        }
        return dep;
    }

    /**
     * Builds the node-scoped FileRepository for the given credentials and node. For a credentials
     * type other than the two handled, the object is returned uninjected.
     */
    private NodeDependencies getNodeDependencies(Credentials credentials, Node node) {
        NodeDependencies dep = new NodeDependencies();
        switch (credentials.type()) {
            case ACCOUNT:
                AsperaApplication.get(context).DI().getNodeComponent(credentials.account(), node).inject(dep);
                break;
            case URL_TOKEN:
                AsperaApplication.get(context).DI().getNodeComponent(credentials.urlTokenCredentials(), node).inject(dep);
                break;
        }
        return dep;
    }

    /**
     * Repositories shared by both credential kinds; credentials is also read back to build
     * NodeDependencies.
     */
    public static class Dependencies {
        @Inject
        Credentials credentials;
        @Inject
        NodeRepository nodeRepository;
        @Inject
        PackageRepository packageRepository;
    }

    /**
     * Account transfers additionally get ContactRepository, which createNetContactForExternalUsers
     * reaches by casting.
     */
    public static final class AccountDependencies extends Dependencies {
        @Inject
        Account account;
        @Inject
        ContactRepository contactRepository;
    }

    public static final class UrlTokenDependencies extends Dependencies {
        @Inject
        UrlTokenRepository urlTokenRepository;
    }

    /**
     * Node-scoped file access, built fresh on each call to getNodeDependencies.
     */
    public static final class NodeDependencies {
        @Inject
        FileRepository fileRepository;
    }

    /**
     * Serialises the session tags to JSON with Gson. Every transfer carries its UUID, a retry
     * count of 0 and the parent file id plus the node access key. Only PACKAGE transfers add a
     * usage id from the workspace and a files entry with the package id and "upload" or
     * "download".
     */
    private String generateTagsAsString(Transfer transfer) {
        TagEntity.TagAspera.TagAsperaFile tagFilePackage = null;
        String usageId = null;
        // For a FILE transfer usageId and files stay null.
        switch (transfer.type()) {
            case PACKAGE:
                usageId = TagEntity.TagAspera.generateUsagIdTagWithWorkspace(transfer.pkg().workspaceId());
                tagFilePackage = TagEntity.TagAspera.TagAsperaFile.builder()
                        .packageId(transfer.pkg().id())
                        .packageOperation(transfer.direction() == Transfer.Direction.UPLOAD ? "upload" : "download")
                        .build();
                break;
        }
        TagEntity tag = TagEntity.builder()
                .tagAspera(TagEntity.TagAspera.builder()
                        .transferId(transfer.UUID())
                        .transferRetry(0)
                        .usageId(usageId)
                        .node(TagEntity.TagAspera.TagAsperaNode.builder()
                                .fileId(transfer.dataParentFileId())
                                .accessKey(transfer.node().accessKey())
                                .build())
                        .files(tagFilePackage)
                        .build())
                .build();
        return gson.toJson(tag);
    }

    /**
     * Installs, once per process, a handler that sends the SDK logger's records to Timber under
     * one tag. Parent handlers are turned off so records are not also printed through the default
     * logging chain.
     */
    private static synchronized void setupAsperaAndroidSdkLogsIfNecessary() {
        if (!redirectLogsToTimberActivated) {
            redirectLogsToTimberActivated = true;
            Logger asperaAndroidSdkLogger = AsperaMobile.getLogger();
            asperaAndroidSdkLogger.setUseParentHandlers(false);
            asperaAndroidSdkLogger.addHandler(new Handler() {

                @Override
                public void publish(LogRecord record) {
                    Timber.Tree tree = timber.log.Timber.tag("AsperaAndroidSdk");
                    // Levels map by their int value: FINE (500) and INFO (800) log as info,
                    // WARNING (900) as warn, SEVERE (1000) as error, and anything above SEVERE,
                    // such as OFF, falls back to info.
                    if (record.getLevel().intValue() <= Level.INFO.intValue()) {
                        tree.i(record.getMessage());
                    } else if (record.getLevel().intValue() <= Level.WARNING.intValue()) {
                        tree.w(record.getMessage());
                    } else if (record.getLevel().intValue() <= Level.SEVERE.intValue()) {
                        tree.e(record.getMessage());
                    } else {
                        tree.i(record.getMessage());
                    }
                }

                @Override
                public void flush() {
                }

                @Override
                public void close() {
                }

            });
        }
    }

    /**
     * Thrown by assertMeetNetworkConditions and handled at queue level as WAITING_CONNECTION.
     */
    private final class NoConnectivityException extends IllegalStateException {
    }

    /**
     * Handled at queue level as WAITING_WIFI_CONNECTION.
     */
    private final class ConnectivityTypeNotAllowedException extends IllegalStateException {
    }

    /**
     * Marks a transfer that should end without being reported as FAILED, and it is excluded from
     * the retry in startTransfer.
     */
    private final class TransferNoLongerValidException extends IllegalStateException {
    }

    /**
     * Listens to one session for one transfer. Progress callbacks are funnelled through a subject
     * and throttled, and each surviving event checks validity, free space, progress and target
     * rate. The subscription is disposed when the session ends.
     */
    private final class TransferFaspSessionListener extends FaspSessionListenerAdapter {

        private final Transfer transfer;
        /**
         * Set on the first throttled event of a download so free space is compared with the
         * remaining bytes only once per session.
         */
        private boolean diskSpaceAvailableChecked = false;
        private final Disposable disposable;
        private PublishSubject<AbstractFaspSession> sessionProgressSubject;

        public TransferFaspSessionListener(Transfer transfer) {
            sessionProgressSubject = PublishSubject.create();
            this.transfer = transfer;
            // throttleLast(100 ms) keeps only the latest progress event in each window, so a burst
            // of callbacks within 100 ms causes one queue update and one notification.
            disposable = sessionProgressSubject.throttleLast(100, TimeUnit.MILLISECONDS)
                    .subscribe(faspSession -> {
                        if (isConnectionValid() && isTransferValid(transfer)) {
                            // For example, with 500 MB available and 800 MB remaining, the
                            // manual-error marker is stored and the session stopped. startTransfer
                            // then throws "Not enough space available".
                            if (!diskSpaceAvailableChecked && transfer.direction() == Transfer.Direction.DOWNLOAD) {
                                diskSpaceAvailableChecked = true;
                                long bytesRemaining = faspSession.getStats().getBytesRemaining();
                                StatFs stat = new StatFs(transfer.destinationPath());
                                if (stat.getAvailableBytes() <= bytesRemaining) {
                                    faspSession.getUserData().put(MANUAL_ERROR, MANUAL_ERROR_NOT_ENOUGH_SPACE);
                                    faspSession.stop();
                                }
                            }
                            FaspSessionStats stats = faspSession.getStats();
                            transferQueueManager.setProgress(
                                    transfer,
                                    Double.valueOf(stats.getAverageSecondsRemaining()).longValue(),
                                    Double.valueOf(stats.getAverageBitsPerSecond()).longValue(),
                                    stats.getBytesWritten(),
                                    stats.getBytesTotal());
                            notificationsHelper.showTransferRunning(
                                    transfer.toBuilder()
                                            .currentSize(stats.getBytesWritten())
                                            .totalSize(stats.getBytesTotal())
                                            .build()
                            );
                            // Compares the session's current rate with the configured maximum on
                            // each event. A network change, for example to a metered connection
                            // with a lower limit, therefore adjusts the running session.
                            if (faspSession.getTargetRate().getRateIn(RateUnit.MBPS) != transferQueueManager.getNetworkConfig().getMaxSpeedInMbps()) {
                                timber.log.Timber.i("Network type or speed changed");
                                timber.log.Timber.i("Setting speed to %d MBPS", transferQueueManager.getNetworkConfig().getMaxSpeedInMbps());
                                faspSession.setTargetRate(new TargetRate(transferQueueManager.getNetworkConfig().getMaxSpeedInMbps(), RateUnit.MBPS));
                            }
                        } else {
                            // Lost connectivity or a transfer that has left TRANSFERRING/READY
                            // stops the session; startTransfer then maps the resulting error.
                            faspSession.stop();
                        }
                    });
        }

        @Override
        public void onSessionProgress(final AbstractFaspSession faspSession) {
            sessionProgressSubject.onNext(faspSession);
        }

        /**
         * Only a STOPPED end sends the cancel event. Completing the subject and disposing the
         * subscription afterwards stops progress handling after the session ends.
         */
        @Override
        public void onSessionEnd(final AbstractFaspSession faspSession, final FaspSessionState value) {
            switch (value) {
                case STOPPED:
                    analytics.sendEvent(AnalyticsEvent.transferCanceled());
                    break;
            }
            sessionProgressSubject.onComplete();
            disposable.dispose();
        }

        @Override
        public void onSessionFallBackToHttp(final AbstractFaspSession faspSession) {

        }

    }
}
