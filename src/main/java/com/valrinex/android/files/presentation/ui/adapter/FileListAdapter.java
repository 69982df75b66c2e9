/*
 * Shows a list of Afile entries in a RecyclerView, either as grid cells or as inflated rows, with
 * one flag choosing the layout for the whole list. Callers supply the items, a listener and a
 * multi-select callback. Binding reads selection state from the callback. Clicks, long clicks and
 * menu taps from either holder type go through three private handlers, which either pass the
 * position to selection or forward it to the listener. An upload mode disables rows for plain
 * files and ignores long presses. Helper queries map lists of positions to titles, ids or a
 * download check.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.widget.FileView;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.multi_select.MultiSelectComponent;
import com.valrinex.android.library.multi_select.MultiSelectManager;
import com.valrinex.android.library.multi_select.MultiSelectWrapper;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends Adapter<ViewHolder> implements MultiSelectComponent {
    private static final int TYPE_GRID = 0;
    private static final int TYPE_ROW = 1;

    private final LayoutInflater layoutInflater;
    private FileListAdapterListener listener;
    /**
     * Holds the list passed to setItems by reference. It is null until then, and getItemCount
     * treats null as an empty list.
     */
    private List<Afile> adapterItems = null;
    /**
     * Must be set through setCallback before any item is bound or clicked, since binding and click
     * handling use it without a null check.
     */
    private MultiSelectManager.MultiSelectCallback multiSelectCallback;
    private boolean useGridLayout = false;
    private boolean showSubfoldersAsSharedFolders = false;
    /**
     * Read only while binding rows and handling long clicks, so a change shows on rows bound
     * afterwards.
     */
    private boolean isInUploadToFilesMode = false;
    private Context context;

    public FileListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // Stable ids let RecyclerView match holders to items across full refreshes. The ids come
        // from getItemId.
        setHasStableIds(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_GRID:
                // Grid cells are built in code as a FileView wrapped in a MultiSelectWrapper. The
                // wrapper becomes the holder's itemView.
                View gridView = new FileView(parent.getContext(), true);
                int margin = ViewUtils.dpToPx(4);
                // Cell height is one and a half times the parent's width. For example, a 400 px
                // wide parent gives 600 px tall cells.
                gridView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (parent.getWidth() * 1.5)));
                gridView.setPadding(margin, margin, margin, margin);
                MultiSelectWrapper multiSelectWrapper = MultiSelectWrapper.wrap(gridView);
                multiSelectWrapper.setDrawableOffset(0, ViewUtils.dpToPx(6));

                viewHolder = new FileGridViewHolder(multiSelectWrapper);
                break;
            case TYPE_ROW:
                View rowView = layoutInflater.inflate(R.layout.row_file_list_view, parent, false);

                viewHolder = new FileRowViewHolder(rowView);
                break;
        }

        // Stays null only for a view type other than the two that getItemViewType returns.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every position has the same type, taken from useGridLayout.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GRID:
                FileGridViewHolder gridViewHolder = (FileGridViewHolder) holder;
                gridViewHolder.fileView.update(adapterItems.get(position), showSubfoldersAsSharedFolders, true);

                // Selection state is read again from the callback on every bind, which is how
                // setSelected and setSelectable take effect.
                gridViewHolder.multiSelectWrapper.setSelectable(multiSelectCallback.isSelectable(), true);
                gridViewHolder.multiSelectWrapper.setSelected(multiSelectCallback.isSelected(position), true);
                break;
            case TYPE_ROW:
                FileRowViewHolder rowViewHolder = (FileRowViewHolder) holder;

                Afile afile = adapterItems.get(position);
                rowViewHolder.text.setText(afile.title());
                rowViewHolder.text2.setText(FormattingHelper.getFormattedFileSize(context, afile));

                // Icon loading takes the listener's fragment, so setListener must be called before
                // the first row is bound.
                IconHelper.loadFileTypeIconIntoFileListImageView(listener.getFragment(), afile, rowViewHolder.icon,
                        40, showSubfoldersAsSharedFolders);
                // A recycled row may still show an earlier selection, so selection is cleared
                // explicitly when selection is off.
                if (multiSelectCallback.isSelectable()) {
                    rowViewHolder.itemView.setSelected(multiSelectCallback.isSelected(position));
                } else {
                    rowViewHolder.itemView.setSelected(false);
                }

                // In upload mode, non-FILE entries stay enabled with T1 text at full opacity. FILE
                // entries are disabled, drawn at 0.7 alpha with T2 text. The menu button is hidden
                // on every row.
                if (isInUploadToFilesMode) {
                    boolean enabled = afile.type() != Afile.Type.FILE;
                    // Prevent the user from clicking a file item
                    rowViewHolder.menuButton.setVisibility(View.GONE);
                    rowViewHolder.itemView.setEnabled(enabled);
                    rowViewHolder.text.setTextColor(enabled ? ContextCompat.getColor(context, R.color.T1) :
                            ContextCompat.getColor(context, R.color.T2));
                    rowViewHolder.itemView.setAlpha(enabled ? 1f : 0.7f);
                } else {
                    // Restores every property the upload branch may have changed, because holders
                    // are reused across items and modes.
                    rowViewHolder.menuButton.setVisibility(View.VISIBLE);
                    rowViewHolder.itemView.setEnabled(true);
                    rowViewHolder.text.setTextColor(ContextCompat.getColor(context, R.color.T1));
                    rowViewHolder.itemView.setAlpha(1);
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        return adapterItems == null ? 0 : adapterItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long, so it follows whatever hashCode Afile
        // defines.
        return adapterItems.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // setUseGridLayout calls notifyDataSetChanged, so holders of the new type are created
        // after a switch.
        return useGridLayout ? TYPE_GRID : TYPE_ROW;

    }

    public void setShowSubfoldersAsSharedFolders(boolean showSubfoldersAsSharedFolders) {
        this.showSubfoldersAsSharedFolders = showSubfoldersAsSharedFolders;
    }

    /**
     * Implemented by the host. getFragment serves row icon loading, and both callbacks receive
     * adapter positions.
     */
    public interface FileListAdapterListener {
        Fragment getFragment();

        void onFileClicked(int position);

        void onMenuButtonClicked(int position, View anchor);
    }

    class FileGridViewHolder extends ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        FileView fileView;
        MultiSelectWrapper multiSelectWrapper;

        public FileGridViewHolder(View itemView) {
            super(itemView);
            // The itemView here is the wrapper from onCreateViewHolder. Its inner FileView is the
            // view that receives the listeners.
            this.multiSelectWrapper = (MultiSelectWrapper) itemView;
            this.fileView = (FileView) multiSelectWrapper.getInternalView();
            fileView.setOnClickListener(this);
            fileView.setOnLongClickListener(this);
            fileView.setMenuButtonListener(button -> FileListAdapter.this.onMenuButtonClicked(FileGridViewHolder.this));
        }

        @Override
        public boolean onLongClick(View v) {
            FileListAdapter.this.onFileLongClicked(this);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

        @Override
        public void onClick(View v) {
            FileListAdapter.this.onFileClicked(this);
        }
    }

    class FileRowViewHolder extends ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.text1)
        TextView text;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.menu_button)
        ImageView menuButton;

        public FileRowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // One listener serves both the row and its menu button. onClick tells them apart by
            // view id.
            menuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.menu_button) {
                FileListAdapter.this.onMenuButtonClicked(this);
            } else {
                FileListAdapter.this.onFileClicked(this);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            FileListAdapter.this.onFileLongClicked(this);

            return true;
        }
    }

    public void setListener(FileListAdapterListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Afile> adapterItems) {
        this.adapterItems = adapterItems;
        // A full refresh is needed because the whole list may have been replaced.
        notifyDataSetChanged();
    }

    /**
     * Triggers no refresh, so the flag applies only to rows bound afterwards.
     */
    public void setIsInUploadToFilesMode(boolean isInUploadToFilesMode) {
        this.isInUploadToFilesMode = isInUploadToFilesMode;
    }

    public void setUseGridLayout(boolean useGridLayout) {
        this.useGridLayout = useGridLayout;

        notifyDataSetChanged();
    }

    /**
     * Returns null when no list is set. An index outside the list throws from List.get.
     */
    public Afile getFileForPosition(int position) {
        if (adapterItems == null) {
            return null;
        } else {
            return adapterItems.get(position);
        }
    }

    /**
     * Returns one title per index, in the order of selectedIndexes, with duplicates repeated.
     */
    public List<String> getSelectedFiles(List<Integer> selectedIndexes) {
        List<String> selectedFiles = new ArrayList<>();
        for (Integer i : selectedIndexes) {
            selectedFiles.add(getFileForPosition(i).title());
        }

        return selectedFiles;
    }

    /**
     * Works like getSelectedFiles but collects each item's id instead of its title.
     */
    public List<String> getSelectedFileIds(List<Integer> selectedIndexes) {
        List<String> selectedFiles = new ArrayList<>();
        for (Integer i : selectedIndexes) {
            selectedFiles.add(getFileForPosition(i).id());
        }

        return selectedFiles;
    }

    /**
     * Any selected LINK entry blocks download, and positions with no file are skipped. For
     * example, indexes [0, 2] where item 2 is a LINK give false, and an empty selection gives
     * true.
     */
    public boolean canDownloadSelectedFiles(List<Integer> selectedIndexes) {
        if (adapterItems == null) {
            return false;
        }

        for (Integer i : selectedIndexes) {
            if (getFileForPosition(i) == null) {
                continue;
            }
            if (getFileForPosition(i).type() == Afile.Type.LINK) {
                return false;
            }
        }

        return true;
    }

    //region Event Handling
    private void onFileClicked(ViewHolder viewHolder) {
        // NO_POSITION means the holder is no longer tied to an item, so the click is dropped.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // If selection is on and onSelection returns true, the selection callback has taken the
        // click. Otherwise the click goes to the listener as a normal file click, when a listener
        // is set.
        if (!multiSelectCallback.isSelectable() || !multiSelectCallback.onSelection(position)) {
            if (listener != null) {
                listener.onFileClicked(position);
            }
        }
    }

    private void onFileLongClicked(ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // A long press reaches onSelection only outside upload mode.
        if (!isInUploadToFilesMode && position != RecyclerView.NO_POSITION) {
            multiSelectCallback.onSelection(position);
        }
    }

    private void onMenuButtonClicked(ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }

        // The anchor is the whole itemView, which is the row or the grid wrapper, not the menu
        // button itself.
        listener.onMenuButtonClicked(position, viewHolder.itemView);
    }
    //endregion

    //region Multi Select Methods
    @Override
    public void setSelected(int position, boolean selected) {
        // The selected argument is not stored. Since no payload-aware bind is overridden, the item
        // is rebound in full and reads its state from the callback.
        notifyItemChanged(position, position);
    }

    @Override
    public void setSelectable(boolean selectable) {
        // Rebinds every item so each one reads isSelectable again. This adapter does not interpret
        // the -1 payload.
        notifyItemRangeChanged(0, getItemCount(), -1);
    }

    @Override
    public void setCallback(MultiSelectManager.MultiSelectCallback callback) {
        multiSelectCallback = callback;
    }

    @Override
    public boolean isItemSelectable(int position) {
        // Every position can be selected, whatever its type.
        return true;
    }
    //endregion
}
