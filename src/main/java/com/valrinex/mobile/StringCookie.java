package com.valrinex.mobile;

/**
 * Default implementation of {@link FaspSessionCookie}, this class is pretty simple, it accepts 1 argument in constructor
 * and use it's value as Session Cookie
 */
public class StringCookie implements FaspSessionCookie {
    private final String cookie;

    /**
     * Simple constructor, just sets cookie value to string parameter
     * @param cookie cookie value
     */
    public StringCookie(String cookie) {
        // The value is returned unchanged by stringValue, so null passes straight through.
        this.cookie = cookie;
    }

    @Override
    public String stringValue() {
        return cookie;
    }
}
