/*
 * Array adapter for a list of strings that shows each one in the item_package_detail_spinner
 * layout, filling its spinner_text view.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrinex.android.files.R;

import java.util.List;

public class FragmentNavigationArrayAdapter extends ArrayAdapter<String> {
    protected List<String> spinnerItems;
    protected LayoutInflater inflater;
    public FragmentNavigationArrayAdapter(@NonNull Context context, @NonNull List<String> objects) {
        super(context, R.layout.item_package_detail_spinner, objects);
        // getView reads its items from this list rather than through getItem.
        spinnerItems = objects;
        this.inflater = LayoutInflater.from(getContext());
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as is; only its text is replaced.
        if (row == null) {
            row =  inflater.inflate(R.layout.item_package_detail_spinner, parent, false);
        }
        //bind header
        TextView textView = row.findViewById(R.id.spinner_text);
        textView.setText(spinnerItems.get(position));

        return row;
    }
}
