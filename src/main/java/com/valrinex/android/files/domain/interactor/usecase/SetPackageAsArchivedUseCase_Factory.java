/*
 * Creates SetPackageAsArchivedUseCase instances for Dagger from five providers: execution
 * scheduler, observing scheduler, Android Context, Credentials and PackageRepository. The factory
 * holds only the providers. get resolves all five through provideInstance and returns a new use
 * case every time. create builds the factory from providers, and newSetPackageAsArchivedUseCase
 * constructs a use case from values that are already resolved.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.content.Context;

import com.valrinex.android.files.data.entity.Credentials;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetPackageAsArchivedUseCase_Factory implements Factory<SetPackageAsArchivedUseCase> {

    /**
     * The two Scheduler providers share a type, so only position separates them; the first must
     * yield the io scheduler that runs the database write.
     */
    private final Provider<Scheduler> executionSchedulerProvider;

    private final Provider<Scheduler> observingSchedulerProvider;

    private final Provider<Context> contextProvider;

    /**
     * Each new use case keeps whatever Credentials the provider returns at the time of get, and
     * build checks that object's type and account.
     */
    private final Provider<Credentials> credentialsProvider;

    private final Provider<PackageRepository> packageRepositoryProvider;

    public SetPackageAsArchivedUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
                                               Provider<Scheduler> observingSchedulerProvider,
                                               Provider<Context> contextProvider,
                                               Provider<Credentials> credentialsProvider,
                                               Provider<PackageRepository> packageRepositoryProvider) {
        this.executionSchedulerProvider = executionSchedulerProvider;
        this.observingSchedulerProvider = observingSchedulerProvider;
        this.contextProvider = contextProvider;
        this.credentialsProvider = credentialsProvider;
        this.packageRepositoryProvider = packageRepositoryProvider;
    }

    @Override
    public SetPackageAsArchivedUseCase get() {
        // All five providers are read in constructor order. A provider that throws stops
        // construction, and the exception reaches the caller of get.
        return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, packageRepositoryProvider);
    }

    public static SetPackageAsArchivedUseCase provideInstance(Provider<Scheduler> executionSchedulerProvider,
                                                              Provider<Scheduler> observingSchedulerProvider,
                                                              Provider<Context> contextProvider,
                                                              Provider<Credentials> credentialsProvider,
                                                              Provider<PackageRepository> packageRepositoryProvider) {
        return new SetPackageAsArchivedUseCase(
                executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), credentialsProvider.get(), packageRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static SetPackageAsArchivedUseCase_Factory create(Provider<Scheduler> executionSchedulerProvider,
                                                             Provider<Scheduler> observingSchedulerProvider,
                                                             Provider<Context> contextProvider,
                                                             Provider<Credentials> credentialsProvider,
                                                             Provider<PackageRepository> packageRepositoryProvider) {
        return new SetPackageAsArchivedUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider, credentialsProvider, packageRepositoryProvider);
    }

    /**
     * For callers that already hold the dependencies; the argument order must match the use case
     * constructor exactly.
     */
    public static SetPackageAsArchivedUseCase newSetPackageAsArchivedUseCase(
            Scheduler executionScheduler, Scheduler observingScheduler, Context context, Credentials credentials, PackageRepository packageRepository) {
        return new SetPackageAsArchivedUseCase(executionScheduler, observingScheduler, context, credentials, packageRepository);
    }
}
