/*
 * Shows a fixed list of option rows, with no header, whose taps become onCreateFolder or onUpload
 * calls on a listener, with each row enabled by an access-level set supplied from outside. Until
 * setAccessLevels is called the sheet shows a loading view; after that it shows an error view when
 * neither MKDIR nor WRITE is granted, and the option list otherwise. setAccessLevels may come
 * before or after the dialog is set up, and both paths end in showContentOrError.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AccessLevels;

public class FileListFabBottomSheetFragment extends FileListBottomSheetFragment {

    private AccessLevels accessLevels;

    /**
     * Tells "never set" apart from "set to null": before the first setAccessLevels call the sheet
     * shows loading, while a null value after it shows the error view.
     */
    private boolean accessLevelsAreSet = false;

    private FileListFabBottomSheetFragmentListener listener;

    @SuppressLint({"InflateParams", "RestrictedApi"})
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Init error layout
        @SuppressLint("InflateParams")
        final LinearLayout errorView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_file_list_fab_error, statefulLayout, false);
        statefulLayout.setErrorView(errorView);

        // Init loading layout
        @SuppressLint("InflateParams")
        final FrameLayout loadingView = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_file_list_fab_loader, statefulLayout, false);
        statefulLayout.setLoadingView(loadingView);

        // Access levels set before the dialog existed are applied here.
        if (!accessLevelsAreSet) {
            statefulLayout.showLoading();
        } else {
            showContentOrError();
        }
    }

    @Override
    protected int getNumberOfItems() {
        return getOptions().length;
    }

    @Override
    protected String[] getOptions() {
        return getResources().getStringArray(R.array.fileListFabMenu);
    }

    @Override
    protected String getOption(int itemPosition) {
        return getOptions()[itemPosition];
    }

    @Override
    protected boolean hasPermissionForOption(int pos) {
        // Rows stay disabled while the access levels are unknown.
        if (!accessLevelsAreSet) {
            return false;
        }

        // Positions follow the fileListFabMenu array order: row 0 needs MKDIR, row 1 needs WRITE,
        // and any further entry is never enabled.
        switch (pos) {
            case 0:
                return accessLevels.contains(AccessLevels.AccessLevel.MKDIR);
            case 1:
                return accessLevels.contains(AccessLevels.AccessLevel.WRITE);
            default:
                return false;
        }
    }

    @Override
    protected void onOptionClicked(int pos) {
        // The permission is checked again, so a tap that reaches this method on a disabled row
        // does nothing.
        if (hasPermissionForOption(pos)) {
            switch (pos) {
                case 0:
                    onCreateFolderClicked();
                    break;
                case 1:
                    onUploadClicked();
                    break;
            }
        }
    }

    @Override
    protected int getViewType(int pos) {
        return TYPE_OPTION;
    }

    @Override
    protected void onBindViewHeaderHolder(MenuAdapter.HeaderViewHolder holder) {
        // Not used
    }

    public void setAccessLevels(AccessLevels accessLevels) {
        this.accessLevels = accessLevels;
        accessLevelsAreSet = true;

        // Only update the layout while the fragment is attached
        if (getContext() != null) {
            showContentOrError();
        }
    }

    public void setListener(FileListFabBottomSheetFragmentListener listener) {
        this.listener = listener;
    }

    private void onCreateFolderClicked() {
        if (listener != null) {
            listener.onCreateFolder();
        }
    }

    private void onUploadClicked() {
        if (listener != null) {
            listener.onUpload();
        }
    }

    private void showContentOrError() {
        // Example: a set holding only READ fails both checks and shows the error view, while one
        // holding only WRITE shows the list with only the second row enabled.
        if (accessLevels == null || AccessLevels.NO_ACCESS_LEVELS.equals(accessLevels)
                || (!accessLevels.contains(AccessLevels.AccessLevel.MKDIR) && !accessLevels.contains(AccessLevels.AccessLevel.WRITE))) {
            statefulLayout.showError();
        } else {
            statefulLayout.showContent();
        }
    }

    public interface FileListFabBottomSheetFragmentListener {

        void onCreateFolder();

        void onUpload();

    }
}
