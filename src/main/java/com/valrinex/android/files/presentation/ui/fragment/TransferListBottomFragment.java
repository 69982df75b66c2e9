/*
 * Shows the live transfer queue inside the host's bottom sheet and turns header and row taps into
 * presenter calls. The presenter drives it through the TransferListBottomView methods: show and
 * hide toggle the root view, and status and item updates go straight to TransferListBottomAdapter.
 * Taps arrive as OnActionClickListener callbacks carrying adapter positions, and each position
 * becomes a Transfer before it reaches the presenter. The view starts hidden, and the adapter only
 * exists after onActivityCreated, so update callbacks rely on presenter.init being called from
 * there.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.model.Transfer;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.presenter.TransferListBottomPresenter;
import com.valrinex.android.files.presentation.ui.activity.BaseActivity;
import com.valrinex.android.files.presentation.ui.adapter.TransferListBottomAdapter;
import com.valrinex.android.files.presentation.ui.view.TransferListBottomView;

import java.util.List;

import javax.inject.Inject;

/**
 * The running transfer queue, shown in the host's bottom sheet: a summary header, then one row per
 * queued, running, paused or failed transfer, with pause, resume, retry and cancel. The fragment
 * view is hidden while the queue status is NONE.
 */
public class TransferListBottomFragment extends BaseFragment<TransferListBottomPresenter>
    implements TransferListBottomView, TransferListBottomAdapter.OnActionClickListener {

  /**
   * Package-private so the generated injector in this package can assign it.
   */
  @Inject
  Navigator navigator;

  /**
   * Found in onCreateView, but it gets its layout manager, animator and adapter only in
   * onActivityCreated.
   */
  private RecyclerView recyclerView;
  /**
   * Null until onActivityCreated, yet the update callbacks use it without a check.
   */
  private TransferListBottomAdapter adapter;

  public static TransferListBottomFragment newInstance() {
    return new TransferListBottomFragment();
  }

  @Override
  protected void injectActivityComponent() {
    // Hosted both by screens with an account and by screens without one, so the component type
    // of the host decides which graph injects this fragment.
    Object component = ((BaseActivity) getActivity()).getComponent();
    if (component instanceof SimpleActivityAccountComponent) {
      ((SimpleActivityAccountComponent) component).inject(this);
    } else {
      getComponent(SimpleActivityComponent.class).inject(this);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_transfer_list_bottom, container, false);
    recyclerView = root.findViewById(R.id.recycler_view);
    // Stays hidden until the presenter reports a status other than NONE.
    root.setVisibility(View.GONE);
    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    adapter = new TransferListBottomAdapter(getContext());
    adapter.setOnActionClickListener(this);

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
    // Progress updates rebind rows often; without change animations they redraw in place.
    defaultItemAnimator.setSupportsChangeAnimations(false);
    recyclerView.setItemAnimator(defaultItemAnimator);
    recyclerView.setAdapter(adapter);

    // Renders the current queue before the first onResume registers the queue listener.
    presenter.init();
  }

  //<editor-fold desc="TransferListBottomView">
  @Override
  public Context getViewContext() {
    return getContext();
  }

  @Override
  public void show() {
    // getView is null before onCreateView and after the view is destroyed, so a presenter call
    // that arrives then does nothing.
    if (getView() != null) {
      getView().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hide() {
    if (getView() != null) {
      getView().setVisibility(View.GONE);
      // Collapsing while hiding means the sheet reopens at its peek height the next time show
      // runs.
      BottomSheetBehavior behavior = getBottomSheetBehavior();
      if (behavior != null) {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    }
  }

  @Override
  public void onStatusUpdated(TransferQueueManager.Status status) {
    // Passed straight through; the adapter decides how the header reflects the status.
    adapter.updateStatus(status);
  }

  @Override
  public void onItemUpdated(Transfer transfer) {
    adapter.updateItem(transfer);
  }

  @Override
  public void onItemsUpdated(List<Transfer> transfers) {
    adapter.updateItems(transfers);
  }

  @Override
  public void showSettings() {
    // Runs only when the presenter calls it, for example after onActionSettings, so the presenter
    // decides whether settings opens.
    navigator.toGeneralSettings(getContext());
  }
  //</editor-fold>

  //<editor-fold desc="OnActionClickListener">
  @Override
  public void onHeaderClicked() {
    // The header toggles the sheet between its peek height and fully expanded.
    BottomSheetBehavior behavior = getBottomSheetBehavior();
    if (behavior != null) {
      // Any state other than expanded expands the sheet, including collapsed, dragging and
      // settling.
      if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      } else {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    }
  }

  @Override
  public void viewDownloads() {
    // Downloads are listed per account; the active account is the one the user is working in.
    Account account = AsperaApplication.get(getContext()).DI().getActiveAccount();
    // With no active account, the navigator receives null as the account name.
    navigator.toDownloadList(getContext(), account != null ? account.name : null);
  }

  @Override
  public void onItemActionResumeClicked(int position) {
    // The adapter maps the tapped position to its Transfer, so the presenter receives Transfer
    // objects, never positions.
    presenter.onItemActionResume(adapter.getTransfer(position));
  }

  @Override
  public void onItemActionPauseClicked(int position) {
    presenter.onItemActionPause(adapter.getTransfer(position));
  }

  @Override
  public void onItemActionRetryClicked(int position) {
    presenter.onItemActionRetry(adapter.getTransfer(position));
  }

  @Override
  public void onActionCancelClicked() {
    // The header actions carry no position and go to the presenter unchanged.
    presenter.onActionCancel();
  }

  @Override
  public void onActionSettingsClicked() {
    presenter.onActionSettings();
  }

  @Override
  public void onActionHideClicked() {
    presenter.onActionHide();
  }

  @Override
  public void onActionRetryClicked() {
    presenter.onActionRetry();
  }
  //</editor-fold>

  /**
   * The behavior of the bottom sheet the host put this fragment in, or null when the container is
   * not a bottom sheet of a CoordinatorLayout.
   */
  @Nullable
  private BottomSheetBehavior getBottomSheetBehavior() {
    // The parent of the fragment's root is the container the host placed it in, and the
    // container's CoordinatorLayout params carry the behavior. getView must be non-null here.
    View container = (View) getView().getParent();
    if (container != null && container.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.Behavior behavior =
          ((CoordinatorLayout.LayoutParams) container.getLayoutParams()).getBehavior();
      // A coordinator child with another behavior or none yields null, and callers then skip any
      // sheet change.
      if (behavior instanceof BottomSheetBehavior) {
        return (BottomSheetBehavior) behavior;
      }
    }
    return null;
  }
}
