/*
 * Shows the request list for one workspace inside a StatefulLayout whose content is a RecyclerView
 * built in code. The workspace id arrives through the arguments and is handed to the presenter.
 * Snackbars, the action bar icon and the auth screen are delegated to the host activity, which
 * must implement RequestListListener. The order of setup matters: views are bound in onCreateView,
 * the list is assembled in onActivityCreated, and presenter.init runs last. As RequestListView,
 * the fragment receives calls back from the presenter, such as renderWorkspace.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.presentation.presenter.RequestListPresenter;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;
import com.valrinex.android.files.presentation.ui.view.RequestListView;
import com.valrinex.android.files.presentation.ui.widget.EndSpacingItemDecoration;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.common.widget.ListDividerItemDecoration;

public class RequestListFragment extends BaseMainFragment<RequestListPresenter>
    implements RequestListView {
  /**
   * Bundle key for the workspace id; written by newInstance and read back in onCreate.
   */
  private static final String ARG_WORKSPACE_ID = "ARG_WORKSPACE_ID";
  /**
   * Key under which a saved scroll state of the list is read back when the fragment is recreated.
   */
  private static final String SIS_RECYCLERVIEW_STATE = "SIS_RECYCLERVIEW_STATE";
  private String workspaceId;
  private RequestListListener activityListener;

  private Handler handler = new Handler();
  /**
   * Not bound by id: it is inflated in onActivityCreated and stays null before that.
   */
  RecyclerView recyclerView;
  private LinearLayoutManager layoutManager;

  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.request_list_layout)
  StatefulLayout requestListLayout;

  /**
   * Set only when a saved state exists; null on a fresh start.
   */
  private Parcelable recyclerViewState;

  /**
   * Passes the workspace id through the arguments, so onCreate can read it again after the
   * fragment is recreated.
   */
  public static RequestListFragment newInstance(String workspaceId) {
    RequestListFragment requestListFragment = new RequestListFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ARG_WORKSPACE_ID, workspaceId);
    requestListFragment.setArguments(bundle);
    return requestListFragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof RequestListListener) {
      activityListener = (RequestListListener) context;
    } else {
      throw new IllegalStateException("Activity must implement listener");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments is null for an instance not built through newInstance, and this line would then
    // throw.
    workspaceId = getArguments().getString(ARG_WORKSPACE_ID);
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityAccountComponent.class).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_request_list, container, false);
    ButterKnife.bind(this, root);
    // Loads the action bar icon with no workspace yet, so IconHelper must accept null; the
    // presenter can call renderWorkspace again with a real one.
    renderWorkspace(null);
    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The layout is used as parent only for layout params and nothing is attached here;
    // setContentView below is what adds the list to it.
    recyclerView = (RecyclerView) LayoutInflater.from(getContext())
        .inflate(R.layout.item_content_recycler_view, requestListLayout, false);

    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new ListDividerItemDecoration(
        getContext(), ViewUtils.dpToPx(1), 0, true));
    recyclerView.addItemDecoration(new EndSpacingItemDecoration(EndSpacingItemDecoration.Type.NAVIGATION_BAR_ONLY));

    recyclerView.setHasFixedSize(true);
    DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
    // With change animations off, a row whose content updates is redrawn in place instead of
    // cross-fading.
    defaultItemAnimator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(defaultItemAnimator);

    swipeRefreshLayout.setColorSchemeResources(R.color.logo_progress);
    // On a fresh start pull-to-refresh is disabled. After recreation the enabled flag is left
    // alone and only the saved scroll state is read.
    if (savedInstanceState == null) {
      enableSwipeRefresh(false);
    } else {
      recyclerViewState = savedInstanceState.getParcelable(SIS_RECYCLERVIEW_STATE);
    }

    requestListLayout.setContentView(recyclerView);
    // The layout starts in its empty state until the presenter supplies content.
    requestListLayout.showEmpty();

    // Called last, so every view the presenter might touch already exists.
    presenter.init(workspaceId);
  }

  private void enableSwipeRefresh(boolean isEnabled) {
    swipeRefreshLayout.setEnabled(isEnabled);
  }

  @Override
  public Snackbar showSnackbar(String text, String buttonText, View.OnClickListener onClickListener) {
    // Snackbars are anchored to the host's coordinator layout, not to this fragment's own view.
    return showSnackbarInternal(text, buttonText, onClickListener, activityListener.getCoordinatorLayout());
  }

  @Override
  public Snackbar showIndefiniteSnackbar(String text, String buttonText, View.OnClickListener onClickListener) {
    return showIndefiniteSnackbarInternal(text, buttonText, onClickListener, activityListener.getCoordinatorLayout());
  }

  @Override
  public void startAuthActivity(Intent intent) {
    activityListener.startAuthActivity(intent);
  }

  public interface RequestListListener {

    CoordinatorLayout getCoordinatorLayout();

    ActionBar getSupportActionBar();

    void startAuthActivity(Intent intent);
  }

  @Override
  public void renderWorkspace(Workspace workspace) {
    IconHelper.loadWorkspaceIconIntoActionBar(getActivity(), workspace, activityListener.getSupportActionBar());
  }
}
