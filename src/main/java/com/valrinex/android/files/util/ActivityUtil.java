/*
 * Holds the request codes, a result code and an intent extra key that activities share when a
 * shown file is deleted.
 */
package com.valrinex.android.files.util;

public class ActivityUtil {
    public interface Requestcode {
        int FILE_PREVIEW = 200;
        int FILE_INFO = 201;
    }

    public interface ResultCode {
        int FILE_DELETED = 100;
    }

    public interface ResultIntentParam {
        String INTENT_PARAM_DELETED_FILE_ID = "INTENT_PARAM_DELETED_FILE_ID";
    }
}
