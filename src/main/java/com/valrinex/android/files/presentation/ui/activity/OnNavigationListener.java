/*
 * A false return from either method leaves the event to the activity's own handling.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.view.MenuItem;

/**
 * Lets an activity offer back presses and menu items to its fragments first; each method returns
 * true when the event was consumed.
 */
public interface OnNavigationListener {

    boolean onNavigateBack();

    boolean onMenuItemSelected(MenuItem menuItem);
}
