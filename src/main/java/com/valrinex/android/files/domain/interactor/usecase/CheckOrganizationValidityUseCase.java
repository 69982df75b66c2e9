/*
 * Checks through PrimaryRepository whether an organization exists for a given network environment,
 * returning the outcome as a Completable. The io and main-thread schedulers are only handed on to
 * the CompletableUseCase superclass.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.NonNull;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.internal.di.module.NetModule;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class CheckOrganizationValidityUseCase
        extends CompletableUseCase<CheckOrganizationValidityUseCase.Params> {

    private final PrimaryRepository primaryRepository;

    @Inject
    public CheckOrganizationValidityUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            PrimaryRepository primaryRepository) {
        super(executionScheduler, observingScheduler);
        this.primaryRepository = primaryRepository;
    }

    @Override
    protected Completable build(@NonNull Params params) {
        // The repository takes the environment first and the name second, the reverse of the
        // Params constructor's order.
        return primaryRepository.checkNetOrganizationExists(params.environment, params.organizationName);
    }

    public static final class Params {

        private final String organizationName;
        private final NetModule.Environment environment;

        /**
         * Nothing is checked here; values are stored as passed and read directly by build, which
         * the enclosing class may do despite the private fields.
         */
        public Params(@NonNull String organizationName, @NonNull NetModule.Environment environment) {
            this.organizationName = organizationName;
            this.environment = environment;
        }
    }

}
