/*
 * Account-scoped preferences module: it reads the account's user id from AccountManager and adds a
 * fixed prefix to name a SharedPreferences file. That file is opened in private mode and bound
 * under a @Named key. The filename and mode are bound separately, so
 * provideUserAccountSharedPreferences receives both through @Named parameters.
 * AccountNodePreferencesManager is exposed as NodePreferencesManager, and the class also holds
 * string constants used as preference key names.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.valrinex.android.files.util.preferences.AccountNodePreferencesManager;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class PreferencesAccountModule
{

    //region BindingName

    public static final String BINDING_NAMED_PREFERENCES_USER_ACCOUNT = "pref.user_account";
    public static final String BINDING_NAMED_PREFERENCES_USER_ACCOUNT_FILENAME = "pref.user_account_filename";
    public static final String BINDING_NAMED_PREFERENCES_USER_ACCOUNT_MODE = "pref.user_account_mode";

    //endregion

    //region Params

    public static final String PREFERENCES_USER_ACCOUNT_PREFIX = "account_";

    //endregion

    //region ProvidersForInject

    @Provides
    @AccountScope
    @Named(BINDING_NAMED_PREFERENCES_USER_ACCOUNT_MODE)
    protected int provideUserAccountSharedPreferencesMode()
    {
        // MODE_PRIVATE limits the preferences file to the calling app.
        return Context.MODE_PRIVATE;
    }

    @Provides
    @AccountScope
    @Named(BINDING_NAMED_PREFERENCES_USER_ACCOUNT_FILENAME)
    protected String provideUserAccountSharedPreferencesFilename(AccountManager accountManager, Account account)
    {
        // If the account has no "account_user_id" entry, getUserData returns null and the filename
        // becomes "account_null". For an id of 42 the filename is "account_42".
        String accountId = accountManager.getUserData(account, "account_user_id");
        return PREFERENCES_USER_ACCOUNT_PREFIX + accountId;
    }

    @Provides
    @AccountScope
    @Named(BINDING_NAMED_PREFERENCES_USER_ACCOUNT)
    protected SharedPreferences provideUserAccountSharedPreferences(Context context,
            @Named(BINDING_NAMED_PREFERENCES_USER_ACCOUNT_FILENAME) String filename,
            @Named(BINDING_NAMED_PREFERENCES_USER_ACCOUNT_MODE) int mode)
    {
        // Context.getSharedPreferences opens the file under this name, so two accounts with the
        // same user id would share one file.
        return context.getSharedPreferences(filename, mode);
    }

    @Provides
    @AccountScope
    protected NodePreferencesManager provideNodePreferencesManager(AccountNodePreferencesManager nodePreferencesManager)
    {
        // Returns the injected implementation unchanged. Because the method is scoped, every
        // NodePreferencesManager request in one account component gets the same
        // AccountNodePreferencesManager object.
        return nodePreferencesManager;
    }

    //endregion

    //region Interfaces
    public interface AccountPreferences
    {
        // DEFAULT
        String PREF_EDIT_PROFILE = "pref_edit_profile";
        String PREF_ACCOUNT_DELETE = "pref_account_delete";

        // NOTIFICATIONS
        String PREF_NOTIFICATIONS_ON = "pref_notifications_on";
        String PREF_NOTIFICATIONS_VIBRATION_ON = "pref_notifications_vibrations_on";
        String PREF_NOTIFICATIONS_AUDIO = "pref_notifications_audio";

        // SETTINGS
        String PREF_NOTIFICATIONS = "pref_notifications";
        String PREF_SETTINGS_CATEGORY = "pref_settings_category";

        // Last query time
        String PREF_LAST_QUERY_WORKSPACES_TIMESTAMP = "pref_last_query_workspaces_timestamp";

        // Last selected workspace used info
        String PREF_LAST_WORKSPACE_USED = "pref_last_workspace_used";

        interface Prefix
        {
            // Last query time
            String PREF_LAST_QUERY_DROPBOXES_TIMESTAMP_FOR = "pref_last_query_dropboxes_timestamp_for_";
        }
    }

    //endregion

}
