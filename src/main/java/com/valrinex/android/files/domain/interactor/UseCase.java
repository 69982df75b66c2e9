/*
 * Base for the use cases. It keeps the two schedulers the execute methods apply and one Disposable
 * for the latest subscription, so dispose() cancels only the most recent run.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public abstract class UseCase {

    /**
     * Starts disposed, so isDisposed() is true before any execute and dispose() is then a no-op.
     */
    private Disposable disposable = Disposables.disposed();
    
    protected final Scheduler executionScheduler;
    protected final Scheduler observingScheduler;

    public UseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        this.executionScheduler = subscribeOnScheduler;
        this.observingScheduler = observeOnScheduler;
    }

    public boolean isDisposed() {
        return disposable.isDisposed();
    }

    public void dispose() {
        disposable.dispose();
    }

    protected void setDisposable(Disposable disposable) {
        dispose();
        this.disposable = disposable;
    }
}
