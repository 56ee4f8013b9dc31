// Stand-in for the WaterWaveView widget (com.orbitalsonic.waterwave, served only outside Maven
// Central): a view that shows a level as water in a circle. It draws the circle in the behind
// colour and the water up to progress/max in the front colour, inside the shape padding; the
// wave's motion (strength, speed) is not drawn. f() is the optimizer's name of the call that
// starts the wave once the settings are applied: here it redraws.
package com.orbitalsonic.waterwave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaterWaveView extends View {
    public enum Shape { CIRCLE, SQUARE }

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private Shape shape = Shape.CIRCLE;
    private float shapePadding;
    private int max = 100;
    private int progress;

    public WaterWaveView(Context context) {
        super(context);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShape(Shape shape) { this.shape = shape; invalidate(); }

    public void setHideText(boolean hide) { }

    public void setFrontWaveColor(int color) { frontPaint.setColor(color); invalidate(); }

    public void setBehindWaveColor(int color) { behindPaint.setColor(color); invalidate(); }

    public void setBorderWidth(float width) { }

    public void setWaveStrong(int strong) { }

    public void setShapePadding(float padding) { this.shapePadding = padding; invalidate(); }

    public void setAnimationSpeed(int speed) { }

    public void setMax(int max) { this.max = max; invalidate(); }

    public int getMax() { return max; }

    public void setProgress(int progress) { this.progress = Math.max(0, Math.min(progress, max)); invalidate(); }

    public int getProgress() { return progress; }

    public void f() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = shapePadding, top = shapePadding;
        float right = getWidth() - shapePadding, bottom = getHeight() - shapePadding;
        if (right <= left || bottom <= top) return;
        clip.reset();
        if (shape == Shape.CIRCLE) {
            clip.addCircle((left + right) / 2f, (top + bottom) / 2f, Math.min(right - left, bottom - top) / 2f, Path.Direction.CW);
        } else {
            clip.addRect(left, top, right, bottom, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawRect(left, top, right, bottom, behindPaint);
        float level = max > 0 ? (float) progress / max : 0f;
        canvas.drawRect(left, bottom - (bottom - top) * level, right, bottom, frontPaint);
        canvas.restore();
    }
}
