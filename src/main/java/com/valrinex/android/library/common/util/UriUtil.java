/*
 * Gathers name, size, path and MIME type for a Uri, taking them from the file system for file Uris
 * and from a ContentResolver query for everything else. The result is a small holder of final
 * fields.
 */
package com.valrinex.android.library.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

/**
 * Reads the name, size, path and MIME type behind a file or content Uri.
 */
public final class UriUtil {

    private UriUtil() {
    }

    /**
     * For a file Uri the values come from the file itself. For a content Uri they come from the
     * provider: display name and size from the openable columns, the path from the media data
     * column when the provider has one (null otherwise) and the MIME type from the resolver.
     * Returns null when the provider returns no row.
     */
    public static UriMetaData getMetaData(Context context, Uri uri) {
        // Any other scheme, including a missing one, takes the content path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            // File.length gives 0 for a missing file, and the MIME type here comes only from the
            // name extension.
            return new UriMetaData(uri, file.getName(), file.length(), file.getAbsolutePath(),
                    FileUtils.getMimeType(file));
        }

        ContentResolver resolver = context.getContentResolver();
        // A null projection asks for every column, so the optional ones can be probed by name
        // below.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        // The finally closes the cursor on every path, including the early return for an empty
        // result.
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);

            // A provider without a display name falls back to the last path segment, e.g. "42" for
            // a Uri ending in /42.
            String displayName = nameIndex != -1 ? cursor.getString(nameIndex) : uri.getLastPathSegment();
            // Size is 0 when the column is absent or null, so 0 can also mean unknown.
            long size = sizeIndex != -1 && !cursor.isNull(sizeIndex) ? cursor.getLong(sizeIndex) : 0;
            // getColumnIndex returns -1 for a column the provider lacks, which is why each index
            // is checked before reading.
            String path = dataIndex != -1 ? cursor.getString(dataIndex) : null;

            return new UriMetaData(uri, displayName, size, path, resolver.getType(uri));
        } finally {
            cursor.close();
        }
    }

    /**
     * What getMetaData found for one Uri; path and mimeType may be null.
     */
    public static class UriMetaData {
        /**
         * All fields are final and set once in the constructor.
         */
        public final Uri uri;
        public final String displayName;
        public final long size;
        public final String path;
        public final String mimeType;

        public UriMetaData(Uri uri, String displayName, long size, String path, String mimeType) {
            this.uri = uri;
            this.displayName = displayName;
            this.size = size;
            this.path = path;
            this.mimeType = mimeType;
        }
    }
}
