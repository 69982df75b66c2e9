/*
 * Loads a notices text through LoadNoticesUseCase and drives the view's loading indicator and
 * content. loadNotices passes a subscriber and an error resolution, and both use the outer
 * presenter's view. The subscriber turns loading on in onStart, then off with the text on success,
 * while every error override clears loading and displays null. onDestroy disposes the use case.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.data.exception.AuthenticationRequiredException;
import com.valrinex.android.files.data.repository.net.ApiException;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.LoadNoticesUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ErrorUIResolution;
import com.valrinex.android.files.presentation.ui.view.NoticesView;

import javax.inject.Inject;

public class NoticesPresenter extends BaseMainPresenter<NoticesView> {

    private final LoadNoticesUseCase loadNoticesUseCase;

    @Inject
    public NoticesPresenter(LoadNoticesUseCase loadNoticesUseCase) {
        this.loadNoticesUseCase = loadNoticesUseCase;
    }

    @Override
    public void onDestroy() {
        loadNoticesUseCase.dispose();
    }

    /**
     * Passes null params, so the use case runs without any. The view must be attached, since
     * view.getViewContext() is read before execution.
     */
    public void loadNotices() {
        loadNoticesUseCase.execute(
                new LoadNoticesSubscriber(
                        new LoadNoticesResolution(
                                view.getViewContext(),
                                getBaseResolver()
                        )),
                null);
    }

/// region Inner Classes

    private class LoadNoticesResolution extends ErrorUIResolution {

        public LoadNoticesResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        /**
         * Every error path calls this, so the view always leaves its waiting state with null
         * notices. showLoading(false) is called here as well as on success.
         */
        private void handleError() {
            view.showLoading(false);
            view.displayNotices(null);
        }

        /**
         * Not-authorized errors keep the parent's return value, while the other overrides set
         * their own.
         */
        @Override
        public boolean onNotAuthorizedError(AuthenticationRequiredException ignored) {
            handleError();
            return super.onNotAuthorizedError(ignored);
        }

        /**
         * Network, API, no-permission and not-found errors return true, while bad-request and
         * unexpected errors return false.
         */
        @Override
        public boolean onNetworkError(Throwable throwable) {
            handleError();
            return true;
        }

        @Override
        public boolean onApiError(ApiException ignored) {
            handleError();
            return true;
        }

        @Override
        public boolean onBadRequestError(ApiException ignored) {
            handleError();
            return false;
        }

        @Override
        public boolean onNoPermissionsError(ApiException ignored) {
            handleError();
            return true;
        }

        @Override
        public boolean onNotFoundError(Throwable ignored) {
            handleError();
            return true;
        }

        @Override
        public boolean onUnexpectedError(Throwable ignored) {
            handleError();
            return false;
        }

    }

    /**
     * Handles start and success only; errors reach the resolution passed to super.
     */
    private class LoadNoticesSubscriber extends SimpleSingleObserver<String> {

        public LoadNoticesSubscriber(LoadNoticesResolution templateResolution) {
            super(templateResolution);
        }

        @Override
        public void onStart() {
            view.showLoading(true);
        }

        @Override
        public void onSuccess(String notices) {
            view.showLoading(false);
            view.displayNotices(notices);
        }

    }

/// endregion Inner Classes

}
