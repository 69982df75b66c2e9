/*
 * Receives the session events and log lines that Faspapi's callbacks forward.
 */
package com.valrinex.mobile.core;

import java.util.Map;

public interface FaspapiListener {
    public void faspSessionCallback(int code, Map<String, Object> data);
    public void logCallback (int logLevel, String message);
}
