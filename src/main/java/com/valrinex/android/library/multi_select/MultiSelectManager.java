/*
 * Tracks which positions are selected and whether selection mode is on. The component receives the
 * callback in setMultiSelectComponent and sends taps to toggle, which switches the mode on at the
 * first selection and off when the set empties, tells the component what to redraw and then
 * informs the listener. The state survives recreation through saveMultiSelectStates and
 * restoreMultiSelectStates. setMultiSelectComponent must run before any other call that touches
 * the component.
 */
package com.valrinex.android.library.multi_select;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Keeps the selection of a MultiSelectComponent. A long press (onSelection while not selectable)
 * turns selection mode on and selects the item; later taps toggle items; deselecting the last item
 * turns the mode off. Every change made through the callback is reported to the listener, which
 * normally starts, updates or finishes an action mode. Changes made by the owner
 * (clearSelectedPositions, setSelectable, restoreMultiSelectStates) are not reported.
 */
public class MultiSelectManager {

    /**
     * Bundle keys, shared by saveMultiSelectStates and restoreMultiSelectStates.
     */
    private static final String STATE_SELECTABLE = "multi_select_selectable";
    private static final String STATE_SELECTED_POSITIONS = "multi_select_selected_positions";

    /**
     * Sorted, so getSelectedPositions lists positions in ascending order.
     */
    private final TreeSet<Integer> selectedPositions = new TreeSet<>();
    /**
     * Off until the first successful onSelection or setSelectable(true).
     */
    private boolean selectable = false;

    private MultiSelectComponent multiSelectComponent;
    private MultiSelectListener listener;

    /**
     * The only path by which the component can change the selection; isSelectable and isSelected
     * read the live fields, so the component sees each change at once.
     */
    private final MultiSelectCallback callback = new MultiSelectCallback() {
        @Override
        public boolean isSelectable() {
            return selectable;
        }

        @Override
        public boolean isSelected(int position) {
            return selectedPositions.contains(position);
        }

        @Override
        public boolean onSelection(int position) {
            return toggle(position);
        }
    };

    /**
     * Hands the component the callback it reads selection state from.
     */
    public void setMultiSelectComponent(MultiSelectComponent multiSelectComponent) {
        this.multiSelectComponent = multiSelectComponent;
        // Must happen before setSelectable, clearSelectedPositions, restoreMultiSelectStates or
        // any tap, since all of them call the component.
        multiSelectComponent.setCallback(callback);
    }

    public void setListener(MultiSelectListener listener) {
        this.listener = listener;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Turns selection mode on or off and redraws the component; turning it off does not clear the
     * selected positions (clearSelectedPositions does).
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        multiSelectComponent.setSelectable(selectable);
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * A copy in ascending order, e.g. [1, 4, 7].
     */
    public List<Integer> getSelectedPositions() {
        // Callers may keep or change the returned list without touching the selection.
        return new ArrayList<>(selectedPositions);
    }

    /**
     * Deselects every item and redraws each of them.
     */
    public void clearSelectedPositions() {
        // The copy is taken before clearing so the formerly selected items are still known and can
        // be redrawn; selection mode is left as it is.
        List<Integer> positions = getSelectedPositions();
        selectedPositions.clear();
        for (Integer position : positions) {
            multiSelectComponent.setSelected(position, false);
        }
    }

    public Bundle saveMultiSelectStates() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(STATE_SELECTABLE, selectable);
        // Stored as an ArrayList because a Bundle holds Integer lists, not sets.
        bundle.putIntegerArrayList(STATE_SELECTED_POSITIONS, new ArrayList<>(selectedPositions));
        return bundle;
    }

    /**
     * Takes back a bundle from saveMultiSelectStates and redraws the component.
     */
    public void restoreMultiSelectStates(Bundle bundle) {
        selectedPositions.clear();
        // The TreeSet drops duplicate positions and sorts the restored ones again.
        selectedPositions.addAll(bundle.getIntegerArrayList(STATE_SELECTED_POSITIONS));
        // Applied last so the component redraws with the restored positions already in place.
        setSelectable(bundle.getBoolean(STATE_SELECTABLE));
    }

    /**
     * Returns false, leaving the tap to the component, when the item cannot be selected.
     */
    private boolean toggle(int position) {
        // Checked first so tapping an unselectable item never turns selection mode on.
        if (!multiSelectComponent.isItemSelectable(position)) {
            return false;
        }

        boolean selectableChanged = false;
        if (!selectable) {
            selectable = true;
            selectableChanged = true;
            multiSelectComponent.setSelectable(true);
        }

        // remove returns true when the position was selected, so negating it yields the new state
        // and one call both tests and deselects.
        boolean selected = !selectedPositions.remove(position);
        if (selected) {
            selectedPositions.add(position);
        }
        multiSelectComponent.setSelected(position, selected);

        // Trace: with the mode off, tapping 3 turns it on, selects 3 and reports (true, true, 1);
        // tapping 3 again deselects it, the set empties, the mode goes off and (true, false, 0) is
        // reported.
        if (selectedPositions.isEmpty()) {
            selectable = false;
            selectableChanged = true;
            multiSelectComponent.setSelectable(false);
        }

        if (listener != null) {
            // Tapping 5 while only 3 is selected reports (false, true, 2).
            listener.onMultiSelectSelectionChanged(selectableChanged, selectable, selectedPositions.size());
        }
        return true;
    }

    /**
     * What a component reads while binding and calls on taps.
     */
    public interface MultiSelectCallback {
        boolean isSelectable();

        boolean isSelected(int position);

        /**
         * Toggles the item at position, entering selection mode if needed. Returns true when the
         * tap was taken as a selection, false when the item cannot be selected.
         */
        boolean onSelection(int position);
    }

    public interface MultiSelectListener {
        /**
         * @param selectableChanged true when this change turned selection mode on or off
         * @param selectable        whether selection mode is on after the change
         * @param selectedCount     number of selected items after the change
         */
        void onMultiSelectSelectionChanged(boolean selectableChanged, boolean selectable, int selectedCount);
    }
}
