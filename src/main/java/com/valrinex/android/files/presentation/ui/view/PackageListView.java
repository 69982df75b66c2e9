/*
 * Contract a package-list screen implements so that other code can drive it. It covers loading,
 * content, empty and error states, refreshing, the drawer and action bar icon, the selected inbox
 * and workspace, rendering packages, and switching load-more paging and swipe refresh on or off.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.content.Context;

import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Workspace;

import java.util.List;

public interface PackageListView extends BaseMainView {

  @Override
  Context getViewContext();

  void showLoading();

  void showContent();

  void showRefreshing(boolean refreshing);

  void showEmpty();

  void showInvalidWorkspaceError();

  void showNoWorkspaceError();

  void showGenericError();

  void showMessage(String message);

  void openDrawer();

  void resetActionBarIcon();

  void setPackageListAdapterAttributes(Inbox.Type inboxType);

  void setSelectedInbox(Inbox inbox);

  /**
   * Package is written fully qualified because, without an import, the simple name would resolve
   * to java.lang.Package.
   */
  void renderPackageList(List<com.valrinex.android.files.presentation.model.Package> packages);

  void renderWorkspace(Workspace workspace);

  void enableLoadMore(boolean enable);

  void finishInfiniteScrollLoad();

  void enableSwipeRefresh(boolean enable);
}
