/*
 * Checked exception that carries two account names, an expected one and a received one. Both are
 * set once in the constructor and read back through getters that return them as given.
 */
package com.valrinex.android.files.data.exception;

public class AccountDoesNotMatchException extends Exception {
    private final String expectedAccountName;
    private final String receivedAccountName;

    public AccountDoesNotMatchException(String expectedAccountName, String receivedAccountName) {
        this.expectedAccountName = expectedAccountName;
        this.receivedAccountName = receivedAccountName;
    }

    public String getExpectedAccountName() {
        return expectedAccountName;
    }

    public String getReceivedAccountName() {
        return receivedAccountName;
    }
}
