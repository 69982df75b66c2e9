/*
 * Wires a FileRowViewHolder's four view fields to the child views with ids icon, text1, text2 and
 * menu_button inside a row view, and clears them again in unbind. Each view is looked up as a
 * required view of the expected type. unbind may run only once per binding.
 */
package com.valrinex.android.files.presentation.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class FileListAdapter$FileRowViewHolder_ViewBinding implements Unbinder {

    private FileListAdapter.FileRowViewHolder target;

    @UiThread
    public FileListAdapter$FileRowViewHolder_ViewBinding(FileListAdapter.FileRowViewHolder target, View bindings) {
        this.target = target;

        // Each lookup passes a field description, so a missing or wrongly typed view fails with a
        // message that names the field.
        target.icon = Utils.findRequiredViewAsType(bindings, R.id.icon, "field 'icon'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(bindings, R.id.text1, "field 'text'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(bindings, R.id.text2, "field 'text2'", TextView.class);
        target.menuButton = Utils.findRequiredViewAsType(bindings, R.id.menu_button, "field 'menuButton'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileListAdapter.FileRowViewHolder target = this.target;
        // Clearing target first makes a second unbind throw. The holder's fields are then nulled
        // so it no longer references the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.text = null;
        target.text2 = null;
        target.menuButton = null;
    }
}
