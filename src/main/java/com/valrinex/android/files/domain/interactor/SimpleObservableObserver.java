/*
 * Observable observer that ignores items and completion and hands errors to the Resolution.
 * Subclasses override onNext, as QueueManager's default subscriber does, and can reach the
 * protected resolution.
 */
package com.valrinex.android.files.domain.interactor;

import com.valrinex.android.files.presentation.errorhandling.base.Resolution;

import io.reactivex.observers.DisposableObserver;

public class SimpleObservableObserver<T> extends DisposableObserver<T> {

    protected Resolution resolution;

    public SimpleObservableObserver(Resolution resolution) {
        this.resolution = resolution;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        resolution.resolve(e);
    }
}
