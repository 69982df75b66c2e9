package com.valrinex.android.files.domain.interactor;

import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

/**
 * A ResultManager keeps track of a result and
 * notifies the observers when the result is sent.
 *
 * @param <R> Type of result to update
 */
public class ResultManager<R> {

    /**
     * Plain field with no synchronization; reads from other threads may see an older value.
     */
    private R result;

    private final Subject<R> emitter;

    public ResultManager(R result) {
        this.result = result;
        // The latest result is replayed: the use cases subscribe to the emitter on a worker thread
        // that may start after the loading has sent its first results.
        this.emitter = ReplaySubject.createWithSize(1);
    }

    /**
     * Nothing is emitted on update alone; only send and updateSendAndReturn notify observers.
     */
    public Subject<R> emitter() {
        return emitter;
    }

    public R get() {
        return result;
    }

    public void update(R result) {
        this.result = result;
    }

    public R updateAndReturn(Function<R, R> updater) {
        try {
            R updated = updater.apply(get());
            update(updated);
            return updated;
        } catch (Exception e) {
            // On an updater exception the stored result is kept and returned, and nothing is sent.
            return result;
        }
    }

    public R updateSendAndReturn(Function<R, R> updater) {
        try {
            R updated = updater.apply(get());
            update(updated);
            send(updated);
            return updated;
        } catch (Exception e) {
            return result;
        }
    }

    public void send(R r) {
        emitter.onNext(r);
    }

}
