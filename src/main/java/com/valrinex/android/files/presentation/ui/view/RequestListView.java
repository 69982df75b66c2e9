/*
 * View contract whose only own operation is rendering a Workspace model.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.Workspace;

public interface RequestListView extends BaseMainView {

  void renderWorkspace(Workspace workspace);
}
