/*
 * Shows the user-facing UI around runtime permissions: snackbars after a denial, and a rationale
 * dialog that passes the user's choice to a PermissionsDispatcher PermissionRequest. The plain
 * denial snackbar gives its Request action to a listener supplied by the caller. The permanent
 * denial snackbar instead opens the system app details settings page for this package. The
 * rationale dialog ignores back presses and outside taps, so the user answers it through its
 * buttons.
 */
package com.valrinex.android.files.presentation.ui.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import com.valrinex.android.files.R
import permissions.dispatcher.PermissionRequest

class PermissionHelper {

    companion object {

        @JvmStatic
        fun showDeniedSnack(rootView: ViewGroup,
                            @StringRes deniedSnackTextResId: Int,
                            onRequestClickListener: View.OnClickListener?) {
            // The Request action runs onRequestClickListener, which the caller may pass as null.
            Snackbar.make(rootView, deniedSnackTextResId, Snackbar.LENGTH_LONG)
                    .setAction(R.string.request, onRequestClickListener).show()
        }

        @JvmStatic
        fun showPermanentDeniedSnack(rootView: ViewGroup,
                                     @StringRes deniedSnackTextResId: Int) {
            Snackbar.make(rootView, deniedSnackTextResId, Snackbar.LENGTH_LONG)
                    .setAction(R.string.settings) { _ ->
                        val packageName = rootView.getContext().packageName
                        // The package: scheme tells the details settings screen which app to show,
                        // here the app that owns rootView's context.
                        val packageUri = Uri.parse("package:" + packageName)

                        val detailsSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                        detailsSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK is set because the context comes from a view and may not be an
                        // Activity.
                        detailsSettingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        rootView.getContext().startActivity(detailsSettingsIntent)
                    }.show()
        }

        @JvmStatic
        fun showRationale(context: Context, @StringRes rationaleMessageRedId: Int, permissionRequest: PermissionRequest): AlertDialog {
            val dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.permission_required)
                    .setMessage(rationaleMessageRedId)
                    .setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Dismiss first, then cancel the request so the permission flow ends
                        // without asking the system.
                        permissionRequest.cancel()
                    }
                    .setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // proceed lets the pending permission request go on to the system prompt.
                        permissionRequest.proceed()
                    }
                    .setCancelable(false)
                    .create()
            // setCancelable(false) already blocks the back button; this also blocks outside taps,
            // so the user can only close the dialog through a button.
            dialog.setCanceledOnTouchOutside(false)
            // create() does not show the dialog; the caller must call show().
            return dialog
        }
    }
}
