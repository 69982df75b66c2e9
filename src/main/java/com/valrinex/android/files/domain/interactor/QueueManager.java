package com.valrinex.android.files.domain.interactor;

import android.support.annotation.MainThread;

import com.valrinex.android.files.presentation.errorhandling.templates.PassThroughResolution;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A QueueManager keeps track of a queue of Items and does work on the items until they are all
 * complete or removed.
 * <p>
 * It facilitates this by providing a service that the user can subscribe to and
 * wait for Items to be completed. The service can also be stopped to cease processing the
 * remaining Items on the queue and clear them.
 * <p>
 * To implement a QueueManager, override buildObservable(). Be careful to emit all status
 * changes to the Items in your observable. The QueueManager uses these emissions
 * to keep its tracked Items up to date.
 * <p>
 * See getDefaultSubscriber() to see how a subscriber can forward item changes so
 * that the QueueManager can keep track of them.
 *
 * @param <T> Type of Item to track
 */
public abstract class QueueManager<T> {

    /**
     * Replaced on every start, so items added before start have no subject to go to; add guards
     * this with the disposed check.
     */
    private PublishSubject<T> processSubject;
    private final Subject<T> subject;
    /**
     * Tracked items keyed by getItemId; every access locks on the map since updates may arrive
     * from processing threads.
     */
    private final Map<Object, T> map;
    private Disposable subscription;

    public QueueManager() {
        this.processSubject = null;
        // Serialized so update may call onNext from several threads without breaking the
        // Observable contract.
        this.subject = PublishSubject.<T>create().toSerialized();
        this.map = new HashMap<>();
        // Starts disposed, so add throws until start is called.
        this.subscription = Disposables.disposed();
    }

    /**
     * Return an observable that executes actions on items in the queue.
     *
     * @param processSubject Subject that emits items to be processed
     * @return Observable that emits the items that have been processed
     */
    protected abstract Observable<T> buildObservable(Subject<T> processSubject);

    /**
     * The type of item has to be identifiable in the queue, so this method is required.
     *
     * @param t item to obtain id from
     * @return object that uniquely identifies the item
     */
    public abstract Object getItemId(T t);

    /**
     * Returns an observable that emits items as they are updated in the queue.
     *
     * @return the subject as an observable
     */
    public Observable<T> getEventObservable() {
        return this.subject;
    }

    /**
     * Starts listening for items being emitted on processSubject and
     * performing actions on them.
     */
    @MainThread
    public void start() {
        start(null);
    }

    /**
     * Starts listening for items being emitted on processSubject and
     * performing actions on them.
     *
     * @param subscriber Subscriber that will receive updates, or null to
     * create a default subscriber
     */
    @MainThread
    public synchronized void start(DisposableObserver<T> subscriber) {
        // Clears items and disposes the previous run before building a new one, so only one
        // processing pipeline is ever subscribed.
        reset();
        final DisposableObserver<T> defaultSubscriber = subscriber != null ? subscriber : getDefaultSubscriber();
        this.processSubject = PublishSubject.create();
        // Items reach the pipeline only through processSubject; the subscriber must call update
        // for the tracked items and event observable to change.
        this.subscription = this.buildObservable(processSubject)
                .subscribeWith(defaultSubscriber);
    }

    /**
     * Stops processing and clears items, even if they
     * are still being processed.
     */
    @MainThread
    public void reset() {
        // Items already pushed into processSubject may still finish, but their updates are dropped
        // since update ignores unknown ids.
        synchronized (map) {
            map.clear();
        }
        // After this, add throws until start is called again.
        this.subscription.dispose();
    }

    /**
     * Default implementation that updates the item if it exists in the queue.
     *
     * @return DisposableObserver that forwards each emitted item to update()
     */
    private DisposableObserver<T> getDefaultSubscriber() {
        // Errors go to a PassThroughResolution; the pipeline then terminates and later adds still
        // pass the disposed check.
        return new SimpleObservableObserver<T>(new PassThroughResolution(null)) {
            @Override
            public void onNext(T t) {
                update(t);
            }
        };
    }

    /**
     * Adds an item to the execution queue.
     *
     * @param item item to process
     */
    @MainThread
    public boolean add(T item) throws QueueIsNotRunningException {
        if (this.subscription.isDisposed()) {
            throw new QueueIsNotRunningException();
        }
        synchronized (map) {
            Object key = getItemId(item);
            // A duplicate id returns false and is not processed again, even if the new object
            // differs.
            if (!map.containsKey(key)) {
                map.put(key, item);
                processSubject.onNext(item);
                return true;
            }
            return false;
        }
    }

    /**
     * Update the item if it already exists. Does not "add" item to the execution queue.
     *
     * @param item item to update
     */
    public boolean update(T item) {
        Object key = getItemId(item);
        // Items not tracked, such as removed ones or ones after reset, are neither stored nor
        // emitted.
        synchronized (map) {
            if (!map.containsKey(key)) {
                return false;
            }
            map.put(key, item);
        }
        // Emitted outside the lock so listeners cannot block other map access.
        sendUpdate(item);
        return true;
    }

    /**
     * @param item item to look up
     * @return whether an item with the same id is in the queue
     */
    public boolean contains(T item) {
        synchronized (map) {
            Object key = getItemId(item);
            return map.containsKey(key);
        }
    }

    public boolean remove(Object key) {
        synchronized (map) {
            // Only stops tracking; an item already handed to the pipeline keeps being processed
            // but its updates are then ignored.
            return this.map.remove(key) != null;
        }
    }

    private void sendUpdate(T item) {
        this.subject.onNext(item);
    }

    public List<T> getItems() {
        synchronized (map) {
            // Returns a copy, so callers can iterate without holding the lock.
            return new ArrayList<>(this.map.values());
        }
    }

    public static class QueueIsNotRunningException extends Exception {

    }

}
