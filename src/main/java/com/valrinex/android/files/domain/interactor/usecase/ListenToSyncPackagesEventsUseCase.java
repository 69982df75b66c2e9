/*
 * Exposes sync-package events for the injected account. build prefixes SyncPackagesUseCase's event
 * stream for that account with a synthetic STARTED event when a sync for it is already running, so
 * a subscriber that arrives mid-sync still learns that one is in progress.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;

import com.valrinex.android.files.domain.interactor.ObservableUseCase;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

public class ListenToSyncPackagesEventsUseCase extends ObservableUseCase<SyncPackagesUseCase.SyncPackagesEvent, Void> {

    private final SyncPackagesUseCase syncPackagesUseCase;
    private final Account account;

    @Inject public ListenToSyncPackagesEventsUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                                              @Named("scheduler.main_thread") Scheduler observingScheduler,
                                              final Account account,
                                              SyncPackagesUseCase syncPackagesUseCase) {
        super(executionScheduler, observingScheduler);
        this.account = account;
        this.syncPackagesUseCase = syncPackagesUseCase;
    }

    @Override protected Observable<SyncPackagesUseCase.SyncPackagesEvent> build(Void params) {
        // getFirstEvent() is called while build runs, so the isRunning check reflects that moment,
        // not the later subscription time.
        return syncPackagesUseCase.getSubjectEvents(account.name).startWith(getFirstEvent());
    }

    private Observable<SyncPackagesUseCase.SyncPackagesEvent> getFirstEvent() {
        // The synthetic event passes null as its third argument; when no sync is running, nothing
        // is prepended and only the stream's own events arrive.
        return syncPackagesUseCase.isRunning(account.name)
                ? Observable.just(new SyncPackagesUseCase.SyncPackagesEvent(account.name, SyncPackagesUseCase.SyncPackagesEvent.Status.STARTED, null))
                : Observable.empty();
    }

}
