/*
 * Supplies GetContactAutoCompleteUseCase instances to Dagger, holding one Provider for each of the
 * six constructor arguments. create only stores the providers. get resolves all six through
 * provideInstance and constructs a fresh use case, and newGetContactAutoCompleteUseCase constructs
 * one from values the caller already has.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.domain.repository.ContactRepository;
import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class GetContactAutoCompleteUseCase_Factory implements Factory<GetContactAutoCompleteUseCase> {
  /**
   * Feeds the constructor parameter qualified scheduler.io; the next field has the same type and
   * feeds scheduler.main_thread, so the compiler cannot catch a swap.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  /**
   * The use case does not keep this URL factory itself; its constructor hands it to the contact
   * transformer it builds.
   */
  private final Provider<FilesUrl.Factory> filesUrlFactoryProvider;

  public GetContactAutoCompleteUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.contextProvider = contextProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.filesUrlFactoryProvider = filesUrlFactoryProvider;
  }

  @Override
  public GetContactAutoCompleteUseCase get() {
    // Each call builds a new use case, and with it a new PublishSubject, so query text pushed into
    // one instance's subject never reaches another.
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, contactRepositoryProvider, firebasePerformanceProvider, filesUrlFactoryProvider);
  }

  public static GetContactAutoCompleteUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    // Providers are resolved left to right in constructor order, and one that throws stops
    // construction before any later provider is asked.
    return new GetContactAutoCompleteUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), contactRepositoryProvider.get(), firebasePerformanceProvider.get(), filesUrlFactoryProvider.get());
  }

  public static GetContactAutoCompleteUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Context> contextProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<FilesUrl.Factory> filesUrlFactoryProvider) {
    return new GetContactAutoCompleteUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, contactRepositoryProvider, firebasePerformanceProvider, filesUrlFactoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all six values.
   */
  public static GetContactAutoCompleteUseCase newGetContactAutoCompleteUseCase(
      Scheduler executionScheduler,
      Scheduler observingScheduler,
      Context context,
      ContactRepository contactRepository,
      FirebasePerformance firebasePerformance,
      FilesUrl.Factory filesUrlFactory) {
    return new GetContactAutoCompleteUseCase(executionScheduler, observingScheduler, context, contactRepository, firebasePerformance, filesUrlFactory);
  }
}
