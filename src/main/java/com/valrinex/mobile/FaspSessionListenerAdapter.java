package com.valrinex.mobile;

/**
 * An abstract class for receiving status notifications of a  {@link AbstractFaspSession}.
 * (the developer may create an {@link FaspSessionListener} from scratch, of optionally extend this class and overwrite only
 * the methods that are needed.)
 * */
public abstract class FaspSessionListenerAdapter implements FaspSessionListener {

  /**
   * Each method is an empty no-op, so a subclass overrides only the events it needs and ignores
   * the rest.
   */
  public void  onSessionProgress(AbstractFaspSession session){}
  public void  onSessionStart(AbstractFaspSession session){}
  /**
   * Subclasses wanting completion or failure handling should override this one; the default drops
   * the final state.
   */
  public void  onSessionEnd(AbstractFaspSession session,FaspSessionState state){}
  public void  onSessionDataStart(AbstractFaspSession session){}   
  public void  onSessionDataEnd(AbstractFaspSession session){}  
  public void  onFileStart(AbstractFaspSession session){}    
  public void  onFileStop(AbstractFaspSession session){}  
  public void  onSessionStopRequested(AbstractFaspSession session){}  
  public void  onSessionFallBackToHttp(AbstractFaspSession session){}      
}
