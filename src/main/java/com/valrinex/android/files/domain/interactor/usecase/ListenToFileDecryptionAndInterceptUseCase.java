/*
 * Listens for file decryption result broadcasts and converts each into a DecryptionEvent with a
 * reduced result code. Every broadcast with this action is aborted, with no account or file check,
 * so lower-priority receivers never get it. The use case takes Void parameters, and build ignores
 * its argument.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;
import android.content.IntentFilter;

import com.valrinex.android.files.data.util.RxHelper;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.presentation.service.DecryptionService;
import com.valrinex.mobile.utils.EarUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class ListenToFileDecryptionAndInterceptUseCase extends ObservableUseCase<ListenToFileDecryptionAndInterceptUseCase.DecryptionEvent, Void> {

    private final Context context;

    @Inject
    public ListenToFileDecryptionAndInterceptUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                              @Named("scheduler.main_thread") Scheduler observingScheduler,
                                              Context context) {
        super(executionScheduler, observingScheduler);
        this.context = context;
    }

    @Override
    protected Observable<DecryptionEvent> build(Void params) {
        final IntentFilter intentFilter = new IntentFilter("com.valrinex.android.files.ACTION_DECRYPTION_FILE_EVENT");
        // Priority 1 puts this receiver ahead of default-priority receivers in an ordered
        // broadcast. That order is what lets the abort below hide the broadcast from them.
        intentFilter.setPriority(1);

        return RxHelper.fromBroadcast(context, intentFilter, (receiver, intent) -> {
            DecryptionService.getBroadcastIntentParamFileName(intent);
            DecryptionService.getBroadcastIntentParamFilePath(intent);
            // Raw result code from the intent. The DecryptionEvent constructor interprets it
            // through EarUtils.EarResult.
            final int eventInt = DecryptionService.getBroadcastIntentParamEvent(intent);

            // interception
            receiver.abortBroadcast();

            return new DecryptionEvent(eventInt);
        });
    }

    /**
     * Collapses an EarUtils.EarResult code into three values held in type: SUCCESS (0),
     * BAD_PASSPHRASE (1) and FAILURE (2).
     */
    public static final class DecryptionEvent {
        public static final int SUCCESS = 0;
        public static final int BAD_PASSPHRASE = 1;
        public static final int FAILURE = 2;

        public final int type;

        DecryptionEvent(int eventInt) {
            int code;
            // Only SUCCESS and BAD_PASSPHRASE keep their own codes. Every other result falls into
            // the default case and becomes FAILURE, so a new result kind needs its own case here
            // to be told apart.
            switch (EarUtils.EarResult.valueOf(eventInt)) {
                case SUCCESS:
                    code = SUCCESS;
                    break;
                case BAD_PASSPHRASE:
                    code = BAD_PASSPHRASE;
                    break;
                default:
                    code = FAILURE;
                    break;
            }

            this.type = code;
        }
    }
}
