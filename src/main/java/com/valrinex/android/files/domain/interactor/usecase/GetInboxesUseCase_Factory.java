/*
 * Dagger Factory for GetInboxesUseCase, holding one Provider per constructor argument in the
 * constructor's order. get() builds a new use case on each call through provideInstance, reading
 * every Provider at that moment. create builds the factory from Providers, and
 * newGetInboxesUseCase builds the use case from plain values. No instance is cached, so any
 * scoping must come from the Providers or from the component around this factory.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetInboxesUseCase_Factory implements Factory<GetInboxesUseCase> {
  /**
   * Both scheduler Providers have the same type, so only their position tells them apart. The
   * first feeds the constructor's execution scheduler and the second its observing scheduler.
   */
  private final Provider<Scheduler> executionSchedulerProvider;
  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;
  private final Provider<DropboxRepository> dropboxRepositoryProvider;
  private final Provider<AccountPreferencesManager> accountPreferencesManagerProvider;
  /**
   * The use case does not store this factory itself. Its constructor passes it straight into a new
   * InboxEntityFullToInboxTransformer.
   */
  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetInboxesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.dropboxRepositoryProvider = dropboxRepositoryProvider;
    this.accountPreferencesManagerProvider = accountPreferencesManagerProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetInboxesUseCase get() {
    // Delegates, so get() and outside callers that hold Providers share one construction path.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        inboxRepositoryProvider,
        workspaceRepositoryProvider,
        dropboxRepositoryProvider,
        accountPreferencesManagerProvider,
        filesUrlFactoryProvider);
  }

  public static GetInboxesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Every Provider.get() runs once per new use case, in parameter order. A Provider that returns
    // a fresh object on each call gives each use case its own repository or preferences manager.
    return new GetInboxesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        inboxRepositoryProvider.get(),
        workspaceRepositoryProvider.get(),
        dropboxRepositoryProvider.get(),
        accountPreferencesManagerProvider.get(),
        filesUrlFactoryProvider.get());
  }

  public static GetInboxesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<DropboxRepository> dropboxRepositoryProvider,
      Provider<AccountPreferencesManager> accountPreferencesManagerProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Stores the Providers without reading them, so nothing is resolved until get() is called.
    return new GetInboxesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        inboxRepositoryProvider,
        workspaceRepositoryProvider,
        dropboxRepositoryProvider,
        accountPreferencesManagerProvider,
        filesUrlFactoryProvider);
  }

  public static GetInboxesUseCase newGetInboxesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      InboxRepository inboxRepository,
      WorkspaceRepository workspaceRepository,
      DropboxRepository dropboxRepository,
      AccountPreferencesManager accountPreferencesManager,
      FilesUrl.Factory filesUrlFactory) {
    // Argument order must match the constructor exactly. The two Scheduler parameters share a
    // type, so swapping them would still compile.
    return new GetInboxesUseCase(
        executionScheduler,
        observingScheduler,
        inboxRepository,
        workspaceRepository,
        dropboxRepository,
        accountPreferencesManager,
        filesUrlFactory);
  }
}
