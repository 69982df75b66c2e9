package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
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
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.ui.helper.FormattingHelper;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.library.multi_select.MultiSelectComponent;
import com.valrinex.android.library.multi_select.MultiSelectManager;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Lists packages with one extra footer row after the last package that holds the infinite-scroll
 * progress bar; the footer exists only while the list is non-empty.
 */
public class PackageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements MultiSelectComponent {

    private static final int ITEM_TYPE_PACKAGE = 2;
    private static final int ITEM_TYPE_INFINITE_SCROLL_PROGRESS = 3;

    private final LayoutInflater layoutInflater;
    private PackageListAdapterListener packageListAdapterListener;
    private MultiSelectManager.MultiSelectCallback multiSelectCallback;
    private List<Package> adapterItems = null;
    private boolean showInfiniteScrollProgress = false;
    private boolean indicateUnreadPackages = true;
    private boolean showRecipientText = false;

    private Typeface titleReadTypeFace = Typeface.create("ibmplexsans_medium", Typeface.NORMAL);
    private Typeface titleUnreadTypeFace = Typeface.create("ibmplexsans_medium", Typeface.BOLD);

    public PackageListAdapter(Context context) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setHasStableIds(true);
    }
    
    @Override
    public int getItemViewType(int position) {
        // The index one past the last package is the footer, so 3 packages give rows 0 to 2 as
        // packages and row 3 as the progress row.
        if (position == adapterItems.size())
            return ITEM_TYPE_INFINITE_SCROLL_PROGRESS;
        else
            return ITEM_TYPE_PACKAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_PACKAGE:
                View view = layoutInflater.inflate(R.layout.row_package, parent, false);
                return new PackageViewHolder(view);

            case ITEM_TYPE_INFINITE_SCROLL_PROGRESS:
                view = layoutInflater.inflate(R.layout.row_list_load_progress, parent, false);
                return new InfiniteScrollProgressViewHolder(view);

            default:
                // Only the two view types above are ever returned by getItemViewType, so this
                // branch is not reached.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PackageViewHolder) {
            PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
            // Footer holders are handled in the else branch, so position here is always inside
            // adapterItems.
            Package pkg = adapterItems.get(position);
            Context context = packageViewHolder.itemView.getContext();

            //Load contact avatar icon
            Contact contact = getIconContact(pkg);
            // With recipient text shown and no recipients or bcc recipients there is no contact,
            // and the icon view keeps whatever the recycled holder last showed.
            if (contact != null) {
                IconHelper.loadContactIconIntoImageView(packageListAdapterListener.getFragment(),
                        contact, packageViewHolder.icon, 40, 0, showRecipientText);
            }

            packageViewHolder.text1.setText(pkg.name());

            if (showRecipientText) {
                // Falls back to bcc recipients when the visible recipient list is empty.
                packageViewHolder.text2.setText(FormattingHelper.getReceiverString(pkg.recipientList().size() > 0 ? pkg.recipientList() : pkg.bccRecipientList()));
            } else {
                packageViewHolder.text2.setText(pkg.sender().name());
            }
            packageViewHolder.text3.setText(pkg.description());

            if (pkg.sending()) {
                packageViewHolder.text4.setText(context.getString(R.string.package_is_sending));
                // Cleared explicitly because the holder may be recycled from a row that showed
                // attachment info.
                packageViewHolder.text5.setText("");
            } else {
                packageViewHolder.text4.setText(FormattingHelper.getFormattedShortDate(pkg.sentAt()));

                // Order matters: expired wins over deleted, which wins over failed; each branch
                // sets the colour too so a recycled row never keeps a previous colour.
                if (pkg.expired()) {
                    packageViewHolder.text5.setTextColor(ContextCompat.getColor(context, R.color.T2));
                    packageViewHolder.text5.setText(holder.itemView.getContext().getString(R.string.expired));
                } else if (pkg.deleted()) {
                    packageViewHolder.text5.setTextColor(ContextCompat.getColor(context, R.color.T2));
                    packageViewHolder.text5.setText(holder.itemView.getContext().getString(R.string.deleted));
                } else if (pkg.failed()) {
                    packageViewHolder.text5.setTextColor(ContextCompat.getColor(context, R.color.S1));
                    packageViewHolder.text5.setText(holder.itemView.getContext().getString(R.string.failed));
                } else {
                    packageViewHolder.text5.setTextColor(ContextCompat.getColor(context, R.color.T2));

                    // Attachment info needs both count and size; if either is missing the line is
                    // left blank.
                    if (pkg.fileCount() == null || pkg.size() == null) {
                        packageViewHolder.text5.setText("");
                    } else {
                        packageViewHolder.text5.setText(FormattingHelper.getFormattedAttachmentInfo(
                                holder.itemView.getContext(), pkg.fileCount(), pkg.size()));
                    }
                }
            }

            // Packages still sending cannot be clicked.
            packageViewHolder.itemView.setEnabled(!pkg.sending());

            // Unread wins over sending, so an unread package that is sending still shows full
            // alpha and the bold title.
            if (indicateUnreadPackages && !pkg.read()) {
                packageViewHolder.text1.setTypeface(titleUnreadTypeFace);
                packageViewHolder.text1.setTextColor(ContextCompat.getColor(context, R.color.T1));
                packageViewHolder.newPackageIcon.setVisibility(View.VISIBLE);
                packageViewHolder.itemView.setAlpha(1);
            } else if (pkg.sending()) {
                packageViewHolder.text1.setTypeface(titleReadTypeFace);
                packageViewHolder.text1.setTextColor(ContextCompat.getColor(context, R.color.T2));
                packageViewHolder.newPackageIcon.setVisibility(View.INVISIBLE);
                packageViewHolder.itemView.setAlpha(0.7f);
            } else {
                packageViewHolder.text1.setTypeface(titleReadTypeFace);
                packageViewHolder.text1.setTextColor(ContextCompat.getColor(context, R.color.T1));
                packageViewHolder.newPackageIcon.setVisibility(View.INVISIBLE);
                packageViewHolder.itemView.setAlpha(1);
            }

            // Selection state is only shown while multi-select is active; otherwise any stale
            // selected flag from recycling is cleared.
            if (multiSelectCallback.isSelectable()) {
                packageViewHolder.itemView.setSelected(multiSelectCallback.isSelected(position));
            } else {
                packageViewHolder.itemView.setSelected(false);
            }
        } else if (holder instanceof InfiniteScrollProgressViewHolder) {
            ((InfiniteScrollProgressViewHolder) holder).infiniteScrollProgressBar.setVisibility(
                    showInfiniteScrollProgress ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list shows nothing at all, not even the progress footer.
        if (adapterItems == null || adapterItems.size() == 0) {
            return 0;
        } else {
            // Adding 1 for infinite scroll progress item
            return adapterItems.size() + 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // A position equal to size falls through to the footer check, and larger positions get
        // NO_ID.
        if (adapterItems == null || adapterItems.size() < position) {
            return RecyclerView.NO_ID;
        }

        if (position == getItemCount() - 1) {
            // The footer gets a fixed id so stable ids keep it apart from package rows.
            return Long.MAX_VALUE;
        }

        // Stable ids come from the package id's hash, so two ids with equal hashes would share an
        // item id.
        return adapterItems.get(position).id().hashCode();
    }

    public String getPackageId(int position) {
        // Returns null for the footer position and anything beyond it.
        if (adapterItems == null || adapterItems.size() < position || position >= adapterItems.size()) {
            return null;
        }

        return adapterItems.get(position).id();
    }

    public void setPackageListAdapterListener(PackageListAdapterListener packageListAdapterListener) {
        this.packageListAdapterListener = packageListAdapterListener;
    }

    public void setAdapterItems(List<Package> adapterItems) {
        this.adapterItems = adapterItems;
        notifyDataSetChanged();
    }

    /**
     * Only the footer row is rebound; it sits at index size, one past the last package.
     */
    public void setShowInfiniteScrollProgress(boolean showInfiniteScrollProgress) {
        this.showInfiniteScrollProgress = showInfiniteScrollProgress;
        if (adapterItems != null && adapterItems.size() > 0) {
            notifyItemChanged(adapterItems.size());
        }
    }

    /**
     * Each position must be a package row; a footer or out-of-range position throws.
     */
    public List<String> getSelectedPackageIds(List<Integer> selectedPositions) {

        List<String> selectedPackageIds = new ArrayList<>();

        for (Integer i : selectedPositions) {
            selectedPackageIds.add(adapterItems.get(i).id());
        }

        return selectedPackageIds;
    }

    public boolean isPositionFooter(int position) {

        if (adapterItems != null && adapterItems.size() > 0 && position == getItemCount() - 1) {
            return true;
        }
        return false;
    }

    public void setIndicateUnreadPackages(boolean indicateUnreadPackages) {
        this.indicateUnreadPackages = indicateUnreadPackages;
    }

    public void setShowRecipientText(boolean showRecipientText) {
        this.showRecipientText = showRecipientText;
    }

    private void onPackageClicked(PackageViewHolder packageViewHolder) {
        int position = packageViewHolder.getAdapterPosition();
        // Position -1 means the holder is no longer bound. A click opens the package unless
        // multi-select is active and consumes it as a selection.
        if (position != -1 && (!multiSelectCallback.isSelectable() || !multiSelectCallback.onSelection(position))) {
            if (packageListAdapterListener != null) {
                packageListAdapterListener.onPackageClicked(adapterItems.get(position), packageViewHolder.itemView);
            }
        }
    }

    private void onPackageLongClicked(PackageViewHolder packageViewHolder) {
        int position = packageViewHolder.getAdapterPosition();
        if (position != -1) {
            multiSelectCallback.onSelection(position);
        }
    }

    private Contact getIconContact(Package pkg) {
        if (!showRecipientText) {
            return pkg.sender();
        } else {
            if (pkg.recipientList().size() > 0) {
                return pkg.recipientList().get(0);
            } else if (pkg.bccRecipientList().size() > 0) {
                return pkg.bccRecipientList().get(0);
            } else {
                return null;
            }
        }
    }

    @Override
    public void setSelected(int position, boolean isSelected) {
        // The position is passed as the change payload so the row can be rebound without a full
        // change animation.
        notifyItemChanged(position, position);
    }

    @Override
    public void setSelectable(boolean isSelectable) {
        // Rebinds every row, footer included, so each row picks up the new selectable state.
        notifyItemRangeChanged(0, getItemCount(), -1);
    }

    @Override
    public boolean isItemSelectable(int position) {
        // Deleted and expired packages, and the footer, can never be selected.
        return adapterItems != null &&
                adapterItems.size() > position &&
                !adapterItems.get(position).deleted() &&
                !adapterItems.get(position).expired();
    }

    @Override
    public void setCallback(MultiSelectManager.MultiSelectCallback callback) {
        multiSelectCallback = callback;
    }

    class PackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.new_package_icon)
        ImageView newPackageIcon;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.text3)
        TextView text3;
        @BindView(R.id.text4)
        TextView text4;
        @BindView(R.id.text5)
        TextView text5;

        public PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onPackageClicked(this);
        }

        @Override
        public boolean onLongClick(View v) {
            onPackageLongClicked(this);
            // Always consumes the long click so it is not also delivered as a normal click.
            return true;
        }
    }

    class InfiniteScrollProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress)
        MaterialProgressBar infiniteScrollProgressBar;

        public InfiniteScrollProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row clicks; getFragment is also required for icon loading during every bind.
     */
    public interface PackageListAdapterListener {
        void onPackageClicked(Package pkg, View packageView);

        Fragment getFragment();
    }
}
