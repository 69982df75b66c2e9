/*
 * Stand-in for com.quanturium.android.library.rxwrapper.WrapperSingleTransformer (quanturium
 * rxwrapper, not served here), as RxHelper uses it.
 */
package com.quanturium.android.library.rxwrapper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Wraps each subscription to a Single in a {@link WrapperSingleCallback}: the resource is made on
 * the subscribing thread just before the upstream is subscribed to.
 */
public class WrapperSingleTransformer<T, R> implements SingleTransformer<T, T> {

    private final WrapperSingleCallback<T, R> callback;

    public WrapperSingleTransformer(WrapperSingleCallback<T, R> callback) {
        this.callback = callback;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return Single.defer(() -> {
            final R resource = callback.onSubscribe();
            return upstream
                    .doOnEvent((event, throwable) -> callback.onEvent(event, throwable, resource))
                    .doOnDispose(() -> callback.onDispose(resource));
        });
    }
}
