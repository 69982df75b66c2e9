/*
 * View contract that renders one account and is told which Android Account was deleted.
 */
package com.valrinex.android.files.presentation.ui.view;

import android.accounts.Account;

import com.valrinex.android.files.presentation.model.AsperaAccount;

public interface SettingsAccountView extends BaseMainView {

  void renderAccount(AsperaAccount asperaAccount);

  void onAccountDeleted(Account account);

}
