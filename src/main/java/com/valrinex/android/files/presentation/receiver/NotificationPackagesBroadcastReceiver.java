/*
 * Drives package notifications and the new/read state of an inbox's packages from four broadcast
 * actions. Static builders create each action's Intent with the account name and inbox id, plus a
 * package id or a flag where needed, all limited to one application package. onReceive looks the
 * account up synchronously, injects fields from that account's component, and processIntent
 * dispatches by action to one of four handlers. Each handler calls goAsync, runs a use case
 * asynchronously, and finishes the pending result from its callbacks, so the broadcast stays alive
 * until the work ends.
 */
package com.valrinex.android.files.presentation.receiver;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SimpleCompletableObserver;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetPackagesMarkedAsNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsNotNewUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackageAsReadUseCase;
import com.valrinex.android.files.domain.interactor.usecase.SetPackagesInInboxAsNotNewUseCase;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.errorhandling.templates.HandleAsSameBackgroundResolution;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.AsperaAccountNotificationSettings;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import java.util.List;

import javax.inject.Inject;

import org.javatuples.Triplet;

import timber.log.Timber;

public class NotificationPackagesBroadcastReceiver extends BroadcastReceiver {

    /**
     * Injected from the account component in onReceive, so each value is bound to the account
     * named in the broadcast; all fields are null until that injection runs.
     */
    @Inject
    NotificationsHelper notificationsHelper;

    @Inject
    GetPackagesMarkedAsNewUseCase getPackagesMarkedAsNewUseCase;

    @Inject
    SetPackagesInInboxAsNotNewUseCase setPackagesInInboxAsNotNewUseCase;

    @Inject
    SetPackageAsNotNewUseCase setPackageAsNotNewUseCase;

    @Inject
    SetPackageAsReadUseCase setPackageAsReadUseCase;

    @Inject
    PackageRepository packageRepository;

    @Inject
    AccountPreferencesManager accountPreferencesManager;

    /**
     * The four actions processIntent dispatches on; an Intent with any other action is ignored
     * after injection.
     */
    public static final String ACTION_NOTIFICATIONS_UPDATE = "com.valrinex.android.files.ACTION_NOTIFICATIONS_UPDATE";
    public static final String ACTION_NOTIFICATIONS_MARK_NOT_NEW = "com.valrinex.android.files.ACTION_NOTIFICATIONS_MARK_NOT_NEW";
    public static final String ACTION_NOTIFICATION_MARK_NOT_NEW = "com.valrinex.android.files.ACTION_NOTIFICATION_MARK_NOT_NEW";
    public static final String ACTION_NOTIFICATION_MARK_READ = "com.valrinex.android.files.ACTION_NOTIFICATION_MARK_READ";

    /**
     * Extra keys shared by the builders, the getters and processIntent.
     */
    public static final String BROADCAST_INTENT_PARAM_ACCOUNT_NAME = "broadcastIntentParamAccountName";
    public static final String BROADCAST_INTENT_PARAM_INBOX_ID = "broadcastIntentParamInboxId";
    /**
     * Only the update builder sets this flag.
     */
    public static final String BROADCAST_INTENT_PARAM_NEW_PACKAGES_SYNCED = "broadcastIntentParamNewPackagesSynced";
    public static final String BROADCAST_INTENT_PARAM_PACKAGE_ID = "broadcastIntentParamPackageId";

    /**
     * Builds the update broadcast; like the other three builders, setPackage sends it only to that
     * one application package.
     */
    public static Intent getNotificationsUpdateIntent(String accountName, long inboxId, boolean newPackagesSynced) {
        Intent intent = new Intent(ACTION_NOTIFICATIONS_UPDATE);
        intent.putExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(BROADCAST_INTENT_PARAM_INBOX_ID, inboxId);
        intent.putExtra(BROADCAST_INTENT_PARAM_NEW_PACKAGES_SYNCED, newPackagesSynced);
        intent.setPackage("com.valrinex.android.asperaoncloud");
        return intent;
    }

    public static Intent getNotificationsMarkNotNewIntent(String accountName, long inboxId) {
        Intent intent = new Intent(ACTION_NOTIFICATIONS_MARK_NOT_NEW);
        intent.putExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(BROADCAST_INTENT_PARAM_INBOX_ID, inboxId);
        intent.setPackage("com.valrinex.android.asperaoncloud");
        return intent;
    }

    /**
     * Differs from the plural mark-not-new builder by also carrying the package id, which the
     * handler needs to cancel that single notification.
     */
    public static Intent getNotificationMarkNotNewIntent(String accountName, long inboxId, String packageId) {
        Intent intent = new Intent(ACTION_NOTIFICATION_MARK_NOT_NEW);
        intent.putExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(BROADCAST_INTENT_PARAM_INBOX_ID, inboxId);
        intent.putExtra(BROADCAST_INTENT_PARAM_PACKAGE_ID, packageId);
        intent.setPackage("com.valrinex.android.asperaoncloud");
        return intent;
    }

    /**
     * Carries account, inbox and package, but processIntent passes only the package id to
     * notificationMarkRead.
     */
    public static Intent getNotificationMarkReadIntent(String accountName, long inboxId, String packageId) {
        Intent intent = new Intent(ACTION_NOTIFICATION_MARK_READ);
        intent.putExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(BROADCAST_INTENT_PARAM_INBOX_ID, inboxId);
        intent.putExtra(BROADCAST_INTENT_PARAM_PACKAGE_ID, packageId);
        intent.setPackage("com.valrinex.android.asperaoncloud");
        return intent;
    }

    public static String getAccountNameFromBroadcastIntent(Intent intent) {
        return intent.getStringExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME);
    }

    /**
     * Returns -1 when the extra is missing, the same default processIntent uses.
     */
    public static long getInboxIdFromBroadcastIntent(Intent intent) {
        return intent.getLongExtra(BROADCAST_INTENT_PARAM_INBOX_ID, -1);
    }

    /**
     * Defaults to false when the extra is missing.
     */
    public static boolean getNewPackagesSyncedFromBroadcastIntent(Intent intent) {
        return intent.getBooleanExtra(BROADCAST_INTENT_PARAM_NEW_PACKAGES_SYNCED, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("received a broadcast");

        String accountName = intent.getStringExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME);

        // A missing account name throws before any lookup, injection or goAsync call.
        if (accountName == null) {
            throw new IllegalStateException("accountName can not be null");
        }

        try {
            // executeBlocking returns the Account on this thread; the account is needed to build
            // the account component used for injection.
            Account account = AsperaApplication.get(context)
                    .DI()
                    .getBaseComponent()
                    .getAccountUseCase()
                    .executeBlocking(new GetAccountUseCase.Params(accountName));
            // Injection must come before processIntent, whose handlers read the injected use cases
            // and helpers.
            AsperaApplication.get(context)
                    .DI()
                    .getAccountComponent(account)
                    .inject(this);
            processIntent(context, intent, accountName);

        } catch (Throwable t) {
            new PassThroughResolution(null).resolve(t);
        }
    }

    private void processIntent(Context context, Intent intent, String accountName) {
        // getAction must be non-null here; each branch compares it against one action constant,
        // and a missing inbox id becomes -1.
        if (intent.getAction().equals(ACTION_NOTIFICATIONS_UPDATE)) {
            notificationsUpdate(context, accountName, intent.getLongExtra(BROADCAST_INTENT_PARAM_INBOX_ID, -1));
        } else if (intent.getAction().equals(ACTION_NOTIFICATIONS_MARK_NOT_NEW)) {
            notificationsMarkNotNew(context, intent.getLongExtra(BROADCAST_INTENT_PARAM_INBOX_ID, -1));
        } else if (intent.getAction().equals(ACTION_NOTIFICATION_MARK_NOT_NEW)) {
            notificationMarkNotNew(context, intent.getLongExtra(BROADCAST_INTENT_PARAM_INBOX_ID, -1), intent.getStringExtra(BROADCAST_INTENT_PARAM_PACKAGE_ID));
        } else if (intent.getAction().equals(ACTION_NOTIFICATION_MARK_READ)) {
            notificationMarkRead(context, intent.getStringExtra(BROADCAST_INTENT_PARAM_PACKAGE_ID));
        }
    }

    /**
     * Fetches the inbox's packages marked as new and rebuilds the account's package notifications
     * from them. The enabled, sound and vibration settings are read from account preferences when
     * the fetch succeeds.
     */
    private void notificationsUpdate(Context context, String accountName, long inboxId) {
        // When no use case was injected, nothing runs and goAsync is not called, so the broadcast
        // ends when onReceive returns; the other three handlers use the same guard.
        if (getPackagesMarkedAsNewUseCase != null) {
            // goAsync keeps the broadcast active after onReceive returns; finish must then run
            // once on each path, here from handleError or at the end of onSuccess.
            final PendingResult pendingResult = goAsync();
            getPackagesMarkedAsNewUseCase.execute(
                new SimpleSingleObserver<Triplet<Workspace, Inbox, List<com.valrinex.android.files.presentation.model.Package>>>(new HandleAsSameBackgroundResolution(context) {
                    @Override
                    public void handleError(Throwable throwable) {
                        pendingResult.finish();
                    }
                }) {
                    @Override
                    public void onSuccess(Triplet<Workspace, Inbox, List<com.valrinex.android.files.presentation.model.Package>> workspaceInboxPackagesTriplet) {
                        String strOfUri = accountPreferencesManager.getNotificationAudio();
                        Uri notificationAudio;
                        // The stored preference maps to a sound as follows: null selects the
                        // system default notification sound, an empty string selects no sound
                        // (null), and any other value is parsed as a Uri.
                        if (strOfUri == null) {
                            notificationAudio = Settings.System.DEFAULT_NOTIFICATION_URI;
                        } else if (strOfUri.equals("")) {
                            notificationAudio = null;
                        } else {
                            notificationAudio = Uri.parse(strOfUri);
                        }
                        AsperaAccountNotificationSettings notificationSettings = AsperaAccountNotificationSettings.builder()
                                .enabled(accountPreferencesManager.getNotificationEnabled())
                                .sound(notificationAudio)
                                .vibrate(accountPreferencesManager.getNotificationVibrationEnabled())
                                .build();

                        // The triplet holds the workspace, the inbox and the new packages in that
                        // order, which matches the helper's parameters.
                        notificationsHelper.updatePackagesNotifications(
                                notificationSettings,
                                accountName,
                                workspaceInboxPackagesTriplet.getValue0(),
                                workspaceInboxPackagesTriplet.getValue1(),
                                workspaceInboxPackagesTriplet.getValue2());

                        // finish comes after the helper call, so the broadcast stays active until
                        // the notifications are updated.
                        pendingResult.finish();
                    }
                }, new GetPackagesMarkedAsNewUseCase.Params(inboxId));
        }
    }

    /**
     * Runs the inbox-wide not-new use case for the inbox id; both completion and error only finish
     * the pending result and make no notification change.
     */
    private void notificationsMarkNotNew(Context context, long inboxId) {
        if (setPackagesInInboxAsNotNewUseCase != null) {
            final PendingResult pendingResult = goAsync();
            setPackagesInInboxAsNotNewUseCase.execute(
                    new SimpleCompletableObserver(new HandleAsSameBackgroundResolution(context) {
                        @Override
                        public void handleError(Throwable throwable) {
                            pendingResult.finish();
                        }
                    }) {
                        @Override
                        public void onComplete() {
                            pendingResult.finish();
                        }
                    },
                    new SetPackagesInInboxAsNotNewUseCase.Params(inboxId));
        }
    }

    /**
     * Marks one package not new, and cancels its notification only when that completes, after the
     * pending result is finished.
     */
    private void notificationMarkNotNew(Context context, long inboxId, String packageId) {
        if (setPackageAsNotNewUseCase != null) {
            final PendingResult pendingResult = goAsync();
            setPackageAsNotNewUseCase.execute(
                new SimpleCompletableObserver(new HandleAsSameBackgroundResolution(context) {
                    @Override
                    public void handleError(Throwable throwable) {
                    }
                }) {
                    @Override
                    public void onComplete() {
                        pendingResult.finish();
                        notificationsHelper.cancelPackageNotification(packageId);
                    }

                    // On error, the pending result is finished without cancelling the
                    // notification.
                    @Override
                    public void onError(Throwable e) {
                        pendingResult.finish();
                    }
                },
                new SetPackageAsNotNewUseCase.Params(inboxId, packageId));
        }
    }

    /**
     * Marks one package read using the package id alone. Completion finishes the pending result
     * and cancels that package's notification, while an error only finishes the pending result.
     */
    private void notificationMarkRead(Context context, String packageId) {
        if (setPackageAsReadUseCase != null) {
            final PendingResult pendingResult = goAsync();
            setPackageAsReadUseCase.execute(
                new SimpleCompletableObserver(new HandleAsSameBackgroundResolution(context) {
                    @Override
                    public void handleError(Throwable throwable) {
                        pendingResult.finish();
                    }
                }) {
                    @Override
                    public void onComplete() {
                        pendingResult.finish();
                        notificationsHelper.cancelPackageNotification(packageId);
                    }
                },
                new SetPackageAsReadUseCase.Params(packageId));
        }
    }

}
