/*
 * Chains three steps on the io scheduler. It looks the account up by name, then builds that
 * account's DI component and injects a throwaway CleanupDeletedAccountsUseCase.AccountDependencies
 * from it, and only then removes the account through the repository. If the lookup fails, nothing
 * is injected or removed and that error is emitted.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Removes the named account from the device and emits the removed account. The account's data is
 * left to CleanupDeletedAccountsUseCase, which finds its database and preferences by names that
 * the account's component resolves from the account's data: they are resolved here first, while
 * the account still exists.
 */
public class DeleteAccountUseCase extends SingleUseCase<Account, DeleteAccountUseCase.Params> {

    private final Context context;
    private final AccountRepository accountRepository;

    @Inject
    public DeleteAccountUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                @Named("scheduler.main_thread") Scheduler observingScheduler,
                                Context context,
                                AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
    }

    @Override
    protected Single<Account> build(Params params) {
        // doOnSuccess runs before flatMap, so the component is built while the account is still
        // present. The injected holder is not kept. The removal asks for the account by name
        // again, and its result, not the looked-up account, is what the Single emits.
        return accountRepository.getAccountWithName(params.accountName)
                .doOnSuccess(account -> AsperaApplication.get(context).DI().getAccountComponent(account)
                        .inject(new CleanupDeletedAccountsUseCase.AccountDependencies()))
                .flatMap(account -> accountRepository.removeAccount(params.accountName));
    }

    public static final class Params {
        private final String accountName;

        public Params(String accountName) {
            this.accountName = accountName;
        }
    }
}
