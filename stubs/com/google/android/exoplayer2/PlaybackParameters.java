/*
 * Stand-in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer 2.x API of the 2.5-2.8
 * era; the served 2.14/2.19 don't fit). Only named in a listener signature.
 */
package com.google.android.exoplayer2;

/**
 * Named by {@link Player.EventListener}; the stand-in player never makes one.
 */
public final class PlaybackParameters {

    /**
     * Has no speed or pitch, unlike the library's class.
     */
    private PlaybackParameters() {
    }
}
