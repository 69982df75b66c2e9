/*
 * View contract that switches loading, content and error views on or off one by one, renders a
 * user, and receives an Intent when authentication is needed.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.content.Intent;

import com.valrinex.android.files.presentation.model.User;

public interface UserView extends BaseMainView {

  void showLoadingView(boolean show);

  void showContent(boolean show);

  void showErrorView(boolean show);

  void renderUser(User user);

  void onAuthenticationRequired(Intent intent);
}
