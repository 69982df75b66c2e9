/*
 * Completable observer that ignores completion and passes any error to the given Resolution. The
 * resolution must be non-null, or an error ends in a NullPointerException.
 */
package com.valrinex.android.files.domain.interactor;

import com.valrinex.android.files.presentation.errorhandling.base.Resolution;

import io.reactivex.observers.DisposableCompletableObserver;

public class SimpleCompletableObserver extends DisposableCompletableObserver {

    private Resolution resolution;

    public SimpleCompletableObserver(Resolution resolution) {
        this.resolution = resolution;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        resolution.resolve(e);
    }

}
