/*
 * ButterKnife binding that finds statefulLayout and overlayView in the inflated view and assigns
 * them to the fragment. unbind nulls them again and can run only once.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

public class AppBarPermissionsFragment_ViewBinding implements Unbinder {
	private AppBarPermissionsFragment target;

	@UiThread
	public AppBarPermissionsFragment_ViewBinding(AppBarPermissionsFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with IllegalStateException, naming the field, if the id is
		// missing from the source view. The cast to StatefulLayout is checked as well.
		target.statefulLayout = Utils.findRequiredViewAsType(source, R.id.share_folder_layout, "field 'statefulLayout'",
				StatefulLayout.class);
		target.overlayView = Utils.findRequiredView(source, R.id.overlay_view, "field 'overlayView'");
	}

	@Override
	@CallSuper
	public void unbind() {
		AppBarPermissionsFragment target = this.target;
		// A second unbind throws, because the target was cleared by the first.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.statefulLayout = null;
		target.overlayView = null;
	}
}
