/*
 * A single shared factory is returned by create(); get() and both static methods each build a new
 * presenter with its no-argument constructor, so no two calls ever return the same presenter
 * instance.
 */
package com.valrinex.android.files.presentation.presenter;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link FileListNoAccountPresenter}.
 */
public final class FileListNoAccountPresenter_Factory implements Factory<FileListNoAccountPresenter> {
  private static final FileListNoAccountPresenter_Factory INSTANCE = new FileListNoAccountPresenter_Factory();

  @Override
  public FileListNoAccountPresenter get() {
    return provideInstance();
  }

  public static FileListNoAccountPresenter provideInstance() {
    return new FileListNoAccountPresenter();
  }

  public static FileListNoAccountPresenter_Factory create() {
    return INSTANCE;
  }

  public static FileListNoAccountPresenter newFileListNoAccountPresenter() {
    return new FileListNoAccountPresenter();
  }
}
