/*
 * Draws the wrapped image twice: once at low alpha across its bounds, then at full alpha clipped
 * to a path whose top follows a sine wave at the level's height. Each draw at a partial level
 * schedules run 16 ms later, which shifts the wave's phase and redraws. The wave therefore moves
 * until the level is 0 or full, while clear cancels the pending frame.
 */
package com.zenrovel.sdk.cashbutton.core.widget.waveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

/**
 * Draws an image filled from the bottom up to its level (0 to 10000), the fill's top edge a moving
 * wave, over a faint copy of the whole image: the cash box and its button show how full they are.
 */
public final class WaveDrawable extends Drawable implements Runnable {
    private static final int MAX_LEVEL = 10000;
    private final Drawable drawable;
    private final Path clip = new Path();
    private int waveAmplitude = 10;
    private int waveLength = 100;
    private int waveSpeed = 1;
    private boolean indeterminate;
    private int phase;

    public WaveDrawable(Context context, int resourceId) {
        // mutate gives this drawable its own state, so the alpha changes in draw do not affect
        // other users of the same resource.
        this.drawable = ContextCompat.getDrawable(context, resourceId).mutate();
    }

    public int getWaveAmplitude() { return waveAmplitude; }

    public void setWaveAmplitude(int amplitude) { this.waveAmplitude = amplitude; invalidateSelf(); }

    public int getWaveLength() { return waveLength; }

    /**
     * Kept at least 1, since waveLength divides the sine argument and is the modulus in run.
     */
    public void setWaveLength(int length) { this.waveLength = Math.max(1, length); invalidateSelf(); }

    public int getWaveSpeed() { return waveSpeed; }

    /**
     * No redraw here; the new speed applies from the next scheduled frame.
     */
    public void setWaveSpeed(int speed) { this.waveSpeed = speed; }

    public boolean isIndeterminate() { return indeterminate; }

    public void setIndeterminate(boolean indeterminate) { this.indeterminate = indeterminate; invalidateSelf(); }

    /** Stops the wave's motion. */
    public void clear() { unscheduleSelf(this); }

    @Override
    public void run() {
        // Keeps phase below waveLength. With speed 1 and length 100, the wave repeats every 100
        // frames, about 1.6 s.
        phase = (phase + waveSpeed) % waveLength;
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        // Returning true tells the framework the drawable's look changed.
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) { drawable.setBounds(bounds); }

    @Override
    public int getIntrinsicWidth() { return drawable.getIntrinsicWidth(); }

    @Override
    public int getIntrinsicHeight() { return drawable.getIntrinsicHeight(); }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        drawable.setAlpha(64);
        drawable.draw(canvas);
        drawable.setAlpha(255);
        int level = indeterminate ? MAX_LEVEL / 2 : getLevel();
        float top = b.bottom - b.height() * Math.min(level, MAX_LEVEL) / (float) MAX_LEVEL;
        clip.reset();
        clip.moveTo(b.left, b.bottom);
        // Sampled every 4 pixels; the path runs from the bottom-left corner along the wave and
        // back along the bottom.
        for (int x = b.left; x <= b.right; x += 4) {
            clip.lineTo(x, top + (float) (waveAmplitude * Math.sin(2 * Math.PI * (x + phase) / waveLength)));
        }
        clip.lineTo(b.right, b.bottom);
        clip.close();
        canvas.save();
        canvas.clipPath(clip);
        drawable.draw(canvas);
        canvas.restore();
        // Only a partial fill schedules the next frame; indeterminate mode uses half, so it keeps
        // moving.
        if (level > 0 && level < MAX_LEVEL) {
            scheduleSelf(this, SystemClock.uptimeMillis() + 16);
        }
    }

    @Override
    public void setAlpha(int alpha) { drawable.setAlpha(alpha); }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { drawable.setColorFilter(colorFilter); }

    @Override
    public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
