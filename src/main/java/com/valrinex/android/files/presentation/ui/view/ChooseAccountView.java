package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.presentation.model.AsperaAccount;

import java.util.List;

/**
 * An interface representing a chooseAccount view. In normal circumstances it can be the Authentication Activity itself.
 *
 */
public interface ChooseAccountView extends BaseMainView {

    /**
     * Shows the given accounts for the user to pick one.
     */
    void displayAccountSelection(List<AsperaAccount> availableAccounts);

    /**
     * Starts adding an account for this email, environment and domain.
     */
    void addAccount(String email, NetModule.Environment environment, String domain);

}
