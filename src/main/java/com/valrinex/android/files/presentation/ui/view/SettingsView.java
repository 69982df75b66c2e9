/*
 * View contract with one operation: render the preferences built from a list of accounts.
 */
package com.valrinex.android.files.presentation.ui.view;

import com.valrinex.android.files.presentation.model.AsperaAccount;

import java.util.List;

public interface SettingsView extends BaseMainView {

  void renderPreferencesWithAccounts(List<AsperaAccount> accounts);

}
