/*
 * Base for fragments that forward their lifecycle to a presenter of type P. In onAttach, the
 * subclass's injectActivityComponent fills the injected fields, usually through getComponent and
 * the host activity's component. This must finish before onCreate, which already calls the
 * presenter. The presenter is bound to this fragment as its view in onViewCreated and unbound in
 * onDestroyView, so view callbacks are only valid between those two points. The other lifecycle
 * calls pass straight through.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity;
import com.valrinex.android.files.presentation.ui.activity.OnNavigationListener;
import com.valrinex.android.files.presentation.ui.view.BaseView;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.analytics.FirebaseTracker;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Inject;

/**
 * Base fragment with default logic and links to presenter for views with logic
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements BaseView,
        OnNavigationListener {

    @Inject
    P presenter;
    @Inject
    Analytics analytics;
    @Inject
    FirebaseTracker firebaseTracker;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that getActivity is already set when getComponent is used.
        injectActivityComponent();
    }

    protected abstract void injectActivityComponent();

    protected <C> C getComponent(Class<C> componentType) {

        // Throws ClassCastException when the host activity is not a BaseActivity or its component
        // is not of componentType.
        return componentType.cast(((BaseActivity) getActivity()).getComponent());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
    }

    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unbindView();

        // Once the view is torn down, the fragment is handed to the application's LeakCanary
        // RefWatcher.
        RefWatcher refWatcher = AsperaApplication.getRefWatcher(getActivity());
        refWatcher.watch(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean onNavigateBack() {
        return false;
    }
}
