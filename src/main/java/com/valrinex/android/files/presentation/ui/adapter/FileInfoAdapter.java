/*
 * Lists detail rows for one Afile, with five rows for the FILE type and seven for the others. Each
 * position is sent to a bind method that fills the category, value, optional sub-text and expand
 * button of a shared row layout. The data arrives through separate setters, each of which rebinds
 * everything, so rows show an empty value or "unknown" until their source is set. One
 * showPermissions flag expands the access-level row, and a click on that row flips the flag and
 * rebinds only that row.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.files.presentation.model.Node;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;

public class FileInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * FILE rows, in order: size, last updated, access level, location and URL.
     */
    private static final int NUMBER_ITEMS_FILE = 5;

    /**
     * Non-FILE rows, in order: size, last updated, collaborators, shared links, access level,
     * location and URL.
     */
    private static final int NUMBER_ITEMS_FOLDER = 7;

    private Afile afile;
    private Node node;
    private Integer sharedLinks;
    private Integer collaborators;
    /**
     * A single flag shared by the adapter; it survives calls to setAfile, so the expanded state
     * carries over to a new file.
     */
    private boolean showPermissions = false;

    private final LayoutInflater layoutInflater;
    private Context context;

    public FileInfoAdapter(Context context) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Ids are positions (see getItemId), so a given row position keeps the same id when the
        // data set changes.
        this.setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_file_info, parent, false);
        return new FileInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileInfoViewHolder fillInfoViewHolder = (FileInfoViewHolder)holder;

        // afile is non-null here because getItemCount reports zero rows while it is null, and
        // RecyclerView binds only positions below the item count.
        switch (afile.type()) {
            case FILE:
                switch (position) {
                    case 0:
                        bindSizeRow(fillInfoViewHolder);
                        break;
                    case 1:
                        bindLastUpdatedRow(fillInfoViewHolder);
                        break;
                    case 2:
                        bindAccessLevelRow(fillInfoViewHolder);
                        break;
                    case 3:
                        bindLocationRow(fillInfoViewHolder);
                        break;
                    case 4:
                        bindURLRow(fillInfoViewHolder);
                        break;
                }
                break;
            // LINK falls through to FOLDER and uses the same seven-row order.
            case LINK:
            case FOLDER:
                switch (position) {
                    case 0:
                        bindSizeRow(fillInfoViewHolder);
                        break;
                    case 1:
                        bindLastUpdatedRow(fillInfoViewHolder);
                        break;
                    case 2:
                        bindCollaboratorsRow(fillInfoViewHolder);
                        break;
                    case 3:
                        bindSharedLinksCreatedRow(fillInfoViewHolder);
                        break;
                    case 4:
                        bindAccessLevelRow(fillInfoViewHolder);
                        break;
                    case 5:
                        bindLocationRow(fillInfoViewHolder);
                        break;
                    case 6:
                        bindURLRow(fillInfoViewHolder);
                        break;
                }
        }
    }

    @Override
    public int getItemCount() {
        if (afile != null) {
            // Every type other than FILE gets seven rows.
            return afile.type() == Afile.Type.FILE ? NUMBER_ITEMS_FILE : NUMBER_ITEMS_FOLDER;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setAfile(Afile afile) {
        this.afile = afile;
        notifyDataSetChanged();
    }

    public void setNode(Node node) {
        this.node = node;
        notifyDataSetChanged();
    }

    public void setSharedLinks(Integer sharedLinks) {
        this.sharedLinks = sharedLinks;
        notifyDataSetChanged();
    }

    public void setCollaborators(Integer collaborators) {
        this.collaborators = collaborators;
        notifyDataSetChanged();
    }

    private void handleClick(int position) {
        // The access-level row index depends on the type, so this has to match the positions used
        // in onBindViewHolder. Clicks on any other row do nothing.
        if (isAccessLevelRow(position)) {
            showPermissions = !showPermissions;
            // Only the clicked row is rebound, which redraws its sub-text and button icon to match
            // the flag.
            notifyItemChanged(position);
        }
    }

    private boolean isAccessLevelRow(int position) {
        boolean isAccessLevelRow = false;
        if (afile != null) {
            switch (afile.type()) {
                case FILE:
                    // Example: for a FILE, position 2 is the access-level row; for a FOLDER or
                    // LINK it is position 4.
                    isAccessLevelRow = position == 2;
                    break;
                case LINK:
                case FOLDER:
                    isAccessLevelRow = position == 4;
                    break;
            }
        }
        return isAccessLevelRow;
    }

    private void bindSizeRow(FileInfoViewHolder holder) {
        holder.categoryText.setText(context.getString(R.string.file_info__size));
        holder.infoText.setText(afile == null ? "" : FormattingHelper.getFormattedFileSize(context, afile));
        // Each bind method sets the visibility of the sub-text and the button, so a recycled
        // holder does not show expanded content from the access-level row.
        holder.subInfoText.setVisibility(View.GONE);
        holder.showMoreButton.setVisibility(View.GONE);
    }

    private void bindAccessLevelRow(FileInfoViewHolder holder) {
        holder.categoryText.setText(context.getString(R.string.file_info_permissions));
        holder.infoText.setText(afile == null ? "" :
                FormattingHelper.getAccessLevel(context, afile.accessLevels()));
        // When expanded, the permissions text appears with a collapse icon; otherwise the text is
        // hidden and an expand icon is shown.
        if (showPermissions) {
            holder.subInfoText.setVisibility(View.VISIBLE);
            holder.subInfoText.setText(afile == null ? "" :
                    FormattingHelper.getFormattedPermissions(context, afile.accessLevels()));
            holder.showMoreButton.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_expand_less_black_24dp));
        } else {
            holder.subInfoText.setVisibility(View.GONE);
            holder.showMoreButton.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_expand_more_black_24dp));
        }
        holder.showMoreButton.setVisibility(View.VISIBLE);
    }

    private void bindLastUpdatedRow(FileInfoViewHolder holder) {
        holder.categoryText.setText(context.getString(R.string.file_info_last_updated));
        // The value stays empty when afile is null. Otherwise the file's own updatedAt is used
        // first, then the linked file's updatedAt, and "unknown" if neither is set.
        String lastUpdatedAt = "";
        if (afile != null) {
            if (afile.updatedAt() != null) {
                lastUpdatedAt = FormattingHelper.getFormattedLongDate(afile.updatedAt());
            } else if (afile.linkFile() != null && afile.linkFile().updatedAt() != null) {
                lastUpdatedAt = FormattingHelper.getFormattedLongDate(afile.linkFile().updatedAt());
            } else {
                lastUpdatedAt = context.getString(R.string.unknown);
            }
        }
        holder.infoText.setText(lastUpdatedAt);
        holder.subInfoText.setVisibility(View.GONE);
        holder.showMoreButton.setVisibility(View.GONE);
    }

    private void bindLocationRow(FileInfoViewHolder holder) {
        holder.categoryText.setText(context.getString(R.string.file_info_location));
        // A null node means the location is not set yet, so the value is empty; a node without a
        // name shows "unknown".
        holder.infoText.setText(node == null ? "" :
                node.name() != null ? node.name() : context.getString(R.string.unknown));
        holder.subInfoText.setVisibility(View.GONE);
        holder.showMoreButton.setVisibility(View.GONE);
    }

    private void bindURLRow(FileInfoViewHolder holder) {
        holder.categoryText.setText(context.getString(R.string.file_info_url));
        // Same rule as the location row: empty without a node, and "unknown" when the node has no
        // url.
        holder.infoText.setText(node == null ? "" :
                node.url() != null ? node.url() : context.getString(R.string.unknown));
        holder.subInfoText.setVisibility(View.GONE);
        holder.showMoreButton.setVisibility(View.GONE);
    }

    private void bindCollaboratorsRow(FileInfoViewHolder holder) {
        holder.categoryText.setText(context.getString(R.string.file_info_collaborators));
        // Unlike the afile-based rows, a missing count shows "unknown" rather than an empty value.
        holder.infoText.setText(collaborators != null ? collaborators.toString() :
                context.getString(R.string.unknown));
        holder.subInfoText.setVisibility(View.GONE);
        holder.showMoreButton.setVisibility(View.GONE);
    }

    private void bindSharedLinksCreatedRow(FileInfoViewHolder holder) {
        holder.categoryText.setText(context.getString(R.string.file_info_shared_links_created));
        holder.infoText.setText(sharedLinks != null ? sharedLinks.toString() :
                context.getString(R.string.unknown));
        holder.subInfoText.setVisibility(View.GONE);
        holder.showMoreButton.setVisibility(View.GONE);
    }

    /**
     * An inner class, not static, so its click handler can call the adapter's handleClick. The
     * fields are filled by ButterKnife.bind.
     */
    class FileInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_text) TextView categoryText;
        @BindView(R.id.info_text) TextView infoText;
        @BindView(R.id.sub_info_text) TextView subInfoText;
        @BindView(R.id.show_more_button) ImageView showMoreButton;

        public FileInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the row is removed or its position
                // is pending a layout, so clicks in that state are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    handleClick(position);
                }
            });
        }
    }
}
