/*
 * Draws a solid oval filling the drawable's bounds, then the letters in bold white or a given
 * color on top. The text size is worked out again on every draw from the current bounds, so the
 * letters scale with whatever bounds the drawable gets, not only with its intrinsic size. create
 * turns resource ids and dp into the pixel values the constructors take. getBitmap sets the bounds
 * to a fresh bitmap and draws into it.
 */
package com.valrinex.android.files.presentation.ui.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.valrinex.android.library.common.util.ViewUtils;

/**
 * Filled circle of a fixed square size with up to a few letters centred on it, e.g. the initials
 * of a name. Null letters draw the circle only. Sizes are in pixels.
 */
public class LetterDrawable extends ShapeDrawable {

    /**
     * Letter height as a share of the circle diameter.
     */
    private static final float TEXT_SIZE_RATIO = 0.4f;

    /**
     * Colors are resources and the size is in dp, resolved here.
     */
    public static LetterDrawable create(Context context, String letters, @ColorRes int backgroundColorResId,
                                        @ColorRes int letterColorResId, int size) {
        // ContextCompat turns both color resource ids into ARGB ints, and the dp size becomes one
        // pixel value used for both intrinsic width and height.
        return new LetterDrawable(letters, ContextCompat.getColor(context, backgroundColorResId),
                ContextCompat.getColor(context, letterColorResId), ViewUtils.dpToPx(size));
    }

    /**
     * Renders at intrinsic size, falling back to a 1x1 bitmap when either dimension is not
     * positive, because createBitmap rejects zero sizes.
     */
    public static Bitmap getBitmap(LetterDrawable drawable) {
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        Canvas c = new Canvas(bitmap);
        // ShapeDrawable draws only inside its bounds, so they must match the canvas before
        // drawing. This replaces any bounds the drawable already had.
        drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
        drawable.draw(c);

        return bitmap;
    }

    private final String letters;
    /**
     * Kept apart from getPaint(), which fills the oval, so the letter color and typeface never
     * affect the background.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw call, and each call overwrites it with the measured box of the current
     * letters.
     */
    private final Rect textBounds = new Rect();

    /**
     * White letters.
     */
    protected LetterDrawable(String letters, int backgroundColor, int size) {
        this(letters, backgroundColor, Color.WHITE, size);
    }

    protected LetterDrawable(String letters, int backgroundColor, int letterColor, int size) {
        super(new OvalShape());
        this.letters = letters;
        // Both intrinsic dimensions take the same value, so the default shape is a circle rather
        // than a stretched oval.
        setIntrinsicWidth(size);
        setIntrinsicHeight(size);
        getPaint().setColor(backgroundColor);
        textPaint.setColor(letterColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // With CENTER alignment, the x passed to drawText is the middle of the text, so the
        // bounds' centre x needs no correction.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (letters == null) {
            return;
        }
        Rect bounds = getBounds();
        // Bounds of 100 x 80 px give min 80 * 0.4 = 32 px letters, so a non-square area still fits
        // the text inside the circle's shorter side.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) * TEXT_SIZE_RATIO);
        // Centres the glyphs' measured box rather than the baseline.
        textPaint.getTextBounds(letters, 0, letters.length(), textBounds);
        // The measured box is relative to the baseline with a negative top. For a top of -22 and a
        // bottom of 0, exactCenterY is -11, so the baseline goes 11 px below the centre and the
        // glyphs' middle sits on it.
        canvas.drawText(letters, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), textPaint);
    }
}
