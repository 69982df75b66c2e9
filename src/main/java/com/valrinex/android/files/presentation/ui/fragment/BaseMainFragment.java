/*
 * Adds default BaseMainView behaviour to BaseFragment: toasts, string lookup, finishing the host
 * activity, and snackbar helpers that subclasses call with their own container view. The helpers
 * keep one current snackbar in the snackbar field. A short snackbar always replaces whatever is
 * showing. An indefinite one is reused when an identical one is still on screen. The remembered
 * indefinite captions make that reuse check possible, and the short path clears them.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.presentation.ui.activity.OnNavigationListener;
import com.valrinex.android.files.presentation.ui.view.BaseMainView;

public abstract class BaseMainFragment<P extends Presenter> extends BaseFragment<P>
        implements BaseMainView, OnNavigationListener {

    // Fields =====================================================================================

    private String indefiniteSnackbarMessage = null;
    /**
     * Paired with the message field above. Both hold the captions of the last indefinite snackbar
     * shown and are null after a short one.
     */
    private String indefiniteSnackbarAction = null;
    protected Snackbar snackbar;

    // Public =====================================================================================

    @Override
    public void startAuthActivity(Intent intent) {
    }

    @Override
    public void exitView() {
        getActivity().finish();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getResourceString(int resId) {
        return getString(resId);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Snackbar showSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        return null;
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        return null;
    }

    @Override
    public void showErrorView() {
    }

    // Protected ==================================================================================

    protected Snackbar showSnackbarInternal(String caption, String actionCaption,
                                            View.OnClickListener listener, View container) {

        // A visible snackbar is replaced. The remembered indefinite captions are cleared, since
        // the snackbar kept from now on is not the indefinite one.
        indefiniteSnackbarAction = null;
        indefiniteSnackbarMessage = null;
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }

        snackbar = Snackbar.make(container, caption, Snackbar.LENGTH_SHORT);
        // The action button is attached only when both its caption and the listener are given. If
        // either is null, the snackbar has no button.
        if (actionCaption != null && listener != null) {
            snackbar.setAction(actionCaption, listener);
        }
        snackbar.show();
        return snackbar;
    }

    protected Snackbar showIndefiniteSnackbarInternal(String caption, String actionCaption,
                                                      View.OnClickListener listener, View container) {
        // Example: while an indefinite snackbar shows "Offline"/"Retry", a second call with the
        // same captions returns it unchanged, and the new listener is not attached. A call with
        // "Offline"/null dismisses it and makes a new one. A snackbar that is no longer shown is
        // always replaced.
        if (snackbar != null && snackbar.isShown()) {
            if (isSameIndefiniteSnackbar(caption, actionCaption)) {
                return snackbar;
            } else {
                snackbar.dismiss();
            }
        }

        snackbar = Snackbar.make(container, caption, Snackbar.LENGTH_INDEFINITE);
        if (actionCaption != null && listener != null) {
            snackbar.setAction(actionCaption, listener);
        }
        snackbar.show();
        // Recorded after show, so the next call compares against what is on screen.
        indefiniteSnackbarMessage = caption;
        indefiniteSnackbarAction = actionCaption;

        return snackbar;
    }

    protected boolean isSameIndefiniteSnackbar(String caption, String actionCaption) {
        // Null-safe comparison: two nulls count as equal, while a null against a non-null does
        // not.
        boolean messageIsSame = (caption == null && indefiniteSnackbarMessage == null ||
                caption != null && caption.equals(indefiniteSnackbarMessage));
        boolean actionIsSame = (actionCaption == null && indefiniteSnackbarAction == null ||
                actionCaption != null && actionCaption.equals(indefiniteSnackbarAction));
        return messageIsSame && actionIsSame;
    }
}
