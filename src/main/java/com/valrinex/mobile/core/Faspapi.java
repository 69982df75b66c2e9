/*
 * Gives Java access to the native transfer library. Native methods initialize the library, set up,
 * run, re-rate and cancel a session, add paths to a persistent session and release resources. The
 * static callback methods relay native events and log lines to the single shared instance, which
 * passes them to its listener. Integer constants name option codes, and
 * default_session_definition_hash builds a map of default settings keyed by option name.
 */
package com.valrinex.mobile.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Faspapi {
    /**
     * This object is created in the static block right after the library loads, and getInstance
     * and both static callbacks use only this object.
     */
    private static Faspapi sharedInstance;
    /**
     * It is public and null by default, and while it is null, session and log callbacks are
     * dropped without error.
     */
    public FaspapiListener listener = null;

    static {
        // The library loads when the class initializes, before any native method or subclass such
        // as FaspapiMock can be used. If the library cannot be loaded, class initialization fails.
        System.loadLibrary("faspapi_jni");
        sharedInstance = new Faspapi();
    }

	/* FASPAPI and FASP ERROR DOMAINS */
	public static final int FASPAPI_ERROR_DOMAIN_FASPAPI = 1, FASPAPI_ERROR_DOMAIN_LIBSSH2 = 2, FASPAPI_ERROR_DOMAIN_FASP = 3, FASPAPI_ERROR_DOMAIN_SOCKETS = 4;

	/* Session direction */

	public static final int FASP_NONE = 0;
	public static final int FASP_SEND = 1;
	public static final int FASP_RECV = 2;

	/* Fasp metrics options */

	public static final int BWMEAS_NONE = 0;
	public static final int BWMEAS_SEND = 1;
	public static final int BWMEAS_RECV = 2;
	
	/* General ciphers */
	
	public static final int CIPHER_NONE = 0;
	public static final int CIPHER_AES128 = 1;
	public static final int CIPHER_AES192 = 2;
	public static final int CIPHER_AES256 = 3;
	
	/* Rate policies */
	
	public static final int RATE_POLICY_FIXED = 0;
	public static final int RATE_POLICY_FAIR = 1;
	public static final int RATE_POLICY_TRICKLE = 2;
	public static final int RATE_POLICY_UNSET = 255;

	/* Rate priorities */

	public static final int RATE_PRIORITY_UNSET = 0;
	public static final int RATE_PRIORITY_HIGH = 1;
	public static final int RATE_PRIORITY_REGULAR = 2;

	/* Transfer policy */
	
	public static final int TRANSFER_POLICY_ANY     = 0; // default - any client/sender can choose
	public static final int TRANSFER_POLICY_FIXED   = 1; // fixed transfer policy
	public static final int TRANSFER_POLICY_FAIR    = 4; // fair transfer policy (share adaptively with other flows)
	/**
	 * This shares the value 4 with TRANSFER_POLICY_FAIR, so the two names cannot be told apart
	 * once a value is stored.
	 */
	public static final int TRANSFER_POLICY_REGULAR= 4; // fair - new naming
	public static final int TRANSFER_POLICY_HIGH    = 3; // high transfer policy (capture circuit capacity)
	public static final int TRANSFER_POLICY_LOW     = 5; // low transfer policy (let other flows takes what they need)
	public static final int TRANSFER_POLICY_TRICKLE = 6; // trickle transfer policy (keep circuit clear of other traffic)


	/* Resume policies */
	
	public static final int RESUME_POLICY_NONE = 0;
	public static final int RESUME_POLICY_ATTRS = 1;
	public static final int RESUME_POLICY_SPARSE_CSUM_OLD = 2;
	public static final int RESUME_POLICY_FULL_CSUM = 3;
	public static final int RESUME_POLICY_SPARSE_CSUM = 4;
	
	/* Create policies */
	public static final int CREATE_PRESERVE_OWNER_UID = 0;
	/**
	 * The CREATE_PRESERVE constants other than TIME are 0, so OR-ing them into a create policy
	 * sets no bit. The nonzero values are distinct single bits, and the default create_policy is
	 * CREATE_DIR_PATH alone.
	 */
	public static final int CREATE_PRESERVE_OWNER_GID = 0;
	public static final int CREATE_PRESERVE_TIME = 0x1;
	public static final int CREATE_PRESERVE_MODE = 0;
	public static final int CREATE_BACKUP = 0x2;
	public static final int CREATE_SKIP_EXISTING = 0x4;
	public static final int CREATE_DIR_PATH = 0x8;
	
	/* Overwrite policies */
	
	public static final int OVERWRITE_NONE = 0;
	/**
	 * OVERWRITE_NONE and OVERWRITE_ALLOW share 0, and OVERWRITE_DIFF shares 1 with OVERWRITE_DENY.
	 * The default overwrite_policy is OVERWRITE_DIFF, so the stored value is 1.
	 */
	public static final int OVERWRITE_ALLOW = 0;
	public static final int OVERWRITE_DENY = 1;
	public static final int OVERWRITE_OLDER = 2;
	public static final int OVERWRITE_DIFF = 1;
	public static final int OVERWRITE_PROMPT = 4;



	/* core commands */

	public native int init(String hash);

    /**
     * Public, so subclasses such as FaspapiMock and other callers can make objects besides the
     * shared one. Those objects receive nothing from the static relay methods.
     */
    public Faspapi() {

    }

    public native void setLogLevel(int logLevel);

	/**
	 * Takes the session definition as a map of option names to boxed values and the cookie as a
	 * separate string, and returns the library's int result.
	 */
	public native int sessionInit(Map sessionDefinition, String cookie);

    /**
     * Unlike the int-returning calls, run and cancel report a FaspapiResult that carries a domain,
     * a code and a message.
     */
    public native FaspapiResult sessionRun(int timeoutSeconds);
    public native int sessionSetRate(long newRateBps);

    public native FaspapiResult sessionCancel();

    public native int sessionPersistentAddPath(String localPath, String remotePath);
    public native boolean queuesInitialized();
    public native int cleanup();

    public native String faspErrno2str(int faspErrno);

    /**
     * Returns the object made in the static block. FaspapiMock declares its own static
     * getInstance, which hides this one rather than overriding it, so the result depends on the
     * class named in the call.
     */
    public static Faspapi getInstance() {
        return sharedInstance;
    }

    /*
     * Faspapi jni callbacks
     */

    public static void staticFaspSessionCallback(int code, Map<String, Object> data) {
        // Static, so it can be invoked without an object reference. It always forwards to the
        // shared instance, never to any other Faspapi or subclass object.
        getInstance().faspSessionCallback(code, data);
    }

    public static void staticLogCallback(int logLevel, String message) {
        getInstance().logCallback(logLevel, message);
    }

    /**
     * Reached from the static callback for the shared instance and called directly by
     * FaspapiMock.sessionRun on the mock itself, so each object delivers events to its own
     * listener.
     */
    public void faspSessionCallback(int code, Map<String, Object> data) {
        if (listener != null) listener.faspSessionCallback(code, data);

    }

    public void logCallback(int logLevel, String message) {
        if (listener != null) listener.logCallback(logLevel, message);
    }


    /* file protection */
    public native static int unprotect(String protectedFilePath, String passphrase,
            String outputFilePath);

    /**
     * Builds a new HashMap on every call, so a caller can change it freely. The two rates are
     * stored as Long, the string options as empty strings, pathlist as an empty ArrayList, and
     * every other option as an Integer.
     */
    public Map<String, Object> default_session_definition_hash() {
        Map<String, Object> ret = new HashMap<String, Object>();
        ArrayList<String> plist = new ArrayList<String>();

        long DEFAULT_MAX_RATE = 10000000; //10 Mbps
        long DEFAULT_MIN_RATE = 0;
        int defaultOverwritePolicy = Faspapi.OVERWRITE_DIFF;
        int defaultPrecalcPolicy = Faspapi.FASP_PRECALC_YES;
        int resumePolicy = Faspapi.RESUME_POLICY_SPARSE_CSUM;
        int createPolicy = Faspapi.CREATE_DIR_PATH;
        int datagramSize = 0; //use 0 as default dgramsz
        String remoteUser = "";
        String remoteHost = "";
        String remotePassword = "";
        String destination = "";
        String cookie = "";
        String metaTags = "";
        int udpPort = 33001;
        int tcpPort = 22;
        int cipher = Faspapi.CIPHER_AES128;
        int keepalive = 0;
        String token = "";
        int filesEncrypt = 0;
        int filesDecrypt = 0;
        int xopt = 0;
        String key = "";
        int usePairs = 0;
        int httpFallback = Faspapi.HTTP_FALLBACK_NEVER;
        int httpCertCheck = Faspapi.HTTP_CERT_CHECK_NO;
        String privateKeyFilename = "";
        String privateKeyPassphrase = "";




        ret.put("transfer_op", Faspapi.FASP_RECV);
        ret.put("bwmeas_op", Faspapi.BWMEAS_NONE);
        ret.put("rate_params.target_rate", DEFAULT_MAX_RATE);
        ret.put("rate_params.min_rate", DEFAULT_MIN_RATE);
        ret.put("rate_params.policy", Faspapi.RATE_POLICY_FAIR);
        ret.put("net_rc_alg", Faspapi.RATE_ALG_QUEUE);
        ret.put("overwrite_policy", defaultOverwritePolicy);
        ret.put("precalc", defaultPrecalcPolicy);
        ret.put("resume_policy", resumePolicy);
        ret.put("create_policy", createPolicy);
        ret.put("dgramsz", datagramSize);

        ret.put("remoteuser", remoteUser);
        ret.put("remotehost", remoteHost);
        ret.put("remotepassword", remotePassword);
        ret.put("dest", destination);
        ret.put("cookie", cookie);

        ret.put("metatags", metaTags);

        ret.put("udp_port", udpPort);
        ret.put("tcp_port", tcpPort);
        ret.put("cipher", cipher);
        ret.put("keepalive", keepalive);

        ret.put("token", token);

        ret.put("files_encrypt", filesEncrypt);
        ret.put("files_decrypt", filesDecrypt);
        ret.put("xopt_flags", xopt);
        ret.put("file_pass", key);
        ret.put("use_file_pairs", usePairs);
        ret.put("pathlist", plist);
        ret.put("http_fallback", httpFallback);
        ret.put("http_host_check_cert", httpCertCheck);

        ret.put("private_key_filename", privateKeyFilename);
        ret.put("private_key_passphrase", privateKeyPassphrase);

        return ret;
    }

    //OVERWRITE POLICY (bitflags)
    public final static int OVERWRITE_NEVER		= 0x3F;
    public final static int OVERWRITE_ALWAYS	= 0xFF;

    /**
     * FaspapiMock passes these as the code argument of faspSessionCallback. The values run from 0
     * to 8 and then jump to 21, so code that switches on them cannot assume a contiguous range.
     */
    public final static int FASP_EVENT_JOB_STAT	   =8;
    public final static int FASP_EVENT_SESSION_INIT=0;
    public final static int FASP_EVENT_SESSION_START	=1;
    public final static int FASP_EVENT_SESSION_STOP		=2;
    public final static int FASP_EVENT_FILE_START		=3;
    public final static int FASP_EVENT_FILE_DONE		=4;
    public final static int FASP_EVENT_FILE_STOP		=5;
    public final static int FASP_EVENT_FILE_STAT	   =6;
    public final static int FASP_EVENT_RATE_STAT	   =7;
    public final static int FASP_EVENT_WILL_FALL_BACK_TO_HTTP   =21;

    /**
     * Each XOPT flag is a distinct single bit from 0x04 to 0x800, so several can be OR-ed into the
     * xopt_flags entry, which defaults to 0.
     */
    public final static int XOPT_FLAG_SKIP_SYMBOLIC_LINKS  = 0x04;
    public final static int XOPT_FLAG_COPY_SYMBOLIC_LINKS  = 0x08;
    public final static int XOPT_FLAG_FOLLOW_SYMBOLIC_LINKS= 0x10;
    public final static int XOPT_FLAG_SKIP_SPECIAL_FILES   = 0x20;
    public final static int XOPT_FLAG_MAY_FILE_ENCRYPT     = 0x40;
    public final static int XOPT_FLAG_MAY_FILE_DECRYPT     = 0x80;
    public final static int XOPT_FLAG_NO_FILE_ENCRYPT      = 0x100;
    public final static int XOPT_FLAG_NOREAD               = 0x200;
    public final static int XOPT_FLAG_NOWRITE              = 0x400;
    public final static int XOPT_FLAG_CHUNKED_FILE_PATHS   = 0x800;

    /**
     * FASP_PRECALC_YES, whose value is 2, is the default precalc entry.
     */
    public final static int FASP_PRECALC_NO		= 0x01;
    public final static int FASP_PRECALC_YES	= 0x02;
    public final static int FASP_PRECALC_ANY	= 0x00;




    // unprotect constants
    public final static int FASPAPI_UNPROTECT_SUCCESS                    = 0; // Success
    public final static int FASPAPI_UNPROTECT_INTERNAL_ERROR             = 1; // Internal Error
    public final static int FASPAPI_UNPROTECT_OPEN_FOR_WRITE_FAILED      = 2; // Failed to open file for writing
    public final static int FASPAPI_UNPROTECT_OPEN_FAILED                = 3; // Failed to open protected file
    public final static int FASPAPI_UNPROTECT_FILE_CORRUPT               = 4; // File corrupt
    public final static int FASPAPI_UNPROTECT_BAD_PASSPHRASE	         = 5; // Passphrase was not correct
    //rate constants
    public final static int RATE_ALG_NONE = 0;
    /**
     * RATE_ALG_QUEUE, marked as the default, is also the value default_session_definition_hash
     * puts under net_rc_alg.
     */
    public final static int RATE_ALG_DELAY = 1;
    public final static int RATE_ALG_QUEUE = 2; /* default */
    public final static int RATE_ALG_ALPHA = 3;
    public final static int RATE_ALG_AIR = 4;

    /**
     * The HTTP fallback values are not in declaration order: NEVER is 0, ON_FAILURE 1 and ALWAYS
     * 2. The default map uses NEVER.
     */
    public final static int HTTP_FALLBACK_NEVER = 0;
    public final static int HTTP_FALLBACK_ALWAYS = 2;
    public final static int HTTP_FALLBACK_ON_FAILURE = 1;
    public final static int HTTP_CERT_CHECK_NO = -1;
    public final static int HTTP_CERT_CHECK_EXACT = 1;
    public final static int HTTP_CERT_CHECK_WILDCARD = 2;

}
