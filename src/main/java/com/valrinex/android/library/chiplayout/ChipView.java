/*
 * Builds a chip widget: a row inflated from R.layout.chip with a label, an avatar icon, a close
 * icon and an optional progress bar, each given backgrounds tinted from style attributes. The
 * constructor resolves the colors, prepares every drawable, then inflates the layout and hands the
 * avatar view to the ChipViewListener through onChipLoad. setSelected and setLoading both end in
 * updateView, which picks which icon views are visible from the selected and loading flags. The
 * listener must be non-null, because it is called during construction and on close clicks, and
 * only the label text survives instance-state saving.
 */
package com.valrinex.android.library.chiplayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.graphics.drawable.WrappedDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrinex.android.library.common.util.ColorUtils;
import com.valrinex.android.library.common.util.ViewUtils;

class ChipView extends LinearLayout {


    private TextView mTextView;
    private ImageView mAvatarIcon;
    private ImageView mCloseIcon;
    private ProgressBar mProgressBar;
    /**
     * Public and also written by setLoading; assigning it directly skips the ViewStub inflation
     * and the visibility refresh that setLoading performs.
     */
    public boolean isLoading = false;
    /**
     * Maximum label width in dp as read from the style; zero or less leaves the label width
     * unlimited.
     */
    private int chipMaxWidth;

    /**
     * Backgrounds for the chip and for its icon circle, where the selected variants use the
     * selected colors; all are built once in the constructor.
     */
    private Drawable backgroundDrawable;
    private Drawable selectedBackgroundDrawable;
    private Drawable iconBackgroundDrawable;
    private Drawable selectedIconBackgroundDrawable;
    private Drawable closeIconDrawable;
    private ChipViewListener listener;

    public ChipView(Context context, ChipViewListener listener) {
        this(context, null, listener);
    }

    public ChipView(Context context, AttributeSet attrs, ChipViewListener listener) {
        this(context, attrs, R.attr.clChipViewStyle, listener);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr, ChipViewListener listener) {
        super(context, attrs, defStyleAttr);
        this.listener = listener;
        // Attribute values are read back by their index in this array, so the order here must
        // match the indexes 0 to 8 used below; the ChipViewStyle style supplies any value not set
        // in XML or the theme.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                new int[]{R.attr.chipBackgroundColor, R.attr.chipBackgroundColorSelected, R.attr.chipBorderColor,
                        R.attr.chipBorderStrokeWidthDp, R.attr.chipMaxWidthDp, R.attr.chipUseBorderStyle,
                        R.attr.iconBackgroundColor, R.attr.iconBackgroundColorSelected, R.attr.iconCloseTintColor},
                R.attr.clChipViewStyle, R.style.ChipViewStyle);

        int backgroundColor = a.getColor(0, 0);
        int selectedBackgroundColor = a.getColor(1, 0);
        int borderColor = a.getColor(2, 0);
        // Border width is read as a plain integer in dp, defaulting to 2, and is converted to
        // pixels only when the stroke is applied.
        int borderStrokeWidth = a.getInt(3, 2);
        chipMaxWidth = a.getInt(4, 0);
        boolean useBorderStyle = a.getBoolean(5, false);

        // When no icon color is given, the icon backgrounds fall back to a color that
        // ColorUtils.getDarkerColor derives from the matching chip background with factor 0.70.
        int iconBackgroundColor = a.getColor(6, ColorUtils.getDarkerColor(backgroundColor, 0.70f));
        int iconSelectedBackgroundColor = a.getColor(7, ColorUtils.getDarkerColor(selectedBackgroundColor, 0.70f));
        int iconCloseTint = a.getColor(8, 0);
        a.recycle();

        // The bordered style needs a layered drawable so the fill and the stroke can be colored
        // separately; the plain style is a single tinted shape.
        if (useBorderStyle) {
            backgroundDrawable = getDrawableAndTintBorder(R.drawable.chip_background_bordered, backgroundColor, borderColor, borderStrokeWidth);
            selectedBackgroundDrawable = getDrawableAndTintBorder(R.drawable.chip_background_bordered, selectedBackgroundColor, borderColor, borderStrokeWidth);
        } else {
            backgroundDrawable = getDrawableAndTint(R.drawable.chip_background, backgroundColor);
            selectedBackgroundDrawable = getDrawableAndTint(R.drawable.chip_background, selectedBackgroundColor);
        }

        iconBackgroundDrawable = getDrawableAndTint(R.drawable.chip_circle_background, iconBackgroundColor);
        selectedIconBackgroundDrawable = getDrawableAndTint(R.drawable.chip_circle_background, iconSelectedBackgroundColor);

        closeIconDrawable = getDrawableAndTint(R.drawable.ic_close_black_24dp, iconCloseTint);

        // Inflation comes last because initializeView applies the drawables built above.
        initializeView(getContext());
    }

    private void initializeView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.chip, this);
        mTextView = findViewById(R.id.name);
        mAvatarIcon = findViewById(R.id.thumbnail);

        if (chipMaxWidth > 0) mTextView.setMaxWidth(ViewUtils.dpToPx(chipMaxWidth));

        this.setBackground(backgroundDrawable);

        mAvatarIcon.setBackground(iconBackgroundDrawable);

        // The listener receives the avatar ImageView here, while still inside the constructor, so
        // it can load an image before the chip is shown.
        listener.onChipLoad(this, mAvatarIcon);
    }

    private Drawable getDrawableAndTint(@DrawableRes int resourceId, @ColorInt int colorId) {
        // mutate() gives this drawable its own state, so tinting the normal and selected copies of
        // the same resource does not change each other or other users of that resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), resourceId));
        DrawableCompat.setTint(drawable.mutate(), colorId);
        return drawable;
    }

    /**
     * Finds the layers with ids background and border, colors the fill and sets the border stroke
     * width and color; DrawableCompat.wrap may return a wrapper, so the underlying LayerDrawable
     * is unwrapped when needed.
     */
    @SuppressLint("RestrictedApi")
    private Drawable getDrawableAndTintBorder(@DrawableRes int resourceId, @ColorInt int backgroundColorId, @ColorInt int borderColorId, int borderStrokeWidth) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), resourceId));
        LayerDrawable layerDrawable = null;
        if (drawable instanceof LayerDrawable) {
            layerDrawable = (LayerDrawable) drawable;
        } else if (drawable instanceof WrappedDrawable) {
            layerDrawable = (LayerDrawable) ((WrappedDrawable) drawable).getWrappedDrawable();
        }
        if (layerDrawable != null) {
            Drawable backgroundDrawable = layerDrawable.findDrawableByLayerId(R.id.background);
            // On API levels above 21 the fill is tinted; on 21 and below a SRC_IN color filter
            // paints the color over the fill's shape instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                DrawableCompat.setTint(backgroundDrawable.mutate(), backgroundColorId);
            } else {
                backgroundDrawable.mutate().setColorFilter(backgroundColorId, PorterDuff.Mode.SRC_IN);
            }
            GradientDrawable borderDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.border);
            borderDrawable.setStroke(ViewUtils.dpToPx(borderStrokeWidth), borderColorId);
        }
        return layerDrawable;
    }

    @Override
    public void setSelected(boolean selected) {
        // The label mirrors the chip's selected state so its own state-dependent styling follows.
        super.setSelected(selected);
        mTextView.setSelected(selected);
        updateView();
    }

    public void setLoading(boolean isLoading) {
        // Repeating the current value returns early, so the stub is never inflated twice.
        if (this.isLoading == isLoading) return;
        this.isLoading = isLoading;

        // A ViewStub can be inflated only once and then leaves the hierarchy, so the progress bar
        // is created on the first load and kept in mProgressBar afterwards.
        if (this.isLoading && mProgressBar == null) {
            ViewStub viewStub = findViewById(R.id.view_stub);
            mProgressBar = (ProgressBar) viewStub.inflate();
            mProgressBar.setBackground(iconBackgroundDrawable);
        }
        updateView();
    }

    private void updateView() {
        // The close icon is looked up and wired lazily on the first refresh.
        if (mCloseIcon == null) setCloseIcon();
        // If we have draw delete icon, then hide the avatar image

        if (isSelected()) {
            // Selection wins over loading: the close icon replaces both the avatar and any
            // progress bar.
            mAvatarIcon.setVisibility(INVISIBLE);
            mCloseIcon.setVisibility(VISIBLE);
            if (mProgressBar != null) mProgressBar.setVisibility(INVISIBLE);
        } else {
            // Example: not selected and loading gives close icon INVISIBLE, avatar INVISIBLE and
            // progress bar VISIBLE; INVISIBLE rather than GONE keeps each view's space, so the
            // chip width does not change.
            mCloseIcon.setVisibility(INVISIBLE);
            mAvatarIcon.setVisibility((isLoading ? INVISIBLE : VISIBLE));
            if (mProgressBar != null) mProgressBar.setVisibility((isLoading ? VISIBLE : INVISIBLE));
        }
    }

    private void setCloseIcon() {
        // Clicking the close icon only reports to the listener; removing the chip is left to it.
        mCloseIcon = findViewById(R.id.close);
        mCloseIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCloseClicked(ChipView.this);
            }
        });

        mCloseIcon.setImageDrawable(closeIconDrawable);
        mCloseIcon.setBackground(selectedIconBackgroundDrawable);
    }

    /* Setters */
    public void setText(String text) {
        mTextView.setText(text);
    }

    public String getText() {
        return mTextView.getText().toString();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the label text is added on top of the superclass state.
        Parcelable instanceState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(instanceState);
        savedState.text = mTextView.getText().toString();
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mTextView.setText(savedState.text);
    }

    static class SavedState extends BaseSavedState {
        String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields must be read in the order writeToParcel writes them: superclass state first, then
         * text.
         */
        private SavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    /**
     * onChipLoad is called once during construction with the avatar view; onCloseClicked is called
     * on each tap of the close icon.
     */
    public interface ChipViewListener {
        void onCloseClicked(ChipView chipView);

        void onChipLoad(ChipView chipView, ImageView chipIconView);
    }

}
