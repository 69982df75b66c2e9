/*
 * Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2.x API of the 2.5-2.8
 * era; the served 2.14/2.19 don't fit). A renderer is not rebuilt here: the player keeps its
 * play-when-ready flag and state, and on prepare reports loading, then an error (no media can be
 * played) and the idle state, to its listeners.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Player without renderers; see the note at the top of the file.
 */
public class SimpleExoPlayer implements Player {

    private final Handler handler =
            new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Reports loading at once, then, as no renderer can play the source, the end of loading, an
     * error and the idle state.
     */
    public void prepare(ExtractorMediaSource mediaSource) {
        setPlaybackState(STATE_BUFFERING);
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onLoadingChanged(true);
            }
        });
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onLoadingChanged(false);
            }
            final ExoPlaybackException error = new ExoPlaybackException(
                    "Video playback is not available in this build: " + mediaSource.getUri());
            for (EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
        });
        // The state is idle again before prepare returns, while the library's player stays
        // buffering until the failure. Listeners then get these calls in order: buffering, loading
        // on, loading off with the error, then idle.
        setPlaybackState(STATE_IDLE);
    }

    public void stop() {
        setPlaybackState(STATE_IDLE);
    }

    /**
     * No listener is called after this.
     */
    public void release() {
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        final boolean playWhenReady = this.playWhenReady;
        final int playbackState = this.playbackState;
        handler.post(() -> {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        });
    }
}
