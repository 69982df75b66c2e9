/*
 * Stand-in for com.quanturium.android.library.rxwrapper.WrapperCompletableTransformer (quanturium
 * rxwrapper, not served here), as RxHelper uses it.
 */
package com.quanturium.android.library.rxwrapper;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;

/**
 * Wraps each subscription to a Completable in a {@link WrapperCompletableCallback}: the resource
 * is made on the subscribing thread just before the upstream is subscribed to.
 */
public class WrapperCompletableTransformer<R> implements CompletableTransformer {

    private final WrapperCompletableCallback<R> callback;

    public WrapperCompletableTransformer(WrapperCompletableCallback<R> callback) {
        this.callback = callback;
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        return Completable.defer(() -> {
            final R resource = callback.onSubscribe();
            return upstream
                    .doOnEvent(throwable -> callback.onEvent(throwable, resource))
                    .doOnDispose(() -> callback.onDispose(resource));
        });
    }
}
