/*
 * Drawer toggle that can defer one piece of work until the drawer stops moving, and can report
 * drawer closes to a listener. runWhenIdle stores a single Runnable; the next transition to the
 * idle state runs it once and then drops it.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class SmoothActionBarDrawerToggle extends ActionBarDrawerToggle {

    private Runnable runnable;

    public interface OnDrawerClosedListener {

        void onDrawerClosed(View view);
    }

    private OnDrawerClosedListener listener;

    public SmoothActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);

        if (runnable != null && newState == DrawerLayout.STATE_IDLE) {
            runnable.run();
            runnable = null;
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        // The listener fires after the superclass has updated the toggle for the closed drawer.
        if (listener != null) listener.onDrawerClosed(drawerView);
    }

    public void setOnDrawerClosedListener(OnDrawerClosedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any pending Runnable that has not yet run, so only the latest one runs; passing
     * null cancels it.
     */
    public void runWhenIdle(Runnable runnable) {
        this.runnable = runnable;
    }
}
