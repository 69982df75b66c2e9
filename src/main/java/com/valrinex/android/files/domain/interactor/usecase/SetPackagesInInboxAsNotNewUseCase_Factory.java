/*
 * Supplies SetPackagesInInboxAsNotNewUseCase to Dagger from five providers: two schedulers, the
 * context, the package repository and the account. get() resolves each provider through
 * provideInstance and builds a new use case every call. create produces a factory that holds the
 * providers, and newSetPackagesInInboxAsNotNewUseCase builds from resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetPackagesInInboxAsNotNewUseCase_Factory implements Factory<SetPackagesInInboxAsNotNewUseCase> {
  /**
   * The providers are kept unresolved, so each get() can receive whatever instances the providers
   * yield at that moment.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<Account> accountProvider;

  /**
   * Argument order must match the constructor order used in provideInstance, or the two same-typed
   * Scheduler providers would end up swapped without any compile error.
   */
  public SetPackagesInInboxAsNotNewUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Account> accountProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SetPackagesInInboxAsNotNewUseCase get() {
    // Delegates to the static builder, so instance creation lives in one place.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, packageRepositoryProvider, accountProvider);
  }

  public static SetPackagesInInboxAsNotNewUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Account> accountProvider) {
    // Each provider is called exactly once per build. The Account is fetched here and stored in
    // the use case for later broadcasts.
    return new SetPackagesInInboxAsNotNewUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), packageRepositoryProvider.get(), accountProvider.get());
  }

  public static SetPackagesInInboxAsNotNewUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<Account> accountProvider) {
    // Creating the factory calls no provider, so dependencies stay lazy until get().
    return new SetPackagesInInboxAsNotNewUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, packageRepositoryProvider, accountProvider);
  }

  public static SetPackagesInInboxAsNotNewUseCase newSetPackagesInInboxAsNotNewUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      PackageRepository packageRepository,
      Account account) {
    // Lets callers that already hold values construct the use case without any providers.
    return new SetPackagesInInboxAsNotNewUseCase(executionScheduler, observingScheduler, context, packageRepository, account);
  }
}
