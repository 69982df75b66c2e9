package com.valrinex.mobile;

/**
 * Fasp session used to run a persistent session job.
 * Additional file pairs can be added to the session with {@link #addFile(String, String)}.
 */
public class PersistentFaspSession extends AbstractFaspSession {

    /**
     * Constructor
     *
     * @param sessionParameters {@link com.valrinex.mobile.FaspSessionParameters} to be used for this persistent session
     *
     */
    public PersistentFaspSession(FaspSessionParameters sessionParameters) {
        super(sessionParameters);
    }

    /**
     * Add file pair to this session.
     *
     * @param source Source path
     * @param destination Destination path
     */
    public void addFile(String source, String destination) {
        // Delegates to the transfer engine, which adds the pair to this already running persistent
        // session rather than starting a new one.
        AsperaMobile.getInstance().getDependencyProvider().getTransferEngine().addPathToPersistentSession(this, source, destination);
    }
}
