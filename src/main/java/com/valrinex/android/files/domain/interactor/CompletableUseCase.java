/*
 * Runs a subclass-built Completable on the configured schedulers, on the calling thread, blocking
 * until it ends, or under a TestObserver. Only the two execute variants record their subscription
 * through setDisposable.
 */
package com.valrinex.android.files.domain.interactor;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.TestObserver;

public abstract class CompletableUseCase<P> extends UseCase {

    public CompletableUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    protected abstract Completable build(P parameter);

    public final void execute(DisposableCompletableObserver completableSubscriber,
            P parameter) {
        final Disposable d = build(parameter)
                .subscribeOn(executionScheduler)
                .observeOn(observingScheduler)
                .subscribeWith(completableSubscriber);

        setDisposable(d);
    }

    public final void executeSynchronously(DisposableCompletableObserver completableSubscriber,
            P parameter) {
        // No subscribeOn or observeOn is applied here, so the work starts on the calling thread
        // unless build() moves it elsewhere.
        final Disposable d = build(parameter)
                .subscribeWith(completableSubscriber);

        setDisposable(d);
    }

    @SuppressWarnings("all")
    public final void executeBlocking(P parameter) throws Throwable {
        try {
            build(parameter).blockingAwait();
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
    public final TestObserver<Void> executeTest(P parameter) {
        return build(parameter).test();
    }

}
