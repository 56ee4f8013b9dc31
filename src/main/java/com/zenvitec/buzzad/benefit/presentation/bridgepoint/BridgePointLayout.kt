/*
 * Draws reward points as stacked rows of up to five, each row inflated from bridge_point_layout.
 * setTotal rebuilds the rows. markPointsActive selects the first N points in row order and
 * activates only the very last point. applyCustomRewardIcon gives every point its own copy of a
 * state-list drawable. It stores that drawable so setTotal can apply it again to newly built rows.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenvitec.buzzad.benefit.base.R

class BridgePointLayout : LinearLayout {
    /**
     * Null until applyCustomRewardIcon is first called; setTotal reads it after rebuilding rows.
     */
    private var customRewardIcon: StateListDrawable? = null

    constructor(context: Context) : super(context) {
        // Every constructor sets vertical orientation so the rows stack top to bottom.
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = VERTICAL
    }

    fun applyCustomRewardIcon(customRewardIcon: StateListDrawable) {
        this.customRewardIcon = customRewardIcon
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is LinearLayout) {
                for (j in 0 until view.childCount) {
                    (view.getChildAt(j) as ImageView).setImageDrawable(customRewardIcon.mutate().constantState?.newDrawable())
                }
            }
        }
    }

    fun markPointsActive(activeCount: Int) {
        var markedActiveCount = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is LinearLayout) {
                for (j in 0 until view.childCount) {
                    val childView = view.getChildAt(j)
                    // The counter runs across rows: with rows of 5 and 2 points and activeCount 6,
                    // all of row one and the first point of row two are selected.
                    childView.isSelected = markedActiveCount++ < activeCount
                    // Activation does not depend on activeCount; only the last point of the last
                    // row is activated.
                    view.getChildAt(j).isActivated = i == childCount - 1 && j == view.childCount - 1
                }
            }
        }
    }

    fun setTotal(context: Context, total: Int) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Example: total 12 gives 2 full rows and restCount 2. A third row is inflated with five
        // points, and its first three points are removed.
        val completeRowCount = total / 5
        for (i in 1..completeRowCount) {
            inflater.inflate(R.layout.bridge_point_layout, this)
        }
        val restCount = total % 5
        if (restCount > 0) {
            // attachToRoot false makes inflate return the row itself, so it can be trimmed before
            // addView.
            val restRow = inflater.inflate(R.layout.bridge_point_layout, this, false) as LinearLayout
            for (i in 1..(5 - restCount)) {
                restRow.removeViewAt(0)
            }
            addView(restRow)
        }
        // Newly inflated rows show the default images, so a stored custom icon has to be applied
        // again.
        if (customRewardIcon != null) {
            applyCustomRewardIcon(customRewardIcon!!)
        }
    }
}
