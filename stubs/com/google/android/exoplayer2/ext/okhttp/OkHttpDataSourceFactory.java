/*
 * Stand-in for com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory (ExoPlayer 2.x API
 * of the 2.5-2.8 era; the served 2.14/2.19 don't fit). It keeps the OkHttp client (call factory),
 * the user agent and the default request headers.
 */
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import okhttp3.Call;

/**
 * Factory of HTTP data sources that make their requests with an OkHttp client.
 */
public final class OkHttpDataSourceFactory implements HttpDataSource.Factory {

    private final Call.Factory callFactory;
    private final String userAgent;
    private final DefaultBandwidthMeter listener;
    private final HttpDataSource.RequestProperties defaultRequestProperties =
            new HttpDataSource.RequestProperties();

    /**
     * Only stores the client, user agent and meter; it creates no data sources, unlike the
     * library's factory.
     */
    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent,
                                   DefaultBandwidthMeter listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    /**
     * Headers sent with every request of the sources this factory makes.
     */
    public HttpDataSource.RequestProperties getDefaultRequestProperties() {
        return defaultRequestProperties;
    }
}
