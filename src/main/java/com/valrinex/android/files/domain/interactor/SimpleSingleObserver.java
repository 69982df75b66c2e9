/*
 * Single observer that ignores the success value and passes any error to the given Resolution. The
 * resolution must be non-null, or an error ends in a NullPointerException.
 */
package com.valrinex.android.files.domain.interactor;

import com.valrinex.android.files.presentation.errorhandling.base.Resolution;

import io.reactivex.observers.DisposableSingleObserver;

public class SimpleSingleObserver<T> extends DisposableSingleObserver<T> {

    private Resolution resolution;

    public SimpleSingleObserver(Resolution resolution) {
        this.resolution = resolution;
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        resolution.resolve(e);
    }
}
