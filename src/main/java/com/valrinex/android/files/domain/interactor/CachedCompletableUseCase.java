/*
 * Shares one run of a subclass-built Completable among every execute that passes the same cache
 * key while its entry is stored. The first execute builds it, applies the schedulers, caches it
 * and stores it. Later executes subscribe to the stored instance and receive its replayed
 * completion or error.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

public abstract class CachedCompletableUseCase<P> extends CachedUseCase {

    public CachedCompletableUseCase(CachedStorage cachedStorage,
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler) {
        super(cachedStorage, subscribeOnScheduler, observeOnScheduler);
    }

    protected abstract Completable build(P parameter);

    protected abstract boolean autoCleanupWhenTerminate();

    public final void execute(final String cacheKey,
            DisposableCompletableObserver completableSubscriber,
            P parameter) {
        // The entry stored under this key must be a Completable, or this cast throws.
        Completable completable = (Completable) get(cacheKey);

        if (completable == null) {
            completable = build(parameter)
                    .subscribeOn(executionScheduler)
                    .observeOn(observingScheduler)
                    .doOnEvent(throwable -> {
                        if (autoCleanupWhenTerminate()) {
                            cleanup(cacheKey);
                        }
                    }).cache();
            put(cacheKey, completable);
        }

        final Disposable d = completable.subscribeWith(completableSubscriber);

        setDisposable(d);
    }

    public final void cleanup(String cacheKey) {
        remove(cacheKey);
    }
}
