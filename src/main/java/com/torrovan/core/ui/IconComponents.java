/*
 * Forwards the lowered screens' icon call to Material3Calls.icon with the description and tint
 * unchanged and a changed word of 0.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.Material3Calls;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** The design system's icon as the lowered screens call it: a painter tinted with a 64-bit colour. */
public final class IconComponents {
    private IconComponents() {
    }

    public static void icon(Painter painter, String contentDescription, long tint, Composer composer, int changed, int defaults) {
        Material3Calls.icon(painter, contentDescription, tint, composer, 0);
    }
}
