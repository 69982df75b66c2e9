/*
 * Reads and updates user records through AsperafilesApi for code in the AccountScope graph.
 * getSelf and getUser pass the API result straight through. updateUser first turns an optional
 * avatar file into a Base64 JPEG string, then sends it in one update query together with the name
 * fields, the imageUpdated flag and the file's MIME type. Before encoding, fitSize shrinks the
 * pixel dimensions so that a rough size estimate stays under the limit.
 */
package com.valrinex.android.files.data.repository.net.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.valrinex.android.library.common.util.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import org.javatuples.Pair;

@AccountScope
public class NetUserEntityAccountDataStore {
    private final Context context;
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetUserEntityAccountDataStore(Context context,
                                         AsperafilesApi asperafilesApi) {
        this.context = context;
        this.asperafilesApi = asperafilesApi;
    }

    public Single<UserApiEntity> getSelf() {
        return asperafilesApi.getSelf();
    }

    public Single<UserApiEntity> getUser(String userId) {
        return asperafilesApi.getUser(userId);
    }

    public Completable updateUser(String userId, String firstName, String lastName,
                                  boolean imageUpdated, File imageFile) {
        // The query is built when updateUser is called, not when the Completable is subscribed to.
        // The file read, the decode, the scaling and the JPEG compression therefore all run on the
        // caller's thread, before any request exists.
        return asperafilesApi.updateUser(userId, UserApiEntity.UpdateQuery.builder()
                .firstName(firstName)
                .lastName(lastName)
                .imageUpdated(imageUpdated)
                .avatarImageData(getBase64AndScale(imageFile, 1024 * 500))
                .avatarImageType(FileUtils.getMimeType(imageFile))
                .build());
    }

    /**
     * Returns null in three cases: a null file, a file that cannot be opened, or content
     * BitmapFactory cannot decode. Otherwise it returns Base64 with no line breaks. Exceptions
     * other than FileNotFoundException propagate to the caller.
     */
    private String getBase64AndScale(File imageFile, long imageSize) {
        if (imageFile == null) {
            return null;
        }

        Bitmap bitmapScaled;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution, so all shrinking is left to
        // createScaledBitmap.
        options.inSampleSize = 1;

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(imageFile);
            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
            if (bitmap == null) {
                return null;
            }

            Pair<Integer, Integer> widthHeight = fitSize(imageSize, bitmap.getWidth(), bitmap.getHeight());
            bitmapScaled = Bitmap.createScaledBitmap(bitmap, widthHeight.getValue0(), widthHeight.getValue1(), true);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 is used, and the real compressed length is never checked against
            // imageSize; only the pixel estimate in fitSize limits it.
            bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released on every path, including the
            // early return for an undecodable bitmap.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Shrinks the dimensions until the estimated encoded size (4 bytes per pixel, ~1.37 Base64 overhead) fits
    private Pair<Integer, Integer> fitSize(long size, int width, int height) {
        // scale falls by 0.001 on each pass and multiplies the already shrunk sides, so each step
        // shrinks more than the last. If the image already fits, the loop never runs and the
        // original size comes back.
        double scale = 1.0d;
        // Worked example for 400x300 pixels: 4*400*300*1.37 = 657600 > 512000, so the loop runs.
        // First pass: scale 0.999 gives 399x299. Second pass: 0.998 gives 398x298. It stops once
        // the product drops to 512000 or below.
        while ((int) (4 * width * height * 1.37) > size) {
            scale -= .001;
            // A compound assignment casts back to int, so each side is truncated on every pass.
            width *= scale;
            height *= scale;
        }
        return new Pair<>(width, height);
    }
}
