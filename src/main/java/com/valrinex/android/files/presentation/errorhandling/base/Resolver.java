/*
 * Abstract set of user-facing actions that error handling can trigger: a toast, a snackbar with an
 * optional action, a persistent snackbar, and leaving the current view.
 */
package com.valrinex.android.files.presentation.errorhandling.base;

import android.view.View;

public abstract class Resolver {
    public abstract void showToast(String message);

    public abstract void showSnackbar(String message, String actionText, View.OnClickListener onClickListener);

    public abstract void showPersistentSnackbar(String message, String actionText, View.OnClickListener onClickListener);

    public abstract void exitView();
}
