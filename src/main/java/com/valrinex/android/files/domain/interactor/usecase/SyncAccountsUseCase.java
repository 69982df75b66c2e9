/*
 * Syncs every account that AccountRepository returns. For each account, it first resolves an
 * account-scoped set of dependencies through the application's account component. It then runs two
 * jobs together: one fetches the user from the network and stores the organization, the user and
 * an account update, and the other fetches workspaces, records a query timestamp and caches them.
 * flatMapCompletable merges the accounts, so their syncs also run concurrently, and the first
 * error from any of them ends the whole Completable. Params is Void and unused.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class SyncAccountsUseCase extends CompletableUseCase<Void> {

    private final Context context;

    private final AccountRepository accountRepository;

    @Inject
    public SyncAccountsUseCase(@Named("scheduler.io") Scheduler executionScheduler
            , @Named("scheduler.main_thread") Scheduler observingScheduler
            , Context context
            , AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
    }

    @Override
    protected Completable build(Void params) {
        // An empty account list emits nothing from fromIterable, so the Completable completes
        // without any network call.
        return this.accountRepository
                .getAccounts()
                .flatMapObservable(accounts -> Observable.fromIterable(accounts))
                .map(this::getAccountDependencies)
                .flatMapCompletable(this::syncAccount);
    }

    /**
     * mergeArray subscribes to both jobs at once. An error in either job disposes the other and
     * fails this account's sync.
     */
    private Completable syncAccount(AccountDependencies dependencies) {
        return Completable.mergeArray(getUserData(dependencies), getWorkspaces(dependencies));
    }

    private Completable getUserData(AccountDependencies d) {
        return d
                .userRepository
                .getNetSelf()
                .flatMapCompletable(userModel -> {
                    // The organization is saved only when it is non-null; otherwise complete()
                    // stands in, so the merge always has two sources. The user save runs before
                    // updateAccount because flatMap chains them, while the organization save runs
                    // alongside that chain.
                    return Completable.mergeArray(
                            userModel.organization() != null ? d.organizationRepository.saveOrganization(userModel.organization()).toCompletable() : Completable.complete(),
                            d
                                    .userRepository
                                    .saveDbUser(userModel)
                                    .flatMap(id -> this.accountRepository.updateAccount(d.account.name, userModel))
                                    .toCompletable());
                });
    }

    /**
     * The timestamp is set in doOnSuccess, so it is recorded only after the network fetch succeeds
     * and before caching. A later cache failure still leaves the new timestamp in place.
     */
    private Completable getWorkspaces(AccountDependencies d) {
        return d
                .workspaceRepository
                .getNetWorkspaces(true)
                .doOnSuccess(workspaceApiEntities -> d.accountPreferencesManager.setLastQueryWorkspacesTimestamp(System.currentTimeMillis()))
                .flatMap(userApiEntities -> d.workspaceRepository.cacheDbWorkspaces(userApiEntities, true))
                .toCompletable();
    }

    /**
     * Runs inside map, once for each account. Every account gets its own AccountDependencies,
     * filled by that account's component.
     */
    private AccountDependencies getAccountDependencies(Account account) {
        AccountDependencies d = new AccountDependencies();
        AsperaApplication
                .get(context)
                .DI()
                .getAccountComponent(account)
                .inject(d);
        return d;
    }

    /**
     * The fields are package-private and have no constructor parameters, so a members injector can
     * fill them after construction.
     */
    public static final class AccountDependencies {
        @Inject
        Account account;

        @Inject
        AccountPreferencesManager accountPreferencesManager;

        @Inject
        OrganizationRepository organizationRepository;

        @Inject
        UserRepository userRepository;

        @Inject
        WorkspaceRepository workspaceRepository;
    }
}
