/*
 * Feeds a RecyclerView with an optional header row that describes a package, one row per
 * attachment, and a trailing progress row that is always present. Row kinds are decided purely
 * from position: row 0 is the header when showHeader is set, the last row is the loader, and the
 * rows between map to attachmentList, shifted by one when the header exists. Callers push state
 * through setPackage, setAdapterItems and setShowLoader, and each of these refreshes the affected
 * rows. Selection state lives in the MultiSelectManager callback, which the adapter reads while
 * binding and forwards clicks to.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.widget.FileView;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.multi_select.MultiSelectComponent;
import com.valrinex.android.library.multi_select.MultiSelectManager;
import com.valrinex.android.library.multi_select.MultiSelectWrapper;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Custom adapter for displaying a package and its list of attachments
 */
public class PackageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MultiSelectComponent {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ATTACHMENT_ITEM = 1;
    private static final int TYPE_ATTACHMENTS_LOADING_PROGRESS = 2;

    /**
     * Fixed stable ids for the rows that have no attachment behind them; attachment rows take
     * their ids from a hash of the attachment id instead.
     */
    private static final int TYPE_HEADER_ITEM_ID = -1;
    private static final int TYPE_ATTACHMENTS_LOADING_PROGRESS_ITEM_ID = -2;
    private static final int TYPE_NO_ITEM_ID = -3;

    private final LayoutInflater layoutInflater;

    private PackageDetailAdapterListener listener;
    private MultiSelectManager.MultiSelectCallback multiSelectCallback;

    private Package pkg;
    private List<Afile> attachmentList;

    private boolean showHeader;
    /**
     * Starts false so that an empty attachment list is not reported as no content until
     * setAdapterItems has run; showLoader starts true so the progress row spins from the first
     * bind.
     */
    private boolean loadCompleted = false;
    private boolean showLoader = true;

    /**
     * Supplies the fragment used to load the sender's icon in the header, and receives taps on
     * attachment rows that the selection callback did not consume.
     */
    public interface PackageDetailAdapterListener {

        void onItemClicked(int position);

        Fragment getFragment();
    }

    public PackageDetailAdapter(Context context, boolean showHeader) {
        layoutInflater = LayoutInflater.from(context);
        this.showHeader = showHeader;

        // Stable ids let RecyclerView match rows across notifyDataSetChanged; they come from
        // getItemId.
        setHasStableIds(true);

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = layoutInflater.inflate(R.layout.item_package_detail_header, parent, false);
                return new HeaderViewHolder(view);
            case TYPE_ATTACHMENT_ITEM:
                view = new FileView(parent.getContext());
                int padding = ViewUtils.dpToPx(4);
                // Each attachment tile is as wide as the parent and 1.5 times as tall, so a 400 px
                // wide list gives 600 px high rows. Padding is 4 dp on every side.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (parent.getWidth() * 1.5)));
                view.setPadding(padding, padding, padding, padding);
                // The FileView is wrapped so the multi-select layer can draw its selection marker,
                // offset 6 dp down. AttachmentViewHolder relies on the holder's view being this
                // wrapper.
                final MultiSelectWrapper wrapper = MultiSelectWrapper.wrap(view);
                wrapper.setDrawableOffset(0, ViewUtils.dpToPx(6));
                return new AttachmentViewHolder(wrapper);

            case TYPE_ATTACHMENTS_LOADING_PROGRESS:
                view = layoutInflater.inflate(R.layout.row_package_detail_attachments_progress, parent, false);
                return new AttachmentsLoaderProgressViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // Until setPackage supplies a package, the header keeps whatever the layout or an
                // earlier bind left in it.
                if (pkg != null) {
                    headerViewHolder.titleText.setText(pkg.name());
                    headerViewHolder.noteText.setText(pkg.description());

                    headerViewHolder.senderRecipientText.setText(FormattingHelper.getSenderReceiverString(holder.itemView.getContext(), pkg.sender(), pkg.recipientList()));

                    // The bcc line is filled and shown only when at least one bcc recipient
                    // exists.
                    if (pkg.bccRecipientList() != null && pkg.bccRecipientList().size() > 0) {
                        headerViewHolder.bccText.setText(FormattingHelper.getBccString(holder.itemView.getContext(), pkg.bccRecipientList()));
                        headerViewHolder.bccText.setVisibility(View.VISIBLE);
                    }

                    headerViewHolder.dateText.setText(FormattingHelper.getFormattedLongDate(pkg.sentAt()));
                    // A missing file count or size is shown as 0.
                    headerViewHolder.attachmentsInfoTextView.setText(FormattingHelper.getFormattedAttachmentInfo(holder.itemView.getContext(), pkg.fileCount() != null ? pkg.fileCount() : 0, pkg.size() != null ? pkg.size() : 0));

                    // Requires the listener to be set, because its fragment is passed to the icon
                    // load.
                    IconHelper.loadContactIconIntoImageView(listener.getFragment(), pkg.sender(), headerViewHolder.icon, 40, 0, false);

                    // Empty-state priority: expiry wins, then a package with no content, then a
                    // finished load that returned zero attachments. For example, a non-expired
                    // package with content and loadCompleted still false hides the empty layout
                    // even though no attachments are listed yet.
                    if (pkg.expired()) {
                        headerViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                        headerViewHolder.emptyText.setText(R.string.expired);
                    } else if (!pkg.hasContent() || (loadCompleted && getNumberOfAttachments() == 0)) {
                        headerViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                        headerViewHolder.emptyText.setText(R.string.no_content);
                    } else {
                        headerViewHolder.emptyLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_ATTACHMENT_ITEM:
                AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
                // The adapter position is converted to a list index, so with the header shown,
                // position 1 binds attachmentList[0].
                attachmentViewHolder.fileView.update(attachmentList.get(getAttachmentListPositionForAttachment(position)), false, true);
                // Selection state is read from the callback on every bind, which is how
                // setSelected and setSelectable take effect. The callback is asked by adapter
                // position, not by list index.
                attachmentViewHolder.multiSelectWrapper.setSelectable(multiSelectCallback.isSelectable(), true);
                attachmentViewHolder.multiSelectWrapper.setSelected(multiSelectCallback.isSelected(position), true);
                break;
            case TYPE_ATTACHMENTS_LOADING_PROGRESS:
                AttachmentsLoaderProgressViewHolder loadingProgressViewHolder = (AttachmentsLoaderProgressViewHolder) holder;
                // The spinner shows only while a package with content is present and showLoader is
                // set. Otherwise the row stays in the list but its bar is hidden.
                if (pkg != null && pkg.hasContent()) {
                    loadingProgressViewHolder.progressBar.setVisibility(showLoader ? View.VISIBLE : View.GONE);
                } else {
                    loadingProgressViewHolder.progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the optional header, every attachment and the loader row, which is always added.
        // For example, a shown header with 3 attachments gives 5 rows with the loader at position
        // 4, and no header with a null list gives a count of 1.
        int count = 0;

        if (showHeader) {
            count += 1;
        }

        if (attachmentList != null) {
            count += attachmentList.size();
        }

        return count + 1;
    }

    @Override
    public long getItemId(int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                return TYPE_HEADER_ITEM_ID;
            case TYPE_ATTACHMENT_ITEM:
                // Derived from the hash code of the attachment id, so an attachment keeps its id
                // when rows shift.
                return getItemForPosition(position).id().hashCode();
            case TYPE_ATTACHMENTS_LOADING_PROGRESS:
                return TYPE_ATTACHMENTS_LOADING_PROGRESS_ITEM_ID;
            default:
                return TYPE_NO_ITEM_ID;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first; with showHeader false, position 0 falls through to the
        // loader or to an attachment.
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        } else if (isPositionLoaderProgress(position)) {
            return TYPE_ATTACHMENTS_LOADING_PROGRESS;
        } else {
            return TYPE_ATTACHMENT_ITEM;
        }
    }

    public boolean isPositionHeader(int position) {
        return showHeader && position == getHeaderPosition();
    }

    public boolean isPositionLoaderProgress(int position) {
        return position == getLoaderProgressPosition();
    }

    public void setListener(PackageDetailAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Marks loading as finished and hides the spinner, then refreshes every row, because the
     * header's empty state depends on loadCompleted and on the attachment count.
     */
    public void setAdapterItems(List<Afile> afiles) {
        attachmentList = afiles;
        loadCompleted = true;
        showLoader = false;
        notifyDataSetChanged();
    }

    public int getNumberOfAttachments() {
        return attachmentList == null ? 0 : attachmentList.size();
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
        // Only the last row changes, so only that row is refreshed.
        notifyItemChanged(getLoaderProgressPosition());
    }

    public void setPackage(Package pkg) {
        this.pkg = pkg;
        // Refreshes row 0, which holds the header when the header is shown.
        notifyItemChanged(getHeaderPosition());
    }

    public Afile getAttachmentForPosition(int position) {
        // Returns null while no list is set. Otherwise the position must be an attachment row, or
        // the list lookup throws.
        return attachmentList == null ? null : getItemForPosition(position);
    }

    /**
     * The indexes are adapter positions, as reported to the selection callback, and each is mapped
     * to a list index before the title is read.
     */
    public List<String> getSelectedFiles(List<Integer> selectedIndexes) {
        List<String> names = new ArrayList<>();
        for (Integer index : selectedIndexes) {
            names.add(getItemForPosition(index).title());
        }
        return names;
    }

    public long getSelectedFilesDataSizeBytes(List<Integer> selectedIndexes) {
        long sizeBytes = 0;
        for (Integer index : selectedIndexes) {
            Long fileSize = getItemForPosition(index).size();
            // Attachments with an unknown size add 0 to the total.
            sizeBytes += fileSize == null ? 0 : fileSize;
        }
        return sizeBytes;
    }

    // Converts adapter position to attachment list position
    private int getAttachmentListPositionForAttachment(int position) {
        // Subtracts one when the header occupies row 0. For example, adapter position 3 maps to
        // index 2 with a header and to index 3 without one.
        return showHeader ? position - 1 : position;
    }

    private Afile getItemForPosition(final int position) {
        return attachmentList.get(getAttachmentListPositionForAttachment(position));
    }

    private int getHeaderPosition() {
        return 0;
    }

    private int getLoaderProgressPosition() {
        // The loader is always the final row, so its position moves whenever the attachment list
        // or showHeader changes.
        return getItemCount() - 1;
    }

    class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        MultiSelectWrapper multiSelectWrapper;
        FileView fileView;

        public AttachmentViewHolder(View itemView) {
            super(itemView);

            // Expects the view built in onCreateViewHolder, a MultiSelectWrapper around a
            // FileView. The click handlers are set on the inner FileView.
            multiSelectWrapper = (MultiSelectWrapper) itemView;
            fileView = (FileView) multiSelectWrapper.getInternalView();
            fileView.setOnClickListener(this);
            fileView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onAttachmentClicked(this);
        }

        @Override
        public boolean onLongClick(View v) {
            onAttachmentLongClicked(this);
            // Returning true consumes the long press, so it does not also trigger a click.
            return true;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.sender_recipient_text)
        TextView senderRecipientText;
        @BindView(R.id.bcc_text)
        TextView bccText;
        @BindView(R.id.date_text)
        TextView dateText;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.note_text)
        TextView noteText;
        @BindView(R.id.attachments_info_text_view)
        TextView attachmentsInfoTextView;
        @BindView(R.id.empty_layout)
        LinearLayout emptyLayout;
        @BindView(R.id.empty_text)
        TextView emptyText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which throws if
            // any of the views is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    class AttachmentsLoaderProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress)
        MaterialProgressBar progressBar;

        public AttachmentsLoaderProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onAttachmentClicked(AttachmentViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is no longer tied to a row, for example while it is being
        // removed, so the tap is ignored.
        if (position != RecyclerView.NO_POSITION) {
            // In selection mode - send to selection callback
            if (multiSelectCallback.isSelectable()) {
                // In selection mode the callback gets the tap first, and when it returns true the
                // attachment is not opened.
                if (multiSelectCallback.onSelection(position)) {
                    return;
                }
            }

            // View attachment
            if (listener != null) {
                listener.onItemClicked(position);
            }
        }
    }

    private void onAttachmentLongClicked(AttachmentViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Long presses always go to the selection callback and never open the attachment.
        if (position != RecyclerView.NO_POSITION) {
            // Send to selection callback
            multiSelectCallback.onSelection(position);
        }
    }

    @Override
    public void setSelected(int position, boolean selected) {
        // The selected flag is not used, because the rebind reads selection from the callback. The
        // position is passed as a payload, but only the two-argument bind is overridden, so the
        // row is rebound in full.
        notifyItemChanged(position, position);
    }

    @Override
    public void setSelectable(boolean selectable) {
        // Rebinds every row, header and loader included, so each attachment picks up the
        // callback's new selectable state. The payload is -1.
        notifyItemRangeChanged(0, getItemCount(), -1);
    }

    @Override
    public boolean isItemSelectable(int position) {
        // Every row except the header may be selected, including the loader row.
        return !isPositionHeader(position);
    }

    @Override
    public void setCallback(MultiSelectManager.MultiSelectCallback callback) {
        // Must be set before attachment rows are bound or clicked, since both paths call the
        // callback without a null check.
        this.multiSelectCallback = callback;
    }
}
