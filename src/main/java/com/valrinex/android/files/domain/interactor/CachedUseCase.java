/*
 * Adds a keyed store on top of UseCase. The cached use cases read, write and drop their shared
 * streams through these three methods, which delegate to the CachedStorage passed in.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Scheduler;

public abstract class CachedUseCase extends UseCase {

    private final CachedStorage cachedStorage;

    public CachedUseCase(CachedStorage sharedMemoryStorage,
            Scheduler subscribeOnScheduler,
            Scheduler observeOnScheduler) {

        super(subscribeOnScheduler, observeOnScheduler);

        this.cachedStorage = sharedMemoryStorage;
    }

    protected Object get(String cacheKey) {
        return cachedStorage.get(cacheKey);
    }

    protected void put(String cacheKey, Object t) {
        cachedStorage.put(cacheKey, t);
    }

    protected void remove(String cacheKey) {
        cachedStorage.remove(cacheKey);
    }
}
