/*
 * Glide transformation that crops a bitmap to a circle whose diameter is the shorter side of the
 * input. For example, a 300x200 input gives a 200x200 ARGB_8888 result. The result bitmap comes
 * from Glide's pool when one is available and is otherwise newly allocated. All instances share
 * one fixed id, which feeds the disk cache key, the hash code and equality.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.valrinex.android.library.common.util.BitmapUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
    private static final String GLIDE_CIRCLE_TRANSFORMATION_ID = "GlideCircleTransformationId";
    /**
     * These bytes go into Glide's disk cache key, so circle-cropped results are cached apart from
     * other versions of the same image.
     */
    private static final byte[] ID_BYTES = GLIDE_CIRCLE_TRANSFORMATION_ID.getBytes(Charset.forName("UTF-8"));

    public GlideCircleTransform(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the output size depends only on the input bitmap.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        return BitmapUtils.getCircularBitmap(toTransform, result);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        // A constant hash together with the equals below makes Glide treat every instance as the
        // same transformation when building cache keys.
        return GLIDE_CIRCLE_TRANSFORMATION_ID.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }
}
