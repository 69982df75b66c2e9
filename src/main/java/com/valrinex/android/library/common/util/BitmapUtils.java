/*
 * Crops a bitmap into a circle by painting it through a shader and drawing one circle onto a
 * caller-supplied bitmap, which is overwritten and returned. The shader matrix picks the centre
 * square of the source and scales it to the circle's diameter.
 */
package com.valrinex.android.library.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap drawing helpers.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Draws the centre square of source as a circle filling result and returns result. The circle
     * diameter is the shorter side of result, so result is expected to be square, e.g. 200x200 for
     * a 300x200 source.
     */
    public static Bitmap getCircularBitmap(Bitmap source, Bitmap result) {
        int size = Math.min(result.getWidth(), result.getHeight());
        int sourceSize = Math.min(source.getWidth(), source.getHeight());

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Centre crop: move the middle square of the source to the origin, then scale it to size.
        matrix.setTranslate(-(source.getWidth() - sourceSize) / 2f, -(source.getHeight() - sourceSize) / 2f);
        // With a 300x200 source the translate above is (-50, 0), so columns 50 to 249 start at the
        // origin; a 100x100 result then scales by 0.5, so that 200px square exactly fills it.
        matrix.postScale(size / (float) sourceSize, size / (float) sourceSize);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);

        // Clears the result to transparent so leftovers from a reused bitmap disappear and the
        // corners outside the circle stay see-through; Canvas needs result to be mutable.
        result.eraseColor(0);
        Canvas canvas = new Canvas(result);
        float radius = size / 2f;
        // Centre and radius are all size/2, so the circle touches the top and left edges of
        // result.
        canvas.drawCircle(radius, radius, radius, paint);
        return result;
    }
}
