/*
 * RecyclerView adapter that shows downloaded files as tiles, optionally grouped under date
 * headers: today, this week, then one per month. setItems flattens the files into one list of
 * header and file entries, records header indices and counts the files under each header. View
 * types, stable ids and binding all read from that list. Selection state lives in the
 * MultiSelectManager callback. Taps either go to selection or to the listener, and setSelected and
 * setSelectable only trigger rebinds.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.helper.InstantExtensions;
import com.valrinex.android.files.presentation.ui.widget.FileView;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.multi_select.MultiSelectComponent;
import com.valrinex.android.library.multi_select.MultiSelectManager;
import com.valrinex.android.library.multi_select.MultiSelectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.javatuples.Pair;
import org.threeten.bp.Instant;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MultiSelectComponent {
    /**
     * View type codes returned by getItemViewType. TYPE_TOP_HEADER is only used for position 0,
     * and only when headers are shown.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FILE = 1;
    private static final int TYPE_TOP_HEADER = 2;

    private final String todayString;
    private final String thisWeekString;
    private final LayoutInflater layoutInflater;

    /**
     * items interleaves headers and files in display order. headerPositions holds the indices of
     * header entries, in ascending order because setItems appends them as it goes.
     */
    private ArrayList<DownloadListItem> items;
    private ArrayList<Integer> headerPositions;
    private DownloadListAdapterListener listener;

    /**
     * When true, setItems inserts date headers and position 0 is shown with the top header layout.
     */
    private boolean showHeaders;

    private MultiSelectManager.MultiSelectCallback multiSelectCallback;

    public DownloadListAdapter(@NonNull Context context, boolean showHeaders) {
        layoutInflater = LayoutInflater.from(context);
        this.showHeaders = showHeaders;
        todayString = context.getString(R.string.today);
        thisWeekString = context.getString(R.string.this_week);

        // Stable ids come from getItemId: the text hash for headers and the position for files.
        setHasStableIds(true);

        final TypedValue colorValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, colorValue, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                View view = layoutInflater.inflate(R.layout.row_download_list_sub_header, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_TOP_HEADER:
                view = layoutInflater.inflate(R.layout.row_download_list_top_header, parent, false);
                return new TopHeaderViewHolder(view);
            case TYPE_FILE:
                final FileView fileView = new FileView(parent.getContext());
                final int padding = ViewUtils.dpToPx(4);
                // The tile height is 1.5 times the parent's current width. If the parent has not
                // been laid out yet, its width is 0 and so is the height.
                fileView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (parent.getWidth() * 1.5)));
                fileView.setPadding(padding, padding, padding, padding);
                // The FileView is wrapped so the multi-select overlay can draw on it. The wrapper
                // becomes the holder's item view, and AttachmentViewHolder unwraps it again.
                final MultiSelectWrapper multiSelectWrapper = MultiSelectWrapper.wrap(fileView);
                multiSelectWrapper.setDrawableOffset(0, ViewUtils.dpToPx(6));
                return new AttachmentViewHolder(multiSelectWrapper);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // TYPE_TOP_HEADER gets no binding and shows its layout exactly as inflated.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                viewHolder.headerText.setText(items.get(position).headerText);
                break;
            case TYPE_FILE:
                AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
                attachmentViewHolder.fileView.update(items.get(position).afile, false, false);
                // multiSelectCallback must be set through setCallback before any file row binds,
                // or these calls throw NullPointerException.
                attachmentViewHolder.multiSelectWrapper.setSelectable(multiSelectCallback.isSelectable(), true);
                attachmentViewHolder.multiSelectWrapper.setSelected(multiSelectCallback.isSelected(position), true);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setItems, items is null and the list is empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With headers on, setItems always puts a header first, because the first kept file enters
        // one of the three header branches. The top header layout therefore replaces that first
        // header's view.
        if (position == 0 && showHeaders) {
            return TYPE_TOP_HEADER;
        } else {
            switch (items.get(position).type) {
                case HEADER:
                    return TYPE_HEADER;
                case FILE:
                    return TYPE_FILE;
                default:
                    return -1;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        final DownloadListItem item = items.get(position);
        switch (item.type) {
            case HEADER:
                return item.headerText.hashCode();
            case FILE:
                // File ids equal their positions, so a file that moves in a later setItems changes
                // its id.
                return position;
            default:
                return -1;
        }
    }

    /**
     * Rebuilds both lists from scratch and drops files whose updatedAt is null. Each category gets
     * a single header per call: one today header for all of today's files and one this-week header
     * for isLastWeek files. Older files get a new month header whenever the month differs from the
     * last month header's. For example, files dated March, April, March produce three month
     * headers, so the grouping relies on the input being ordered by date.
     */
    public void setItems(List<Afile> files) {
        items = new ArrayList<>();
        headerPositions = new ArrayList<>();
        Instant lastMonthInstant = null;
        boolean todayHeaderAdded = false;
        boolean thisWeekHeaderAdded = false;
        // headerIndex tracks the latest header so each file increments that header's count. For
        // example, [Today, f1, f2, This week, f3] gives Today a count of 2 and This week a count
        // of 1.
        int headerIndex = 0;
        for (Afile file : files) {
            if (file.updatedAt() == null) {
                continue;
            }

            if (showHeaders) {
                if (InstantExtensions.isToday(file.updatedAt())) {
                    if (!todayHeaderAdded) {
                        todayHeaderAdded = true;
                        items.add(DownloadListItem.getHeaderItem(todayString));
                        headerPositions.add(items.size() - 1);
                        headerIndex = items.size() - 1;
                    }
                } else if (InstantExtensions.isLastWeek(file.updatedAt())) {
                    if (!thisWeekHeaderAdded) {
                        thisWeekHeaderAdded = true;
                        items.add(DownloadListItem.getHeaderItem(thisWeekString));
                        headerPositions.add(items.size() - 1);
                        headerIndex = items.size() - 1;
                    }
                } else {
                    if (lastMonthInstant == null || !InstantExtensions.isSameMonth(lastMonthInstant, file.updatedAt())) {
                        lastMonthInstant = file.updatedAt();
                        items.add(DownloadListItem.getHeaderItem(FormattingHelper.getFormattedDownloadDate(lastMonthInstant)));
                        headerPositions.add(items.size() - 1);
                        headerIndex = items.size() - 1;
                    }
                }
            }

            items.add(DownloadListItem.getFileItem(file));
            // With headers off no header exists, headerIndex stays 0, and the count is kept on the
            // first file entry.
            items.get(headerIndex).incrementItemCount();
        }

        // A full refresh, because the whole list is replaced.
        notifyDataSetChanged();
    }

    /**
     * Returns the text and file count of the header whose section contains position. With
     * headerPositions [0, 3, 7], position 5 first satisfies 5 < headerPositions[i] at i = 2, which
     * selects the header at index 3. Position 8 exits the loop and gets the header at 7. Empty
     * data returns ("", null).
     */
    public Pair<String, Integer> getLastHeaderText(int position) {
        if (items == null || items.size() == 0 || headerPositions == null || headerPositions.size() == 0) {
            return new Pair<>("", null);
        }

        // Zero and negative positions, such as NO_POSITION, read index 0 directly.
        if (position <= 0) {
            return new Pair<>(items.get(0).headerText, items.get(0).itemCount);
        }
        for (int i = 0; i < headerPositions.size(); i++) {
            if (position < headerPositions.get(i)) {
                DownloadListItem item = items.get(headerPositions.get(i - 1));
                return new Pair<>(item.headerText, item.itemCount);
            }
        }
        DownloadListItem item = items.get(headerPositions.get(headerPositions.size() - 1));
        return new Pair<>(item.headerText, item.itemCount);
    }

    public void setListener(DownloadListAdapterListener listener) {
        this.listener = listener;
    }

    public boolean isPositionHeader(int position) {
        // With headers off this returns false without reading items. With headers on, out-of-range
        // positions throw.
        return showHeaders && items.get(position).type == DownloadListItem.Type.HEADER;
    }

    public List<Afile> getSelectedFiles(@NonNull List<Integer> selectedPositions) {
        final List<Afile> selectedFiles = new ArrayList<>();

        for (Integer selectedPosition : selectedPositions) {
            selectedFiles.add(items.get(selectedPosition).afile);
        }

        return selectedFiles;
    }

    /**
     * Returns false only when items is null or a selected file entry's Afile type is not FILE.
     * Header positions yield null and are skipped, and an empty selection returns true.
     */
    public boolean canShareSelectedFiles(@NonNull List<Integer> selectedPositions) {
        if (items == null) {
            return false;
        }

        for (Integer selectedPosition : selectedPositions) {
            if (getFileForPosition(selectedPosition) != null && getFileForPosition(selectedPosition).type() != Afile.Type.FILE) {
                return false;
            }
        }

        return true;
    }

    public Afile getFileForPosition(int position) {
        final DownloadListItem item = items.get(position);
        if (item.type == DownloadListItem.Type.FILE) {
            return item.afile;
        }
        return null;
    }

    /**
     * A tap is taken by selection only in selectable mode and only when onSelection returns true.
     * Otherwise it goes to the listener, if one is set. NO_POSITION, meaning the holder is being
     * removed or awaits layout, is ignored.
     */
    private void onAttachmentClicked(AttachmentViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            if (multiSelectCallback.isSelectable() && multiSelectCallback.onSelection(position)) {
                // it was selected

            }
            // it was not selected
            // proceed with normal click behavior
            else if (listener != null) {
                listener.onItemClicked(position);
            }
        }
    }

    private void onAttachmentLongClicked(AttachmentViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // A long press reaches the callback whether or not selection mode is on.
            multiSelectCallback.onSelection(position);
        }
    }

    @Override
    public void setSelected(int position, boolean selected) {
        // The selected argument is not read. The rebind takes the current state from the callback,
        // and since the two-argument onBindViewHolder ignores payloads, a full bind runs.
        notifyItemChanged(position, position);
    }

    @Override
    public void setSelectable(boolean selectable) {
        // Rebinds every row, headers included, so each file row picks up the new isSelectable
        // value.
        notifyItemRangeChanged(0, getItemCount(), -1);
    }

    @Override
    public boolean isItemSelectable(int position) {
        // Headers cannot be selected. With headers off, every position is selectable.
        return !isPositionHeader(position);
    }

    @Override
    public void setCallback(MultiSelectManager.MultiSelectCallback callback) {
        this.multiSelectCallback = callback;
    }

    /**
     * Holder for file tiles. The click listeners go on the inner FileView, not on the wrapper.
     */
    class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        FileView fileView;
        MultiSelectWrapper multiSelectWrapper;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            // The cast relies on onCreateViewHolder passing the MultiSelectWrapper as the item
            // view.
            multiSelectWrapper = (MultiSelectWrapper) itemView;
            fileView = (FileView) multiSelectWrapper.getInternalView();
            fileView.setOnClickListener(this);
            fileView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            onAttachmentClicked(this);
        }

        @Override
        public boolean onLongClick(View view) {
            onAttachmentLongClicked(this);
            // Returning true marks the long press as consumed, so no click follows it.
            return true;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_text)
        TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills headerText through DownloadListAdapter$HeaderViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    class TopHeaderViewHolder extends RecyclerView.ViewHolder {
        public TopHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface DownloadListAdapterListener {
        void onItemClicked(int position);
    }

    /**
     * One row of the flattened list. A header uses headerText and itemCount, a file uses afile,
     * and the field a row does not use stays null.
     */
    private static class DownloadListItem {
        private enum Type {
            HEADER,
            FILE
        }

        private Type type;
        private String headerText;
        private Afile afile;
        /**
         * Incremented once per file added under this entry, and read back by getLastHeaderText.
         */
        private int itemCount = 0;

        private DownloadListItem(Type type, Afile file, String headerText) {
            this.type = type;
            this.afile = file;
            this.headerText = headerText;
        }

        void incrementItemCount() {
            this.itemCount++;
        }

        static DownloadListItem getHeaderItem(String headerText) {
            return new DownloadListItem(Type.HEADER, null, headerText);
        }

        static DownloadListItem getFileItem(Afile file) {
            return new DownloadListItem(Type.FILE, file, null);
        }
    }


}
