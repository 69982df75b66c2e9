/*
 * Loads the list of accounts for the main settings screen and hands it to the view for rendering.
 * getAccounts runs the accounts use case with no params, using a subscriber that forwards every
 * emitted list and a resolution that shows a toast on unexpected errors. The view's context is
 * read when getAccounts is called, so a view must be attached first. onDestroy disposes the use
 * case after the parent's teardown.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleObservableObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.ui.view.SettingsView;

import java.util.List;

import javax.inject.Inject;

public class SettingsPresenter extends BaseMainPresenter<SettingsView> {

    private final GetAsperaAccountsUseCase getAccountsUseCase;

    @Inject
    public SettingsPresenter(GetAsperaAccountsUseCase getAccountsUseCase) {
        this.getAccountsUseCase = getAccountsUseCase;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getAccountsUseCase.dispose();
    }

    public void getAccounts() {
        getAccountsUseCase.execute(new GetAccountsSubscriber(new GetAccountsResolution(view.getViewContext(),
                        getBaseResolver())), null);
    }

    private class GetAccountsSubscriber extends SimpleObservableObserver<List<AsperaAccount>> {

            public GetAccountsSubscriber(GetAccountsResolution resolution) {
            super(resolution);
        }

        /**
         * Runs for each list the use case emits, so the view may render more than once for a
         * single getAccounts call.
         */
        public void onNext(List<AsperaAccount> asperaAccounts) {
            view.renderPreferencesWithAccounts(asperaAccounts);
        }

    }

    private class GetAccountsResolution extends ToastUIResolution {

        public GetAccountsResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_loading_accounts));
            // Shows the list-specific message and returns false without calling the parent's
            // handler.
            return false;
        }
    }
}
