/*
 * Draws a circular progress ring: a filled disc in the background colour, a full guide ring, and a
 * clockwise arc from the top whose length is the progress share of the min–max range. The
 * constructor reads values from XML attributes. The setters change them later, update the matching
 * Paint and call invalidate so onDraw repaints. onLayout sizes both bounds rectangles to the
 * largest square that fits the view, so they stay empty and nothing visible is drawn until the
 * first layout pass.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

import androidx.core.content.ContextCompat
import com.zenvitec.buzzresource.R

import kotlin.math.min

class BuzzCircleProgressView : View {

  private val defaultMaxProgress = 100
  /**
   * Marker meaning "guide colour not given" in setProgressColor; when the second argument equals
   * it, the guide colour stays as it was.
   */
  private val unsetColor = -1

  private var sweepAngle: Float = 0f
  private var minProgress: Int
  private var maxProgress: Int
  private var progress: Int

  /**
   * Resource defaults, overwritten in the constructor by any colour set in the XML attributes.
   */
  @ColorInt private var progressColor = ContextCompat.getColor(context, R.color.bz_circle_progress_view_progress)
  @ColorInt private var guideColor = ContextCompat.getColor(context, R.color.bz_circle_progress_view_guide)
  @ColorInt private var backgroundColor = ContextCompat.getColor(context, android.R.color.transparent)

  private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  /**
   * Read from a dimension resource rather than an attribute, so every instance uses the same ring
   * thickness.
   */
  private val strokeWidth: Float
  private val strokeBounds = RectF()
  private val outerBounds = RectF()

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    val a = context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.BuzzCircleProgressView,
        0, 0)

    // Without attributes the range is 0 to 100 and progress starts at 0.
    minProgress = a.getInteger(R.styleable.BuzzCircleProgressView_bz_cpv_min_progress, 0)
    maxProgress = a.getInteger(R.styleable.BuzzCircleProgressView_bz_cpv_max_progress, defaultMaxProgress)
    progress = a.getInteger(R.styleable.BuzzCircleProgressView_bz_cpv_progress, 0)

    progressColor = a.getColor(R.styleable.BuzzCircleProgressView_bz_cpv_color_progress, progressColor)
    guideColor = a.getColor(R.styleable.BuzzCircleProgressView_bz_cpv_color_progress_guide, guideColor)
    backgroundColor = a.getColor(R.styleable.BuzzCircleProgressView_bz_cpv_color_background, backgroundColor)

    strokeWidth = resources.getDimensionPixelSize(R.dimen.bz_circle_progress_view_stroke_border).toFloat()

    this.progressPaint.apply {
      color = progressColor
      strokeWidth = this@BuzzCircleProgressView.strokeWidth
      style = Paint.Style.STROKE
    }

    this.guidePaint.apply {
      color = guideColor
      strokeWidth = this@BuzzCircleProgressView.strokeWidth
      style = Paint.Style.STROKE
    }

    // Keeps the default fill style, so the background arc drawn with useCenter becomes a solid
    // disc behind the rings.
    this.backgroundPaint.apply {
      color = backgroundColor
    }

    // Passing the attribute value through setProgress clamps it into the range; for example,
    // progress 150 with max 100 is stored as 100.
    setProgress(progress)
  }

  override fun onDraw(canvas: Canvas) {
    canvas?.apply {
      // The angle is recomputed on every draw from the current range; for example, min 0, max 100
      // and progress 25 give 25 / 100 * 360 = 90 degrees.
      sweepAngle = (progress - minProgress).toFloat() / (maxProgress - minProgress) * 360

      drawArc(outerBounds, 0f, 360f, true, backgroundPaint)

      // Drawing order matters: the guide ring covers the disc and the progress arc is drawn over
      // the guide, starting at -90 degrees (twelve o'clock).
      drawArc(strokeBounds, 0f, 360f, false, guidePaint)

      drawArc(strokeBounds, -90f, sweepAngle, false, progressPaint)
    }

    super.onDraw(canvas)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    // Bounds are inset by half the stroke so the stroke stays inside the square; for example, size
    // 100 and stroke 8 give strokeBounds from 4 to 96.
    val size = min(width, height)
    strokeBounds.set(0f + strokeWidth / 2,
        0f + strokeWidth / 2,
        size - strokeWidth / 2,
        size - strokeWidth / 2)

    outerBounds.set(0f, 0f, size.toFloat(), size.toFloat())
  }

  /**
   * Clamps into [minProgress, maxProgress] before storing, so the sweep stays between 0 and 360
   * degrees.
   */
  fun setProgress(newProgress: Int) {
    when {
      newProgress <= minProgress -> progress = minProgress
      newProgress >= maxProgress -> progress = maxProgress
      else -> progress = newProgress
    }

    invalidate()
  }

  fun setProgressBackgroundColor(@ColorInt color: Int) {
    backgroundColor = color
    backgroundPaint.color = color

    invalidate()
  }

  /**
   * JvmOverloads gives Java callers a one-argument form that changes only the progress colour.
   */
  @JvmOverloads
  fun setProgressColor(@ColorInt progressColor: Int, @ColorInt guideColor: Int = unsetColor) {
    this.progressColor = progressColor
    progressPaint.color = progressColor

    if (guideColor != unsetColor) {
      this.guideColor = guideColor
      guidePaint.color = guideColor
    }

    invalidate()
  }

  /**
   * Only stores the range; the next onDraw uses it when it recomputes the sweep angle.
   */
  fun setProgressSettings(minProgress: Int, maxProgress: Int) {
    this.minProgress = minProgress
    this.maxProgress = maxProgress

    invalidate()
  }
}
