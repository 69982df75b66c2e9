/*
 * Turns an authentication-required broadcast into a user notification. Senders build the broadcast
 * with getBroadcastIntent, which packs an account name and the Intent that starts authentication.
 * onReceive unpacks both with the matching getters and injects its dependencies from the base
 * component. It then looks the account up synchronously, converts it to an AsperaAccount using the
 * account-scoped files URL factory, and hands it to the notifications helper. Any failure after
 * the null check goes to a pass-through resolution instead of escaping onReceive.
 */
package com.valrinex.android.files.presentation.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.usecase.GetAccountUseCase;
import com.valrinex.android.files.domain.mapper.AccountToAsperaAccountTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import javax.inject.Inject;

import timber.log.Timber;

public class AuthenticationRequiredBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_AUTHENTICATION_REQUIRED = "com.valrinex.android.files.ACTION_AUTHENTICATION_REQUIRED";

    @Inject
    AccountRepository accountRepository;

    @Inject
    AccountManager accountManager;

    @Inject
    NotificationsHelper notificationsHelper;

    /**
     * Extra keys shared by the builder and the two getters, so a change to one key changes both
     * sides together.
     */
    private static final String BROADCAST_INTENT_PARAM_ACCOUNT_NAME = "broadcastIntentParamAccountName";
    private static final String BROADCAST_INTENT_PARAM_AUTHENTICATION_INTENT = "broadcastIntentParamAuthenticationIntent";

    /**
     * Builds the broadcast, and setPackage limits delivery to receivers in that one application
     * package. The authentication Intent is stored as a Parcelable extra and read back by
     * getAuthenticationIntentFromBroadcastIntent.
     */
    public static Intent getBroadcastIntent(String accountName, Intent authenticationIntent) {
        Intent intent = new Intent(ACTION_AUTHENTICATION_REQUIRED);
        intent.putExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME, accountName);
        intent.putExtra(BROADCAST_INTENT_PARAM_AUTHENTICATION_INTENT, authenticationIntent);
        intent.setPackage("com.valrinex.android.asperaoncloud");
        return intent;
    }

    /**
     * Returns null when the extra is absent, which onReceive rejects.
     */
    public static String getAccountNameFromBroadcastIntent(Intent intent) {
        return intent.getStringExtra(BROADCAST_INTENT_PARAM_ACCOUNT_NAME);
    }

    public static Intent getAuthenticationIntentFromBroadcastIntent(Intent intent) {
        return intent.getParcelableExtra(BROADCAST_INTENT_PARAM_AUTHENTICATION_INTENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("received a broadcast in AuthenticationRequiredBroadcastReceiver");

        String accountName = getAccountNameFromBroadcastIntent(intent);
        Intent authenticationIntent = getAuthenticationIntentFromBroadcastIntent(intent);

        // A missing account name throws before any injection or lookup, so no notification is
        // shown.
        if (accountName == null) {
            throw new IllegalStateException("accountName can not be null");
        }

        // Injection must come before processIntent, which uses the injected notifications helper,
        // and before the transform below, which reads the injected account manager.
        AsperaApplication.get(context).DI().getBaseComponent().inject(this);

        // executeBlocking returns the Account on this thread before the transform runs.
        try {
            Account account = AsperaApplication.get(context)
                    .DI()
                    .getBaseComponent()
                    .getAccountUseCase()
                    .executeBlocking(new GetAccountUseCase.Params(accountName));
            AsperaAccount asperaAccount = AccountToAsperaAccountTransformer.transform(
                    accountManager,
                    AsperaApplication.get(context)
                            .DI()
                            .getAccountComponent(account)
                            .getFilesUrlFactory(),
                    account);
            processIntent(asperaAccount, authenticationIntent);
        } catch (Throwable t) {
            new PassThroughResolution(null).resolve(t);
        }
    }

    private void processIntent(AsperaAccount asperaAccount, Intent authenticationIntent) {
        notificationsHelper.showAuthenticationRequired(asperaAccount, authenticationIntent);
    }

}
