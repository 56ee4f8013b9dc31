/*
 * Reserves a gap under qualifying rows in getItemOffsets and paints the divider drawable into that
 * same gap in onDraw. Both use hasDivider, so the space and the drawing agree.
 */
package com.zenrovel.sdk.cashbutton.core.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawn under each row of a vertical list, [blankMarginPadding] pixels high; the last row
 * gets one only when [hasBottomItem].
 */
class VerticalDividerItemDecoration(
    context: Context,
    drawableLineForegroundRes: Int,
    private val blankMarginPadding: Int,
    private val hasBottomItem: Boolean
) : RecyclerView.ItemDecoration() {
    private val divider = ContextCompat.getDrawable(context, drawableLineForegroundRes)

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter, last is -1, so only hasBottomItem can give a divider. With 3 items,
        // last is 2, so rows 0 and 1 get one and row 2 depends on hasBottomItem.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // Rows at NO_POSITION, such as ones being removed, get neither a gap nor a line.
        return position != RecyclerView.NO_POSITION && (position < last || hasBottomItem)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.bottom = blankMarginPadding
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A missing drawable skips only the drawing; the gaps stay reserved.
        val divider = divider ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!hasDivider(parent, child)) continue
            divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + blankMarginPadding)
            divider.draw(canvas)
        }
    }
}
