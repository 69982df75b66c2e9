/*
 * Connects a ViewHolder's three view fields to the views with ids icon, text1 and text2 inside a
 * row view, and detaches them again later. The constructor does the lookups against the given
 * source view and unbind reverses them, so each binding object serves one holder for one
 * bind-then-unbind cycle.
 */
package com.valrinex.android.files.presentation.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class AccountListDialogFragment$ViewHolder_ViewBinding implements Unbinder {
    private AccountListDialogFragment.ViewHolder target;

    @UiThread
    public AccountListDialogFragment$ViewHolder_ViewBinding(AccountListDialogFragment.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a row layout lacking one of these ids fails here instead of
        // leaving a null field.
        target.image = Utils.findRequiredViewAsType(source, R.id.icon, "field 'image'", ImageView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountListDialogFragment.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.text1 = null;
        target.text2 = null;
    }
}
