/*
 * Stand-in for com.quanturium.android.library.rxwrapper.WrapperSingleCallback (quanturium
 * rxwrapper, not served here), as RxHelper uses it.
 */
package com.quanturium.android.library.rxwrapper;

/**
 * Life cycle of a resource held while a Single runs: made on subscribe, handed the outcome, and
 * told when the subscription is disposed.
 *
 * @param <T> value of the Single
 * @param <R> the resource
 */
public interface WrapperSingleCallback<T, R> {

    /**
     * Called on subscribe, before the upstream is subscribed to.
     */
    R onSubscribe();

    /**
     * Called with the value, or the error ({@code event} then null), before it goes downstream.
     */
    void onEvent(T event, Throwable throwable, R resource);

    /**
     * Called when the downstream disposes.
     */
    void onDispose(R resource);
}
