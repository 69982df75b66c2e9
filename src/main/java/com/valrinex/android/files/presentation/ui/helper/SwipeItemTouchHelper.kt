/*
 * Attaches swipe handling to a RecyclerView and paints a coloured strip with an icon behind a row
 * while it slides. The two static setup methods differ only in their colour resource and icon.
 * Both build a SwipeItemTouchCallback that allows left and right swipes and no drags. The callback
 * forwards swipes and selection changes to a Listener, and lets the Listener override the allowed
 * swipe directions for each row. The icon tint and margin are set lazily on the first draw.
 */
package com.valrinex.android.files.presentation.ui.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import com.valrinex.android.files.R
import com.valrinex.android.library.common.util.ViewUtils

class SwipeItemTouchHelper {

    companion object {

        @JvmStatic
        fun setSwipeDeleteItemTouchHelper(
                context: Context,
                recyclerView: RecyclerView,
                listener: Listener
        ) {
            val color = ContextCompat.getColor(context, R.color.S1)
            val background = ColorDrawable(color)
            // !! throws if the icon drawable cannot be loaded.
            val deleteIcon = ContextCompat.getDrawable(context, R.drawable.aoc_icn_delete_white)!!

            // Drag directions of 0 turn off drag reordering, and LEFT or RIGHT allows swipes both
            // ways.
            val swipeDeleteItemTouchCallback = SwipeItemTouchCallback(0,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    context, background, deleteIcon, listener)
            val itemTouchHelper = ItemTouchHelper(swipeDeleteItemTouchCallback)
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }

        @JvmStatic
        fun setSwipeArchiveItemTouchHelper(
                context: Context,
                recyclerView: RecyclerView,
                listener: Listener
        ) {
            val color = ContextCompat.getColor(context, R.color.S4)
            val background = ColorDrawable(color)
            val archiveIcon = ContextCompat.getDrawable(context, R.drawable.aoc_icn_archive_white)!!

            val swipeDeleteItemTouchCallback = SwipeItemTouchCallback(0,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    context, background, archiveIcon, listener)
            val itemTouchHelper = ItemTouchHelper(swipeDeleteItemTouchCallback)
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    private class SwipeItemTouchCallback : ItemTouchHelper.SimpleCallback {
        internal var context: Context
        internal var background: Drawable
        internal var drawable: Drawable
        /**
         * drawableMargin stays 0 and the icon stays untinted until init() runs on the first
         * onChildDraw. The initiated flag makes init() run only once.
         */
        internal var drawableMargin: Int = 0
        internal var initiated: Boolean = false

        internal var listener: Listener? = null

        fun setContext(context: Context) {
            this.context = context
        }

        fun setListener(listener: Listener) {
            this.listener = listener
        }

        fun setBackground(background: Drawable) {
            this.background = background
        }

        /**
         * A drawable set here after the first draw is not tinted white, because init() does not
         * run again.
         */
        fun setDrawable(drawable: Drawable) {
            this.drawable = drawable
        }

        constructor(dragDirs: Int,
                    swipeDirs: Int,
                    context: Context,
                    background: Drawable,
                    drawable: Drawable,
                    listener: Listener?
        ) : super(dragDirs, swipeDirs) {
            this.context = context
            this.background = background
            this.drawable = drawable
            this.listener = listener
        }

        private fun init() {
            // SRC_ATOP paints every opaque pixel of the icon white and keeps its shape.
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            // Gap in pixels between the icon and the row edge on the side the strip is revealed.
            drawableMargin = ViewUtils.dpToPx(16)
            initiated = true
        }

        override fun getSwipeDirs(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?): Int {
            listener?.let {
                val dirs = it.getSwipeDirs(recyclerView, viewHolder)
                // A negative value from the Listener means no override, so the constructor's
                // directions apply. Zero or more is used as it is, and 0 turns off swiping for
                // that row.
                if (dirs >= 0) {
                    return dirs
                }
            }
            return super.getSwipeDirs(recyclerView, viewHolder)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Every move request is rejected, so rows are never reordered.
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
            listener?.onSwiped(viewHolder, swipeDir)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            listener?.onSelectedChanged(viewHolder, actionState)
            // The Listener sees the change before the base class handles it.
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                                 dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            val itemView = viewHolder.itemView
            // -1 means the holder has no adapter position, for example while its row is being
            // removed. Nothing is drawn then, and super is skipped for that frame as well.
            if (viewHolder.adapterPosition == -1) {
                // view holder has no adapter position
                return
            }
            if (!initiated) {
                init()
            }

            // A negative dX is a swipe to the left. The strip runs from the row's shifted right
            // side back to its right edge, and the icon sits against the right edge. A dX of 0
            // goes to the else branch and draws a zero-width strip.
            if (dX < 0) {
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                background.draw(c)
                // The icon's intrinsic width is also used as its height, so it is drawn square and
                // centred vertically. For example, a row from top 100 to bottom 244 with a 48px
                // icon gives top 100 + (144 − 48) / 2 = 148 and bottom 196.
                val top = itemView.top + (itemView.bottom - itemView.top - drawable.intrinsicWidth) / 2
                // For example, with right 1080, a margin of 48 and an icon of 48, the icon spans
                // left 984 to right 1032.
                val left = itemView.right - drawableMargin - drawable.intrinsicWidth
                val right = itemView.right - drawableMargin
                val bottom = top + drawable.intrinsicWidth
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            } else {
                // A positive dX reveals the strip from the left edge to the row's shifted left
                // side, and the icon sits drawableMargin pixels in from the left edge.
                background.setBounds(itemView.left, itemView.top, itemView.left + dX.toInt(), itemView.bottom)
                background.draw(c)
                val top = itemView.top + (itemView.bottom - itemView.top - drawable.intrinsicWidth) / 2
                val left = itemView.left + drawableMargin
                val right = itemView.left + drawableMargin + drawable.intrinsicWidth
                val bottom = top + drawable.intrinsicWidth
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)

            }

            // super shifts the row by dX and dY, and the strip painted above shows in the gap the
            // row leaves.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Supplied by the caller of the setup methods. getSwipeDirs may return a negative value to
     * keep the default left and right swipes.
     */
    interface Listener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int)
        fun getSwipeDirs(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?): Int
        fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)
    }
}
