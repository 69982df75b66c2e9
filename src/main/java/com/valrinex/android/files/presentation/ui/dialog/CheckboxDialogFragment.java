/*
 * Builds an alert dialog whose body is a RecyclerView of checkbox rows. onCreateDialog sizes
 * checkBoxes from getNumCheckboxes and then attaches the subclass adapter, whose item count is
 * that same number, so every bound position has a slot in the array. The OK listener comes from
 * the subclass and reads the recorded checkboxes; Cancel only dismisses.
 */
package com.valrinex.android.files.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.dialog.BaseDialogFragment;

/**
 * Dialog listing getNumCheckboxes() checkboxes with OK and Cancel. Subclasses supply the title,
 * an adapter that binds each checkbox (and records it in checkBoxes by position) and the OK
 * action, which reads the checkboxes back.
 */
public abstract class CheckboxDialogFragment extends BaseDialogFragment {

    /**
     * Filled by the subclass adapter while binding, one entry per position.
     */
    protected CheckBox[] checkBoxes;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Allocated before the adapter is attached, so binding can store into it; each dialog
        // creation starts a new array.
        checkBoxes = new CheckBox[getNumCheckboxes()];

        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's item count and the array length come from separate getNumCheckboxes calls,
        // so that method must return the same value each time, or a position could fall outside
        // checkBoxes.
        recyclerView.setAdapter(getAdapter(getContext()));

        return new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setTitle(getDialogTitle())
                .setView(recyclerView)
                .setPositiveButton(android.R.string.ok, getPositiveButtonOnClickListener())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }

    protected abstract CheckboxesAdapter getAdapter(Context context);

    protected abstract String getDialogTitle();

    protected abstract DialogInterface.OnClickListener getPositiveButtonOnClickListener();

    protected abstract int getNumCheckboxes();

    /**
     * One item_dialog_checkbox row per checkbox; subclasses implement onBindViewHolder.
     */
    public abstract class CheckboxesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final LayoutInflater layoutInflater;

        public CheckboxesAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CheckboxViewHolder(layoutInflater.inflate(R.layout.item_dialog_checkbox, parent, false));
        }

        @Override
        public int getItemCount() {
            // An inner class, so it reads the enclosing dialog's count and stays equal to the
            // array length while that count is fixed.
            return getNumCheckboxes();
        }
    }

    /**
     * onCreateViewHolder always returns this type, so a holder given to onBindViewHolder can be
     * cast to it to reach the checkbox.
     */
    public static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
