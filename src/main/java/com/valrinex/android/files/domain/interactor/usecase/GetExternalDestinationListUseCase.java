/*
 * Lists, for each account on the device, the workspaces that can serve as an external destination,
 * with one inner list per account. build gets the accounts from AccountRepository and flattens
 * them into a stream. For each account it resolves per-account Dependencies from that account's
 * injection component, converts the Account to an AsperaAccount, loads its database workspaces,
 * filters them by the requested ExternalDestinationType, and pairs each kept workspace with the
 * account. Because flatMapSingle merges the per-account results, the outer list is not guaranteed
 * to follow account order.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.AccountToAsperaAccountTransformer;
import com.valrinex.android.files.domain.mapper.WorkspaceEntityToWorkspaceTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.model.DestinationExternal;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Returns the list of workspaces accessible from this device.
 */
public class GetExternalDestinationListUseCase extends SingleUseCase<List<List<DestinationExternal>>, GetExternalDestinationListUseCase.Params> {

    private final Context context;
    private final AccountRepository accountRepository;
    /**
     * Used only to read account data while each Account is converted into an AsperaAccount.
     */
    private final AccountManager accountManager;

    @Inject
    public GetExternalDestinationListUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                             @Named("scheduler.main_thread") Scheduler observingScheduler,
                                             Context context,
                                             AccountRepository accountRepository,
                                             AccountManager accountManager) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
        this.accountManager = accountManager;
    }

    @Override
    protected Single<List<List<DestinationExternal>>> build(final Params params) {
        // toList gathers one inner list per account. An account with no valid workspaces still
        // adds an empty list, and with no accounts the outer list is empty.
        return getWorkspacesForAccounts(params)
                .toList();
    }

    private Observable<List<DestinationExternal>> getWorkspacesForAccounts(final Params params) {
        return accountRepository.getAccounts()
                .flatMapObservable(new Function<List<Account>, ObservableSource<Account>>() {
                    @Override
                    public ObservableSource<Account> apply(List<Account> accounts) {
                        return Observable.fromIterable(accounts);
                    }
                })
                .flatMapSingle(new Function<Account, SingleSource<List<DestinationExternal>>>() {
                    @Override
                    public SingleSource<List<DestinationExternal>> apply(Account account) {
                        return getWorkspacesForAccount(params, account);
                    }
                });
    }

    /**
     * Dependencies are resolved once per account, when flatMapSingle hands this account over. The
     * same instance feeds both the account conversion and the workspace query, so both use this
     * account's FilesUrl factory.
     */
    private Single<List<DestinationExternal>> getWorkspacesForAccount(final Params params, final Account account) {
        final Dependencies dependencies = getDependencies(account);
        return Single.just(account)
                .map(new Function<Account, AsperaAccount>() {
                    @Override
                    public AsperaAccount apply(Account account) {
                        return AccountToAsperaAccountTransformer.transform(accountManager, dependencies.filesUrlFactory, account);
                    }
                })
                .flatMap(new Function<AsperaAccount, SingleSource<List<DestinationExternal>>>() {
                    @Override
                    public SingleSource<List<DestinationExternal>> apply(final AsperaAccount asperaAccount) {
                        // The repository here is the one injected from this account's component,
                        // and every account is queried with the same true flag.
                        return dependencies.workspaceRepository.getDbWorkspaces(true)
                                .map(new WorkspaceEntityToWorkspaceTransformer(dependencies.filesUrlFactory)::transform)
                                .flatMapObservable(Observable::fromIterable)
                                .filter(new Predicate<Workspace>() {
                                    @Override
                                    public boolean test(Workspace workspace) {
                                        return isValidWorkspaceForType(params, workspace);
                                    }
                                })
                                .map(new Function<Workspace, DestinationExternal>() {
                                    @Override
                                    public DestinationExternal apply(Workspace workspace) {
                                        return DestinationExternal.create(asperaAccount, workspace);
                                    }
                                })
                                .toList();
                    }
                });
    }

    /**
     * PACKAGE_COMPOSE keeps every workspace, UPLOAD_TO_FOLDER keeps only workspaces that have both
     * a home file id and a home node id, and any other type, including null, rejects them all.
     * Example: a workspace with homeFileId set but homeNodeId null passes in PACKAGE_COMPOSE but
     * is dropped in UPLOAD_TO_FOLDER.
     */
    private boolean isValidWorkspaceForType(Params params, Workspace workspace) {
        if (params.type == ExternalDestinationType.PACKAGE_COMPOSE) {
            // Display all workspaces in "Package Compose" mode.
            return true;
        } else {
            return params.type == ExternalDestinationType.UPLOAD_TO_FOLDER
                    && workspace.homeFileId() != null
                    && workspace.homeNodeId() != null;
        }
    }

    /**
     * Looks up the account-specific component through the application and injects its two fields
     * into a new instance. Being protected, it can be overridden to supply Dependencies some other
     * way.
     */
    protected Dependencies getDependencies(Account account) {
        Dependencies result = new Dependencies();
        AsperaApplication.get(context).DI().getAccountComponent(account).inject(result);
        return result;
    }

    /**
     * Required parameter for this use case.
     */
    public static final class Params {
        /**
         * Selects the filter applied by isValidWorkspaceForType.
         */
        private final ExternalDestinationType type;

        /**
         * Constructor of this use case parameters.
         */
        public Params(@NonNull ExternalDestinationType type) {
            this.type = type;
        }
    }

    /**
     * Per-account dependencies, injected from the account's component when the use case is built.
     */
    public static final class Dependencies {
        /**
         * These fields are filled by field injection through the account component's inject call
         * in getDependencies, because their values depend on the account; they stay null until
         * that call runs.
         */
        @Inject WorkspaceRepository workspaceRepository;
        @Inject
        FilesUrl.Factory filesUrlFactory;
    }

    /**
     * Indicates where the data should be exported to in the external workspaces.
     */
    public enum ExternalDestinationType {
        PACKAGE_COMPOSE,    // just display the list of workspaces
        UPLOAD_TO_FOLDER    // exclude those that have no home folder
    }
}
