/*
 * Replaces the native session calls with scripted behavior driven by the mockProfile map.
 * sessionInit and queuesInitialized return stored values, and sessionRun emits a timed sequence of
 * events to the listener and then returns a result built from the profile. sessionCancel only sets
 * a flag, which sessionRun checks after each event. Because this class extends Faspapi, loading it
 * still loads the native library first, and methods not overridden here, such as faspErrno2str,
 * still go to native code.
 */
package com.valrinex.mobile.core;

import java.util.HashMap;
import java.util.Map;

public class FaspapiMock extends Faspapi {

    /**
     * This is an eager singleton. FaspapiMock.getInstance returns this object, while
     * Faspapi.getInstance and the static callbacks keep using the parent's shared object.
     */
    private static final FaspapiMock instance = new FaspapiMock();

    public static final String SESSION_INIT = "SessionInit";
    public static final String SESSION_RUN_CODE = "SessionRunCode";
    public static final String SESSION_RUN_DOMAIN = "SessionRunDomain";
    public static final String SESSION_RUN_MESSAGE = "SessionRunMessage";
    public static final String SESSION_NUM_TOTAL_CALLBACKS = "SessionNumTotalCallbacks";
    public static final String SESSION_NUM_UP_TO_CALLBACKS = "SessionNumUpToCallbacks";
    public static final String QUEUES_INITIALIZED = "QueuesInitialized";
    public static final String EAR_UNPROTECT = "EarUnprotect";

    boolean cancelRequested = false;

    /**
     * mockProfile's initializer runs before this constructor body even though it is declared
     * below, so these puts never hit null. The values must keep these boxed types, because the
     * methods unbox them with casts, and a null or a different type throws.
     */
    public FaspapiMock() {
        mockProfile.put(SESSION_INIT, 0);
        mockProfile.put(SESSION_RUN_CODE, 0);
        mockProfile.put(SESSION_RUN_DOMAIN, 0);
        mockProfile.put(SESSION_RUN_MESSAGE, "");
        mockProfile.put(SESSION_NUM_TOTAL_CALLBACKS, 10);
        mockProfile.put(SESSION_NUM_UP_TO_CALLBACKS, 6);
        mockProfile.put(QUEUES_INITIALIZED, true);
    }

    public static FaspapiMock getInstance() {
        return instance;
    }

    /**
     * Public, so any caller can change the scripted values between runs. sessionRun reads the
     * counts at its start and the result entries at its end.
     */
    public Map<String, Object> mockProfile = new HashMap<String, Object>();

    @Override
    public int sessionInit(Map dummy, String dummy2) {
        return (int)(mockProfile.get(SESSION_INIT));
    }

    /**
     * Runs synchronously on the caller's thread, one second per event. With the default of 6
     * events it emits SESSION_START, four FILE_STAT and SESSION_STOP over about six seconds; with
     * 1 it emits only SESSION_START, and with 0 it emits nothing. A cancel, even one made by a
     * listener inside a callback, stops the loop after the current event, yet the returned result
     * comes from the profile either way.
     */
    @Override
    public FaspapiResult sessionRun(int dummy) {
        //simulate nontrivial callback sequence
        cancelRequested = false;
         int totalNumCallbacks = (int)(mockProfile.get(SESSION_NUM_TOTAL_CALLBACKS));
         int numUpToCallbacks = (int)(mockProfile.get(SESSION_NUM_UP_TO_CALLBACKS));

        for (int i = 0; i < numUpToCallbacks; i++) {
            int codeToEmit;
            if (i == 0) {
                codeToEmit = FASP_EVENT_SESSION_START;
            } else if (i < (numUpToCallbacks - 1)) {
                codeToEmit = FASP_EVENT_FILE_STAT;
            } else {
                codeToEmit = FASP_EVENT_SESSION_STOP;
            }
            Map<String, Object> callbackData = transferMap(i, totalNumCallbacks);
            simulateSecondDelay();
            faspSessionCallback(codeToEmit, callbackData);
            if (cancelRequested) {
                break;
            }
        }

        int code = (int)(mockProfile.get(SESSION_RUN_CODE));
        int domain = (int)(mockProfile.get(SESSION_RUN_DOMAIN));
        String message = (String)(mockProfile.get(SESSION_RUN_MESSAGE));

        return new FaspapiResult(domain, code, message);
    }

    @Override
    public FaspapiResult sessionCancel() {
        cancelRequested = true;
        return new FaspapiResult(0, 0, "");
    }

    @Override
    public int sessionPersistentAddPath(String localPath, String remotePath) {
        return 0;
    }

    @Override
    public boolean queuesInitialized() {
        return (boolean)(mockProfile.get(QUEUES_INITIALIZED));
    }

    /**
     * Builds the stats for event i out of a total, with each step worth 1,000,000 bytes. Example:
     * i 2 with total 10 gives 3,000,000 written, 10,000,000 total, 8,000,000 remaining, 3.0
     * seconds elapsed, progress 2/9 ≈ 0.222 and 7 seconds remaining. With a total of 1 the
     * progress divisor is zero, which gives NaN at i 0.
     */
    Map<String, Object> transferMap(int currentCallbackIndex, int totalNumCallbacks) {
        Map<String, Object> rootMap = new HashMap<String, Object>();
        Map<String, Object> statsMap = new HashMap<String, Object>();
        //fill data map with increasing numbers from 0th to total-th one
        long totalBytes = (long) (1000 * 1000);
        long writtenBytes = totalBytes * (currentCallbackIndex + 1);
        statsMap.put("bytes_written", new Long(writtenBytes));
         statsMap.put("bytes_total", new Long(totalBytes * totalNumCallbacks));
        statsMap.put("bytes_remaining", new Long(totalBytes * (totalNumCallbacks - currentCallbackIndex)));
        statsMap.put("bytes_transferred", new Long(writtenBytes));
        statsMap.put("u_seconds_elapsed", new Long(writtenBytes));
        statsMap.put("seconds_elapsed", new Double((double) (currentCallbackIndex + 1)));
        double progress = (double) currentCallbackIndex / ((double)totalNumCallbacks - 1.0);
        statsMap.put("progress", new Double(progress));
        statsMap.put("instantaneous_bits_per_second", new Double((double) (totalBytes * 10)));
        statsMap.put("average_bits_per_second", new Double((double) (totalBytes * 10)));
        statsMap.put("average_seconds_remaining", new Double((double)(totalNumCallbacks - currentCallbackIndex - 1)));
        statsMap.put("files_completed", new Long(1));
        statsMap.put("files_failed", new Long(0));
        statsMap.put("files_skipped", new Long(0));

        rootMap.put("calculated_stats", statsMap);

        return rootMap;
    }

    /**
     * An interrupt is swallowed and the loop goes on, so only cancelRequested can end a simulated
     * run early.
     */
    void simulateSecondDelay() {
        try {
            Thread.sleep(1 * 1000);
        } catch (InterruptedException e) {
        }
    }

    /**
     * These overrides make no native call and return 0.
     */
    @Override public int cleanup() {return 0;}
    @Override public void setLogLevel(int logLevel) {}
    @Override public int init(String hash) {return 0;};
    @Override public int sessionSetRate(long newRateBps) {return 0;};
}
