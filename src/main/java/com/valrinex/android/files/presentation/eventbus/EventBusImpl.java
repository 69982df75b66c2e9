/*
 * Implements the event bus as one shared subject: post pushes any object into it, and each
 * subscription filters the stream by class. Events are not stored, so a subscriber only receives
 * what is posted after it subscribes.
 */
package com.valrinex.android.files.presentation.eventbus;

import android.support.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class EventBusImpl implements EventBus {

    private final Subject<Object> bus;

    private final Scheduler observingMainThreadScheduler;

    @Inject
    public EventBusImpl(@Named("scheduler.main_thread") Scheduler observingMainThreadScheduler) {
        this.observingMainThreadScheduler = observingMainThreadScheduler;
        // Serialized so that post can be called from several threads at once while the subject
        // still delivers events one at a time.
        this.bus = PublishSubject.create().toSerialized();
        Timber.i("EventBus instantiated");
    }

    @Override
    public void post(@NonNull Object event) {
        bus.onNext(event);
    }

    /**
     * ofType also matches subclasses, and the consumer runs on the posting thread; the caller must
     * dispose the result to stop receiving events.
     */
    @Override
    public <E> Disposable onEvent(@NonNull Class<E> clz, Consumer<E> cons) {
        return bus.ofType(clz).subscribe(cons);
    }

    /**
     * Uses the same filter, but delivery moves to the injected main-thread scheduler.
     */
    @Override
    public <E> Disposable onEventMainThread(@NonNull Class<E> clz, Consumer<E> cons) {
        return bus.ofType(clz).observeOn(observingMainThreadScheduler).subscribe(cons);
    }
}
