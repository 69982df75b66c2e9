/*
 * View contract that renders destinations grouped as a list of lists and shows or hides an empty
 * view.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.DestinationExternal;

import java.util.List;

public interface SendToExternalView extends BaseMainView {

  void renderDestinationsExternal(List<List<DestinationExternal>> destinationExternals);

  void showEmptyView(boolean show);

  /**
   * Names two send modes; nothing in this interface reads them.
   */
  enum SendToExternalType {
    PACKAGE_COMPOSE,
    UPLOAD_TO_FOLDER
  }
}
