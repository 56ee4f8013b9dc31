/*
 * Two Java entry points to Material3Calls.icon: icon picks the tint according to the defaults
 * mask, and tintedIcon always uses the tint it is given.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.Material3Calls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * The design system's icon as the shared helpers call it: a painter tinted with a 64-bit colour;
 * bit 8 of the defaults mask leaves the tint to the content colour around it.
 */
public final class AppIcons {
    private AppIcons() {
    }

    public static void icon(Painter painter, String contentDescription, long tint, Composer composer, int changed, int defaults) {
        // Mask value 8 reads LocalContentColor from the composer and ignores tint. With defaults
        // 0, the caller's tint is used as it is.
        long color = (defaults & 8) != 0
                ? androidx.compose.ui.graphics.u_2.a(composer.consume(ContentColorKt.getLocalContentColor()))
                : tint;
        // The caller's changed mask is not forwarded, and 0 is passed in its place, as tintedIcon
        // also does.
        Material3Calls.icon(painter, contentDescription, color, composer, 0);
    }

    /** The icon in the given tint. */
    public static void tintedIcon(Painter painter, String contentDescription, long tint, Composer composer, int changed) {
        Material3Calls.icon(painter, contentDescription, tint, composer, 0);
    }
}
