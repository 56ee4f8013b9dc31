/*
 * Converts between dial angles in degrees and minutes of the day for 12-hour and 24-hour formats.
 * It also computes the signed difference between two angles and forwards a set of Drawable
 * operations unchanged. The angle conversions count from 90 degrees, with smaller angles meaning
 * later times, so angle 90 maps to minute 0.
 */
package ui.clock;

import layout.LayoutElement;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import nl.joery.timerangepicker.TimeRangePicker.HourFormat;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import math.MathUtils;

public abstract class ClockDialCompat {

    /** Minutes per day. */
    private static final int MINUTES_PER_DAY = 1440;


    /**
     * Normalize an angle to the range [0, 720).
     *
     * @param angle Angle in degrees
     * @return Normalized angle in degrees
     */
    public static float normalizeAngle(float angle) {
        // Java's % keeps the sign of the dividend, so -30 stays -30 and the correction below gives
        // 690, while 750 gives 30.
        float normalizedAngle = angle % 720;
        if (normalizedAngle < 0) {
            normalizedAngle += 720;
        }
        return normalizedAngle;
    }

    public static int angleToMinutes(float angle, HourFormat hourFormat) {
        if (hourFormat == HourFormat.FORMAT_12) {
            // Time runs clockwise from 90. Angle 0 normalizes to 90, a quarter turn: 180 minutes
            // in 12-hour format and 360 in 24-hour format. The modulo folds results of 1440 or
            // more, which can occur because normalization allows up to 720 degrees.
            return MathUtils.roundToInt(normalizeAngle(90 - angle) / 360 * 12 * 60) % MINUTES_PER_DAY;
        } else {
            return MathUtils.roundToInt(normalizeAngle(90 - angle) / 360 * 24 * 60) % MINUTES_PER_DAY;
        }
    }

    public static float angleToMinutesFloat(float angle, HourFormat hourFormat) {
        if (hourFormat == HourFormat.FORMAT_12) {
            // Same mapping without rounding, so fractional minutes survive; angle 89.5 in 24-hour
            // format gives 0.5 / 360 * 1440 = 2 minutes.
            return (normalizeAngle(90 - angle) / 360 * 12 * 60) % MINUTES_PER_DAY;
        } else {
            return (normalizeAngle(90 - angle) / 360 * 24 * 60) % MINUTES_PER_DAY;
        }
    }

    public static float minutesToAngle(int minutes, HourFormat hourFormat) {
        if (hourFormat == HourFormat.FORMAT_12) {
            // The result is not wrapped: 180 minutes in 12-hour format gives 90 degrees, and 900
            // minutes gives 450.
            return (minutes / 720f) * 360;
        } else {
            return (minutes / 1440f) * 360;
        }
    }

    public static float minutesToClockAngle(int minutes, HourFormat hourFormat) {
        // Inverse of angleToMinutes: 180 minutes in 12-hour format gives 90, then 90 - 90 = 0,
        // which angleToMinutes maps back to 180.
        return normalizeAngle(90 - minutesToAngle(minutes, hourFormat));
    }

    /**
     * This and the helpers below each forward a single call to the Drawable or LayoutElement, with
     * no checks of their own.
     */
    public static void applyDrawableTheme(Drawable drawable, Resources.Theme t) {
        drawable.applyTheme(t);
    }

    /**
     * Returns the signed difference from the first angle to the second, in degrees.
     */
    public static float sphericalBearing(float i, float j) {
        double lati = Math.toRadians(i);
        double longi = Math.toRadians(j);

        // These expand to sin(j - i) and cos(j - i), so atan2 returns j - i wrapped into the range
        // -180 to 180; for i = 350 and j = 10 the result is 20.
        double x = Math.sin(longi) * Math.cos(lati) - Math.cos(longi) * Math.sin(lati);

        double y = Math.sin(longi) * Math.sin(lati) + Math.cos(longi) * Math.cos(lati);

        return (float) Math.toDegrees(Math.atan2(x,y));
    }

    public static void canApplyDrawableTheme(Drawable drawable) {
        drawable.canApplyTheme();
    }

    public static int getDrawableAlpha(Drawable drawable) {
        return drawable.getAlpha();
    }

    public static ColorFilter getDrawableColorFilter(Drawable drawable) {
        return drawable.getColorFilter();
    }

    public static int getViewLayoutDirection(LayoutElement view) {
        return view.getLayoutDirection();
    }

    public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser parser,
                                          AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attrs, theme);
    }

    public static boolean isDrawableAutoMirrored(Drawable drawable) {
        return drawable.isAutoMirrored();
    }

    public static void jumpDrawableToCurrentState(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    public static void setDrawableAutoMirrored(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    public static void setDrawableHotspot(Drawable drawable, float x, float y) {
        drawable.setHotspot(x, y);
    }

    public static void setDrawableHotspotBounds(Drawable drawable, int left, int top, int right, int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    public static void setDrawableTint(Drawable drawable, int tintColor) {
        drawable.setTint(tintColor);
    }

    public static void setDrawableTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void setDrawableTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }
}
