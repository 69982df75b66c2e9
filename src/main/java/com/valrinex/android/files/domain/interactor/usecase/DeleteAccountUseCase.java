package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Removes the named account from the device and emits the removed account.
 */
public class DeleteAccountUseCase extends SingleUseCase<Account, DeleteAccountUseCase.Params> {

    private final AccountRepository accountRepository;

    @Inject
    public DeleteAccountUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                @Named("scheduler.main_thread") Scheduler observingScheduler,
                                AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.accountRepository = accountRepository;
    }

    @Override
    protected Single<Account> build(Params params) {
        return accountRepository.removeAccount(params.accountName);
    }

    public static final class Params {
        private final String accountName;

        public Params(String accountName) {
            this.accountName = accountName;
        }
    }
}
