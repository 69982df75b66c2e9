/*
 * Checked exception with no message or state; only its type conveys the condition.
 */
package com.valrinex.android.files.data.exception;

public class OrganizationInvalidException extends Exception {
}
