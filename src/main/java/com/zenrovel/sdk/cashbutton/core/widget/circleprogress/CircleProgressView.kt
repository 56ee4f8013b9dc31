/*
 * Draws a filled wedge from min to the current value inside a square centred in the view, and
 * animates that value over 500 ms on each smooth update. Setting min or max redraws at once; the
 * callback fires when an animation ends at the maximum.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The dashboard tile's ring: a background circle, the progress arc from the top, clockwise, and a
 * centre disc. A smooth update animates the arc to the new value and reports completion once the
 * value has reached the maximum.
 */
internal class CircleProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progressMin = 0f
        set(value) {
            field = value
            invalidate()
        }
    var progressMax = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var progressValue = 0f
    private var callback: IProgressCallback? = null
    private val arc = RectF()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun updateProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun updateProgressCenterColor(color: Int) {
        centerPaint.color = color
        invalidate()
    }

    fun updateProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * JvmName is needed because the progressMin property already has a JVM setter named
     * setProgressMin; the same holds for max.
     */
    @JvmName("changeProgressMin")
    fun setProgressMin(value: Float) {
        progressMin = value
    }

    @JvmName("changeProgressMax")
    fun setProgressMax(value: Float) {
        progressMax = value
    }

    fun setProgressCallback(callback: IProgressCallback) {
        this.callback = callback
    }

    fun updateSmoothProgressValue(value: Int) = updateSmoothProgressValue(value.toFloat())

    fun updateSmoothProgressValue(value: Float) {
        // The upper bound is kept at least min, since coerceIn throws on an empty range. With min
        // 0 and max 10, a value of 14 becomes 10.
        val target = value.coerceIn(progressMin, maxOf(progressMin, progressMax))
        // Starts from the current value, so a new update continues from wherever the last one left
        // the ring.
        ValueAnimator.ofFloat(progressValue, target).apply {
            duration = 500
            addUpdateListener {
                progressValue = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Sets the exact target, so the callback test does not depend on the
                    // animator's last frame.
                    progressValue = target
                    if (progressValue >= progressMax) {
                        callback?.onCompleted(percent())
                    }
                }
            })
        }.start()
    }

    private fun percent(): Float =
        if (progressMax > progressMin) (progressValue - progressMin) * 100f / (progressMax - progressMin) else 100f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        // A 200 by 100 view gives a 100-pixel square from x 50 to x 150.
        arc.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawOval(arc, backgroundPaint)
        canvas.drawArc(arc, -90f, 360f * percent() / 100f, true, progressPaint)
        // The centre disc is inset by 10 percent of the size on each side, which leaves a ring
        // that thick.
        val inset = size * 0.1f
        arc.inset(inset, inset)
        canvas.drawOval(arc, centerPaint)
    }
}
