/*
 * Shows a three-checkbox dialog for inbox membership permissions (send, receive, manage) and
 * reports the result to a Listener. The permissions object and an optional row index travel in the
 * arguments. onCreateDialog picks the saved object on recreation or the argument on first
 * creation, and the adapter ticks each box from its getters. Confirming or saving state writes the
 * ticks back into that object through its setters.
 */
package com.valrinex.android.files.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.helper.ShareInboxPermissionsHelper.DropboxMembershipPermissions;

public class ShareInboxCustomPermissionsDialogFragment extends CheckboxDialogFragment {

    private static final String ARG_FILLED_PERMISSIONS = "ARG_FILLED_PERMISSIONS";

    private static final String SIS_FILLED_PERMISSIONS = "SIS_FILLED_PERMISSIONS";
    private static final String ARG_ROW_INDEX = "ARG_ROW_INDEX";
    public static final int NO_ROW_INDEX = -1;

    private Listener listener;
    /**
     * Working permissions object. The adapter reads it and setPermissionsFromCheckboxes updates it
     * in place, so the listener receives this same object.
     */
    private DropboxMembershipPermissions permissions;
    private int rowIndex = NO_ROW_INDEX;

    public static ShareInboxCustomPermissionsDialogFragment newInstance() {
        return new ShareInboxCustomPermissionsDialogFragment();
    }

    public static ShareInboxCustomPermissionsDialogFragment newInstance(DropboxMembershipPermissions filledPermissions) {
        ShareInboxCustomPermissionsDialogFragment shareFolderCustomPermissionsDialogFragment = new ShareInboxCustomPermissionsDialogFragment();
        Bundle args = new Bundle();

        // The whole object is stored as a Serializable. When it is absent, onCreateDialog starts
        // with all three permissions false.
        if (filledPermissions != null) {
            args.putSerializable(ARG_FILLED_PERMISSIONS, filledPermissions);
        }
        shareFolderCustomPermissionsDialogFragment.setArguments(args);
        return shareFolderCustomPermissionsDialogFragment;
    }

    public static ShareInboxCustomPermissionsDialogFragment newInstance(DropboxMembershipPermissions filledPermissions, int rowIndex) {
        ShareInboxCustomPermissionsDialogFragment shareFolderCustomPermissionsDialogFragment = new ShareInboxCustomPermissionsDialogFragment();
        Bundle args = new Bundle();

        if (filledPermissions != null) {
            args.putSerializable(ARG_FILLED_PERMISSIONS, filledPermissions);
        }
        // Returned unchanged with the result, so the caller can match it to its row.
        args.putInt(ARG_ROW_INDEX, rowIndex);

        shareFolderCustomPermissionsDialogFragment.setArguments(args);
        return shareFolderCustomPermissionsDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On recreation the saved object holds the user's unconfirmed ticks and takes priority
        // over the arguments.
        if (savedInstanceState == null) {
            permissions = getArguments() != null ? (DropboxMembershipPermissions) getArguments().getSerializable(ARG_FILLED_PERMISSIONS) : null;
        } else {
            permissions = (DropboxMembershipPermissions) savedInstanceState.getSerializable(SIS_FILLED_PERMISSIONS);
        }
        // Covers both a missing argument and a missing saved value, so every box starts unticked.
        if (permissions == null) {
            permissions = new DropboxMembershipPermissions(false, false, false);
        }
        // The row index comes only from the arguments; without one it is NO_ROW_INDEX.
        rowIndex = getArguments() != null ? getArguments().getInt(ARG_ROW_INDEX, NO_ROW_INDEX) : NO_ROW_INDEX;

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current ticks are written into permissions before saving, so the restored dialog
        // shows what the user had.
        setPermissionsFromCheckboxes();
        outState.putSerializable(SIS_FILLED_PERMISSIONS, permissions);
    }

    @Override
    protected CheckboxDialogFragment.CheckboxesAdapter getAdapter(Context context) {
        return new PermissionsAdapter(context);
    }

    @Override
    protected String getDialogTitle() {
        return getString(R.string.permissions_checkbox_dialog_title);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        // Updates permissions from the boxes and hands it to the listener with the row index.
        // Nothing is reported when no listener is set.
        return (dialog, which) -> {
            setPermissionsFromCheckboxes();
            if (listener != null) listener.onCustomPermissionsSet(permissions, rowIndex);
        };
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Maps positions to fields in the adapter's order: 0 send, 1 receive, 2 manage. For example,
     * ticking only the middle box leaves canSend false, canReceive true and canManage false.
     */
    private void setPermissionsFromCheckboxes() {
        for (int i = 0; i < checkBoxes.length; i++) {
            switch (i) {
                case 0:
                    permissions.setCanSend(checkBoxes[i].isChecked());
                    break;
                case 1:
                    permissions.setCanReceive(checkBoxes[i].isChecked());
                    break;
                case 2:
                    permissions.setCanManage(checkBoxes[i].isChecked());
                    break;
            }
        }
    }

    @Override
    protected int getNumCheckboxes() {
        // Must match the three cases in the adapter and in setPermissionsFromCheckboxes.
        return 3;
    }

    class PermissionsAdapter extends CheckboxDialogFragment.CheckboxesAdapter {

        PermissionsAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckboxViewHolder viewHolder = (CheckboxViewHolder) holder;
            // Records the checkbox so setPermissionsFromCheckboxes can read position i from
            // checkBoxes[i].
            checkBoxes[position] = viewHolder.checkBox;

            // Only the tick and the label are set here; the enabled state is left untouched.
            switch (position) {
                case 0:
                    viewHolder.checkBox.setChecked(permissions.getCanSend());
                    viewHolder.checkBox.setText(R.string.permission_send);
                    break;
                case 1:
                    viewHolder.checkBox.setChecked(permissions.getCanReceive());
                    viewHolder.checkBox.setText(R.string.permissions_receive);
                    break;
                case 2:
                    viewHolder.checkBox.setChecked(permissions.getCanManage());
                    viewHolder.checkBox.setText(R.string.permission_manage);
                    break;
            }
        }
    }

    public interface Listener {
        /**
         * permissions is the same object the dialog edited. rowIndex is the argument value or
         * NO_ROW_INDEX.
         */
        void onCustomPermissionsSet(DropboxMembershipPermissions permissions, int rowIndex);
    }
}
