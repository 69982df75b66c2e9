/*
 * Checked exception whose only content is the message passed to its constructor.
 */
package com.valrinex.android.files.data.exception;

public class ShouldNotHappenException extends Exception {
    public ShouldNotHappenException(String message) {
        super(message);
    }
}
