/*
 * Shows Inbox entries as drawer rows, where each entry's type decides its title, icon, submenu
 * styling and unread badge. A click on a row passes the Inbox at that position to the
 * DrawerInboxListener, and the whole list is rebound only if the listener accepts it. On each bind
 * the listener's selected inbox id is compared with the row's id to set the checked mark. The
 * listener is therefore both where clicks go and where the selection state comes from.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.ui.widget.DrawerItemView;

public class DrawerPackageListAdapter extends DrawerBaseAdapter<Inbox> {
    /**
     * Null until setDrawerInboxListener is called; while it is null, clicks are ignored and no
     * row's checked state is touched.
     */
    private DrawerInboxListener drawerInboxListener;

    public DrawerPackageListAdapter(Context context) {
        super(context);
    }

    private InternalContentClickListener internalContentClickListener = new InternalContentClickListener() {
        @Override
        public void onContentItemClicked(View view, int position) {
            // The && stops evaluation when there is no listener, so getContentListItem is only
            // called once a listener is present. The rebind happens only when onInboxSelected
            // returns true.
            if (drawerInboxListener != null &&
                    drawerInboxListener.onInboxSelected(getContentListItem(position))) {
                notifyDataSetChanged();
            }
        }
    };

    @Override
    protected ViewHolder createContentItemViewHolder(final ViewGroup parent) {
        DrawerItemView view = new DrawerItemView(parent.getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every holder shares the single click listener held in this adapter.
        return new ContentItemViewHolder(view, internalContentClickListener);
    }

    @Override
    protected void bindContentItemView(final ViewHolder holder, final int position) {
        // The cast relies on createContentItemViewHolder creating only ContentItemViewHolder
        // instances.
        ContentItemViewHolder holderItem = (ContentItemViewHolder) holder;
        Inbox item = getContentListItem(position);
        // A null item returns before any view property is set, including the checked state.
        if (item == null) return;
        // Each case sets the title, icon, icon visibility, submenu flag and action text, so a
        // recycled view carries nothing over from another type. A type not listed here leaves the
        // view as it was.
        switch (item.type()) {
            case ALL_INBOXES: {
                holderItem.drawerItemView
                        .setTitle(holderItem.drawerItemView.getContext().getString(R.string.drawer_all_inboxes));
                holderItem.drawerItemView.setIcon(
                        ContextCompat.getDrawable(
                                holderItem.drawerItemView.getContext(), R.drawable.aoc_icn_inbox));
                holderItem.drawerItemView.setIconVisibility(true);
                holderItem.drawerItemView.setIsSubmenu(false);
                // An empty action text clears any unread badge left by a recycled MY_INBOX or
                // DROPBOX_ID row.
                holderItem.drawerItemView.setActionText("");
            }
            break;
            case MY_INBOX: {
                holderItem.drawerItemView
                        .setTitle(holderItem.drawerItemView.getContext().getString(R.string.drawer_my_inbox));
                holderItem.drawerItemView.setIcon(null);
                holderItem.drawerItemView.setIconVisibility(false);
                // MY_INBOX and DROPBOX_ID rows are styled as submenu entries without an icon.
                holderItem.drawerItemView.setIsSubmenu(true);
                // The badge shows the count only when it is positive. For example, null, 0 or -1
                // give "" and 3 gives "3".
                holderItem.drawerItemView.setActionText(
                        (item.unreadCount() == null || item.unreadCount() <= 0)
                                ? ""
                                : item.unreadCount().toString());
            }
            break;
            case SENT: {
                holderItem.drawerItemView
                        .setTitle(holderItem.drawerItemView.getContext().getString(R.string.nav_sent));
                holderItem.drawerItemView.setIcon(
                        ContextCompat.getDrawable(
                                holderItem.drawerItemView.getContext(), R.drawable.aoc_icn_send));
                holderItem.drawerItemView.setIconVisibility(true);
                holderItem.drawerItemView.setIsSubmenu(false);
                holderItem.drawerItemView.setActionText("");
            }
            break;
            case ARCHIVED: {
                holderItem.drawerItemView
                        .setTitle(holderItem.drawerItemView.getContext().getString(R.string.nav_archived));
                holderItem.drawerItemView.setIcon(
                        ContextCompat.getDrawable(
                                holderItem.drawerItemView.getContext(), R.drawable.aoc_icn_archive));
                holderItem.drawerItemView.setIconVisibility(true);
                holderItem.drawerItemView.setIsSubmenu(false);
                holderItem.drawerItemView.setActionText("");
            }
            break;
            case TRASHED: {
                holderItem.drawerItemView
                        .setTitle(holderItem.drawerItemView.getContext().getString(R.string.nav_deleted_expired));
                holderItem.drawerItemView.setIcon(
                        ContextCompat.getDrawable(
                                holderItem.drawerItemView.getContext(), R.drawable.aoc_icn_delete));
                holderItem.drawerItemView.setIconVisibility(true);
                holderItem.drawerItemView.setIsSubmenu(false);
                holderItem.drawerItemView.setActionText("");
            }
            break;
            case DROPBOX_ID: {
                // The title comes from the dropbox itself, so item.dropbox() must be non-null for
                // DROPBOX_ID items.
                holderItem.drawerItemView.setTitle(item.dropbox().name());
                holderItem.drawerItemView.setIcon(null);
                holderItem.drawerItemView.setIconVisibility(false);
                holderItem.drawerItemView.setIsSubmenu(true);
                holderItem.drawerItemView.setActionText(
                        (item.unreadCount() == null || item.unreadCount() <= 0)
                                ? ""
                                : item.unreadCount().toString());
            }
            break;
        }

        // The checked state is set only when a selected id exists; with a null id, the view keeps
        // its previous checked state.
        if (drawerInboxListener != null && drawerInboxListener.getSelectedInboxId() != null) {
            // Long.equals compares values rather than references, and it returns false when
            // item.id() is null.
            holderItem.drawerItemView.setChecked(drawerInboxListener.getSelectedInboxId().equals(item.id()));
        }
    }

    public void setDrawerInboxListener(final DrawerPackageListAdapter.DrawerInboxListener drawerInboxListener) {
        this.drawerInboxListener = drawerInboxListener;
    }

    public interface DrawerInboxListener {
        boolean onInboxSelected(Inbox inbox);
        /**
         * May return null, meaning that no inbox is selected.
         */
        Long getSelectedInboxId();
    }

    static protected class ContentItemViewHolder extends ViewHolder {
        DrawerItemView drawerItemView = (DrawerItemView) itemView;

        ContentItemViewHolder(final View itemView,
                              final DrawerBaseAdapter.InternalContentClickListener internalContentClickListener) {
            super(itemView);
            drawerItemView.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the item is removed or its position
                // is pending a layout, so clicks in that state are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    internalContentClickListener.onContentItemClicked(v, position);
                }
            });
        }
    }
}
