/*
 * Lists all accounts as AsperaAccounts and, if an organization filter is given, keeps only those
 * in that organization and environment. build streams the repository's accounts one at a time. It
 * converts each one with a FilesUrl factory taken from that account's own DI component, filters
 * it, and collects the survivors into a list, which may be empty. Params carries the optional
 * organization and the environment it must match.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.AccountToAsperaAccountTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AsperaAccount;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class GetAsperaAccountsByOrganizationUseCase extends SingleUseCase<List<AsperaAccount>, GetAsperaAccountsByOrganizationUseCase.Params> {

    private final Context context;
    private final AccountManager accountManager;
    private final AccountRepository accountRepository;

    @Inject
    public GetAsperaAccountsByOrganizationUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            AccountManager accountManager,
            AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountManager = accountManager;
        this.accountRepository = accountRepository;
    }

    @Override
    protected Single<List<AsperaAccount>> build(Params params) {
        // Each account gets the FilesUrl factory from its own account component, not a shared one.
        return accountRepository
                .getAccounts()
                .flatMapObservable(Observable::fromIterable)
                .map(account -> AccountToAsperaAccountTransformer.transform(accountManager,
                        AsperaApplication.get(context).DI().getAccountComponent(account).getFilesUrlFactory(),
                        account))
                .filter(account -> params.organizationFilter == null || isSameOrganizationAndEnvironment(params, account))
                .toList();
    }

    private boolean isSameOrganizationAndEnvironment(Params params, AsperaAccount account) {
        // Only the filter is lowercased, using the default locale, so for "Example" the authDomain
        // must be exactly "example" to match.
        boolean sameOrganization = account.organization().authDomain().equals(params.organizationFilter.toLowerCase(Locale.getDefault()));
        NetModule.Environment environment = account.environment();
        NetModule.Environment filterEnvironment = params.environment;
        // Both the organization and the environment must match; the environments are compared by
        // identity.
        return sameOrganization && environment == filterEnvironment;
    }

    public static class Params {
        private final String organizationFilter;
        private final NetModule.Environment environment;

        /**
         * The organization may be null, meaning no filtering; the environment is marked non-null
         * but matters only when the organization is given.
         */
        public Params(@Nullable String organizationFilter, @NonNull NetModule.Environment environment) {
            this.organizationFilter = organizationFilter;
            this.environment = environment;
        }
    }
}
