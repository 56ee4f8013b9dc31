/*
 * Holds fixed theme dimensions as final float fields with the same values in every instance, so
 * any instance can be read.
 */
package app.theme3;

/**
 * The sizes that ThemeLocals.AppTheme provides through ThemeLocals.darkProvider, in dp (text sizes
 * in sp): screen padding, the gap between sections, the header bar and its icon button, and the
 * title text.
 */
public final class Spacing {
    public final float horizontal = 20f;
    public final float vertical = 16f;
    public final float sectionSpacing = 24f;
    /**
     * This has the same value as horizontal but is a separate field, so either can change without
     * moving the other.
     */
    public final float sheetCornerRadius = 20f;
    public final float headerHeight = 56f;
    public final float iconButtonSize = 48f;
    public final float iconSize = 24f;
    public final float textPadding = 16f;
    public final float titleTextSize = 18f;
    public final float t1 = 22f;
}
