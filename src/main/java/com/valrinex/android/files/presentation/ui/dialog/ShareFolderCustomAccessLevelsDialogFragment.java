/*
 * Shows a checkbox dialog of seven folder access levels and reports the chosen set to a Listener.
 * newInstance stores the pre-filled levels and the editable levels as BitSet masks in the
 * arguments, plus an optional row index that the caller gets back. onCreateDialog rebuilds the
 * levels from the saved state or from the arguments before the CheckboxDialogFragment base builds
 * the dialog. The adapter then ticks and enables each checkbox from those levels. The positive
 * button or a state save reads the checkboxes back into filledPermissions.
 */
package com.valrinex.android.files.presentation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AccessLevels;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public class ShareFolderCustomAccessLevelsDialogFragment extends CheckboxDialogFragment {

    /**
     * Argument key for the initial levels. SIS_FILLED_PERMISSIONS keys the user's unconfirmed
     * choice across recreation.
     */
    private static final String ARG_FILLED_PERMISSIONS = "ARG_FILLED_PERMISSIONS";
    private static final String SIS_FILLED_PERMISSIONS = "SIS_FILLED_PERMISSIONS";
    private static final String ARG_ENABLED_PERMISSIONS = "ARG_ENABLED_PERMISSIONS";
    private static final String ARG_ROW_INDEX = "ARG_ROW_INDEX";
    /**
     * Row index reported to the listener when the dialog was created without one.
     */
    public static final int NO_ROW_INDEX = -1;

    private Listener listener;
    /**
     * Starts as EDIT_ACCESS_LEVELS, and onCreateDialog falls back to the same value whenever no
     * mask is found.
     */
    private AccessLevels filledPermissions = AccessLevels.EDIT_ACCESS_LEVELS;
    private int rowIndex = NO_ROW_INDEX;
    /**
     * Levels whose checkboxes may be changed; null leaves every checkbox enabled.
     */
    private AccessLevels enabledPermissions;

    /**
     * With no arguments, onCreateDialog fills EDIT_ACCESS_LEVELS, leaves every checkbox enabled
     * and reports NO_ROW_INDEX.
     */
    public static ShareFolderCustomAccessLevelsDialogFragment newInstance() {
        return new ShareFolderCustomAccessLevelsDialogFragment();
    }

    public static ShareFolderCustomAccessLevelsDialogFragment newInstance(AccessLevels filledPermissions, AccessLevels enabledPermissions) {
        ShareFolderCustomAccessLevelsDialogFragment shareFolderCustomPermissionsDialogFragment = new ShareFolderCustomAccessLevelsDialogFragment();
        Bundle args = new Bundle();

        // Only the BitSet mask is stored. onCreateDialog rebuilds an AccessLevels from it, and a
        // missing key falls back to the defaults.
        if (filledPermissions != null) {
            args.putSerializable(ARG_FILLED_PERMISSIONS, filledPermissions.getMask());
        }
        if (enabledPermissions != null) {
            args.putSerializable(ARG_ENABLED_PERMISSIONS, enabledPermissions.getMask());
        }
        shareFolderCustomPermissionsDialogFragment.setArguments(args);
        return shareFolderCustomPermissionsDialogFragment;
    }

    /**
     * Same as the two-argument form, but it also stores the row index. That index comes back
     * unchanged in onCustomAccessLevelsSet, so the caller can tell which row the result belongs
     * to.
     */
    public static ShareFolderCustomAccessLevelsDialogFragment newInstance(AccessLevels filledPermissions, AccessLevels enabledPermissions, int rowIndex) {
        ShareFolderCustomAccessLevelsDialogFragment shareFolderCustomPermissionsDialogFragment = new ShareFolderCustomAccessLevelsDialogFragment();
        Bundle args = new Bundle();

        if (filledPermissions != null) {
            args.putSerializable(ARG_FILLED_PERMISSIONS, filledPermissions.getMask());
        }
        if (enabledPermissions != null) {
            args.putSerializable(ARG_ENABLED_PERMISSIONS, enabledPermissions.getMask());
        }
        args.putSerializable(ARG_ROW_INDEX, rowIndex);

        shareFolderCustomPermissionsDialogFragment.setArguments(args);
        return shareFolderCustomPermissionsDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // First creation reads the levels from the arguments. On recreation the saved checkbox
        // state takes priority, so the user's unconfirmed ticks survive, for example, a rotation.
        if (savedInstanceState == null) {
            BitSet mask = getArguments() != null ? (BitSet) getArguments().getSerializable(ARG_FILLED_PERMISSIONS) : null;
            filledPermissions = (mask != null) ? new AccessLevels(mask) : AccessLevels.EDIT_ACCESS_LEVELS;
        } else {
            BitSet mask = (BitSet) savedInstanceState.getSerializable(SIS_FILLED_PERMISSIONS);
            filledPermissions = (mask != null) ? new AccessLevels(mask) : AccessLevels.EDIT_ACCESS_LEVELS;
        }
        // Row index and enabled levels are always taken from the arguments, since the dialog never
        // changes them.
        rowIndex = getArguments() != null ? getArguments().getInt(ARG_ROW_INDEX, NO_ROW_INDEX) : NO_ROW_INDEX;
        BitSet enabledMask = getArguments() != null ? (BitSet) getArguments().getSerializable(ARG_ENABLED_PERMISSIONS) : null;
        enabledPermissions = (enabledMask != null) ? new AccessLevels(enabledMask) : null;

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current ticks are captured first, so the saved mask reflects what the user sees
        // rather than the initial arguments.
        setFilledPermissionsFromCheckboxes();
        outState.putSerializable(SIS_FILLED_PERMISSIONS, filledPermissions.getMask());
    }

    @Override
    protected CheckboxesAdapter getAdapter(Context context) {
        return new PermissionsAdapter(context);
    }

    @Override
    protected String getDialogTitle() {
        return getString(R.string.permissions_checkbox_dialog_title);
    }

    @Override
    protected DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        // On confirm the levels are rebuilt from the checkboxes and then sent with the row index.
        // When no listener is set, the result is dropped.
        return (dialog, which) -> {
            setFilledPermissionsFromCheckboxes();
            if (listener != null) listener.onCustomAccessLevelsSet(filledPermissions,rowIndex);
        };
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Turns the checked boxes into a new AccessLevels by position. The order must match the
     * adapter's binding order: 0 MKDIR, 1 RENAME, 2 WRITE, 3 READ, 4 DELETE, 5 PREVIEW, 6 LIST.
     * For example, ticks at positions 2 and 3 yield an AccessLevels built from WRITE and READ. A
     * disabled checkbox still counts when it is checked.
     */
    private void setFilledPermissionsFromCheckboxes() {
        List<AccessLevels.AccessLevel> selected = new ArrayList<>();
        // checkBoxes holds the views the adapter recorded at each position.
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                switch (i) {
                    case 0:
                        selected.add(AccessLevels.AccessLevel.MKDIR);
                        break;
                    case 1:
                        selected.add(AccessLevels.AccessLevel.RENAME);
                        break;
                    case 2:
                        selected.add(AccessLevels.AccessLevel.WRITE);
                        break;
                    case 3:
                        selected.add(AccessLevels.AccessLevel.READ);
                        break;
                    case 4:
                        selected.add(AccessLevels.AccessLevel.DELETE);
                        break;
                    case 5:
                        selected.add(AccessLevels.AccessLevel.PREVIEW);
                        break;
                    case 6:
                        selected.add(AccessLevels.AccessLevel.LIST);
                        break;
                }
            }
        }
        filledPermissions = new AccessLevels(selected);
    }

    @Override
    protected int getNumCheckboxes() {
        // Must equal the number of cases in both position switches. A position beyond 6 would bind
        // an unlabeled checkbox and be ignored when the ticks are read.
        return 7;
    }

    class PermissionsAdapter extends CheckboxDialogFragment.CheckboxesAdapter {

        PermissionsAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CheckboxViewHolder viewHolder = (CheckboxViewHolder) holder;
            // Records the bound checkbox so setFilledPermissionsFromCheckboxes can read it by the
            // same index.
            checkBoxes[position] = viewHolder.checkBox;

            // Each case ticks the box if filledPermissions has that level and labels it. It
            // enables the box only when enabledPermissions is null or includes that level.
            switch (position) {
                case 0:
                    viewHolder.checkBox.setChecked(filledPermissions.contains(AccessLevels.AccessLevel.MKDIR));
                    viewHolder.checkBox.setText(R.string.permission_mkdir);
                    viewHolder.checkBox.setEnabled(enabledPermissions == null || enabledPermissions.contains(AccessLevels.AccessLevel.MKDIR));
                    break;
                case 1:
                    viewHolder.checkBox.setChecked(filledPermissions.contains(AccessLevels.AccessLevel.RENAME));
                    viewHolder.checkBox.setText(R.string.permission_rename);
                    viewHolder.checkBox.setEnabled(enabledPermissions == null || enabledPermissions.contains(AccessLevels.AccessLevel.RENAME));
                    break;
                case 2:
                    viewHolder.checkBox.setChecked(filledPermissions.contains(AccessLevels.AccessLevel.WRITE));
                    viewHolder.checkBox.setText(R.string.permission_write);
                    viewHolder.checkBox.setEnabled(enabledPermissions == null || enabledPermissions.contains(AccessLevels.AccessLevel.WRITE));
                    break;
                case 3:
                    viewHolder.checkBox.setChecked(filledPermissions.contains(AccessLevels.AccessLevel.READ));
                    viewHolder.checkBox.setText(R.string.permission_read);
                    viewHolder.checkBox.setEnabled(enabledPermissions == null || enabledPermissions.contains(AccessLevels.AccessLevel.READ));
                    break;
                case 4:
                    viewHolder.checkBox.setChecked(filledPermissions.contains(AccessLevels.AccessLevel.DELETE));
                    viewHolder.checkBox.setText(R.string.permission_delete);
                    viewHolder.checkBox.setEnabled(enabledPermissions == null || enabledPermissions.contains(AccessLevels.AccessLevel.DELETE));
                    break;
                case 5:
                    viewHolder.checkBox.setChecked(filledPermissions.contains(AccessLevels.AccessLevel.PREVIEW));
                    viewHolder.checkBox.setText(R.string.permission_preview);
                    viewHolder.checkBox.setEnabled(enabledPermissions == null || enabledPermissions.contains(AccessLevels.AccessLevel.PREVIEW));
                    break;
                case 6:
                    viewHolder.checkBox.setChecked(filledPermissions.contains(AccessLevels.AccessLevel.LIST));
                    viewHolder.checkBox.setText(R.string.permission_list);
                    viewHolder.checkBox.setEnabled(enabledPermissions == null || enabledPermissions.contains(AccessLevels.AccessLevel.LIST));
                    break;
            }
        }
    }

    /**
     * Receives the confirmed levels, together with the row index from the arguments or
     * NO_ROW_INDEX.
     */
    public interface Listener {
        void onCustomAccessLevelsSet(AccessLevels accessLevels, int rowIndex);
    }
}
