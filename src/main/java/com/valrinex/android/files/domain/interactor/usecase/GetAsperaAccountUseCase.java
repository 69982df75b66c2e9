/*
 * Turns one injected Account into an AsperaAccount, using AccountToAsperaAccountTransformer with
 * the AccountManager and FilesUrl factory. The account is fixed when the use case is constructed,
 * so the Void parameter to build is ignored.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.AccountToAsperaAccountTransformer;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Given an account, convert it to an AsperaAccount.
 */
public class GetAsperaAccountUseCase extends SingleUseCase<AsperaAccount, Void> {

    private final Context context;
    private final AccountManager accountManager;
    private final FilesUrl.Factory filesUrlFactory;
    private final Account account;

    @Inject
    public GetAsperaAccountUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            AccountManager accountManager,
            Account account, FilesUrl.Factory filesUrlFactory) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountManager = accountManager;
        this.filesUrlFactory = filesUrlFactory;
        this.account = account;
    }

    @Override
    protected Single<AsperaAccount> build(Void v) {
        // Wrapping the account in Single.just puts the transform inside map, so it runs only on
        // subscription and any exception it throws comes out as an error of the Single rather than
        // being thrown to the caller.
        return Single.just(account).map(a -> AccountToAsperaAccountTransformer.transform(accountManager, filesUrlFactory, a));
    }
}
