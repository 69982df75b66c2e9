/*
 * Binds clients to an AccountAuthenticator created anew on every onBind call, returning that
 * authenticator's binder as the service interface.
 */
package com.valrinex.android.files.presentation.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valrinex.android.files.data.repository.accountmanager.AccountAuthenticator;

public class AccountAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new AccountAuthenticator(this).getIBinder();
    }
}
