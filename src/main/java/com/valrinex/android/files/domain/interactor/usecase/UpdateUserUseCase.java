/*
 * Pushes a new first name, last name and optional image for the signed-in user to the server, then
 * mirrors the result locally. build maps the injected Account to find the user id, sends the
 * update through UserRepository, reads the user back, saves it to the database and updates the
 * stored account from that same server response. Each step starts only after the previous one
 * succeeds, and the first error ends the Completable without running the steps after it.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.mapper.AccountToAsperaAccountTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.presentation.ui.helper.IconHelper;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

public class UpdateUserUseCase extends CompletableUseCase<UpdateUserUseCase.Params> {

    private final Context context;
    /**
     * Read twice per run: its mapped form supplies the user id, and its name picks the account
     * that updateAccount changes.
     */
    private final Account account;
    private final AccountManager accountManager;
    private final UserRepository userRepository;
    private final AccountRepository accountRepository;

    @Inject
    public UpdateUserUseCase(@Named("scheduler.io") Scheduler threadExecutor,
                             @Named("scheduler.main_thread") Scheduler postExecutionThread,
                             Context context,
                             Account account,
                             AccountManager accountManager,
                             AccountRepository accountRepository,
                             UserRepository userRepository) {
        super(threadExecutor, postExecutionThread);

        this.context = context;
        this.account = account;
        this.accountManager = accountManager;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Completable build(Params params) {
        // The chain is lazy: the cache reset, the mapping and the network calls run only when the
        // Completable is subscribed, and again on each subscription.
        return Single.just(account)
            .map(account1 -> {
                // Runs before the server call, so the icon cache is cleared even if the update
                // then fails.
                IconHelper.resetCache(context);
                return AccountToAsperaAccountTransformer.transform(accountManager, null, account1);
            })
            .flatMap(account -> updateAndGetNetUser(account.user().id(),
                params.firstName,
                params.lastName,
                params.imageUpdated,
                params.imageFile))
            .flatMapCompletable(this::updateDbUserAndAccount);
    }

    /**
     * andThen subscribes to getNetUser only after the update completes, so the returned entity
     * reflects the server after the change; if the update errors, no read is made.
     */
    private Single<UserApiEntity> updateAndGetNetUser(String userId,
                                                      String firstName,
                                                      String lastName,
                                                      boolean imageUpdated,
                                                      File imageFile) {
        return userRepository.updateNetUser(userId, firstName, lastName, imageUpdated, imageFile)
            .andThen(userRepository.getNetUser(userId));
    }

    /**
     * The user emitted by saveDbUser is ignored; the account is updated from the server entity,
     * and toCompletable drops the final value, so callers see only success or failure.
     */
    private Completable updateDbUserAndAccount(UserApiEntity userApiEntity) {
        return userRepository.saveDbUser(userApiEntity)
            .flatMap(user -> accountRepository.updateAccount(account.name, userApiEntity))
            .toCompletable();
    }

    /**
     * Values are passed to updateNetUser unchanged; nothing here checks the names, the flag or the
     * file for null.
     */
    public static final class Params {

        private final String firstName;
        private final String lastName;
        private final boolean imageUpdated;
        private final File imageFile;

        public Params(String firstName,
                      String lastName,
                      boolean imageUpdated,
                      File imageFile) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.imageUpdated = imageUpdated;
            this.imageFile = imageFile;
        }
    }
}
