/*
 * Sessions run one at a time. startSession and testParameters both hold runLock while they build a
 * definition map with sessionDefinition, install a FaspapiListener on the shared faspapi, call
 * sessionInit and then the blocking sessionRun, and finally clear the listener. While a session
 * runs, currentSession names it, so stopSession, setTargetRate and addPathToPersistentSession,
 * which other threads call without the lock, reach Faspapi only for that session. Callbacks during
 * the run go through SessionCallbackListener, which copies calculated_stats into the session
 * before passing each event to the session's listeners; the final state goes out through
 * notifyEnd.
 */
package com.valrinex.mobile;

import com.valrinex.mobile.core.Faspapi;
import com.valrinex.mobile.core.FaspapiListener;
import com.valrinex.mobile.core.FaspapiResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs transfer sessions through Faspapi: builds the session definition from the session's
 * parameters, runs it on the calling thread (start() returns the session's error once it ends), and
 * turns Faspapi's callbacks into the session's stats, errors and listener events.
 * Faspapi has a single listener and runs a single session, so sessions run one at a time.
 */
public class TransferEngine {
  /**
   * Shared by every run; its listener field is replaced at each start and set back to null when
   * the run ends.
   */
  private final Faspapi faspapi;
  /**
   * Held for the whole run of a session (or a connection test); stop and rate changes don't take
   * it, since they act on the session that holds it.
   */
  private final Object runLock = new Object();
  /**
   * Volatile because stop, rate and add-path calls read it from other threads without runLock. It
   * is null between runs, is set just before sessionInit, and is cleared in the finally block.
   */
  private volatile AbstractFaspSession currentSession = null;
  /**
   * Decides whether a run that returns a non-zero code ends as STOPPED or as FAILED; it is reset
   * at every start.
   */
  private volatile boolean stopRequested = false;

  public TransferEngine(Faspapi faspapi) {
    this.faspapi = faspapi;
  }

  /**
   * Runs the session to its end: sessionInit, then sessionRun, which delivers the callbacks.
   * The last error is left null on success.
   */
  public void startSession(AbstractFaspSession session) {
    synchronized (runLock) {
      // Only a FaspSession supplies paths. Any other session starts with empty lists, so pathlist
      // is empty and use_file_pairs is 0.
      FaspSessionParameters parameters = session.getParameters();
      List<String> sources = new ArrayList<String>();
      List<String> destinations = new ArrayList<String>();
      if (session instanceof FaspSession) {
        sources = ((FaspSession) session).getSources();
        destinations = ((FaspSession) session).getDestinations();
      }
      boolean persistent = session instanceof PersistentFaspSession;
      // The rate is read from the session's current target rate at start time and converted to
      // bits per second, so a rate set before the start takes effect here.
      Map<String, Object> definition = sessionDefinition(parameters,
          session.getTargetRate().getRateIn(RateUnit.BPS), sources, destinations, persistent);

      // These are reset before the listener is installed, so callbacks from this run never find
      // the previous run's stats or error.
      session.generateNewTransferUUID();
      session.setStats(FaspSessionStats.DEFAULT_STATS);
      session.setLastError(null);

      // Created before the listener because the listener keeps it for the start callback.
      final SessionStartNotifier notifier = new SessionStartNotifier();
      faspapi.listener = new SessionCallbackListener(session, notifier);
      // The flag is reset before currentSession is published, so a stop that already sees this
      // session as current cannot be wiped out by the reset.
      stopRequested = false;
      currentSession = session;
      try {
        Log.info("Starting session " + session.getUUID() + " (direction " + parameters.direction + ", host " + parameters.host + ")");
        // When init fails, sessionRun is never called. The session ends FAILED with an INIT-domain
        // error, and the finally block still clears the shared state.
        int initCode = faspapi.sessionInit(definition, parameters.cookie.stringValue());
        if (initCode != 0) {
          session.setLastError(new TransferError(TransferError.ErrorDomain.INIT, initCode, faspapi.faspErrno2str(initCode)));
          notifyEnd(session, FaspSessionState.FAILED);
          return;
        }
        // A persistent session also needs its queues before data start is announced; the waiting
        // is done off the running thread. The notifier is fresh, so its flags need no reset (a
        // reset could lose a start callback that arrived first).
        if (persistent) {
          final AbstractFaspSession persistentSession = session;
          new Thread(new Runnable() {
            @Override
            public void run() {
              notifier.waitForStartCallback();
              notifier.waitForQueuesToInitialize(persistentSession);
              notifier.receivedSessionStartCallbackForSession(persistentSession);
            }
          }, "SessionStartNotifier").start();
        }
        // Blocks until the session ends, whether it completes, fails or is cancelled by
        // sessionCancel.
        FaspapiResult result = faspapi.sessionRun(0);
        // Called as soon as the run returns, before the end is announced. The finally block calls
        // it again for the init-failure and exception paths.
        notifier.abortIfWaiting();

        FaspSessionState state;
        if (result.code == 0) {
          // A stop that came too late to cancel leaves a completed session.
          state = FaspSessionState.SUCCEEDED;
        } else {
          session.setLastError(new TransferError(errorDomain(result.domain), result.code, result.message));
          // A non-zero code counts as STOPPED only when stopSession flagged this run. For example,
          // a cancel after a stop gives STOPPED, and a network error gives FAILED. The error is
          // recorded in both cases.
          state = stopRequested ? FaspSessionState.STOPPED : FaspSessionState.FAILED;
        }
        Log.info("Session " + session.getUUID() + " ended: " + state
            + (result.code != 0 ? " (" + result.domain + "/" + result.code + " " + result.message + ")" : ""));
        // Listeners hear the end while currentSession still names this session; it is cleared only
        // afterwards, in the finally block.
        notifyEnd(session, state);
      } finally {
        notifier.abortIfWaiting();
        // After this, a stop, rate or add-path call for the session is logged as "not running" and
        // never reaches Faspapi, and no stale listener receives callbacks.
        currentSession = null;
        faspapi.listener = null;
      }
    }
  }

  /**
   * Cancels the session if it is the one running; listeners hear of the request either way.
   */
  public void stopSession(AbstractFaspSession session) {
    // Listeners are told of the request first, even when the session is not running. Each call is
    // isolated, so one listener that throws does not keep the others from hearing.
    for (FaspSessionListener listener : listenersOf(session)) {
      try {
        listener.onSessionStopRequested(session);
      } catch (Exception e) {
        Log.severe("onSessionStopRequested", e);
      }
    }
    // Identity comparison: only the exact session object that is running can be cancelled.
    if (session == currentSession) {
      // Set before the cancel, so the run that returns because of it is classed as STOPPED.
      stopRequested = true;
      FaspapiResult result = faspapi.sessionCancel();
      if (result.code != 0) {
        Log.warning("sessionCancel failed: " + result.code + " " + result.message);
      }
    } else {
      Log.warning("stop() called on a session that is not running");
    }
  }

  /**
   * Re-rates the running session; for a session not running the new rate is used when it starts.
   */
  public void setTargetRate(long rateBps, AbstractFaspSession session) {
    // For a session that is not running, this does nothing and logs nothing.
    if (session == currentSession) {
      int code = faspapi.sessionSetRate(rateBps);
      if (code != 0) {
        Log.warning("sessionSetRate(" + rateBps + ") failed: " + code + " " + faspapi.faspErrno2str(code));
      }
    }
  }

  public void addPathToPersistentSession(PersistentFaspSession session, String source, String destination) {
    if (session != currentSession) {
      Log.warning("addFile() called on a persistent session that is not running; " + source + " ignored");
      return;
    }
    // Faspapi takes the pair as (local, remote): for a download the source is the remote side.
    boolean upload = session.getParameters().direction == FaspSessionParameters.Direction.UPLOAD.value;
    int code = upload
        ? faspapi.sessionPersistentAddPath(source, destination)
        : faspapi.sessionPersistentAddPath(destination, source);
    if (code != 0) {
      Log.warning("sessionPersistentAddPath failed: " + code + " " + faspapi.faspErrno2str(code));
    }
  }

  /**
   * Runs a session with no paths, which connects and authenticates only.
   *
   * @return null when the connection works, else the error.
   */
  public TransferError testParameters(FaspSessionParameters parameters) {
    synchronized (runLock) {
      // The rate comes from the parameters' initialTargetRate because there is no session. There
      // are no paths and keepalive is 0.
      Map<String, Object> definition = sessionDefinition(parameters,
          parameters.initialTargetRate.getRateIn(RateUnit.BPS), new ArrayList<String>(), new ArrayList<String>(), false);
      // Events are discarded and only log lines are kept. currentSession is left null, so
      // stopSession cannot cancel a test.
      faspapi.listener = new LogOnlyListener();
      try {
        int initCode = faspapi.sessionInit(definition, parameters.cookie.stringValue());
        if (initCode != 0) {
          return new TransferError(TransferError.ErrorDomain.INIT, initCode, faspapi.faspErrno2str(initCode));
        }
        FaspapiResult result = faspapi.sessionRun(0);
        if (result.code != 0) {
          return new TransferError(errorDomain(result.domain), result.code, result.message);
        }
        return null;
      } finally {
        faspapi.listener = null;
      }
    }
  }

  /**
   * The session definition sessionInit takes: Faspapi's defaults with the parameters filled in.
   * Sources and destinations of equal, non-zero count go as file pairs (pathlist holds source,
   * destination, source, ...); otherwise pathlist holds the sources and "dest" the destination.
   */
  Map<String, Object> sessionDefinition(FaspSessionParameters parameters, long targetRateBps,
                                        List<String> sources, List<String> destinations, boolean persistent) {
    Map<String, Object> definition = faspapi.default_session_definition_hash();
    boolean upload = parameters.direction == FaspSessionParameters.Direction.UPLOAD.value;
    // For example, sources [s0, s1] with destinations [d0, d1] give pathlist [s0, d0, s1, d1] and
    // use_file_pairs 1. With destinations [d0] they give [s0, s1] and 0. Empty lists give an empty
    // pathlist and 0.
    boolean usePairs = !destinations.isEmpty() && destinations.size() == sources.size();

    ArrayList<String> pathList = new ArrayList<String>();
    for (int i = 0; i < sources.size(); i++) {
      pathList.add(sources.get(i));
      if (usePairs) {
        pathList.add(destinations.get(i));
      }
    }

    // Key files are joined with File.pathSeparator, which is ":" on Android. ["a", "b"] gives
    // "a:b"; a null or empty array gives "".
    String privateKeyFilename = "";
    if (parameters.privateKeyFiles != null) {
      for (String privateKeyFile : parameters.privateKeyFiles) {
        privateKeyFilename += (privateKeyFilename.isEmpty() ? "" : File.pathSeparator) + privateKeyFile;
      }
    }

    // Direction values are Faspapi's FASP_SEND / FASP_RECV / FASP_NONE.
    definition.put("transfer_op", parameters.direction);
    // The caller's rate is used here, not the parameters' rate, so a session's current target rate
    // takes precedence.
    definition.put("rate_params.target_rate", targetRateBps);
    definition.put("rate_params.min_rate", parameters.minTargetRate.getRateIn(RateUnit.BPS));
    definition.put("rate_params.policy", parameters.ratePolicy);
    definition.put("net_rc_alg", parameters.rateControlAlgorithm);
    definition.put("overwrite_policy", parameters.overwritePolicy);
    definition.put("precalc", parameters.precalc);
    definition.put("resume_policy", parameters.resumePolicy);
    definition.put("create_policy", parameters.createPolicy);
    definition.put("dgramsz", parameters.datagramSize);

    definition.put("remoteuser", parameters.user);
    definition.put("remotehost", parameters.host);
    definition.put("remotepassword", parameters.password);
    // "dest" is always set, even when file pairs give a destination for each source.
    definition.put("dest", parameters.destinationPath);
    // The cookie goes into the definition and is also passed as sessionInit's second argument.
    definition.put("cookie", parameters.cookie.stringValue());
    definition.put("metatags", parameters.tags);

    definition.put("udp_port", parameters.udpPort);
    definition.put("tcp_port", parameters.sshPort);
    definition.put("cipher", parameters.encryptionCipher);
    // A persistent session stays open for the paths added while it runs.
    definition.put("keepalive", persistent ? 1 : 0);
    definition.put("token", parameters.token);

    // Encryption at rest: uploads protect the files with the passphrase, downloads unprotect them.
    definition.put("files_encrypt", parameters.earEnabled && upload ? 1 : 0);
    definition.put("files_decrypt", parameters.earEnabled && !upload ? 1 : 0);
    definition.put("file_pass", parameters.earPassphrase);
    definition.put("use_file_pairs", usePairs ? 1 : 0);
    definition.put("pathlist", pathList);
    definition.put("http_fallback", parameters.httpFallback.value);
    definition.put("http_host_check_cert", parameters.httpCertHostCheck.value);

    definition.put("private_key_filename", privateKeyFilename);
    definition.put("private_key_passphrase", parameters.privateKeyPassphrase);
    return definition;
  }

  /**
   * Maps Faspapi's error domain to the public domain; any domain not listed becomes GENERAL.
   */
  private static TransferError.ErrorDomain errorDomain(int faspapiDomain) {
    switch (faspapiDomain) {
      case Faspapi.FASPAPI_ERROR_DOMAIN_FASP:
        return TransferError.ErrorDomain.FASP;
      case Faspapi.FASPAPI_ERROR_DOMAIN_LIBSSH2:
      case Faspapi.FASPAPI_ERROR_DOMAIN_SOCKETS:
        return TransferError.ErrorDomain.CONNECTION;
      default:
        return TransferError.ErrorDomain.GENERAL;
    }
  }

  /**
   * Takes a snapshot while holding the session's monitor. Callers loop over the copy, so a
   * listener that adds or removes listeners during its callback does not change the loop in
   * progress.
   */
  private static List<FaspSessionListener> listenersOf(AbstractFaspSession session) {
    synchronized (session) {
      return new ArrayList<FaspSessionListener>(session.getListeners());
    }
  }

  /**
   * Each listener is isolated, so one that throws does not keep the rest from hearing of the end.
   */
  private static void notifyEnd(AbstractFaspSession session, FaspSessionState state) {
    for (FaspSessionListener listener : listenersOf(session)) {
      try {
        listener.onSessionEnd(session, state);
      } catch (Exception e) {
        Log.severe("onSessionEnd", e);
      }
    }
  }

  /**
   * Returns null when the data has no calculated_stats, and the callback then keeps the previous
   * stats. Keys that are absent read as 0.
   */
  private static FaspSessionStats statsFrom(Map<String, Object> data) {
    @SuppressWarnings("unchecked")
    Map<String, Object> stats = (Map<String, Object>) data.get("calculated_stats");
    if (stats == null) {
      return null;
    }
    return new FaspSessionStats(
        longValue(stats, "bytes_written"),
        longValue(stats, "bytes_total"),
        longValue(stats, "bytes_remaining"),
        longValue(stats, "bytes_transferred"),
        longValue(stats, "u_seconds_elapsed"),
        doubleValue(stats, "seconds_elapsed"),
        doubleValue(stats, "progress"),
        doubleValue(stats, "instantaneous_bits_per_second"),
        doubleValue(stats, "average_bits_per_second"),
        doubleValue(stats, "average_seconds_remaining"),
        longValue(stats, "files_completed"),
        longValue(stats, "files_failed"),
        longValue(stats, "files_skipped"));
  }

  /**
   * Any Number subtype is accepted; for example, an Integer 5 gives 5L, and in doubleValue a Long
   * 3 gives 3.0.
   */
  private static long longValue(Map<String, Object> map, String key) {
    Object value = map.get(key);
    return value == null ? 0 : ((Number) value).longValue();
  }

  private static double doubleValue(Map<String, Object> map, String key) {
    Object value = map.get(key);
    return value == null ? 0 : ((Number) value).doubleValue();
  }

  /**
   * Every Faspapi level is logged at debug, with the original level kept in the text.
   */
  private static void logCallback(int logLevel, String message) {
    Log.debug("faspapi[" + logLevel + "] " + message);
  }

  /**
   * Turns the FASP_EVENT_* callbacks of one session into its stats and listener events.
   */
  private static class SessionCallbackListener implements FaspapiListener {
    private final AbstractFaspSession session;
    private final SessionStartNotifier notifier;

    SessionCallbackListener(AbstractFaspSession session, SessionStartNotifier notifier) {
      this.session = session;
      this.notifier = notifier;
    }

    @Override
    public void faspSessionCallback(int code, Map<String, Object> data) {
      // Stats are stored before any event is dispatched, so listeners read the figures carried by
      // the same callback.
      if (data != null) {
        FaspSessionStats stats = statsFrom(data);
        if (stats != null) {
          session.setStats(stats);
        }
      }
      try {
        // The try covers the whole switch, so once a listener throws, the remaining listeners for
        // that event are not called.
        switch (code) {
          case Faspapi.FASP_EVENT_SESSION_START:
            for (FaspSessionListener listener : listenersOf(session)) {
              listener.onSessionStart(session);
            }
            // The notifier is told only after every listener has heard of the start.
            notifier.receivedSessionStartCallbackForSession(session);
            break;
          case Faspapi.FASP_EVENT_SESSION_STOP:
            for (FaspSessionListener listener : listenersOf(session)) {
              listener.onSessionDataEnd(session);
            }
            break;
          case Faspapi.FASP_EVENT_FILE_START:
            for (FaspSessionListener listener : listenersOf(session)) {
              listener.onFileStart(session);
            }
            break;
          case Faspapi.FASP_EVENT_FILE_STOP:
            for (FaspSessionListener listener : listenersOf(session)) {
              listener.onFileStop(session);
            }
            break;
          case Faspapi.FASP_EVENT_FILE_DONE:
          case Faspapi.FASP_EVENT_FILE_STAT:
          case Faspapi.FASP_EVENT_RATE_STAT:
          case Faspapi.FASP_EVENT_JOB_STAT:
            for (FaspSessionListener listener : listenersOf(session)) {
              listener.onSessionProgress(session);
            }
            break;
          case Faspapi.FASP_EVENT_WILL_FALL_BACK_TO_HTTP:
            for (FaspSessionListener listener : listenersOf(session)) {
              listener.onSessionFallBackToHttp(session);
            }
            break;
          // Other event codes only refresh the stats.
          default:
            break;
        }
      } catch (Exception e) {
        // Exceptions thrown by application listeners are logged, not passed back into Faspapi
        Log.severe("FaspSessionListener event " + code, e);
      }
    }

    @Override
    public void logCallback(int logLevel, String message) {
      TransferEngine.logCallback(logLevel, message);
    }
  }

  /**
   * Used by testParameters: session events are dropped and log lines are forwarded.
   */
  private static class LogOnlyListener implements FaspapiListener {
    @Override
    public void faspSessionCallback(int code, Map<String, Object> data) {
    }

    @Override
    public void logCallback(int logLevel, String message) {
      TransferEngine.logCallback(logLevel, message);
    }
  }
}
