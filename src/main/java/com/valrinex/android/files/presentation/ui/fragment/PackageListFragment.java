/*
 * Shows the packages of one workspace, optionally narrowed to one inbox, in a paged list with
 * pull-to-refresh, and acts as the view for PackageListPresenter. onCreate hands the arguments set
 * by newInstance to the presenter. onActivityCreated builds the RecyclerView, adapter,
 * infinite-scroll listener and multi-select manager, then calls presenter.init. After that the
 * presenter drives the screen through PackageListView callbacks such as renderPackageList,
 * showLoading and showRefreshing. Navigation, snackbars, the action bar and authentication are
 * delegated to the host activity, which must implement PackageListListener. Selections run in a
 * support ActionMode whose menu archives, unarchives or deletes the selected packages depending on
 * the inbox type.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.presenter.PackageListPresenter;
import com.valrinex.android.files.presentation.ui.adapter.PackageListAdapter;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.helper.PackageListAndDetailHelper;
import com.valrinex.android.files.presentation.ui.helper.ShowErrorViewHelper;
import com.valrinex.android.files.presentation.ui.helper.SwipeItemTouchHelper;
import com.valrinex.android.files.presentation.ui.view.PackageListView;
import com.valrinex.android.files.presentation.ui.widget.EndSpacingItemDecoration;
import com.valrinex.android.files.presentation.ui.widget.RecyclerViewInfiniteScrollListener;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.library.common.util.ThemeUtil;
import com.valrinex.android.library.common.widget.ListDividerItemDecoration;
import com.valrinex.android.library.multi_select.MultiSelectManager;

import java.util.List;

public class PackageListFragment extends BaseMainFragment<PackageListPresenter>
    implements PackageListView, PackageListAdapter.PackageListAdapterListener,
        SwipeRefreshLayout.OnRefreshListener,
        SwipeItemTouchHelper.Listener, MultiSelectManager.MultiSelectListener {
  /**
   * Argument keys. The inbox key is left out entirely, rather than stored as null, when no inbox
   * is given.
   */
  private static final String ARG_WORKSPACE_ID = "ARG_WORKSPACE_ID";
  private static final String ARG_INBOX_ID = "ARG_INBOX_ID";
  /**
   * Saved-state keys for the layout manager's scroll position and the multi-select manager's
   * selection.
   */
  private static final String SIS_RECYCLERVIEW_STATE = "SIS_RECYCLERVIEW_STATE";
  private static final String SIS_SELECTED_POSITIONS = "SIS_SELECTED_POSITIONS";

  @BindView(R.id.package_list_layout)
  StatefulLayout packageListLayout;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Not bound by ButterKnife. It is inflated separately in onActivityCreated and installed as the
   * StatefulLayout's content view.
   */
  RecyclerView recyclerView;
  private PackageListAdapter listAdapter;
  private RecyclerViewInfiniteScrollListener scrollListener;
  private LinearLayoutManager layoutManager;
  /**
   * Dropbox name of the current inbox, set in setSelectedInbox and passed along when showing
   * collaborators; null when the inbox has no dropbox.
   */
  private String inboxDropboxName;
  /**
   * Bound to the looper of the thread that constructs the fragment; StatefulLayout state switches
   * are posted through it.
   */
  private Handler handler = new Handler();
  /**
   * Saved scroll position. It is applied only on the first renderPackageList, once the adapter
   * holds items, and the flag below stops later renders from re-applying it.
   */
  private Parcelable recyclerViewState;
  private boolean needsRestoreRecyclerViewState = true;
  /**
   * Set when a saved selection was restored, so that the first renderPackageList reopens the
   * action mode for that selection.
   */
  private boolean needsRestoreMultiselection = false;
  private PackageListListener activityListener;
  private String workspaceId;
  private Long inboxId;

  /**
   * Non-null only while the contextual action bar is showing; onDestroyActionMode sets it back to
   * null.
   */
  private ActionMode actionMode;
  private ActionModeCallback actionModeCallback = new ActionModeCallback();
  private MultiSelectManager multiSelectManager;
  /**
   * Kept so that onPause can dismiss a delete confirmation that is still open.
   */
  private AlertDialog confirmationDialog;

  public static PackageListFragment newInstance(String workspaceId, Long inboxId) {
    PackageListFragment fragment =
        new PackageListFragment();
    Bundle args = new Bundle();
    args.putString(ARG_WORKSPACE_ID, workspaceId);

    // A Bundle cannot hold a null long, so a missing inbox is encoded by omitting the key;
    // onCreate checks containsKey to tell the two cases apart.
    if (inboxId != null) {
      args.putLong(ARG_INBOX_ID, inboxId);
    }

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Fails on attach if the host lacks the callbacks that the navigation, snackbar and action bar
    // methods here rely on.
    if (!(context instanceof PackageListFragment.PackageListListener)) {
      throw new IllegalStateException("Activity must implement listener");
    }

    activityListener = (PackageListFragment.PackageListListener) context;
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityAccountComponent.class)
        .inject(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Requires the arguments set by newInstance, because getArguments is dereferenced directly.
    Bundle arguments = getArguments();
    workspaceId = arguments.getString(ARG_WORKSPACE_ID);
    if (arguments.containsKey(ARG_INBOX_ID)) {
      inboxId = getArguments().getLong(ARG_INBOX_ID);
    } else {
      inboxId = null;
    }

    // The presenter learns its workspace and inbox here, before onActivityCreated calls
    // presenter.init.
    presenter.setInboxAndWorkspaceInfo(workspaceId, inboxId);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_package_list, container, false);
    ButterKnife.bind(this, view);

    // activityListener is already set at this point, because onAttach runs before onCreateView.
    resetActionBarIcon();

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Inflated with attachToRoot false because setContentView below is what places it in the
    // StatefulLayout.
    recyclerView =
        (RecyclerView)
            LayoutInflater.from(getContext())
                .inflate(R.layout.item_content_recycler_view, packageListLayout, false);

    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(
        new ListDividerItemDecoration(getContext(), 2, 0, false));

    // Asks the presenter for the next page when scrolling nears the end; finishInfiniteScrollLoad
    // reports completion back through onLoadFinished.
    scrollListener =
        new RecyclerViewInfiniteScrollListener(layoutManager) {
          @Override
          public void onLoadMore() {
            presenter.getNextPagePackages();
          }
        };

    recyclerView.addOnScrollListener(scrollListener);

    listAdapter = new PackageListAdapter(getActivity());
    listAdapter.setPackageListAdapterListener(this);

    // The selection lives in MultiSelectManager, which drives the adapter and reports changes
    // through onMultiSelectSelectionChanged.
    multiSelectManager = new MultiSelectManager();
    multiSelectManager.setMultiSelectComponent(listAdapter);
    multiSelectManager.setListener(this);

    recyclerView.addItemDecoration(
        new EndSpacingItemDecoration(EndSpacingItemDecoration.Type.NAVIGATION_BAR_ONLY));
    recyclerView.setAdapter(listAdapter);
    recyclerView.setHasFixedSize(true);

    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    // With change animations off, a row whose data changes is rebound in place instead of
    // cross-fading.
    itemAnimator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(itemAnimator);

    swipeRefreshLayout.setColorSchemeResources(R.color.logo_progress);
    swipeRefreshLayout.setOnRefreshListener(this);

    SwipeItemTouchHelper.setSwipeArchiveItemTouchHelper(getContext(), recyclerView, this);

    // On a fresh start, pull-to-refresh stays off until renderPackageList enables it. After
    // recreation, the saved scroll state and selection are restored, and the selection is shown
    // once data arrives.
    if (savedInstanceState == null) {
      enableSwipeRefresh(false);
    } else {
      recyclerViewState = savedInstanceState.getParcelable(SIS_RECYCLERVIEW_STATE);
      Bundle selectedPositions = savedInstanceState.getBundle(SIS_SELECTED_POSITIONS);
      multiSelectManager.restoreMultiSelectStates(selectedPositions);
      needsRestoreMultiselection = true;
    }

    packageListLayout.setContentView(recyclerView);

    // Called last so that all views and listeners exist before the presenter starts pushing state.
    presenter.init();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    menu.clear();
    inflater.inflate(R.menu.menu_package_list, menu);
    // The collaborators item is visible only for dropbox inboxes; setSelectedInbox invalidates the
    // menu so this check runs again when the inbox changes.
    menu.findItem(R.id.menu_package_list_collaborators).setVisible(
        presenter.isInboxOfTypeDropbox());
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_package_list_collaborators) {
      activityListener.showDropboxMemberships(inboxId, inboxDropboxName);
      return true;
    } else {
      return super.onMenuItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    // Stops the refresh spinner and dismisses any open delete confirmation when the fragment
    // pauses.
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
      swipeRefreshLayout.destroyDrawingCache();
      swipeRefreshLayout.clearAnimation();
    }

    if (confirmationDialog != null && confirmationDialog.isShowing()) {
      confirmationDialog.dismiss();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Relies on onActivityCreated having run, since layoutManager and multiSelectManager are
    // created there.
    outState.putParcelable(SIS_RECYCLERVIEW_STATE, layoutManager.onSaveInstanceState());
    outState.putBundle(SIS_SELECTED_POSITIONS, multiSelectManager.saveMultiSelectStates());
  }

  ///////////////////////////
  // DATA
  ///////////////////////////

  private void showDeletePackagesDialog() {
    // Selected ids are read when the user confirms, before actionMode.finish. Finishing triggers
    // onDestroyActionMode, which clears the selection, so reading the ids afterwards would yield
    // nothing.
    confirmationDialog = PackageListAndDetailHelper.showDeletePackagesDialog(getContext(),
        (dialogInterface, i) -> {
          dialogInterface.dismiss();
          presenter
              .setPackagesAsDeleted(
                  listAdapter.getSelectedPackageIds(multiSelectManager.getSelectedPositions()));
          actionMode.finish();
        });
  }

  ///////////////////////////
  // INTERACTIONS
  ///////////////////////////

  @Override
  public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    int swipeFlags = 0;
    // Only these inbox types allow swiping, which archives the row through onSwiped. ARCHIVED and
    // every other type return 0, meaning no swipe.
    switch (presenter.getInboxType()) {
      case ALL_INBOXES:
      case MY_INBOX:
      case DROPBOX_ID:
      case SENT:
        int pos = viewHolder.getAdapterPosition();

        // Swiping is only allowed on enabled package rows while not multi-selecting
        if (viewHolder.itemView.isEnabled()
            && pos != RecyclerView.NO_POSITION
            && !listAdapter.isPositionFooter(pos)
            && !multiSelectManager.isSelectable()) {
          // -1 has every bit set, which enables every swipe direction the helper accepts.
          swipeFlags = -1;
        }
        break;
      default:
        break;
    }
    return swipeFlags;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    // The position is re-read and checked against NO_POSITION when the swipe completes, and rows
    // for which the adapter has no package id are ignored.
    int pos = viewHolder.getAdapterPosition();
    if (pos != RecyclerView.NO_POSITION) {
      if (listAdapter.getPackageId(pos) != null) {
        presenter.setPackageAsArchived(listAdapter.getPackageId(pos));
      }
    }
  }

  ///////////////////////////
  // SWIPE REFRESH
  ///////////////////////////

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
    // Pull-to-refresh is disabled while a row is being swiped. Any other action state turns it
    // back on, even after an earlier enableSwipeRefresh(false).
    swipeRefreshLayout.setEnabled(i != ItemTouchHelper.ACTION_STATE_SWIPE);
  }

  ///////////////////////////
  // SNACKBAR
  ///////////////////////////

  @Override
  public Snackbar showSnackbar(String text, String actionLabel, View.OnClickListener listener) {
    // Snackbars are anchored in the host's CoordinatorLayout rather than in this fragment's views.
    return showSnackbarInternal(text, actionLabel, listener,
        activityListener.getCoordinatorLayout());
  }

  @Override
  public Snackbar showIndefiniteSnackbar(String text, String actionLabel,
      View.OnClickListener listener) {
    return showIndefiniteSnackbarInternal(text, actionLabel, listener,
        activityListener.getCoordinatorLayout());
  }

  ///////////////////////////
  // AUTHENTICATION
  ///////////////////////////

  @Override
  public void startAuthActivity(Intent intent) {
    activityListener.startAuthActivity(intent);
  }

  ///////////////////////////
  // VIEW
  ///////////////////////////

  @Override
  public void setSelectedInbox(Inbox inbox) {
    activityListener.setSelectedInbox(inbox);
    inboxDropboxName = inbox.dropbox() != null ? inbox.dropbox().name() : null;
    // Causes onCreateOptionsMenu to run again, so the collaborators item reflects the new inbox.
    getActivity().invalidateOptionsMenu();
  }

  @Override
  public void enableSwipeRefresh(boolean isEnabled) {
    swipeRefreshLayout.setEnabled(isEnabled);
  }

  @Override
  public void finishInfiniteScrollLoad() {
    listAdapter.setShowInfiniteScrollProgress(false);
    scrollListener.onLoadFinished();
  }

  @Override
  public void showContent() {
    // The layout state switch is posted to the handler, while the infinite-scroll load is finished
    // immediately.
    handler.post(() -> packageListLayout.showContent());
    finishInfiniteScrollLoad();
  }

  @Override
  public void showEmpty() {
    handler.post(() -> packageListLayout.showEmpty());
  }

  @Override
  public void showLoading() {
    // The full-screen loading state appears only while the list is empty; with items already
    // shown, a progress footer row is shown instead.
    if (listAdapter.getItemCount() == 0) {
      packageListLayout.showLoading();
    } else {
      handler.post(() -> listAdapter.setShowInfiniteScrollProgress(true));
    }
  }

  @Override
  public void showGenericError() {
    ShowErrorViewHelper.showGenericError(getContext(),
        ShowErrorViewHelper.ViewType.PACKAGE_LIST, packageListLayout, handler);
  }

  @Override
  public void showNoWorkspaceError() {
    ShowErrorViewHelper.showNoWorkspaceError(getContext(),
        ShowErrorViewHelper.ViewType.PACKAGE_LIST,  packageListLayout, handler, view ->
            presenter.refreshWorkspaces());
  }

  @Override
  public void showInvalidWorkspaceError() {
      ShowErrorViewHelper.showInvalidWorkspaceError(getContext(),
        ShowErrorViewHelper.ViewType.PACKAGE_LIST, packageListLayout, handler, view ->
            openDrawer());
  }

  @Override
  public void renderPackageList(List<Package> packages) {
    listAdapter.setAdapterItems(packages);
    // Both a null list and an empty list lead to the empty state.
    if (packages == null || packages.size() == 0) {
      showEmpty();
    } else {
      showContent();
    }

    // Refresh becomes available only after the first render, matching the fresh-start case in
    // onActivityCreated.
    enableSwipeRefresh(true);

    // Restored at most once. The flag is cleared even when there was no saved state, so later
    // pages never jump back to the old position.
    if (needsRestoreRecyclerViewState && recyclerViewState != null) {
      layoutManager.onRestoreInstanceState(recyclerViewState);
    }
    needsRestoreRecyclerViewState = false;

    // Re-reports the restored selection with wasRestoring false, so the action mode is started and
    // titled with the selection count, for example "3".
    if (needsRestoreMultiselection) {
      onMultiSelectSelectionChanged(false, multiSelectManager.isSelectable(),
          multiSelectManager.getSelectedCount());
    }
    needsRestoreMultiselection = false;
  }

  @Override
  public void enableLoadMore(boolean isEnabled) {
    scrollListener.setEnableLoadMore(isEnabled);
    listAdapter.notifyDataSetChanged();
  }

  ///////////////////////////
  // ACTION BAR
  ///////////////////////////

  @Override
  public void renderWorkspace(Workspace workspace) {
    IconHelper.loadWorkspaceIconIntoActionBar(getActivity(), workspace,
        activityListener.getSupportActionBar());
  }

  @Override
  public void showRefreshing(boolean isRefreshing) {
    if (isRefreshing) {
      // Avoids drawing the swipe spinner on top of the full-screen loading state.
      if (packageListLayout.getCurrentState() != StatefulLayout.State.LOADING) {
        swipeRefreshLayout.setRefreshing(true);
      }
    } else {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void resetActionBarIcon() {
    IconHelper.resetIconInActionBar(activityListener.getSupportActionBar());
  }

  ///////////////////////////
  // NAVIGATION
  ///////////////////////////

  @Override
  public void openDrawer() {
    activityListener.openDrawerAndShowWorkspaces();
  }

  ///////////////////////////
  // TOAST MESSAGES
  ///////////////////////////

  @Override
  public void showMessage(String message) {
     Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  ///////////////////////////
  // SETTINGS
  ///////////////////////////

  @Override
  public void setPackageListAdapterAttributes(Inbox.Type inboxType) {
    // Unread markers are shown for receiving inboxes, and recipient text only for SENT. ARCHIVED
    // gets neither.
    listAdapter.setIndicateUnreadPackages(
        inboxType == Inbox.Type.ALL_INBOXES ||
        inboxType == Inbox.Type.MY_INBOX ||
        inboxType == Inbox.Type.DROPBOX_ID);

    listAdapter.setShowRecipientText(
        inboxType == Inbox.Type.SENT);
  }

  ///////////////////////////
  // OTHER
  ///////////////////////////

  @Override
  public Context getViewContext() {
    return getContext();
  }

  ///////////////////////////
  // CALLBACKS
  ///////////////////////////

  @Override
  public void onPackageClicked(Package pack, View sharedView) {
    activityListener.showPackageDetail(pack.id(), sharedView);
  }

  @Override
  public void onRefresh() {
    presenter.getNewAndUpdatedPackages();
  }

  @Override
  public void onMultiSelectSelectionChanged(boolean wasRestoring, boolean isSelecting,
      int selectionSize) {
    // When selection ends, the action mode is finished; onDestroyActionMode then resets actionMode
    // to null.
    if (!isSelecting) {
      if (actionMode != null) {
        actionMode.finish();
      }
    } else {
      // The action mode is started once per selection session; later changes only update its title
      // to the selected count and refresh it.
      if (actionMode == null) {
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
      }
      actionMode.setTitle(String.valueOf(selectionSize));
      actionMode.invalidate();
    }
  }

  @Override
  public Fragment getFragment() {
    return this;
  }

  ///////////////////////////
  // LISTENER
  ///////////////////////////

  public interface PackageListListener {
    /**
     * Callbacks the host activity must provide; onAttach rejects any context that does not
     * implement them.
     */
    void startAuthActivity(Intent intent);
    void setSelectedInbox(Inbox inbox);
    ActionBar getSupportActionBar();
    CoordinatorLayout getCoordinatorLayout();
    void showPackageDetail(String packageId, View sharedView);
    void  openDrawerAndShowWorkspaces();
    void showDropboxMemberships(Long inboxId, String name);
  }

  /**
   * Owns the contextual action bar for multi-selection; its menu depends on the presenter's inbox
   * type.
   */
  private class ActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // Window.setStatusBarColor exists only from Lollipop on, so older versions keep their status
      // bar color.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        getActivity().getWindow()
            .setStatusBarColor(ThemeUtil.getThemeAttrColor(getContext(),
                R.attr.colorPrimaryDark));
      }
      mode.getMenuInflater().inflate(R.menu.menu_package_list_multiselect, menu);
      Inbox.Type inboxType = presenter.getInboxType();
      // Archive is offered for live inboxes, unarchive only for ARCHIVED, and delete only for
      // SENT.
      boolean showArchive = inboxType == Inbox.Type.ALL_INBOXES
          || inboxType == Inbox.Type.MY_INBOX
          || inboxType == Inbox.Type.DROPBOX_ID
          || inboxType == Inbox.Type.SENT;
      boolean showUnarchive = inboxType == Inbox.Type.ARCHIVED;
      menu.findItem(R.id.menu_multiselect_archive).setVisible(showArchive);
      menu.findItem(R.id.menu_multiselect_unarchive).setVisible(showUnarchive);
      menu.findItem(R.id.menu_multiselect_delete).setVisible(inboxType == Inbox.Type.SENT);
      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // Returning false reports that the menu was not changed; visibility is set once in
      // onCreateActionMode and is not recomputed when invalidate calls this.
      return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      switch (item.getItemId()) {
        case R.id.menu_multiselect_archive:
          presenter.setPackagesAsArchived(
              listAdapter.getSelectedPackageIds(multiSelectManager.getSelectedPositions()),
              true);
          mode.finish();
          return true;
        case R.id.menu_multiselect_unarchive:
          presenter.setPackagesAsArchived(
              listAdapter.getSelectedPackageIds(multiSelectManager.getSelectedPositions()),
              false);
          mode.finish();
          return true;
        case R.id.menu_multiselect_delete:
          // Delete does not finish the mode here; the dialog's confirm handler does that after
          // reading the selection.
          showDeletePackagesDialog();
          return true;
        // Any other item simply ends the mode without acting on the selection.
        default:
          mode.finish();
          return true;
      }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      // Runs however the mode ends, whether from an action, from code or from back navigation. It
      // clears the selection, leaves selecting mode and drops actionMode so the next selection
      // starts a new mode.
      multiSelectManager.clearSelectedPositions();
      multiSelectManager.setSelectable(false);
      actionMode = null;
    }
  }
}
