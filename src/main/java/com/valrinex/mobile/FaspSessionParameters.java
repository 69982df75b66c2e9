/*
 * Immutable bundle of settings for one transfer session, assembled through the nested Builder. A
 * caller starts with Builder.upload, Builder.download or the three-argument constructor. It then
 * chains with-setters, each of which overwrites one builder field and returns the same builder,
 * and finally calls build. build logs inconsistent encryption-at-rest settings and then copies
 * every builder field into the public final fields here. Most choices are stored as the int value
 * of a nested enum rather than as the enum itself; HttpFallback and HttpCertHostCheck are the
 * exceptions. toString prints every field but reduces the password, passphrases, token and proxy
 * password to null, empty or nonempty markers.
 */
package com.valrinex.mobile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaspSessionParameters {
    /**
     * Only the int value is kept, so direction holds 1 for upload, 2 for download or 0 for none.
     */
    public enum Direction {
        UPLOAD  (1),
        DOWNLOAD(2),
        NONE    (0);
        
        public final int value;
        
        Direction(int value) {
            this.value = value;
        }
    };
    
    /**
     * Codes kept in precalc; the builder default is YES, stored as 2.
     */
    public enum PreCalculation {
        YES(2),
        NO(1),
        ANY(0);
        
        public final int value;
        
        PreCalculation(int value) {
            this.value = value;
        }
    };
    
    /**
     * The PRIORITY_ constants reuse the numbers 0, 1 and 2 of FIXED, FAIR and TRICKLE, so the int
     * stored by withRatePolicy cannot show which member of such a pair was chosen; the builder
     * default is FAIR (1).
     */
    public enum RatePolicy {
        FIXED   (0),
        FAIR    (1),
        TRICKLE (2),
        UNSET   (255),
        PRIORITY_UNSET(0),
        PRIORITY_HIGH(1),
        PRIORITY_REGULAR(2);
        
        public final int value;
        
        RatePolicy(int value) {
            this.value = value;
        }
    };
    
    /**
     * The first four constants are distinct single bits (1, 2, 4, 8). withCreatePolicy stores one
     * constant's value and replaces the previous one rather than OR-ing bits together; the builder
     * default is DIR_PATH (8).
     */
    public enum CreatePolicy {
        PRESERVE_TIME     (1 << 0),    /**< Preserve file's modification and access times. */
        BACKUP            (1 << 1),    /**< Back up the destination file before writing the new one. */
        SKIP_EXISTING     (1 << 2),    /**< Skip files that already exist on the destination. */
        DIR_PATH          (1 << 3),    /**< Create destination directories, if missing. */
        PRESERVE_MODE     (0),    /**< Preserve file's mode (permissions). */
        PRESERVE_OWNER_UID(0),    /**< Preserve file's owner UID. */
        PRESERVE_OWNER_GID(0);    /**< Preserve file's owner GID. */
    
        public final int value;
        
        CreatePolicy(int value) {
            this.value = value;
        }
    };
    
    
    /**
     * The numbering does not follow declaration order: SPARSE_CSUM is 4 while SPARSE_CSUM_OLD is
     * 2, and the builder default is SPARSE_CSUM.
     */
    public enum ResumePolicy {
        NONE           (0),     /**< Do not attempt to resume old transfer. */
        ATTRS          (1),     /**< Use file attributes as a criteria for resume. */
        FULL_CSUM      (3),     /**< Use full file checksum as a criteria for resume. */
        SPARSE_CSUM    (4),
        SPARSE_CSUM_OLD(2);     /**< Use sparse file checksum as a criteria for resume. */
    
        public final int value;
        
        ResumePolicy(int value) {
            this.value = value;
        }
    };
    
    /**
     * DIFF and OLDER are the single bits 1 and 2. Because ALLOW and DENY carry the same numbers as
     * NONE and DIFF, the stored int cannot tell an alias from the policy it shares a number with.
     * The builder default is DIFF.
     */
    public enum OverwritePolicy {
        NONE      (0),     /**< Unconditionally overwrite the existing files */
        DIFF      (1 << 0),
        OLDER     (1 << 1),
        /* aliases */
        ALLOW     (0),     /**< Alias for the NONE policy. */
        DENY      (1),     /**< Alias for the DIFF policy. */
        NEVER     (63),
        ALWAYS    (255);
    
        public final int value;
        
        OverwritePolicy(int value) {
            this.value = value;
        }
    };
    
    /**
     * Codes kept in encryptionCipher; the builder default is AES_128, stored as 1.
     */
    public enum Cipher {
        NONE   (0),
        AES_128(1),
        AES_192(2),
        AES_256(3);
        
        public final int value;
        
        Cipher(int value) {
            this.value = value;
        }
    };
    
    /**
     * Codes kept in rateControlAlgorithm; the builder default is QUEUE, stored as 2.
     */
    public enum RateAlgorithm {
        NONE (0),
        DELAY(1),
        QUEUE(2),
        ALPHA(3),
        AIR  (4);
        
        public final int value;
        
        RateAlgorithm(int value) {
            this.value = value;
        }
    };
    
    /**
     * Unlike most enums here, the builder and the parameters keep this as the enum itself, not its
     * value; the default is NEVER.
     */
    public enum HttpFallback {
        NEVER(0),
        ON_FAILURE(1),
        ALWAYS(2);
        
        public final int value;
        
        HttpFallback(int value) {
            this.value = value;
        }
    };
    
    /**
     * NO uses -1 rather than 0; like HttpFallback it is stored as the enum, and the builder
     * default is NO.
     */
    public enum HttpCertHostCheck {
        NO(-1),
        EXACT(1),
        WILDCARD(2);
        
        public final int value;
        
        HttpCertHostCheck(int value) {
            this.value = value;
        }
    };
    
    //
    // Parameters
    //
    
    // -- Session --
    public final String          hostKeyFingerprint;
    
    // -- Target --
    public final int       direction;
    public final String    host;
    /**
     * The builder defaults these ports to 22 for SSH and 33001 for UDP.
     */
    public final int       sshPort;
    public final int       udpPort;
    public final String    destinationPath;
    
    // -- Credentials --
    public final String    user;
    public final String    password;
    /**
     * Absolute paths, at most 16, produced by withPrivateKeyFiles. It is an empty list by default
     * and null if that method was last given null.
     */
    public final List<String>  privateKeyFiles;
    public final String    privateKeyPassphrase;
    public final String    token;
    
    // -- Encryption at rest --
    public final boolean   earEnabled;
    /**
     * Expected to be non-empty exactly when earEnabled is true; build only logs a mismatch and
     * never refuses it.
     */
    public final String    earPassphrase;
    
    // -- Transport --
    public final int       rateControlAlgorithm;
    /**
     * This field and rateControlAlgorithm above hold Cipher and RateAlgorithm values respectively.
     */
    public final int       encryptionCipher;
    public final int       datagramSize;
    public final boolean   usePMTUDiscover;
    
    /**
     * All three rates default to zero in BPS; toString reads them back in KBPS.
     */
    public final TargetRate    initialTargetRate;
    public final TargetRate    minTargetRate;
    public final TargetRate    bandwidthCap;
    
    /**
     * DEFAULT_COOKIE unless withCookie was called; tags defaults to the string {}.
     */
    public final FaspSessionCookie    cookie;
    public final String    tags;
    
    //rate policy
    public final int       ratePolicy;
    
    // -- File transfer --
    public final int createPolicy;
    /**
     * These ints, together with createPolicy above, hold ResumePolicy, OverwritePolicy and
     * PreCalculation values.
     */
    public final int resumePolicy;
    public final int overwritePolicy;
    public final int precalc;
    
    // -- HTTP Fallback --
    public final HttpFallback httpFallback;
    /**
     * Both files default to a File built from an empty path until withHttpKeyFile or
     * withHttpCertFile sets them.
     */
    public final File          httpKeyFile;
    public final File          httpCertFile;
    public final HttpCertHostCheck httpCertHostCheck;
    public final int           httpFallbackPort;
    public final String        httpFallbackProxyAddress;
    public final int           httpFallbackProxyPort;
    public final String        httpFallbackProxyUsername;
    public final String        httpFallbackProxyPassword;
    
    //
    // Constructor
    //
    public FaspSessionParameters(Builder builder) {
        // Fields are assigned by reference, so the key list, rates, cookie and File objects are
        // the builder's own instances. No builder setter mutates those objects, only replaces
        // them, so later builder calls leave an already built object unchanged. Being public, this
        // constructor also lets callers skip the EAR checks that build performs.
        this.direction = builder.direction;
        this.host = builder.host;
        this.sshPort = builder.sshPort;
        this.udpPort = builder.udpPort;
        this.destinationPath = builder.destinationPath;
        this.user = builder.user;
        this.password = builder.password;
        this.hostKeyFingerprint = builder.hostKeyFingerprint;
        this.privateKeyFiles = builder.privateKeyFiles;
        this.privateKeyPassphrase = builder.privateKeyPassphrase;
        this.token = builder.token;
        this.earEnabled = builder.earEnabled;
        this.earPassphrase = builder.earPassphrase;
        this.rateControlAlgorithm = builder.rateControlAlgorithm;
        this.encryptionCipher = builder.encryptionCipher;
        this.datagramSize = builder.datagramSize;
        this.usePMTUDiscover = builder.usePMTUDiscover;
        this.initialTargetRate = builder.initialTargetRate;
        this.minTargetRate = builder.minTargetRate;
        this.bandwidthCap = builder.bandwidthCap;
        this.cookie = builder.cookie;
        this.tags = builder.tags;
        this.ratePolicy = builder.ratePolicy;
        this.createPolicy = builder.createPolicy;
        this.resumePolicy = builder.resumePolicy;
        this.overwritePolicy = builder.overwritePolicy;
        this.precalc = builder.precalc;
        this.httpFallback = builder.httpFallback;
        this.httpKeyFile = builder.httpKeyFile;
        this.httpCertFile = builder.httpCertFile;
        this.httpCertHostCheck = builder.httpCertHostCheck;
        this.httpFallbackPort = builder.httpFallbackPort;
        this.httpFallbackProxyAddress = builder.httpFallbackProxyAddress;
        this.httpFallbackProxyPort = builder.httpFallbackProxyPort;
        this.httpFallbackProxyUsername = builder.httpFallbackProxyUsername;
        this.httpFallbackProxyPassword = builder.httpFallbackProxyPassword;
    }
    
    /**
     * Calls methods on the three rates, the cookie and both HTTP files, so all of them must be
     * non-null for this to return.
     */
    @Override
    public String toString() {
        // Each secret maps to one of three markers. For example, null gives <null>, "" gives
        // <empty>, and any other value gives <nonempty>, so the secret text itself never reaches
        // the output.
        String earPassphraseStr = ((this.earPassphrase==null) ? "<null>" : (this.earPassphrase.equals("") ? "<empty>" : "<nonempty>"));
        String passwordStr = ((this.password==null) ? "<null>" : (this.password.equals("") ? "<empty>" : "<nonempty>"));
        String privateKeyPassphraseStr = ((this.privateKeyPassphrase==null) ? "<null>" : (this.privateKeyPassphrase.equals("") ? "<empty>" : "<nonempty>"));
        String httpFallbackProxyPasswordStr = ((this.httpFallbackProxyPassword==null) ? "<null>" : (this.httpFallbackProxyPassword.equals("") ? "<empty>" : "<nonempty>"));
        
        // direction and the policy fields print as raw ints, whereas httpFallback and
        // httpCertHostCheck print as enum names.
        return "<FaspSessionParameters \n" +
               "  direction: " + direction + "\n" +
               "  host: " + host + "\n" +
               "  sshPort: " + this.sshPort + "\n" +
               "  udpPort: " + this.udpPort + "\n" +
               "  destinationPath: " + this.destinationPath + "\n" +
               "  user: " + this.user + "\n" +
               "  password: " + passwordStr + "\n" +
               "  hostKeyFingerprint: " + this.hostKeyFingerprint + "\n" +
               "  privateKeyFiles: " + this.privateKeyFiles + "\n" +
               "  privateKeyPassphrase: " + privateKeyPassphraseStr + "\n" +
               "  token: " + ((this.token==null) ? "<null>" : (this.token.equals("") ? "<empty>" : "<nonempty>")) + "\n" +
               "  earEnabled: " + this.earEnabled + "\n" +
               "  earPassphrase: " + earPassphraseStr + "\n" +
               "  rateControlAlgorithm: " + this.rateControlAlgorithm + "\n" +
               "  encryptionCipher: " + this.encryptionCipher + "\n" +
               "  datagramSize: " + this.datagramSize + "\n" +
               "  usePMTUDiscover: " + this.usePMTUDiscover + "\n" +
               "  initialTargetRate: " + this.initialTargetRate.getRateIn(RateUnit.KBPS) + "kbps\n" +
               "  minTargetRate: " + this.minTargetRate.getRateIn(RateUnit.KBPS) + "kbps\n" +
               "  bandwidthCap: " + this.bandwidthCap.getRateIn(RateUnit.KBPS) + "kbps\n" +
               "  cookie: " + this.cookie.stringValue() + "\n" +
               "  tags: " + this.tags + "\n" +
               "  ratePolicy: " + this.ratePolicy + "\n" +
               "  createPolicy: " + this.createPolicy + "\n" +
               "  resumePolicy: " + this.resumePolicy + "\n" +
               "  overwritePolicy: " + this.overwritePolicy + "\n" +
               "  precalc: " + this.precalc + "\n" +
               "  httpFallback: " + this.httpFallback + "\n"+
               "  httpKeyFile: " + this.httpKeyFile.getAbsolutePath() + "\n" +
               "  httpCertFile: " + this.httpCertFile.getAbsolutePath() + "\n" +
               "  httpCertHostCheck: " + this.httpCertHostCheck + "\n" +
               "  httpFallbackPort: " + this.httpFallbackPort + "\n" +
               "  httpFallbackProxyAddress: " + this.httpFallbackProxyAddress + "\n" +
               "  httpFallbackProxyPort: " + this.httpFallbackProxyPort + "\n" +
               "  httpFallbackProxyUsername: " + this.httpFallbackProxyUsername + "\n" +
               "  httpFallbackProxyPassword: " + httpFallbackProxyPasswordStr + "\n" +
               " >";
    }
    
    //
    // SessionParameters builder
    //
    public static class Builder {
        // -- Target --
        private int         direction = Direction.UPLOAD.value;
        /**
         * Every field has a default, so build can run right after construction. Both constructors
         * overwrite the direction default above, along with host and user.
         */
        private String      host = "";
        private int         sshPort = 22;
        private int         udpPort = 33001;
        private String      destinationPath = "";
        
        // -- Credentials --
        private String      user = "";
        private String      password = "";
        private String      hostKeyFingerprint = "";
        /**
         * Starts as a fresh empty list per builder.
         */
        private List<String>       privateKeyFiles = new ArrayList<>();
        private String      privateKeyPassphrase = "";
        private String      token = "";
        
        // -- Encryption at rest --
        private boolean     earEnabled = false;
        private String      earPassphrase = "";
        
        // -- Transport --
        private int         rateControlAlgorithm = RateAlgorithm.QUEUE.value;
        private int         encryptionCipher = Cipher.AES_128.value;
        private int         datagramSize = 0;
        private boolean     usePMTUDiscover = false;
        
        private TargetRate  initialTargetRate = new TargetRate(0, RateUnit.BPS);
        private TargetRate  minTargetRate = new TargetRate(0, RateUnit.BPS);
        private TargetRate  bandwidthCap = new TargetRate(0, RateUnit.BPS);
        //rate policy
        private int         ratePolicy = RatePolicy.FAIR.value;
        
        /**
         * Every builder that never calls withCookie shares this one static instance.
         */
        private FaspSessionCookie  cookie = FaspSessionParameters.DEFAULT_COOKIE;
        private String      tags = "{}";
        
        // -- File transfer --
        private int createPolicy = CreatePolicy.DIR_PATH.value;
        /**
         * These defaults, together with createPolicy above, store the codes 8, 4, 1 and 2 for
         * DIR_PATH, SPARSE_CSUM, DIFF and YES.
         */
        private int resumePolicy = ResumePolicy.SPARSE_CSUM.value;
        private int overwritePolicy = OverwritePolicy.DIFF.value;
        private int precalc = PreCalculation.YES.value;
        
        // -- HTTP Fallback --
        private HttpFallback httpFallback = HttpFallback.NEVER;
        /**
         * Neither file is checked for existence here or in build.
         */
        private File         httpKeyFile = new File("");
        private File         httpCertFile = new File("");
        private HttpCertHostCheck httpCertHostCheck = HttpCertHostCheck.NO;
        private int          httpFallbackPort = 0;
        private String       httpFallbackProxyAddress = "";
        private int          httpFallbackProxyPort = 0;
        private String       httpFallbackProxyUsername = "";
        private String       httpFallbackProxyPassword = "";
        
        /**
         * No validation is done, so any int is accepted as direction and null host or user values
         * are stored as given.
         */
        public Builder(int direction, String host, String user) {
            this.direction = direction;
            this.host = host;
            this.user = user;        
        }
        
        /**
         * Shortcut that fixes direction to DOWNLOAD (2); upload below does the same with UPLOAD
         * (1).
         */
        public static Builder download(String host, String user) {
            return new Builder(Direction.DOWNLOAD.value, host, user);
        }
        
        public static Builder upload(String host, String user) {
            return new Builder(Direction.UPLOAD.value, host, user);
        }
        
        /**
         * Assigns the other builder's values field by field, sharing its list, rate and cookie
         * references. Since the setters only replace those references, later calls on either
         * builder do not affect the other.
         */
        public Builder(Builder builder) {
            this.direction = builder.direction;
            this.host = builder.host;
            this.sshPort = builder.sshPort;
            this.udpPort = builder.udpPort;
            this.destinationPath = builder.destinationPath;
            this.user = builder.user;
            this.password = builder.password;
            this.hostKeyFingerprint = builder.hostKeyFingerprint;
            this.privateKeyFiles = builder.privateKeyFiles;
            this.privateKeyPassphrase = builder.privateKeyPassphrase;
            this.token = builder.token;
            this.earEnabled = builder.earEnabled;
            this.earPassphrase = builder.earPassphrase;
            this.rateControlAlgorithm = builder.rateControlAlgorithm;
            this.encryptionCipher = builder.encryptionCipher;
            this.datagramSize = builder.datagramSize;
            this.usePMTUDiscover = builder.usePMTUDiscover;
            this.initialTargetRate = builder.initialTargetRate;
            this.minTargetRate = builder.minTargetRate;
            this.bandwidthCap = builder.bandwidthCap;
            this.cookie = builder.cookie;
            this.tags = builder.tags;
            this.ratePolicy = builder.ratePolicy;
            this.createPolicy = builder.createPolicy;
            this.resumePolicy = builder.resumePolicy;
            this.overwritePolicy = builder.overwritePolicy;
            this.precalc = builder.precalc;
        }
        
        /**
         * Like every enum-taking setter here, this reads .value, so passing null throws
         * NullPointerException.
         */
        public Builder withDirection(Direction direction) {
            this.direction = direction.value;
            return this;
        }
        public Builder withHost(String host) {
            this.host = host;
            return this;
        }
        public Builder withSshPort(int sshPort) {
            this.sshPort = sshPort;
            return this;
        }
        public Builder withUdpPort(int udpPort) {
            this.udpPort = udpPort;
            return this;
        }
        public Builder withDestinationPath(String destinationPath) {
            this.destinationPath = destinationPath;
            return this;
        }
        public Builder withUser(String user) {
            this.user = user;
            return this;
        }
        public Builder withPassword(String password) {
            this.password = password;
            return this;
        }
        public Builder withHostKeyFingerprint(String hostKeyFingerprint) {
            this.hostKeyFingerprint = hostKeyFingerprint;
            return this;
        }
        
        /**
         * Sets the private key files path. 
         * Each entry can be the location of a file (where the private keys are stored) or a directory.
         * At most 16 files can be given.
         *  
         * @param files the location of the private key file or folder path(s)
         */
        public Builder withPrivateKeyFiles(File...files)
        {
        	// Arrays.asList wraps the array without copying it, and the list overload then does
        	// the conversion, so the same 16-entry limit applies.
        	return withPrivateKeyFiles(Arrays.asList(files));
        }
        
        /**
         * Sets the private key files path. If null is passed, previously set private key files are unset.
         */
        public Builder withPrivateKeyFiles(List<File> files) {
      		// The size check runs before any field changes. Passing 17 files throws
      		// IllegalStateException and leaves the previously set list in place.
      		if ((files != null) && (files.size() > 16)) {
    			throw new IllegalStateException("You can specify a maximum of 16 private key files");
    		}

    		if (files != null) {
    			// A new list is built on every call, so later changes to the caller's list do not
    			// reach the builder. Each path is resolved when this method runs, so relative
    			// files resolve against the working directory at that moment.
    			List<String> paths = new ArrayList<String>(16);
    			for (File f : files)
    				paths.add(f.getAbsolutePath());
    			privateKeyFiles = paths;
    		} else {
    			// Clearing to null carries through to the built parameters, whose toString then
    			// prints null for privateKeyFiles.
    			privateKeyFiles = null;
    		}
    		return this;
        }


        public Builder withPrivateKeyPassphrase(String privateKeyPassphrase) {
            this.privateKeyPassphrase = privateKeyPassphrase;
            return this;
        }
        public Builder withToken(String token) {
            this.token = token;
            return this;
        }
        public Builder withEarEnabled(boolean earEnabled) {
            this.earEnabled = earEnabled;
            return this;
        }
        public Builder withEarPassphrase(String earPassphrase) {
            this.earPassphrase = earPassphrase;
            return this;
        }
        public Builder withRateControlAlgorithm(RateAlgorithm rateControlAlgorithm) {
            this.rateControlAlgorithm = rateControlAlgorithm.value;
            return this;
        }
        public Builder withEncryptionCipher(Cipher encryptionCipher) {
            this.encryptionCipher = encryptionCipher.value;
            return this;
        }
        public Builder withDatagramSize(int datagramSize) {
            this.datagramSize = datagramSize;
            return this;
        }
        public Builder withUsePMTUDiscover(boolean usePMTUDiscover) {
            this.usePMTUDiscover = usePMTUDiscover;
            return this;
        }
        public Builder withInitialTargetRate(TargetRate initialTargetRate) {
            this.initialTargetRate = initialTargetRate;
            return this;
        }
        
        /**
         * Builds a new TargetRate from the pair, whereas the overload above stores the caller's
         * object as is; the min-rate and cap setters follow the same pattern.
         */
        public Builder withInitialTargetRate(long rate, RateUnit rateUnit) {
        	this.initialTargetRate = new TargetRate(rate, rateUnit);
            return this;        	
        }
        
        public Builder withMinTargetRate(TargetRate minTargetRate) {
            this.minTargetRate = minTargetRate;
            return this;
        }

        public Builder withMinTargetRate(long rate, RateUnit rateUnit) {
        	this.minTargetRate = new TargetRate(rate, rateUnit);
            return this;        	
        }
        
        public Builder withBandwidthCap(TargetRate bandwidthCap) {
            this.bandwidthCap = bandwidthCap;
            return this;
        }
        
        public Builder withBandwidthCap(long rate, RateUnit rateUnit) {
        	this.bandwidthCap = new TargetRate(rate, rateUnit);
            return this;        	
        }
        
        public Builder withCookie(FaspSessionCookie cookie) {
            this.cookie = cookie;
            return this;
        }
        public Builder withTags(String tags) {
            this.tags = tags;
            return this;
        }
        
        public Builder withRatePolicy(RatePolicy ratePolicy) {
            this.ratePolicy = ratePolicy.value;
            return this;
        }
        
        /**
         * Replaces rather than combines flags. Calling it with SKIP_EXISTING and then with BACKUP
         * leaves createPolicy at 2, not 6.
         */
        public Builder withCreatePolicy(CreatePolicy policy) {
            this.createPolicy = policy.value;
            return this;
        }
        public Builder withResumePolicy(ResumePolicy policy) {
            this.resumePolicy = policy.value;
            return this;
        }
        public Builder withOverwritePolicy(OverwritePolicy policy) {
            this.overwritePolicy = policy.value;
            return this;
        }
        public Builder withPrecalc(PreCalculation precalc) {
            this.precalc = precalc.value;
            return this;
        }
        /**
         * The enum itself is kept, so a null argument is stored and not rejected here.
         */
        public Builder withHttpFallback(HttpFallback policy) {
            this.httpFallback = policy;
            return this;
        }
        public Builder withHttpKeyFile(File keyFile) {
            this.httpKeyFile= keyFile;
            return this;
        }
        public Builder withHttpCertFile(File certFile) {
            this.httpCertFile = certFile;
            return this;
        }
        public Builder withHttpCertHostCheck(HttpCertHostCheck check) {
            this.httpCertHostCheck = check;
            return this;
        }
        public Builder withHttpFallbackPort(int port) {
            this.httpFallbackPort = port;
            return this;
        }
        public Builder withHttpFallbackProxyAddress(String proxyAddress) {
            this.httpFallbackProxyAddress = proxyAddress;
            return this;
        }
        public Builder withHttpFallbackProxyPort(int port) {
            this.httpFallbackProxyPort = port;
            return this;
        }
        public Builder withHttpFallbackProxyUsername(String username) {
            this.httpFallbackProxyUsername = username;
            return this;
        }
        public Builder withHttpFallbackProxyPassword(String password) {
            this.httpFallbackProxyPassword = password;
            return this;
        }
        
        /**
         * Never throws on EAR mismatches: it logs at SEVERE and still returns new parameters from
         * the current builder state.
         */
        public FaspSessionParameters build() {
            // null and "" both count as no passphrase.
            boolean earPassphraseSet = (this.earPassphrase != null && !this.earPassphrase.equals(""));
            
            // With a passphrase of "k" and earEnabled false, only this first message is logged.
            // With earEnabled true and a passphrase of "", only the second one is.
            if (earPassphraseSet && !this.earEnabled)
            	Log.severe("FaspSessionParameters.Builder.build: an EAR passphrase is set but EAR is not enbaled");
            
            if (!earPassphraseSet && this.earEnabled)
            	Log.severe("FaspSessionParameters.Builder.build: EAR is enabled but not EAR passphrase is set");
            
            return new FaspSessionParameters(this);
        }
    };
    
    /**
     * A single shared StringCookie instance, used as the default by every builder.
     */
    public static final FaspSessionCookie DEFAULT_COOKIE = new StringCookie("aspera.android:e30");
}
