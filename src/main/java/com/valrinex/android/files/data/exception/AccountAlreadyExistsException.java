/*
 * Checked exception with no message or fields, so only its type tells callers what went wrong.
 */
package com.valrinex.android.files.data.exception;

public class AccountAlreadyExistsException extends Exception {
}
