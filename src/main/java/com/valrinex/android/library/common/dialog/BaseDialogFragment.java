/*
 * Base for the library's dialog fragments; toString returns the simple class name.
 */
package com.valrinex.android.library.common.dialog;

import android.support.v4.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
