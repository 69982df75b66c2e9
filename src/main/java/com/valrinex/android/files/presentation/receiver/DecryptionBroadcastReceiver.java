/*
 * Shows the outcome of a file decryption as a notification. onReceive injects its fields from the
 * base component and reads the file name, destination path and result event from the broadcast
 * through DecryptionService's getters. It then picks one of three helper calls based on the
 * result.
 */
package com.valrinex.android.files.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.mobile.utils.EarUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class DecryptionBroadcastReceiver extends BroadcastReceiver {

    @Inject
    NotificationsHelper notificationsHelper;

    @Inject
    GetAccountUseCase getAccountUseCase;

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("received a broadcast on %s", DecryptionBroadcastReceiver.class.getSimpleName());
        AsperaApplication.get(context).DI().getBaseComponent().inject(this);
        String title = DecryptionService.getBroadcastIntentParamFileName(intent);
        String fileDestPath = DecryptionService.getBroadcastIntentParamFilePath(intent);
        // valueOf needs the event string to be the exact name of an EarResult constant: any other
        // string throws IllegalArgumentException, and null throws NullPointerException.
        EarUtils.EarResult result = EarUtils.EarResult.valueOf(DecryptionService.getBroadcastIntentParamEvent(intent));
        switch (result) {
            case SUCCESS:
                notificationsHelper.showDecryptionCompleted(title, fileDestPath);
                break;
            case BAD_PASSPHRASE:
                notificationsHelper.showDecryptionBadPassphrase(title, fileDestPath);
                break;
            // Every result other than SUCCESS and BAD_PASSPHRASE is shown as a generic decryption
            // error.
            default:
                notificationsHelper.showDecryptionError(title, fileDestPath);
                break;
        }
    }

}
