/*
 * Builds SendOrganizationRemindersUseCase instances for Dagger from providers of the execution
 * scheduler, the observing scheduler and PrimaryRepository. The factory holds only these
 * providers, and each get call reads them and constructs a new use case. The static create builds
 * the factory from providers. newSendOrganizationRemindersUseCase builds a use case directly from
 * instances.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.PrimaryRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SendOrganizationRemindersUseCase_Factory implements Factory<SendOrganizationRemindersUseCase> {

    /**
     * Read once per get. The two Scheduler providers share a type, so swapping their positions
     * would still compile, but the use case would then receive the main-thread scheduler as its
     * execution scheduler.
     */
    private final Provider<Scheduler> executionSchedulerProvider;

    private final Provider<Scheduler> observingSchedulerProvider;

    private final Provider<PrimaryRepository> primaryRepositoryProvider;

    public SendOrganizationRemindersUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
                                                    Provider<Scheduler> observingSchedulerProvider,
                                                    Provider<PrimaryRepository> primaryRepositoryProvider) {
        this.executionSchedulerProvider = executionSchedulerProvider;
        this.observingSchedulerProvider = observingSchedulerProvider;
        this.primaryRepositoryProvider = primaryRepositoryProvider;
    }

    @Override
    public SendOrganizationRemindersUseCase get() {
        // Delegates to provideInstance, so the injected path and the static path construct the use
        // case the same way.
        return provideInstance(executionSchedulerProvider, observingSchedulerProvider, primaryRepositoryProvider);
    }

    public static SendOrganizationRemindersUseCase provideInstance(Provider<Scheduler> executionSchedulerProvider,
                                                                   Provider<Scheduler> observingSchedulerProvider,
                                                                   Provider<PrimaryRepository> primaryRepositoryProvider) {
        return new SendOrganizationRemindersUseCase(
                executionSchedulerProvider.get(), observingSchedulerProvider.get(), primaryRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static SendOrganizationRemindersUseCase_Factory create(Provider<Scheduler> executionSchedulerProvider,
                                                                  Provider<Scheduler> observingSchedulerProvider,
                                                                  Provider<PrimaryRepository> primaryRepositoryProvider) {
        return new SendOrganizationRemindersUseCase_Factory(executionSchedulerProvider,
                observingSchedulerProvider, primaryRepositoryProvider);
    }

    /**
     * Takes already resolved dependencies in constructor order: execution scheduler, then
     * observing scheduler, then repository.
     */
    public static SendOrganizationRemindersUseCase newSendOrganizationRemindersUseCase(
            Scheduler executionScheduler, Scheduler observingScheduler, PrimaryRepository primaryRepository) {
        return new SendOrganizationRemindersUseCase(executionScheduler, observingScheduler, primaryRepository);
    }

}
