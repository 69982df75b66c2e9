/*
 * Listens for authentication-required broadcasts and, for the account named in Params, turns each
 * one into the authentication Intent it carries. Matching broadcasts are stopped so they do not
 * reach other receivers. The filter is registered with priority 1, and the callback passed to
 * RxHelper.fromBroadcast decides for each broadcast whether to intercept it.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.presentation.receiver.AuthenticationRequiredBroadcastReceiver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class ListenToAuthenticationRequiredAndInterceptUseCase extends ObservableUseCase<Intent, ListenToAuthenticationRequiredAndInterceptUseCase.Params> {

    private final Context context;

    @Inject
    public ListenToAuthenticationRequiredAndInterceptUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                                             @Named("scheduler.main_thread") Scheduler observingScheduler,
                                                             Context context) {
        super(executionScheduler, observingScheduler);
        this.context = context;
    }

    @Override
    protected Observable<Intent> build(Params params) {
        final IntentFilter intentFilter = new IntentFilter("com.valrinex.android.files.ACTION_AUTHENTICATION_REQUIRED");
        // In an ordered broadcast, receivers with higher priority run first. Priority 1 places
        // this listener ahead of receivers left at the default priority of 0, which lets it abort
        // before they see the broadcast.
        intentFilter.setPriority(1);

        return RxHelper.fromBroadcast(context, intentFilter, (receiver, intent) -> {
            // Only broadcasts for the watched account are taken. The account name read from the
            // intent is compared to params.accountName; when they differ, the callback returns
            // null without aborting, so the broadcast continues to lower-priority receivers.
            if (AuthenticationRequiredBroadcastReceiver.getAccountNameFromBroadcastIntent(intent).equals(params.accountName)) {
                final Intent authenticationIntent = AuthenticationRequiredBroadcastReceiver.getAuthenticationIntentFromBroadcastIntent(intent);

                // interception
                receiver.abortBroadcast();

                return authenticationIntent;
            }
            return null;
        });
    }

    public static final class Params {
        public final String accountName;

        public Params(String accountName) {
            this.accountName = accountName;
        }
    }
}
