/*
 * Builds one immutable set of three packed colours from kind, taking every colour from the same
 * light or dark branch so they always match.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The colour scheme that ThemeLocals.AppTheme provides (light for kind 1, dark for kind 0), read
 * by the screens through ThemeLocals.lightProvider: the screen background, the surface of cards
 * and bars, and the main content (text and icon) colour, each a packed Compose colour.
 */
public final class CalendarColors {
    public final int kind;
    public final long background;
    public final long surfaceColor;
    private final long contentPrimary;

    public CalendarColors(int kind) {
        this.kind = kind;
        // Only 0 is dark: kind 1, 2 or -1 all give the light colours.
        boolean light = kind != 0;
        this.background = ColorKt.Color(light ? 0xFFFFFFFF : 0xFF121212);
        this.surfaceColor = ColorKt.Color(light ? 0xFFF4F5F7 : 0xFF1E1E1E);
        this.contentPrimary = ColorKt.Color(light ? 0xFF222222 : 0xFFEEEEEE);
    }

    /**
     * contentPrimary is private behind this accessor while the other colours are public fields, so
     * callers must use the method.
     */
    public long contentPrimary() {
        return contentPrimary;
    }
}
