/*
 * Runs a subclass-built Single on the configured schedulers, on the calling thread, blocking for
 * its value, or under a TestObserver. Only the two execute variants record their subscription
 * through setDisposable, which disposes the previous subscription first.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.observers.TestObserver;

public abstract class SingleUseCase<T, P> extends UseCase {

    public SingleUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    protected abstract Single<T> build(P parameter);

    public final void execute(DisposableSingleObserver<T> singleSubscriber, P parameter) {
        final Disposable d = build(parameter)
                .subscribeOn(executionScheduler)
                .observeOn(observingScheduler)
                .subscribeWith(singleSubscriber);

        setDisposable(d);
    }

    public final void executeSynchronously(DisposableSingleObserver<T> singleSubscriber, P parameter) {
        // No schedulers are applied, so the value or error reaches the observer on the source's
        // own thread, which is the caller's unless build() switches threads.
        final Disposable d = build(parameter)
                .subscribeWith(singleSubscriber);

        setDisposable(d);
    }

    @SuppressWarnings("all")
    public final T executeBlocking(P parameter) throws Throwable {
        try {
            // blockingGet rethrows a checked failure wrapped in a RuntimeException. The catch
            // below unwraps it, so a source failing with an IOException reaches the caller as that
            // IOException rather than the wrapper.
            return build(parameter).blockingGet();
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
