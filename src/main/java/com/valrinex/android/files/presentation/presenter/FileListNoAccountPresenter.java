/*
 * Presenter for the file list without an account; it has no state and init does nothing, so
 * behavior comes from BaseMainPresenter.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.presentation.ui.view.FileListNoAccountView;

import javax.inject.Inject;

public class FileListNoAccountPresenter extends BaseMainPresenter<FileListNoAccountView> {

  @Inject
  public FileListNoAccountPresenter() {
  }

  public void init() {
    // Nothing to do.
  }
}
