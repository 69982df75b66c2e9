/*
 * Wraps the injected EventBus so that each subscribe call registers a consumer and keeps the
 * returned Disposable in one CompositeDisposable, which unsubscribe then empties.
 */
package com.valrinex.android.files.presentation.eventbus;

import android.support.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Collects the subscriptions made on the EventBus so that unsubscribe releases all of them at
 * once; the subscriber can be used again afterwards.
 */
public class EventBusSubscriberImpl implements EventBusSubscriber {

    private final EventBus eventBus;

    /**
     * Owned by this subscriber and shared by both subscribe methods, so one clear() cancels every
     * registration made so far.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public EventBusSubscriberImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void unsubscribe() {
        // clear() rather than dispose(), so later subscriptions are still accepted.
        disposables.clear();
    }

    @Override
    public <E> void subscribeOnEvent(@NonNull Class<E> eventType, Consumer<E> consumer) {
        disposables.add(eventBus.onEvent(eventType, consumer));
    }

    @Override
    public <E> void subscribeOnEventMainThread(@NonNull Class<E> eventType, Consumer<E> consumer) {
        // The bus decides the delivery thread; this method only records the disposable, exactly as
        // the other subscribe method does.
        disposables.add(eventBus.onEventMainThread(eventType, consumer));
    }
}
