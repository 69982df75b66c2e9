/*
 * Stand-in for com.google.android.exoplayer2.source.ExtractorMediaSource (ExoPlayer 2.x API of the
 * 2.5-2.8 era; the served 2.14/2.19 don't fit). It keeps the URI and the data source factory it is
 * given.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Media at a URI, read through a data source.
 */
public final class ExtractorMediaSource {

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    /**
     * Told of load errors; the stand-in loads nothing.
     */
    public interface EventListener {
    }

    /**
     * The extractors factory, handler and listener are ignored; the library reports load errors
     * through them.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                DefaultExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return uri;
    }
}
