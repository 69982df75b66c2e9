/*
 * Drives account choice for the host activity. The activity must implement ChooseAccountListener,
 * which supplies the organization filter, environment and optional password reset token. Once the
 * activity is created, the presenter either adds an account from the token or loads accounts. It
 * answers through displayAccountSelection, which shows a list dialog, or through addAccount, which
 * starts the platform AccountManager add flow. Dialog clicks, dialog cancels, run and
 * onActivityResult all end in onAccountSelected or onAccountSelectionCancelled on the listener.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.presenter.ChooseAccountPresenter;
import com.valrinex.android.files.presentation.ui.dialog.AccountListDialogFragment;
import com.valrinex.android.files.presentation.ui.view.ChooseAccountView;
import com.valrinex.android.library.common.dialog.ListDialogFragment;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment that is responsible for showing a dialog with available accounts and automatically handling Account Manager requests.
 * The flow of this fragment is as follow:
 * - Retrieves all Aspera accounts and display them (if any).
 * - If a user selects one of the listed accounts, selects this account without further interaction.
 * - If a user selects to add a new account, displays an add account dialog that is shown by the accounts APIs.
 * - When a user selects the account and/or finishes adding an account to Accounts Manager, then the fragment responds by calling onAccountSelected
 * unless there was an exception in adding the account, in which case the onAccountSelectionCancelled is called.
 */
public class ChooseAccountFragment extends BaseMainFragment<ChooseAccountPresenter> implements ChooseAccountView, AccountManagerCallback<Bundle>, ListDialogFragment.ItemsListDialogFragmentListener<AsperaAccount> {
    /**
     * Request code for the authenticator activity started from run. onActivityResult treats any
     * other code as a cancellation.
     */
    private static final int REQUEST_ADD_ACCOUNT = 1;

    @Inject
    AccountManager accountManager;

    /**
     * Last list dialog created by displayAccountSelection. It is kept so that onPause and onResume
     * can hide and reshow the same instance with its items and listener.
     */
    private AccountListDialogFragment accountsListDialogFragment;

    /**
     * Set in onPause when the dialog was attached, and cleared again once onResume has reshown it.
     */
    private boolean reshowAccountsDialog;

    /**
     * Listener interface that's used to notify the calling activities to any user actions.
     */
    public interface ChooseAccountListener {
        void onAccountSelected(String accountName, String accountType);
        void onAccountSelectionCancelled();

        String getOrganizationFilter();

        NetModule.Environment getEnvironment();

        String getPasswordResetToken();
    }

    private ChooseAccountListener activityListener;

    private static final String FRAGMENT_SELECT_ACCOUNT_TAG = "FRAGMENT_SELECT_ACCOUNT_TAG";

    public static ChooseAccountFragment newInstance() {
        ChooseAccountFragment fragment = new ChooseAccountFragment();

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener fails here at attach, rather than at the
        // first callback.
        if (!(context instanceof ChooseAccountListener)) {
            throw new IllegalStateException("Activity must implement listener");
        }

        activityListener = (ChooseAccountListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_account, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After recreation, the fragment manager may restore a dialog from the earlier instance.
        // This instance holds no reference to it, so it is dismissed before the presenter can show
        // a new one.
        AccountListDialogFragment oldFragment = (AccountListDialogFragment)getFragmentManager().findFragmentByTag(FRAGMENT_SELECT_ACCOUNT_TAG);
        if (oldFragment != null) {
            oldFragment.dismiss();
        }

        // A reset token takes precedence over loading the account list.
        if (activityListener.getPasswordResetToken() != null) {
            presenter.addAccountFromPasswordReset(activityListener.getOrganizationFilter(), activityListener.getEnvironment(), activityListener.getPasswordResetToken());
        } else {
            presenter.loadAccounts(activityListener.getOrganizationFilter(), activityListener.getEnvironment());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //Make sure to remove the accounts dialog when we pause
        if (accountsListDialogFragment != null) {
            // Read before dismiss, because dismissing detaches the dialog and isAdded would then
            // be false.
            reshowAccountsDialog = accountsListDialogFragment.isAdded();
            accountsListDialogFragment.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the accounts dialog again if it was visible when we paused
        if (reshowAccountsDialog && accountsListDialogFragment != null) {
            // Cleared before show, so the dialog is reshown at most once per pause.
            reshowAccountsDialog = false;
            accountsListDialogFragment.show(getFragmentManager(), FRAGMENT_SELECT_ACCOUNT_TAG);
        }
    }


    @Override
    protected void injectActivityComponent() {
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than REQUEST_ADD_ACCOUNT, or any result other than RESULT_OK, is
        // reported as a cancelled selection.
        if (requestCode != REQUEST_ADD_ACCOUNT || resultCode != Activity.RESULT_OK) {
            activityListener.onAccountSelectionCancelled();
            return;
        }

        String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);

        activityListener.onAccountSelected(accountName, accountType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("a", "a");
    }

    @Override
    public void displayAccountSelection(List<AsperaAccount> accounts) {
        // Appends the add-account entry to the list passed in. It becomes the last item, and the
        // caller's list is changed as well.
        accounts.add(AccountListDialogFragment.ADD_ACCOUNT);

        accountsListDialogFragment = AccountListDialogFragment.newInstance(getString(R.string.select_an_account));
        accountsListDialogFragment.setItems(accounts);
        accountsListDialogFragment.setDialogListener(this);

        accountsListDialogFragment.show(getFragmentManager(), FRAGMENT_SELECT_ACCOUNT_TAG);
    }

    @Override
    public void addAccount(String organizationSubdomain, NetModule.Environment environment, String passwordResetToken) {
        Bundle options = null;

        // Options are built only when a subdomain is given. With a null subdomain, the environment
        // and token are ignored and null options are passed. Example: subdomain "demo" with null
        // environment and null token gives a bundle holding the subdomain and PRODUCTION's value.
        if (organizationSubdomain != null) {
            options = new Bundle();

            options.putString("organization_subdomain", organizationSubdomain);


            if (environment == null) {
                environment = NetModule.Environment.PRODUCTION;
            }
            options.putString("organization_environment", environment.value);
            if (passwordResetToken != null) {
                options.putString("ibm_id_registration_token", passwordResetToken);
            }
        }
        // With no activity passed, AccountManager returns the authenticator's intent in the result
        // bundle instead of launching it. With no handler, the callback runs on the main thread.
        // run handles that result.
        accountManager.addAccount("com.valrinex.android.asperaoncloud", "auth_access_token", null, options, null, this, null);
    }

    @Override
    public void onItemClicked(DialogFragment dialog, int position, AsperaAccount item) {
        // The add-account entry starts the add flow through the presenter, without the reset
        // token. Any other item is reported straight away as the selected account.
        if (item.equals(AccountListDialogFragment.ADD_ACCOUNT)) {
            presenter.addAccount(activityListener.getOrganizationFilter(), activityListener.getEnvironment());
        }
        else {
            activityListener.onAccountSelected(item.name(), item.type());
        }
    }

    @Override
    public void onDialogCanceled(DialogFragment dialog) {
        activityListener.onAccountSelectionCancelled();
    }

    @Override
    public void run(AccountManagerFuture<Bundle> result) {
        try {
            Bundle bnd = result.getResult();
            Intent intent = (Intent)bnd.getParcelable(AccountManager.KEY_INTENT);
            if (intent != null) {
                // The outcome of this activity arrives in onActivityResult under
                // REQUEST_ADD_ACCOUNT.
                startActivityForResult(intent, REQUEST_ADD_ACCOUNT);
            }
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {

            // Cancellation, I/O and authenticator failures are all reported the same way, as a
            // cancelled selection.
            activityListener.onAccountSelectionCancelled();
        }
    }
}
