/*
 * A wrapping-row layout of chip views followed by a single-line text field, which is kept as the
 * last child because chips are always inserted just before it. onMeasure works out row breaks and
 * records whether the field wrapped and how much room the last chip leaves for it; the text
 * watcher and onLayout read that shared state, so typing can trigger a relayout that moves the
 * field between rows. The delete key or a tap selects a chip, and a second delete or the close
 * button removes it, reporting through ChipsLayoutListener. Saved state keeps chip ids and enabled
 * flags and recreates empty chips on restore before restoring each child's state by id.
 */
package com.valrinex.android.library.chiplayout;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.view.ContextThemeWrapper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ChipLayout extends ViewGroup implements View.OnClickListener, ChipView.ChipViewListener, ChipLayoutEditText.Listener {

    /**
     * Resolves the chipLayoutStyle theme attribute to a style, falling back to
     * ChipLayoutStyleDefault when the theme does not set one, and wraps the context with it; the
     * field and chips built later from getContext() use the same wrapper.
     */
    @SuppressLint("RestrictedApi")
    private static ContextThemeWrapper createThemeWrapper(Context context, int chipLayoutStyle, int chipLayoutStyleDefault) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{chipLayoutStyle});
        int resId = ta.getResourceId(0, chipLayoutStyleDefault);
        ta.recycle();
        return new ContextThemeWrapper(context, resId);
    }

    private ChipLayoutEditText editText;
    /**
     * Set by onMeasure when the field wrapped onto its own row, and cleared by the text watcher
     * once the typed text fits beside the last chip again.
     */
    private boolean isEditTextNewLine = false;
    /**
     * Hint read from the field's style, shown again whenever there are no chips and no text.
     */
    private String hint;
    private ChipsLayoutListener listener;
    private LayoutTransition layoutTransition = new LayoutTransition();
    /**
     * Fixed height in pixels given to every child's measure spec.
     */
    private int chipSize;
    private int marginHorizontal;
    private int marginVertical;
    private int minEditTextWidth;
    /**
     * Kept in step by addChipInternal, removeChip and removeAllChips; decides whether the hint may
     * be shown.
     */
    private int numChips;
    /**
     * Room left on the last chip's row, written by onMeasure only when a child precedes the field;
     * stays 0 until that happens.
     */
    private int editTextWidthAvailable;
    /**
     * Pixel width of the field's first text line, updated on each text change.
     */
    private float typedTextWidth;
    /**
     * Chip highlighted for deletion, or null; at most one is selected at a time.
     */
    private ChipView selectedChip = null;

    public ChipLayout(Context context) {
        this(context, null);
    }

    public ChipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.chipLayoutStyle);
    }

    /**
     * Every constructor ends here, and the context is always replaced by the themed wrapper before
     * the superclass resolves attributes.
     */
    public ChipLayout(Context context, AttributeSet attrs, int defStyle) {
        super(createThemeWrapper(context, R.attr.chipLayoutStyle, R.style.ChipLayoutStyleDefault), attrs, defStyle);
        init();
    }

    private void init() {
        chipSize = getResources().getDimensionPixelSize(R.dimen.chipslayout_chips_dps);
        marginHorizontal = getResources().getDimensionPixelSize(R.dimen.chipslayout_horizontal_padding);
        marginVertical = getResources().getDimensionPixelSize(R.dimen.chipslayout_vertical_padding);
        minEditTextWidth = getResources().getDimensionPixelSize(R.dimen.min_edit_text_size);
        // Padding is read before setBackground below so the XML values can be reapplied on KITKAT
        // and older and copied onto the field.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        // LayoutTransition leaves CHANGING disabled by default, so without this, chips shifting
        // when a sibling is added or removed would jump instead of animating; animating the parent
        // hierarchy lets enclosing layouts animate their height change too.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.setAnimateParentHierarchy(true);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // removeChip never restores the hint itself, so after the last chip goes away the
                // hint comes back here, once the field's move animation ends and the text is still
                // empty.
                if (view == editText) {
                    if (!hasChips() && TextUtils.isEmpty(editText.getText().toString())) {
                        editText.setHint(hint);
                    }
                }
            }

        });
        setLayoutTransition(layoutTransition);
        // Built from the themed context so clEditTextStyle resolves against the chip layout style.
        editText = new ChipLayoutEditText(getContext(), null, R.attr.clEditTextStyle);
        editText.setListener(this);
        // The style must supply a hint, since getHint() is dereferenced here.
        hint = editText.getHint().toString();
        editText.setId(R.id.chip_layout_edit_text);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The layout takes the field's background so the chips and field look like one text box,
        // and the field's own background is cleared below.
        setBackground(editText.getBackground());
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // Horizontal padding matches the layout's; vertical padding is dropped because the field's
        // height is fixed at chipSize.
        editText.setPadding(paddingLeft, 0, paddingRight, 0);
        editText.setBackground(null);
        // Width 0 only yields a measured width of 0; onMeasure and onLayout replace it with
        // getEditTextCalculatedWidth.
        editText.setLayoutParams(new LayoutParams(0, chipSize));
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, including addChip clearing the text, drops the chip selection so the
                // next delete key doesn't remove a chip.
                loseFocusOnChipSelected();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextFieldChanged(s.toString());
                }
                // The field's Layout is null before its first layout pass, so typed width counts
                // as 0 then.
                if (editText.getLayout() == null) {
                    typedTextWidth = 0;
                } else {
                    typedTextWidth = editText.getLayout().getLineWidth(0);
                }
                // Example: with 120 px left beside the last chip, text reaching 130 px requests a
                // layout in which onMeasure wraps the field to a new row; deleting back to 110 px
                // while wrapped requests another layout and clears the flag.
                if (!isEditTextNewLine && editTextWidthAvailable > 0 && editTextWidthAvailable < typedTextWidth) {
                    requestLayout();
                } else if (isEditTextNewLine && editTextWidthAvailable > typedTextWidth) {
                    requestLayout();
                    isEditTextNewLine = false;
                }
                if (!hasChips() && TextUtils.isEmpty(editText.getText().toString())) {
                    editText.setHint(hint);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On delete key release, the first press selects the chip just before the field
                // and a second press while it is still selected removes it. With no chips,
                // getChildAt(-1) returns null, which onChipClicked ignores. Returning false lets
                // the field handle the key as usual.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (selectedChip != getChildAt(getChildCount() - 2) || selectedChip == null) {
                        onChipClicked((ChipView) getChildAt(getChildCount() - 2));
                    } else {
                        if (selectedChip == getChildAt(getChildCount() - 2)) {
                            removeChip(selectedChip);
                        }
                    }
                }
                return false;
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is forwarded, but every action is reported as handled, so
                // the field never runs its default editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (listener != null) {
                        listener.onEditorActionPressed(editText.getText().toString());
                    }
                }
                return true;
            }
        });
        // Added last while it is the only child, so later chips are inserted before it.
        addView(editText);
    }

    /**
     * Largest of the minimum width, the room beside the last chip and the typed width. Example:
     * min 80, room 200, typed 150 gives 200, filling the row; typed 250 gives 250, which no longer
     * fits and wraps.
     */
    private int getEditTextCalculatedWidth() {
        return (int) Math.max(Math.max(minEditTextWidth, editTextWidthAvailable), typedTextWidth);
    }

    /**
     * Mirrors onLayout's row wrapping to find the height; paddingLeft and paddingTop act as a
     * cursor, not as padding. The field's width here is the calculated width, not its measured
     * one.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // Rows wrap against the width the parent offers, or the suggested minimum when the spec is
        // unspecified.
        int parentWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int childWidth = 0;
        int childHeight = 0;
        // Lowest child bottom seen so far, used to start a new row
        int maxBottom = 0;
        isEditTextNewLine = false;
        int lastChildIndex = getChildCount() - 1;
        int preLastChildIndex = getChildCount() - 2;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Every child gets an exact chipSize height; the field's layout width 0 gives it an
            // exact width of 0, replaced just below.
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width), getChildMeasureSpec(heightMeasureSpec, 0, chipSize));
            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();
            height = Math.max(childHeight, height);
            if (index == lastChildIndex) {
                childWidth = getEditTextCalculatedWidth();
            }
            // The cursor goes back to the left padding and drops below the lowest bottom so far
            // plus the vertical margin; height restarts at this row's child because paddingTop
            // already covers the rows above.
            if ((paddingLeft + childWidth) + paddingRight > parentWidth) {
                paddingLeft = getPaddingLeft();
                paddingTop = maxBottom + marginVertical;
                if (index == lastChildIndex) {
                    isEditTextNewLine = true;
                }
                height = childHeight;
            }
            paddingLeft += childWidth + marginHorizontal;
            // Records the room left after the last chip. Example: parentWidth 600, cursor 440
            // after the chip and its margin, right padding 16 gives 144 px.
            if (index == preLastChildIndex) {
                child.setScrollX(0);
                editTextWidthAvailable = parentWidth - paddingLeft - getPaddingRight();
                if (isEditTextNewLine) {
                    editTextWidthAvailable = parentWidth;
                }
            }
            if (childHeight + paddingTop > maxBottom) {
                maxBottom = childHeight + paddingTop;
            }
        }
        // Height is the top of the last row plus its tallest child plus the bottom padding.
        setMeasuredDimension(parentWidth, resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec));
    }

    /**
     * Uses the same wrap test as onMeasure, but keeps the next row's top in height (lowest bottom
     * plus marginVertical) instead of maxBottom.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int childWidth = 0;
        int childHeight;
        final int width = r - l;
        int height = 0;
        int lastChildIndex = getChildCount() - 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            childWidth = child.getMeasuredWidth();
            if (i == lastChildIndex) {
                child.setScrollX(0);
                // The same calculated width as in onMeasure makes the field wrap at the same
                // point.
                childWidth = getEditTextCalculatedWidth();
            }
            childHeight = child.getMeasuredHeight();
            if ((paddingLeft + childWidth + getPaddingRight()) > width) {
                paddingLeft = getPaddingLeft();
                paddingTop = height;
            }
            if (i == lastChildIndex) {
                // The field stretches to the right edge; its left edge moves back by the left
                // padding it carries itself (set in init), so its text starts where a chip would.
                // On a new row that puts its edge at 0.
                child.layout(paddingLeft - getPaddingLeft(), paddingTop, width, paddingTop + childHeight);
            } else {
                child.layout(paddingLeft, paddingTop, paddingLeft + childWidth, paddingTop + childHeight);
            }
            paddingLeft += childWidth + marginHorizontal;
            if (childHeight + paddingTop > height) {
                height = childHeight + paddingTop;
                height += marginVertical;
            }
        }
    }

    /**
     * Clears the typed text before adding a chip with a fresh generated id; the id is what save
     * and restore use to find the chip again.
     */
    public void addChip(String text) {
        editText.setText(null);
        ChipView chipView = addChipInternal(View.generateViewId());
        chipView.setText(text);
    }

    private ChipView addChipInternal(int id) {
        ChipView chipView = new ChipView(getContext(), this);
        chipView.setId(id);
        chipView.setDuplicateParentStateEnabled(true);
        chipView.setOnClickListener(this);
        // Inserting at the field's index keeps the field last; the hint stays cleared while any
        // chip exists.
        addView(chipView, getChildCount() - 1);
        numChips++;
        editText.setHint("");
        return chipView;
    }

    /**
     * The index is read before removal, as it is no longer found afterwards; because chips precede
     * the field it equals the chip's position. Any selection is cleared, not only this chip's.
     */
    public void removeChip(ChipView childToRemove) {
        if (listener != null) {
            listener.onChipDeleted(indexOfChild(childToRemove));
        }
        selectedChip = null;
        numChips--;
        removeView(childToRemove);
    }

    /**
     * Walks backwards from the child before the field so removals don't shift indexes still to
     * visit, and the field at the last index stays. The listener is not notified.
     */
    public void removeAllChips() {
        selectedChip = null;
        numChips = 0;
        for (int i = getChildCount() - 2; i >= 0; i--) {
            removeViewAt(i);
        }
    }

    private boolean hasChips() {
        return numChips > 0;
    }

    /**
     * index is a child index; the field's index fails the ChipView cast.
     */
    public void setLoading(int index, boolean isLoading) {
        ((ChipView) getChildAt(index)).setLoading(isLoading);
    }

    public EditText getEditText() {
        return editText;
    }

    private void loseFocusOnChipSelected() {
        if (selectedChip != null) {
            selectedChip.setSelected(false);
            selectedChip = null;
        }
    }

    /**
     * Tapping the selected chip deselects it and tapping another moves the selection. Null or a
     * disabled layout is ignored.
     */
    public void onChipClicked(ChipView chipViewView) {
        if (chipViewView == null || !isEnabled()) {
            return;
        }
        if (selectedChip == null) {
            selectedChip = chipViewView;
            selectedChip.setSelected(true);
        } else {
            if (selectedChip != chipViewView) {
                selectedChip.setSelected(false);
                selectedChip = chipViewView;
                selectedChip.setSelected(true);
            } else {
                selectedChip.setSelected(false);
                selectedChip = null;
            }
        }
    }

    public void setListener(ChipsLayoutListener listener) {
        this.listener = listener;
    }

    public void setTextFieldFocus() {
        editText.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }

    /**
     * The layout is enabled if either part is, then the field's flag is overridden because the
     * one-argument setEnabled also set it. Example: (false, true) leaves chips responding but the
     * field disabled.
     */
    public void setEnabled(boolean editTextEnabled, boolean chipsEnabled) {
        setEnabled(editTextEnabled || chipsEnabled);
        editText.setEnabled(editTextEnabled);
    }

    @Override
    public void onClick(View childChipView) {
        onChipClicked((ChipView) childChipView);
    }

    @Override
    public void onCloseClicked(ChipView chipView) {
        removeChip(chipView);
    }

    /**
     * The position passed is the child count minus the field, i.e. the number of chips at the time
     * of the call.
     */
    @Override
    public void onChipLoad(ChipView chipView, ImageView avatar) {
        if (listener != null) {
            listener.onChipLoad(getChildCount() - 1, avatar);
        }
    }

    /**
     * Receives the pre-IME back key from the field; returning true consumes it before the keyboard
     * handles it.
     */
    @Override
    public boolean onPreImeBackPressed(int keyCode, KeyEvent event) {
        if (listener != null) {
            return listener.onPreImeBackPressed();
        }
        return false;
    }

    /**
     * Chip positions are child indexes, which match chip order because the field is last.
     */
    public interface ChipsLayoutListener {
        void onTextFieldChanged(String text);

        void onEditorActionPressed(String text);

        void onChipDeleted(int chipPosition);

        void onChipLoad(int emailChipPosition, ImageView chipAvatar);

        boolean onPreImeBackPressed();
    }

    /**
     * Collects every child's state into one SparseArray keyed by view id, along with the chip ids
     * and enabled flags, since the dispatch overrides below stop the framework from saving
     * children itself.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Child count minus the field, so index numChips is the field, whose id isn't stored.
        int numChips = getChildCount() - 1;
        ss.chipIds = new int[numChips];
        ss.childrenStates = new SparseArray();
        // Index 0 holds the layout's enabled flag, index 1 the field's.
        ss.isEnabled = new boolean[2];
        ss.isEnabled[0] = isEnabled();
        ss.isEnabled[1] = editText.isEnabled();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (i != numChips) {
                ss.chipIds[i] = view.getId();
            }
            view.saveHierarchyState(ss.childrenStates);
        }
        return ss;
    }

    /**
     * Recreates blank chips with their saved ids before the restore loop, since child states are
     * matched to views by id. Chips are appended, so this expects none present yet. Nulls from a
     * failed parcel read skip all of it.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        if (ss.chipIds != null && ss.isEnabled != null && ss.childrenStates != null) {
            int[] chipIds = ss.chipIds;
            boolean[] isEnabled = ss.isEnabled;
            // Order matters: the one-argument setEnabled also sets the field, so the field's own
            // flag is applied after it.
            setEnabled(isEnabled[0]);
            editText.setEnabled(isEnabled[1]);
            for (int i = 0; i < chipIds.length; i++) {
                int chipId = chipIds[i];
                addChipInternal(chipId);
            }
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).restoreHierarchyState(ss.childrenStates);
            }
        }
    }

    /**
     * Freezing and thawing only this view keeps the framework from restoring children before
     * onRestoreInstanceState has recreated the chips they belong to.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Written and read in the same order: child states, chip ids, enabled flags.
     */
    static class SavedState extends BaseSavedState {
        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return createFromParcel(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        SparseArray childrenStates;
        int[] chipIds;
        boolean[] isEnabled;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in, ClassLoader loader) {
            super(in);
            // A failed read leaves chipIds and isEnabled null, which makes onRestoreInstanceState
            // skip restoring chips.
            try {
                childrenStates = in.readSparseArray(loader);
                chipIds = in.createIntArray();
                isEnabled = in.createBooleanArray();
            } catch (Exception e) {
                childrenStates = new SparseArray();
                chipIds = null;
                isEnabled = null;
            }
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeSparseArray(childrenStates);
            out.writeIntArray(chipIds);
            out.writeBooleanArray(isEnabled);
        }
    }

}
