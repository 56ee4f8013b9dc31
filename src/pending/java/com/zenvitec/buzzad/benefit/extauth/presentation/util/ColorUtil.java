/*
 * Derives a pressed-state color from a base color by shifting its HSL lightness and converting the
 * result back to RGB. getPressedColor reads the lightness, asks shouldBeLighter which amount to
 * apply, and passes that amount to modifyLightness. The amounts are added to the lightness, so
 * darkenAmount is expected to be negative, for example -0.2.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.util;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

public final class ColorUtil {
    /**
     * VersionUtil is a constructor argument so the platform check in shouldBeLighter can be
     * replaced. The two-argument constructor supplies a default instance.
     */
    public ColorUtil(VersionUtil versionUtil, float lightnessDarkenAmount, float lightnessLightenAmount) {
        this.versionUtil = versionUtil;
        this.darkenAmount = lightnessDarkenAmount;
        this.lightenAmount = lightnessLightenAmount;
    }

    public ColorUtil(float lightnessDarkenAmount, float lightnessLightenAmount) {
        this(new VersionUtil(),lightnessDarkenAmount,lightnessLightenAmount);
    }

    public final VersionUtil versionUtil;
    public final float darkenAmount;
    public final float lightenAmount;


    /**
     * Returns the L component of the HSL conversion, which lies in the range 0 to 1.
     */
    public final float getLightness(int color) {
        float[] lightness = new float[3];
        ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), lightness);
        return lightness[2];
    }


    /**
     * For example, pure red has lightness 0.5. With amounts -0.2 and 0.06, if shouldBeLighter
     * returns false the new lightness is 0.3.
     */
    public final int getPressedColor(int color) {
        return this.modifyLightness(color, this.shouldBeLighter(this.getLightness(color)) ? this.lightenAmount : this.darkenAmount);
    }

    public final int modifyLightness(int color, float amount) {
        float[] hsl = new float[3];
        ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsl);
        // The shifted lightness is not bounded here. Out-of-range results are limited only by the
        // per-channel clamp at the end.
        hsl[2] += amount;
        int r;
        int g;
        int b;

        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];

        // convert the adjusted HSL value back to RGB
        float c = (1.0F - Math.abs(l * 2.0F - 1.0F)) * s;
        float m = l - 0.5F * c;
        // This is the second-largest channel offset, which depends on where the hue falls within
        // its 60-degree sector.
        float x = (1.0F - Math.abs(h / 60.0F % 2.0F - 1.0F)) * c;
        // The hue is cast to int before dividing, so 0 to 359 map to sectors 0 to 5, and a hue of
        // 360 falls into case 6 together with sector 5. Continuing the red example with h 0, s 1
        // and l 0.3: c is 0.6, m is 0 and x is 0, which gives rgb(153, 0, 0).
        switch ((int) h / 60) {
            case 0:
                r = Math.round((c + m) * 255.0F);
                g = Math.round((x + m) * 255.0F);
                b = Math.round(m * 255.0F);
                break;
            case 1:
                r = Math.round((x + m) * 255.0F);
                g = Math.round((c + m) * 255.0F);
                b = Math.round(m * 255.0F);
                break;
            case 2:
                r = Math.round(m * 255.0F);
                g = Math.round((c + m) * 255.0F);
                b = Math.round((x + m) * 255.0F);
                break;
            case 3:
                r = Math.round(m * 255.0F);
                g = Math.round((x + m) * 255.0F);
                b = Math.round((c + m) * 255.0F);
                break;
            case 4:
                r = Math.round((x + m) * 255.0F);
                g = Math.round(m * 255.0F);
                b = Math.round((c + m) * 255.0F);
                break;
            case 5:
            case 6:
                r = Math.round((c + m) * 255.0F);
                g = Math.round(m * 255.0F);
                b = Math.round((x + m) * 255.0F);
                break;
            default:
                r = 0;
                g = 0;
                b = 0;
                break;
        }

        // Clamping keeps each channel within 0 to 255 even when the lightness was pushed past its
        // range.
        return Color.rgb(
                MathUtils.clamp(r, 0, 255),
                MathUtils.clamp(g, 0, 255),
                MathUtils.clamp(b, 0, 255));
    }

    /**
     * The color is lightened when the platform check passes and lightening stays below 1, or when
     * darkening would drop below 0. For example, lightness 0.1 plus -0.2 is negative, so the
     * result is true regardless of the platform check.
     */
    public final boolean shouldBeLighter(float lightness) {
        return (this.versionUtil.isElevationAnimationAvailable() && this.lightenAmount + lightness < 1.0F)
                || lightness + this.darkenAmount < 0.0F;
    }
}
