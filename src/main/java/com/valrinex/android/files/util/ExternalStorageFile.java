/*
 * Reads a file lazily and only while external storage is mounted. An unmounted state, or a lookup
 * that returns null, ends in FileNotFoundException.
 */
package com.valrinex.android.files.util;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;

public class ExternalStorageFile {
    private final FileWrapper fileWrapper;

    public ExternalStorageFile(FileWrapper fileWrapper) {
        this.fileWrapper = fileWrapper;
    }

    public boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public File getFile() throws FileNotFoundException {
        if (isAvailable()) {
            File file = fileWrapper.get();
            if (file != null) {
                return file;
            }
        }

        throw new FileNotFoundException();
    }

    /**
     * Supplies the file on demand. A null return is turned into FileNotFoundException by getFile,
     * and a thrown one passes straight through.
     */
    public interface FileWrapper {
        File get() throws FileNotFoundException;
    }
}
