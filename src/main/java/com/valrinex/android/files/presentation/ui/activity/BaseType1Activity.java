/*
 * Base for screens that combine a navigation drawer, toolbar, bottom navigation and floating
 * action button in one shared layout. onCreate first runs the BaseActivity setup, then inflates
 * the layout and binds the annotated views. It then calls four setup hooks in a fixed order:
 * toolbar, bottom navigation, drawer toggle and drawer content. Subclasses fill in the abstract
 * hooks and may override setupToolbar. A back press closes an open start drawer before any other
 * handling.
 */
package com.valrinex.android.files.presentation.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.DrawerView;
import com.valrinex.android.files.presentation.ui.widget.SmoothActionBarDrawerToggle;

public abstract class BaseType1Activity
        extends BaseActivity {

    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.coordinator_layout) CoordinatorLayout coordinatorLayout;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_container) FrameLayout toolbarContainer;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.bottom_sheet_layout) FrameLayout bottomSheetLayout;
    @BindView(R.id.bottom_navigation_view) BottomNavigationView bottomNavigationView;
    @BindView(R.id.drawer) DrawerView drawerView;
    @BindView(R.id.container) FrameLayout containerLayout;
    @BindView(R.id.fab) FloatingActionButton fab;

    protected SmoothActionBarDrawerToggle drawerToggle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first, so the injected fields and activityComponent are set before any view or
        // setup hook is touched.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_type_1);
        // Must follow setContentView; each annotated view has to exist in activity_base_type_1
        // with the declared class, or binding throws.
        ButterKnife.bind(this);

        setupToolbar(toolbar);
        setupBottomNavigation(bottomNavigationView);
        setupDrawerLayout();
        setupDrawer();
    }

    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows a menu icon in place of the up arrow; because home-as-up is enabled,
        // BaseActivity.onOptionsItemSelected routes the home button to onSupportNavigateUp.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    protected void setupDrawerLayout() {
        // Needs the bound drawerLayout and toolbar, so it runs only after ButterKnife.bind;
        // registering it as a drawer listener lets it follow the drawer's open and close events.
        drawerToggle = new SmoothActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(drawerToggle);
    }

    protected abstract void setupBottomNavigation(BottomNavigationView bottomNavigationView);

    protected abstract void setupDrawer();

    protected abstract int getBottomNavigationViewCurrentItem();

    @Override
    public void onBackPressed() {
        // Only the start-side drawer is checked, but closeDrawers closes every open drawer.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

}
