/*
 * Stand-in for com.quanturium.android.library.bottomsheetpicker.IntentUtils (quanturium
 * bottomsheetpicker, not served here). The photo goes to a temporary file shared through the
 * app's FileProvider: authority "<package name>.fileprovider", file in the cache dir under
 * "camera/" (file_paths needs <cache-path name="camera" path="camera/"/>).
 */
package com.quanturium.android.library.bottomsheetpicker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Intents of the picker.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Asks the camera app for a photo, written to a new temporary file; the result comes back to
     * {@code fragment}'s onActivityResult under {@code requestCode}.
     *
     * @return the content URI the photo is written to, or null when there is no camera app or the
     * file can't be made
     */
    public static Uri sendCameraImageIntent(Fragment fragment, int requestCode) {
        final Context context = fragment.getContext();
        final File file;
        try {
            final File dir = new File(context.getCacheDir(), "camera");
            dir.mkdirs();
            file = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            return null;
        }
        final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            file.delete();
            return null;
        }
        return uri;
    }
}
