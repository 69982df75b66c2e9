/*
 * Supplies ProcessTransferQueueUseCase instances for dependency injection from eleven providers:
 * two schedulers, three repositories, an Android Context, a Gson instance, analytics, a
 * notifications helper, Firebase Performance and the TransferQueueManager. The constructor only
 * stores the providers, and no dependency is resolved until get() runs. get() forwards to
 * provideInstance, which resolves each provider and calls the use case constructor, so every get()
 * yields a new use case. create() is the entry point that takes providers, and
 * newProcessTransferQueueUseCase() builds the use case directly from already resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.content.Context;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.DownloadRepository;
import com.valrinex.android.files.domain.repository.UrlTokenCredentialsRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.analytics.Analytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProcessTransferQueueUseCase_Factory implements Factory<ProcessTransferQueueUseCase> {
  /**
   * Unlike the pause and resume factories, whose first scheduler is the execution one, this
   * factory takes the observing scheduler first and a transfer scheduler second.
   */
  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<Scheduler> transferSchedulerProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  /**
   * The eleven parameters follow the use case constructor's order. The two Scheduler providers
   * share a type, so the compiler cannot catch them being passed in swapped positions.
   */
  public ProcessTransferQueueUseCase_Factory(
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Scheduler> transferSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<Analytics> analyticsProvider, Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // Fields are assigned without null checks, so a null provider only fails later, with a
    // NullPointerException when get() dereferences it.
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferSchedulerProvider = transferSchedulerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.urlTokenCredentialsRepositoryProvider = urlTokenCredentialsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public ProcessTransferQueueUseCase get() {
    // Pure delegation keeps one construction path shared by get() and by any code that calls
    // provideInstance directly with its own providers.
    return provideInstance(observingSchedulerProvider, transferSchedulerProvider, downloadRepositoryProvider, accountRepositoryProvider, urlTokenCredentialsRepositoryProvider, contextProvider, gsonProvider, analyticsProvider, notificationsHelperProvider, firebasePerformanceProvider, transferQueueManagerProvider);
  }

  /**
   * Static, so it holds no state of its own; given the same providers it behaves exactly like
   * get() on a factory built from them.
   */
  public static ProcessTransferQueueUseCase provideInstance(
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Scheduler> transferSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<Analytics> analyticsProvider, Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // Java evaluates these arguments left to right, so providers are asked in parameter order,
    // from the observing scheduler first to the transfer queue manager last. If one throws, the
    // later providers are never called and no use case is created.
    return new ProcessTransferQueueUseCase(observingSchedulerProvider.get(), transferSchedulerProvider.get(), downloadRepositoryProvider.get(), accountRepositoryProvider.get(), urlTokenCredentialsRepositoryProvider.get(), contextProvider.get(), gsonProvider.get(), analyticsProvider.get(), notificationsHelperProvider.get(), firebasePerformanceProvider.get(), transferQueueManagerProvider.get());
  }

  public static ProcessTransferQueueUseCase_Factory create(
      Provider<Scheduler> observingSchedulerProvider,
      Provider<Scheduler> transferSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UrlTokenCredentialsRepository> urlTokenCredentialsRepositoryProvider,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<Analytics> analyticsProvider, Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // Only wraps the providers and resolves nothing, deferring every dependency lookup until get()
    // is called.
    return new ProcessTransferQueueUseCase_Factory(observingSchedulerProvider, transferSchedulerProvider, downloadRepositoryProvider, accountRepositoryProvider, urlTokenCredentialsRepositoryProvider, contextProvider, gsonProvider, analyticsProvider, notificationsHelperProvider, firebasePerformanceProvider, transferQueueManagerProvider);
  }

  public static ProcessTransferQueueUseCase newProcessTransferQueueUseCase(
      Scheduler observingScheduler, Scheduler transferScheduler,
      DownloadRepository downloadRepository, AccountRepository accountRepository,
      UrlTokenCredentialsRepository urlTokenCredentialsRepository, Context context, Gson gson,
      Analytics analytics, NotificationsHelper notificationsHelper,
      FirebasePerformance firebasePerformance, TransferQueueManager transferQueueManager) {
    // Takes resolved values rather than providers, so no provider is consulted. The two schedulers
    // must still be passed observing first, then transfer.
    return new ProcessTransferQueueUseCase(observingScheduler, transferScheduler, downloadRepository, accountRepository, urlTokenCredentialsRepository, context, gson, analytics, notificationsHelper, firebasePerformance, transferQueueManager);
  }
}
