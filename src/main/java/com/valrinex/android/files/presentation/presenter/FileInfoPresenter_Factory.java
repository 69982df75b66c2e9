/*
 * Creates FileInfoPresenter instances for Dagger from one LoadFileInfoUseCase provider. get()
 * calls provideInstance, which reads the provider once and builds a new presenter each time;
 * create wraps a provider, and newFileInfoPresenter takes a ready use case.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.usecase.LoadFileInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileInfoPresenter_Factory implements Factory<FileInfoPresenter> {
  private final Provider<LoadFileInfoUseCase> loadFileInfoUseCaseProvider;

  public FileInfoPresenter_Factory(Provider<LoadFileInfoUseCase> loadFileInfoUseCaseProvider) {
    this.loadFileInfoUseCaseProvider = loadFileInfoUseCaseProvider;
  }

  @Override
  public FileInfoPresenter get() {
    return provideInstance(loadFileInfoUseCaseProvider);
  }

  /**
   * The provider is read on every call, so each presenter receives whatever instance the provider
   * returns at that point.
   */
  public static FileInfoPresenter provideInstance(
      Provider<LoadFileInfoUseCase> loadFileInfoUseCaseProvider) {
    return new FileInfoPresenter(loadFileInfoUseCaseProvider.get());
  }

  public static FileInfoPresenter_Factory create(
      Provider<LoadFileInfoUseCase> loadFileInfoUseCaseProvider) {
    return new FileInfoPresenter_Factory(loadFileInfoUseCaseProvider);
  }

  public static FileInfoPresenter newFileInfoPresenter(
      LoadFileInfoUseCase loadFileInfoUseCase) {
    return new FileInfoPresenter(loadFileInfoUseCase);
  }
}
