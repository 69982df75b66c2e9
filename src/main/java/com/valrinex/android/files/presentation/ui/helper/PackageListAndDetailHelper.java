/*
 * Builds and shows a delete confirmation dialog; both public methods share one builder, so the
 * single-package and multi-package dialogs are identical.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.valrinex.android.files.R;

/**
 * Dialogs shared by the package list and package detail screens.
 */
public final class PackageListAndDetailHelper {

    private PackageListAndDetailHelper() {
    }

    /**
     * Shows the delete confirmation for one package and returns it; onDeleteListener runs on
     * Delete, Cancel just closes it.
     */
    public static AlertDialog showDeletePackageDialog(Context context, DialogInterface.OnClickListener onDeleteListener) {
        // The listener receives the dialog and the id of the button that was pressed.
        return showDeleteDialog(context, onDeleteListener);
    }

    /**
     * Shows the delete confirmation for the selected packages and returns it; onDeleteListener
     * runs on Delete, Cancel just closes it.
     */
    public static AlertDialog showDeletePackagesDialog(Context context, DialogInterface.OnClickListener onDeleteListener) {
        return showDeleteDialog(context, onDeleteListener);
    }

    /**
     * Delete is both the title and the positive button, and Cancel uses the platform string;
     * show() displays the dialog and returns it, so the caller can dismiss or keep it.
     */
    private static AlertDialog showDeleteDialog(Context context, DialogInterface.OnClickListener onDeleteListener) {
        return new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(R.string.menu_delete)
                .setPositiveButton(R.string.menu_delete, onDeleteListener)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
