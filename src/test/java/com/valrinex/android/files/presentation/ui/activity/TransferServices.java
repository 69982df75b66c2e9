/*
 * Lets tests run the app's TransferService the way Android would once it is started.
 * runWhenStarted() polls the recorded service starts until one names TransferService, then creates
 * the service from that intent. waitForDownload() then polls the app's external files folder,
 * searching every subfolder for a file with the given name.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.app.Application;
import android.content.Intent;

import com.valrinex.android.files.presentation.service.TransferService;
import com.valrinex.android.files.testing.Waits;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The transfer service, run as Android runs it once the app starts it (Robolectric only records
 * the intent), and the files transfers leave in the app's download folder.
 */
final class TransferServices {

    private TransferServices() {
    }

    /** Waits for the app to start the transfer service (on its schedulers), then creates it. */
    static TransferService runWhenStarted() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Intent> started = new AtomicReference<>();
        Waits.until("the transfer service to start", () -> {
            Intent intent;
            // Each poll drains queued starts until a TransferService intent is found, so starts of
            // other services read before it are consumed and lost. The found intent is held in an
            // AtomicReference because the lambda cannot assign a local.
            while (started.get() == null && (intent = shadowOf(app).getNextStartedService()) != null) {
                if (intent.getComponent().getClassName().equals(TransferService.class.getName())) {
                    started.set(intent);
                }
            }
            return started.get() != null;
        });
        // Only create() runs on the service here; onStartCommand is not called.
        return Robolectric.buildService(TransferService.class, started.get()).create().get();
    }

    /** The downloaded file with this name, once it is in the app's download folder. */
    static File waitForDownload(Application app, String name) {
        File folder = app.getExternalFilesDir(null);
        // find is called again after the wait, so the returned file reflects the folder at that
        // moment.
        Waits.until(name + " in the download folder", () -> find(folder, name) != null);
        return find(folder, name);
    }

    private static File find(File folder, String name) {
        try (Stream<Path> paths = Files.walk(folder.toPath())) {
            // Matches the file name alone, at any depth and including the folder itself; when
            // names repeat, the first one walked wins.
            Optional<Path> found = paths.filter(p -> p.getFileName().toString().equals(name)).findFirst();
            return found.map(Path::toFile).orElse(null);
        } catch (java.io.IOException e) {
            // An IOException while walking, such as one for a missing folder, ends the test as an
            // assertion failure.
            throw new AssertionError(e);
        }
    }
}
