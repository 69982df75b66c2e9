package com.valrinex.mobile;

/**
 * A listener interface for receiving notifications of the status of an FaspSession. This interface is callback-based
 * (i.e. the user must implement the handler methods. (An implementation of this interface can be added to an {@link FaspSession} instance, via the {@link FaspSession#addListener(FaspSessionListener)} method).
 *
 */
public interface FaspSessionListener {
  /**
   * Called when the status of the corresponding session changes.
   * @param session The {@link FaspSession} that changed status.
   */
  void  onSessionProgress(AbstractFaspSession session);
  /**
   * Called when the session begins, before onSessionDataStart.
   */
  void  onSessionStart(AbstractFaspSession session);
  /**
   * The state argument gives the final outcome, since this is the last regular callback for the
   * session.
   */
  void  onSessionEnd(AbstractFaspSession session, FaspSessionState state);
  void  onSessionDataStart(AbstractFaspSession session);   
  void  onSessionDataEnd(AbstractFaspSession session);   
  /**
   * Called once per file, paired with onFileStop; no file identifier is passed, only the session.
   */
  void  onFileStart(AbstractFaspSession session);      
  void  onFileStop(AbstractFaspSession session);     
  /**
  * Notification that the transfer session is about to be stopped.
  *
  * @param session The {@link AbstractFaspSession} that is being stopped.
  */  
  void onSessionStopRequested(AbstractFaspSession session);
  /**
   * Signals that the session switched from FASP to an HTTP transfer.
   */
  void  onSessionFallBackToHttp(AbstractFaspSession session);
}
