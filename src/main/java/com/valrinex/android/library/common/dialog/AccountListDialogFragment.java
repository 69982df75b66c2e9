/*
 * Shows a list dialog of accounts, each row giving the account name and description, with the row
 * icon filled by an optional ItemIconViewListener. createView inflates a row and caches its
 * subviews in a ViewHolder stored as the row's tag; bindView reads that tag back to fill the row
 * for a given item.
 */
package com.valrinex.android.library.common.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrinex.android.library.common.R;

public class AccountListDialogFragment extends ListDialogFragment<AccountListDialogFragment.DialogAccount> {

    /**
     * Holds a row's subviews so bindView avoids repeated findViewById lookups.
     */
    protected static class ViewHolder {
        TextView text1;
        TextView text2;
        ImageView icon;
    }

    /**
     * Immutable account entry; email and type are not displayed here but reach the icon listener
     * with the item.
     */
    public static class DialogAccount {
        public final String name;
        public final String email;
        public final String description;
        public final String type;

        public DialogAccount(@NonNull String name, @Nullable String email, @Nullable String description, @Nullable String type) {
            this.name = name;
            this.email = email;
            this.description = description;
            this.type = type;
        }
    }

    public interface ItemIconViewListener {
        void onIconLoad(ImageView icon, DialogAccount account);
    }

    private ItemIconViewListener mListener;

    public static AccountListDialogFragment newInstance(@Nullable String title) {
        AccountListDialogFragment f = new AccountListDialogFragment();
        f.setArguments(createBundleArgs(title));
        return f;
    }

    @Override
    protected View createView(ViewGroup parent) {
        View rowView = mInflater.inflate(R.layout.row_account, parent, false);
        // configure view holder
        AccountListDialogFragment.ViewHolder viewHolder = new AccountListDialogFragment.ViewHolder();
        viewHolder.text1 = rowView.findViewById(R.id.text1);
        viewHolder.text2 = rowView.findViewById(R.id.text2);
        viewHolder.icon = rowView.findViewById(R.id.icon);
        // bindView relies on this tag, so every row passed to it must come from createView.
        rowView.setTag(viewHolder);
        return rowView;
    }

    @Override
    protected void bindView(int position, DialogAccount item, View convertView) {
        AccountListDialogFragment.ViewHolder viewHolder = (AccountListDialogFragment.ViewHolder) convertView.getTag();
        viewHolder.text1.setText(item.name);
        viewHolder.text2.setText(item.description);
        // Without a listener the icon view is not touched.
        if (this.mListener != null) {
            this.mListener.onIconLoad(viewHolder.icon, item);
        }
    }

    public void setItemIconViewListener(ItemIconViewListener listener) {
        this.mListener = listener;
    }
}
