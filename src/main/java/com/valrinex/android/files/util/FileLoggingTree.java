/*
 * A Timber tree that writes info, warning and error messages to a size-limited rolling log file,
 * with the writes done on a background HandlerThread. On the caller's thread, log builds a line
 * from a priority letter, the calling class name and the message, then posts it to the handler.
 * The handler hands the line to a java.util.logging FileHandler, whose formatter prefixes a
 * timestamp. If the FileHandler cannot be opened, isLoggable returns false, so log is not reached
 * without a handler.
 */
package com.valrinex.android.files.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class FileLoggingTree extends Timber.Tree {
    // File name of the log file.
    public static final  String                FILE_NAME         = "files.log";
    /**
     * Position in the stack trace taken inside getTag that is read as the code that called Timber.
     * It depends on how many Timber and tree frames lie in between, so changing that call chain
     * shifts which frame is used.
     */
    private static final int                   CALL_STACK_INDEX  = 6;
    /**
     * Matches trailing anonymous-class suffixes, so "Foo$1$2" becomes "Foo".
     */
    private static final Pattern               ANONYMOUS_CLASS   = Pattern.compile("(\\$\\d+)+$");
    /**
     * The 'what' code for posted log lines; the handler callback does not check it.
     */
    private static       int                   LOGGING_MESSAGE   = 1;
    private              Handler               backgroundHandler;
    // Handler thread for logging to the file outside of the main thread.
    private              HandlerThread         backgroundThread;
    // File handler writing the log records.
    private              FileHandler           fileHandler;
    private              File                  logFile;
    /**
     * Becomes true only once the file handler and background thread exist. If opening the file
     * throws, it stays false and isLoggable then rejects every message.
     */
    private              boolean               externalStorageAvailable    = false;

    public FileLoggingTree(File baseDirectory) {
        try {
            File logPattern = new File(baseDirectory, FILE_NAME);
            // With a count above 1 and no generation placeholder, the current log is "<pattern>.0".
            logFile = new File(baseDirectory, FILE_NAME + ".0");
            // Create file handler with log file size limit of 50 kb and logs rolling count is 2.
            fileHandler = new FileHandler(logPattern.getAbsolutePath(), 51250, 2, true);
            fileHandler.setFormatter(new CustomFormatter());

            backgroundThread = new HandlerThread("FileLoggingThread", Process.THREAD_PRIORITY_BACKGROUND);
            backgroundThread.start();
            // Each message carries the already formatted line in obj; the callback wraps it in a
            // LogRecord and writes it.
            backgroundHandler = new Handler(backgroundThread.getLooper(), message -> {
                fileHandler.publish(new LogRecord(Level.ALL, (String) message.obj));
                return true;
            });
            externalStorageAvailable = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        if (priority <= Log.DEBUG) return false;
        return externalStorageAvailable;
    }

    @Override
    protected void log(int priority, String ignoredTag, String message, Throwable t) {
        // Timber's tag is ignored and the tag is rebuilt from the stack. For example, an info call
        // from com.x.MainActivity$1 produces "I/MainActivity: text".
        String newMessage = getPriorityLetter(priority) + "/" + getTag() + ": " + message;
        Message msg = backgroundHandler.obtainMessage(LOGGING_MESSAGE, newMessage);
        msg.sendToTarget();
    }

    public File getLogFile() {
        return logFile;
    }

    private String createStackElementTag(StackTraceElement element) {
        String tag = element.getClassName();
        Matcher m = ANONYMOUS_CLASS.matcher(tag);
        if (m.find()) {
            tag = m.replaceAll("");
        }

        // Keeps only the simple name after the last dot. With no dot, lastIndexOf returns -1 and
        // the whole name is kept.
        return tag.substring(tag.lastIndexOf('.') + 1);
    }

    private String getTag() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Throws instead of indexing past the end when the trace has CALL_STACK_INDEX frames or
        // fewer.
        if (stackTrace.length <= CALL_STACK_INDEX) {
            throw new IllegalStateException(
                    "Synthetic stacktrace didn't have enough elements: are you using proguard?");
        }

        return createStackElementTag(stackTrace[CALL_STACK_INDEX]);
    }

    private String getPriorityLetter(int priority) {
        switch (priority) {
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return "-";
        }
    }

    private static class CustomFormatter extends Formatter {
        /**
         * Each line reads month-day, time with milliseconds and zone offset, then a tab and the
         * message.
         */
        private static final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSSZ", Locale.US);

        @Override
        public String format(LogRecord record) {
            String time = sdf.format(new Date(record.getMillis()));
            return time + "\t" + record.getMessage() + "\n";
        }
    }
}
