/*
 * Wraps another drawable and draws it over a filled oval at a fixed square size, optionally inset
 * from the edges. Every factory overload ends in the four-argument Drawable version, which runs
 * the size through ViewUtils.dpToPx. The constructor stores that value as both intrinsic
 * dimensions and as the icon rectangle. getBitmap turns a finished instance into an ARGB bitmap of
 * that size.
 */
package com.valrinex.android.files.presentation.ui.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

import com.valrinex.android.library.common.util.ViewUtils;

public class IconResizedDrawable extends ShapeDrawable {

	public static IconResizedDrawable create(Context context, @DrawableRes int icon, int size) {
		return create(context, icon, size, android.R.color.transparent, false);
	}

	/**
	 * The argument order here is icon, color, size, unlike the next overload, so the call reorders
	 * size and color.
	 */
	public static IconResizedDrawable create(Context context, @DrawableRes int icon, @ColorRes int color, int size) {
		return create(context, icon, size, color, false);
	}

	public static IconResizedDrawable create(Context context, @DrawableRes int icon, int size, @ColorRes int color, boolean includePadding) {
		return create(ContextCompat.getDrawable(context, icon), size, ContextCompat.getColor(context, color), includePadding);
	}

	public static IconResizedDrawable create(Drawable icon, int size) {
		// A color of 0 is fully transparent ARGB, so only the icon is visible and the oval paints
		// nothing.
		return create(icon, size, 0, false);
	}

	public static IconResizedDrawable create(Drawable icon, int size, boolean includePadding) {
		return create(icon, size, 0, includePadding);
	}

	public static IconResizedDrawable create(Drawable icon, int size, int color) {
		return create(icon, size, color, false);
	}

	public static IconResizedDrawable create(Drawable icon, int size, int color, boolean includePadding) {
		return new IconResizedDrawable(icon, ViewUtils.dpToPx(size), color, includePadding);
	}

	public static Bitmap getBitmap(IconResizedDrawable drawable) {
		Bitmap bitmap = null;
		// A non-positive intrinsic size, for example from a size of 0, falls back to a 1x1 bitmap,
		// because createBitmap rejects zero dimensions.
		if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		} else {
			bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		}

		Canvas c = new Canvas(bitmap);
		drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
		drawable.draw(c);

		return bitmap;
	}

	private final Rect rect = new Rect();
	private Drawable icon;
	private final boolean includePadding;

	/**
	 * The paint color fills the OvalShape drawn by ShapeDrawable. The icon rectangle is fixed here
	 * at the intrinsic size, anchored at 0,0.
	 */
	protected IconResizedDrawable(Drawable icon, int size, int color, boolean includePadding) {
		super(new OvalShape());
		this.icon = icon;
		setIntrinsicWidth(size);
		setIntrinsicHeight(size);
		this.includePadding = includePadding;
		getPaint().setColor(color);
		rect.set(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The icon is placed from the rectangle fixed in the constructor, not from getBounds. With
		// includePadding, each side is inset by a fifth. For example, at 100 px the bounds become
		// 20..80, so the icon covers the middle 60%.
		int dwidth = rect.width() / 5;
		int dheight = rect.height() / 5;
		if (includePadding) {
			icon.setBounds(rect.left + dwidth, rect.top + dheight, rect.right - dwidth, rect.bottom - dheight);
		} else {
			icon.setBounds(rect.left, rect.top, rect.right, rect.bottom);
		}
		icon.draw(canvas);
	}

}
