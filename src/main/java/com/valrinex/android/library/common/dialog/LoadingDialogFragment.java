/*
 * Adds only a static factory; the dialog reads whatever arguments
 * ProgressDialogFragment.newInstance puts in its bundle.
 */
package com.valrinex.android.library.common.dialog;

import com.valrinex.android.files.presentation.ui.dialog.ProgressDialogFragment;

/**
 * Non-cancelable indeterminate progress dialog with a message. It is the app's
 * ProgressDialogFragment under the name and one-argument factory its callers use.
 */
public class LoadingDialogFragment extends ProgressDialogFragment {

    /**
     * The arguments are those ProgressDialogFragment.newInstance builds, with cancelable false.
     */
    public static LoadingDialogFragment newInstance(String message) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        // A throwaway ProgressDialogFragment is built only for its argument Bundle, so this
        // fragment carries exactly the keys its parent reads; the arguments are set before the
        // fragment is returned, and so before it can be attached.
        fragment.setArguments(ProgressDialogFragment.newInstance(message, false).getArguments());
        return fragment;
    }
}
