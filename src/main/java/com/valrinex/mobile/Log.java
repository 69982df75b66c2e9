/*
 * Static logging facade over a single java.util.logging Logger, with optional rotating file
 * output. severe, warning, info and debug pass a Level to LOGGER through the private log helpers.
 * setFileLogging attaches or detaches one FileHandler and records its directory in logDirectory,
 * which getLogDirectory and getLogFiles then read. Within this class, only setFileLogging changes
 * logFileHandler and logDirectory.
 */
package com.valrinex.mobile;

import java.io.File;
import java.io.FileFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class Log {
    public static final Logger LOGGER = Logger.getLogger("com.valrinex.mobile");
    static FileHandler logFileHandler = null;
    static String logDirectory = null;
    /**
     * With a file count of 5 and no %g in the pattern, FileHandler appends a generation number,
     * producing files named logName followed by .0 through .4, plus a .lck lock file.
     */
    static final String logName = "aspera.android.log";
    
    private static void log(Level level, String msg) {
        LOGGER.log(level, msg);
    }
    
    private static void log(Level level, String msg, Exception e) {
        LOGGER.log(level, msg, e);
    }
    
    //
    // Control logging to file
    //
    
    // A null directory disables file logging; a non-null one enables it (or moves it) to that directory.
    public static void setFileLogging(final String logDirectory) {
        // For example, switching from directory a to b removes a's handler and opens one in b.
        // Passing null while a is active only removes the handler, and passing null while already
        // disabled returns at once.
        boolean enable = logDirectory != null;
        boolean sameEnabled  = logDirectory != null && logDirectory.equals(Log.logDirectory);
        boolean sameDisabled = logDirectory == null && Log.logDirectory == null;
        boolean changeDestination = logDirectory != null && !logDirectory.equals(Log.logDirectory);
        boolean changeEnable = (enable == false) || changeDestination;
        
        if (sameEnabled || sameDisabled)
            return;
        
        // True whenever logging is being disabled or moved. The old handler is detached and the
        // directory cleared first, so a failed reopen below leaves file logging off.
        if (changeEnable) {
            if (logFileHandler != null)
                LOGGER.removeHandler(logFileHandler);
            
            logFileHandler = null;
            Log.logDirectory = null;
        }

        if (enable) {
            // Records carrying an exception print the message and stack trace without a timestamp.
            // Other records are prefixed with the time of formatting, not the record's own time.
            final Formatter formatter = new Formatter() {
                @Override
                public String format(LogRecord record) {
                    Throwable t = record.getThrown();
                    if (t != null) {
                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        sw.write(record.getMessage());
                        sw.write("\n");
                        t.printStackTrace(pw);
                        pw.flush();
                        return sw.toString();
                    } else {
                        return "[" + new Date() + "] " + record.getMessage() + "\n";
                    }
                }
            };
            
            try {
                // Rotates at 1 MiB across 5 files, and opens in append mode so existing log
                // content is kept.
                logFileHandler = new FileHandler(logDirectory + "/" + logName, 1024 * 1024, 5, true);
                logFileHandler.setFormatter(formatter);
                LOGGER.addHandler(logFileHandler);
                // Recorded only after the handler is attached, so getLogDirectory stays null if
                // opening fails.
                Log.logDirectory = logDirectory;
            } catch (Exception e) {
                LOGGER.severe("Error initializing logging to file: " + e);
            }
        }
    }
    
    public static String getLogDirectory() {
        return Log.logDirectory;
    }
    
    public static String[] getLogFiles() {
        // Empty when file logging is off.
        if (Log.logDirectory == null)
            return new String[0];
        
        File logDirectoryFile = new File(Log.logDirectory);
        // Keeps the log and its rotated generations and excludes the lock file. The order of the
        // result is whatever listFiles returns.
        File[] logFiles = logDirectoryFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String filename = file.getName();
                return (filename.startsWith(logName) && !filename.endsWith(".lck"));
            }
        });
        
        String[] logFilesAbsolutePaths = new String[logFiles.length];
        
        int i = 0;
        for (File logFile : logFiles)
            logFilesAbsolutePaths[i++] = logFile.getAbsolutePath();
        
        return logFilesAbsolutePaths;
    }

    //
    // Helper logging functions
    //

    public static void severe(String msg) {
        log(Level.SEVERE, msg);
    }
    
    public static void severe(String msg, Exception e) {
        log(Level.SEVERE, msg, e);
    }
    
    public static void warning(String msg) {
        log(Level.WARNING, msg);
    }
    
    public static void info(String msg) {
        log(Level.INFO, msg);
    }
    
    /**
     * FINE is below the INFO level of java.util.logging's default configuration, so these messages
     * appear only if the logger or handler level is lowered.
     */
    public static void debug(String msg) {
        log(Level.FINE, msg);
    }
}
