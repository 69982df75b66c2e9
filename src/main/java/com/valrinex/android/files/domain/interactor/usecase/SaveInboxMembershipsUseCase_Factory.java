/*
 * Supplies SaveInboxMembershipsUseCase instances to Dagger from three providers: an execution
 * scheduler, an observing scheduler and a DropboxRepository. create wraps the providers in a
 * factory, and get builds through them via provideInstance. newSaveInboxMembershipsUseCase builds
 * a use case straight from instances the caller already holds.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.DropboxRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SaveInboxMembershipsUseCase_Factory implements Factory<SaveInboxMembershipsUseCase> {

    /**
     * Both scheduler providers have the same type, so only argument position tells them apart;
     * this one must feed the io scheduler that runs the network calls.
     */
    private final Provider<Scheduler> executionSchedulerProvider;

    private final Provider<Scheduler> observingSchedulerProvider;

    private final Provider<DropboxRepository> dropboxRepositoryProvider;

    public SaveInboxMembershipsUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
                                               Provider<Scheduler> observingSchedulerProvider,
                                               Provider<DropboxRepository> dropboxRepositoryProvider) {
        this.executionSchedulerProvider = executionSchedulerProvider;
        this.observingSchedulerProvider = observingSchedulerProvider;
        this.dropboxRepositoryProvider = dropboxRepositoryProvider;
    }

    @Override
    public SaveInboxMembershipsUseCase get() {
        // Each call reads all three providers again and returns a new use case. Whether the
        // dependencies are shared between calls depends on the scope of each provider.
        return provideInstance(executionSchedulerProvider, observingSchedulerProvider, dropboxRepositoryProvider);
    }

    public static SaveInboxMembershipsUseCase provideInstance(Provider<Scheduler> executionSchedulerProvider,
                                                              Provider<Scheduler> observingSchedulerProvider,
                                                              Provider<DropboxRepository> dropboxRepositoryProvider) {
        return new SaveInboxMembershipsUseCase(
                executionSchedulerProvider.get(), observingSchedulerProvider.get(), dropboxRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static SaveInboxMembershipsUseCase_Factory create(Provider<Scheduler> executionSchedulerProvider,
                                                             Provider<Scheduler> observingSchedulerProvider,
                                                             Provider<DropboxRepository> dropboxRepositoryProvider) {
        return new SaveInboxMembershipsUseCase_Factory(executionSchedulerProvider,
                observingSchedulerProvider, dropboxRepositoryProvider);
    }

    /**
     * Skips providers entirely, for callers that already hold the dependencies; the arguments
     * follow the constructor order.
     */
    public static SaveInboxMembershipsUseCase newSaveInboxMembershipsUseCase(
            Scheduler executionScheduler, Scheduler observingScheduler, DropboxRepository dropboxRepository) {
        return new SaveInboxMembershipsUseCase(executionScheduler, observingScheduler, dropboxRepository);
    }

}
