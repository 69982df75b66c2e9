/*
 * Keeps an AlertDialog's positive button in step with an edited name by re-checking the whole text
 * after every edit, while the other two TextWatcher callbacks do nothing.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables a naming dialog's positive button only while the name has some non-blank text. The
 * dialog must be shown before text changes, because the button exists only then.
 */
public class NameTextWatcher implements TextWatcher {

    private final AlertDialog dialog;

    public NameTextWatcher(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim drops leading and trailing whitespace, so "   " gives length 0 and disables the
        // button, while " a " gives 1 and enables it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(s.toString().trim().length() > 0);
    }
}
