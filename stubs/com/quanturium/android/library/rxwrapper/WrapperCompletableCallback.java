/*
 * Stand-in for com.quanturium.android.library.rxwrapper.WrapperCompletableCallback (quanturium
 * rxwrapper, not served here), as RxHelper uses it.
 */
package com.quanturium.android.library.rxwrapper;

/**
 * Life cycle of a resource held while a Completable runs: made on subscribe, handed the outcome,
 * and told when the subscription is disposed.
 *
 * @param <R> the resource
 */
public interface WrapperCompletableCallback<R> {

    /**
     * Called on subscribe, before the upstream is subscribed to.
     */
    R onSubscribe();

    /**
     * Called on completion (null) or with the error, before it goes downstream.
     */
    void onEvent(Throwable throwable, R resource);

    /**
     * Called when the downstream disposes.
     */
    void onDispose(R resource);
}
