package com.valrinex.android.files.presentation.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrinex.android.files.R;

import java.util.List;

public class MetaDataDropdownAdapter extends ArrayAdapter<String> {
    /*
     * This adds an empty string to the beginning of the dropdown list.
     *
     * When the empty string is shown, the field displays the empty state text in the empty state color;
     * all other items use the default text color.
     */
    private ColorStateList defaultTextColor;
    private ColorStateList emptyStateTextColor;
    private String dropdownEmptyStateText;

    /**
     * The caller's list is modified: a blank entry is inserted at index 0. The list must therefore
     * be mutable, and every real option shifts up by one position.
     */
    public MetaDataDropdownAdapter(Context context, List<String> objects, ColorStateList emptyStateTextColor) {
        super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        // add blank item to the first spot
        objects.add(0, "");

        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dropdownEmptyStateText = context.getString(R.string.dropdown_empty_state_text);
        this.emptyStateTextColor = emptyStateTextColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view;
        // The first inflated view's color is captured before any override. Recycled views may
        // already have been recolored, so reading later could record the empty-state color
        // instead.
        if (defaultTextColor == null) {
            // remember the view's original text color
            defaultTextColor = textView.getTextColors();
        }

        // Position 0 is the inserted blank, shown as placeholder text. The other positions reset
        // the color, because a recycled view may have come from position 0.
        if (position == 0) {
            textView.setText(dropdownEmptyStateText);
            textView.setTextColor(emptyStateTextColor);
        } else {
            textView.setTextColor(defaultTextColor);
        }

        return view;
    }
}
