/*
 * Loads and deletes the account shown on the account settings screen by running two use cases and
 * passing their results to the attached view. getAccount and removeAccount each build a fresh
 * subscriber paired with a toast-based resolution that reads the view's context, so a view must be
 * attached before either is called. Success callbacks push the loaded account or the deleted
 * Account back to the view, and unexpected errors show a message specific to that action.
 * onDestroy disposes both use cases after the parent's teardown has run.
 */
package com.valrinex.android.files.presentation.presenter;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.R;
import com.valrinex.android.files.domain.interactor.SimpleSingleObserver;
import com.valrinex.android.files.domain.interactor.usecase.DeleteAccountUseCase;
import com.valrinex.android.files.domain.interactor.usecase.GetAsperaAccountUseCase;
import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.errorhandling.templates.ToastUIResolution;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.ui.view.SettingsAccountView;

import javax.inject.Inject;

/** Controls what data is rendered in SettingsAccountView
 */
public class SettingsAccountPresenter extends BaseMainPresenter<SettingsAccountView> {

    private final GetAsperaAccountUseCase getAsperaAccountUseCase;
    private final DeleteAccountUseCase deleteAccountUseCase;

    @Inject
    public SettingsAccountPresenter (GetAsperaAccountUseCase getAsperaAccountUseCase,
                                    DeleteAccountUseCase deleteAccountUseCase) {
        this.getAsperaAccountUseCase = getAsperaAccountUseCase;
        this.deleteAccountUseCase = deleteAccountUseCase;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both use cases are disposed only here, after the parent teardown; no other method in
        // this class disposes them.
        getAsperaAccountUseCase.dispose();
        deleteAccountUseCase.dispose();
    }

    public void getAccount() {
        // The account-loading use case takes no parameters, so null is passed as its params
        // argument.
        getAsperaAccountUseCase.execute(new GetAsperaAccountSubscriber(
                        new GetAsperaAccountResolution(view.getViewContext(), getBaseResolver())),
                        null);
    }

    public void removeAccount(String accountId) {
        // The id is wrapped in the use case's Params type; on success the subscriber receives the
        // deleted Account, not the id that was passed in.
        deleteAccountUseCase.execute(new DeleteAccountSubscriber(
                        new DeleteAccountResolution(view.getViewContext(), getBaseResolver())),
                        new DeleteAccountUseCase.Params(accountId));
    }

    private class GetAsperaAccountSubscriber extends SimpleSingleObserver<AsperaAccount> {

        public GetAsperaAccountSubscriber(GetAsperaAccountResolution resolution) {
            super(resolution);
        }

        @Override
        public void onSuccess(AsperaAccount account) {
            view.renderAccount(account);
        }
    }

    private class DeleteAccountSubscriber extends SimpleSingleObserver<Account> {

        public DeleteAccountSubscriber(DeleteAccountResolution resolution) {
            super(resolution);
        }

        @Override
        public void onSuccess(Account account) {
            view.onAccountDeleted(account);
        }
    }

    private class DeleteAccountResolution extends ToastUIResolution {

        public DeleteAccountResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            // Shows the delete-specific message and returns false without calling the parent's
            // handler, unlike the load resolution below.
            baseResolver.showToast(context.getString(R.string.error_delete_account));
            return false;
        }
    }

    private class GetAsperaAccountResolution extends ToastUIResolution {

        public GetAsperaAccountResolution(Context context, BaseResolver baseResolver) {
            super(context, baseResolver);
        }

        @Override
        public boolean onUnexpectedError(Throwable throwable) {
            baseResolver.showToast(context.getString(R.string.error_loading_account));
            // After showing its own message, this defers to ToastUIResolution's handling and
            // returns whatever that handling returns.
            return super.onUnexpectedError(throwable);
        }
    }

}
