/*
 * Provides SetPackageAsNotNewUseCase instances for Dagger from six providers: execution scheduler,
 * observing scheduler, Context, Account, PackageRepository and NotificationsHelper. get resolves
 * them all through provideInstance and returns a new use case on each call. create wraps providers
 * into a factory. newSetPackageAsNotNewUseCase builds a use case directly from objects the caller
 * already holds.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SetPackageAsNotNewUseCase_Factory implements Factory<SetPackageAsNotNewUseCase> {

    /**
     * This provider has the same type as the observing scheduler provider, so position alone
     * decides which is which; this one must supply the io scheduler.
     */
    private final Provider<Scheduler> executionSchedulerProvider;

    private final Provider<Scheduler> observingSchedulerProvider;

    /**
     * Supplies the Context the use case uses to send its ordered broadcast.
     */
    private final Provider<Context> contextProvider;

    /**
     * Each new use case keeps the Account returned here, and that account's name goes into every
     * broadcast the instance sends.
     */
    private final Provider<Account> accountProvider;

    private final Provider<PackageRepository> packageRepositoryProvider;

    /**
     * Gives the helper that cancels a package's notification after a successful update.
     */
    private final Provider<NotificationsHelper> notificationsHelperProvider;

    public SetPackageAsNotNewUseCase_Factory(Provider<Scheduler> executionSchedulerProvider,
                                             Provider<Scheduler> observingSchedulerProvider,
                                             Provider<Context> contextProvider, Provider<Account> accountProvider,
                                             Provider<PackageRepository> packageRepositoryProvider,
                                             Provider<NotificationsHelper> notificationsHelperProvider) {
        this.executionSchedulerProvider = executionSchedulerProvider;
        this.observingSchedulerProvider = observingSchedulerProvider;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.packageRepositoryProvider = packageRepositoryProvider;
        this.notificationsHelperProvider = notificationsHelperProvider;
    }

    @Override
    public SetPackageAsNotNewUseCase get() {
        // Resolves all six providers in constructor order, and an exception from any provider
        // aborts construction and reaches the caller. Each call yields a distinct use case, though
        // the dependencies inside may be shared if their providers are scoped.
        return provideInstance(executionSchedulerProvider, observingSchedulerProvider, contextProvider, accountProvider, packageRepositoryProvider, notificationsHelperProvider);
    }

    public static SetPackageAsNotNewUseCase provideInstance(Provider<Scheduler> executionSchedulerProvider,
                                                            Provider<Scheduler> observingSchedulerProvider,
                                                            Provider<Context> contextProvider, Provider<Account> accountProvider,
                                                            Provider<PackageRepository> packageRepositoryProvider,
                                                            Provider<NotificationsHelper> notificationsHelperProvider) {
        return new SetPackageAsNotNewUseCase(
                executionSchedulerProvider.get(), observingSchedulerProvider.get(), contextProvider.get(), accountProvider.get(),
                packageRepositoryProvider.get(), notificationsHelperProvider.get());
    }

    /**
     * Keeps the providers unresolved; nothing is fetched until get is called.
     */
    public static SetPackageAsNotNewUseCase_Factory create(Provider<Scheduler> executionSchedulerProvider,
                                                           Provider<Scheduler> observingSchedulerProvider,
                                                           Provider<Context> contextProvider, Provider<Account> accountProvider,
                                                           Provider<PackageRepository> packageRepositoryProvider,
                                                           Provider<NotificationsHelper> notificationsHelperProvider) {
        return new SetPackageAsNotNewUseCase_Factory(executionSchedulerProvider, observingSchedulerProvider, contextProvider,
                accountProvider, packageRepositoryProvider, notificationsHelperProvider);
    }

    /**
     * The argument order must match the use case constructor: the two schedulers first, then
     * Context, Account, repository and helper.
     */
    public static SetPackageAsNotNewUseCase newSetPackageAsNotNewUseCase(
            Scheduler executionScheduler, Scheduler observingScheduler, Context context, Account account,
            PackageRepository packageRepository, NotificationsHelper notificationsHelper) {
        return new SetPackageAsNotNewUseCase(executionScheduler, observingScheduler, context, account, packageRepository, notificationsHelper);
    }
}
