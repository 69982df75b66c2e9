/*
 * Fills a folder silhouette, a short tab at the top left over a wider body, in the A1_70 colour,
 * recomputing the outline from the view's current size on each draw. x1 and x4 are vertical
 * offsets taken from the height, while x2 and x3 are horizontal offsets taken from the width.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.valrinex.android.files.R;

public class FolderOverlayView extends View {
    /**
     * Paint and path are reused across draws instead of being allocated in onDraw.
     */
    private Paint paint = new Paint();
    private Path path = new Path();

    public FolderOverlayView(Context context) {
        super(context);
    }

    public FolderOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example at 200x100: x1=12, x2=72 (72.5 truncated), x3=80 and x4=18. The path runs from
        // (0,100) up to (0,12), across to (72,12), slants down to (80,18), across to (200,18),
        // then down to (200,100) and back.
        int x1 = (int) (getHeight() * .12);
        int x2 = (int) (getWidth() * .3625);
        int x3 = (int) (getWidth() * .4);
        int x4 = (int) (getHeight() * .18);


        // Clears the previous outline so a resized view does not draw over its old shape.
        path.reset();
        path.moveTo(0, getHeight());
        path.lineTo(0, x1);
        path.lineTo(x2, x1);
        path.lineTo(x3, x4);
        path.lineTo(getWidth(), x4);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.A1_70));

        canvas.drawPath(path, paint);
    }
}
