package com.valrinex.android.files.presentation.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Base interface that any class that represents any view part of the app must implement.
 *
 */
public interface BaseMainView extends BaseView {

    /**
     * Gives presenters a Context without holding the activity or fragment type.
     */
    Context getViewContext();

    /**
     * Lets presenters resolve string resources through the view.
     */
    String getResourceString(@StringRes int stringResId);

    void showToast(String message);

    /**
     * Returns the Snackbar so callers can keep it and dismiss it later.
     */
    Snackbar showSnackbar(String message, String actionMessage, View.OnClickListener clickListener);

    /**
     * Same as showSnackbar, but the returned Snackbar stays until dismissed.
     */
    Snackbar showIndefiniteSnackbar(String message, String actionMessage, View.OnClickListener clickListener);

    void exitView();

    /**
     * The caller builds the Intent; the view only starts it.
     */
    void startAuthActivity(Intent intent);

    void showErrorView();
}
