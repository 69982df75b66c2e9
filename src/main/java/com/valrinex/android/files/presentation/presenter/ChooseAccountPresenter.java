/*
 * Loads the accounts known for an organization and environment, then either lists them for the
 * user to pick or, when there are none, goes straight to adding a new account. Both add-account
 * entry points only forward to the view. The one use case is disposed in onDestroy.
 */
package com.valrinex.android.files.presentation.presenter;

import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountsByOrganizationUseCase;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.ui.view.ChooseAccountView;

import java.util.List;

import javax.inject.Inject;

public class ChooseAccountPresenter extends BaseMainPresenter<ChooseAccountView> {

    private final GetAsperaAccountsByOrganizationUseCase getAccountsByOrganizationUseCase;

    @Inject
    public ChooseAccountPresenter(GetAsperaAccountsByOrganizationUseCase getAccountsByOrganizationUseCase) {
        this.getAccountsByOrganizationUseCase = getAccountsByOrganizationUseCase;
    }

    public void loadAccounts(String organization, NetModule.Environment environment) {
        // The observer carries the organization and environment so that an empty result can still
        // start add-account for them; errors go to a toast via the base resolver.
        getAccountsByOrganizationUseCase.execute(new GetAccountsSubscriber(organization, environment, new GetAccountsResolution(view.getViewContext(), getBaseResolver())), new GetAsperaAccountsByOrganizationUseCase.Params(organization, environment));
    }

    /**
     * The account id is passed to the view; addAccount passes null instead.
     */
    public void addAccountFromPasswordReset(String organization, NetModule.Environment environment, String accountId) {
        view.addAccount(organization, environment, accountId);
    }

    public void addAccount(String organization, NetModule.Environment environment) {
        view.addAccount(organization, environment, null);
    }

    @Override
    public void onDestroy() {
        getAccountsByOrganizationUseCase.dispose();
    }

    private class GetAccountsSubscriber extends SimpleSingleObserver<List<AsperaAccount>> {
        private final String organizationSubDomain;
        private final NetModule.Environment environment;

        GetAccountsSubscriber(String organizationSubDomain, NetModule.Environment environment, GetAccountsResolution uiResolution) {
            super(uiResolution);
            this.organizationSubDomain = organizationSubDomain;
            this.environment = environment;
        }

        @Override
        public void onSuccess(List<AsperaAccount> asperaAccountList) {
            // Zero accounts skips the selection screen, e.g. an empty list for "acme" calls
            // addAccount("acme", environment, null).
            if (asperaAccountList.size() == 0) {
                view.addAccount(organizationSubDomain, environment, null);
            } else {
                view.displayAccountSelection(asperaAccountList);
            }
        }
    }

    /**
     * Only the unexpected-error case is changed here, to show an accounts-loading toast; the other
     * cases keep the parent's handling.
     */
    private class GetAccountsResolution extends ToastUIResolution {

        GetAccountsResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_loading_accounts));
            // Returns false after showing the toast.
            return false;
        }
    }
}
