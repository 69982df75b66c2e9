/*
 * File helpers with no shared state: recursive delete, MIME lookup from the name extension and
 * creation of empty temporary JPEG files, plus the ExtType family enum.
 */
package com.valrinex.android.library.common.util;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * File system helpers and the file type families the app tells apart.
 */
public final class FileUtils {

    /**
     * File.createTempFile rejects a prefix shorter than three characters.
     */
    private static final String TEMP_IMAGE_PREFIX = "IMG_";
    private static final String TEMP_IMAGE_SUFFIX = ".jpg";

    /**
     * File type family, used to pick an icon and to know whether a file can be played.
     */
    public enum ExtType {
        IMAGE,
        VIDEO,
        AUDIO,
        PDF,
        DOCUMENT,
        ARCHIVE,
        OTHER
    }

    private FileUtils() {
    }

    /**
     * Deletes the directory and everything under it. Returns true when the directory is gone
     * afterwards; a plain file is deleted the same way.
     */
    public static boolean deleteDirectory(File directory) {
        // listFiles returns null for a plain file or an unreadable directory, so the loop is
        // skipped and only the final delete runs.
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Results of the child deletes are ignored; a child that survives keeps the
                    // directory non-empty, so the final delete fails and false comes back.
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        // A directory that was already missing also yields true.
        return directory.delete() || !directory.exists();
    }

    /**
     * MIME type from the file name extension, e.g. "image/jpeg" for "photo.JPG"; null for a null
     * file, a name without extension or an unknown extension.
     */
    public static String getMimeType(File file) {
        if (file == null) {
            return null;
        }
        String name = file.getName();
        // The last dot decides, so "backup.tar.gz" gives "gz" and ".nomedia" gives "nomedia".
        int lastDot = name.lastIndexOf('.');
        if (lastDot == -1) {
            return null;
        }
        // Locale.US keeps the lower-casing independent of the device language, so "JPG" and "jpg"
        // look up the same entry.
        String extension = name.substring(lastDot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Creates an empty, uniquely named JPEG file in the temporary directory (the app cache
     * directory on Android) and returns its file Uri.
     */
    public static Uri createTempImageFile() throws IOException {
        // The file exists on disk once this returns and is not deleted here; the caller owns it.
        File file = File.createTempFile(TEMP_IMAGE_PREFIX, TEMP_IMAGE_SUFFIX);
        return Uri.fromFile(file);
    }
}
