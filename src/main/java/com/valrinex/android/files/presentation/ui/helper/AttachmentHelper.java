/*
 * Hands a downloaded file to whichever app the system picks for viewing. FileHelper supplies the
 * content Uri, so the file must lie under a path that the app's FileProvider shares.
 */
package com.valrinex.android.files.presentation.ui.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.valrinex.android.files.R;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.library.common.util.FileUtils;

import java.io.File;

/**
 * Opens downloaded files in other apps.
 */
public final class AttachmentHelper {

    private AttachmentHelper() {
    }

    /**
     * Opens the local copy of afile (its localUriString, a file Uri) with an app that can view
     * it, granting read access through the FileProvider. The MIME type is the file's own, or the
     * one its extension gives. A toast tells the user when no app can open it.
     */
    public static void openAttachment(Context context, Afile afile) {
        File file = new File(Uri.parse(afile.localUriString()).getPath());
        String mimeType = afile.mimeType() != null ? afile.mimeType() : FileUtils.getMimeType(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileHelper.getUriForFile(context, file), mimeType);
        // Without this flag the receiving app could not read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Only a missing viewer is caught; any other failure reaches the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_preview_for_file, Toast.LENGTH_SHORT).show();
        }
    }
}
