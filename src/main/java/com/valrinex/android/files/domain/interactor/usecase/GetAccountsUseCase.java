/*
 * Fetches every account known to the AccountRepository as a single list. The use case needs no
 * input, so its parameter type is Void and build ignores the argument; callers may pass null.
 * Filtering, ordering and the empty case are left to the repository.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetAccountsUseCase extends SingleUseCase<List<Account>, Void> {

    private final AccountRepository accountRepository;

    @Inject
    public GetAccountsUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.accountRepository = accountRepository;
    }

    @Override
    protected Single<List<Account>> build(Void v) {
        // The repository Single is returned unchanged.
        return accountRepository.getAccounts();
    }
}
