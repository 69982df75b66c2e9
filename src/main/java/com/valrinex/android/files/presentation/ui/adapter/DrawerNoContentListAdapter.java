/*
 * Reports a beginning offset of one for Void content and adds no content rows of its own: creating
 * a content holder returns null and binding returns at once.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

public class DrawerNoContentListAdapter extends DrawerBaseAdapter<Void> {
    public DrawerNoContentListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getBeginningOffset() {
        return 1;
    }

    @Override
    protected ViewHolder createContentItemViewHolder(final ViewGroup parent) {
        return null;
    }

    @Override
    protected void bindContentItemView(final ViewHolder holder, final int position) {
        return;
    }
}
