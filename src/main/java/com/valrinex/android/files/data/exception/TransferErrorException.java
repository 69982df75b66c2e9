/*
 * Unchecked exception that wraps a TransferError value so it can propagate without throws clauses.
 * getError returns that value unchanged.
 */
package com.valrinex.android.files.data.exception;

import com.valrinex.mobile.TransferError;

public class TransferErrorException extends RuntimeException {
    private final TransferError transferError;

    public TransferErrorException(TransferError transferError) {
        this.transferError = transferError;
    }

    public TransferError getError() {
        return transferError;
    }
}
