/*
 * Acts as the system side of adding an account in a Robolectric test. addAccount resolves the
 * authenticator service the app declares, creates and binds it, and calls its addAccount with a
 * copy of the caller's options and this object as the response. The authenticator answers through
 * onResult and onError: result keeps the latest Bundle, intent reads the sign-in intent from it,
 * and error keeps the last failure as text. Callers read intent() after addAccount returns and
 * read result() or error() after the sign-in screen finishes.
 */
package com.valrinex.android.files.testing;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.valrinex.android.files.internal.di.module.account.AccountModule;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The system's part of AccountManager.addAccount, which Robolectric's AccountManager does not do:
 * binds the authenticator service the manifest declares for the account type and calls its
 * addAccount with the caller's options, as the account manager service does. This object is the
 * response the authenticator answers to: first with the KEY_INTENT of its sign-in screen, and at
 * the end (when that screen finishes) with the account, or with an error.
 */
public final class AccountManagerHost extends IAccountAuthenticatorResponse.Stub {

    /**
     * Each onResult overwrites this, so intent() and result() only ever see the latest answer.
     */
    private Bundle result;
    private String error;

    private AccountManagerHost() {
    }

    /** Calls the app's authenticator as AccountManager.addAccount(type, auth_access_token, ..., options) would. */
    public static AccountManagerHost addAccount(Context context, Bundle options) throws Exception {
        Application app = (Application) context.getApplicationContext();
        // The account manager service holds this permission; the authenticator checks its caller.
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);

        // Limited to the app's own package, so only the app's own authenticator service can match.
        Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveService(bind, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Service> service = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
        // The service is created and bound with the same intent, and the binder it returns is
        // wrapped as the authenticator interface.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.buildService(service, bind).create().get().onBind(bind));

        // A null options argument becomes an empty Bundle; otherwise the authenticator gets a
        // copy, not the caller's Bundle.
        Bundle in = new Bundle();
        if (options != null) {
            in.putAll(options);
        }
        AccountManagerHost host = new AccountManagerHost();
        authenticator.addAccount(host, AccountModule.KEY_ACCOUNT_TYPE, AccountModule.AuthTokenType.AUTH_ACCESS_TOKEN,
                null, in);
        return host;
    }

    /** The sign-in screen the authenticator asked to show (the KEY_INTENT of its first answer). */
    public Intent intent() {
        // Null before any answer, and also when the latest answer carries no KEY_INTENT.
        return result == null ? null : (Intent) result.getParcelable(AccountManager.KEY_INTENT);
    }

    /** The authenticator's last answer, e.g. KEY_ACCOUNT_NAME and KEY_ACCOUNT_TYPE at the end. */
    public Bundle result() {
        return result;
    }

    /** The error the authenticator answered with, e.g. when its screen was left; null if none. */
    public String error() {
        return error;
    }

    @Override
    public void onResult(Bundle value) {
        result = value;
    }

    @Override
    public void onRequestContinued() {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Stored as the code and message joined by a space; a later error replaces an earlier one.
        error = errorCode + " " + errorMessage;
    }
}
