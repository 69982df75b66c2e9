/*
 * Per-item menu for one Afile: a header row describing the item, then one option row for each
 * entry of the fileListFileMenu array, with each action sent to a listener. Adapter positions are
 * shifted by one through getOptionPosition, so option indexes start at 0 below the header. Whether
 * folders always get the shared icon comes from the fragment arguments written by newInstance and
 * read in onCreate.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.ui.helper.FileHelper;
import com.valrinex.android.library.common.util.FileUtils;

public class FileListFileMenuBottomSheetFragment extends FileListBottomSheetFragment {

    private Afile afile;

    private FileListMenuBottomSheetFragmentListener listener;

    private static final String ARG_SHOW_FOLDER_AS_SHARED_FOLDER = "ARG_SHOW_FOLDER_AS_SHARED_FOLDER";

    private boolean showFolderAsSharedFolder = false;

    public static FileListFileMenuBottomSheetFragment newInstance(boolean showFolderAsSharedFolderA) {
        FileListFileMenuBottomSheetFragment fragment = new FileListFileMenuBottomSheetFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_FOLDER_AS_SHARED_FOLDER, showFolderAsSharedFolderA);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives false, the field's initial value.
            showFolderAsSharedFolder = getArguments().getBoolean(ARG_SHOW_FOLDER_AS_SHARED_FOLDER, false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }

    @SuppressLint({"InflateParams", "RestrictedApi"})
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // This menu has no loading or error phase, so the content is shown as soon as the sheet is
        // set up.
        statefulLayout.showContent();
    }

    @Override
    protected int getNumberOfItems() {
        // Example: an array of five entries would give positions 0 to 5, with 0 the header.
        return getOptions().length + 1; // Options plus the header
    }

    @Override
    protected String[] getOptions() {
        return getResources().getStringArray(R.array.fileListFileMenu);
    }

    @Override
    protected String getOption(int itemPosition) {
        // Example: adapter position 1 reads array index 0, the first option under the header.
        return getOptions()[getOptionPosition(itemPosition)];
    }

    @Override
    protected boolean hasPermissionForOption(int pos) {
        final int optionPos = getOptionPosition(pos);
        final AccessLevels accessLevels = afile.accessLevels();

        // Option index to rule: 0 needs a non-file item and a listener that allows sharing, 1 is
        // always enabled, 2 needs a non-link item with READ, 3 needs RENAME, 4 needs DELETE, and
        // any other index stays disabled.
        switch (optionPos) {
            case 0:
                return afile.type() != Afile.Type.FILE && listener != null && listener.isAllowedToShare();
            case 1:
                return true; // Always enabled
            case 2:
                return afile.type() != Afile.Type.LINK && accessLevels.contains(AccessLevels.AccessLevel.READ);
            case 3:
                return accessLevels.contains(AccessLevels.AccessLevel.RENAME);
            case 4:
                return accessLevels.contains(AccessLevels.AccessLevel.DELETE);
            default:
                return false;
        }
    }

    @Override
    protected void onOptionClicked(int pos) {
        if (hasPermissionForOption(pos)) {
            // The permission check above takes the adapter position, and this switch maps it to
            // the same option index it uses.
            switch (getOptionPosition(pos)) {
                case 0:
                    onShareClicked();
                    break;
                case 1:
                    onInfoClicked();
                    break;
                case 2:
                    onDownloadClicked();
                    break;
                case 3:
                    onRenameClicked();
                    break;
                case 4:
                    onDeleteClicked();
                    break;
            }
        }
    }

    @Override
    protected int getViewType(int pos) {
        // Only adapter position 0 is the header; every other row is an option.
        return pos == 0 ? TYPE_HEADER : TYPE_OPTION;
    }

    @Override
    protected void onBindViewHeaderHolder(MenuAdapter.HeaderViewHolder holder) {
        // The type used for the icon comes from both the title and the MIME type, and only the
        // FILE branch uses it.
        final FileUtils.ExtType extType = FileHelper.getExtType(afile.title(), afile.mimeType());

        switch (afile.type()) {
            case FILE:
                holder.textView.setText(afile.title());
                holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), FileHelper.getFileIcon(extType)));
                break;
            case FOLDER:
                holder.textView.setText(afile.title());
                // A folder gets the shared icon when the fragment was created with the shared flag
                // or when its permissionsCount is positive; a null count is treated as not shared.
                if (showFolderAsSharedFolder || (afile.permissionsCount() != null && afile.permissionsCount() > 0)) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), FileHelper.getSharedFolderIcon()));
                } else {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), FileHelper.getFolderIcon()));
                }
                break;
            case LINK:
                // A link is labelled with its target's title when the target is known, otherwise
                // with its own title, and always gets the shared-folder icon.
                holder.textView.setText((afile.linkFile() != null) ? afile.linkFile().title() : afile.title());
                holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), FileHelper.getSharedFolderIcon()));
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Do nothing
    }

    /**
     * Must be called before any row is bound, because the header and every permission check read
     * this field and its access levels.
     */
    public void setAfile(Afile afile) {
        this.afile = afile;
    }

    public void setListener(FileListMenuBottomSheetFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Each click handler below does nothing when no listener is set.
     */
    private void onShareClicked() {
        if (this.listener != null) {
            listener.onShare(afile);
        }
    }

    private void onPublicLinkClicked() {
        if (this.listener != null) {
            listener.onPublicLink(afile);
        }
    }

    private void onInfoClicked() {
        if (this.listener != null) {
            listener.onInfo(afile);
        }
    }

    private void onDownloadClicked() {
        if (this.listener != null) {
            listener.onDownload(afile);
        }
    }

    private void onRenameClicked() {
        if (this.listener != null) {
            listener.onRename(afile);
        }
    }

    private void onDeleteClicked() {
        if (this.listener != null) {
            listener.onDelete(afile);
        }
    }

    /**
     * Maps adapter positions to option indexes: 1 becomes 0, and the header's 0 becomes -1, which
     * the permission switch treats as disabled.
     */
    private int getOptionPosition(int pos) {
        return pos - 1; // HEADER extra item
    }

    public interface FileListMenuBottomSheetFragmentListener {

        boolean isAllowedToShare();

        void onShare(Afile afile);

        void onPublicLink(Afile afile);

        void onInfo(Afile afile);

        void onDownload(Afile afile);

        void onRename(Afile afile);

        void onDelete(Afile afile);
    }
}
