/*
 * Supplies DeleteCompletedTransferUseCase objects to Dagger from four providers: two schedulers,
 * the transfer repository and the notifications helper. get() passes the stored providers to
 * provideInstance, which resolves each in constructor order and builds a new use case per call.
 * create() wraps providers in a factory, and newDeleteCompletedTransferUseCase builds directly
 * from resolved values.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteCompletedTransferUseCase_Factory implements Factory<DeleteCompletedTransferUseCase> {
  /**
   * The two scheduler providers share a type, so their order is the only thing telling execution
   * from observation. Keep that order aligned with the use case constructor.
   */
  private final Provider<Scheduler> executionSchedulerProvider;

  private final Provider<Scheduler> observingSchedulerProvider;

  private final Provider<TransferRepository> transferRepositoryProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * Only stores the providers; none of them is resolved until get() is called.
   */
  public DeleteCompletedTransferUseCase_Factory(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.observingSchedulerProvider = observingSchedulerProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  @Override
  public DeleteCompletedTransferUseCase get() {
    return provideInstance(executionSchedulerProvider, observingSchedulerProvider, transferRepositoryProvider, notificationsHelperProvider);
  }

  public static DeleteCompletedTransferUseCase provideInstance(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    // Makes one provider call per argument on every get(). Whether the helper or repository is
    // shared across use cases depends on their bindings.
    return new DeleteCompletedTransferUseCase(executionSchedulerProvider.get(), observingSchedulerProvider.get(), transferRepositoryProvider.get(), notificationsHelperProvider.get());
  }

  public static DeleteCompletedTransferUseCase_Factory create(
      Provider<Scheduler> executionSchedulerProvider,
      Provider<Scheduler> observingSchedulerProvider,
      Provider<TransferRepository> transferRepositoryProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new DeleteCompletedTransferUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, transferRepositoryProvider, notificationsHelperProvider);
  }

  public static DeleteCompletedTransferUseCase newDeleteCompletedTransferUseCase(
      Scheduler executionScheduler, Scheduler observingScheduler,
      TransferRepository transferRepository, NotificationsHelper notificationsHelper) {
    // Bypasses the providers; the arguments must follow the constructor order.
    return new DeleteCompletedTransferUseCase(executionScheduler, observingScheduler, transferRepository, notificationsHelper);
  }
}
