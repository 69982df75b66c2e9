/*
 * Unchecked exception that pairs an Android Account with an Intent. Because it extends
 * RuntimeException, it can leave methods and Rx lambdas without throws clauses, and a handler
 * reads both values back.
 */
package com.valrinex.android.files.data.exception;

import android.accounts.Account;
import android.content.Intent;

public class AuthenticationRequiredException extends RuntimeException {
    private final Account account;
    private final Intent intent;

    public AuthenticationRequiredException(Account account, Intent intent) {
        this.account = account;
        this.intent = intent;
    }

    public Intent getAuthenticationIntent() {
        return intent;
    }

    public Account getAccount() {
        return account;
    }
}
