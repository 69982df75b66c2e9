/*
 * Supplies a RecyclerView with a compose screen made of one header row, one row per attachment and
 * one footer row. Position 0 is the header, the last position is the footer, and every position in
 * between maps to attachment index position - 1. Attachments arrive through setItems or setItem,
 * which skip or drop files whose progress state is ERROR, and each change refreshes the whole
 * list. The listener creates header holders and receives attachment clicks, so it must be set
 * before the first layout.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Progress;
import com.valrinex.android.files.presentation.ui.widget.FileView;
import com.valrinex.android.files.presentation.ui.widget.PackageComposeHeaderLayout;
import com.valrinex.android.library.chiplayout.ChipLayout;
import com.valrinex.android.library.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PackageComposeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ATTACHMENT_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final LayoutInflater layoutInflater;

    /**
     * Must be non-null before a header row is created, because onCreateViewHolder calls it without
     * a null check.
     */
    private PackageComposeAdapterListener listener;

    /**
     * Null until the first setItems or setItem call and treated as empty until then.
     */
    private List<Afile> attachmentList;

    public PackageComposeAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        // Stable IDs come from getItemId, which uses fixed negative values for the header and
        // footer.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                return listener.onCreateHeaderViewHolder(parent);
            }
            case TYPE_ATTACHMENT_ITEM: {
                FileView fileView = new FileView(parent.getContext());
                // Each attachment tile fills the width and is 1.5 times the parent's width tall: a
                // parent 400 px wide gives a 600 px tile, with 4 dp margins on every side.
                int dp4 = ViewUtils.dpToPx(4);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, (int) (parent.getWidth() * 1.5));
                params.setMargins(dp4, dp4, dp4, dp4);
                fileView.setLayoutParams(params);
                return new AttachmentViewHolder(fileView);
            }
            case TYPE_FOOTER: {
                View footerView = layoutInflater.inflate(R.layout.item_package_compose_footer, parent, false);
                return new FooterViewHolder(footerView);
            }
            default: {
                // Not reached in practice, because getItemViewType only ever returns the three
                // known types.
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER: {
                ((HeaderViewHolder) holder).attachmentsEmptyView.setVisibility(attachmentList != null && attachmentList.size() > 0 ? View.GONE : View.VISIBLE);
                break;
            }
            case TYPE_ATTACHMENT_ITEM: {
                ((AttachmentViewHolder) holder).fileView.update(getAttachmentForPosition(position), false, true);
                break;
            }
            case TYPE_FOOTER: {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the header and the footer: 3 attachments give 5 rows, with
        // position 0 as the header, positions 1 to 3 as attachments and position 4 as the footer.
        int count = attachmentList != null ? attachmentList.size() : 0;
        count += 2;
        return count;
    }

    @Override
    public long getItemId(int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                return -1;
            case TYPE_ATTACHMENT_ITEM:
                // An attachment's ID is its hashCode widened to a long.
                return getAttachmentForPosition(position).hashCode();
            case TYPE_FOOTER:
                return -2;
            default:
                return -3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, and since the count is always at least 2, position 0 can
        // never also be the footer.
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ATTACHMENT_ITEM;
    }

    public boolean isPositionHeader(int position) {
        return position == 0;
    }

    public boolean isPositionFooter(int position) {
        // The result depends on the current count, so the footer position moves as attachments are
        // added or removed.
        return position == getItemCount() - 1;
    }

    public Afile getAttachmentForPosition(int position) {
        // Subtracting 1 skips the header row, so position 1 maps to index 0.
        return attachmentList == null ? null : attachmentList.get(position - 1);
    }

    public void setListener(PackageComposeAdapterListener listener) {
        this.listener = listener;
    }

    public void setItems(List<Afile> attachmentItems) {
        // A fresh list is built each call, so later changes to the caller's list do not reach the
        // adapter. An item is kept when it has no progress or its state is anything other than
        // ERROR.
        this.attachmentList = new ArrayList<>();
        for (Afile item : attachmentItems) {
            if (item.progress() == null || item.progress().state() != Progress.State.ERROR) {
                this.attachmentList.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void notifyAttachmentItemRemoved(int position) {
        // The argument is an adapter position, and subtracting 1 turns it into the list index.
        attachmentList.remove(position - 1);
        notifyDataSetChanged();
    }

    public void setItem(Afile att) {
        if (attachmentList == null) {
            attachmentList = new ArrayList<>();
        }
        // The lookup relies on Afile's equals. A matching entry is replaced in place, or removed
        // if it is now in ERROR. A new entry is appended only when it is not in ERROR.
        if (attachmentList.contains(att)) {
            int index = attachmentList.indexOf(att);
            if (att.progress() != null && att.progress().state() == Progress.State.ERROR) {
                attachmentList.remove(index);
            } else {
                attachmentList.set(index, att);
            }
        } else {
            if (att.progress() == null || att.progress().state() != Progress.State.ERROR) {
                attachmentList.add(att);
            }
        }
        // A full refresh also rebinds the header, so its empty placeholder follows the new
        // attachment count.
        notifyDataSetChanged();
    }

    public interface PackageComposeAdapterListener {

        HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent);

        void onAttachmentItemClicked(View view, int adapterPosition);

    }

    /**
     * The public fields are filled by ButterKnife.bind in the constructor through the header's
     * view binding.
     */
    static public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public @BindView(R.id.workspace_name) TextView workspaceName;

        public @BindView(R.id.content) PackageComposeHeaderLayout contentLayout;

        public @BindView(R.id.chip_layout_container) LinearLayout chipLayoutContainer;

        public @BindView(R.id.chips_layout) ChipLayout sendToChipLayout;

        public @BindView(R.id.bcc_button) Button bccButton;

        public @BindView(R.id.send_to_bcc_divider) View sendToBccDivider;

        public @BindView(R.id.chips_layout_bcc) ChipLayout bccChipLayout;

        public @BindView(R.id.title_text) EditText titleText;

        public @BindView(R.id.message_text) EditText messageText;

        public @BindView(R.id.attachments_empty_view) LinearLayout attachmentsEmptyView;

        public @BindView(R.id.chips_layout_divider_view) View chipLayoutDividerView;

        public @BindView(R.id.attachments_text) TextView attachmentsTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * This is an inner class rather than a static one, so its click handler can reach the
     * adapter's listener.
     */
    class AttachmentViewHolder extends RecyclerView.ViewHolder {

        FileView fileView;

        public AttachmentViewHolder(View itemView) {
            super(itemView);

            fileView = (FileView) itemView;

            fileView.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                // Clicks are ignored when no listener is set, or when the holder has no adapter
                // position, for example after its item has been removed.
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onAttachmentItemClicked(fileView, adapterPosition);
                }
            });
        }

    }

    /**
     * The footer holder only wraps the inflated footer layout and holds no view fields.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

}
