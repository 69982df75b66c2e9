/*
 * Supplies LoadFileInfoUseCase instances from one Provider per constructor argument: two
 * schedulers, the Android Context, the Credentials and the NodeRepository. get() hands the stored
 * providers to provideInstance, which resolves each one and calls the constructor. create() makes
 * a factory from providers, and the new... method constructs the use case from already resolved
 * values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.NodeRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoadFileInfoUseCase_Factory implements Factory<LoadFileInfoUseCase> {
  /**
   * Shares its type with the observing provider, so only the argument order below keeps the
   * execution and observation schedulers apart.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  /**
   * The resolved Credentials are fixed for the use case's lifetime; every node lookup later
   * switches on their type to choose the node component.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<NodeRepository> nodeRepositoryProvider;

  public LoadFileInfoUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
  }

  /**
   * Resolves all five providers again on every call, so each call builds a separate use case.
   */
  @Override
  public LoadFileInfoUseCase get() {
    return provideInstance(
        executionSchedulerProvider,
        observingSchedulerProvider,
        contextProvider,
        credentialsProvider,
        nodeRepositoryProvider);
  }

  /**
   * Arguments reach the constructor in its parameter order, each provider being queried once per
   * instance built.
   */
  public static LoadFileInfoUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    return new LoadFileInfoUseCase(
        executionSchedulerProvider.get(),
        observingSchedulerProvider.get(),
        contextProvider.get(),
        credentialsProvider.get(),
        nodeRepositoryProvider.get());
  }

  public static LoadFileInfoUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<NodeRepository> nodeRepositoryProvider) {
    return new LoadFileInfoUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, nodeRepositoryProvider);
  }

  /**
   * For callers that already hold resolved dependencies; no providers are involved.
   */
  public static LoadFileInfoUseCase newLoadFileInfoUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      Credentials credentials,
      NodeRepository nodeRepository) {
    return new LoadFileInfoUseCase(executionScheduler, observingScheduler, context, credentials, nodeRepository);
  }
}
