package com.valrinex.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Represents a single file/folder transfer operation (i.e. a session). Allows to control it (stop) and gather information about it (progress, errors).
 */
public abstract class AbstractFaspSession {
  /**
   * Fixed at construction and independent of the transfer UUID, so it identifies this session
   * object across restarts.
   */
  private final UUID uuid = UUID.randomUUID();
  List<FaspSessionListener> listeners = null;
  private UUID transferUUID = null;
  /**
   * Zero bits per second applies only when no parameters are passed; otherwise the constructor
   * replaces it with the initial rate.
   */
  private TargetRate targetRate = new TargetRate(0, RateUnit.BPS);
  private FaspSessionStats stats = FaspSessionStats.DEFAULT_STATS;
  private TransferError error = null;
  private Map<String, Object> userData = null;
  final FaspSessionParameters parameters;
  private TransferEngine transferEngine;

  public AbstractFaspSession(FaspSessionParameters parameters) {
    this.parameters = parameters;
    // The engine is fetched once here; this also creates the shared dependency provider on first
    // use.
    transferEngine = AsperaMobile.getInstance().getDependencyProvider().getTransferEngine();
    // Null parameters are accepted and leave the zero-rate default in place.
    if (parameters != null) {
      this.targetRate = parameters.initialTargetRate;
    }
  }
  /**
   * Returns the current target transfer rate allowed for this transfer session.
   * 
   * @return the target rate.
   */
  public TargetRate getTargetRate() {
    return targetRate;
  }
  
  /** 
   * Sets the target transfer rate of this transfer session.
   * 
   * @param targetRate the target rate to set.
   */
  public void setTargetRate(TargetRate targetRate) {
    // The engine is called before the field is assigned, so if it throws, getTargetRate keeps
    // returning the previous rate.
    transferEngine.setTargetRate(targetRate.getRateIn(RateUnit.BPS), this);
    this.targetRate = targetRate;
  }
  /** 
   * Sets the target transfer rate of this transfer session.
   * 
   * @param value the value of the rate expressed in the unit specified in the parameter below.
   * @param units the desired rate units.
   */
  public void setTargetRate(long value, RateUnit units) {
    setTargetRate(new TargetRate(value, units));
  }
  /**
   * Session statistics.
   * @param stats the session stats for this transfer session...
   */
  protected synchronized void setStats(FaspSessionStats stats) {
    this.stats = stats;
  }
  /**
   * Session statistics.
   * @return the session stats for this transfer session...
   */
  public synchronized FaspSessionStats getStats() {
    return this.stats;
  }
  /**
   * Set the last error for this transfer session.
   * @param error The error.
   */
  protected synchronized void setLastError(TransferError error) {
    this.error = error;
  }
  /**
   * Retrieve the last error for this transfer session.
   *
   * @return The last error that occurred during this transfer session. Returns {@code null} if no errors occurred.
   */
  public synchronized TransferError getLastError() {
    return this.error;
  }
  
  /**
   * Retrieves the parameters for this transfer session.
   * @return A {@link FaspSessionParameters} object, containing the parameters for this transfer session.
   */  
  public FaspSessionParameters getParameters() {
    return this.parameters;
  }
  
  /**
   * Starts the transfer session, and return the result.
   * 
   * @return The result of the transfer.
   */        
  public TransferError start() {

    try {
      // Any failure from the engine becomes a generic GENERAL error with code -1 instead of
      // propagating to the caller.
      transferEngine.startSession(this);
    } catch (Exception e) {
      setLastError(new TransferError(TransferError.ErrorDomain.GENERAL,-1,"Unknown error"));
      Log.severe("Exception during start() method of a FaspSession",e);
    }
    // After a normal return this may still hold an error recorded earlier by the engine, or null
    // if none occurred.
    return this.getLastError();
  }
  public void stop() {
    transferEngine.stopSession(this);
  }
  public UUID getUUID() {
    return uuid;
  }

  public synchronized UUID getTransferUUID() {
    return transferUUID;
  }
  
  /**
   * Each call replaces the previous transfer UUID, so earlier values are no longer returned by
   * getTransferUUID.
   */
  public synchronized UUID generateNewTransferUUID() {
    this.transferUUID = UUID.randomUUID();
    return this.transferUUID;
  }
  public synchronized Map<String,Object> getUserData()
  {
    // Created lazily on first access; the map returned is live and is not guarded by this object's
    // lock.
    if (this.userData == null) {
      this.userData = new HashMap<String, Object>();
    }
    return this.userData;
  }
  /**
   * Returns the live list, so callers iterating it while listeners are added or removed must
   * synchronize on the session.
   */
  public synchronized List<FaspSessionListener> getListeners() {
    if (listeners == null) {
      listeners = new ArrayList<FaspSessionListener>();
    }
    return listeners;
  }

  public synchronized void addListener(FaspSessionListener listener) {
    if (listeners == null) {
      listeners = new ArrayList<FaspSessionListener>();
    }
    // Duplicate registrations are ignored, so each listener is notified at most once per event.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }
  public synchronized void removeListener(FaspSessionListener listener) {
    if (listeners != null) {
      listeners.remove(listener);
    }
  }
  public synchronized void removeListeners() {
    if (listeners != null) {
      listeners.clear();
    }    
  }
  
}
