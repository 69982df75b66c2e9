/*
 * Shows a list dialog of accounts plus an optional add-account row, each row showing an icon and
 * one or two lines of text. createView inflates a row and stores a ButterKnife-bound ViewHolder in
 * its tag. bindView, called by the ListDialogFragment base for each position, reads that tag back
 * and fills the views according to whether the item is the ADD_ACCOUNT marker.
 */
package com.valrinex.android.files.presentation.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.model.Organization;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.util.glide.GlideApp;
import com.valrinex.android.library.common.dialog.ListDialogFragment;

public class AccountListDialogFragment extends ListDialogFragment<AsperaAccount> {

    /**
     * Marker item for the add-account row. Every accessor returns null, and bindView recognises it
     * by reference comparison, so callers must put this exact instance in the list; a different
     * object with the same null values is not treated as the marker.
     */
    public static AsperaAccount ADD_ACCOUNT = new AsperaAccount() {

        @Override
        public NetModule.Environment environment() {
            return null;
        }

        @Override

        public String name() {
            return null;
        }

        @Override
        public Organization organization() {
            return null;
        }

        @Override
        public User user() {
            return null;
        }

        @Override
        public String type() {
            return null;
        }
    };

    public static AccountListDialogFragment newInstance(String title) {
        AccountListDialogFragment fragment = new AccountListDialogFragment();
        fragment.setArguments(createBundleArgs(title));
        return fragment;
    }

    @Override
    protected View createView(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.row_account, parent, false);

        ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, view);
        // The holder kept in the tag lets bindView reach the bound views from the row view alone.
        view.setTag(holder);

        return view;
    }

    @Override
    protected void bindView(int position, AsperaAccount item, View view) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // This is an identity check against the marker. Its accessors return null, so it must not
        // reach the account branch below.
        if (item == ADD_ACCOUNT) {
            viewHolder.image.setImageResource(R.drawable.ic_add_user);
            viewHolder.text1.setText(R.string.add_account);
            viewHolder.text2.setVisibility(View.GONE);
            // Cancels any Glide load still targeting this image view, so a user icon requested
            // while this view showed an account cannot overwrite the add-user drawable.
            GlideApp.with(this).clear(viewHolder.image);
        }

        // account item
        else {
            // The user's icon is loaded through IconHelper with the numeric arguments 40 and 0 as
            // passed. text2 is made visible again below because an earlier add-account binding of
            // this same view may have hidden it.
            IconHelper.loadUserIconIntoImageView(this, item.user(), viewHolder.image, 40, 0);
            viewHolder.text1.setText(item.user().email());
            viewHolder.text2.setText(item.organization().name());
            viewHolder.text2.setVisibility(View.VISIBLE);
        }
    }

    protected static class ViewHolder {
        @BindView(R.id.icon) public ImageView image;
        @BindView(R.id.text1) public TextView text1;
        @BindView(R.id.text2) public TextView text2;
    }
}
