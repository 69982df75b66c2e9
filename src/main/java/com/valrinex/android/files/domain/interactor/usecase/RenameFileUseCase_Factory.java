/*
 * A Dagger factory that creates RenameFileUseCase from six providers matching its constructor,
 * including the credentials and node the use case keeps for its whole life. get routes through
 * provideInstance, which resolves each provider on every call and constructs a new use case.
 * create returns a factory over unresolved providers, and newRenameFileUseCase builds from values
 * already in hand.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.FileRepository;
import com.valrinex.android.files.presentation.model.Node;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RenameFileUseCase_Factory implements Factory<RenameFileUseCase> {
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  /**
   * Whichever Credentials and Node these providers return at get time are fixed into that use case
   * instance.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<Node> nodeProvider;

  /**
   * Stores the providers only; nothing is resolved until get.
   */
  public RenameFileUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<Node> nodeProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.nodeProvider = nodeProvider;
  }

  @Override
  public RenameFileUseCase get() {
    // Every call resolves the providers again and returns a separate use case.
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        fileRepositoryProvider,
        credentialsProvider,
        nodeProvider);
  }

  public static RenameFileUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<Node> nodeProvider) {
    // Arguments follow constructor order. The two Scheduler providers share a type, so swapping
    // them would still compile and exchange their roles.
    return new RenameFileUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        fileRepositoryProvider.get(),
        credentialsProvider.get(),
        nodeProvider.get());
  }

  /**
   * Static entry point returning a factory; no provider is called here.
   */
  public static RenameFileUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<Credentials> credentialsProvider,
      Provider<Node> nodeProvider) {
    return new RenameFileUseCase_Factory(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        fileRepositoryProvider,
        credentialsProvider,
        nodeProvider);
  }

  /**
   * Builds the use case straight from values, skipping the providers, for callers that already
   * hold the credentials and node.
   */
  public static RenameFileUseCase newRenameFileUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      FileRepository fileRepository,
      Credentials credentials,
      Node node) {
    return new RenameFileUseCase(
        executionScheduler,
        observingScheduler,
        context,
        fileRepository,
        credentials,
        node);
  }
}
