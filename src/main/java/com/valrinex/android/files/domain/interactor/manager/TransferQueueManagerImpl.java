/*
 * Keeps an in-memory transfer queue in step with the transfer rows in the database and drives the
 * background transfer service from it. Each method that changes a transfer first writes to the
 * repository and blocks for the reloaded row. It then mirrors that row into the TransferQueue and
 * posts onItemsUpdated, with a fresh snapshot, to every registered listener on the main thread.
 * Queue status moves through a small state machine in setQueueStatus: READY starts the service,
 * RUNNING begins watching connectivity, the waiting states stop watching and reschedule a job, and
 * COMPLETED followed by NONE clears finished items. A background handler thread recomputes the
 * cached NetworkConfig whenever a connectivity or network-settings broadcast arrives.
 */
package com.valrinex.android.files.domain.interactor.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.WorkerThread;
import android.support.v4.content.LocalBroadcastManager;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.domain.mapper.TransferEntityToTransferTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Singleton scope means every injection point shares one queue, one status value and one listener
 * list.
 */
@Singleton
public class TransferQueueManagerImpl implements TransferQueueManager {

    private final AccountRepository accountRepository;
    private final TransferRepository transferRepository;
    private final Context context;
    private final TransferJob.JobInit transferJobInit;
    private final ApplicationPreferencesManager applicationPreferencesManager;
    private final ConnectivityManager connectivityManager;
    private final TransferEntityToTransferTransformer transferEntityToTransferTransformer;
    /**
     * True between startListeningToNetworkConfigChanges and stopListeningToNetworkConfigChanges;
     * while it is true, getNetworkConfig trusts the cached value that broadcastReceiver keeps
     * current.
     */
    private boolean isListeningToConnectivityChanges = false;
    /**
     * In-memory mirror of the transfers loaded by query or added by add. Items stay here until
     * remove drops them or the move to NONE clears the completed ones.
     */
    private final TransferQueue transferQueue = new TransferQueueImpl();
    /**
     * Read and written under this object's monitor in setQueueStatus and getQueueStatus. It starts
     * at NONE, so the first READY request passes the transition check.
     */
    private Status queueStatus = Status.NONE;
    /**
     * Callbacks to these listeners are always posted through mainHandler, so they run on the main
     * thread.
     */
    private volatile List<QueueListener> listenerList = new ArrayList<>();
    /**
     * Cached network snapshot; it stays null until the first getNetworkConfig call or the first
     * handled broadcast.
     */
    private NetworkConfig networkConfig;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bound to handlerThread's looper; the two are created and cleared together.
     */
    private Handler handler;
    private HandlerThread handlerThread;

    /**
     * The handler thread starts at construction, so handler already exists when listening first
     * begins. It is quit on stop and recreated on the next start.
     */
    @Inject
    public TransferQueueManagerImpl(AccountRepository accountRepository,
                                    TransferRepository transferRepository,
                                    Context context,
                                    TransferJob.JobInit transferJobInit,
                                    ApplicationPreferencesManager applicationPreferencesManager,
                                    ConnectivityManager connectivityManager) {
        this.accountRepository = accountRepository;
        this.transferRepository = transferRepository;
        this.context = context;
        this.transferJobInit = transferJobInit;
        this.applicationPreferencesManager = applicationPreferencesManager;
        this.connectivityManager = connectivityManager;
        transferEntityToTransferTransformer = new TransferEntityToTransferTransformer();

        startHandlerThread();
    }

    @Override
    @WorkerThread
    public void query() {
        // Blocks the calling thread on the repository read, which is why the method is marked for
        // worker threads; each entity is mapped to a Transfer before it is queued.
        List<Transfer> transfers = transferRepository.getDbTransfersNotCompleted().map(transferEntityToTransferTransformer::transform).blockingGet();

        // When there are no unfinished rows, nothing changes: the status stays as it is and
        // listeners are not notified.
        if (transfers.size() > 0) {
            for (Transfer transfer : transfers) {
                transferQueue.add(transfer);
            }

            // If any item counts as queued, the status goes to READY, which may start the service;
            // if only other items remain, it goes to COMPLETED.
            if (transferQueue.getCountQueue() > 0) {
                setQueueStatus(Status.READY);
            } else if (transferQueue.getCountAll() > 0) {
                setQueueStatus(Status.COMPLETED);
            }

            if (listenerList != null) {
                // The snapshot from getAll is taken inside the posted runnable, so listeners see
                // the queue as it stands when the main thread runs, not as it stood at post time.
                mainHandler.post(() -> {
                    for (final QueueListener listener : listenerList) {
                        listener.onItemsUpdated(getAll());
                    }
                });
            }
        }
    }

    @Override
    @WorkerThread
    public void add(
            final UUID uuid,
            final TransferEntity.State state,
            final TransferEntity.Direction direction,
            final String accountName,
            final String urlTokenValue,
            final String packageId,
            final String packageName,
            final String dataParentId,
            final String dataParentNodeId,
            final List<String> data,
            final String workspaceId) {
        // Creates the row, then rereads it using the value createDbTransfer emits, so the queued
        // Transfer matches what was stored. The whole chain blocks until it finishes.
        final Transfer transfer = transferRepository.createDbTransfer(
                uuid,
                state,
                direction,
                accountName,
                urlTokenValue,
                packageId,
                packageName,
                dataParentId,
                dataParentNodeId,
                data,
                workspaceId)
                .flatMap(transferRepository::getDbTransferById)
                .map(transferEntityToTransferTransformer::transform)
                .blockingGet();
        transferQueue.add(transfer);
        // The READY request on every add starts the service only when the status is not already
        // READY or RUNNING and something is queued.
        setQueueStatus(Status.READY);

        if (listenerList != null) {
            mainHandler.post(() -> {
                for (final QueueListener listener : listenerList) {
                    listener.onItemsUpdated(getAll());
                }
            });
        }
    }

    @Override
    public void add(final UUID uuid,
                    final TransferEntity.State state,
                    final TransferEntity.Direction direction,
                    Credentials creds,
                    final String packageId,
                    final String packageName,
                    final String dataParentId,
                    final String dataParentNodeId,
                    final List<String> data,
                    final String workspaceId) {
        // Exactly one of accountName and urlTokenValue is passed as non-null, chosen by credential
        // type. A type that matches neither case adds nothing.
        switch (creds.type()) {
            case ACCOUNT:
                add(uuid, state, direction, creds.account().name, null, packageId, packageName, dataParentId, dataParentNodeId, data, workspaceId);
                break;
            case URL_TOKEN:
                add(uuid, state, direction, null, creds.urlTokenCredentials().value(), packageId, packageName, dataParentId, dataParentNodeId, data, workspaceId);
                break;
        }
    }

    @Override
    @WorkerThread
    public void remove(final Transfer transfer) {
        boolean isDeleted;
        // Uploads tied to an account and a package also delete the unsent package record before
        // the transfer row. The package repository comes from the account-scoped component that is
        // injected into Dependencies.
        if (transfer.direction() == Transfer.Direction.UPLOAD && transfer.packageId() != null && transfer.accountName() != null) {
            Dependencies dependencies = new Dependencies();

            // Order matters: doOnSuccess must inject dependencies before flatMapCompletable reads
            // packageRepository, and the transfer deletion runs only after the package deletion
            // completes.
            isDeleted = accountRepository.getAccountWithName(transfer.accountName())
                    .doOnSuccess(account ->
                            AsperaApplication.get(context).DI()
                                    .getAccountComponent(account)
                                    .inject(dependencies))
                    .flatMapCompletable(account ->
                            dependencies.packageRepository.deleteDbNonSentPackage(transfer.packageId()))
                    .andThen(transferRepository.deleteDbTransfer(transfer.id()))
                    .blockingGet();
        } else {
            isDeleted = transferRepository.deleteDbTransfer(transfer.id()).blockingGet();
        }

        // The in-memory item is dropped and listeners are told only when the repository reports
        // that the row was deleted.
        if (isDeleted) {
            transferQueue.remove(transfer);

            if (listenerList != null) {
                mainHandler.post(() -> {
                    for (final QueueListener listener : listenerList) {
                        listener.onItemsUpdated(getAll());
                    }
                });
            }
        }
    }

    @Override
    @WorkerThread
    public void setState(final Transfer transfer, final TransferEntity.State state, final String errorMessage) {
        // Transitions are judged by the state of the queued copy, not by the state of the passed
        // argument.
        final Transfer currentTransfer = transferQueue.get(transfer.id());
        // The allowed moves are STOPPED or FAILED to READY, READY to TRANSFERRING, and READY or
        // TRANSFERRING to STOPPED, FAILED or SUCCEEDED; any other request is silently ignored. For
        // example, a READY request for a TRANSFERRING item changes nothing.
        switch (state) {
            case READY:
                if (currentTransfer.state() == Transfer.State.STOPPED || currentTransfer.state() == Transfer.State.FAILED) {
                    setStateInternal(currentTransfer, state, errorMessage);
                    // Returning a transfer to READY also re-arms the queue, which may start the
                    // service.
                    setQueueStatus(Status.READY);
                }
                break;
            case TRANSFERRING:
                if (currentTransfer.state() == Transfer.State.READY) {
                    setStateInternal(currentTransfer, state, errorMessage);
                }
                break;
            case STOPPED:
            case FAILED:
            case SUCCEEDED:
                if (currentTransfer.state() == Transfer.State.READY || currentTransfer.state() == Transfer.State.TRANSFERRING) {
                    // Progress kept only in memory by setProgress is written to the database
                    // before the terminal state is stored, so the reloaded row keeps the last
                    // sizes, speed and ETA.
                    setProgressPersisted(currentTransfer);
                    setStateInternal(currentTransfer, state, errorMessage);
                }
                break;
        }
    }

    /**
     * Persists the state and the error message, rereads the row, and replaces the queued item with
     * it, so after a state change the queued copy reflects the database.
     */
    private void setStateInternal(final Transfer transfer, final TransferEntity.State state, final String errorMessage) {
        final Transfer updatedTransfer = transferRepository.updateDbTransferState(transfer.id(), state, errorMessage)
                .flatMap(ignore -> transferRepository.getDbTransferById(transfer.id()))
                .map(transferEntityToTransferTransformer::transform)
                .blockingGet();
        transferQueue.update(updatedTransfer);

        if (listenerList != null) {
            mainHandler.post(() -> {
                for (final QueueListener listener : listenerList) {
                    listener.onItemsUpdated(getAll());
                }
            });
        }
    }

    @Override
    @WorkerThread
    public void setCreated(final Transfer transfer, final String packageId, final String packageName, final String packageUrl) {
        // Records the server package id, name and URL once the package exists, then swaps in the
        // reloaded row.
        final Transfer updatedTransfer = transferRepository.updateDbTransferAfterPackageCreated(transfer.id(), packageId, packageName, packageUrl)
                .flatMap(ignore -> transferRepository.getDbTransferById(transfer.id()))
                .map(transferEntityToTransferTransformer::transform)
                .blockingGet();
        transferQueue.update(updatedTransfer);

        if (listenerList != null) {
            mainHandler.post(() -> {
                for (final QueueListener listener : listenerList) {
                    listener.onItemsUpdated(getAll());
                }
            });
        }
    }

    /**
     * Updates progress only in memory, with no database write. These values reach the database
     * only through setProgressPersisted, when the transfer stops, fails or succeeds.
     */
    @Override
    public void setProgress(final Transfer transfer, final Long currentETA, final Long currentSpeed, final Long currentSize, final Long totalSize) {
        // Building from the queued copy keeps fields set elsewhere, such as the state, and
        // replaces only the four progress values.
        final Transfer currentTransfer = transferQueue.get(transfer.id());
        final Transfer updatedTransfer = currentTransfer.toBuilder()
                .currentETA(currentETA)
                .currentSpeed(currentSpeed)
                .currentSize(currentSize)
                .totalSize(totalSize)
                .build();
        transferQueue.update(updatedTransfer);

        if (listenerList != null) {
            mainHandler.post(() -> {
                for (final QueueListener listener : listenerList) {
                    listener.onItemsUpdated(getAll());
                }
            });
        }
    }

    /**
     * Reads the progress fields from the passed transfer, which setState supplies as the queued
     * copy holding the latest in-memory values.
     */
    private void setProgressPersisted(final Transfer transfer) {
        final Transfer updatedTransfer = transferRepository.updateDbTransferProgress(transfer.id(), transfer.currentETA(), transfer.currentSpeed(), transfer.currentSize(), transfer.totalSize())
                .flatMap(ignore -> transferRepository.getDbTransferById(transfer.id()))
                .map(transferEntityToTransferTransformer::transform)
                .blockingGet();
        transferQueue.update(updatedTransfer);

        if (listenerList != null) {
            mainHandler.post(() -> {
                for (final QueueListener listener : listenerList) {
                    listener.onItemsUpdated(getAll());
                }
            });
        }
    }

    @Override
    public Transfer getNext() {
        return transferQueue.getNextQueue();
    }

    @Override
    public Transfer get(final Transfer transfer) {
        return transferQueue.get(transfer.id());
    }

    /**
     * Returns a new list so that callers and listeners can iterate without touching the queue's
     * own collection.
     */
    @Override
    public List<Transfer> getAll() {
        final Collection<Transfer> values = transferQueue.getAll();
        return new ArrayList<>(values);
    }

    @Override
    public int getAllCount() {
        return transferQueue.getCountAll();
    }

    /**
     * Transition rules under the monitor: READY is accepted only from a status other than READY or
     * RUNNING and with queued items; RUNNING only from READY; the waiting states only from RUNNING
     * or READY; COMPLETED from any status; NONE only from COMPLETED. Any other request is ignored.
     */
    @Override
    public synchronized void setQueueStatus(final Status status) {
        switch (status) {
            case READY:
                if (queueStatus != Status.READY && queueStatus != Status.RUNNING && transferQueue.getCountQueue() > 0) {
                    setQueueStatusInternal(status);
                    // If TransferService.start throws IllegalStateException, the transfers are
                    // handed to a scheduled job instead, and the status stays READY.
                    try {
                        startTransfers();
                    } catch (IllegalStateException ignored) {
                        rescheduleTransfers();
                    }
                }
                break;
            case RUNNING:
                if (queueStatus == Status.READY) {
                    setQueueStatusInternal(status);
                    // Connectivity is watched only from the moment the queue is running.
                    startListeningToNetworkConfigChanges();
                }
                break;
            case WAITING_CONNECTION:
                if (queueStatus == Status.RUNNING || queueStatus == Status.READY) {
                    setQueueStatusInternal(status);
                    stopListeningToNetworkConfigChanges();
                    // Both waiting states hand resumption over to the scheduled job.
                    rescheduleTransfers();
                }
                break;
            case WAITING_WIFI_CONNECTION:
                if (queueStatus == Status.RUNNING || queueStatus == Status.READY) {
                    setQueueStatusInternal(status);
                    stopListeningToNetworkConfigChanges();
                    rescheduleTransfers();
                }
                break;
            case COMPLETED:
                // The previous value is captured before it is overwritten, because receivers are
                // dropped only when leaving RUNNING, the only status that registers them.
                final Status previousStatus = queueStatus;
                setQueueStatusInternal(status);
                if (previousStatus == Status.RUNNING) {
                    stopListeningToNetworkConfigChanges();
                }
                break;
            case NONE:
                if (queueStatus == Status.COMPLETED) {
                    setQueueStatusInternal(status);
                    stopListeningToNetworkConfigChanges();
                    // Moving to NONE removes completed items from memory only; this step does not
                    // touch database rows.
                    transferQueue.clearCompleted();
                }
                break;
        }
    }

    /**
     * Status listeners are called on the main thread with the value captured here.
     */
    private void setQueueStatusInternal(Status status) {
        queueStatus = status;
        if (listenerList != null) {
            mainHandler.post(() -> {
                for (final QueueListener listener : listenerList) {
                    listener.onStatusUpdated(status);
                }
            });
        }
    }

    @Override
    @WorkerThread
    public void retryQueue() {
        // Each stopped or failed item goes back to READY through its own database update. The
        // final READY request then starts the service if anything is queued.
        for (final Transfer transfer : transferQueue.getQueue()) {
            if (transfer.state() == Transfer.State.STOPPED || transfer.state() == Transfer.State.FAILED) {
                setState(transfer, TransferEntity.State.READY, null);
            }
        }
        setQueueStatus(Status.READY);
    }

    @Override
    @WorkerThread
    public void cancelQueue() {
        // Only stopped or failed items are removed, together with their database rows. The NONE
        // request takes effect only if the status is already COMPLETED.
        for (final Transfer transfer : transferQueue.getQueue()) {
            if (transfer.state() == Transfer.State.STOPPED || transfer.state() == Transfer.State.FAILED) {
                remove(transfer);
            }
        }
        setQueueStatus(Status.NONE);
    }

    @Override
    public synchronized Status getQueueStatus() {
        return queueStatus;
    }

    @Override
    public NetworkConfig getNetworkConfig() {
        // While listening, the cached value is returned as it is; otherwise it is recomputed from
        // ConnectivityManager on every call.
        if (networkConfig == null || !isListeningToConnectivityChanges) {
            final NetworkConfig updatedConfig = getUpdatedNetworkConfig();
            synchronized (this) {
                networkConfig = updatedConfig;
            }
        }
        return networkConfig;
    }

    private void startTransfers() throws IllegalStateException {
        TransferService.start(context);
    }

    private void rescheduleTransfers() {
        Timber.i("Rescheduling transfers");
        // The wifi-only preference is read fresh on each reschedule and passed into the job setup.
        final Boolean transferOnWifiOnly = applicationPreferencesManager.getTransferOnWifiOnly();
        transferJobInit.init(transferOnWifiOnly);
    }

    private NetworkConfig getUpdatedNetworkConfig() {
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as a connection.
        final boolean hasConnection = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (hasConnection) {
            final boolean isCellular = activeNetworkInfo.getType() == 0;    // TYPE_MOBILE
            Timber.i("updating network config: has connection");
            // The rate limit comes from the cellular or the wifi preference according to network
            // type. The metered flag is read separately, and every non-mobile type is reported as
            // WIFI, so a metered wifi network is still typed WIFI.
            return new NetworkConfig(isCellular ? NetworkConfig.NetworkType.MOBILE : NetworkConfig.NetworkType.WIFI,
                    connectivityManager.isActiveNetworkMetered(),
                    applicationPreferencesManager.getTransferOnWifiOnly(),
                    isCellular ? applicationPreferencesManager.getTransferRateCellular() : applicationPreferencesManager.getTransferRateWifi());
        } else {
            Timber.i("updating network config: no connection");
            // No connection yields type NONE, not metered, wifi-only off and a rate of 0.
            return new NetworkConfig(NetworkConfig.NetworkType.NONE, false, false, 0);
        }
    }

    private void startListeningToNetworkConfigChanges() {
        // A single receiver handles both the system connectivity broadcast and the app-local
        // settings action; the flag keeps it from being registered twice.
        if (!isListeningToConnectivityChanges) {
            Timber.i("start ListeningToNetworkConfigChanges");
            isListeningToConnectivityChanges = true;
            startHandlerThread();
            context.registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter("com.valrinex.android.files.ACTION_NETWORK_SETTINGS_CHANGED"));
        }
    }

    private void stopListeningToNetworkConfigChanges() {
        if (isListeningToConnectivityChanges) {
            Timber.i("stop ListeningToNetworkConfigChanges");
            isListeningToConnectivityChanges = false;
            // Stopping mirrors starting: the handler thread is quit and the receiver is
            // unregistered from both broadcast sources.
            stopHandlerThread();
            context.unregisterReceiver(broadcastReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Calling this while a thread exists reuses that thread, so repeated starts create only one.
     */
    private void startHandlerThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("NetworkConnectivityThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
    }

    private void stopHandlerThread() {
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
        }
    }

    /**
     * Runs on the main thread and only posts the recompute to the handler thread, which keeps
     * ConnectivityManager queries off the main thread. The write to networkConfig takes the same
     * monitor as getNetworkConfig.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handler.post(() -> {
                Timber.i("Network updated");
                final NetworkConfig updatedConfig = getUpdatedNetworkConfig();
                synchronized (TransferQueueManagerImpl.this) {
                    networkConfig = updatedConfig;
                }
            });
        }
    };

    @Override
    public void addQueueListener(final QueueListener listener) {
        // A listener added here receives every later item and status notification on the main
        // thread.
        listenerList.add(listener);
    }

    @Override
    public void removeQueueListener(final QueueListener listener) {
        listenerList.remove(listener);
    }

    @Override
    public Status getStatus() {
        return queueStatus;
    }

    /**
     * Injection target that the account component fills in remove, supplying the PackageRepository
     * for that account.
     */
    public static final class Dependencies {
        @Inject
        PackageRepository packageRepository;
    }
}
