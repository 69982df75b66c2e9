/*
 * Stand-in for com.google.android.exoplayer2.ExoPlayerFactory (ExoPlayer 2.x API of the 2.5-2.8
 * era; the served 2.14/2.19 don't fit).
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Makes players.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * The player calls its listeners on the looper of the calling thread (the main one when the
     * thread has none).
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        // The context and track selector are ignored; the library builds renderers with them.
        return new SimpleExoPlayer();
    }
}
