/*
 * Builds LoadFileListUseCase instances for Dagger from seven providers: two schedulers,
 * credentials, an Android Context, the workspace and node repositories, and a FilesUrl.Factory.
 * create wraps the providers without resolving any of them. get then resolves all seven through
 * provideInstance and calls the constructor. newLoadFileListUseCase skips the providers and takes
 * ready values. Nothing is cached here, so each get yields a new use case.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Holds only providers, so the lifetime of each dependency is decided by the providers passed in,
 * not by this class.
 */
public final class LoadFileListUseCase_Factory implements Factory<LoadFileListUseCase> {
  /**
   * The execution and observing schedulers share the type Scheduler, so a swapped pair would still
   * compile; their order in every argument list here must match the use case constructor.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public LoadFileListUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<Context> contextProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.credentialsProvider = credentialsProvider;
    this.contextProvider = contextProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public LoadFileListUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        contextProvider,
        workspaceRepositoryProvider,
        nodeRepositoryProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Calls each provider's get once, left to right in argument order, and passes the results
   * straight to the constructor; a provider that throws stops construction before any use case
   * exists.
   */
  public static LoadFileListUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<Context> contextProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new LoadFileListUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        credentialsProvider.get(),
        contextProvider.get(),
        workspaceRepositoryProvider.get(),
        nodeRepositoryProvider.get(),
        filesUrlFactoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called on the returned factory.
   */
  public static LoadFileListUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Credentials> credentialsProvider,
      Provider<Context> contextProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new LoadFileListUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        credentialsProvider,
        contextProvider,
        workspaceRepositoryProvider,
        nodeRepositoryProvider,
        filesUrlFactoryProvider);
  }

  /**
   * Constructs directly from values already at hand, bypassing providers, with the same parameter
   * order as the constructor.
   */
  public static LoadFileListUseCase newLoadFileListUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Credentials credentials,
      Context context,
      WorkspaceRepository workspaceRepository,
      NodeRepository nodeRepository,
      FilesUrl.Factory filesUrlFactory) {
    return new LoadFileListUseCase(
        executionScheduler,
        observingScheduler,
        credentials,
        context,
        workspaceRepository,
        nodeRepository,
        filesUrlFactory);
  }
}
