/*
 * Cancels a transfer-completed notification when a broadcast names its transfer id.
 */
package com.valrinex.android.files.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import javax.inject.Inject;

public class NotificationCanceledBroadcastReceiver extends BroadcastReceiver {

    @Inject
    NotificationsHelper notificationsHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        AsperaApplication.get(context).DI().getBaseComponent().inject(this);
        // Fields are injected first so the helper is set; a broadcast without the transfer id
        // extra passes 0 to the cancel call.
        notificationsHelper.cancelTransferCompleted(intent.getIntExtra("intentParamNotificationTransferId", 0));
    }

}
