/*
 * Counterpart of BaseFragment and BaseMainFragment for preference screens built on
 * PreferenceFragmentCompat. It injects the presenter and analytics in onAttach via the subclass's
 * injectActivityComponent. It forwards create, save, resume, pause and destroy to the presenter,
 * and binds this fragment as the presenter's view between onViewCreated and onDestroyView. It also
 * supplies the same BaseMainView defaults as BaseMainFragment, but it has no snackbar helpers.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.presentation.presenter.Presenter;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity;
import com.valrinex.android.files.presentation.ui.activity.OnNavigationListener;
import com.valrinex.android.files.presentation.ui.view.BaseMainView;
import com.valrinex.android.files.util.analytics.Analytics;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Inject;

/**
 * Base PreferenceFragmentCompat with default logic and links to presenter for views with logic
 */
public abstract class BasePreferenceFragment<P extends Presenter> extends PreferenceFragmentCompat
        implements BaseMainView, OnNavigationListener {

    /**
     * Package-private so that BasePreferenceFragment_MembersInjector can assign it. It must be set
     * by injectActivityComponent in onAttach before onCreate reads it.
     */
    @Inject
    P presenter;
    @Inject
    Analytics analytics;

    protected Snackbar snackbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach so getActivity is available to getComponent. onCreate relies
        // on this having run.
        injectActivityComponent();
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
        // From here until unbindView in onDestroyView, the presenter may call back into this
        // fragment as its view.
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

    @Override
    public void startAuthActivity(Intent intent) {
    }

    @Override
    public void exitView() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getResourceString(int resId) {
        return getString(resId);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Snackbar showSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        return null;
    }

    @Override
    public Snackbar showIndefiniteSnackbar(String caption, String actionCaption, View.OnClickListener listener) {
        return null;
    }

    @Override
    public void showErrorView() {
    }

    /**
     * @return the current activity's component cast to the given type
     */
    protected <C> C getComponent(Class<C> componentType) {

        // Throws ClassCastException if the host is not a BaseActivity or its component does not
        // match componentType.
        return componentType.cast(((BaseActivity) getActivity()).getComponent());
    }

    /**
     * Inject activity component in this fragment
     * Must be used with getComponent method
     */
    protected abstract void injectActivityComponent();
}
