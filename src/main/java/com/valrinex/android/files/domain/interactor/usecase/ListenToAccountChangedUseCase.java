/*
 * Turns a stream of account lists into added or removed events relative to one account name given
 * in Params. build checks each emitted list on its own. With no usable name, it reports the first
 * account in the list as added. With a name, it reports that name as removed when no account in
 * the list carries it. Every other case emits nothing for that list.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.repository.AccountRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class ListenToAccountChangedUseCase extends ObservableUseCase<ListenToAccountChangedUseCase.AccountChangedEvent, ListenToAccountChangedUseCase.Params> {

    private final AccountRepository accountRepository;

    @Inject
    public ListenToAccountChangedUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                         @Named("scheduler.main_thread") Scheduler observingScheduler,
                                         AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.accountRepository = accountRepository;
    }

    @Override
    protected Observable<AccountChangedEvent> build(Params params) {
        return accountRepository.getAccountsAsStream()
                .flatMap(accounts -> {
                    // The literal "[invalid]" is treated the same as a null name. Example: name
                    // null and accounts [c, d] give ADDED with "c"; an empty or null list gives
                    // nothing.
                    if (params.accountName == null || params.accountName.equals("[invalid]")) {
                        if (accounts != null && accounts.size() > 0) {
                            return Observable.just(new AccountChangedEvent(AccountChangedEvent.ADDED, accounts.get(0).name));
                        }
                    } else {
                        // Exact-name linear scan. Example: name "a" with accounts [b] gives
                        // REMOVED with "a", while [a, b] gives nothing. Each new list is checked
                        // again, so REMOVED repeats for every later list that still lacks the
                        // name.
                        boolean match = false;
                        for (Account account : accounts) {
                            if (account.name.equals(params.accountName)) {
                                match = true;
                                break;
                            }
                        }
                        if (!match) {
                            return Observable.just(new AccountChangedEvent(AccountChangedEvent.REMOVED, params.accountName));
                        }
                    }
                    return Observable.empty();
                });
    }

    public static final class AccountChangedEvent {
        /**
         * These are the values of event. accountName holds the first listed account for ADDED and
         * the watched name for REMOVED.
         */
        public static final int ADDED = 0;
        public static final int REMOVED = 1;

        public final int event;
        public final String accountName;

        public AccountChangedEvent(int event, String accountName) {
            this.event = event;
            this.accountName = accountName;
        }
    }

    public static final class Params {
        public final String accountName;

        public Params(String accountName) {
            this.accountName = accountName;
        }
    }
}
