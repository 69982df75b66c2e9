/*
 * Stand-in for com.google.android.exoplayer2.upstream.DataSource (ExoPlayer 2.x API of the 2.5-2.8
 * era; the served 2.14/2.19 don't fit).
 */
package com.google.android.exoplayer2.upstream;

/**
 * A source of media bytes.
 */
public interface DataSource {

    /**
     * Makes data sources; handed to media sources.
     */
    interface Factory {
    }
}
