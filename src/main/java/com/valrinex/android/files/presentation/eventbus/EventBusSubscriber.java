package com.valrinex.android.files.presentation.eventbus;

import android.support.annotation.NonNull;

import io.reactivex.functions.Consumer;

/**
 * Keeps the subscriptions of one owner so that they can all be released together.
 */
public interface EventBusSubscriber {

    /**
     * Disposes all the subscribed events to EventBus
     */
    public void unsubscribe();

    /**
     * Optional method to subscribe in any thread to capture events
     *
     * @param eventType Represents the Class of the type of event we want to subscribe to
     * @param consumer  Implementation of Consumer of type T which processes the events published.
     * @param <E>       Represents the type of event we want to subscribe to
     */
    <E> void subscribeOnEvent(@NonNull Class<E> eventType, Consumer<E> consumer);

    /**
     * Optional method to subscribe in main thread to capture events
     *
     * @param eventType Class of the type of event we want to subscribe to
     * @param consumer  Implementation of Consumer of type T which processes the events published.
     * @param <E>       Represents the type of event we want to subscribe to
     */
    <E> void subscribeOnEventMainThread(@NonNull Class<E> eventType, Consumer<E> consumer);

}
