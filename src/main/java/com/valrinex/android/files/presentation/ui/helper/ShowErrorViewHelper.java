/*
 * Builds a simple error view in code and installs it as the StatefulLayout's error state. Every
 * public method picks a message and an optional action, then ends in show(). show() posts
 * setErrorView and showError as one runnable, so they always run together and in order on the
 * handler's thread. The view itself is built at once on the calling thread, before the post. An
 * action is either a Retry button below the message or, for the invalid workspace case, a click on
 * the whole view.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.library.common.util.ViewUtils;

/**
 * Puts an error message (and optionally an action) into the error state of a list screen's
 * StatefulLayout and switches to it. The switch is posted on the given handler, as the screens
 * post their other state changes.
 */
public final class ShowErrorViewHelper {

    /**
     * Which list failed, which picks the message of the generic error.
     */
    public enum ViewType {
        FILE_LIST,
        PACKAGE_LIST
    }

    private ShowErrorViewHelper() {
    }

    public static void showGenericError(Context context, ViewType viewType, StatefulLayout statefulLayout, Handler handler) {
        // Only the message differs by list type: file lists get error_loading_files and every
        // other type gets the package list message; 0 as the action means no button.
        showError(context, statefulLayout, handler,
                viewType == ViewType.FILE_LIST ? R.string.error_loading_files : R.string.error_loading_package_list,
                0, null);
    }

    /**
     * Workspaces could not be loaded; the Retry button runs retryListener.
     */
    public static void showNoWorkspaceError(Context context, ViewType viewType, StatefulLayout statefulLayout,
                                            Handler handler, View.OnClickListener retryListener) {
        showError(context, statefulLayout, handler, R.string.error_loading_workspaces, R.string.retry, retryListener);
    }

    /**
     * The no-workspace error without an action, for file lists opened from another screen.
     */
    public static void showNoWorkspaceErrorForFileListType2(Context context, StatefulLayout statefulLayout, Handler handler) {
        showError(context, statefulLayout, handler, R.string.error_loading_workspaces, 0, null);
    }

    /**
     * The workspace no longer exists; tapping the message runs listener (e.g. opens the drawer
     * to pick another workspace).
     */
    public static void showInvalidWorkspaceError(Context context, ViewType viewType, StatefulLayout statefulLayout,
                                                 Handler handler, View.OnClickListener listener) {
        // Built directly rather than through showError because the listener goes on the whole
        // error view instead of on a button.
        View errorView = createErrorView(context, R.string.error_resource_not_found, 0, null);
        errorView.setOnClickListener(listener);
        show(statefulLayout, handler, errorView);
    }

    /**
     * The invalid-workspace error without an action.
     */
    public static void showInvalidWorkspaceErrorForFileListType2(Context context, StatefulLayout statefulLayout, Handler handler) {
        showError(context, statefulLayout, handler, R.string.error_resource_not_found, 0, null);
    }

    /**
     * The workspace has no home folder the user can open.
     */
    public static void showWorkspaceNoHomeIdsError(Context context, StatefulLayout statefulLayout, Handler handler) {
        showError(context, statefulLayout, handler, R.string.error_no_permissions, 0, null);
    }

    /**
     * Shared path for errors with only a message and errors with a message and a button.
     */
    private static void showError(Context context, StatefulLayout statefulLayout, Handler handler,
                                  @StringRes int messageResId, @StringRes int actionResId,
                                  View.OnClickListener actionListener) {
        show(statefulLayout, handler, createErrorView(context, messageResId, actionResId, actionListener));
    }

    private static void show(StatefulLayout statefulLayout, Handler handler, View errorView) {
        // Runs later on the handler's looper, after anything already posted to it.
        handler.post(() -> {
            // The view is set before the state switch, so the error state displays this new view.
            statefulLayout.setErrorView(errorView);
            statefulLayout.showError();
        });
    }

    /**
     * Centred message with a button under it when actionResId is not 0.
     */
    private static View createErrorView(Context context, @StringRes int messageResId, @StringRes int actionResId,
                                        View.OnClickListener actionListener) {
        // 32 dp padding on every side; the button gets a 16 dp top margin to sit apart from the
        // message.
        int padding = ViewUtils.dpToPx(32);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        TextView messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setText(messageResId);
        layout.addView(messageText);

        // 0 is never a valid resource id, so it marks the no-button case; actionListener is then
        // ignored.
        if (actionResId != 0) {
            Button actionButton = new Button(context);
            actionButton.setText(actionResId);
            actionButton.setOnClickListener(actionListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = ViewUtils.dpToPx(16);
            layout.addView(actionButton, params);
        }
        return layout;
    }
}
