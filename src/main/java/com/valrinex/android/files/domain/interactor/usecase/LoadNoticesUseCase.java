/*
 * Opens the notices asset through the injected AssetManager, reads it line by line as UTF-8 and
 * rebuilds the text with '\n' line breaks. The work happens off the main thread on the io
 * scheduler, and every subscription reads the asset again.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.res.AssetManager;

import com.valrinex.android.files.domain.interactor.SingleUseCase;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Reads the third-party notices shipped in the app assets and emits them as one string. Takes no
 * parameters.
 */
public class LoadNoticesUseCase extends SingleUseCase<String, Void> {

    /**
     * Path relative to the root of the app's assets.
     */
    private static final String NOTICES_ASSET = "notices.txt";

    private final AssetManager assetManager;

    @Inject
    public LoadNoticesUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                              @Named("scheduler.main_thread") Scheduler observingScheduler,
                              AssetManager assetManager) {
        super(executionScheduler, observingScheduler);
        this.assetManager = assetManager;
    }

    @Override
    protected Single<String> build(Void params) {
        // The asset is read on subscription; a missing asset ends in an IOException.
        return Single.fromCallable(() -> {
            StringBuilder notices = new StringBuilder();
            // try-with-resources closes the reader, and with it the asset stream, also when
            // reading fails midway.
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(assetManager.open(NOTICES_ASSET), Charset.forName("UTF-8")))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Every line gets '\n', so the result always ends with a newline when the
                    // asset has any text, and "\r\n" endings come out as '\n'. An empty asset
                    // gives an empty string.
                    notices.append(line).append('\n');
                }
            }
            return notices.toString();
        });
    }
}
