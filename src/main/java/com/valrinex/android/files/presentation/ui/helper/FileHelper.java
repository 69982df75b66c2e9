/*
 * Sorts files into a type family and an icon, and provides the path and Uri helpers the other
 * helpers use. getExtType settles the MIME type first, falling back to the name's extension, and
 * getFileIcon turns the resulting family into a drawable, which is how IconHelper draws file list
 * rows. getUriForFile pairs a file with the authority below, and AttachmentHelper shares files
 * through it.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.util.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * File type detection, the icons shown per type, names from paths and content Uris for local
 * files shared with other apps.
 */
public final class FileHelper {

    /**
     * Authority of the app's FileProvider (AsperaFileProvider in the manifest).
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.valrinex.android.asperaoncloud.fileprovider";

    /**
     * Treated like a missing type, since it says nothing about the content.
     */
    private static final String MIME_TYPE_BINARY = "application/octet-stream";

    private FileHelper() {
    }

    /**
     * Type family from the MIME type. When the MIME type is missing or only says binary, the
     * extension of the name decides, e.g. ("movie.MP4", null) gives VIDEO and ("notes", null)
     * gives OTHER.
     */
    public static FileUtils.ExtType getExtType(String name, String mimeType) {
        // A given specific type always wins over the extension, e.g. ("photo.png", "video/mp4")
        // gives VIDEO.
        String type = mimeType;
        if ((type == null || MIME_TYPE_BINARY.equals(type)) && name != null) {
            // Only the text after the last dot counts, e.g. "a.tar.gz" looks up "gz". It is
            // lowercased because the platform map is keyed by lowercase extensions, which is how
            // "MP4" still finds its type.
            int lastDot = name.lastIndexOf('.');
            if (lastDot != -1) {
                String fromExtension = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(name.substring(lastDot + 1).toLowerCase(Locale.US));
                // An unknown extension keeps the original type, so ("data.xyz", binary) stays
                // binary and ends as OTHER.
                if (fromExtension != null) {
                    type = fromExtension;
                }
            }
        }
        if (type == null) {
            return FileUtils.ExtType.OTHER;
        }

        // Lowercased so that "Image/PNG" still matches the prefixes below; the branches are tried
        // in order and the first match decides.
        type = type.toLowerCase(Locale.US);
        if (type.startsWith("image/")) {
            return FileUtils.ExtType.IMAGE;
        } else if (type.startsWith("video/")) {
            return FileUtils.ExtType.VIDEO;
        } else if (type.startsWith("audio/")) {
            return FileUtils.ExtType.AUDIO;
        } else if (type.equals("application/pdf")) {
            return FileUtils.ExtType.PDF;
        } else if (type.equals("application/zip")
                || type.equals("application/gzip")
                || type.equals("application/x-gzip")
                || type.equals("application/x-tar")
                || type.equals("application/x-7z-compressed")
                || type.equals("application/x-rar-compressed")
                || type.equals("application/x-bzip2")) {
            return FileUtils.ExtType.ARCHIVE;
        } else if (type.startsWith("text/")
                || type.equals("application/msword")
                || type.equals("application/rtf")
                || type.startsWith("application/vnd.ms-")
                || type.startsWith("application/vnd.openxmlformats-officedocument.")
                || type.startsWith("application/vnd.oasis.opendocument.")) {
            return FileUtils.ExtType.DOCUMENT;
        }
        return FileUtils.ExtType.OTHER;
    }

    @DrawableRes
    public static int getFileIcon(FileUtils.ExtType extType) {
        // Each family has its own icon; OTHER and any family not listed fall to the generic one.
        switch (extType) {
            case IMAGE:
                return R.drawable.ic_file_image;
            case VIDEO:
                return R.drawable.ic_file_video;
            case AUDIO:
                return R.drawable.ic_file_audio;
            case PDF:
                return R.drawable.ic_file_pdf;
            case DOCUMENT:
                return R.drawable.ic_file_document;
            case ARCHIVE:
                return R.drawable.ic_file_archive;
            default:
                return R.drawable.ic_file_generic;
        }
    }

    @DrawableRes
    public static int getFolderIcon() {
        return R.drawable.aoc_icn_files_all;
    }

    /**
     * Folders shared with or by the user, and links.
     */
    @DrawableRes
    public static int getSharedFolderIcon() {
        return R.drawable.aoc_icn_share_with_me;
    }

    /**
     * Last segment of a slash-separated path, e.g. "/a/b/report.pdf" gives "report.pdf"; a path
     * without a slash is returned as it is.
     */
    public static String getNameFromPath(String path) {
        // lastIndexOf gives -1 when there is no slash, so substring(0) returns the whole path; a
        // path ending in "/" gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * content:// Uri through the app's FileProvider, for handing a local file to another app.
     */
    public static Uri getUriForFile(Context context, File file) {
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }
}
