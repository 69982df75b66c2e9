/*
 * Uses the library's date picker dialog unchanged, except that once the library has built the
 * view, its cancel button is forced to be visible.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valrinex.android.files.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public class DatePickerDialogCustom extends DatePickerDialog {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View datePickerDialog = super.onCreateView(inflater, container, savedInstanceState);
        // The inherited onCreateView may return null, and then there is no button to show.
        if (datePickerDialog != null) {
            Button cancelButton = datePickerDialog.findViewById(R.id.mdtp_cancel);
            cancelButton.setVisibility(View.VISIBLE);
        }
        return datePickerDialog;
    }
}
