/*
 * Shows an empty-state screen with an action button for users who have no account, and passes the
 * button tap to the hosting activity as toSignIn. The host must implement
 * PackageListNoAccountListener, which is checked on attach. The stateful layout is bound in
 * onCreateView, then switched to its empty state and wired up in onActivityCreated. Only after
 * that is the presenter initialised.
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
import com.valrinex.android.files.presentation.presenter.PackageListNoAccountPresenter;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

public class PackageListNoAccountFragment extends BaseMainFragment<PackageListNoAccountPresenter> {

  @BindView(R.id.package_list_no_account_layout)
  StatefulLayout statefulLayout;
  private PackageListNoAccountListener activityListener;

  public static PackageListNoAccountFragment newInstance() {
    return new PackageListNoAccountFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Failing at attach time means activityListener is always set before any tap handler can call
    // it.
    if (context instanceof PackageListNoAccountListener) {
      activityListener = (PackageListNoAccountListener) context;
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
    View root = inflater.inflate(R.layout.fragment_package_list_no_account, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    statefulLayout.showEmpty();
    Button actionButton = ((Button) statefulLayout.findViewById(R.id.actionButton));
    // If the layout holds no view with this id, no tap handler is set and no error is raised.
    if (actionButton != null) {
      actionButton.setOnClickListener(v -> activityListener.toSignIn());
    }

    // Runs last, so the presenter starts only once the empty state and the button are in place.
    presenter.init();
  }

  /**
   * Callbacks the host activity supplies; toSignIn is the target of the empty-state button.
   */
  public interface PackageListNoAccountListener {

    CoordinatorLayout getCoordinatorLayout();

    void toSignIn();
  }
}
