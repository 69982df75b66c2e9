/*
 * Common base for the app's activities. It builds the dependency wiring before the platform
 * onCreate runs and offers fragment add and replace helpers. Back presses and options-menu
 * selections go first to attached fragments that implement OnNavigationListener, then to the
 * activity's own handling. Subclasses must supply injectApplicationComponent, which fills the
 * three @Inject fields, and setupActivityComponent, which sets activityComponent. Both run ahead
 * of super.onCreate, so the fields and the component already exist when fragments are restored
 * during that call.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuItem;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.AbstractActivityComponent;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.util.analytics.Analytics;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseActivity
        extends AppCompatActivity
        implements OnNavigationListener {

    /**
     * Request code used by startAuthenticationActivity; the result comes back to onActivityResult
     * tagged with this value.
     */
    protected static final int REQUEST_UPDATE_ACCOUNT_CREDENTIALS = 10;

    static {
        // Set in a static initializer so it takes effect once when the class loads, before any
        // subclass inflates layouts that use vector drawables through the compat widgets.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Null until the subclass's setupActivityComponent assigns it during onCreate; getComponent
     * returns it as is.
     */
    protected AbstractActivityComponent activityComponent;

    @Inject Navigator navigator;
    @Inject Analytics analytics;
    @Inject ApplicationPreferencesManager applicationPreferencesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first, then the component, and only then super.onCreate; the reverse
        // order would let restored fragments run before their dependencies exist.
        injectApplicationComponent();
        setupActivityComponent();

        super.onCreate(savedInstanceState);
    }

    protected abstract void injectApplicationComponent();

    protected abstract void setupActivityComponent();

    /**
     * Uses commit rather than commitAllowingStateLoss, so it must be called before the activity's
     * state is saved, or the support library throws.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Swaps out whatever fragment currently sits in the container for the given one.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.commit();
    }

    protected void startAuthenticationActivity(Intent intent) {
        startActivityForResult(intent, REQUEST_UPDATE_ACCOUNT_CREDENTIALS);
    }

    @Override
    public void onBackPressed() {
        // Fragments get the first chance; the default back behaviour runs only when none of them
        // consumed the press.
        if (!onNavigateBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigateBack() {
        // Fragments are asked in the manager's list order, and the first one that returns true
        // ends the walk; a null list counts as nothing handled.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof OnNavigationListener) {
                    OnNavigationListener navigationListener = (OnNavigationListener) fragment;
                    if (navigationListener.onNavigateBack()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        // The activity's own hook handles nothing by default; subclasses override it to claim
        // items that every fragment declined.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            // Walks from last to first, so the most recently added fragment is asked first; with
            // fragments [A, B], B is asked before A, and null entries are skipped.
            for (int i = fragments.size() - 1; i > -1; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment != null && fragment instanceof OnNavigationListener) {
                    OnNavigationListener navigationListener = (OnNavigationListener) fragment;
                    if (navigationListener.onMenuItemSelected(menuItem)) {
                        return true;
                    }
                }
            }
        }
        if (onMenuItemSelected(menuItem)) {
            return true;
        }

        ActionBar actionBar = getSupportActionBar();
        // Home is routed to onSupportNavigateUp only when the action bar shows the up affordance,
        // meaning the DISPLAY_HOME_AS_UP bit is set in the display options mask.
        if (menuItem.getItemId() == android.R.id.home && actionBar != null &&
                (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            return onSupportNavigateUp();
        }

        // Any remaining item is reported as consumed even though nothing acted on it, which stops
        // further menu processing by the platform.
        return true;
    }

    protected void setTitleAndSubtitle(String title, String subtitle) {
        // Requires that a support action bar has already been set, as the toolbar setup in
        // subclasses does.
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }

    public AbstractActivityComponent getComponent() {
        return activityComponent;
    }
}
