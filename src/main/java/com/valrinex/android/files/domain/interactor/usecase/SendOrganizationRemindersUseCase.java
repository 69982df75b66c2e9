/*
 * Sends organization reminders for an email address by passing the Params values straight to
 * PrimaryRepository.sendNetOrganizationReminders. The use case adds no logic of its own beyond
 * receiving the io and main-thread schedulers for its superclass.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.internal.di.module.NetModule;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class SendOrganizationRemindersUseCase extends CompletableUseCase<SendOrganizationRemindersUseCase.Params> {

    private final PrimaryRepository primaryRepository;

    @Inject
    public SendOrganizationRemindersUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            PrimaryRepository primaryRepository) {
        super(executionScheduler, observingScheduler);
        this.primaryRepository = primaryRepository;
    }

    @Override
    protected Completable build(Params params) {
        // The environment goes first and the email second, the reverse of the Params constructor
        // order.
        return primaryRepository.sendNetOrganizationReminders(params.environment, params.email);
    }

    /**
     * Both values are kept as given with no checks, so a null email or environment reaches the
     * repository unchanged.
     */
    public static final class Params {
        private final String email;
        private final NetModule.Environment environment;

        public Params(String email, NetModule.Environment environment) {
            this.email = email;
            this.environment = environment;
        }
    }
}
