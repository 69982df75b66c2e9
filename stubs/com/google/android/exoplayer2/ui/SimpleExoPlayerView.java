/*
 * Stand-in for com.google.android.exoplayer2.ui.SimpleExoPlayerView (ExoPlayer 2.x API of the
 * 2.5-2.8 era; the served 2.14/2.19 don't fit). A plain FrameLayout that holds its player and
 * controller settings; it draws nothing.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * View of a player.
 */
public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;
    private boolean controllerHideOnTouch = true;
    private int controllerShowTimeoutMs = 5000;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the player; the library's view attaches its video surface and controls to it.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    /**
     * @param controllerShowTimeoutMs a negative value keeps the controller shown
     */
    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
    }
}
