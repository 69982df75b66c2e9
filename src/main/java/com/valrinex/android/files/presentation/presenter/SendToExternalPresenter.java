/*
 * Fetches the external destinations for sending content and passes them to the bound view as a
 * list of lists. getDestinationsExternal maps the view's SendToExternalType to the use case's
 * ExternalDestinationType and then runs the use case. Success goes to a subscriber that renders
 * the result, and unexpected errors go to a resolution that shows a toast. onDestroy disposes the
 * use case.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetExternalDestinationListUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.DestinationExternal;
import com.valrinex.android.files.presentation.ui.view.SendToExternalView;

import java.util.List;

import javax.inject.Inject;

public class SendToExternalPresenter extends BaseMainPresenter<SendToExternalView> {
    private final GetExternalDestinationListUseCase getExternalDestinationListUseCase;

    @Inject
    public SendToExternalPresenter(final GetExternalDestinationListUseCase getExternalDestinationListUseCase) {
        this.getExternalDestinationListUseCase = getExternalDestinationListUseCase;
    }

    @Override
    public void onDestroy() {
        getExternalDestinationListUseCase.dispose();
    }

    /**
     * Needs a bound view for its context; a null or unmapped type is forwarded as a null
     * destination type in the params rather than rejected here.
     */
    public void getDestinationsExternal(final SendToExternalView.SendToExternalType sendToExternalType) {
        getExternalDestinationListUseCase.execute(
                new GetDestinationsExternalSubscriber(new GetDestinationsExternalResolution(view.getViewContext(), getBaseResolver())),
                new GetExternalDestinationListUseCase.Params(getExternalDestinationType(sendToExternalType)));
    }

    /**
     * Translates between the two enums one case at a time, so a value added to SendToExternalType
     * without a matching case here falls into default and yields null. For example,
     * UPLOAD_TO_FOLDER maps to UPLOAD_TO_FOLDER, and null returns before the switch, where
     * switching on it would throw a NullPointerException.
     */
    private GetExternalDestinationListUseCase.ExternalDestinationType getExternalDestinationType(final SendToExternalView.SendToExternalType sendToExternalType) {
        if (sendToExternalType == null) {
            return null;
        }

        switch (sendToExternalType) {
            case PACKAGE_COMPOSE:
                return GetExternalDestinationListUseCase.ExternalDestinationType.PACKAGE_COMPOSE;
            case UPLOAD_TO_FOLDER:
                return GetExternalDestinationListUseCase.ExternalDestinationType.UPLOAD_TO_FOLDER;
            default:
                return null;
        }
    }

    private class GetDestinationsExternalSubscriber extends SimpleSingleObserver<List<List<DestinationExternal>>> {
        public GetDestinationsExternalSubscriber(final GetDestinationsExternalResolution errorResolution) {
            super(errorResolution);
        }

        @Override
        public void onSuccess(List<List<DestinationExternal>> destinations) {
            view.renderDestinationsExternal(destinations);
        }
    }

    private class GetDestinationsExternalResolution extends ToastUIResolution {
        public GetDestinationsExternalResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        /**
         * Shows the destination-loading error toast itself and returns false instead of deferring
         * to the base implementation.
         */
        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_loading_external_destinations));

            return false;
        }
    }
}
