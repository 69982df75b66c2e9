package com.valrinex.android.files.presentation.eventbus;

import android.support.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Process-wide publish/subscribe channel for event objects; subscribers only get events posted
 * after they subscribe.
 */
public interface EventBus {

    /**
     * Posts an event into publish subject bus
     * @param event Event that is going to be published
     */
    void post(@NonNull Object event);

    /**
     * Optional method to subscribe in any thread to capture events
     *
     * @param clz Represents the Class of the type of event we want to subscribe to
     * @param <E> Represents the type of event we want to subscribe to
     */
    <E> Disposable onEvent(@NonNull Class<E> clz, Consumer<E> cons);

    /**
     * Optional method to subscribe in main thread to capture events
     *
     * @param clz Represents the Class of the type of event we want to subscribe to
     * @param <E> Represents the type of event we want to subscribe to
     */
    <E> Disposable onEventMainThread(@NonNull Class<E> clz, Consumer<E> cons);

}
