/*
 * Turns the repository's stream of account lists into a stream of AsperaAccount lists, passing the
 * io and main-thread schedulers on to ObservableUseCase.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.AccountToAsperaAccountTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.presentation.model.AsperaAccount;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetAsperaAccountsUseCase extends ObservableUseCase<List<AsperaAccount>, Void> {
    private final Context context;
    private final AccountRepository accountRepository;
    private final AccountManager accountManager;

    @Inject
    public GetAsperaAccountsUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                    @Named("scheduler.main_thread") Scheduler observingScheduler,
                                    Context context,
                                    AccountManager accountManager,
                                    AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
        this.accountManager = accountManager;
    }

    /**
     * The argument is ignored. For each list the repository emits, every account is converted with
     * the account manager and the files URL factory taken from that account's own DI component,
     * then gathered back into one list. An empty account list yields an empty list, and an
     * exception from the lookup or the transform ends the stream with an error. The inner
     * Observable is built from an in-memory list, so each inner Single completes during
     * subscription and output lists keep the repository's order.
     */
    @Override
    protected Observable<List<AsperaAccount>> build(Void unused) {
        return accountRepository.getAccountsAsStream()
                .flatMapSingle(accounts ->
                        Observable.fromIterable(accounts)
                                .map(account -> AccountToAsperaAccountTransformer.transform(accountManager,
                                        AsperaApplication.get(context).DI().getAccountComponent(account).getFilesUrlFactory(),
                                        account))
                                .toList());
    }

}
