/*
 * Binds the two annotated fields of OnboardingNavigationView by looking up their views by id, and
 * clears them again on unbind. Each lookup throws if the view is missing or of the wrong type,
 * using the quoted field name in the message.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;

public class OnboardingNavigationView_ViewBinding implements Unbinder {
    private OnboardingNavigationView target;

    @UiThread
    public OnboardingNavigationView_ViewBinding(OnboardingNavigationView target) {
        // Uses the target view itself as the root to search.
        this(target, target);
    }

    @UiThread
    public OnboardingNavigationView_ViewBinding(OnboardingNavigationView target,
                                                View source) {
        this.target = target;

        target.getStartedButton = Utils.findRequiredViewAsType(source, R.id.get_started_button,
                "field 'getStartedButton'", Button.class);
        target.onboardingNavigationDrawView = Utils.findRequiredViewAsType(source, R.id.onboardingNavigationDrawView,
                "field 'onboardingNavigationDrawView'", OnboardingNavigationDrawView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingNavigationView target = this.target;
        // A second unbind is an error, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getStartedButton = null;
        target.onboardingNavigationDrawView = null;
    }
}
