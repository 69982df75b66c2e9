/*
 * Shows a titled list dialog of strings, one simple_list_item_1 row per item, relying on the list
 * handling of ListDialogFragment.
 */
package com.valrinex.android.files.presentation.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrinex.android.library.common.dialog.ListDialogFragment;

/**
 * Single-choice list of plain text items, e.g. photo actions. Items and the listener are set
 * through ListDialogFragment.setItems and setDialogListener.
 */
public class ItemListDialogFragment extends ListDialogFragment<String> {

    /**
     * The title travels in the arguments bundle, which the fragment keeps when it is recreated.
     */
    public static ItemListDialogFragment newInstance(String title) {
        ItemListDialogFragment fragment = new ItemListDialogFragment();
        fragment.setArguments(createBundleArgs(title));
        return fragment;
    }

    @Override
    protected View createView(ViewGroup parent) {
        // attachToRoot is false because the list attaches each row itself.
        return mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    protected void bindView(int position, String item, View view) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(item);
    }
}
