/*
 * Inflates a ViewStub lazily and caches the inflated view.
 */
package com.valrinex.android.library.common.widget;

import android.view.View;
import android.view.ViewStub;

/**
 * Inflates a ViewStub on first use and then keeps the inflated view, so callers can ask for the
 * view any number of times. T is the root type of the stub's layout.
 */
public class ViewStubWrapper<T extends View> {

    private final ViewStub viewStub;
    private T view;

    public ViewStubWrapper(ViewStub viewStub) {
        this.viewStub = viewStub;
    }

    /**
     * The first call inflates the stub, which replaces it in its parent.
     */
    @SuppressWarnings("unchecked")
    public T getView() {
        if (view == null) {
            // Caching matters because a stub cannot be inflated a second time. The cast is
            // unchecked, so a layout whose root is not T fails with ClassCastException where the
            // caller uses the result.
            view = (T) viewStub.inflate();
        }
        return view;
    }
}
