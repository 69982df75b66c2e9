/*
 * Implements Presenter for any BaseView. The bound view is kept in a protected field that
 * subclasses read directly, and every lifecycle hook is a no-op by default.
 */
package com.valrinex.android.files.presentation.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.ui.view.BaseView;

/**
 * Keeps the bound view and gives empty lifecycle callbacks; subclasses override only the ones they
 * need. The view is null before bindView and after unbindView.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    protected V view;

    @Override
    public void bindView(V view) {
        // Overwrites any earlier view without calling unbindView first.
        this.view = view;
    }

    @Override
    public void unbindView() {
        // Work that finishes after this point sees a null view and must check for it before use.
        this.view = null;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }
}
