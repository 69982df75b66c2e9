/*
 * Drives two fixed drawer rows, all files and shared with me, each shown as a DrawerItemView built
 * in code. A row click is turned into a content index by subtracting getBeginningOffset(), mapped
 * to a Navigator.FilesPageType and offered to the DrawerFileListListener; when the listener
 * accepts it, every row is rebound. Binding gives each index its icon and asks the same listener
 * for the selected type to set the checked mark, so the listener both handles clicks and reports
 * which row is selected.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.ui.widget.DrawerItemView;

public class DrawerFileListAdapter extends DrawerBaseAdapter<String> {
    /**
     * Stays null until setDrawerFileListListener is called; while it is null, clicks do nothing
     * and bound rows get no checked-state update.
     */
    private DrawerFileListAdapter.DrawerFileListListener drawerFileListListener;

    public DrawerFileListAdapter(Context context) {
        super(context);
        // Insertion order fixes the indexes: "all files" is index 0 and maps to ALL, "shared with
        // me" is index 1 and maps to SHARED, in both the click switch and the bind switch.
        addContentListItem(context.getString(R.string.all_files));
        addContentListItem(context.getString(R.string.shared_with_me));
    }

    /**
     * Created as a field initializer, so it exists before the rest of the constructor body runs,
     * and the same instance is handed to every holder built by createContentItemViewHolder.
     */
    private DrawerBaseAdapter.InternalContentClickListener internalContentClickListener =
            new DrawerBaseAdapter.InternalContentClickListener() {
                @Override
                public void onContentItemClicked(View view, int position) {
                    if (drawerFileListListener != null) {
                        // Example: with an offset of 1, adapter position 2 gives index 1 and
                        // selects SHARED; any other index is ignored. notifyDataSetChanged runs
                        // only when the listener returns true, which rebinds every row so the
                        // checked mark moves to the new one.
                        switch (position - getBeginningOffset()) {
                            case 0:
                                if (drawerFileListListener.onFileListTypeSelected(Navigator.FilesPageType.ALL))
                                    notifyDataSetChanged();
                                break;
                            case 1:
                                if (drawerFileListListener.onFileListTypeSelected(Navigator.FilesPageType.SHARED))
                                    notifyDataSetChanged();
                                break;
                            default:
                                // do nothing
                                break;
                        }
                    }
                }
            };

    @Override
    protected ViewHolder createContentItemViewHolder(final ViewGroup parent) {
        // The row view is built in code rather than inflated, and takes the full width of the
        // parent.
        DrawerItemView view = new DrawerItemView(parent.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DrawerFileListAdapter.ContentItemViewHolder(view, internalContentClickListener);
    }

    @Override
    protected void bindContentItemView(final ViewHolder holder, final int position) {
        // The cast relies on createContentItemViewHolder creating only ContentItemViewHolder
        // instances.
        DrawerFileListAdapter.ContentItemViewHolder holderItem = (DrawerFileListAdapter.ContentItemViewHolder) holder;
        String item = getContentListItem(position);

        holderItem.drawerItemView.setTitle(item);

        switch (position - getBeginningOffset()) {
            case 0:
                holderItem.drawerItemView
                        .setIcon(ContextCompat.getDrawable(holderItem.itemView.getContext(), R.drawable.aoc_icn_files_all));
                holderItem.drawerItemView.setIconVisibility(true);
                break;
            case 1:
                holderItem.drawerItemView
                        .setIcon(
                                ContextCompat.getDrawable(holderItem.itemView.getContext(), R.drawable.aoc_icn_share_with_me));
                holderItem.drawerItemView.setIconVisibility(true);
                break;
            default:
                // Clears the icon so a recycled view does not keep one from an earlier row.
                holderItem.drawerItemView.setIcon(null);
                holderItem.drawerItemView.setIconVisibility(false);
                break;
        }

        if (drawerFileListListener != null) {
            // getSelectedFileListType must not return null, because a switch on a null enum throws
            // NullPointerException.
            Navigator.FilesPageType fileListType = drawerFileListListener.getSelectedFileListType();
            switch (fileListType) {
                case ALL:
                    // Passing the comparison rather than a plain true also unchecks rows that are
                    // not selected; for example, with ALL selected, index 1 gets false.
                    holderItem.drawerItemView.setChecked(position - getBeginningOffset() == 0);
                    break;
                case SHARED:
                    holderItem.drawerItemView.setChecked(position - getBeginningOffset() == 1);
                    break;
                // Any other page type leaves the checked state as the view last had it.
                default:
                    // do nothing
                    break;
            }
        }
    }

    public void setDrawerFileListListener(
            final DrawerFileListAdapter.DrawerFileListListener drawerFileListListener) {
        this.drawerFileListListener = drawerFileListListener;
    }

    /**
     * onFileListTypeSelected returns whether the adapter should redraw its rows.
     * getSelectedFileListType is read again on every bind.
     */
    public interface DrawerFileListListener {
        boolean onFileListTypeSelected(Navigator.FilesPageType filesPageType);
        Navigator.FilesPageType getSelectedFileListType();
    }

    static protected class ContentItemViewHolder extends ViewHolder {
        DrawerItemView drawerItemView = (DrawerItemView) itemView;

        ContentItemViewHolder(final View itemView,
                              final DrawerBaseAdapter.InternalContentClickListener internalContentClickListener) {
            super(itemView);
            drawerItemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the holder's item is removed or its
                // position is waiting for a layout, so clicks in that state are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    internalContentClickListener.onContentItemClicked(v, position);
                }
            });
        }
    }
}
