/*
 * A public mutable holder for the domain, code and message that session run and cancel return.
 */
package com.valrinex.mobile.core;

public class FaspapiResult {
    public int domain;
    public int code;
    public String message;

    public FaspapiResult(int domain, int code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }
}
