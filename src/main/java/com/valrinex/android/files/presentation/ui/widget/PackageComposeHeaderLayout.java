/*
 * Packs the layout's own state and a map of every child's hierarchy state into one Bundle, then
 * unpacks it the same way on restore. onSaveInstanceState fills a SparseArray keyed by view id
 * from each direct child and stores it beside the LinearLayout state under two fixed keys.
 * onRestoreInstanceState reads both keys back and hands the same array to every child.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

/**
 * Vertical layout of the package compose header (recipients, title, message). It sits in a
 * RecyclerView, which does not save its children's state, so its own saved state carries the
 * state of every child with an id (for example the typed title and message). Save and restore
 * are public so the fragment can keep that state across recreation.
 */
public class PackageComposeHeaderLayout extends LinearLayout {

    private static final String STATE_SUPER = "super_state";
    private static final String STATE_CHILDREN = "children_state";

    public PackageComposeHeaderLayout(Context context) {
        super(context);
    }

    public PackageComposeHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageComposeHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SparseArray<Parcelable> childrenState = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            // saveHierarchyState walks the child's whole subtree and adds an entry for each view
            // that has an id and allows saving, so two views with the same id write to the same
            // entry.
            getChildAt(i).saveHierarchyState(childrenState);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        bundle.putSparseParcelableArray(STATE_CHILDREN, childrenState);
        return bundle;
    }

    /**
     * Expects a state from onSaveInstanceState of this class.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        // The parent state is restored from its own key, because LinearLayout expects the state it
        // produced itself, not this Bundle.
        super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        SparseArray<Parcelable> childrenState = bundle.getSparseParcelableArray(STATE_CHILDREN);
        // Children look up their state by view id, so the restored children must carry the same
        // ids they had when the state was saved.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).restoreHierarchyState(childrenState);
        }
    }
}
