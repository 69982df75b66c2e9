/*
 * Flattens grouped external destinations into one list for a RecyclerView and reports clicks.
 * setItems rebuilds the flat list and redraws every row. Rows show the workspace name, the account
 * email and the account's user icon, which IconHelper loads using the Fragment supplied by the
 * listener. Each view holder sends its click to onDestinationClicked, which finds the row's
 * current position and passes the matching destination on.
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

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.DestinationExternal;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per external destination (a workspace of one of the accounts), with the account's user
 * icon, the workspace name and the account email. The grouped lists are shown one after the
 * other in their order.
 */
public class SendToExternalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Owned flat list of destinations; adapter positions index it directly.
     */
    private final List<DestinationExternal> items = new ArrayList<>();
    /**
     * Serves both for click callbacks and for the Fragment that icon loading needs.
     */
    private OnItemClickListener onItemClickListener;

    public SendToExternalAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is not consulted.
        return new DestinationViewHolder(layoutInflater.inflate(R.layout.row_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DestinationViewHolder viewHolder = (DestinationViewHolder) holder;
        DestinationExternal destination = items.get(position);

        viewHolder.text1.setText(destination.workspace().name());
        viewHolder.text2.setText(destination.account().user().email());
        // The listener must be set before binding, as it supplies the fragment for icon loading.
        IconHelper.loadUserIconIntoImageView(onItemClickListener.getFragment(), destination.account().user(),
                viewHolder.icon, 40, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null groups and a null list count as empty.
     */
    public void setItems(List<List<DestinationExternal>> destinationsExternal) {
        items.clear();
        if (destinationsExternal != null) {
            // For example, groups [[a, b], null, [c]] give rows a, b, c in that order, while a
            // null outer list leaves the adapter empty.
            for (List<DestinationExternal> group : destinationsExternal) {
                if (group != null) {
                    items.addAll(group);
                }
            }
        }
        // Redraws all rows, since no per-item changes are tracked.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onDestinationClicked(DestinationViewHolder holder) {
        // getAdapterPosition is NO_POSITION while a row is being removed or after a data change
        // that is not yet laid out; the click is ignored then instead of indexing items with -1.
        int position = holder.getAdapterPosition();
        if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            onItemClickListener.onDestinationExternalSelected(items.get(position));
        }
    }

    class DestinationViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text1;
        final TextView text2;

        DestinationViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            text1 = itemView.findViewById(R.id.text1);
            text2 = itemView.findViewById(R.id.text2);
            // The holder, not a position captured at creation, is passed, so the position is
            // resolved at click time even after rows have moved.
            itemView.setOnClickListener(v -> onDestinationClicked(this));
        }
    }

    /**
     * Implemented by the host; getFragment must return a usable fragment whenever rows are bound.
     */
    public interface OnItemClickListener {
        void onDestinationExternalSelected(DestinationExternal destinationSelected);

        Fragment getFragment();
    }
}
