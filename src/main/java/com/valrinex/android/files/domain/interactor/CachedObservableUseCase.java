/*
 * Shares one run of a subclass-built Observable among executes that pass the same cache key. The
 * first execute builds it, applies the schedulers, caches it and stores it. Later executes
 * subscribe to the stored instance and receive every item emitted so far, then the live ones.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public abstract class CachedObservableUseCase<T, P> extends CachedUseCase {

    public CachedObservableUseCase(CachedStorage cachedStorage,
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler) {
        super(cachedStorage, subscribeOnScheduler, observeOnScheduler);
    }

    protected abstract Observable<T> build(P parameter);

    protected abstract boolean autoCleanupWhenTerminate();

    public final void execute(final String cacheKey,
            DisposableObserver<T> observer,
            P parameter) {
        Observable<T> observable = (Observable<T>) get(cacheKey);

        if (observable == null) {
            observable = build(parameter)
                    .subscribeOn(executionScheduler)
                    .observeOn(observingScheduler)
                    .doOnTerminate(() -> {
                        if (autoCleanupWhenTerminate()) {
                            cleanup(cacheKey);
                        }
                    }).cache();
            put(cacheKey, observable);
        }

        final Disposable d = observable.subscribeWith(observer);

        setDisposable(d);
    }

    public final void cleanup(String cacheKey) {
        remove(cacheKey);
    }
}
