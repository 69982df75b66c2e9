/*
 * Wipes per-account local data, either for one named account or, when no name is given, for every
 * account the AccountRepository reports as invalid. For each name it pulls that account's
 * dependencies from its DI component and drops the component. It then clears the notification
 * channel, the account's shared preferences, its database and its stored transfers together. The
 * returned Completable finishes once every account's cleanup has finished.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.ExternalStorageFile;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class CleanupDeletedAccountsUseCase extends CompletableUseCase<CleanupDeletedAccountsUseCase.Params> {

    private final Context context;
    private final AccountRepository accountRepository;
    private final NotificationsHelper notificationsHelper;

    @Inject
    public CleanupDeletedAccountsUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            Context context,
            AccountRepository accountRepository,
            NotificationsHelper notificationsHelper) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.accountRepository = accountRepository;
        this.notificationsHelper = notificationsHelper;
    }

    @Override
    protected Completable build(@NonNull Params params) {
        // A null name selects the repository's invalid accounts, each emitted separately;
        // otherwise a one-item stream carries the given name. Both branches log the trigger time
        // in epoch seconds.
        return (params.accountName == null
                ? accountRepository.getInvalidAccounts()
                .doOnSuccess(invalidAccountNames -> Timber.i("Clean up triggered at %d", System.currentTimeMillis() / 1000))
                .flatMapObservable(Observable::fromIterable)
                : Observable.just(true)
                .doOnNext(ignore -> Timber.i("Clean up triggered at %d", System.currentTimeMillis() / 1000))
                .map(ignore -> params.accountName))
                .flatMapCompletable((accountName) -> cleanUpAccount(accountName)
                        .doOnSubscribe(disposable -> Timber.d("Cleaning up account %s started", accountName))
                        .doOnComplete(() -> Timber.d("Cleaning up account %s completed", accountName)));
    }

    @SuppressLint("ApplySharedPref")
    private Completable cleanUpAccount(String accountName) {
        // The steps up to the return run eagerly when flatMapCompletable calls this for a name,
        // before the returned Completable is subscribed.
        AccountDependencies dependencies = new AccountDependencies();

        Account account = new Account(accountName, "com.valrinex.android.asperaoncloud");
        // Injection must come before removeAccountComponent, since the fields are filled from this
        // account's component.
        AsperaApplication.get(context).DI().getAccountComponent(account).inject(dependencies);
        AsperaApplication.get(context).DI().removeAccountComponent(account);

        // The four actions are subscribed together, and the result completes when all of them do;
        // commit writes the cleared preferences synchronously, which the SuppressLint covers.
        return Completable.mergeArray(
                Completable.fromAction(() -> notificationsHelper.removeActivityChannel(accountName)),
                Completable.fromAction(() -> dependencies.accountSharedPreferences.edit().clear().commit()),
                Completable.fromAction(() -> context.deleteDatabase(dependencies.databaseAccountName)),
                dependencies.transferRepository.deleteDbTransfers(accountName)
        );
    }

    public static final class Params {

        private final String accountName;

        /**
         * Null means clean up every invalid account rather than one named account.
         */
        public Params(@Nullable String accountName) {
            this.accountName = accountName;
        }

    }

    /**
     * Field-injection target filled from a single account's component, so cleanup can reach that
     * account's preferences, database name and transfer repository.
     */
    public static final class AccountDependencies {

        @Inject
        @Named("pref.user_account")
        SharedPreferences accountSharedPreferences;
        @Inject
        @Named("db.user_account_filename")
        String databaseAccountName;
        @Inject
        @Named("fs.external_files_dir.packages")
        ExternalStorageFile externalFilesPackagesDir;
        @Inject
        TransferRepository transferRepository;

    }

}
