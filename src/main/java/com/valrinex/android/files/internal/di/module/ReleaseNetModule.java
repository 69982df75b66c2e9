/*
 * Overrides NetModule's HTTP logging interceptor. Each log line is sent to Timber at info level,
 * and the BASIC level limits output to request and response lines, leaving out headers and bodies.
 */
package com.valrinex.android.files.internal.di.module;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class ReleaseNetModule extends NetModule {

    //region overriding methods
    @Override
    protected HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        final HttpLoggingInterceptor httpLoggingInterceptor =
                new HttpLoggingInterceptor(Timber::i);
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }
    //endregion overriding methods
}
