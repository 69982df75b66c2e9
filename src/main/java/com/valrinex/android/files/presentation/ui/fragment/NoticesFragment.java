/*
 * Notices screen. Once the host activity exists, it asks the presenter for the notices text and
 * shows the progress bar while waiting. It then puts either that text or a generic error message
 * into a single text view. The host activity must implement NoticesListener; its coordinator
 * layout is the parent of every snackbar this view shows, and its back handling serves the toolbar
 * home button.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.presenter.NoticesPresenter;
import com.valrinex.android.files.presentation.ui.view.NoticesView;

/**
 * Shows the third-party notices shipped with the app as one scrollable text.
 */
public class NoticesFragment extends BaseMainFragment<NoticesPresenter> implements NoticesView {

  /**
   * Set in onAttach and read whenever a snackbar is shown.
   */
  private NoticesListener activityListener;

  private TextView noticesText;
  private ProgressBar progressBar;

  /**
   * Takes no arguments, so nothing has to survive recreation; onActivityCreated loads the text
   * again.
   */
  public static NoticesFragment newInstance() {
    return new NoticesFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host without the listener fails at attach time instead of at the first snackbar.
    if (context instanceof NoticesListener) {
      activityListener = (NoticesListener) context;
    } else {
      throw new IllegalStateException("Activity must implement listener");
    }
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityComponent.class).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_notices, container, false);
    // Both views are kept for the loading and display callbacks, so those callbacks expect
    // onCreateView to have run.
    noticesText = root.findViewById(R.id.text1);
    progressBar = root.findViewById(R.id.progress_bar);
    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs after the view exists, so the callbacks can reach the progress bar and the text; it
    // runs again each time the activity is recreated.
    presenter.loadNotices();
  }

  @Override
  public boolean onMenuItemSelected(MenuItem item) {
    // The toolbar home button acts as back.
    if (item.getItemId() == android.R.id.home) {
      getActivity().onBackPressed();
      return true;
    }
    return super.onMenuItemSelected(item);
  }

  //<editor-fold desc="NoticesView">
  @Override
  public void showLoading(boolean show) {
    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void displayNotices(String notices) {
    // On errors the presenter passes null without calling showLoading(false), so the waiting
    // state ends here too.
    progressBar.setVisibility(View.GONE);
    noticesText.setText(notices != null ? notices : getString(R.string.unknown_error));
  }

  @Override
  public Snackbar showSnackbar(String text, String buttonText, View.OnClickListener onClickListener) {
    // The host's coordinator layout is used as the snackbar parent.
    return showSnackbarInternal(text, buttonText, onClickListener, activityListener.getCoordinatorLayout());
  }

  @Override
  public Snackbar showIndefiniteSnackbar(String text, String buttonText, View.OnClickListener onClickListener) {
    return showIndefiniteSnackbarInternal(text, buttonText, onClickListener, activityListener.getCoordinatorLayout());
  }
  //</editor-fold>

  /**
   * Must be implemented by the host activity; onAttach checks this.
   */
  public interface NoticesListener {
    CoordinatorLayout getCoordinatorLayout();
  }
}
