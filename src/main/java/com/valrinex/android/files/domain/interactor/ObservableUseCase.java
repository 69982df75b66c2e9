/*
 * Runs a subclass-built Observable on the configured schedulers, on the calling thread, as a
 * blocking iterable, or under a TestObserver. Only the two execute variants record their
 * subscription, disposing the previous one first.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.TestObserver;

public abstract class ObservableUseCase<T, P> extends UseCase {

    public ObservableUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    protected abstract Observable<T> build(P parameter);

    public final void execute(DisposableObserver<T> observer, P parameter) {
        final Disposable d = build(parameter)
                .subscribeOn(executionScheduler)
                .observeOn(observingScheduler)
                .subscribeWith(observer);

        setDisposable(d);
    }

    public final void executeSynchronously(DisposableObserver<T> observer, P parameter) {
        // Without schedulers, the items are delivered on whichever thread the source emits on,
        // which is the caller's unless build() switches threads.
        final Disposable d = build(parameter)
                .subscribeWith(observer);

        setDisposable(d);
    }

    @SuppressWarnings("all")
    public final Iterable<T> executeBlocking(P parameter) throws Throwable {
        try {
            // blockingIterable returns at once and subscribes only when its iterator is requested.
            // Errors from the source are therefore thrown from the iterator's calls, not caught by
            // this try.
            return build(parameter).blockingIterable();
        } catch (RuntimeException rex) {
            if (rex.getCause() != null) {
                throw rex.getCause();
            }
            throw rex;
        }
    }

    /**
     * Provides a test subscriber (observer) to test assertions on
     *
     * @param parameter Parameter to be fed to the object being subscribed to
     * @return Test Subscriber (Observer), for example, to make assertions on
     */
    public final TestObserver<T> executeTest(P parameter) {
        return build(parameter).test();
    }

}
