/*
 * Looks up one Android Account by name by delegating to the AccountRepository, and yields a Single
 * of that account. Params carries the name, and build passes it through unchanged; matching, and
 * what happens when no account has that name, are up to the repository.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.support.annotation.NonNull;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class GetAccountUseCase extends SingleUseCase<Account, GetAccountUseCase.Params> {

    private final AccountRepository accountRepository;

    @Inject
    public GetAccountUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.accountRepository = accountRepository;
    }

    @Override
    protected Single<Account> build(Params params) {
        return accountRepository.getAccountWithName(params.accountName);
    }

    public static final class Params {

        private final String accountName;

        /**
         * The name is marked non-null and is passed on as given, with no trimming or case folding.
         */
        public Params(@NonNull String accountName) {
            this.accountName = accountName;
        }
    }

}
