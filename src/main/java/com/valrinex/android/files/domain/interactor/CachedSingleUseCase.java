/*
 * Shares one run of a subclass-built Single among executes that pass the same cache key. The first
 * execute builds it, applies the schedulers, caches it and stores it. Later executes subscribe to
 * the stored instance and get the same value or error replayed.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public abstract class CachedSingleUseCase<T, P> extends CachedUseCase {

    public CachedSingleUseCase(CachedStorage cachedStorage,
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler) {
        super(cachedStorage, subscribeOnScheduler, observeOnScheduler);
    }

    protected abstract Single<T> build(P parameter);

    protected abstract boolean autoCleanupWhenTerminate();

    public final void execute(final String cacheKey,
            DisposableSingleObserver<T> singleSubscriber,
            P parameter) {
        Single<T> single = (Single<T>) get(cacheKey);

        if (single == null) {
            single = build(parameter)
                    .subscribeOn(executionScheduler)
                    .observeOn(observingScheduler)
                    .doOnEvent((t, throwable) -> {
                        if (autoCleanupWhenTerminate()) {
                            cleanup(cacheKey);
                        }
                    }).cache();
            put(cacheKey, single);
        }

        final Disposable d = single.subscribeWith(singleSubscriber);

        setDisposable(d);
    }

    public final void cleanup(String cacheKey) {
        remove(cacheKey);
    }
}
