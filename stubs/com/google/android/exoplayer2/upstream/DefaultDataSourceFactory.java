/*
 * Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (ExoPlayer 2.x API
 * of the 2.5-2.8 era; the served 2.14/2.19 don't fit). It keeps the context, the meter and the
 * base (HTTP) factory it hands on to.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Factory of data sources that read files, assets and content URIs themselves and hand other
 * URIs on to the base factory.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final DefaultBandwidthMeter listener;
    private final DataSource.Factory baseDataSourceFactory;

    /**
     * Only stores its arguments and creates no sources, unlike the library's factory.
     */
    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener,
                                    DataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
