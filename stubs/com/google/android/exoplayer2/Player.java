/*
 * Stand-in for com.google.android.exoplayer2.Player (ExoPlayer 2.x API of the 2.5-2.8 era; the
 * served 2.14/2.19 don't fit). The listener has the methods the app overrides.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * A media player.
 */
public interface Player {

    /**
     * No media to play: not prepared, stopped, or failed.
     */
    int STATE_IDLE = 1;

    /**
     * Loading the media before it can play.
     */
    int STATE_BUFFERING = 2;

    /**
     * Told of the player's changes, on the player's looper.
     */
    interface EventListener {

        /**
         * The player in this stub calls only onLoadingChanged, onPlayerStateChanged and
         * onPlayerError.
         */
        void onTimelineChanged(Timeline timeline, Object manifest);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onRepeatModeChanged(int repeatMode);

        void onPlayerError(ExoPlaybackException error);

        void onPositionDiscontinuity();

        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }
}
