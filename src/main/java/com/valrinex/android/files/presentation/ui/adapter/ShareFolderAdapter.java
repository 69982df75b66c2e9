/*
 * Shows a list of permission and contact pairs as rows in a RecyclerView, each with the contact's
 * name and icon and a text for the permission's access levels. The caller supplies the list with
 * setItems, can swap one entry with setItem, and must set a Listener. The Listener provides the
 * fragment used for icon loading and receives menu-button clicks. A click travels from the row's
 * menu button through the holder to onMenuButtonClicked, which turns the holder's current position
 * into a contact and passes it to the listener.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.valrinex.android.files.presentation.model.Permission;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.helper.ShareFolderAccessLevelsHelper;

import java.util.List;

import org.javatuples.Pair;

public class ShareFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater layoutInflater;

    /**
     * Each Pair holds the permission at index 0 and the contact at index 1, so getValue0 gives the
     * permission and getValue1 the contact.
     */
    private List<Pair<Permission, Contact>> permissionAndContactList;
    private Listener listener;

    public ShareFolderAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stable ids are on, and getItemId supplies the row position as the id.
        setHasStableIds(true);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_share_folder, parent, false);
        return new ShareFolderAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ShareFolderAdapter.ItemViewHolder itemViewHolder = (ShareFolderAdapter.ItemViewHolder) holder;
        // The listener must be set before any row binds, since listener.getFragment() is called
        // further down with no null check.
        final Contact contact = permissionAndContactList.get(position).getValue1();
        final Permission permission = permissionAndContactList.get(position).getValue0();

        itemViewHolder.text.setText(contact.name());
        IconHelper.loadContactIconIntoImageView(listener.getFragment(), contact, itemViewHolder.icon, 40, 0, false);
        itemViewHolder.text2.setText(ShareFolderAccessLevelsHelper.getAccessLevelsDisplayString(itemViewHolder.itemView.getContext(), permission.accessLevels()));
    }

    @Override
    public int getItemCount() {
        // Before setItems is called the list is null, so the count is 0 and no row is created or
        // bound.
        return permissionAndContactList == null ? 0 : permissionAndContactList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id of row 2 is 2, whatever pair currently sits at that index.
        return position;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<Pair<Permission, Contact>> permissionAndContactList) {
        // The adapter keeps the caller's list itself, so setItem later writes straight into that
        // same list.
        this.permissionAndContactList = permissionAndContactList;
        notifyDataSetChanged();
    }

    public void setItem(Pair<Permission, Contact> permissionContactPair, int position) {
        // Requires setItems to have run first, with position inside the list; only that single row
        // is redrawn.
        permissionAndContactList.set(position, permissionContactPair);
        notifyItemChanged(position);
    }

    private void onMenuButtonClicked(ShareFolderAdapter.ItemViewHolder itemViewHolder, View anchorView) {
        if (listener != null) {
            // The position is read at click time rather than captured at bind time, so it follows
            // later inserts and removals.
            int position = itemViewHolder.getAdapterPosition();
            // NO_POSITION means the holder is not tied to a row right now, for example while it is
            // being removed, so the click is dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onPermissionMenuClicked(permissionAndContactList.get(position).getValue1(), position, anchorView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.text1)
        TextView text;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.menu_button)
        ImageView menuButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the menu button gets this listener, so onClick always concerns the menu button.
            menuButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onMenuButtonClicked(this, menuButton);
        }
    }

    /**
     * The owner of the list implements this to receive menu clicks and to supply the fragment for
     * contact icon loading.
     */
    public interface Listener {

        void onPermissionMenuClicked(Contact contact, int position, View anchorView);

        /**
         * Called once for each row bind, so it must return a usable fragment whenever rows can be
         * shown.
         */
        Fragment getFragment();
    }
}
