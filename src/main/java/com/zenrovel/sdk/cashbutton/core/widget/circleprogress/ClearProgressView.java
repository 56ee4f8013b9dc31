/*
 * Draws a disc in a configurable background colour and erases a pie wedge from it whose sweep is
 * progressValue/progressMax of a full turn. onMeasure derives the centre, radius and arc bounds
 * from the measured size, and onDraw reads them together with the progress fields.
 * updateSmoothProgressValue first jumps to a start value, then animates toward a target with a
 * decelerating ValueAnimator. It replaces any earlier animator and invokes the callback when the
 * new animation ends.
 */
package com.zenrovel.sdk.cashbutton.core.widget.circleprogress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.zenrovel.sdk.cashbutton.R;
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimatorEventCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearProgressView extends View {

    public float progressMax = 100.0f;
    public float progressMin = 0.0f;
    public float progressValue = 0.0f;
    /**
     * Android arc angles start at three o'clock and grow clockwise, so -90 starts the wedge at
     * twelve o'clock.
     */
    public float angleFrom = -90.0f;
    public float centerX;
    public float centerY;
    public float radius;
    public int backgroundPaintColor = Color.BLACK;
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Style.FILL);
            setColor(Color.WHITE);
        }
    };
    public RectF arcRectangle = new RectF();
    private ValueAnimator progressAnimator;
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setStyle(Style.FILL);
            setColor(Color.WHITE);
            // CLEAR erases whatever lies under the wedge instead of painting it, so the colour set
            // above has no visible effect and progress appears as a transparent gap in the disc.
            setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    };
    public ClearProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initializeViews(getContext().obtainStyledAttributes(attrs, R.styleable.ClearProgressView, 0, 0));
    }

    // Kotlin default-arguments constructor: bit 2 of the mask means attrs was omitted
    public ClearProgressView(Context context, AttributeSet attrs, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    private void initializeViews(TypedArray typedArray) {
        try {
            // The software layer makes the CLEAR paint act on the view's own bitmap.
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.backgroundPaintColor = typedArray.getColor(R.styleable.ClearProgressView_cpv_background_color, this.backgroundPaintColor);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the colour throws.
            typedArray.recycle();
        }
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        // Applied after the attribute is read, so a missing attribute leaves the disc black rather
        // than the white set at construction.
        this.backgroundPaint.setColor(this.backgroundPaintColor);
    }

    private void setProgressValue(float value) {
        // Only the upper bound is enforced; for example, 150 with a max of 100 stores 100, while
        // values below progressMin are kept as given.
        this.progressValue = Math.min(value, this.progressMax);
        this.invalidate();
    }

    public final float getProgressMax() {
        return this.progressMax;
    }

    public final float getProgressMin() {
        return this.progressMin;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // For example, progressValue 25 with max 100 gives a 90 degree sweep, clearing the quarter
        // from twelve to three o'clock.
        float angleTo = 360 * this.progressValue / this.progressMax;
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.backgroundPaint);
        // useCenter true closes the arc through the centre, producing a pie wedge rather than a
        // thin band.
        canvas.drawArc(this.arcRectangle, this.angleFrom, angleTo, true, this.progressPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.radius = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight()) / 2.0f;
        // The integer division happens before the float conversion, so a width of 101 gives a
        // centre of 50.
        this.centerX = this.getMeasuredWidth() / 2;
        this.centerY = this.getMeasuredHeight() / 2;
        // The bounds cover the whole measured area; in a 200x100 view the radius is 50, but the
        // arc spans an oval of 200 by 100.
        this.arcRectangle.set(0, 0, this.centerX * 2, this.centerY * 2);
    }

    public final void setProgressMax(float progressMax) {
        this.progressMax = progressMax;
        this.invalidate();
    }

    public final void setProgressMin(float progressMin) {
        this.progressMin = progressMin;
        this.invalidate();
    }

    public final void updateSmoothProgressValue(float value, float to, long duration, Function0<Unit> callback) {
        // The animation below starts from the stored, possibly clamped value rather than from the
        // raw argument.
        this.setProgressValue(value);
        Animation animation = this.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        if (this.progressAnimator != null) {
            // Listeners are removed before cancelling because cancel also reports an end, which
            // would otherwise fire the earlier caller's callback.
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.removeAllUpdateListeners();
            this.progressAnimator.cancel();
        }
        // Each animated frame is applied through setProgressValue.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progressValue, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                setProgressValue((Float) animator.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addListener(new AnimatorEventCallback() {
            @Override
            public void onAnimationEnd(Animator animator) {
                callback.invoke();
            }
        });
        this.progressAnimator = valueAnimator;
        valueAnimator.start();
    }
}
