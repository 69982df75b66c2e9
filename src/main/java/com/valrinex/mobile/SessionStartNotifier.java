/*
 * Decides when to fire onSessionDataStart for a session. One thread blocks in
 * waitToTriggerStartNotification while another reports the start event through
 * receivedSessionStartCallbackForSession, and both paths end in the same trigger check. That check
 * needs only the start callback for ordinary sessions, but for a PersistentFaspSession it also
 * needs the native queues to be initialized. The three volatile flags are the shared state, and
 * setting abort, either after firing or through abortIfWaiting, ends both polling loops and makes
 * later checks return early.
 */
package com.valrinex.mobile;

/**
 * Class responsible for detecting when session data start occurs and notifying the interested listeners appropriately.
 */
public class SessionStartNotifier {

    /**
     * These flags are written by one thread and polled by another, and volatile makes each write
     * visible to the 100 ms loops.
     */
    private volatile boolean queuesInitialized;
    private volatile boolean receivedSessionStartCallback;
    private volatile boolean abort;

    void receivedSessionStartCallbackForSession(AbstractFaspSession session) {
        receivedSessionStartCallback = true;
        tryTriggerOnSessionDataStart(session);
    }

    /**
     * Clears all flags first, so it must be entered before the start callback can arrive or that
     * callback is forgotten. Example: for an ordinary session the callback thread triggers and
     * sets abort, which ends both loops here, and the final check then returns early.
     */
    void waitToTriggerStartNotification(AbstractFaspSession session) {
        queuesInitialized = false;
        receivedSessionStartCallback = false;
        abort = false;

        waitForStartCallback();
        waitForQueuesToInitialize(session);
        tryTriggerOnSessionDataStart(session);
    }

    /**
     * Polls the native queue state every 100 ms. An interrupt ends only this loop and leaves the
     * flag false, so a persistent session gets no trigger from the final check.
     */
    void waitForQueuesToInitialize(AbstractFaspSession session) {
        while (!queuesInitialized && !abort) {
            try {
                queuesInitialized = AsperaMobile.getInstance().getDependencyProvider().getFaspapi().queuesInitialized();
                Thread.sleep(100);
            } catch (InterruptedException ie) {
                return;
            }
        }
    }

    void waitForStartCallback() {
        while (!receivedSessionStartCallback && !abort) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ie) {
                return;
            }
        }
    }

    /**
     * Aborts any in-progress wait
     */
    void abortIfWaiting() {
        abort = true;
    }

    private void tryTriggerOnSessionDataStart(AbstractFaspSession session) {
        if(abort) {
            return;
        }

        // A PersistentFaspSession needs both the 'start' callback and the queues to have been initialized
        boolean shouldTriggerStartForNonPersistentSession = !(session instanceof PersistentFaspSession)
                && receivedSessionStartCallback;
        boolean shouldTriggerStartForPersistentSession = (session instanceof PersistentFaspSession)
                && receivedSessionStartCallback && queuesInitialized;
        boolean shouldTriggerStart = shouldTriggerStartForNonPersistentSession
                || shouldTriggerStartForPersistentSession;

        if (!shouldTriggerStart) {
            return;
        }

        triggerOnSessionDataStart(session);

        abort = true; // prevent the notifications from happening again
    }

    private void triggerOnSessionDataStart(AbstractFaspSession session) {
        Log.debug("triggering onSessionDataStart");
        try {
            // The try surrounds the whole loop, so a throw from one listener also skips the
            // listeners after it.
            for (FaspSessionListener listener : session.getListeners()) {
                listener.onSessionDataStart(session);
            }
        } catch(Exception e){
            // Exceptions thrown by application listeners are logged, not propagated
            Log.severe("onSessionDataStart", e);
        }
    }
}
