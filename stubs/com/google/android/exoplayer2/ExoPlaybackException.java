/*
 * Stand-in for com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer 2.x API of the
 * 2.5-2.8 era; the served 2.14/2.19 don't fit). No media is played here, so the stand-in player
 * reports this error for every source.
 */
package com.google.android.exoplayer2;

/**
 * Error reported to {@link Player.EventListener#onPlayerError(ExoPlaybackException)}.
 */
public final class ExoPlaybackException extends Exception {

    /**
     * Holds only a message; the library's exception also has a type.
     */
    ExoPlaybackException(String message) {
        super(message);
    }
}
