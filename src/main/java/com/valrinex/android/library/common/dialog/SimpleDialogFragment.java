/*
 * Narrows ConfirmDialogFragment to one button by building its arguments with a null second label
 * and by adapting a one-method listener to the parent's two-callback interface.
 */
package com.valrinex.android.library.common.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Usage:
 * SimpleDialogFragment dialogFragment = SimpleDialogFragment.newInstance("title", "message", "OK");
 * dialogFragment.setDialogListener(dialog -> dialog.dismiss());
 * dialogFragment.show(fm, "dialog");
 *
 * A ConfirmDialogFragment with a single button: the negative button text is null, so no second
 * button is shown.
 */
public class SimpleDialogFragment extends ConfirmDialogFragment {

    /**
     * The arguments are those ConfirmDialogFragment.newInstance builds, without a second button.
     */
    public static SimpleDialogFragment newInstance(String title, String message, String buttonText) {
        SimpleDialogFragment fragment = new SimpleDialogFragment();
        // A throwaway ConfirmDialogFragment is built only to take its argument Bundle, so this
        // fragment reads the same keys the parent writes.
        fragment.setArguments(ConfirmDialogFragment.newInstance(title, message, buttonText, null).getArguments());
        return fragment;
    }

    /**
     * The listener hears the button click only. As with ConfirmDialogFragment, a dialog with a
     * listener is left for the listener to dismiss; a back-key cancel closes it without a call.
     */
    public void setDialogListener(SimpleDialogFragmentListener dialogListener) {
        // Each call wraps the given listener in a new anonymous ConfirmDialogFragmentListener and
        // registers it through the parent's setter.
        setDialogListener(new ConfirmDialogFragmentListener() {
            @Override
            public void onDialogPositiveButtonClicked(DialogFragment dialog) {
                // dialogListener is captured here and first used on click, so a null listener
                // passed in fails at that point rather than when it is set.
                dialogListener.onDialogButtonClicked(dialog);
            }

            @Override
            public void onDialogCanceled(DialogFragment dialog) {
            }
        });
    }

    public interface SimpleDialogFragmentListener {
        void onDialogButtonClicked(DialogFragment dialog);
    }
}
