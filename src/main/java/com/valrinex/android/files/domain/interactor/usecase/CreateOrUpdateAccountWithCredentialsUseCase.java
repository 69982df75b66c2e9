/*
 * Turns newly obtained OAuth credentials into an Android account, either updating an existing one
 * or adding a new one. build fetches the current user from the network, then that user's
 * workspaces, and pairs the two. Given an explicit account name, it updates that account.
 * Otherwise it derives a name from the user: an existing account with that name is updated, and if
 * none exists a new account is added. Only the add path caches the workspaces in the new account's
 * DI-scoped repository, records the workspace query time and sets up a notification channel group
 * for the account.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.preferences.AccountPreferencesManager;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

public class CreateOrUpdateAccountWithCredentialsUseCase extends SingleUseCase<Account, CreateOrUpdateAccountWithCredentialsUseCase.Params> {
    private final Context context;
    private final AccountRepository accountRepository;
    private final UserRepository userRepository;
    private final WorkspaceRepository workspaceRepository;
    private final OAuthTokenApiEntity oAuthTokenApiEntity;
    private final NotificationsHelper notificationsHelper;

    @Inject
    public CreateOrUpdateAccountWithCredentialsUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            AccountRepository accountRepository,
            UserRepository userRepository,
            OAuthTokenApiEntity oAuthTokenApiEntity,
            WorkspaceRepository workspaceRepository,
            NotificationsHelper notificationsHelper) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.oAuthTokenApiEntity = oAuthTokenApiEntity;
        this.workspaceRepository = workspaceRepository;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    protected Single<Account> build(Params params) {
        // The workspaces request needs the user id, so it runs after getNetSelf; the Pair carries
        // both results into the next step.
        return userRepository.getNetSelf()
                .flatMap(userApiEntity -> workspaceRepository.getNetWorkspaces(userApiEntity.id(), true)
                        .map(workspaces -> Pair.with(userApiEntity, workspaces)))
                .flatMap(pair -> {
                    // A non-null accountName from Params skips name derivation and the existence
                    // check, and the fetched workspaces are not saved on this path.
                    if (params.accountName != null) {
                        return accountRepository.updateAccount(params.accountName, pair.getValue0(), oAuthTokenApiEntity);
                    }
                    // The same derived name later names the notification channel group, so the
                    // added account and its channel group share a name.
                    String newAccountName = accountRepository.createAccountNameFrom(pair.getValue0());
                    return accountRepository.existsWithName(newAccountName)
                            .flatMap(accountExists -> {
                                if (!accountExists) {
                                    // Steps run in order: add the account, cache its workspaces,
                                    // then create the channel group. A failure at any step skips
                                    // the later steps and fails the Single.
                                    return accountRepository.addAccount(params.environment, pair.getValue0(), pair.getValue1(), oAuthTokenApiEntity)
                                            .flatMap(account -> saveWorkspacesForAccount(account, pair.getValue1()))
                                            .flatMap(account -> {
                                                notificationsHelper.initActivityChannelGroup(newAccountName);
                                                return Single.just(account);
                                            });
                                }
                                // An account that already exists under the derived name is updated
                                // instead of being added a second time.
                                return accountRepository.updateAccount(newAccountName, pair.getValue0(), oAuthTokenApiEntity);
                            });
                });
    }

    /**
     * Gets the component scoped to this account, so the workspace repository and preferences are
     * bound to it. Caches the workspaces there, records the current time as the last workspace
     * query on success, and passes the same Account through.
     */
    protected Single<Account> saveWorkspacesForAccount(final Account account, List<WorkspaceApiEntity> workspaces) {
        final AccountDependencies dependencies = new AccountDependencies();
        AsperaApplication.get(context).DI()
                .getAccountComponent(account)
                .inject(dependencies);

        return dependencies.workspaceRepository.cacheDbWorkspaces(workspaces, true)
                .doOnSuccess(aBoolean -> dependencies.accountPreferencesManager.setLastQueryWorkspacesTimestamp(System.currentTimeMillis()))
                .map(isWorkspaceCached -> account);
    }

    /**
     * Field-injection target for the account component; its fields are package-visible for the
     * injector.
     */
    final public static class AccountDependencies {
        @Inject
        WorkspaceRepository workspaceRepository;
        @Inject
        AccountPreferencesManager accountPreferencesManager;
        @Inject
        android.accounts.Account account;
    }

    /**
     * environment is used only when a new account is added. accountName, when non-null, selects an
     * update of that named account.
     */
    public static class Params {
        private final NetModule.Environment environment;
        private final String accountName;

        public Params(@NonNull NetModule.Environment environment, @Nullable String accountName) {
            this.environment = environment;
            this.accountName = accountName;
        }
    }
}
