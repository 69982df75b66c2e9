/*
 * Builds SetPackageAsReadUseCase instances for Dagger from seven providers, one for each
 * constructor argument. get() hands off to provideInstance, which asks every provider for a value
 * and passes the results in constructor order. create wraps a set of providers in a new factory,
 * and newSetPackageAsReadUseCase builds from values that are already resolved. Every call to get()
 * constructs a new use case, because the factory caches no result.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetPackageAsReadUseCase_Factory implements Factory<SetPackageAsReadUseCase> {
  /**
   * The fields hold providers rather than values, so dependencies are resolved on each get() and
   * not when the factory is created.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<PackageRepository> packageRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * Parameter order matches create and provideInstance. Both Scheduler providers share one type,
   * so swapping them would still compile but would swap the execution and observing schedulers.
   */
  public SetPackageAsReadUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  @Override
  public SetPackageAsReadUseCase get() {
    // Passes this factory's stored providers to the static builder, so both paths construct the
    // use case the same way.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, packageRepositoryProvider, inboxRepositoryProvider, notificationsHelperProvider);
  }

  public static SetPackageAsReadUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    // Java evaluates arguments left to right, so the providers are queried in constructor order:
    // the schedulers, then context, credentials, and the package, inbox and notifications
    // dependencies.
    return new SetPackageAsReadUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), credentialsProvider.get(), packageRepositoryProvider.get(), inboxRepositoryProvider.get(), notificationsHelperProvider.get());
  }

  /**
   * Only stores the providers. No provider is called until get() runs.
   */
  public static SetPackageAsReadUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<Credentials> credentialsProvider,
      Provider<PackageRepository> packageRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new SetPackageAsReadUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, packageRepositoryProvider, inboxRepositoryProvider, notificationsHelperProvider);
  }

  /**
   * Skips providers entirely and forwards ready values straight to the constructor, in the same
   * order.
   */
  public static SetPackageAsReadUseCase newSetPackageAsReadUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      Credentials credentials,
      PackageRepository packageRepository,
      InboxRepository inboxRepository,
      NotificationsHelper notificationsHelper) {
    return new SetPackageAsReadUseCase(executionScheduler, observingScheduler, context, credentials, packageRepository, inboxRepository, notificationsHelper);
  }
}
