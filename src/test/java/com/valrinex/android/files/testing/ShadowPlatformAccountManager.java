/*
 * A Robolectric shadow of AccountManager. It reshapes the user data before passing it to the stock
 * shadow, and it answers notifyAccountAuthenticated from the accounts that shadow holds.
 */
package com.valrinex.android.files.testing;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.util.Arrays;

/**
 * Stands in for Android's AccountManager as Robolectric's shadow does, with the platform's
 * behaviour in the two calls where that shadow fails: addAccountExplicitly takes user data with
 * null values (a null value reads back as null), and notifyAccountAuthenticated answers whether
 * the account exists. Registered in robolectric.properties.
 */
@Implements(AccountManager.class)
public class ShadowPlatformAccountManager extends ShadowAccountManager {

    @Implementation
    @Override
    protected boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        // Every non-null value is stored as its toString(), and null entries are dropped so that
        // they read back as null. For example, {a=1, b=null} is stored as {a="1"}. A null bundle
        // is passed on as null.
        Bundle values = null;
        if (userdata != null) {
            values = new Bundle();
            for (String key : userdata.keySet()) {
                if (userdata.get(key) != null) {
                    values.putString(key, userdata.get(key).toString());
                }
            }
        }
        return super.addAccountExplicitly(account, password, values);
    }

    @Implementation
    protected boolean notifyAccountAuthenticated(Account account) {
        // The lookup uses Account.equals, so any Account with the same name and type counts as
        // present, not just the same instance.
        return Arrays.asList(getAccounts()).contains(account);
    }
}
