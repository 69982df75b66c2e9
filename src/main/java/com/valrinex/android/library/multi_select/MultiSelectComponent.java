/*
 * Contract between a selectable list and MultiSelectManager: the manager pushes redraw requests
 * through setSelected and setSelectable, and the list is asked through isItemSelectable before a
 * tap counts as a selection.
 */
package com.valrinex.android.library.multi_select;

/**
 * A list (normally a RecyclerView adapter) whose items a MultiSelectManager can select. The
 * manager drives it through these calls and hands it the callback it reads selection from.
 */
public interface MultiSelectComponent {

    /**
     * The item at position changed its selected state and should be redrawn.
     */
    void setSelected(int position, boolean selected);

    /**
     * Selection mode was turned on or off and every item should be redrawn.
     */
    void setSelectable(boolean selectable);

    /**
     * Called by MultiSelectManager.setMultiSelectComponent; the component keeps it to read
     * selection while binding and to report taps.
     */
    void setCallback(MultiSelectManager.MultiSelectCallback callback);

    /**
     * Whether the item at position can be selected at all, e.g. false for headers.
     */
    boolean isItemSelectable(int position);
}
