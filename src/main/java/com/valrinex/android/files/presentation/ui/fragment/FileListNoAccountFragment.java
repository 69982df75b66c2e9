/*
 * Shows the empty state of a stateful layout to users without an account and sends its action
 * button to the host activity's sign-in. The host must implement FileListNoAccountListener, which
 * onAttach checks. The view is inflated and bound in onCreateView. Once the activity exists, the
 * empty state is shown, the button is wired and the presenter is initialised. Dependencies come
 * from the activity's account component.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityAccountComponent;
import com.valrinex.android.files.presentation.presenter.FileListNoAccountPresenter;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

public class FileListNoAccountFragment extends BaseMainFragment<FileListNoAccountPresenter> {
  @BindView(R.id.file_list_no_account_layout)
  StatefulLayout statefulLayout;

  /**
   * Set in onAttach; the button's click handler relies on it being non-null.
   */
  private FileListNoAccountListener activityListener;
  public static FileListNoAccountFragment newInstance() {
    return new FileListNoAccountFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener fails at attach time, not later on the first
    // click.
    if (context instanceof FileListNoAccountListener) {
      activityListener = (FileListNoAccountListener) context;
    } else {
      throw new IllegalStateException("Activity must implement listener");
    }
  }

  @Override
  protected void injectActivityComponent() {
    getComponent(SimpleActivityAccountComponent.class).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_file_list_no_account, container, false);
    ButterKnife.bind(this, fragmentView);

    return fragmentView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // showEmpty runs before the lookup because the button is searched for inside the stateful
    // layout's current content.
    statefulLayout.showEmpty();
    Button actionButton = (Button) statefulLayout.findViewById(R.id.actionButton);
    // If the empty view has no view with this id, no click handler is set and the screen offers no
    // sign-in action.
    if (actionButton != null) {
      actionButton.setOnClickListener((view) -> activityListener.toSignIn());
    }

    // Runs after view setup, when injection has already filled presenter.
    presenter.init();
  }

  /**
   * Contract the host activity must meet; only toSignIn is called in this fragment.
   */
  public interface FileListNoAccountListener {
    CoordinatorLayout getCoordinatorLayout();

    void toSignIn();
  }
}
