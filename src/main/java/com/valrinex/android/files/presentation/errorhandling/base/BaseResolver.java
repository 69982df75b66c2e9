/*
 * Implements the Resolver display actions by forwarding each one to the view of a
 * BaseMainPresenter. Every method calls presenter.getView() at the moment of use, so the presenter
 * must have a view attached whenever an error is shown. It also adds convenience helpers for a
 * plain snackbar and for an authentication prompt.
 */
package com.valrinex.android.files.presentation.errorhandling.base;

import android.content.Intent;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.presenter.BaseMainPresenter;

public class BaseResolver extends Resolver {
    protected BaseMainPresenter presenter;

    public BaseResolver(BaseMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showToast(String message) {
        presenter.getView().showToast(message);
    }

    @Override
    public void showSnackbar(String message, String actionText, View.OnClickListener action) {
        presenter.getView().showSnackbar(message, actionText, action);
    }

    @Override
    public void showPersistentSnackbar(String message, String actionText, View.OnClickListener action) {
        // The persistent variant maps to the view's indefinite snackbar, which stays until
        // dismissed or acted on.
        presenter.getView().showIndefiniteSnackbar(message, actionText, action);
    }

    public String getString(int id) {
        return presenter.getView().getResourceString(id);
    }

    @Override
    public void exitView() {
        presenter.getView().exitView();
    }

    public void showSnackbar(String message) {
        // Passes null for both the action text and the listener, giving a snackbar without an
        // action button.
        showSnackbar(message, null, null);
    }

    /**
     * Shows an indefinite snackbar with the auth-required message; tapping its action asks the
     * view to start the authentication activity with the given intent. The intent is captured by
     * the lambda and used only when the user taps.
     */
    public void showAuthRequiredSnackbar(Intent loginIntent) {
        showPersistentSnackbar(
                presenter.getView().getResourceString(R.string.auth_required_message),
                presenter.getView().getResourceString(R.string.authenticate_action),
                v -> presenter.getView().startAuthActivity(loginIntent));
    }
}
