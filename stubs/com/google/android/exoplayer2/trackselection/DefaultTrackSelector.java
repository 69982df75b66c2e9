/*
 * Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector (ExoPlayer 2.x
 * API of the 2.5-2.8 era; the served 2.14/2.19 don't fit). It keeps the selection factory; nothing
 * is selected here.
 */
package com.google.android.exoplayer2.trackselection;

/**
 * Chooses the tracks a player renders.
 */
public final class DefaultTrackSelector {

    private final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
