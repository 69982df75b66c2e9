/*
 * Supplies SetPackageAsDeletedUseCase instances for Dagger. It keeps providers for the execution
 * scheduler, observing scheduler, Context, Credentials and PackageRepository. Each call to get
 * turns them into a new use case through provideInstance. create builds the factory around
 * providers. newSetPackageAsDeletedUseCase constructs a use case straight from resolved objects,
 * without any providers.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetPackageAsDeletedUseCase_Factory implements Factory<SetPackageAsDeletedUseCase> {

    /**
     * The execution and observing scheduler providers have the same type, so the compiler cannot
     * catch them being swapped; the first one must give the io scheduler.
     */
    private final Provider<Scheduler> executionSchedulerProvider;

    private final Provider<Scheduler> observingSchedulerProvider;

    /**
     * The Context obtained here is the one the use case later passes when it starts the sync
     * service.
     */
    private final Provider<Context> contextProvider;

    /**
     * Each get captures the Credentials instance the provider returns at that time. The use case
     * checks its type and account only when build runs.
     */
    private final Provider<Credentials> credentialsProvider;

    private final Provider<PackageRepository> packageRepositoryProvider;

    public SetPackageAsDeletedUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
                                              Provider<Scheduler> observingSchedulerProvider,
                                              Provider<Context> contextProvider, Provider<Credentials> credentialsProvider,
                                              Provider<PackageRepository> packageRepositoryProvider) {
        this.executionSchedulerProvider = executionSchedulerProvider;
        this.observingSchedulerProvider = observingSchedulerProvider;
        this.contextProvider = contextProvider;
        this.credentialsProvider = credentialsProvider;
        this.packageRepositoryProvider = packageRepositoryProvider;
    }

    @Override
    public SetPackageAsDeletedUseCase get() {
        // Each call creates a fresh use case; whether dependencies are shared between calls
        // depends on the scope of each provider.
        return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, packageRepositoryProvider);
    }

    public static SetPackageAsDeletedUseCase provideInstance(Provider<Scheduler> executionSchedulerProvider,
                                                             Provider<Scheduler> observingSchedulerProvider,
                                                             Provider<Context> contextProvider, Provider<Credentials> credentialsProvider,
                                                             Provider<PackageRepository> packageRepositoryProvider) {
        return new SetPackageAsDeletedUseCase(
                executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), credentialsProvider.get(),
                packageRepositoryProvider.get());
    }

    /**
     * Stores the providers without resolving them.
     */
    public static SetPackageAsDeletedUseCase_Factory create(Provider<Scheduler> executionSchedulerProvider,
                                                            Provider<Scheduler> observingSchedulerProvider,
                                                            Provider<Context> contextProvider, Provider<Credentials> credentialsProvider,
                                                            Provider<PackageRepository> packageRepositoryProvider) {
        return new SetPackageAsDeletedUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider,
                credentialsProvider, packageRepositoryProvider);
    }

    /**
     * The argument order mirrors the use case constructor.
     */
    public static SetPackageAsDeletedUseCase newSetPackageAsDeletedUseCase(
            Scheduler executionScheduler, Scheduler observingScheduler, Context context, Credentials credentials,
            PackageRepository packageRepository) {
        return new SetPackageAsDeletedUseCase(executionScheduler, observingScheduler, context, credentials, packageRepository);
    }

}
