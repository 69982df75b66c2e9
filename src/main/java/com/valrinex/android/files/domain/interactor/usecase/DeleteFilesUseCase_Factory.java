/*
 * Builds DeleteFilesUseCase instances for Dagger from six providers: two schedulers, a Context, a
 * FileRepository, a Node and Credentials. get() hands off to provideInstance, which asks each
 * provider for a value at call time, so every call produces a new use case built from whatever the
 * providers return at that moment. create wraps the providers in a factory, and
 * newDeleteFilesUseCase skips providers and passes ready values straight to the constructor. In
 * every method the argument order must match the constructor: execution scheduler, observing
 * scheduler, context, repository, node, credentials.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteFilesUseCase_Factory implements Factory<DeleteFilesUseCase> {
  /**
   * The two Scheduler providers share a type, so only their position tells them apart; swapping
   * them would swap the scheduler the use case gets in each role.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<Node> nodeProvider;

  private final Provider<Credentials> credentialsProvider;

  public DeleteFilesUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Node> nodeProvider,
      Provider<Credentials> credentialsProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.nodeProvider = nodeProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public DeleteFilesUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        fileRepositoryProvider,
        nodeProvider,
        credentialsProvider);
  }

  /**
   * Calls get() on each provider once, in constructor order, and passes the results on; being
   * static, it can build the use case from providers without a factory instance.
   */
  public static DeleteFilesUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Node> nodeProvider,
      Provider<Credentials> credentialsProvider) {
    return new DeleteFilesUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        fileRepositoryProvider.get(),
        nodeProvider.get(),
        credentialsProvider.get());
  }

  public static DeleteFilesUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Node> nodeProvider,
      Provider<Credentials> credentialsProvider) {
    return new DeleteFilesUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        fileRepositoryProvider,
        nodeProvider,
        credentialsProvider);
  }

  /**
   * Builds the use case from values that are already resolved, with no provider lookups.
   */
  public static DeleteFilesUseCase newDeleteFilesUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      FileRepository fileRepository,
      Node node,
      Credentials credentials) {
    return new DeleteFilesUseCase(
        executionScheduler,
        observingScheduler,
        context,
        fileRepository,
        node,
        credentials);
  }
}
