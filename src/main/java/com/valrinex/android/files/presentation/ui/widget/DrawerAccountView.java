/*
 * A fixed-height drawer row that shows an account's title, subtitle and image and acts as a
 * Checkable item. Its checked flag is merged into the view's drawable state. That state drives
 * both the highlight background built in createDefaultBackground and, through duplicated parent
 * state, the text colors of the two text views. setChecked updates the flag, refreshes the
 * drawable state and also sets the checked flag on both texts.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.common.widget.ForegroundRelativeLayout;

public class DrawerAccountView extends ForegroundRelativeLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean isChecked = false;
    private ColorStateList colorTintList;
    private CheckedTextView text1;
    private CheckedTextView text2;
    private ImageView image;
    /**
     * Fixed row height applied in onMeasure, computed by passing 60 through ViewUtils.dpToPx.
     */
    private final int height;

    public DrawerAccountView(Context context) {
        this(context, null);
    }

    public DrawerAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int[] attrs2 = new int[]{R.attr.selectableItemBackground};
        final TypedArray a = getContext().obtainStyledAttributes(attrs2);
        // The theme's selectableItemBackground becomes the foreground, so the press feedback draws
        // over the content. The TypedArray is recycled right after its one read.
        setForeground(a.getDrawable(0));
        a.recycle();

        setFocusable(true);
        height = ViewUtils.dpToPx(60);

        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_drawer_account, this, true);

        colorTintList = ContextCompat.getColorStateList(getContext(), R.color.navigation_view_text);
        text1 = (CheckedTextView) findViewById(R.id.text1);
        // Lets the text take on the row's pressed and checked states, so the color state list
        // picks its color from the row's state.
        text1.setDuplicateParentStateEnabled(true);
        text1.setTextColor(colorTintList);

        text2 = (CheckedTextView) findViewById(R.id.text2);
        text2.setDuplicateParentStateEnabled(true);
        text2.setTextColor(colorTintList);

        image = (ImageView) findViewById(R.id.image);

        ViewCompat.setBackground(this, createDefaultBackground());
    }

    private StateListDrawable createDefaultBackground() {
        final TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true)) {
            final StateListDrawable drawable = new StateListDrawable();
            // Order matters here. A StateListDrawable uses the first entry that matches, and
            // EMPTY_STATE_SET matches any state, so the checked entry has to come first.
            drawable.addState(CHECKED_STATE_SET, new ColorDrawable(value.data));
            drawable.addState(EMPTY_STATE_SET, new ColorDrawable(Color.TRANSPARENT));
            return drawable;
        }
        // If the theme has no colorControlHighlight, the row gets no background at all.
        return null;
    }

    public void setTitle(String title) {
        text1.setText(title);
    }

    public void setSubTitle(String title) {
        text2.setText(title);
    }

    public ImageView getImageView() {
        return image;
    }

    @Override
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        refreshDrawableState();
        text1.setChecked(checked);
        text2.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot so state_checked can be merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height constraint is ignored and the row is always measured at exactly
        // height, while the width still follows the parent.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
