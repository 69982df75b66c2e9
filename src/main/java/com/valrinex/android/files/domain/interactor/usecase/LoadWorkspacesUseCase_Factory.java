/*
 * A Dagger factory for LoadWorkspacesUseCase, holding five providers that match its constructor
 * parameters. get goes through provideInstance, which resolves every provider on each call and
 * returns a new use case. create builds a factory from providers without resolving them.
 * newLoadWorkspacesUseCase builds from ready values and bypasses providers.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadWorkspacesUseCase_Factory implements Factory<LoadWorkspacesUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<AccountPreferencesManager> accountPreferencesManagerProvider;

  /**
   * The URL factory is passed through to the use case, which uses it only to build its workspace
   * transformer.
   */
  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  /**
   * Only keeps references; no provider is called until get.
   */
  public LoadWorkspacesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.accountPreferencesManagerProvider = accountPreferencesManagerProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public LoadWorkspacesUseCase get() {
    // Each call produces a separate use case with its own transformer, since provideInstance
    // always constructs a new one.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        workspaceRepositoryProvider,
        accountPreferencesManagerProvider,
        filesUrlFactoryProvider);
  }

  public static LoadWorkspacesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Providers are read in constructor order. The two Scheduler providers share a type, so mixing
    // them up would compile and swap execution with observing.
    return new LoadWorkspacesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        workspaceRepositoryProvider.get(),
        accountPreferencesManagerProvider.get(),
        filesUrlFactoryProvider.get());
  }

  /**
   * Returns an unresolved factory; every dependency stays lazy until get is called.
   */
  public static LoadWorkspacesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new LoadWorkspacesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        workspaceRepositoryProvider,
        accountPreferencesManagerProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Direct construction path that takes finished values and bypasses every provider.
   */
  public static LoadWorkspacesUseCase newLoadWorkspacesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      WorkspaceRepository workspaceRepository,
      AccountPreferencesManager accountPreferencesManager,
      FilesUrl.Factory filesUrlFactory) {
    return new LoadWorkspacesUseCase(
        executionScheduler,
        observingScheduler,
        workspaceRepository,
        accountPreferencesManager,
        filesUrlFactory);
  }
}
