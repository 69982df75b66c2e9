/*
 * Robolectric builds the manifest's Application and runs its onCreate before the test body. The
 * test therefore only checks the results: the type, one injected field, the three trees in
 * Timber's forest, and a started-service intent for SyncAccountsJob.
 */
package com.valrinex.android.files;

import android.app.Application;
import android.content.Intent;

import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application the manifest names starts as Android starts it: its graph is built and
 * injected, the logging trees are planted and the background jobs are scheduled.
 */
@RunWith(RobolectricTestRunner.class)
public class AsperaApplicationTest {

    @Test
    public void onCreateInjectsPlantsTheTreesAndSchedulesTheJobs() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof AsperaApplicationImpl);
        AsperaApplication app = (AsperaApplication) application;

        assertNotNull(app.startTransfersUseCase);
        List<Timber.Tree> forest = Timber.forest();
        assertTrue(forest.contains(app.debugTree));
        assertTrue(forest.contains(app.crashReportingTree));
        assertTrue(forest.contains(app.fileLoggingTree));

        List<String> started = new ArrayList<>();
        Intent intent;
        // Each call removes one intent from the queue, so the loop drains all started services.
        // The assertion message then lists every one of them if the job is missing.
        while ((intent = shadowOf(application).getNextStartedService()) != null) {
            started.add(intent.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(SyncAccountsJob.class.getName()));
    }
}
