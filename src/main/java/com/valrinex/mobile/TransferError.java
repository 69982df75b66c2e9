/*
 * Holds one transfer failure as an error domain, a numeric code and a message, all set once in the
 * constructor and read through getters.
 */
package com.valrinex.mobile;

public class TransferError {
    public enum ErrorDomain {GENERAL, INIT, FASP, CONNECTION};
    private ErrorDomain domain;
    private int code;
    private String message;

    public TransferError(ErrorDomain domain, int code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }

    public ErrorDomain getDomain() {
        return domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
