/*
 * Base drawer menu row: a horizontal layout with an icon, a title and an optional action text or
 * image on the right, acting as a Checkable item. The constructor reads the height, the side
 * paddings and the foreground from the theme, then calls the overridable init(). init inflates the
 * layout, binds the views and installs a background that is highlighted when checked. Subclasses
 * change fields such as height and mIconSize after the base constructor, and override init or
 * setIcon. The action area is a ViewStub inflated on first use by setActionText or setImageView.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.util.ViewUtils;
import com.valrinex.android.library.common.widget.ForegroundLinearLayout;

public class DrawerItemView extends ForegroundLinearLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked,};
    private boolean isChecked = false;
    protected ColorStateList colorTintList;
    protected ColorStateList colorTintListIcon;
    protected ImageView icon;
    protected CheckedTextView text1;
    protected CheckedTextView text2;
    protected int height;
    /**
     * Left padding for submenu rows, computed by passing 48 through ViewUtils.dpToPx. Other rows
     * use defaultLeftPadding.
     */
    protected int subMenuLeftPadding = ViewUtils.dpToPx(48);
    protected int defaultLeftPadding = 0;
    protected int defaultRightPadding = 0;
    protected int mIconSize;
    protected ImageView imageView;

    public DrawerItemView(Context context) {
        this(context, null);
    }

    public DrawerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 to 3 of the TypedArray follow the order of this array: item height, left
        // padding, right padding and foreground.
        TypedArray a = getContext()
                .obtainStyledAttributes(new int[]{ R.attr.listPreferredItemHeightSmall, R.attr.listPreferredItemPaddingLeft,
                        R.attr.listPreferredItemPaddingRight, R.attr.selectableItemBackground });

        // Each dimension falls back to 0 when the theme lacks it, so a zero height here gives a
        // zero-height row in onMeasure.
        height = a.getDimensionPixelSize(0, 0);
        defaultLeftPadding = a.getDimensionPixelSize(1, 0);
        defaultRightPadding = a.getDimensionPixelSize(2, 0);
        setPadding(defaultLeftPadding, 0, defaultRightPadding, 0);

        setForeground(a.getDrawable(3));
        a.recycle();

        setOrientation(HORIZONTAL);
        setFocusable(true);

        // init is called from this constructor. An override in a subclass therefore runs before
        // that subclass's own constructor body and field initializers.
        init();
    }

    @SuppressLint({ "WrongViewCast", "PrivateResource"}) protected void init() {
        inflateAndBindView();
        // Default icon size used by setIcon. Subclasses may overwrite it after construction.
        mIconSize = getContext().getResources().getDimensionPixelSize(R.dimen.design_navigation_icon_size);
        colorTintList = ContextCompat.getColorStateList(getContext(), R.color.navigation_view_text);
        colorTintListIcon = ContextCompat.getColorStateList(getContext(), R.color.navigation_view_icon);
        // The title and the icon copy the row's states, so their color state lists follow the
        // checked and pressed states.
        text1.setDuplicateParentStateEnabled(true);
        icon.setDuplicateParentStateEnabled(true);
        text1.setTextColor(colorTintList);
        ViewCompat.setBackground(this, createDefaultBackground());
    }

    /**
     * A subclass can override this to inflate another layout, as long as it binds text1 and icon,
     * which init uses right after.
     */
    protected void inflateAndBindView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.item_drawer_base_item, this, true);
        text1 = (CheckedTextView) findViewById(R.id.text);
        icon = (ImageView) findViewById(R.id.icon);
    }

    protected StateListDrawable createDefaultBackground() {
        final TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true)) {
            final StateListDrawable drawable = new StateListDrawable();
            // The checked entry must come first. EMPTY_STATE_SET matches any state, so placing it
            // first would hide the highlight.
            drawable.addState(CHECKED_STATE_SET, new ColorDrawable(value.data));
            drawable.addState(EMPTY_STATE_SET, new ColorDrawable(Color.TRANSPARENT));
            return drawable;
        }
        return null;
    }

    public void setIsSubmenu(boolean isSubmenu) {
        // Only the left padding changes. A submenu row indents its content by subMenuLeftPadding
        // instead of the theme's left padding, and the right padding stays the same.
        setPadding(isSubmenu ? subMenuLeftPadding : defaultLeftPadding, 0, defaultRightPadding, 0);
        invalidate();
    }

    public void setTitle(String title) {
        text1.setText(title);
    }

    public void setIconVisibility(boolean enabled) {
        icon.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setIcon(Drawable icon) {
        // Base rows tint the icon with the navigation icon color list and size it to mIconSize.
        setIconUsingTintList(icon, mIconSize, true);
    }

    protected void setIconUsingTintList(Drawable drawable, int iconSize, boolean tinted)
    {
        // A null drawable skips the tint and bounds and just clears the icon.
        if (drawable != null) {
            if(tinted) {
                DrawableCompat.setTintList(drawable, colorTintListIcon);
            }
            drawable.setBounds(0, 0, iconSize, iconSize);
        }
        this.icon.setImageDrawable(drawable);
    }

    public void setActionText(String title) {
        // text2 is created on the first call. Later calls only change its text.
        if (text2 == null) {
            inflateActionStub();
            text2 = (CheckedTextView) findViewById(R.id.action_text);
            text2.setDuplicateParentStateEnabled(true);
            // Gets the same color list and parent state as the title, so it also follows the
            // checked state.
            text2.setTextColor(colorTintList);
        }
        text2.setText(title);
    }

    /**
     * Shares the same stub as setActionText; whichever runs first inflates it for both.
     */
    public void setImageView(@DrawableRes int drawableId) {
        // imageView is bound on the first call. Later calls only make it visible and swap the
        // drawable.
        if (imageView == null) {
            inflateActionStub();
            imageView = (ImageView) findViewById(R.id.action_image);
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableId));
    }

    private void inflateActionStub() {
        ViewStub actionViewStub = (ViewStub) findViewById(R.id.action_layout_stub);
        // The first inflate replaces the stub in the hierarchy, so findViewById then returns null.
        // Whichever of setActionText or setImageView runs second skips inflation and just binds
        // its view.
        if (actionViewStub != null) {
            actionViewStub.inflate();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        refreshDrawableState();
        text1.setChecked(checked);
        // text2 exists only after setActionText has been called.
        if (text2 != null) {
            text2.setChecked(checked);
        }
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
        // Extra slot for state_checked, which is merged in only while the row is checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly height whatever the parent asks. The width is left to the
        // parent.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
