/*
 * Navigation drawer container. A RecyclerView fills the top, and a list of DrawerItemView rows is
 * pinned to the bottom with a separator above them whenever any bottom row exists. onMeasure
 * limits the width to mMaxWidth. onLayout places the bottom rows from the lower edge upward and
 * gives the list the remaining height. Clicking a bottom row checks it, unchecks the previous one
 * and reports the row's view id to the listener; rows inside the RecyclerView are handled by
 * whatever adapter is set.
 */
package com.valrinex.android.files.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.internal.ScrimInsetsFrameLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawerView extends ScrimInsetsFrameLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * Bottom rows in the order they were added. The last one added is drawn lowest.
     */
    private List<DrawerItemView> bottomItemViewList = new ArrayList<>();
    private final int mMaxWidth;
    /**
     * The bottom row that is currently checked, or null when none is.
     */
    private DrawerItemView checkedItem;
    private onDrawerSelectionListener listener;
    private View seperatorView;

    public DrawerView(Context context) {
        this(context, null);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = getContext().obtainStyledAttributes(new int[]{ android.R.attr.windowBackground });
        // Uses the theme's window background as the drawer background.
        ViewCompat.setBackground(this, a.getDrawable(0));
        ViewCompat.setElevation(this, ViewUtils.dpToPx(16));

        setFitsSystemWindows(true);
        mMaxWidth = ViewUtils.dpToPx(280);
        setClickable(true);

        a.recycle();

        init();
    }

    private void init() {
        recyclerView = new RecyclerView(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setId(R.id.recycler_view);

        addView(recyclerView);

        // Inflated without being attached so it can be added as a direct child. It is laid out
        // only when bottom rows exist.
        seperatorView = LayoutInflater.from(getContext()).inflate(R.layout.item_separator, this, false);
        addView(seperatorView);
    }

    public void addItemBottomView(DrawerItemView item) {
        // This view becomes the row's click listener, which is why onClick can cast the clicked
        // view to DrawerItemView.
        item.setOnClickListener(this);
        bottomItemViewList.add(item);
        addView(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        switch(widthMode) {
            // No width constraint: use the maximum width
            case MeasureSpec.UNSPECIFIED:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY);
                break;
            // Width is capped at the maximum width
            case MeasureSpec.AT_MOST:
                // An AT_MOST limit of 400 px with mMaxWidth 280 gives exactly 280, and a limit of
                // 200 gives exactly 200. EXACTLY specs pass through unchanged.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), mMaxWidth), MeasureSpec.EXACTLY);
                break;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int bottomHeight = 0;
        // Walks the list backward so the last row sits at the bottom edge. In a 1000 px tall
        // drawer with two 48 px rows, the second row spans 952 to 1000 and the first spans 904 to
        // 952.
        for(int index = bottomItemViewList.size() - 1; index >= 0; index--) {
            DrawerItemView currentBottomItem = bottomItemViewList.get(index);
            int currentHeight = currentBottomItem.getMeasuredHeight();
            int startLeft = getHeight();
            currentBottomItem.layout(0, startLeft - bottomHeight - currentHeight, currentBottomItem.getMeasuredWidth(), startLeft - bottomHeight);
            bottomHeight += currentHeight;
        }

        // The separator sits just above the highest bottom row. With a 1 px separator, in the same
        // example it spans 903 to 904.
        if(bottomItemViewList.size() > 0) {
            int currentHeight = seperatorView.getMeasuredHeight();
            int startLeft = getHeight();
            seperatorView.layout(0, startLeft - bottomHeight - currentHeight, seperatorView.getMeasuredWidth(), startLeft - bottomHeight);
            bottomHeight += currentHeight;
        }

        // The list takes the height that is left, 0 to 903 in the example, and keeps its own
        // measured width.
        recyclerView.layout(0,0, recyclerView.getMeasuredWidth(), getHeight() - bottomHeight);
    }

    @Override
    public void onClick(View view) {
        // The row is checked before the callback, so the listener already sees the new checked
        // row.
        setCheckedItem((DrawerItemView) view);
        if(listener != null) {
            // The listener receives the row's view id, so bottom rows need distinct ids to be told
            // apart.
            listener.onItemSelected(view.getId());
        }
    }

    public void setItemAdapter(RecyclerView.Adapter adapter)
    {
        recyclerView.setAdapter(adapter);
    }

    public void setListener(onDrawerSelectionListener listener) {
        this.listener = listener;
    }


    /**
     * Public so callers can clear the bottom-row selection. It does nothing when no row is
     * checked.
     */
    public void uncheckItems() {
        if(checkedItem != null) {
            checkedItem.setChecked(false);
            checkedItem = null;
        }
    }

    private void setCheckedItem(DrawerItemView checkedItem) {
        // The previous row is cleared first, so at most one bottom row is checked at a time.
        uncheckItems();
        this.checkedItem = checkedItem;
        this.checkedItem.setChecked(true);
    }

    public interface onDrawerSelectionListener {
        void onItemSelected(int id);
    }
}
