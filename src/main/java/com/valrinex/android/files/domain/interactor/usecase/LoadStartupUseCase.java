/*
 * Builds the startup state in two steps: it first runs an upgrade step on the primary repository,
 * then picks an account and packs it, together with launch preferences, into an immutable Result.
 * build chains migration before the account lookup, so a failing upgrade fails the whole Single
 * and no account is looked up. The account comes from the name in Params when one is given.
 * Otherwise it is the last used account, then the first stored account, and finally none.
 * buildResult reads the application preferences and, for a non-null account, that account's own
 * preferences through the application's dependency graph.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.PrimaryRepository;
import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager;
import com.google.auto.value.AutoValue;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Use case for getting data on the application launch.
 */
public class LoadStartupUseCase extends SingleUseCase<LoadStartupUseCase.Result, LoadStartupUseCase.Params> {

    /**
     * Used only to reach the application object, whose dependency graph supplies per-account
     * preference managers in buildResult.
     */
    private final Context context;
    private final AccountRepository accountRepository;
    private final PrimaryRepository primaryRepository;
    private final ApplicationPreferencesManager applicationPreferencesManager;

    @Inject
    public LoadStartupUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                              @Named("scheduler.main_thread") Scheduler observingScheduler,
                              Context context,
                              AccountRepository accountRepository,
                              PrimaryRepository primaryRepository,
                              ApplicationPreferencesManager applicationPreferencesManager) {
        // Both schedulers go to the base class; nothing in this class reads them directly.
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
        this.primaryRepository = primaryRepository;
        this.applicationPreferencesManager = applicationPreferencesManager;
    }

    /**
     * Build Observable which will be used when the user calls this use case.
     *
     * @param params the value passed to this use case when the user calls it.
     */
    @Override
    protected Single<Result> build(final Params params) {
        // Example with no name: if getting the last used account fails and the stored accounts are
        // [A, B], the result holds A; if the list is empty, firstOrError fails and the result
        // holds a null account. Any error at the first step, not only a missing account, leads to
        // this fallback. With a name given, an error from getAccountWithName reaches the
        // subscriber unchanged, with no fallback.
        final Single<Result> stream = params.accountName == null
                ? accountRepository
                        // Not specified: Get the last used account
                        .getLastUsedAccount()
                        .map(this::buildResult)
                        .onErrorResumeNext(throwable -> accountRepository
                                // Not found: Get the first account
                                .getAccounts()
                                .flatMapObservable(Observable::fromIterable)
                                .firstOrError()
                                .map(this::buildResult)
                                .onErrorResumeNext(innerThrowable -> Single
                                        // Not found: Return Unauthorized
                                        .just(buildResult(null))))
                // The please-use-this-account parameter was provided:
                // Get it or throw an error
                : accountRepository.getAccountWithName(params.accountName).map(this::buildResult);
        // andThen subscribes to the account stream only after the migration completes without
        // error; a migration error skips the lookup entirely.
        return migration().andThen(stream);
    }

    @NonNull
    private Completable migration() {
        // Reads the stored previous version on each subscription and hands it, with 403, to
        // onUpgrade. 403 is stored only once onUpgrade completes. If onUpgrade errors, the stored
        // value stays as it was, so the next run reads the same previous version and calls
        // onUpgrade again.
        return Single
                .fromCallable(applicationPreferencesManager::getPreviousVersion)
                .flatMapCompletable(previousVersion -> primaryRepository.onUpgrade(previousVersion, 403))
                .doOnComplete(() -> applicationPreferencesManager.setPreviousVersion(403));
    }

    /**
     * Called with each chosen account, or with null when every fallback fails. The first-launch
     * flag and last main activity are read in both cases, while the workspace id is looked up only
     * for a non-null account.
     */
    @NonNull
    private Result buildResult(final Account account) {
        return Result.builder()
                .isFirstLaunch(applicationPreferencesManager.getIsFirstLaunch())
                .lastUsedMainActivity(applicationPreferencesManager.getLastUsedMainActivity())
                .account(account)
                .lastUsedWorkspaceId(account != null
                        ? AsperaApplication
                                .get(context)
                                .DI()
                                .getAccountComponent(account)
                                .getAccountPreferencesManager()
                                .getLastUsedWorkspaceId()
                        : null)
                .build();
    }

    /**
     * Use Case's parameters representation.
     */
    public static final class Params {

        /**
         * Null means no particular account was requested, which switches build to the fallback
         * chain.
         */
        public final String accountName;

        public Params(String accountName) {
            this.accountName = accountName;
        }
    }

    /**
     * Use Case's return result.
     */
    @AutoValue
    public static abstract class Result {

        @NonNull
        public static Builder builder() {
            return new AutoValue_LoadStartupUseCase_Result.Builder();
        }

        public abstract boolean isFirstLaunch();

        public abstract ApplicationPreferencesManager.MainActivityType lastUsedMainActivity();

        /**
         * Null only on the fallback path, when neither a last used account nor any stored account
         * was found.
         */
        @Nullable
        public abstract Account account();

        /**
         * Always null when account is null; otherwise whatever the account's preferences hold.
         */
        @Nullable
        public abstract String lastUsedWorkspaceId();

        @NonNull
        public abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder isFirstLaunch(boolean value);

            public abstract Builder lastUsedMainActivity(ApplicationPreferencesManager.MainActivityType value);

            public abstract Builder account(Account value);

            public abstract Builder lastUsedWorkspaceId(String value);

            public abstract Result build();
        }
    }
}
