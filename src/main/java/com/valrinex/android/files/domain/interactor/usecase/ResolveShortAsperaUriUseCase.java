/*
 * Resolves a short link to its final address by issuing one HTTP request and reading the URL the
 * connection ends on. The work runs inside fromCallable, so nothing happens until subscription,
 * and any exception becomes the Single's error.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.net.Uri;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Named;

public class ResolveShortAsperaUriUseCase extends SingleUseCase<Uri, ResolveShortAsperaUriUseCase.Params> {

    @Inject
    public ResolveShortAsperaUriUseCase(@Named("scheduler.io") final Scheduler executionScheduler,
                                        @Named("scheduler.main_thread") final Scheduler observingScheduler) {
        super(executionScheduler, observingScheduler);
    }

    @Override
    protected Single<Uri> build(Params params) {
        return Single.fromCallable(() -> {
            // Input that is not a valid URL throws MalformedURLException here, which becomes the
            // Single's error.
            final URL url = new URL(params.uri.toString());
            final HttpURLConnection connection =
                    (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setRequestProperty("User-Agent", "");
            connection.connect();

            // getResponseCode waits for the response after HttpURLConnection has followed
            // redirects on its own. Any final code other than 200 fails the Single with
            // NoSuchElementException, including a redirect it did not follow, such as one that
            // changes protocol.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new NoSuchElementException("Could not resolve link");
            }

            // The connection's URL is the final one after following redirects
            final URI uri = connection.getURL().toURI();
            return Uri.parse(uri.toString());
        });
    }

    /**
     * Use Case's parameters representation.
     */
    public static final class Params {
        public final Uri uri;

        public Params(final Uri uri) {
            this.uri = uri;
        }
    }

}
