/*
 * Builds the settings screen in code: one entry for general settings, one per account, then "add
 * account" and "transfer history". Each click is routed to the hosting activity through
 * SettingsListener. onAttach requires the host to implement that listener, and onCreate resolves
 * the preferenceTheme attribute into a themed context. onViewCreated asks the presenter for
 * accounts, and renderPreferencesWithAccounts rebuilds the whole screen from the list it receives.
 * Account entries use the account name as their key, so onPreferenceClick treats any key that is
 * not one of the fixed ones as an account.
 */
package com.valrinex.android.files.presentation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.preference.Preference;
import android.support.v7.view.ContextThemeWrapper;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import com.valrinex.android.files.R;
import com.valrinex.android.files.internal.di.component.activity.SimpleActivityComponent;
import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.presenter.SettingsPresenter;
import com.valrinex.android.files.presentation.ui.view.SettingsView;

import java.util.List;

public class SettingsFragment
    extends BasePreferenceFragment<SettingsPresenter>
    implements SettingsView, Preference.OnPreferenceClickListener
{
    /**
     * Keys of the fixed entries. onPreferenceClick tests these before falling back to account
     * handling, so any key equal to one of them is handled as that fixed entry.
     */
    private static final String PREF_SETTINGS_GENERAL = "pref_settings_general";
    private static final String PREF_ADD_ACCOUNT = "pref_add_account";
    private static final String PREF_TRANSFER_HISTORY = "pref_transfer_history";

    /**
     * Hosting activity, set in onAttach. It is non-null after a successful attach.
     */
    private SettingsListener activityListener;
    /**
     * Built in onCreate and used as the context of every Preference that
     * renderPreferencesWithAccounts creates, so rendering has to happen after onCreate.
     */
    private ContextThemeWrapper contextThemeWrapper;
    /**
     * Most recent list passed to renderPreferencesWithAccounts.
     */
    private List<AsperaAccount> accountList;

    /**
     * Callbacks the hosting activity must implement. Each preference click becomes exactly one of
     * these calls.
     */
    public interface SettingsListener
    {
        void onGeneralSettingsClicked();

        /**
         * accountKey is the account's name, because that name is used as the preference key.
         */
        void onAccountSettingsClicked(String accountKey);

        void onAddAccountClicked();

        void onTransferHistoryClicked();
    }


    public SettingsFragment()
    {
    }

    public static SettingsFragment newInstance()
    {
        return new SettingsFragment();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Fails fast with IllegalStateException when the host does not implement the listener, so
        // later clicks can use activityListener without a null check.
        if (context instanceof SettingsListener)
        {
            activityListener = (SettingsListener) context;
        }
        else
        {
            throw new IllegalStateException("Activity must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TypedValue outValue = new TypedValue();
        // Passing true makes resolveAttribute follow references, so resourceId holds the theme's
        // style resource and not an attribute reference.
        getContext().getTheme().resolveAttribute(R.attr.preferenceTheme, outValue, true);
        contextThemeWrapper = new ContextThemeWrapper(getContext(), outValue.resourceId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Requests the account list. The screen stays empty until renderPreferencesWithAccounts is
        // called.
        presenter.getAccounts();
    }

    @Override
    protected void injectActivityComponent()
    {
        // Fills the presenter and analytics fields through the activity's SimpleActivityComponent.
        getComponent(SimpleActivityComponent.class).inject(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // Starts with an empty screen. renderPreferencesWithAccounts adds all the entries later.
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getContext()));
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item)
    {
        // The toolbar home/up button behaves like the back button.
        if (item.getItemId() == android.R.id.home)
        {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        if (preference.getKey().equals(PREF_SETTINGS_GENERAL))
        {
            activityListener.onGeneralSettingsClicked();
        }
        else if (preference.getKey().equals(PREF_ADD_ACCOUNT))
        {
            activityListener.onAddAccountClicked();
        }
        else if (preference.getKey().equals(PREF_TRANSFER_HISTORY))
        {
            activityListener.onTransferHistoryClicked();
        }
        else
        {
            // Any other key is an account name set in renderPreferencesWithAccounts.
            activityListener.onAccountSettingsClicked(preference.getKey());
        }

        // Returning true reports the click as handled for every key.
        return true;
    }

    @Override
    public void renderPreferencesWithAccounts(List<AsperaAccount> accounts)
    {
        accountList = accounts;
        // Clearing first makes repeated calls replace the entries instead of appending to them.
        // For example, a call with two accounts always yields four entries plus transfer history:
        // general, the two accounts, add account, transfer history.
        getPreferenceScreen().removeAll();

        final Preference generalPreference = new Preference(contextThemeWrapper);
        generalPreference.setKey(PREF_SETTINGS_GENERAL);
        generalPreference.setTitle(R.string.general_settings);
        generalPreference.setOnPreferenceClickListener(this);
        getPreferenceScreen().addPreference(generalPreference);

        // Account entries keep the order of the list and sit between general and add account.
        for (int i = 0; i < accounts.size(); ++i)
        {
            final AsperaAccount account = accounts.get(i);
            final Preference preference = new Preference(contextThemeWrapper);
            // The account name serves as both the key and the visible title.
            preference.setKey(account.name());
            preference.setTitle(account.name());
            preference.setOnPreferenceClickListener(this);
            getPreferenceScreen().addPreference(preference);
        }

        final Preference addPreference = new Preference(contextThemeWrapper);
        addPreference.setKey(PREF_ADD_ACCOUNT);
        addPreference.setTitle(R.string.add_account);
        addPreference.setOnPreferenceClickListener(this);
        getPreferenceScreen().addPreference(addPreference);

        final Preference transferHistoryPreference = new Preference(contextThemeWrapper);
        transferHistoryPreference.setKey(PREF_TRANSFER_HISTORY);
        transferHistoryPreference.setTitle(R.string.view_transfer_history);
        transferHistoryPreference.setOnPreferenceClickListener(this);
        getPreferenceScreen().addPreference(transferHistoryPreference);
    }
}
