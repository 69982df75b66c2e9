/*
 * Binds the fragment's swipe-refresh layout and its stateful file-list layout from an inflated
 * view, and clears them again on unbind. The binding keeps its target from construction until
 * unbind. A second unbind throws IllegalStateException.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.ui.widget.StatefulLayout;

public class FileListFragment_ViewBinding implements Unbinder {
  private FileListFragment target;

  @UiThread
  public FileListFragment_ViewBinding(FileListFragment fileListFragment, View source) {
    this.target = fileListFragment;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // field name appears in that failure's message.
    fileListFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    fileListFragment.fileListLayout = Utils.findRequiredViewAsType(source, R.id.file_list_layout, "field 'fileListLayout'", StatefulLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListFragment fileListFragment = target;
    if (fileListFragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields so that a repeated unbind hits the null check above.
    target = null;

    fileListFragment.swipeRefreshLayout = null;
    fileListFragment.fileListLayout = null;
  }
}
